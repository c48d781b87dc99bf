package com.calleto.yellowpages.act.ui._model

/**
 * Groups four non-null values typed Cookies, Cyber, Privacy and TermsAndConditions, each required
 * at construction.
 */
data class DataPolicy(
    val cookies: Cookies,
    val cyber: Cyber,
    val privacy: Privacy,
    val terms_and_conditions: TermsAndConditions
)
