/*
 * Holds two counts and a list of clips, built through the constructor marked for Parceler.
 */
package mono.mobile.app.monomusic.model.clip

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class ClipAllModel @ParcelConstructor constructor(
    var total: Int,
    var total_all: Int,
    var clipData: List<ClipDataModel>
){

}
