/*
 * Sends the SDK's Volley requests. postForm posts form fields, and fetchUserInfo sends a GET
 * authorized with the stored session token. Both use one shared retry policy and go to the
 * NetworkManager singleton's queue under a caller tag. On a 401, fetchUserInfo calls
 * TokenRefresher, which itself posts through postForm. When the refresh succeeds, fetchUserInfo
 * runs again with refreshed set, so a second 401 stops there.
 */
package com.brarevan.sdk.android.network

import android.content.Context
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.brarevan.sdk.android.session.SessionManager
import com.brarevan.sdk.android.status.MonoStatus

class ApiRequester(private val context: Context) {

    /**
     * Callback for session flows: onSuccess receives the raw response body, and onStatus receives
     * a MonoStatus for every failure or early stop.
     */
    interface StatusCallback {
        fun onSuccess(result: String)
        fun onStatus(status: MonoStatus)
    }

    /**
     * Lower-level callback for postForm; the VolleyError is passed through unchanged so the caller
     * can classify it.
     */
    interface ResultCallback {
        fun onSuccess(result: String)
        fun onError(error: VolleyError)
    }

    /**
     * Shared by every request this instance sends: a 20000 ms initial timeout with Volley's
     * default retry count and backoff multiplier.
     */
    private val retryPolicy: RetryPolicy = DefaultRetryPolicy(
        20000,
        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
    )

    /**
     * StringRequest whose getParams returns the given map, so Volley encodes it as the form body
     * of the POST.
     */
    private class FormRequest(
        private val params: Map<String, String>,
        method: Int,
        requestUrl: String,
        listener: Response.Listener<String>,
        errorListener: Response.ErrorListener
    ) : StringRequest(
        method,
        requestUrl,
        listener,
        errorListener
    ) {
        override fun getParams(): Map<String, String> {
            return params
        }
    }

    /**
     * The response or error goes straight to the callback with no status mapping; the tag lets
     * queued requests be cancelled as a group.
     */
    fun postForm(url: String, params: Map<String, String>, tag: String, callback: ResultCallback) {
        val postRequest = FormRequest(params, Request.Method.POST, url,
            Response.Listener<String> { response -> callback.onSuccess(response) },
            Response.ErrorListener { error -> callback.onError(error) }
        )

        postRequest.setRetryPolicy(retryPolicy)
        NetworkManager.getInstance().addToRequestQueue(context, postRequest, tag)
    }

    /**
     * Sends a GET with the session's Authorization header. A 401 triggers a token refresh followed
     * by a retry; a 401 on that retry is reported as REQUEST_API_ERROR.
     */
    fun fetchUserInfo(url: String, tag: String, callback: StatusCallback, refreshed: Boolean = false) {
        val getRequest: StringRequest = object : StringRequest(Request.Method.GET, url,
            Response.Listener<String> { response -> callback.onSuccess(response) },
            Response.ErrorListener { error ->
                try {
                    // On 401 refresh the token once and repeat the request
                    if (error.networkResponse.statusCode == 401 && !refreshed) {
                        val sessionManager = SessionManager(context)

                        // Without a stored session there is no refresh token, so the caller is
                        // told to sign in.
                        if (sessionManager.hasSession()) {
                            return@ErrorListener TokenRefresher.refreshToken(context, object : StatusCallback {
                                override fun onSuccess(result: String) {
                                    this@ApiRequester.fetchUserInfo(url, tag, callback, true)
                                }

                                override fun onStatus(status: MonoStatus) {
                                    callback.onStatus(status)
                                }
                            })
                        }

                        return@ErrorListener callback.onStatus(MonoStatus.NO_SESSION_SIGN_IN)
                    }

                    callback.onStatus(MonoStatus.REQUEST_API_ERROR)
                } catch (ex: Exception) {
                    callback.onStatus(MonoStatus.REQUEST_API_ERROR)
                }
            }) {
            override fun getHeaders(): MutableMap<String, String> {
                val sessionManager = SessionManager(context)
                // Requires a stored session; both header parts come from it, so tokenType Bearer
                // and token abc give "Authorization: Bearer abc".
                val tokenType = sessionManager.session!!.toAllModel().tokenType
                val token = sessionManager.session!!.toAllModel().token
                val headers = HashMap<String, String>()
                val authentication = String.format("%s %s", tokenType, token)
                headers["Authorization"] = authentication
                headers["Accept"] = "application/json"
                return headers
            }
        }

        // Lets GET responses be served from Volley's cache.
        getRequest.setShouldCache(true)
        getRequest.setRetryPolicy(retryPolicy)
        NetworkManager.getInstance().addToRequestQueue(context, getRequest, tag)
    }
}
