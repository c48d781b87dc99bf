package com.calleto.yellowpages.act.ui.home

/**
 * Bundle argument key; private, so only this file can use it.
 */
private const val ARG_PARAM1 = "param1"
