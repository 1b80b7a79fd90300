/*
 * Activity-scoped view model through which the related-video presenter posts results or an error
 * as single live events for the screen to observe.
 */
package mono.mobile.app.monomusic.mvp.musicvideo

import android.arch.lifecycle.ViewModel
import kotlin.Unit
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoAllModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

class MusicVideoRelateEventModel : ViewModel() {

    var setupMusicVideoRelateEvent = SingleLiveEvent<MusicVideoAllModel?>()

    var setupErrorEvent = SingleLiveEvent<Unit?>()

    fun setupMusicVideoRelate(data: MusicVideoAllModel?) {
        setupMusicVideoRelateEvent.value = data
    }

    fun setupError() {
        setupErrorEvent.call()
    }
}
