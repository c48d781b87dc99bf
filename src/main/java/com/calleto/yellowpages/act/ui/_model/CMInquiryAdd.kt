/*
 * Same seven-field shape again, carrying BodyInquiryAdd and DataInquiryAdd beside five String
 * fields.
 */
package com.calleto.yellowpages.act.ui._model

data class CMInquiryAdd(
    val body: BodyInquiryAdd,
    val code: String,
    val command: String,
    val command_method: String,
    val data: DataInquiryAdd,
    val mss: String,
    val type: String
)
