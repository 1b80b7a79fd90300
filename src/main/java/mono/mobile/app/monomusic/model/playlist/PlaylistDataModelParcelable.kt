/*
 * Moves a PlaylistDataModel through an Android Parcel, including its list of SingleDataModel
 * entries. It can be used on its own through writeToParcel and CREATOR, or nested inside
 * PlaylistAllModel's writer and reader, which pass in their IdentityCollection. That collection is
 * handed on to the SingleDataModel writer and reader, so identity tracking covers the whole object
 * graph in one parcel. Field order is id, playlist_name, singles, thumbnail, and read must consume
 * exactly what write produced in that order.
 */
package mono.mobile.app.monomusic.model.playlist

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.model.single.`SingleDataModel$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `PlaylistDataModel$$Parcelable`(private val model: PlaylistDataModel?) : Parcelable, ParcelWrapper<PlaylistDataModel> {

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // A fresh IdentityCollection is used only when this model is parcelled directly; nested
        // calls come through write with the caller's collection.
        write(model, parcel, i, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): PlaylistDataModel? {
        return model
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`PlaylistDataModel$$Parcelable`> = object : Parcelable.Creator<`PlaylistDataModel$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `PlaylistDataModel$$Parcelable` {
                return `PlaylistDataModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`PlaylistDataModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(`object`: PlaylistDataModel?, parcel: Parcel, i: Int, identity: IdentityCollection) {
            val identityKey = identity.getKey(`object`)
            if (identityKey != -1) {
                // This instance was already written in this parcel, for example because it appears
                // twice in a PlaylistAllModel list, so only its key goes out.
                parcel.writeInt(identityKey)
            } else {
                val key = identity.put(`object`)
                // The key precedes the fields so read can look it up before consuming anything
                // else.
                parcel.writeInt(key)
                // InjectionUtil fetches fields by name string, so a renamed property must also be
                // renamed in every getField call here.
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, PlaylistDataModel::class.java, `object`, "id"))
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, PlaylistDataModel::class.java, `object`, "playlist_name"))
                // A null singles list writes -1. Otherwise its size is followed by one record per
                // element, so three singles write 3 and then three SingleDataModel records.
                if (InjectionUtil.getField<MutableList<SingleDataModel>>(InjectionUtil.GenericType<MutableList<SingleDataModel>>(), PlaylistDataModel::class.java, `object`, "singles") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(InjectionUtil.getField<MutableList<SingleDataModel>>(InjectionUtil.GenericType<MutableList<SingleDataModel>>(), PlaylistDataModel::class.java, `object`, "singles")!!.size)
                    for (singleDataModel in InjectionUtil.getField<MutableList<SingleDataModel>>(InjectionUtil.GenericType<MutableList<SingleDataModel>>(), PlaylistDataModel::class.java, `object`, "singles")!!) {
                        // The SingleDataModel writer receives this same identity collection, so
                        // repeated singles are tracked across the whole parcel.
                        `SingleDataModel$$Parcelable`.write(singleDataModel, parcel, i, identity)
                    }
                }
                // thumbnail is written after the whole list, so read must consume every single
                // before reading it.
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, PlaylistDataModel::class.java, `object`, "thumbnail"))
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): PlaylistDataModel? {
            val arrIdentity = parcel.readInt()
            if (identity.containsKey(arrIdentity)) {
                if (identity.isReserved(arrIdentity)) {
                    // A reserved key means this object's constructor arguments are still being
                    // read, so a reference back to it cannot be satisfied.
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                // A known, finished key yields the instance already built earlier in this parcel.
                return identity.get(arrIdentity) as PlaylistDataModel?
            }

            // Reserve a slot so that instance loops are detected while the constructor arguments are read
            val key = identity.reserve()
            val id = parcel.readString()
            val playlist_Name = parcel.readString()
            val collection_singles: MutableList<SingleDataModel?>?
            val singlesCount = parcel.readInt()
            // A negative count is write's -1 marker for a null list.
            if (singlesCount < 0) {
                collection_singles = null
            } else {
                // The count sets the initial capacity, and exactly that many SingleDataModel
                // records are read next.
                collection_singles = ArrayList<SingleDataModel?>(singlesCount)
                for (index in 0 until singlesCount) {
                    collection_singles.add(`SingleDataModel$$Parcelable`.read(parcel, identity))
                }
            }
            // thumbnail is read only after all singles have been consumed, matching write's order.
            val thumbnail = parcel.readString()
            @Suppress("UNCHECKED_CAST")
            val `object` = PlaylistDataModel(id,playlist_Name, collection_singles as MutableList<SingleDataModel>?, thumbnail)
            // Storing the object under both the reserved key and the writer's key lets later
            // references in the same parcel resolve to this instance.
            identity.put(key, `object`)
            identity.put(arrIdentity, `object`)
            return `object`
        }
    }

}
