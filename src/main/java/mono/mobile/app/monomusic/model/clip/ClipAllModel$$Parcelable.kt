/*
 * Carries a ClipAllModel across an Android Parcel by writing it as ints plus nested clip records
 * and rebuilding it on the other side. writeToParcel and CREATOR.createFromParcel each start a
 * fresh IdentityCollection. They pass it into the static write and read, which share it with
 * ClipDataModel$$Parcelable, so an instance seen twice is written only once. read must consume
 * values in the exact order write emits them: identity, total, total_all, list size or -1, then
 * each clip.
 */
package mono.mobile.app.monomusic.model.clip

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ClipAllModel$$Parcelable`(private val clipAllModel: ClipAllModel) : Parcelable,
    ParcelWrapper<ClipAllModel> {

    override fun writeToParcel(out: Parcel, flags: Int) {
        write(clipAllModel, out, flags, IdentityCollection())
    }

    /**
     * The parcel holds no file descriptors or other special objects, so the content flags are
     * zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): ClipAllModel {
        return clipAllModel
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`ClipAllModel$$Parcelable`> = object : Parcelable.Creator<`ClipAllModel$$Parcelable`> {

            override fun createFromParcel(parcelable: Parcel): `ClipAllModel$$Parcelable` {
                return `ClipAllModel$$Parcelable`(read(parcelable, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ClipAllModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(clipAllModel: ClipAllModel, out: Parcel, flags: Int, identityMap: IdentityCollection) {
            // A key other than -1 means this instance was already written in this pass. Only its
            // key goes out, and the reader returns the object it has cached. For example, the same
            // model reached twice has its fields written once.
            val key = identityMap.getKey(clipAllModel)
            if (key != -1) {
                out.writeInt(key)
                return
            }
            // The model is registered before its fields, so nested writes that share identityMap
            // treat it as already written.
            val identity = identityMap.put(clipAllModel)
            out.writeInt(identity)

            out.writeInt(InjectionUtil.getField(Integer.TYPE, ClipAllModel::class.java, clipAllModel, "total")!!)
            out.writeInt(InjectionUtil.getField(Integer.TYPE, ClipAllModel::class.java, clipAllModel, "total_all")!!)
            // -1 marks a null list and 0 marks an empty one; read treats any negative size as
            // null.
            if (InjectionUtil.getField(InjectionUtil.GenericType<List<ClipDataModel>>(), ClipAllModel::class.java, clipAllModel, "clipData") == null) {
                out.writeInt(-1)
            } else {
                out.writeInt((InjectionUtil.getField(InjectionUtil.GenericType<List<ClipDataModel>>(), ClipAllModel::class.java, clipAllModel, "clipData") as List<ClipDataModel>).size)
                for (item in InjectionUtil.getField(InjectionUtil.GenericType<List<ClipDataModel>>(), ClipAllModel::class.java, clipAllModel, "clipData") as List<ClipDataModel>) {
                    `ClipDataModel$$Parcelable`.write(item, out, flags, identityMap)
                }
            }
        }

        @JvmStatic
        fun read(parcelable: Parcel, identityMap: IdentityCollection): ClipAllModel {
            val identity = parcelable.readInt()
            if (identityMap.containsKey(identity)) {
                // A reserved identity is one whose object is still being built further up the
                // stack. Reaching it again means a cycle, and no object exists yet to return.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityMap.get(identity)
                }
            }
            // The reservation holds a slot while the nested clips are read, because the
            // constructor can run only once every field is known.
            val reservation = identityMap.reserve()

            val total_In: Int = parcelable.readInt()
            val total_all_In: Int = parcelable.readInt()
            var size_In: Int = parcelable.readInt()
            var clipData_In: MutableList<ClipDataModel>?
            if (size_In < 0) {
                clipData_In = null
            } else {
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
            val clipAllModel = ClipAllModel(total_In, total_all_In, clipData_In!!)
            // Both the reservation and the written identity are bound to the finished object, so
            // later back-references resolve to it.
            identityMap.put(reservation, clipAllModel)
            identityMap.put(identity, clipAllModel)
            return clipAllModel
        }
    }

}
