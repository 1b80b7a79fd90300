/*
 * Holds the events that carry the artist schedule list, or a load error with no payload, from the
 * presenter to the screen.
 */
package mono.mobile.app.monomusic.mvp.schedule

import android.arch.lifecycle.ViewModel

import mono.mobile.app.monomusic.model.schedule.ArtistScheduleAllModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

import kotlin.Unit

class ScheduleArtistsEventModel : ViewModel() {

    var setupScheduleArtistsListEvent: SingleLiveEvent<List<ArtistScheduleAllModel>?> = SingleLiveEvent()
    var setupErrorEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * A null list is delivered unchanged.
     */
    fun setupScheduleArtistsList(scheduleArtistList: List<ArtistScheduleAllModel>?){
        setupScheduleArtistsListEvent.value = scheduleArtistList
    }

    fun setupError() {
        setupErrorEvent.call()
    }
}
