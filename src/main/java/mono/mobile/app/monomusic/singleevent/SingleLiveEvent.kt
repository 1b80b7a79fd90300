package mono.mobile.app.monomusic.singleevent

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer

/**
 * A MutableLiveData for one-off events (navigate, show an error): each value set is delivered
 * once, so an observer that starts observing later, or again after a rotation, does not receive
 * the old value a second time. With several observers only the first to see a value handles it.
 * Values are set on the main thread, as with setValue.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * True from a setValue until an observer has received that value.
     */
    private var pending = false

    override fun observe(owner: LifecycleOwner, observer: Observer<T>) {
        super.observe(owner, Observer { value ->
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        })
    }

    override fun setValue(value: T?) {
        pending = true
        super.setValue(value)
    }

    /**
     * Fires the event without a payload (for SingleLiveEvent<Unit>): observers receive null.
     */
    fun call() {
        value = null
    }
}
