package mono.mobile.app.monomusic.model.notification

import mono.mobile.app.monomusic.model.schedule.ArtistScheduleDataModel
import org.parceler.Parcel
import org.parceler.ParcelConstructor

/**
 * Data Object
 */
@Parcel
data class NotificationDataModel @ParcelConstructor constructor(
    var id: String, var title: String, var description: String?,
    var type: NotificationTypeModel?,
    var content_id: String?, var schedule_data: ArtistScheduleDataModel?,
    var image: String?, var url: String?,
    var published_at: String?)
