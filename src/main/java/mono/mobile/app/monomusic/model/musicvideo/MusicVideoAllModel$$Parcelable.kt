/*
 * Flattens a MusicVideoAllModel into an Android Parcel and rebuilds it, wrapping the model so it
 * can travel as a Parcelable. writeToParcel and CREATOR each start a fresh IdentityCollection and
 * hand off to the static write and read. Those two must agree on one int sequence: instance id,
 * total, total_all, list size or -1, then each MusicVideoDataModel record. The collection is
 * passed down to the element calls, so an instance already seen in the same pass travels as its id
 * alone.
 */
package mono.mobile.app.monomusic.model.musicvideo

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `MusicVideoAllModel$$Parcelable`(private var musicVideoAllModel: MusicVideoAllModel?) : Parcelable, ParcelWrapper<MusicVideoAllModel> {

    override fun getParcel(): MusicVideoAllModel? {
        return musicVideoAllModel
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A new IdentityCollection per call means shared instances are recognised only within this
        // single parcel write.
        `MusicVideoAllModel$$Parcelable`.write(musicVideoAllModel, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`MusicVideoAllModel$$Parcelable`> = object : Parcelable.Creator<`MusicVideoAllModel$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `MusicVideoAllModel$$Parcelable` {
                return `MusicVideoAllModel$$Parcelable`(`MusicVideoAllModel$$Parcelable`.read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`MusicVideoAllModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(model: MusicVideoAllModel?, parcel: Parcel, flags: Int, collection: IdentityCollection) {
            var `object` = model
            // getKey gives -1 for an instance not yet recorded; otherwise only its earlier id is
            // written, so the same model written twice costs one int the second time.
            val id = collection.getKey(`object`)
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                parcel.writeInt(collection.put(`object`))
                // Fields are fetched through InjectionUtil by their string names, so renaming
                // total, total_all or musicVideoData in the model must be mirrored here.
                parcel.writeInt(InjectionUtil.getField(java.lang.Integer.TYPE, MusicVideoAllModel::class.java, `object`, "total").toInt())
                parcel.writeInt(InjectionUtil.getField(java.lang.Integer.TYPE, MusicVideoAllModel::class.java, `object`, "total_all").toInt())
                // A null list is marked by size -1; for two items, 2 is written followed by both
                // element records, and read consumes them in that order.
                if (InjectionUtil.getField(InjectionUtil.GenericType<List<MusicVideoDataModel>>(), MusicVideoAllModel::class.java, `object`, "musicVideoData") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(InjectionUtil.getField(InjectionUtil.GenericType<List<MusicVideoDataModel>>(), MusicVideoAllModel::class.java, `object`, "musicVideoData").size)
                    for (dataModel in InjectionUtil.getField(InjectionUtil.GenericType<List<MusicVideoDataModel>>(), MusicVideoAllModel::class.java, `object`, "musicVideoData")) {
                        `MusicVideoDataModel$$Parcelable`.write(dataModel, parcel, flags, collection)
                    }
                }
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, collection: IdentityCollection): MusicVideoAllModel {
            var `object`: MusicVideoAllModel? = null
            val id = parcel.readInt()
            // A known id means the instance was rebuilt earlier in this parcel; an id that is
            // still reserved means it is being built higher up the call chain, which is a
            // reference cycle.
            if (collection.containsKey(id)) {
                if (collection.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                `object` = collection.get(id) as MusicVideoAllModel
            } else {
                // Reserving before the list is read lets nested reads detect a loop back to this
                // object.
                val reservation = collection.reserve()
                val value_total = parcel.readInt()
                val value_total_all = parcel.readInt()
                var value_musicVideoData: MutableList<MusicVideoDataModel>?
                val size_musicVideoData = parcel.readInt()
                if (size_musicVideoData < 0) {
                    value_musicVideoData = null
                } else {
                    value_musicVideoData = ArrayList(size_musicVideoData)
                    for (_r in 0 until size_musicVideoData) {
                        value_musicVideoData.add(`MusicVideoDataModel$$Parcelable`.read(parcel, collection)!!)
                    }
                }
                `object` = MusicVideoAllModel(value_total, value_total_all, value_musicVideoData!!)
                // Both the reservation and the id from the stream are bound to the finished object
                // so later references resolve to it.
                collection.put(reservation, `object`)
                collection.put(id, `object`)
            }
            return `object`
        }
    }
}
