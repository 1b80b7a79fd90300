/*
 * Bundles an artist's profile with their singles, music videos and clips. @ParcelConstructor makes
 * parcel reads rebuild it through this constructor, passing the four parts in their declared
 * order.
 */
package mono.mobile.app.monomusic.model

import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.model.clip.ClipArtistModel
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoArtistModel
import mono.mobile.app.monomusic.model.single.SingleArtistModel

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class ArtistDetailModel @ParcelConstructor constructor(
    var artistProfile: ArtistProfileModel?,
    var singleArtist: SingleArtistModel?,
    var musicVideoArtist: MusicVideoArtistModel?,
    var clipArtist: ClipArtistModel?
)
