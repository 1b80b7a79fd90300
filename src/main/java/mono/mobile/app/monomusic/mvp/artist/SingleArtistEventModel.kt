/*
 * Relays a single's detail: setupMoreDetail pushes the SingleDataModel, which may be null, to
 * observers, and setupErrorMoreDetail fires an empty error event.
 */
package mono.mobile.app.monomusic.mvp.artist

import android.arch.lifecycle.ViewModel
import kotlin.Unit
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

class SingleArtistEventModel : ViewModel(){
    var setupMoreDetailEvent = SingleLiveEvent<SingleDataModel>()
    var setupErrorMoreDetailEvent = SingleLiveEvent<Unit>()

    fun setupMoreDetail(data: SingleDataModel?){
        setupMoreDetailEvent.value = data
    }

    fun setupErrorMoreDetail(){
        setupErrorMoreDetailEvent.call()
    }
}
