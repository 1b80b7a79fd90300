/*
 * Holds one process-wide Volley RequestQueue behind a lazily created singleton, so all SDK
 * requests share a queue and can be cancelled by tag.
 */
package com.brarevan.sdk.android.network

import android.content.Context
import android.text.TextUtils
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

class NetworkManager private constructor() {

    private val TAG = "NetworkManager"

    private var requestQueue: RequestQueue? = null

    /**
     * The queue is built from the first context passed in; later contexts are ignored.
     */
    fun getRequestQueue(context: Context): RequestQueue? {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context)
        }

        return requestQueue
    }

    fun <T> addToRequestQueue(context: Context, req: Request<T>, tag: String) {
        // An empty tag falls back to "NetworkManager", so every request carries a tag.
        req.setTag(if (TextUtils.isEmpty(tag)) TAG else tag)

        getRequestQueue(context)?.add(req)
    }

    companion object {

        private var instance: NetworkManager? = null

        @Synchronized
        fun getInstance(): NetworkManager {
            if (instance == null)
                instance = NetworkManager()
            return instance as NetworkManager
        }
    }
}
