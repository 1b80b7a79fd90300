/*
 * Holds the one-shot events that carry a clip lookup's result to the view: a clip model on
 * success, plus payload-free not-found and error signals raised through call().
 */
package mono.mobile.app.monomusic.mvp.clip

import android.arch.lifecycle.ViewModel

import kotlin.Unit

import mono.mobile.app.monomusic.model.clip.ClipDataModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

class ClipDetailEventModel : ViewModel()
{
    var setupClipDetailEvent: SingleLiveEvent<ClipDataModel?> = SingleLiveEvent()
    var setupClipNotFoundEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    var setupErrorEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    fun setupClipDetail(data: ClipDataModel?)
    {
        setupClipDetailEvent.value = data
    }

    fun setupClipNotFound()
    {
        setupClipNotFoundEvent.call()
    }

    fun setupError()
    {
        setupErrorEvent.call()
    }

}
