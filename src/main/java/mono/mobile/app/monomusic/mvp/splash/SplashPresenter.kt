/*
 * Contract for the splash step: checking the app version on the server, recording that a
 * notification was viewed, and disposing pending work.
 */
package mono.mobile.app.monomusic.mvp.splash

import mono.mobile.app.monomusic.type.AppPlatform
import mono.mobile.app.monomusic.utility.BaseApplication

interface SplashPresenter{
    fun onValidateVersion(application: BaseApplication, versions: String)
    fun onUpdateNotificationView(application: BaseApplication, uid : String,
                                 notification_id: String, platform: AppPlatform)
    fun onDestroy()
}
