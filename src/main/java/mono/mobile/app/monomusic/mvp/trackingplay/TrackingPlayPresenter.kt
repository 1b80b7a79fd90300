/*
 * Interface for reporting when playback of a single starts and ends, with onDestroy to release any
 * requests still pending.
 */
package mono.mobile.app.monomusic.mvp.trackingplay

import mono.mobile.app.monomusic.type.AppPlatform
import mono.mobile.app.monomusic.utility.BaseApplication

interface TrackingPlayPresenter {
    fun onTrackingStart(application: BaseApplication, single_id:String, playlist_id:String, uid:String, platform: AppPlatform)
    fun onTrackingEnd(application: BaseApplication, single_play_id:String)
    fun onDestroy()
}
