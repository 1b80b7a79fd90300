/*
 * Result callback: a JSONObject on success or a MonoStatus on failure.
 */
package com.brarevan.sdk.android.service

import com.brarevan.sdk.android.status.MonoStatus
import org.json.JSONObject

interface MonoServiceCallback {

        fun onSuccess(json: JSONObject)

        fun onFail(status: MonoStatus)

}
