package com.calleto.yellowpages.act.ui.profile

/**
 * Key name for the argument param1.
 */
private const val ARG_PARAM1 = "param1"
