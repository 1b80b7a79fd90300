/*
 * Parcels a MusicTypeModel and rebuilds it through Parceler's identity-tracked format. Each
 * writeToParcel or createFromParcel call begins its own IdentityCollection and then delegates to
 * write or read in the companion. write puts an identity key first, then the four strings id,
 * name_en, name_th and description, and read consumes the same sequence. An instance already seen
 * in a pass is written and restored as just its key, so shared references come back as one object.
 */
package mono.mobile.app.monomusic.model.music

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// Parceler resolves this wrapper by the "$$Parcelable" suffix at runtime
class `MusicTypeModel$$Parcelable`(private val musicTypeModel: MusicTypeModel) : Parcelable, ParcelWrapper<MusicTypeModel> {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Duplicate tracking is scoped to this single write pass.
        write(musicTypeModel, dest, flags,  IdentityCollection())
    }

    override fun getParcel(): MusicTypeModel {
        return musicTypeModel
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<`MusicTypeModel$$Parcelable`> = object : Parcelable.Creator<`MusicTypeModel$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `MusicTypeModel$$Parcelable` {
                return `MusicTypeModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`MusicTypeModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(musicTypeModel: mono.mobile.app.monomusic.model.music.MusicTypeModel, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // -1 signals that this instance is met for the first time in this pass.
            val parcelableId = identityCollection.getKey(musicTypeModel)
            if (parcelableId != -1) {
                parcel.writeInt(parcelableId)
            } else {
                // The new key goes ahead of the fields so read can register the object under the
                // same number.
                parcel.writeInt(identityCollection.put(musicTypeModel))
                // getField looks each value up by its field name, so these strings must track the
                // property names, and the write order must stay identical to the read order.
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, mono.mobile.app.monomusic.model.music.MusicTypeModel::class.java, musicTypeModel, "id"))
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, mono.mobile.app.monomusic.model.music.MusicTypeModel::class.java, musicTypeModel, "name_en"))
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, mono.mobile.app.monomusic.model.music.MusicTypeModel::class.java, musicTypeModel, "name_th"))
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, mono.mobile.app.monomusic.model.music.MusicTypeModel::class.java, musicTypeModel, "description"))
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): mono.mobile.app.monomusic.model.music.MusicTypeModel {
            // The key written by write either points at an object already rebuilt or starts a new
            // one.
            val parcelableId = parcel.readInt()
            if (identityCollection.containsKey(parcelableId)) {
                // A key that is still reserved belongs to an object whose constructor has not run
                // yet, so it cannot be returned.
                if (identityCollection.isReserved(parcelableId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get(parcelableId) as mono.mobile.app.monomusic.model.music.MusicTypeModel
            } else {
                // Holding the slot while the fields are read lets a nested self-reference hit the
                // reserved check above.
                val musicTypeModel_ = identityCollection.reserve()
                val id = parcel.readString()
                val name_en = parcel.readString()
                val name_th = parcel.readString()
                val description = parcel.readString()
                val musicTypeModel = mono.mobile.app.monomusic.model.music.MusicTypeModel(id, name_en, name_th, description)
                // Both the reserved slot and the stream key now resolve to the finished instance.
                identityCollection.put(musicTypeModel_, musicTypeModel)
                identityCollection.put(parcelableId, musicTypeModel)
                return musicTypeModel
            }
        }
    }
}
