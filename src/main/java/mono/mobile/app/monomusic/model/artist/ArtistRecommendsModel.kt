/*
 * Holds one recommended artist's id, names, type, image fields and a non-null highlight flag,
 * rebuilt through the annotated constructor.
 */
package mono.mobile.app.monomusic.model.artist

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class ArtistRecommendsModel @ParcelConstructor constructor(
        var id:String,
        var artist_name:String?,
        var artist_name_en:String?,
        var artist_type:String?,
        var image:String?,
        var thumbnail:String?,
        var highlight:Boolean
)
