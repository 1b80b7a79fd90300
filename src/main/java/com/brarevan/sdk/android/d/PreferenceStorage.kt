/*
 * Stores a token triple and a client id and secret pair in a private SharedPreferences file. The
 * file name and every key name are read from the preference-code.txt asset when the object is
 * built. Save methods turn each field into text with toString and write it through its own editor;
 * passing null removes the keys instead. Load methods read the same keys back and rebuild a model
 * only when none of them is missing, so a partly written set gives null.
 */
package com.brarevan.sdk.android.d

import android.content.Context
import android.content.SharedPreferences
import com.brarevan.sdk.android.util.SdkUtils

internal class PreferenceStorage(context: Context) {
    /**
     * Key names come from the asset, not from constants, so stored data is found again only while
     * the asset keeps the same values.
     */
    private val prefsName = SdkUtils.readAssetValues(context, "preference-code.txt", "prefName")
    private val tokenKey: String = SdkUtils.readAssetValues(context, "preference-code.txt", "prefFieldToken")
    private val refreshTokenKey: String = SdkUtils.readAssetValues(context, "preference-code.txt", "prefFieldRefreshToken")
    private val tokenTypeKey: String = SdkUtils.readAssetValues(context, "preference-code.txt", "prefFieldTokenType")
    private val clientIdKey: String = SdkUtils.readAssetValues(context, "preference-code.txt", "prefFieldClientId")
    private val clientSecretKey: String = SdkUtils.readAssetValues(context, "preference-code.txt", "prefFieldClientSecret")

    /**
     * MODE_PRIVATE limits the file to this app.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    private fun readString(key: String): String? = preferences.getString(key, null)
    private fun readStrings(vararg keys: String): List<String?> = keys.map { readString(it) }

    // A null value removes the key
    private fun writeString(key: String, value: String?) {
        val editor = if (value == null) preferences.edit().remove(key) else preferences.edit().putString(key, value)
        // apply updates the in-memory copy at once and writes to disk in the background, so a load
        // straight after a save sees the new value.
        editor.apply()
    }

    fun saveToken(tokenModel: MetaModel?) {
        if (tokenModel != null) {
            // toString stores any value type as text, and loadToken gives back Strings, so
            // non-String values do not keep their type.
            writeString(tokenTypeKey, tokenModel.toAllModel().tokenType.toString())
            writeString(tokenKey, tokenModel.toAllModel().token.toString())
            writeString(refreshTokenKey, tokenModel.toAllModel().refreshToken.toString())
        } else {
            // All three keys are removed, so a later loadToken returns null.
            writeString(tokenTypeKey, null)
            writeString(tokenKey, null)
            writeString(refreshTokenKey, null)
        }
    }

    // Null unless every token field is stored
    fun loadToken(): MetaModel? {
        val values = readStrings(tokenTypeKey, tokenKey, refreshTokenKey)
        // Example: if only the token type and token are stored, values is [type, token, null] and
        // indexOf(null) is 2, so null is returned and the !! calls are never reached.
        return if (values.isEmpty() || values.indexOf(null) >= 0) null else MetaModel(values[0]!!, values[1]!!, values[2]!!)
    }

    fun saveClient(clientModel: ClientModel?) {
        if (clientModel != null) {
            writeString(clientIdKey, clientModel.toAllModel().clientId.toString())
            writeString(clientSecretKey, clientModel.toAllModel().clientSecret.toString())
        } else {
            writeString(clientIdKey, null)
            writeString(clientSecretKey, null)
        }
    }

    // Null unless both client fields are stored
    fun loadClient(): ClientModel? {
        val values: List<String?> = readStrings(clientIdKey, clientSecretKey)
        return if (values.isEmpty() || values.indexOf(null) >= 0) null else ClientModel(
            values[0]!!,
            values[1]!!
        )
    }
}
