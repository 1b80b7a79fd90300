/*
 * Holds two totals and a list of artist profiles, marked for Parceler serialization.
 */
package mono.mobile.app.monomusic.model.artist

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class ArtistAllModel @ParcelConstructor constructor(
    var total: Int,
    var total_all: Int,
    var artistData : List<ArtistProfileModel>
)
