/*
 * Decides whether a URL loaded in the sign-in page carries the sign-in result and, if it does,
 * takes the token out of its query. The routes map holds one check per URL part, and route runs
 * each check on that part of the parsed URI, stopping at the first rejection. Only when all four
 * pass is the query split, using separators from the validate-sign-in asset.
 */
package com.brarevan.sdk.android.signin

import android.content.Context
import com.brarevan.sdk.android.util.SdkUtils
import com.brarevan.sdk.android.status.MonoStatus
import java.net.URI

class UrlRouter(private val context: Context) {
    companion object {
        private const val schemeKey = "scheme"
        private const val hostKey = "host"
        private const val pathKey = "path"
        private const val queryKey = "query"
        private const val schemePattern = "^(http|https)"
    }

    object SchemeRegexMatcher : (String?) -> Boolean {
        /**
         * Regex.matches needs the whole scheme to match, so only exactly http or https pass, and
         * because case counts, HTTPS fails.
         */
        override fun invoke(scheme: String?) = scheme != null && Regex(schemePattern).matches(scheme)
    }

    private val hostSupplier = fun(value: String?): Boolean {
        if (value == null) return false
        // The expected host is reread from the config asset on every call and compared with the
        // host part of that value as a URI.
        val config = SdkUtils.readAssetValues(context, "config", "host")
        return value == URI.create(config).host
    }

    private val pathSupplier = fun(value: String?): Boolean { return value != null && value == readValidateString("validatePath") }

    object NonEmptyCheck : (String?) -> Boolean {
        override fun invoke(value: String?) = value != null && !value.isEmpty()
    }

    private val routes = HashMap<String, (value: String?) -> Boolean>()

    /**
     * Kotlin runs initializers in declaration order, so this block has to stay below routes and
     * both supplier properties, which would still be null above them.
     */
    init {
        routes[schemeKey] = SchemeRegexMatcher
        routes[hostKey] = hostSupplier
        routes[pathKey] = pathSupplier
        routes[queryKey] = NonEmptyCheck
    }

    private fun readValidateString(key: String): String {
        return SdkUtils.readAssetValues(context, "validate-sign-in", key)
    }

    /**
     * 檢查網址的 scheme、host、path、query 是否都符合，全部符合時從 query 取出登入結果
     */
    fun route(url: String?, success: ((jwt: String) -> Unit)?, fail: ((resultStatus: MonoStatus) -> Unit)?) {
        // A null url does nothing, and a malformed one makes URI.create throw.
        url?.let {
            val parts = URI.create(it)
            if (parts != null) {
                var accepted = 0
                // HashMap iteration order is not insertion order, but any rejection breaks out, so
                // accepted reaches four only when every check accepts, whatever order they run in.
                for (entry in routes) {
                    if (entry.key == schemeKey) {
                        val scheme = parts.scheme
                        if (scheme != null && !scheme.isEmpty()) {
                            if (entry.value(scheme)) {
                                accepted++
                                continue
                            }
                        }
                        // scheme 不符合就直接離開
                        break
                    }

                    if (entry.key == hostKey) {
                        val host = parts.host
                        if (host != null && !host.isEmpty()) {
                            if (entry.value(host)) {
                                accepted++
                                continue
                            }
                        }
                        // host 不符合就直接離開
                        break
                    }

                    if (entry.key == pathKey) {
                        val path = parts.path
                        if (path != null && !path.isEmpty()) {
                            if (entry.value(path)) {
                                accepted++
                                continue
                            }
                        }
                        // path 不符合就直接離開
                        break
                    }

                    if (entry.key == queryKey) {
                        val query = parts.query
                        if (query != null && !query.isEmpty()) {
                            if (entry.value(query)){
                                accepted++
                                continue
                            }
                        }
                        // query 不符合就直接離開
                        break
                    }
                }

                if (accepted == routes.size) {
                    if (parts.query != null) {
                        val value = parts.query
                        // getQuery returns the decoded query. With, say, & as the split, token as
                        // the key and = as the data separator, a=1&token=xyz keeps token=xyz and
                        // sends xyz to success. Both token= and token=x=y give
                        // SIGN_IN_RESPONSE_EMPTY.
                        val queries: List<String> = value.split(readValidateString("validateSplitQueries"))
                        if (queries.isNotEmpty()) {
                            val filterResult = queries.filter { item ->
                                item.startsWith(readValidateString("validateQueryKey"))
                            }
                            // Items are kept by prefix, so a longer parameter name that begins
                            // with the key is kept too. Each kept item fires its own callback, and
                            // when no item is kept neither callback runs.
                            filterResult.forEach { item ->
                                val data = item.split(readValidateString("validateSplitDataOfQuery"))
                                if (data.size == 2 && data[1].isNotEmpty()) {
                                    success?.invoke(data[1])
                                } else {
                                    fail?.invoke(MonoStatus.SIGN_IN_RESPONSE_EMPTY)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
