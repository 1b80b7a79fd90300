/*
 * Event model for the music video list: setupMusicVideo stores the loaded MusicVideoAllModel,
 * possibly null, and setupError fires a Unit event through call().
 */
package mono.mobile.app.monomusic.mvp.musicvideo

import android.arch.lifecycle.ViewModel
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoAllModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

class MusicVideoEventModel: ViewModel(){

    val setupMusicVideoEvent = SingleLiveEvent<MusicVideoAllModel?>()

    val setupErrorEvent = SingleLiveEvent<Unit>()

    fun setupMusicVideo(data: MusicVideoAllModel?){

        setupMusicVideoEvent.value = data
    }

    fun setupError(){

        setupErrorEvent.call()
    }
}
