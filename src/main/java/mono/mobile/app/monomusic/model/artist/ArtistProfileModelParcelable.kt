/*
 * Turns an ArtistProfileModel into an Android Parcel and back. writeToParcel and CREATOR each
 * start a fresh IdentityCollection and hand off to the static write and read, which must handle
 * the fields in exactly the same order. Each object is preceded by an integer identity key. An
 * instance already seen in the same pass is written as that key alone, and read hands back the
 * earlier instance for it. Nested singers go through SingersProfileModel$$Parcelable with the same
 * identity collection.
 */
package mono.mobile.app.monomusic.model.artist

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps one model, and getParcel returns the wrapped instance.
 */
class `ArtistProfileModel$$Parcelable`(private val parcel: ArtistProfileModel) : Parcelable, ParcelWrapper<ArtistProfileModel> { override fun getParcel() = parcel

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // A new collection per call means identity sharing spans only this one write, nested
        // singers included.
        write(parcel, dest, flags, org.parceler.IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ArtistProfileModel$$Parcelable`> = object : Parcelable.Creator<`ArtistProfileModel$$Parcelable`> {

            override fun createFromParcel(parcel: android.os.Parcel): `ArtistProfileModel$$Parcelable` {
                // Reading likewise starts with an empty collection, matching the fresh one used
                // when writing.
                return `ArtistProfileModel$$Parcelable`(read(parcel, org.parceler.IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ArtistProfileModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(model: ArtistProfileModel, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey yields -1 when this instance has not yet been written with this collection.
            var hashCode: Int = identityMap.getKey(model)
            if (hashCode != -1) {
                // Already written once: only its identity key goes into the parcel
                parcel.writeInt(hashCode)
            } else {
                // The model is registered before its fields are written, so any later occurrence
                // of the same instance, even among the singers, is written as just the key.
                hashCode = identityMap.put(model)
                parcel.writeInt(hashCode)
                // Fields are fetched by name through InjectionUtil, and the order of these writes
                // is the wire format that read must follow. writeString also accepts the nullable
                // strings.
                parcel.writeString(InjectionUtil.getField(String::class.java, ArtistProfileModel::class.java, model, "id"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ArtistProfileModel::class.java, model, "artist_name"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ArtistProfileModel::class.java, model, "artist_name_en"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ArtistProfileModel::class.java, model, "artist_type"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ArtistProfileModel::class.java, model, "image"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ArtistProfileModel::class.java, model, "thumbnail"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ArtistProfileModel::class.java, model, "description"))
                // The list is written as its size followed by each element, with -1 marking null.
                // For example, two singers give 2 followed by two singer records.
                if (InjectionUtil.getField(InjectionUtil.GenericType<List<SingersProfileModel>>(), ArtistProfileModel::class.java, model, "singers") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(InjectionUtil.getField(InjectionUtil.GenericType<List<SingersProfileModel>>(), ArtistProfileModel::class.java, model, "singers").size)
                    for (singers in InjectionUtil.getField(InjectionUtil.GenericType<List<SingersProfileModel>>(), ArtistProfileModel::class.java, model, "singers")) {
                        `SingersProfileModel$$Parcelable`.write(singers, parcel, flags, identityMap)
                    }
                }
                // Nullable Booleans take a presence int: -1 for null, or 1 followed by 1 for true
                // or 0 for false. So true writes 1,1 and null writes only -1.
                if (InjectionUtil.getField(Boolean::class.javaObjectType, ArtistProfileModel::class.java, model, "is_favorite") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (InjectionUtil.getField(Boolean::class.javaObjectType, ArtistProfileModel::class.java, model, "is_favorite")) 1 else 0)
                }
                if (InjectionUtil.getField(Boolean::class.javaObjectType, ArtistProfileModel::class.java, model, "display_status") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (InjectionUtil.getField(Boolean::class.javaObjectType, ArtistProfileModel::class.java, model, "display_status")) 1 else 0)
                }
            }
        }


        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): ArtistProfileModel {
            val identity = parcel.readInt()
            return if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    // A reserved identity belongs to an object still being built, so a nested
                    // reference to it cannot be resolved through the constructor.
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    identityMap.get(identity) as ArtistProfileModel
                }
            } else {
                // The slot is reserved before the fields are read, so a reference back to this
                // object met while reading its singers hits the reserved check above instead of
                // being read as a new object.
                val reserve = identityMap.reserve()
                // id is non-nullable in the model, so a null string in the parcel makes !! throw.
                val id = parcel.readString()!!
                val artist_name = parcel.readString()
                val artist_name_en = parcel.readString()
                val artist_type = parcel.readString()
                val image = parcel.readString()
                val thumbnail = parcel.readString()
                val description = parcel.readString()
                val singers: ArrayList<SingersProfileModel>?
                // A negative size marks a null list
                val size = parcel.readInt()
                // Elements are read one at a time with the shared collection, so singers written
                // earlier as bare keys resolve to the same instances.
                if (size < 0) {
                    singers = null
                } else {
                    singers = ArrayList(size)
                    var i = 0
                    while (i < size) {
                        singers.add(`SingersProfileModel$$Parcelable`.read(parcel, identityMap))
                        i++
                    }
                }
                // Each nullable Boolean first reads its presence int and only then, when that is
                // not negative, a second int for the value. Dropping that second read would shift
                // every later field.
                val is_favorite: Boolean?
                is_favorite = if (parcel.readInt() < 0) null else parcel.readInt() == 1
                val display_status: Boolean?
                display_status = if (parcel.readInt() < 0) null else parcel.readInt() == 1
                // The object is built only after every field is read, because the constructor
                // takes them all.
                val artistProfileModel: ArtistProfileModel = ArtistProfileModel(id, artist_name, artist_name_en, artist_type, image, thumbnail, description, singers, is_favorite, display_status)
                // The reserved slot and the identity read from the parcel both map to the finished
                // object, so later keys pointing at it return this instance.
                identityMap.put(reserve, artistProfileModel)
                identityMap.put(identity, artistProfileModel)
                artistProfileModel
            }
        }

    }
}
