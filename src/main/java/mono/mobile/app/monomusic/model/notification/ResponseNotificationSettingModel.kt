/*
 * Holds nullable uid, active and status values; Parceler rebuilds instances through this annotated
 * constructor.
 */
package mono.mobile.app.monomusic.model.notification

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class ResponseNotificationSettingModel @ParcelConstructor constructor(
        var uid: String?,
        var active: Boolean?,
        var status: String?
) {}
