/*
 * Sends a client id, secret and this app's package name to a verify endpoint and reports the
 * outcome through a StatusCallback. verify first checks connectivity, then clears the stored
 * session, then posts the form. VerifyResponseHandler turns the reply into either the raw text on
 * success or a MonoStatus code.
 */
package com.brarevan.sdk.android.network

import android.content.Context
import com.android.volley.VolleyError
import com.brarevan.sdk.android.session.SessionManager
import com.brarevan.sdk.android.util.SdkUtils
import com.brarevan.sdk.android.status.MonoStatus
import org.json.JSONObject
import java.util.HashMap

internal object ClientVerifier {
    class VerifyResponseHandler(private val callback: ApiRequester.StatusCallback) : ApiRequester.ResultCallback {
        override fun onSuccess(result: String) {
            try {
                // A status of false gives VERIFY_CLIENT_FAILED. A body that is not JSON, or whose
                // status field is missing or not a boolean, throws and ends in
                // UNKNOWN_RESPONSE_DATA_FORMAT.
                if (JSONObject(result).getBoolean("status")) {
                    callback.onSuccess(result)
                } else {
                    callback.onStatus(MonoStatus.VERIFY_CLIENT_FAILED)
                }
            } catch (e: Exception) {
                callback.onStatus(MonoStatus.UNKNOWN_RESPONSE_DATA_FORMAT)
            }
        }

        override fun onError(error: VolleyError) = callback.onStatus(MonoStatus.REQUEST_API_ERROR)
    }

    fun verify(context: Context, clientID: String, clientSecret: String, callback: ApiRequester.StatusCallback) {
        val apiRequester = ApiRequester(context)
        val sessionManager = SessionManager(context)

        if (!SdkUtils.isNetworkAvailable(context)) {
            callback.onStatus(MonoStatus.NO_INTERNET_CONNECTION)
        } else {
            val paramsConnect: MutableMap<String, String> = HashMap()
            paramsConnect["client_id"] = clientID
            paramsConnect["client_secret"] = clientSecret
            paramsConnect["android_bundle"] = context.packageName

            // The old session is cleared before the request is sent, so it is gone even when
            // verification then fails.
            sessionManager.clearSession()

            apiRequester.postForm(SdkUtils.readConfigValues(context, "path-api", "apiVerify"), paramsConnect, "json_obj_verify", VerifyResponseHandler(callback))
        }
    }
}
