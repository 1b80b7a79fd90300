/*
 * Describes one banner: its id and type, plus an optional image, description, link, content id and
 * schedule details, made parcelable through Parceler.
 */
package mono.mobile.app.monomusic.model.banner

import mono.mobile.app.monomusic.model.schedule.ArtistScheduleDataModel
import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class BannerProfileModel @ParcelConstructor constructor(
        var id:String,
        var images:String?,
        var description:String?,
        var url:String?,
        var type:String,
        var content_id:String?,
        var schedule_data: ArtistScheduleDataModel?
)
