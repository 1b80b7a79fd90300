/*
 * Immutable-shaped record of a single-play tracking response's id and status.
 */
package mono.mobile.app.monomusic.model.trackingplay

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class ResponseSinglePlayModel @ParcelConstructor constructor(
        var id: String,

        var status: String)
