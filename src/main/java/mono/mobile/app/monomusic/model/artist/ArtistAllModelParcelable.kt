/*
 * Wraps an ArtistAllModel as an Android Parcelable and flattens it into a Parcel in the fixed
 * order key, total, total_all, profile count, profile records; read consumes the same order before
 * calling the model's constructor. Each top-level write or CREATOR read uses a fresh
 * IdentityCollection, shared with the nested ArtistProfileModel serializer, so a repeated instance
 * within one parcel is stored once and then referenced by its integer key.
 */
package mono.mobile.app.monomusic.model.artist

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * **********************************************
 * package: mono.mobile.app.monomusic.model.artist
 **********************************************
 */

class `ArtistAllModel$$Parcelable` (private val artAllModel: ArtistAllModel) : Parcelable,
    ParcelWrapper<ArtistAllModel> {
    override fun getParcel(): ArtistAllModel {
        return this.artAllModel
    }

    /**
     * p1 carries the Parcelable flags down to each nested profile write.
     */
    override fun writeToParcel(parcel: android.os.Parcel, p1: Int) {
        write(artAllModel, parcel, p1, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ArtistAllModel$$Parcelable`> = object : Parcelable.Creator<`ArtistAllModel$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `ArtistAllModel$$Parcelable` {
                return `ArtistAllModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ArtistAllModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(artAllModel: ArtistAllModel, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            val handle = identityCollection.getKey(artAllModel)
            // Seen before in this parcel, so only the earlier key is written.
            if (handle != -1) {
                parcel.writeInt(handle)
            } else {
                parcel.writeInt(identityCollection.put(artAllModel))
                // The totals are read from the fields by reflection as primitive ints and written
                // before the list, matching the two readInt calls in read.
                parcel.writeInt(InjectionUtil.getField(Int::class.javaPrimitiveType, ArtistAllModel::class.java, artAllModel, "total") as Int)
                parcel.writeInt(InjectionUtil.getField(Int::class.javaPrimitiveType, ArtistAllModel::class.java, artAllModel, "total_all") as Int)
                run {
                    // -1 stands for a null list; otherwise the count precedes one profile record
                    // per entry, so three profiles give 3 then three records.
                    if (InjectionUtil.getField(InjectionUtil.GenericType<List<ArtistProfileModel>>(), ArtistAllModel::class.java, artAllModel, "artistData") == null) {
                        parcel.writeInt(-1)
                    } else {
                        parcel.writeInt(InjectionUtil.getField(InjectionUtil.GenericType<List<ArtistProfileModel>>(), ArtistAllModel::class.java, artAllModel, "artistData").size)
                        for (a in InjectionUtil.getField(InjectionUtil.GenericType<List<ArtistProfileModel>>(), ArtistAllModel::class.java, artAllModel, "artistData")) {
                            `ArtistProfileModel$$Parcelable`.write(a as ArtistProfileModel, parcel, flags, identityCollection)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): ArtistAllModel {
            val id = parcel.readInt()
            return if (identityCollection.containsKey(id)) {
                // Reserved means this model is still being built, so a reference back to it from
                // one of its own profiles stops deserialization with an exception.
                if (identityCollection.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    identityCollection.get(id) as ArtistAllModel
                }
            } else {
                // The slot stays reserved until the constructor has produced the model.
                val reservation = identityCollection.reserve()
                val total = parcel.readInt()
                val totalAll = parcel.readInt()
                val size = parcel.readInt()
                val artistData: ArrayList<ArtistProfileModel>?
                // A negative size marks a null list
                if (size < 0) {
                    artistData = null
                } else {
                    artistData = ArrayList(size)
                    for (i in 0 until size) {
                        artistData.add(`ArtistProfileModel$$Parcelable`.read(parcel, identityCollection))
                    }
                }
                val artAllModel = ArtistAllModel(total, totalAll, artistData!!)
                // Registering under both the reservation and the streamed key lets later back
                // references return this instance.
                identityCollection.put(reservation, artAllModel)
                identityCollection.put(id, artAllModel)
                artAllModel
            }
        }
    }
}
