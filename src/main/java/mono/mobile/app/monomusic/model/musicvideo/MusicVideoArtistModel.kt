/*
 * Same shape as MusicVideoAllModel, two counts and a MusicVideoDataModel list, built via
 * @ParcelConstructor.
 */
package mono.mobile.app.monomusic.model.musicvideo

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class MusicVideoArtistModel @ParcelConstructor constructor(
    var total: Int,
    var total_all: Int,
    var musicVideoArtistData: List<MusicVideoDataModel>
) {}
