/*
 * Holds one single's catalogue data, along with its nested music types, music URLs, artist and
 * albums. The @Parcel annotation marks it for Parceler, and SingleDataModel$$Parcelable reads and
 * writes its properties.
 */
package mono.mobile.app.monomusic.model.single

import mono.mobile.app.monomusic.model.album.AlbumsDataModel
import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.model.music.MusicTypeModel
import mono.mobile.app.monomusic.model.music.MusicUrlModel
import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class SingleDataModel @ParcelConstructor constructor(

        var id: String,

        var single_name: String?,
        var thumbnail: String?,
        var description: String?,

        var type_of_music: List<MusicTypeModel>?,

        var lyrics: String?,
        var lyric_url: String?,
        var lyrics_music: String?,

        var musics: MusicUrlModel?,

        var melody: String?,
        var arrange: String?,

        var artist: ArtistProfileModel?,

        var albums: List<AlbumsDataModel>?,

        var duration: Int?
)
