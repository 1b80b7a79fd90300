/*
 * Holds a token type, access token and refresh token as untyped values, exposes them through
 * AllModel, and hands out the key names token_type, access_token and refresh_token through
 * companion getters.
 */
package com.brarevan.sdk.android.d

internal data class MetaModel(private val tokenType: Any, private val token: Any, private val refreshToken: Any) {
    /**
     * Each call builds a new AllModel from the private fields, which is the only way other code
     * reads them.
     */
    fun toAllModel(): AllModel = AllModel(this.tokenType, this.token, this.refreshToken)

    internal data class AllModel(val tokenType: Any, val token: Any, val refreshToken: Any)

    companion object {
        private var tokenTypeKey: String = "token_type"
        private var accessTokenKey: String = "access_token"
        private var refreshTokenKey: String = "refresh_token"

        fun getTokenTypeKey() = tokenTypeKey
        fun getAccessTokenKey() = accessTokenKey
        fun getRefreshTokenKey() = refreshTokenKey
    }
}
