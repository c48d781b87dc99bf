package com.adv.utapao.service

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.utils.Configs
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Every call is a POST of a JSON body to the given url. The answer reaches the listener on the main
 * thread, tagged with the apiCode the caller gave.
 */
class RetrofitClient {

    interface ApiService {
        @POST
        fun post(@Url url: String, @HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<ResponseBody>
    }

    fun newInstance(): RetrofitClient = RetrofitClient()

    /**
     * isLoadingState shows the loading dialog while the call runs (only a BaseActivity has one);
     * isBodyState reports a failed call to the user with an alert as well.
     * A body with "jsonMain" sends that object instead. Calls to the main API carry "command".
     */
    fun setNetworkCall(context: Context, listener: ServiceResponseListener, body: JSONObject, url: String,
                       apiCode: String, isLoadingState: Boolean, isBodyState: Boolean) {
        val json = JSONObject((body.optJSONObject("jsonMain") ?: body).toString())
        if (url == APICode.url && !json.has("command")) {
            val zones = listOf(APICode.ADVERTISING_BANNER_ZONE_ONE, APICode.ADVERTISING_BANNER_ZONE_TWO, APICode.ADVERTISING_BANNER_ZONE_THREE)
            json.put("command", if (apiCode in zones) APICode.ADVERTISING_BANNER else apiCode)
        }
        val activity = context as? BaseActivity
        if (isLoadingState) activity?.showDialogLoading()
        val onError = { msg: String ->
            activity?.hideDialogLoading()
            if (isBodyState && activity?.isFinishing == false) activity.showDialogAlert(false, msg)
            listener.onErrorResult(msg, apiCode)
        }
        val call = try {
            service.post(url, headers(context), json.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
        } catch (e: IllegalArgumentException) { // not a usable url
            onError(e.message ?: url)
            return
        }
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.code() == 200) {
                    activity?.hideDialogLoading()
                    listener.onSuccessResult(response.body()?.string().orEmpty(), apiCode)
                } else {
                    val text = response.errorBody()?.string().orEmpty()
                    val mss = runCatching { JSONObject(text).run { optString("mss").ifEmpty { optString("message") } } }.getOrDefault("")
                    onError(mss.ifEmpty { "${response.code()} ${response.message()}".trim() })
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                onError(context.getString(R.string.please_check_internet))
            }
        })
    }

    // The session's tokens and the app's settings, read straight from the preferences, so any
    // Context works (an Activity that is no BaseActivity, a fragment's activity).
    private fun headers(context: Context): Map<String, String> {
        val system = context.getSharedPreferences(Configs.PREFS_SYSTEM, Context.MODE_PRIVATE)
        val user = context.getSharedPreferences(Configs.PREFS_USER, Context.MODE_PRIVATE)
        val token = user.getString(Configs.Token, "").orEmpty()
        return mapOf(
            "Authorization" to if (token.isEmpty()) "" else "Bearer $token",
            "X-CSRF-Token" to user.getString(Configs.CsrfToken, "").orEmpty(),
            "X-Session-Token" to user.getString(Configs.Session, "").orEmpty(),
            "Accept-Language" to system.getString(Configs.isLangShortName, "").orEmpty(),
            "X-Device-Token" to system.getString(Configs.DeviceToken, "").orEmpty()
        ).filterValues { it.isNotEmpty() }
    }

    companion object {
        // Each call names its full url; the base url only completes Retrofit's set-up.
        private val service: ApiService by lazy {
            Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(OkHttpClient())
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
                .create(ApiService::class.java)
        }
    }
}
