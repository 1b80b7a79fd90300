/*
 * Holds two Int totals and a list of PlaylistDataModel entries; Parceler rebuilds it through this
 * constructor.
 */
package mono.mobile.app.monomusic.model.playlist

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class PlaylistAllModel @ParcelConstructor constructor(
        var total: Int,
        var total_all: Int,
        var playlistData: MutableList<PlaylistDataModel>
) {}
