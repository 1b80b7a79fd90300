/*
 * Keeps the client id and secret pair in preference storage and re-verifies it with the server
 * only when it changes. configure reads the id from manifest metadata and compares it and the
 * given secret with the cached model. If no model is cached or either value differs, it calls
 * ClientVerifier, and the pair is written to the cache only in the success callback. Failures are
 * only logged, and clearConfig stores null in place of the model.
 */
package com.brarevan.sdk.android.auth

import android.content.Context
import com.brarevan.sdk.android.network.ApiRequester
import com.brarevan.sdk.android.network.ClientVerifier
import com.brarevan.sdk.android.d.ClientModel
import com.brarevan.sdk.android.d.PreferenceStorage
import com.brarevan.sdk.android.util.ErrorReporter
import com.brarevan.sdk.android.util.SdkLog
import com.brarevan.sdk.android.util.SdkUtils
import com.brarevan.sdk.android.status.MonoStatus

internal class AuthManager(private val context: Context) {
    private val cache = PreferenceStorage(context)

    /**
     * A getter rather than a stored value, so every read goes back to PreferenceStorage and sees
     * the latest saved client.
     */
    val config get() = cache.loadClient()

    fun configure(clientSecret: String) {
        val id = SdkUtils.getMetaData(context, "com.brarevan.sdk.clientID")
        // With no client id in the manifest, the error is reported through SdkLog.throwError and
        // no verification is attempted.
        if (id == null) {
            SdkLog.throwError(
                " \n\n################################################################\n                                                                \n       Please set the client id in AndroidManifest.xml          \n                                                                \n       <meta-data                                               \n           android:name=\"com.brarevan.sdk.clientID\"                        \n           android:value=\"your_client_id\" />                  \n                                                                \n      ----------------------------------------------------      \n      Note: Don't forget set client secret in MainActivity      \n                                                                \n################################################################\n"
            )
        } else {
            // Read once into a local so the null check and both comparisons use the same loaded
            // model.
            val currentConfig = config
            if (currentConfig != null &&
                id == currentConfig.toAllModel().clientId.toString() &&
                clientSecret == currentConfig.toAllModel().clientSecret.toString()
            ) {
                ErrorReporter.logDebug("The client config has not changed.")
            } else {
                // Verification is asynchronous, so the cached model is unchanged until onSuccess
                // runs.
                ClientVerifier.verify(
                    context,
                    id,
                    clientSecret,
                    object : ApiRequester.StatusCallback {
                        override fun onSuccess(result: String) {
                            // Saving only here means a rejected pair never replaces the old one,
                            // and the next configure call with that pair tries verification again.
                            cache.saveClient(ClientModel(id, clientSecret))
                        }

                        override fun onStatus(status: MonoStatus) {
                            when (status) {
                                // VERIFY_CLIENT_FAILED gets the banner about an invalid id or
                                // secret; any other status is logged as its plain name.
                                MonoStatus.VERIFY_CLIENT_FAILED -> SdkLog.logError(" \n\n################################################################\n                                                                \n            Client ID or Client Secret is invalid               \n                                                                \n################################################################\n")
                                else -> SdkLog.logError(status.toString())
                            }
                        }
                    }
                )
            }
        }
    }

    fun clearConfig() = cache.saveClient(null)
}
