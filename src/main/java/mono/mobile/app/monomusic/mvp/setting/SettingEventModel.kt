/*
 * Carries one-shot events from the setting presenter to its view: the loaded notification setting,
 * the result of changing it, and an error signal without a payload.
 */
package mono.mobile.app.monomusic.mvp.setting

import android.arch.lifecycle.ViewModel

import mono.mobile.app.monomusic.model.notification.NotificationSettingModel
import mono.mobile.app.monomusic.model.notification.ResponseNotificationSettingModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

class SettingEventModel: ViewModel() {

    var setupNotificationSettingEvent : SingleLiveEvent<NotificationSettingModel> = SingleLiveEvent()

    var updateNotificationSettingEvent: SingleLiveEvent<ResponseNotificationSettingModel> = SingleLiveEvent()

    var setupErrorEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    @JvmName("setupNotificationSetting")
    fun setupNotificationSetting(data: NotificationSettingModel?) {
        // Setting value must happen on the main thread, and the presenter only calls this from
        // main-thread callbacks. A null is passed through when the response had no setting.
        setupNotificationSettingEvent.value = data
    }

    @JvmName("updateNotificationSetting")
    fun updateNotificationSetting(data: ResponseNotificationSettingModel?) {
        updateNotificationSettingEvent.value = data
    }

    fun setupError() {
        setupErrorEvent.call()
    }
}
