/*
 * Holds two counts and a list of clips, constructed through the Parceler-marked constructor.
 */
package mono.mobile.app.monomusic.model.clip

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class ClipArtistModel @ParcelConstructor constructor(
    var total: Int,
    var total_all: Int,
    var clipData: List<ClipDataModel>
){

}
