/*
 * Holds one album's id, name, description, thumbnail and optional list of singles, marked for
 * Parceler so it can travel in Android parcels.
 */
package mono.mobile.app.monomusic.model.album

import mono.mobile.app.monomusic.model.single.SingleDataModel
import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class AlbumsDataModel @ParcelConstructor constructor(
    var id: String,
    var album_name: String?,
    var description: String?,
    var singles : List<SingleDataModel>?,
    var thumbnail : String?
)
