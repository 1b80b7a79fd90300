/*
 * Moves a PlaylistAllModel, together with its nested PlaylistDataModel list, through an Android
 * Parcel. writeToParcel and CREATOR create one IdentityCollection and hand off to the companion's
 * write and read. That same collection is passed down to the PlaylistDataModel writer and reader,
 * so a playlist instance shared within one parcel is written once and read back as a single
 * object. write and read must keep the same order: key, total, total_all, list count, then the
 * elements.
 */
package mono.mobile.app.monomusic.model.playlist

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `PlaylistAllModel$$Parcelable`(private val model: PlaylistAllModel?) : Parcelable, ParcelWrapper<PlaylistAllModel> {

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Identity tracking starts here, so it spans this model and every nested element written
        // during this call.
        write(model, parcel, i, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): PlaylistAllModel? {
        return model
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`PlaylistAllModel$$Parcelable`> = object : Parcelable.Creator<`PlaylistAllModel$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `PlaylistAllModel$$Parcelable` {
                return `PlaylistAllModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`PlaylistAllModel$$Parcelable`?> {
                // Each array slot starts as null; the framework fills it when unparcelling a
                // Parcelable array.
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(`object`: PlaylistAllModel?, parcel: Parcel, i: Int, identity: IdentityCollection) {
            val identityKey = identity.getKey(`object`)
            if (identityKey != -1) {
                // This instance was already written in this parcel, so only its key is emitted,
                // and read returns the cached object.
                parcel.writeInt(identityKey)
            } else {
                val key = identity.put(`object`)
                // The key comes first so read can detect a repeated instance before reading any
                // fields.
                parcel.writeInt(key)
                // total and total_all are plain Ints and go out as one int each, with no null
                // marker; the field names in these getField calls must match the properties.
                parcel.writeInt(InjectionUtil.getField<Int>(Int::class.java, PlaylistAllModel::class.java, `object`, "total")!!)
                parcel.writeInt(InjectionUtil.getField<Int>(Int::class.java, PlaylistAllModel::class.java, `object`, "total_all")!!)
                // A null list writes only -1. Otherwise the list size is written, then each
                // element's record in order, so two playlists write 2 followed by two
                // PlaylistDataModel records.
                if (InjectionUtil.getField<MutableList<PlaylistDataModel>>(InjectionUtil.GenericType<MutableList<PlaylistDataModel>>(), PlaylistAllModel::class.java, `object`, "playlistData") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(InjectionUtil.getField<MutableList<PlaylistDataModel>>(InjectionUtil.GenericType<MutableList<PlaylistDataModel>>(), PlaylistAllModel::class.java, `object`, "playlistData")!!.size)
                    for (playlistDataModel in InjectionUtil.getField<MutableList<PlaylistDataModel>>(InjectionUtil.GenericType<MutableList<PlaylistDataModel>>(), PlaylistAllModel::class.java, `object`, "playlistData")!!) {
                        // Passing the same identity down means a PlaylistDataModel listed twice is
                        // written in full once and only as a key the second time.
                        `PlaylistDataModel$$Parcelable`.write(playlistDataModel, parcel, i, identity)
                    }
                }
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): PlaylistAllModel? {
            val arrIdentity = parcel.readInt()
            if (identity.containsKey(arrIdentity)) {
                if (identity.isReserved(arrIdentity)) {
                    // A reserved key means this PlaylistAllModel is still being built, so a nested
                    // element pointing back to it cannot be resolved.
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identity.get(arrIdentity) as PlaylistAllModel?
            }

            // Reserve a slot so that instance loops are detected while the constructor arguments are read
            val key = identity.reserve()
            // Reads follow write's order exactly; each read consumes only what its write produced,
            // so any change to one side must be made on the other.
            val total = parcel.readInt()
            val total_all = parcel.readInt()
            val collection_playlistData: MutableList<PlaylistDataModel?>?
            val playlistDataCount = parcel.readInt()
            // A negative count is the -1 that write emits for a null list.
            if (playlistDataCount < 0) {
                collection_playlistData = null
            } else {
                // The count is used as the initial capacity, and exactly that many element records
                // are read next.
                collection_playlistData = ArrayList<PlaylistDataModel?>(playlistDataCount)
                for (index in 0 until playlistDataCount) {
                    // Elements share this identity collection, so a repeated key returns the
                    // already built PlaylistDataModel instead of a copy.
                    collection_playlistData.add(`PlaylistDataModel$$Parcelable`.read(parcel, identity))
                }
            }
            @Suppress("UNCHECKED_CAST")
            val `object` = PlaylistAllModel(total, total_all, collection_playlistData as MutableList<PlaylistDataModel>)
            // Storing the object under both the reserved key and the writer's key lets later
            // references in this parcel resolve to it.
            identity.put(key, `object`)
            identity.put(arrIdentity, `object`)
            return `object`
        }
    }

}
