/*
 * Wraps AuthManager to store, clear and report a client configuration, reporting its token type
 * and token only in masked form.
 */
package com.brarevan.sdk.android.service

import android.content.Context
import com.brarevan.sdk.android.auth.AuthManager

class MonoClientConfig(private val context: Context) {
    companion object{
        const val metadataKey = "com.brarevan.sdk.clientID"
    }
    private val clientStorage : AuthManager = AuthManager(context)

    // 遮蔽中間 60% 的字元
    private fun maskMiddle(s : String) : String{
        // For a 10-character string low is 2 and high is 8, so indices 2 through 7 are replaced by
        // a run of x characters.
        val low = (s.length*0.2).toInt()
        val high = (s.length*0.8).toInt()
        return s.replaceRange(low,high,"x".repeat(s.substring(low,high).length + 1))
    }

    fun getClientConfig() : String{
        val clientInfo = clientStorage.config

        var tokenType = "NULL"
        var token = "NULL"
        clientInfo?.let {
            tokenType = maskMiddle(it.toAllModel().tokenType.toString())
            token = maskMiddle(it.toAllModel().token.toString())
        }
        // With no stored config both fields stay "NULL", giving "{NULL,NULL}".
        return "{" + tokenType + "," + token + "}"
    }

    fun setClientConfig(clientSecret : String){
        clientStorage.configure(clientSecret)
    }

    fun clearClientConfig(){
        clientStorage.clearConfig()
    }

}
