/*
 * Holds the events that carry a list of ArtistScheduleDataModel entries, or a load error with no
 * payload, to observers.
 */
package mono.mobile.app.monomusic.mvp.schedule

import android.arch.lifecycle.ViewModel

import mono.mobile.app.monomusic.model.schedule.ArtistScheduleDataModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

import kotlin.Unit

class ScheduleDetailEventModel : ViewModel() {

    var setupScheduleDataEvent: SingleLiveEvent<List<ArtistScheduleDataModel>?> = SingleLiveEvent()
    var setupErrorEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * A null list is delivered unchanged.
     */
    fun setupScheduleData(scheduleData: List<ArtistScheduleDataModel>?){
        setupScheduleDataEvent.value = scheduleData
    }

    fun setupError() {
        setupErrorEvent.call()
    }
}
