/*
 * Interface that receives the result of a play start or end tracking request, or an error.
 */
package mono.mobile.app.monomusic.mvp.trackingplay

import mono.mobile.app.monomusic.model.trackingplay.ResponseSinglePlayModel

interface TrackingPlayCallback {
    fun onStartPlayCallback(response: ResponseSinglePlayModel?)
    fun onEndPlayCallback(response: ResponseSinglePlayModel?)
    fun onError()
}
