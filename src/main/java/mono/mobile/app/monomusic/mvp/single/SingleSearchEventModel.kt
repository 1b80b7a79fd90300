/*
 * Holds the search-result and error events. SingleSearchPresenterImpl posts them from its Apollo
 * callback, and it gets this model per activity, so the screen observing that activity reads the
 * same instance.
 */
package mono.mobile.app.monomusic.mvp.single

import android.arch.lifecycle.ViewModel

import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

class SingleSearchEventModel : ViewModel(){

    var setupSingleSearchListEvent = SingleLiveEvent<List<SingleDataModel>>()
    var setupErrorEvent = SingleLiveEvent<Unit>()

    fun setupSinglesearchList(data: List<SingleDataModel>?){
        setupSingleSearchListEvent.value = data
    }

    fun setupError(){
        setupErrorEvent.call()
    }

}
