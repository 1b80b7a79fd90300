/*
 * Holds two counts and a list of SingleDataModel items, and Parceler rebuilds it through its
 * annotated constructor.
 */
package mono.mobile.app.monomusic.model.single

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class SingleArtistModel @ParcelConstructor constructor(var total : Int, var total_all : Int
    , var singleArtistData : List<SingleDataModel>
    ) {
}
