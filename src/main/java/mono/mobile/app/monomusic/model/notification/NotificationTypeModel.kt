package mono.mobile.app.monomusic.model.notification

import org.parceler.Parcel
import org.parceler.ParcelConstructor

/**
 * Data Object
 */
@Parcel
data class NotificationTypeModel @ParcelConstructor constructor(var id: String, var prefix: String?, var title: String?)
