/*
 * Describes an artist's event count for a given month and year, marked for Parceler; every
 * property here is non-null.
 */
package mono.mobile.app.monomusic.model.schedule

import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class ArtistScheduleAllModel
@ParcelConstructor constructor(var total_event: Int,
                                    var month: String,
                                    var year: String,
                                    var artist: ArtistProfileModel) {
}
