/*
 * Fetches the signed-in user's profile: after checking network and session, it asks ApiRequester
 * for the URL built by readConfigValues and passes the parsed data object or a MonoStatus to the
 * optional handlers. Each handler is nullable, so a null one drops that outcome.
 */
package com.brarevan.sdk.android.service

import android.content.Context
import com.brarevan.sdk.android.network.ApiRequester
import com.brarevan.sdk.android.session.SessionManager
import com.brarevan.sdk.android.util.SdkUtils
import com.brarevan.sdk.android.status.MonoStatus
import org.json.JSONException
import org.json.JSONObject

internal object ProfileService {
    private val  jobName = "json_job_user"
    private val  dataKey = "data"

    /**
     * Returns the first failing check, network before session, or null when both pass.
     */
    private fun checkPreconditions(context: Context, sessionManager: SessionManager): MonoStatus? {
        if (!SdkUtils.isNetworkAvailable(context)) return MonoStatus.NO_INTERNET_CONNECTION
        if (!sessionManager.hasSession()) return MonoStatus.NO_SESSION_SIGN_IN
        return null
    }


    fun fetchProfile(context: Context, successHandler: ((JSONObject) -> Unit)? = null, failureHandler: ((MonoStatus) -> Unit)? = null) {

        val requester =
            ApiRequester(
                context
            )
        val sessionManager = SessionManager(context)

        // Any non-null status stops here before a request is made.
        checkPreconditions(context,sessionManager)?.let {
            failureHandler?.invoke(checkPreconditions(context,sessionManager)!!)
            return
        }
        //取得當前會員profile
         requester.fetchUserInfo(SdkUtils.readConfigValues(context, "path-api", "apiUserProfile"),
                jobName,
                object : ApiRequester.StatusCallback{
                    override fun onSuccess(result: String) {
                        try {
                            // The response must be a JSON object whose data field is itself a JSON
                            // object; anything else throws JSONException and is reported as
                            // UNKNOWN_RESPONSE_DATA_FORMAT.
                            val jsonObject = JSONObject(result).get(dataKey).toString()
                            val userProfile = JSONObject(jsonObject)
                            successHandler?.invoke(userProfile)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            failureHandler?.invoke(MonoStatus.UNKNOWN_RESPONSE_DATA_FORMAT)
                        }
                    }

                    // Statuses from ApiRequester are forwarded unchanged.
                    override fun onStatus(status: MonoStatus) {
                        failureHandler?.invoke(status)
                    }

                })

    }
}
