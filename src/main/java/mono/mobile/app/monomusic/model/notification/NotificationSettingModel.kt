package mono.mobile.app.monomusic.model.notification

import org.parceler.Parcel
import org.parceler.ParcelConstructor

/**
 * Data Object
 */
@Parcel
data class NotificationSettingModel @ParcelConstructor constructor(var uid: String?, var active: Boolean?)
