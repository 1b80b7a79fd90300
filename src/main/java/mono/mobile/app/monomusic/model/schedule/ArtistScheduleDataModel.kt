/*
 * Holds one artist schedule entry: an id, text fields for title, description, thumbnail, location,
 * date parts, time and start and end dates, the artist, and a finished flag, built through the
 * annotated constructor when parceled.
 */
package mono.mobile.app.monomusic.model.schedule

import mono.mobile.app.monomusic.model.artist.ArtistProfileModel

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class ArtistScheduleDataModel @ParcelConstructor constructor(
        var id: String,
        var title: String?,
        var description: String?,
        var thumbnail: String?,
        var location: String?,
        var day: String?,
        var month: String?,
        var year: String?,
        var time: String?,
        var start_date: String?,
        var end_date: String?,
        var artist: ArtistProfileModel?,
        var is_finished: Boolean

)
