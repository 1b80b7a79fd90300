/*
 * Carries a ClipStreamTypeModel through an Android Parcel. writeToParcel and CREATOR hand off to
 * the companion's write and read, and each call starts a fresh IdentityCollection, so shared
 * instances are tracked only within one pass. Each record is an int id. Only when the instance has
 * not been seen before does the id come with hls and then mp4, and read must take them in that
 * exact order.
 */
package mono.mobile.app.monomusic.model.clip

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Parcelable wrapper used to serialize [ClipStreamTypeModel].
 **/
class `ClipStreamTypeModel$$Parcelable` : Parcelable, ParcelWrapper<ClipStreamTypeModel> {

    private val clipStreamTypeModel: ClipStreamTypeModel?

    constructor(clipStreamTypeModel: ClipStreamTypeModel?) {
        this.clipStreamTypeModel = clipStreamTypeModel
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        write(clipStreamTypeModel, parcel, i, IdentityCollection())
    }

    /**
     * Simple getter for `clipStreamTypeModel` field.
     *
     * @return instance of ClipStreamTypeModel
     */
    override fun getParcel(): ClipStreamTypeModel? {
        return clipStreamTypeModel
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`ClipStreamTypeModel$$Parcelable`> = object : Parcelable.Creator<`ClipStreamTypeModel$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `ClipStreamTypeModel$$Parcelable` {
                return `ClipStreamTypeModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ClipStreamTypeModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(clipStreamTypeModel: ClipStreamTypeModel?,
                                  parcel: Parcel, flags: Int, identity: IdentityCollection): Unit {
            // getKey returns -1 for an instance not yet recorded in this collection. Any other
            // value is the id the instance was given earlier.
            val id = identity.getKey(clipStreamTypeModel)
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                // The new id is written ahead of the fields so read can register the rebuilt
                // object under it. For example, writing one instance twice with the same
                // collection emits id, hls, mp4 the first time and only the id the second time.
                val clipStreamTypeModelId = identity.put(clipStreamTypeModel)
                parcel.writeInt(clipStreamTypeModelId)
                parcel.writeString(InjectionUtil.getField(String::class.java,
                        ClipStreamTypeModel::class.java, clipStreamTypeModel, "hls"))
                parcel.writeString(InjectionUtil.getField(String::class.java,
                        ClipStreamTypeModel::class.java, clipStreamTypeModel, "mp4"))
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): ClipStreamTypeModel? {
            val id = parcel.readInt()
            if (identity.containsKey(id)) {
                // A reserved id has no finished object yet. Reaching it means a reference back to
                // an instance whose constructor arguments are still being read.
                if (identity.isReserved(id))
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                return identity.get(id) as ClipStreamTypeModel?
            }
            // The slot is reserved before the strings are read. The finished object is then stored
            // under both the reservation and the written id, so later back-references resolve to
            // this same instance.
            val reservation = identity.reserve()
            val hls: String? = parcel.readString()
            val mp4: String? = parcel.readString()
            val clipStreamTypeModel = ClipStreamTypeModel(hls, mp4)
            identity.put(reservation, clipStreamTypeModel)
            identity.put(id, clipStreamTypeModel)
            return clipStreamTypeModel
        }
    }
}
