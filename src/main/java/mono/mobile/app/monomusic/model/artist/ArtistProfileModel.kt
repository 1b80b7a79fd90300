/*
 * Holds an artist's profile (id, names, type, images, description, singers and two nullable
 * flags), rebuilt through the annotated constructor when read back from a Parcel.
 */
package mono.mobile.app.monomusic.model.artist

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class ArtistProfileModel @ParcelConstructor constructor(
        var id:String,
        var artist_name:String?,
        var artist_name_en:String?,
        var artist_type:String?,
        var image:String?,
        var thumbnail:String?,
        var description:String?,
        var singers: List<SingersProfileModel>?,
        var is_favorite:Boolean?,
        var display_status:Boolean?
)
