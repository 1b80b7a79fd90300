/*
 * Wraps an AppVersionModel for transport in an Android Parcel using Parceler's identity tracking.
 * writeToParcel and CREATOR each open a fresh IdentityCollection and hand off to the static write
 * and read. Those two share one layout: an int identity key, then versions, state and store as
 * strings, any of which may be null.
 */
package mono.mobile.app.monomusic.model.version

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * This AUTO-GENERATED file ends with {@code Parcelable} so that you can tell it
 * is related to a class that is annotated with the {@link org.parceler.Parcel} annotation.
 */
class `AppVersionModel$$Parcelable` : Parcelable, ParcelWrapper<AppVersionModel> {

    /**
     * The wrapped instance: getParcel returns this same reference, and writeToParcel serializes
     * it.
     */
    private val model: AppVersionModel

    constructor(model: AppVersionModel) {
        this.model = model
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(model, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): AppVersionModel {
        return model
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a true static field, which Android requires to recreate the
         * wrapper from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<`AppVersionModel$$Parcelable`> = object : Parcelable.Creator<`AppVersionModel$$Parcelable`> {

            public override fun createFromParcel(parcel: Parcel): `AppVersionModel$$Parcelable` {
                return `AppVersionModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            public override fun newArray(size: Int): Array<`AppVersionModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(`object`: AppVersionModel, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            // A key other than -1 means the object was already written in this pass, so it is
            // emitted as that key alone.
            val hashCode = identity.getKey(`object`)
            if (hashCode != -1) {
                parcel.writeInt(hashCode)
            } else {
                // First occurrence: the new key is written, then the three fields, read
                // reflectively by name, in the exact order read expects.
                val id = identity.put(`object`)
                parcel.writeInt(id)
                parcel.writeString(InjectionUtil.getField(String::class.java, AppVersionModel::class.java, `object`, "versions"))
                parcel.writeString(InjectionUtil.getField(String::class.java, AppVersionModel::class.java, `object`, "state"))
                parcel.writeString(InjectionUtil.getField(String::class.java, AppVersionModel::class.java, `object`, "store"))
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): AppVersionModel {
            val id = parcel.readInt()
            val key = identity.containsKey(id)
            // An existing key is either a completed instance to reuse or a slot reserved but not
            // yet filled, which is treated as a loop.
            if (key) {
                val isReserved = identity.isReserved(id)
                if (isReserved) {
                    throw ParcelerRuntimeException("An instance loop was " + "detected whild building Parcelable and deseralization cannot " + "continue.  This error is most likely due to using @ParcelConstructor or " + "@ParcelFactory.")
                } else {
                    return identity.get<Any>(id) as AppVersionModel
                }
            } else {
                // A slot is reserved before building; afterwards both it and the parcel's id point
                // at the model.
                val realId = identity.reserve()
                // The reads are typed String? so nulls written by write survive the round trip.
                val versions: String? = parcel.readString()
                val state: String? = parcel.readString()
                val store: String? = parcel.readString()
                val model = AppVersionModel(versions, state, store)
                identity.put(realId, model)
                identity.put(id, model)
                return model
            }
        }
    }

}
