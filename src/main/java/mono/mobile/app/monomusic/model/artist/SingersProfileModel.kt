package mono.mobile.app.monomusic.model.artist

import org.parceler.Parcel
import org.parceler.ParcelConstructor

/**
 * Only id is non-null, and every other profile field may be absent.
 */
@Parcel data class SingersProfileModel @ParcelConstructor constructor(
    var id: String,

    var name: String?,

    var first_name: String?,

    var last_name: String?,

    var nick_name: String?,

    var birthday: String?,

    var description: String?
)
