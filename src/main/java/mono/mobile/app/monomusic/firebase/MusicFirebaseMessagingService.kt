/*
 * Receives Firebase Cloud Messaging callbacks. Incoming messages are left to the base class, and
 * each new registration token is stored in the app's private shared preferences under
 * Config.FCM_TOKEN.
 */
package mono.mobile.app.monomusic.firebase

import android.content.Context

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import mono.mobile.app.monomusic.utility.Config

class MusicFirebaseMessagingService : FirebaseMessagingService() {

    private val TAG = MusicFirebaseMessagingService::class.java.simpleName

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        super.onMessageReceived(remoteMessage)
    }

    override fun onNewToken(token: String?) {
        sendRegistrationToServer(token)
    }

    /**
     * commit writes synchronously, so the token is on disk before onNewToken returns; a null token
     * passed to putString removes the key.
     */
    private fun sendRegistrationToServer(token: String?) {
        applicationContext.getSharedPreferences(Config.SHARED_PREF, Context.MODE_PRIVATE).edit().apply {
            putString(Config.FCM_TOKEN, token)
            commit()
        }
    }
}
