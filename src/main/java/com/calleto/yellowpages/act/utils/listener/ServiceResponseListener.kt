/*
 * Reply contract: JSON text or an error message, each with its API code.
 */
package com.calleto.yellowpages.act.utils.listener

interface ServiceResponseListener {
    fun onSuccessResult(strJson: String, apiCode: String)
    fun onErrorResult(msg: String, apiCode: String)
}
