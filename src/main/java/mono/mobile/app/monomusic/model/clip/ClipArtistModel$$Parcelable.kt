/*
 * Moves a ClipArtistModel through an Android Parcel. It mirrors the all-clips wrapper field for
 * field: two ints, then a counted list of clip records. Both entry points create one
 * IdentityCollection per pass. The static write and read pass it down to
 * ClipDataModel$$Parcelable, so objects that are shared or repeated resolve to a single instance.
 * Any change to the write order must be matched in read, or every later value is misread.
 */
package mono.mobile.app.monomusic.model.clip

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ClipArtistModel$$Parcelable`(private val clipArtistModel: ClipArtistModel) : Parcelable,
    ParcelWrapper<ClipArtistModel> {

    override fun writeToParcel(out: Parcel, flags: Int) {
        write(clipArtistModel, out, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): ClipArtistModel {
        return clipArtistModel
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`ClipArtistModel$$Parcelable`> = object : Parcelable.Creator<`ClipArtistModel$$Parcelable`> {

            override fun createFromParcel(parcelable: Parcel): `ClipArtistModel$$Parcelable` {
                return `ClipArtistModel$$Parcelable`(read(parcelable, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ClipArtistModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(clipArtistModel: ClipArtistModel, out: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey gives -1 for an instance not yet seen. Any other key is written alone as a
            // back-reference, and the fields are skipped.
            val key = identityMap.getKey(clipArtistModel)
            if (key != -1) {
                out.writeInt(key)
                return
            }
            // put assigns the identity before the children are written, so a clip that leads back
            // to this model emits only the key.
            val identity = identityMap.put(clipArtistModel)
            out.writeInt(identity)

            out.writeInt(InjectionUtil.getField(Integer.TYPE, ClipArtistModel::class.java, clipArtistModel, "total")!!)
            out.writeInt(InjectionUtil.getField(Integer.TYPE, ClipArtistModel::class.java, clipArtistModel, "total_all")!!)
            // The size slot doubles as a null flag: -1 for no list, otherwise the count followed
            // by that many clip records.
            if (InjectionUtil.getField(InjectionUtil.GenericType<List<ClipDataModel>>(), ClipArtistModel::class.java, clipArtistModel, "clipData") == null) {
                out.writeInt(-1)
            } else {
                out.writeInt((InjectionUtil.getField(InjectionUtil.GenericType<List<ClipDataModel>>(), ClipArtistModel::class.java, clipArtistModel, "clipData") as List<ClipDataModel>).size)
                for (item in InjectionUtil.getField(InjectionUtil.GenericType<List<ClipDataModel>>(), ClipArtistModel::class.java, clipArtistModel, "clipData") as List<ClipDataModel>) {
                    `ClipDataModel$$Parcelable`.write(item, out, flags, identityMap)
                }
            }
        }

        @JvmStatic
        fun read(parcelable: Parcel, identityMap: IdentityCollection): ClipArtistModel {
            // This int is either a new identity or the key of a model already rebuilt from this
            // parcel.
            val identity = parcelable.readInt()
            if (identityMap.containsKey(identity)) {
                // The identity is reserved but not yet filled, so the model is still under
                // construction. Returning it is impossible, and the read throws instead.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityMap.get(identity)
                }
            }
            // The slot is reserved before nested reads, because the constructor needs the whole
            // clip list first.
            val reservation = identityMap.reserve()

            val total_In: Int = parcelable.readInt()
            val total_all_In: Int = parcelable.readInt()
            var size_In: Int = parcelable.readInt()
            var clipData_In: MutableList<ClipDataModel>?
            if (size_In < 0) {
                clipData_In = null
            } else {
                // The list is sized to the count that was read, and exactly that many clips follow
                // in the parcel.
                clipData_In = kotlin.collections.ArrayList(size_In)
                var i = 0
                while (i < size_In) {
                    clipData_In.add(
                        `ClipDataModel$$Parcelable`.read(
                            parcelable,
                            identityMap
                        )
                    )
                    i += 1
                }
            }
            val clipArtistModel = ClipArtistModel(total_In, total_all_In, clipData_In!!)
            // Filling both keys lets later references to either the reservation or the identity
            // return this instance.
            identityMap.put(reservation, clipArtistModel)
            identityMap.put(identity, clipArtistModel)
            return clipArtistModel
        }
    }

}
