/*
 * One clip: a required id, optional text fields, stream and thumbnail models, and artist profiles.
 * Every field except id accepts null.
 */
package mono.mobile.app.monomusic.model.clip

import mono.mobile.app.monomusic.model.artist.ArtistProfileModel

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class ClipDataModel @ParcelConstructor constructor(
    var id: String,
    var title: String?,
    var detail: String?,
    var published_at: String?,
    var streams: ClipStreamTypeModel?,
    var thumbnails: ClipThumbnailTypeModel?,
    var artists: List<ArtistProfileModel>?
){

}
