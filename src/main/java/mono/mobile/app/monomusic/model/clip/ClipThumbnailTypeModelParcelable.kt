/*
 * Moves a ClipThumbnailTypeModel across an Android Parcel. writeToParcel and CREATOR delegate to
 * the companion's write and read, each starting a new IdentityCollection. Each record is an int
 * id, followed only for an instance new to the collection by the thumb, small, medium and large
 * strings in that order. read reuses an already rebuilt instance for a repeated id and throws when
 * the id is still only reserved.
 */
package mono.mobile.app.monomusic.model.clip

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Parcelable wrapper used to serialize [ClipThumbnailTypeModel].
 **/
class `ClipThumbnailTypeModel$$Parcelable` : Parcelable, ParcelWrapper<ClipThumbnailTypeModel> {

    private val clipThumbnailTypeModel: ClipThumbnailTypeModel?

    constructor(clipThumbnailTypeModel: ClipThumbnailTypeModel?) {
        this.clipThumbnailTypeModel = clipThumbnailTypeModel
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        write(clipThumbnailTypeModel, parcel, i, IdentityCollection())
    }

    /**
     * Simple getter for `clipThumbnailTypeModel` field.
     *
     * @return instance of ClipThumbnailTypeModel
     */
    override fun getParcel(): ClipThumbnailTypeModel? {
        return clipThumbnailTypeModel
    }

    override fun describeContents(): Int {
        // The value reports no special content such as file descriptors.
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`ClipThumbnailTypeModel$$Parcelable`> = object : Parcelable.Creator<`ClipThumbnailTypeModel$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `ClipThumbnailTypeModel$$Parcelable` {
                return `ClipThumbnailTypeModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ClipThumbnailTypeModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(clipThumbnailTypeModel: ClipThumbnailTypeModel?,
                                  parcel: Parcel, flags: Int, identity: IdentityCollection) {
            val id = identity.getKey(clipThumbnailTypeModel)
            // An instance already in the collection is written as its id alone. A second reference
            // to it in the same pass costs one int instead of four strings.
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                // put assigns the id that is written first, which lets read map the rebuilt object
                // back to it.
                val clipThumbnailTypeModelId = identity.put(clipThumbnailTypeModel)
                parcel.writeInt(clipThumbnailTypeModelId)
                parcel.writeString(InjectionUtil.getField(String::class.java,
                        ClipThumbnailTypeModel::class.java, clipThumbnailTypeModel, "thumb"))
                parcel.writeString(InjectionUtil.getField(String::class.java,
                        ClipThumbnailTypeModel::class.java, clipThumbnailTypeModel, "small"))
                parcel.writeString(InjectionUtil.getField(String::class.java,
                        ClipThumbnailTypeModel::class.java, clipThumbnailTypeModel, "medium"))
                parcel.writeString(InjectionUtil.getField(String::class.java,
                        ClipThumbnailTypeModel::class.java, clipThumbnailTypeModel, "large"))
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): ClipThumbnailTypeModel? {
            val id = parcel.readInt()
            // A known id is either finished, and returned as the shared instance, or still
            // reserved because its constructor arguments are being read, which cannot be resolved.
            if (identity.containsKey(id)) {
                if (identity.isReserved(id))
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                return identity.get(id) as ClipThumbnailTypeModel?
            }
            val reservation = identity.reserve()
            // These four reads must match the write order exactly. Swapping two would silently
            // put, say, the small string into thumb.
            val thumb: String? = parcel.readString()
            val small: String? = parcel.readString()
            val medium: String? = parcel.readString()
            val large: String? = parcel.readString()
            val clipThumbnailTypeModel = ClipThumbnailTypeModel(thumb,
                    small, medium, large)
            // Storing the object under both the reservation and the written id turns the reserved
            // slot into a finished one. Later records with the same id then return this object.
            identity.put(reservation, clipThumbnailTypeModel)
            identity.put(id, clipThumbnailTypeModel)
            return clipThumbnailTypeModel
        }
    }
}
