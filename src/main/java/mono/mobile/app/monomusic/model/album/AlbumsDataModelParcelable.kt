/*
 * Wraps an AlbumsDataModel as an Android Parcelable, flattening it field by field into a Parcel
 * and rebuilding it through the model's constructor. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read, which share it with the single
 * serializer so an object met twice in one parcel is stored once. write and read must agree on one
 * order: key, id, album_name, description, singles count and records, thumbnail.
 */
package mono.mobile.app.monomusic.model.album

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.model.single.`SingleDataModel$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * **********************************************
 * package: mono.mobile.app.monomusic.model.album
 **********************************************
 */

class `AlbumsDataModel$$Parcelable` (private val albumsDataModel: AlbumsDataModel) : Parcelable,
    ParcelWrapper<AlbumsDataModel> {
    override fun getParcel(): AlbumsDataModel {
        return this.albumsDataModel
    }

    /**
     * p1 is the Parcelable flags value, passed through to every nested single write.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        write(albumsDataModel, parcel, p1, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Android looks up this static CREATOR field by name to rebuild the wrapper, so it is
         * exposed as a plain Java field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<`AlbumsDataModel$$Parcelable`> = object : Parcelable.Creator<`AlbumsDataModel$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `AlbumsDataModel$$Parcelable`? {
                return `AlbumsDataModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`AlbumsDataModel$$Parcelable`?>? {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(albumsDataModel: AlbumsDataModel, parcel: Parcel, flags: Int, identityCollection: IdentityCollection)
        {
            // A key other than -1 means this instance was already written to this parcel, so only
            // its key is emitted and the reader resolves it to the same object.
            val handle = identityCollection.getKey(albumsDataModel)
            if (handle != -1) {
                parcel.writeInt(handle)
            } else {
                // put registers the model and returns its new key, which leads the record so read
                // can index the rebuilt object.
                parcel.writeInt(identityCollection.put(albumsDataModel))
                run {
                    parcel.writeString(InjectionUtil.getField(String::class.java, AlbumsDataModel::class.java, albumsDataModel, "id") as? String)
                }
                run {
                    parcel.writeString(InjectionUtil.getField(String::class.java, AlbumsDataModel::class.java, albumsDataModel, "album_name") as? String)
                }
                run {
                    parcel.writeString(InjectionUtil.getField(String::class.java, AlbumsDataModel::class.java, albumsDataModel, "description") as? String)
                }
                run {
                    // A null list is written as a count of -1 and an empty one as 0; two singles
                    // give 2 followed by two single records.
                    if (InjectionUtil.getField(InjectionUtil.GenericType<List<SingleDataModel>>(), AlbumsDataModel::class.java, albumsDataModel, "singles") == null) {
                        parcel.writeInt(-1)
                    } else {
                        parcel.writeInt(InjectionUtil.getField(InjectionUtil.GenericType<List<SingleDataModel>>(), AlbumsDataModel::class.java, albumsDataModel, "singles").size)
                        for (s in InjectionUtil.getField(InjectionUtil.GenericType<List<SingleDataModel>>(), AlbumsDataModel::class.java, albumsDataModel, "singles")) {
                            `SingleDataModel$$Parcelable`.write(s as SingleDataModel, parcel, flags, identityCollection)
                        }
                    }
                }
                run {
                    parcel.writeString(InjectionUtil.getField(String::class.java, AlbumsDataModel::class.java, albumsDataModel, "thumbnail") as? String)
                }
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): AlbumsDataModel
        {
            val id = parcel.readInt()
            return if (identityCollection.containsKey(id)) {
                // A reserved but unfilled key belongs to an object still being read; the model
                // exists only once its constructor runs, so a reference to it from inside its own
                // fields cannot be resolved.
                if (identityCollection.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    identityCollection.get(id) as AlbumsDataModel
                }
            } else {
                // Reserving first marks this object as in progress while its nested singles are
                // read.
                val reservation = identityCollection.reserve()
                // These reads follow write's order exactly; reordering either side shifts every
                // later value.
                val modelId = parcel.readString()
                val albumName = parcel.readString()
                val description = parcel.readString()
                val size = parcel.readInt()
                val singles: ArrayList<SingleDataModel>?
                // A negative size marks a null list
                if (size < 0) {
                    singles = null
                } else {
                    singles = ArrayList(size)
                    for (i in 0 until size) {
                        singles.add(`SingleDataModel$$Parcelable`.read(parcel, identityCollection))
                    }
                }
                val thumbnail = parcel.readString()
                val albumsDataModel = AlbumsDataModel(
                    id = modelId!!, album_name = albumName, description = description, singles = singles, thumbnail = thumbnail)
                // Both the reservation and the streamed key now map to the finished model, so
                // later back references to it resolve.
                identityCollection.put(reservation, albumsDataModel)
                identityCollection.put(id, albumsDataModel)
                albumsDataModel
            }
        }
    }
}
