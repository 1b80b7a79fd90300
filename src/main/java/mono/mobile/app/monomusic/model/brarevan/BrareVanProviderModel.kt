/*
 * Plain Parceler model of five nullable values, turned into a Parcel by the matching $$Parcelable
 * wrapper class.
 */
package mono.mobile.app.monomusic.model.brarevan

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class BrareVanProviderModel
@ParcelConstructor constructor(
        var mono_id: String?,
        var name: String?,
        var profile_pic: String?,
        var numeric_id: String?,
        var point: Int?
)
