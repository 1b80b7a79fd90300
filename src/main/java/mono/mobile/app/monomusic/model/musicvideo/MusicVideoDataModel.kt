/*
 * Holds a music video: a non-null id, plus nullable title, detail, publish time, stream set,
 * thumbnail set and artist, all mutable.
 */
package mono.mobile.app.monomusic.model.musicvideo

import mono.mobile.app.monomusic.model.artist.ArtistProfileModel

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class MusicVideoDataModel @ParcelConstructor constructor(
    var id:String,
    var title:String?,
    var detail:String?,
    var published_at:String?,
    var streams:MusicVideoStreamTypeModel?,
    var thumbnails:MusicVideoThumbnailTypeModel?,
    var artist:ArtistProfileModel?
)
