/*
 * Holds a non-null id, a nullable playlist_name and thumbnail, and a nullable SingleDataModel
 * list; Parceler rebuilds it through this constructor.
 */
package mono.mobile.app.monomusic.model.playlist

import mono.mobile.app.monomusic.model.single.SingleDataModel
import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class PlaylistDataModel @ParcelConstructor constructor(
        var id:String,
        var playlist_name: String?,
        var singles: MutableList<SingleDataModel>?,
        var thumbnail: String?
) {}
