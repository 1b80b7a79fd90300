/*
 * Lets a MusicUrlModel be passed as a Parcelable. The wrapper's writeToParcel and CREATOR each
 * open a fresh IdentityCollection and defer to the companion's write and read. The stream is an
 * identity key followed, the first time an instance is met, by hd and then medium. read expects
 * that exact layout and hands back the cached object when a key repeats.
 */
package mono.mobile.app.monomusic.model.music

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// Parceler resolves this wrapper by the "$$Parcelable" suffix at runtime
class `MusicUrlModel$$Parcelable`(private val musicUrlModel: MusicUrlModel) : Parcelable, ParcelWrapper<MusicUrlModel> {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // One IdentityCollection per write, so repeats are only recognized inside this call.
        write(musicUrlModel, dest, flags,  IdentityCollection())
    }

    override fun getParcel(): MusicUrlModel {
        return musicUrlModel
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<`MusicUrlModel$$Parcelable`> = object : Parcelable.Creator<`MusicUrlModel$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `MusicUrlModel$$Parcelable` {
                return `MusicUrlModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`MusicUrlModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(musicUrlModel: mono.mobile.app.monomusic.model.music.MusicUrlModel, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // Any key other than -1 means this instance was already written earlier in the pass.
            val parcelableId = identityCollection.getKey(musicUrlModel)
            if (parcelableId != -1) {
                // This is a back-reference: only the key is written, with no fields.
                parcel.writeInt(parcelableId)
            } else {
                // Registers the instance and writes its fresh key before the fields.
                parcel.writeInt(identityCollection.put(musicUrlModel))
                // hd is written before medium and both are looked up by field name; read takes
                // them in the same order, and a null string comes back as null.
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, mono.mobile.app.monomusic.model.music.MusicUrlModel::class.java, musicUrlModel, "hd"))
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, mono.mobile.app.monomusic.model.music.MusicUrlModel::class.java, musicUrlModel, "medium"))
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): mono.mobile.app.monomusic.model.music.MusicUrlModel {
            val parcelableId = parcel.readInt()
            // A known key either resolves to an instance already built or, if still reserved,
            // aborts as a loop.
            if (identityCollection.containsKey(parcelableId)) {
                if (identityCollection.isReserved(parcelableId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get(parcelableId) as mono.mobile.app.monomusic.model.music.MusicUrlModel
            } else {
                // Reserve first so that a reference to this object during field reading counts as
                // a loop.
                val musicUrlModel_ = identityCollection.reserve()
                val hd = parcel.readString()
                val medium = parcel.readString()
                val musicUrlModel = mono.mobile.app.monomusic.model.music.MusicUrlModel(hd, medium)
                // Map both the reserved slot and the incoming key to the result so that later
                // repeats reuse it.
                identityCollection.put(musicUrlModel_, musicUrlModel)
                identityCollection.put(parcelableId, musicUrlModel)
                return musicUrlModel
            }
        }
    }
}
