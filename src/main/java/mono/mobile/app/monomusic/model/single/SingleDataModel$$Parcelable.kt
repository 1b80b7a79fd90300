/*
 * Writes a SingleDataModel into an Android Parcel and rebuilds it from one. The wrapper holds one
 * model, and writeToParcel and CREATOR each start a fresh IdentityCollection before calling the
 * companion's write and read. For a model not seen before, write emits an identity key and then
 * its fields in a fixed order. Nested music type, URL, artist and album objects go to their own
 * Parcelable companions, which share the same identity collection. read must consume exactly the
 * same sequence in the same order, so any change to one side needs the matching change to the
 * other.
 */
package mono.mobile.app.monomusic.model.single

import android.os.Parcel
import android.os.Parcelable
import mono.mobile.app.monomusic.model.album.AlbumsDataModel
import mono.mobile.app.monomusic.model.album.`AlbumsDataModel$$Parcelable`
import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.model.artist.`ArtistProfileModel$$Parcelable`
import mono.mobile.app.monomusic.model.music.MusicTypeModel
import mono.mobile.app.monomusic.model.music.`MusicTypeModel$$Parcelable`
import mono.mobile.app.monomusic.model.music.MusicUrlModel
import mono.mobile.app.monomusic.model.music.`MusicUrlModel$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps an existing model so it can be passed where an Android Parcelable is expected, and
 * getParcel hands back that same instance.
 */
class `SingleDataModel$$Parcelable`(private val singleDataModel: SingleDataModel) : Parcelable, ParcelWrapper<SingleDataModel> {

    override fun getParcel(): SingleDataModel {
        return singleDataModel
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(singleDataModel, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<`SingleDataModel$$Parcelable`> = object : Parcelable.Creator<`SingleDataModel$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `SingleDataModel$$Parcelable` {
                return `SingleDataModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`SingleDataModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(singleDataModel: SingleDataModel?, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            // getKey yields -1 for a model not yet written in this pass. Any other value means
            // this instance was already written, so only its key is emitted and the reader
            // resolves it to the earlier object, keeping shared references as one copy.
            val mondId_singleDataModel: Int = identity.getKey(singleDataModel)

            if (mondId_singleDataModel != -1) {
                parcel.writeInt(mondId_singleDataModel)
            } else {
                // On first sighting the model is registered and its new key is written before its
                // fields. The names passed to getField must match SingleDataModel's property
                // names, so renaming a property there means updating these strings.
                parcel.writeInt(identity.put(singleDataModel))
                parcel.writeString(InjectionUtil.getField(String::class.java, SingleDataModel::class.java, singleDataModel, "id"))
                parcel.writeString(InjectionUtil.getField(String::class.java, SingleDataModel::class.java, singleDataModel, "single_name"))
                parcel.writeString(InjectionUtil.getField(String::class.java, SingleDataModel::class.java, singleDataModel, "thumbnail"))
                parcel.writeString(InjectionUtil.getField(String::class.java, SingleDataModel::class.java, singleDataModel, "description"))
                val typeofmusicCollection = InjectionUtil.getField(InjectionUtil.GenericType<List<MusicTypeModel>>(), SingleDataModel::class.java, singleDataModel, "type_of_music")
                // Lists are encoded as a count followed by the elements, with -1 marking null. For
                // example, two music types write 2 and then two MusicTypeModel records, and an
                // empty list writes 0 and nothing else.
                if (typeofmusicCollection == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(typeofmusicCollection.size)
                    typeofmusicCollection
                            .forEach { `MusicTypeModel$$Parcelable`.write(it, parcel, flags, identity) }
                }
                parcel.writeString(InjectionUtil.getField(String::class.java, SingleDataModel::class.java, singleDataModel, "lyrics"))
                parcel.writeString(InjectionUtil.getField(String::class.java, SingleDataModel::class.java, singleDataModel, "lyric_url"))
                parcel.writeString(InjectionUtil.getField(String::class.java, SingleDataModel::class.java, singleDataModel, "lyrics_music"))

                `MusicUrlModel$$Parcelable`.write(InjectionUtil.getField(MusicUrlModel::class.java, SingleDataModel::class.java, singleDataModel, "musics"), parcel, flags, identity)
                parcel.writeString(InjectionUtil.getField(String::class.java, SingleDataModel::class.java, singleDataModel, "melody"))
                parcel.writeString(InjectionUtil.getField(String::class.java, SingleDataModel::class.java, singleDataModel, "arrange"))

                `ArtistProfileModel$$Parcelable`.write(InjectionUtil.getField(ArtistProfileModel::class.java, SingleDataModel::class.java, singleDataModel, "artist"), parcel, flags, identity)

                val albumsDataModels = InjectionUtil.getField(InjectionUtil.GenericType<List<AlbumsDataModel>>(), SingleDataModel::class.java, singleDataModel, "albums")
                if (albumsDataModels == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(albumsDataModels.size)
                    for (album in albumsDataModels) {
                        `AlbumsDataModel$$Parcelable`.write(album, parcel, flags, identity)
                    }
                }
                // duration is a nullable boxed Int, so it gets a presence marker: 180 writes 1 and
                // then 180, while null writes only -1.
                val duration = InjectionUtil.getField(Int::class.javaObjectType, SingleDataModel::class.java, singleDataModel, "duration")
                if (duration == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(duration!!)
                }
            }
        }

        //反序列化 从parcel对象获得output
        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): SingleDataModel {
            // This first int is the key that write emitted, and a key already in the collection
            // means the model was rebuilt earlier in this same read.
            val id = parcel.readInt()

            if (identity.containsKey(id)) {
                // A reserved key means its model is still being built further up the call stack
                // because a nested object refers back to it, so no finished instance exists to
                // return.
                if (identity.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identity.get(id) as SingleDataModel
            }

            // we need to add the instance to the identity collection immediately in the case
            // it is needed recursively inside of its own parcelable
            val wireId = identity.reserve()

            val mondIdSingleDataModel: String?
            val mondSingleNameSingleDataModel: String?
            val mondThumbnailSingleDataModel: String?
            val mondDescriptionSingleDataModel: String?

            mondIdSingleDataModel = parcel.readString()
            mondSingleNameSingleDataModel = parcel.readString()
            mondThumbnailSingleDataModel = parcel.readString()
            mondDescriptionSingleDataModel = parcel.readString()

            // A negative count restores null, matching the -1 from write. Otherwise exactly that
            // many MusicTypeModel records are read in order.
            val typeOfMusicCount = parcel.readInt()
            val mondTypeofmusic: List<MusicTypeModel>?
            if (typeOfMusicCount < 0) {
                mondTypeofmusic = null
            } else {
                mondTypeofmusic = ArrayList(typeOfMusicCount)
                (0 until typeOfMusicCount).mapTo(mondTypeofmusic) { `MusicTypeModel$$Parcelable`.read(parcel, identity) }
            }

            val mondLyricsSingleDataModel: String?
            val mondLyricUrlSingleDataModel: String?
            val mondLyricsMusicSingleDataModel: String?

            mondLyricsSingleDataModel = parcel.readString()
            mondLyricUrlSingleDataModel = parcel.readString()
            mondLyricsMusicSingleDataModel = parcel.readString()

            // Nested objects are read at the same position where write placed them, through the
            // shared identity collection, so repeated instances resolve to one object.
            val musicUrl: MusicUrlModel? = `MusicUrlModel$$Parcelable`.read(parcel, identity)

            val mondMelodySingleDataModel: String?
            val mondArrangeSingleDataModel: String?

            mondMelodySingleDataModel = parcel.readString()
            mondArrangeSingleDataModel = parcel.readString()

            val artistProfile: ArtistProfileModel? = `ArtistProfileModel$$Parcelable`.read(parcel, identity)

            val albumsDataModelsCount = parcel.readInt()
            var albums: List<AlbumsDataModel>? = null
            if (albumsDataModelsCount < 0) {
                albums = null
            } else {
                albums = ArrayList(albumsDataModelsCount)
                (0 until albumsDataModelsCount).mapTo(albums) { `AlbumsDataModel$$Parcelable`.read(parcel, identity) }
            }

            val durationMarker = parcel.readInt()
            val duration: Int?
            if (durationMarker < 0) {
                duration = null
            } else {
                duration = parcel.readInt()
            }

            // Values are passed in the constructor's declared order. id is non-null there, so the
            // !! throws if the parcel held a null id string.
            val output = SingleDataModel(
                    mondIdSingleDataModel!!,
                    mondSingleNameSingleDataModel,
                    mondThumbnailSingleDataModel,
                    mondDescriptionSingleDataModel,
                    mondTypeofmusic,
                    mondLyricsSingleDataModel,
                    mondLyricUrlSingleDataModel,
                    mondLyricsMusicSingleDataModel,
                    musicUrl,
                    mondMelodySingleDataModel,
                    mondArrangeSingleDataModel,
                    artistProfile,
                    albums,
                    duration
            )

            // Both the reserved slot and the key from the stream map to the finished object, so
            // later back-references by either key return this instance.
            identity.put(wireId, output)
            identity.put(id, output)
            return output

        }
    }
}
