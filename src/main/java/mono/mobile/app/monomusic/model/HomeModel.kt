/*
 * Groups seven nullable content sections, four lists and three aggregate models, into one
 * Parceler-annotated value so it can travel between Android components inside a Parcel.
 */
package mono.mobile.app.monomusic.model

import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.model.artist.ArtistRecommendsModel
import mono.mobile.app.monomusic.model.banner.BannerProfileModel
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoAllModel
import mono.mobile.app.monomusic.model.news.NewsAllModel
import mono.mobile.app.monomusic.model.playlist.PlaylistAllModel
import mono.mobile.app.monomusic.model.single.SingleDataModel

import org.parceler.Parcel
import org.parceler.ParcelConstructor

/**
 * Parceler builds instances through this constructor, so the parameter order here must match the
 * argument order used when the Parcelable wrapper reads a model back.
 */
@Parcel
data class HomeModel @ParcelConstructor constructor(
        var banner: List<BannerProfileModel>?,
        var artistRecommend: List<ArtistRecommendsModel>?,
        var newSingles: List<SingleDataModel>?,
        var playlistAll: PlaylistAllModel?,
        var musicVideoAll: MusicVideoAllModel?,
        var artistAll: List<ArtistProfileModel>?,
        var newsAll: NewsAllModel?
)
