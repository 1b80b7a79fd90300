package com.brarevan.sdk.android.d

/**
 * Fields are private; toAllModel is the only way to read them.
 */
internal data class ClientModel(private val clientId: Any, private val clientSecret: Any) {
    fun toAllModel(): AllModel = AllModel(this.clientId, this.clientSecret)

    internal data class AllModel(val clientId: Any, val clientSecret: Any) {
        // The network calls and MonoClientConfig read the id and secret under these names.
        val tokenType get() = clientId
        val token get() = clientSecret
    }
}
