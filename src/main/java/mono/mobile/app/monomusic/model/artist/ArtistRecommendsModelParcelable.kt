/*
 * Writes an ArtistRecommendsModel into an Android Parcel and rebuilds it with the same scheme as
 * the profile model: a leading identity key, then the fields in a fixed order that write and read
 * must share. The wrapper's writeToParcel and CREATOR each open a fresh IdentityCollection and
 * call the static write and read. The model has no nested objects, so the identity key mainly lets
 * a repeated instance in one pass be written once and then referred to by key.
 */
package mono.mobile.app.monomusic.model.artist

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds one model and returns it from getParcel.
 */
class `ArtistRecommendsModel$$Parcelable`(private val parcel: ArtistRecommendsModel) : Parcelable, ParcelWrapper<ArtistRecommendsModel> { override fun getParcel() = parcel

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        write(parcel, dest, flags, org.parceler.IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ArtistRecommendsModel$$Parcelable`> = object : Parcelable.Creator<`ArtistRecommendsModel$$Parcelable`> {

            override fun createFromParcel(parcel: android.os.Parcel): `ArtistRecommendsModel$$Parcelable` {
                return `ArtistRecommendsModel$$Parcelable`(read(parcel, org.parceler.IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ArtistRecommendsModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(model: ArtistRecommendsModel, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // A value of -1 from getKey means this instance has not yet been written with this
            // collection.
            var hashCode: Int = identityMap.getKey(model)
            if (hashCode != -1) {
                // Already written once: only its identity key goes into the parcel
                parcel.writeInt(hashCode)
            } else {
                // The new key precedes the field data so that read can register the object under
                // it.
                hashCode = identityMap.put(model)
                parcel.writeInt(hashCode)
                // The order here is the wire format: six strings, any of which except id may be
                // null, then highlight.
                parcel.writeString(InjectionUtil.getField(String::class.java, ArtistRecommendsModel::class.java, model, "id"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ArtistRecommendsModel::class.java, model, "artist_name"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ArtistRecommendsModel::class.java, model, "artist_name_en"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ArtistRecommendsModel::class.java, model, "artist_type"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ArtistRecommendsModel::class.java, model, "image"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ArtistRecommendsModel::class.java, model, "thumbnail"))
                // highlight is a non-null Boolean, so it takes a single int with no presence flag:
                // true writes 1 and false writes 0.
                parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, ArtistRecommendsModel::class.java, model, "highlight")) 1 else 0)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): ArtistRecommendsModel {
            val identity = parcel.readInt()
            return if (identityMap.containsKey(identity)) {
                // A reserved key belongs to an object still under construction, and reaching it
                // again cannot be resolved.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    identityMap.get(identity) as ArtistRecommendsModel
                }
            } else {
                // Reserving marks the object as in progress until all its fields are read.
                val reserve = identityMap.reserve()
                // id must be present, since a null string here makes !! throw.
                val id = parcel.readString()!!
                val artist_name = parcel.readString()
                val artist_name_en = parcel.readString()
                val artist_type = parcel.readString()
                val image = parcel.readString()
                val thumbnail = parcel.readString()
                // Any stored value other than 1 reads back as false.
                val highlight = parcel.readInt() == 1
                val artistRecommendsModel: ArtistRecommendsModel = ArtistRecommendsModel(id, artist_name, artist_name_en, artist_type, image, thumbnail, highlight)
                // The finished object fills the reservation and is also stored under the parcel's
                // key, so repeats of that key return it.
                identityMap.put(reserve, artistRecommendsModel)
                identityMap.put(identity, artistRecommendsModel)
                artistRecommendsModel
            }
        }

    }
}
