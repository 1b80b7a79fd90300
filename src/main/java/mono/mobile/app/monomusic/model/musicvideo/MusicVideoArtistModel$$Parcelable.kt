/*
 * Flattens a MusicVideoArtistModel into an Android Parcel and rebuilds it, wrapping the model so
 * it can travel as a Parcelable. writeToParcel and CREATOR each create a fresh IdentityCollection
 * and hand off to the static write and read. Those two must agree on one int sequence: instance
 * id, total, total_all, list size or -1, then each MusicVideoDataModel record. The collection is
 * passed down to the element calls, so an instance met twice in one pass is stored once and
 * referenced by id.
 */
package mono.mobile.app.monomusic.model.musicvideo

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `MusicVideoArtistModel$$Parcelable`(private var musicVideoArtistModel: MusicVideoArtistModel?) : Parcelable, ParcelWrapper<MusicVideoArtistModel> {

    override fun getParcel(): MusicVideoArtistModel? {
        return musicVideoArtistModel
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Identity tracking starts over here, so repeats are detected only inside this one write.
        `MusicVideoArtistModel$$Parcelable`.write(musicVideoArtistModel, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`MusicVideoArtistModel$$Parcelable`> = object : Parcelable.Creator<`MusicVideoArtistModel$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `MusicVideoArtistModel$$Parcelable` {
                // read must see the stream exactly as write laid it out, field for field.
                return `MusicVideoArtistModel$$Parcelable`(`MusicVideoArtistModel$$Parcelable`.read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`MusicVideoArtistModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(model: MusicVideoArtistModel?, parcel: Parcel, flags: Int, collection: IdentityCollection) {
            var `object` = model
            // A result other than -1 means this instance was already written in this pass, so only
            // its id goes out and read resolves it from the collection.
            val id = collection.getKey(`object`)
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                parcel.writeInt(collection.put(`object`))
                // Values are pulled by field name through InjectionUtil, so the names total,
                // total_all and musicVideoArtistData must match the model's properties.
                parcel.writeInt(InjectionUtil.getField(java.lang.Integer.TYPE, MusicVideoArtistModel::class.java, `object`, "total").toInt())
                parcel.writeInt(InjectionUtil.getField(java.lang.Integer.TYPE, MusicVideoArtistModel::class.java, `object`, "total_all").toInt())
                // -1 stands for a null list; for example, three entries write 3 followed by three
                // element records in list order.
                if (InjectionUtil.getField(InjectionUtil.GenericType<List<MusicVideoDataModel>>(), MusicVideoArtistModel::class.java, `object`, "musicVideoArtistData") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(InjectionUtil.getField(InjectionUtil.GenericType<List<MusicVideoDataModel>>(), MusicVideoArtistModel::class.java, `object`, "musicVideoArtistData").size)
                    for (dataModel in InjectionUtil.getField(InjectionUtil.GenericType<List<MusicVideoDataModel>>(), MusicVideoArtistModel::class.java, `object`, "musicVideoArtistData")) {
                        `MusicVideoDataModel$$Parcelable`.write(dataModel, parcel, flags, collection)
                    }
                }
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, collection: IdentityCollection): MusicVideoArtistModel {
            var `object`: MusicVideoArtistModel? = null
            val id = parcel.readInt()
            // A reserved id means this model is still mid-construction further up the call chain,
            // so a cycle cannot be rebuilt through the constructor and reading stops.
            if (collection.containsKey(id)) {
                if (collection.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                `object` = collection.get(id) as MusicVideoArtistModel
            } else {
                // The slot is reserved before any nested element read, so a reference back to this
                // object is seen as a loop rather than a missing id.
                val reservation = collection.reserve()
                val value_total = parcel.readInt()
                val value_total_all = parcel.readInt()
                var value_musicVideoArtistData: MutableList<MusicVideoDataModel>?
                val size_musicVideoArtistData = parcel.readInt()
                // A negative size is the -1 null marker from write.
                if (size_musicVideoArtistData < 0) {
                    value_musicVideoArtistData = null
                } else {
                    value_musicVideoArtistData = ArrayList(size_musicVideoArtistData)
                    for (_r in 0 until size_musicVideoArtistData) {
                        value_musicVideoArtistData.add(`MusicVideoDataModel$$Parcelable`.read(parcel, collection)!!)
                    }
                }
                `object` = MusicVideoArtistModel(value_total, value_total_all, value_musicVideoArtistData!!)
                // Binding both the reservation and the streamed id lets later references to this
                // instance return the same object.
                collection.put(reservation, `object`)
                collection.put(id, `object`)
            }
            return `object`
        }
    }
}
