/*
 * Flattens a ClipDataModel into an Android Parcel and restores it. It writes the four string
 * fields, then delegates streams and thumbnails to their own wrappers, then writes a counted list
 * of artist profiles. A single IdentityCollection passes through every nested write and read, so a
 * stream, thumbnail or artist shared by several clips is emitted once and restored as one object.
 * The four strings must be read in the same order they are written, followed by streams,
 * thumbnails and the artist list.
 */
package mono.mobile.app.monomusic.model.clip

import android.os.Parcel
import android.os.Parcelable

import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.model.artist.`ArtistProfileModel$$Parcelable`

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ClipDataModel$$Parcelable`(private val clipDataModel: ClipDataModel) : Parcelable,
    ParcelWrapper<ClipDataModel> {

    override fun writeToParcel(out: Parcel, flags: Int) {
        write(clipDataModel, out, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): ClipDataModel {
        return clipDataModel
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`ClipDataModel$$Parcelable`> = object : Parcelable.Creator<`ClipDataModel$$Parcelable`> {

            override fun createFromParcel(parcelable: Parcel): `ClipDataModel$$Parcelable` {
                return `ClipDataModel$$Parcelable`(read(parcelable, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ClipDataModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(clipDataModel: ClipDataModel, out: Parcel, flags: Int, identityMap: IdentityCollection) {
            // A key other than -1 means this clip was written earlier in the same pass, so only
            // the key is emitted. The reader then returns its cached clip.
            val key = identityMap.getKey(clipDataModel)
            if (key != -1) {
                out.writeInt(key)
                return
            }
            // The clip is registered before its children, so nested writes that meet it again emit
            // only a reference.
            val identity = identityMap.put(clipDataModel)
            out.writeInt(identity)

            // writeString also accepts null, which readString returns as null, so optional text
            // round-trips unchanged.
            out.writeString(InjectionUtil.getField(String::class.java, ClipDataModel::class.java, clipDataModel, "id"))
            out.writeString(InjectionUtil.getField(String::class.java, ClipDataModel::class.java, clipDataModel, "title"))
            out.writeString(InjectionUtil.getField(String::class.java, ClipDataModel::class.java, clipDataModel, "detail"))
            out.writeString(InjectionUtil.getField(String::class.java, ClipDataModel::class.java, clipDataModel, "published_at"))
            // streams and thumbnails go through their own wrappers with the shared identityMap,
            // keeping one identity space across the whole tree.
            `ClipStreamTypeModel$$Parcelable`.write(InjectionUtil.getField(ClipStreamTypeModel::class.java, ClipDataModel::class.java, clipDataModel, "streams"), out, flags, identityMap)
            `ClipThumbnailTypeModel$$Parcelable`.write(InjectionUtil.getField(ClipThumbnailTypeModel::class.java, ClipDataModel::class.java, clipDataModel, "thumbnails"), out, flags, identityMap)
            // The artist list is written as -1 when null, or as its size followed by each profile.
            // For example, two artists give 2, then two profile records.
            if (InjectionUtil.getField(InjectionUtil.GenericType<List<ArtistProfileModel>>(), ClipDataModel::class.java, clipDataModel, "artists") == null) {
                out.writeInt(-1)
            } else {
                out.writeInt((InjectionUtil.getField(InjectionUtil.GenericType<List<ArtistProfileModel>>(), ClipDataModel::class.java, clipDataModel, "artists") as List<ArtistProfileModel>).size)
                for (item in InjectionUtil.getField(InjectionUtil.GenericType<List<ArtistProfileModel>>(), ClipDataModel::class.java, clipDataModel, "artists") as List<ArtistProfileModel>) {
                    `ArtistProfileModel$$Parcelable`.write(item, out, flags, identityMap)
                }
            }
        }

        @JvmStatic
        fun read(parcelable: Parcel, identityMap: IdentityCollection): ClipDataModel {
            // The leading int is either a fresh identity or a back-reference to a clip already
            // rebuilt here.
            val identity = parcelable.readInt()
            if (identityMap.containsKey(identity)) {
                // A reserved identity belongs to a clip whose constructor has not run yet. Meeting
                // it again means a reference loop, so reading stops with an exception.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityMap.get(identity)
                }
            }
            // The slot is reserved while the nested models and artists are read, because the
            // constructor needs all seven values first.
            val reservation = identityMap.reserve()

            val id_In: String? = parcelable.readString()
            val title_In: String? = parcelable.readString()
            val detail_In: String? = parcelable.readString()
            val published_at_In: String? = parcelable.readString()
            // The nested reads consume their own sections of the parcel, so they must stay between
            // the strings and the artist size.
            val streams_In: ClipStreamTypeModel? = `ClipStreamTypeModel$$Parcelable`.read(parcelable, identityMap)
            val thumbnails_In: ClipThumbnailTypeModel? = `ClipThumbnailTypeModel$$Parcelable`.read(parcelable, identityMap)
            var size_In: Int = parcelable.readInt()
            var artists_In: MutableList<ArtistProfileModel>?
            if (size_In < 0) {
                artists_In = null
            } else {
                artists_In = ArrayList(size_In)
                var i = 0
                while (i < size_In) {
                    artists_In.add(
                        `ArtistProfileModel$$Parcelable`.read(
                            parcelable,
                            identityMap
                        )
                    )
                    i += 1
                }
            }
            // The constructor takes a non-null id, so the value read for id is required here. The
            // other fields may be null.
            val clipDataModel = ClipDataModel(id_In!!, title_In, detail_In, published_at_In, streams_In, thumbnails_In, artists_In)
            // Both the reservation and the identity are mapped to the finished clip, so later
            // references find it.
            identityMap.put(reservation, clipDataModel)
            identityMap.put(identity, clipDataModel)
            return clipDataModel
        }
    }

}
