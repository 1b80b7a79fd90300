/*
 * Wraps a ResponseSinglePlayModel so it can travel through an Android Parcel using Parceler's
 * identity tracking. writeToParcel and CREATOR each start a fresh IdentityCollection and delegate
 * to the static write and read. Those two must agree on the layout: an int identity key, then id,
 * then status.
 */
package mono.mobile.app.monomusic.model.trackingplay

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
class `ResponseSinglePlayModel$$Parcelable` : Parcelable, ParcelWrapper<ResponseSinglePlayModel> {

    /**
     * The wrapped instance: getParcel returns this same reference, and writeToParcel serializes
     * it.
     */
    private val model: ResponseSinglePlayModel

    constructor(model: ResponseSinglePlayModel) {
        this.model = model
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(model, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): ResponseSinglePlayModel {
        return model
    }

    companion object {

        /**
         * JvmField makes CREATOR a real static field, which Android looks up to rebuild the
         * wrapper from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<`ResponseSinglePlayModel$$Parcelable`> = object : Parcelable.Creator<`ResponseSinglePlayModel$$Parcelable`> {

            public override fun createFromParcel(parcel: Parcel): `ResponseSinglePlayModel$$Parcelable` {
                return `ResponseSinglePlayModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            public override fun newArray(size: Int): Array<`ResponseSinglePlayModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(`object`: ResponseSinglePlayModel, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            // A key other than -1 means this object was already written through the same
            // collection, so only that key is emitted.
            val hashCode = identity.getKey(`object`)
            if (hashCode != -1) {
                parcel.writeInt(hashCode)
            } else {
                // On first visit the object is registered, its new key written, then id and status
                // fetched reflectively by field name in the order read consumes them.
                val id = identity.put(`object`)
                parcel.writeInt(id)
                parcel.writeString(InjectionUtil.getField(String::class.java, ResponseSinglePlayModel::class.java, `object`, "id"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ResponseSinglePlayModel::class.java, `object`, "status"))
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): ResponseSinglePlayModel {
            val id = parcel.readInt()
            // A known key either maps to a finished instance, returned as is, or to a reserved
            // slot still being built, which is reported as a loop.
            val key = identity.containsKey(id)
            if (key) {
                val isReserved = identity.isReserved(id)
                if (isReserved) {
                    throw ParcelerRuntimeException("An instance loop was " + "detected whild building Parcelable and deseralization cannot " + "continue.  This error is most likely due to using @ParcelConstructor or " + "@ParcelFactory.")
                } else {
                    return identity.get<Any>(id) as ResponseSinglePlayModel
                }
            } else {
                // A slot is reserved before construction; afterwards the model is bound to both
                // that slot and the parcel's id, so repeats of the id resolve to this instance.
                val realId = identity.reserve()
                val modelId = parcel.readString()
                val status = parcel.readString()
                val model = ResponseSinglePlayModel(modelId, status)
                identity.put(realId, model)
                identity.put(id, model)
                return model
            }
        }
    }

}
