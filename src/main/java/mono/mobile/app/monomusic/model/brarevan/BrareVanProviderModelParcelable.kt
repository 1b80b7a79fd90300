/*
 * Writes a BrareVanProviderModel into an Android Parcel and rebuilds it from one, so the model can
 * travel as a Parcelable. The wrapper holds one instance. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and hand off to the companion's write and read, which share that
 * identity table for one pass. write emits an identity key and then the fields in a fixed order,
 * and read must consume them in exactly that order. A repeated instance is written as its key
 * alone, so read returns the object it already built instead of a copy.
 */
package mono.mobile.app.monomusic.model.brarevan

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// Parceler resolves this wrapper by the "$$Parcelable" suffix at runtime
class `BrareVanProviderModel$$Parcelable`(private val brareVanProviderModel: BrareVanProviderModel) : Parcelable, ParcelWrapper<BrareVanProviderModel> {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A new IdentityCollection per call means duplicate detection only spans this one write.
        write(brareVanProviderModel, dest, flags,  IdentityCollection())
    }

    override fun getParcel(): BrareVanProviderModel {
        return brareVanProviderModel
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<`BrareVanProviderModel$$Parcelable`> = object : Parcelable.Creator<`BrareVanProviderModel$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `BrareVanProviderModel$$Parcelable` {
                // Reading uses its own IdentityCollection, mirroring writeToParcel.
                return `BrareVanProviderModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`BrareVanProviderModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(brareVanProviderModel: mono.mobile.app.monomusic.model.brarevan.BrareVanProviderModel, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // getKey gives -1 for an instance not yet written in this pass; any other value is the
            // key it got earlier.
            val parcelableId = identityCollection.getKey(brareVanProviderModel)
            if (parcelableId != -1) {
                // Only the key is written, so the reader must resolve it from objects it has
                // already built.
                parcel.writeInt(parcelableId)
            } else {
                // put registers the instance and returns a new key, which is written first so read
                // can register the rebuilt object under the same number.
                parcel.writeInt(identityCollection.put(brareVanProviderModel))
                // Each field is fetched by a name string, so renaming a property without changing
                // its string breaks parceling; the order mono_id, name, profile_pic, numeric_id,
                // point must match read.
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, mono.mobile.app.monomusic.model.brarevan.BrareVanProviderModel::class.java, brareVanProviderModel, "mono_id"))
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, mono.mobile.app.monomusic.model.brarevan.BrareVanProviderModel::class.java, brareVanProviderModel, "name"))
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, mono.mobile.app.monomusic.model.brarevan.BrareVanProviderModel::class.java, brareVanProviderModel, "profile_pic"))
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, mono.mobile.app.monomusic.model.brarevan.BrareVanProviderModel::class.java, brareVanProviderModel, "numeric_id"))
                // The boxed Int type lets a null point be detected here and restored on read.
                val point = InjectionUtil.getField<Int>(Int::class.javaObjectType, mono.mobile.app.monomusic.model.brarevan.BrareVanProviderModel::class.java, brareVanProviderModel, "point")
                // Null is encoded as a lone -1 flag and a value as flag 1 followed by the value,
                // so point 7 writes 1 then 7.
                if (point == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(point)
                }
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): mono.mobile.app.monomusic.model.brarevan.BrareVanProviderModel {
            // The leading int is the identity key that write put first.
            val parcelableId = parcel.readInt()
            if (identityCollection.containsKey(parcelableId)) {
                // A reserved key belongs to an object whose constructor has not run yet, so there
                // is nothing to return and reading stops.
                if (identityCollection.isReserved(parcelableId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get(parcelableId) as mono.mobile.app.monomusic.model.brarevan.BrareVanProviderModel
            } else {
                // Reserve a slot before reading the fields so that a nested reference to this
                // object, still in progress, is caught as a loop.
                val brareVanProviderModel_ = identityCollection.reserve()
                val mono_id = parcel.readString()
                val name = parcel.readString()
                val profile_pic = parcel.readString()
                val numeric_id = parcel.readString()
                // A negative flag yields null without consuming another int; otherwise the next
                // int is the value, so the ints 1, 7 give 7.
                val point : Int? = if (parcel.readInt() < 0) {
                    null
                } else {
                    parcel.readInt()
                }
                val brareVanProviderModel = mono.mobile.app.monomusic.model.brarevan.BrareVanProviderModel(mono_id, name, profile_pic, numeric_id, point)
                // Fill the reserved slot and also map the key from the stream, so later
                // occurrences of that key return this same instance.
                identityCollection.put(brareVanProviderModel_, brareVanProviderModel)
                identityCollection.put(parcelableId, brareVanProviderModel)
                return brareVanProviderModel
            }
        }
    }
}
