package mono.mobile.app.monomusic.utility

import android.app.Application
import com.apollographql.apollo.ApolloClient
import okhttp3.OkHttpClient

class BaseApplication : Application() {

    private lateinit var apolloClient: ApolloClient

    override fun onCreate() {
        super.onCreate()
        // Screens read AppPreferences' shared fields before they make their own instance.
        AppPreferences(this)

        // Each operation carries the stored sign-in token, when there is one.
        val okHttpClient = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val token = AppPreferences.sharedPrefs.getString(Config.TOKEN, "")
                    val request = chain.request().newBuilder()
                    if (!token.isNullOrEmpty()) request.header("Authorization", "Bearer $token")
                    chain.proceed(request.build())
                }
                .build()

        apolloClient = ApolloClient.builder()
                .serverUrl(System.getProperty(BASE_URL_PROPERTY, Config.BASE_URL))
                .okHttpClient(okHttpClient)
                .build()
    }

    fun apolloClient(): ApolloClient = apolloClient

    companion object {
        /** The setting (a system property) that points the app at another music API server. */
        const val BASE_URL_PROPERTY = "monomusic.baseUrl"
    }
}
