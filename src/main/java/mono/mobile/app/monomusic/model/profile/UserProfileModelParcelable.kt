/*
 * Moves a UserProfileModel through an Android Parcel and exposes static write and read routines
 * that callers can reuse for nested values. Both routines share an IdentityCollection, which gives
 * each instance an int key. An instance's fields follow only on its first appearance, and read
 * must consume the key, six strings and the nested member in exactly the order write emits them. A
 * fresh collection is made per top-level writeToParcel or createFromParcel, so sharing only
 * happens within one parcel.
 */
package mono.mobile.app.monomusic.model.profile

import android.os.Parcel
import android.os.Parcelable
import mono.mobile.app.monomusic.model.brarevan.BrareVanProviderModel
import mono.mobile.app.monomusic.model.brarevan.`BrareVanProviderModel$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `UserProfileModel$$Parcelable`(private var userProfileModel: UserProfileModel?) : Parcelable, ParcelWrapper<UserProfileModel> {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(userProfileModel, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): UserProfileModel? {
        return userProfileModel
    }

    override fun describeContents(): Int {
        // Zero means the written data carries no file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`UserProfileModel$$Parcelable`> = object : Parcelable.Creator<`UserProfileModel$$Parcelable`> {
            public override fun createFromParcel(`in`: Parcel): `UserProfileModel$$Parcelable` {
                return `UserProfileModel$$Parcelable`(read(`in`, IdentityCollection()))
            }

            public override fun newArray(size: Int): Array<`UserProfileModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(userProfileModel: UserProfileModel?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // A value other than -1 means this instance was already written with this collection,
            // so only its key goes out: if it first got key 0, a repeat writes just 0.
            val reverseKey: Int = identityCollection.getKey(userProfileModel)
            if (reverseKey != -1) {
                parcel.writeInt(reverseKey)
            } else {
                val key = identityCollection.put(userProfileModel)
                parcel.writeInt(key)
                // getField reads each property by its name string through reflection, so renaming
                // a constructor property without changing these strings breaks writing.
                parcel.writeString(InjectionUtil.getField(String::class.java!!, UserProfileModel::class.java!!, userProfileModel, "name"))
                parcel.writeString(InjectionUtil.getField(String::class.java!!, UserProfileModel::class.java!!, userProfileModel, "profile_pic"))
                parcel.writeString(InjectionUtil.getField(String::class.java!!, UserProfileModel::class.java!!, userProfileModel, "gender"))
                parcel.writeString(InjectionUtil.getField(String::class.java!!, UserProfileModel::class.java!!, userProfileModel, "birthday"))
                parcel.writeString(InjectionUtil.getField(String::class.java!!, UserProfileModel::class.java!!, userProfileModel, "email"))
                parcel.writeString(InjectionUtil.getField(String::class.java!!, UserProfileModel::class.java!!, userProfileModel, "telno"))
                // The nested member goes through its own wrapper with the same collection, so one
                // object shared by several profiles is written in full once.
                `BrareVanProviderModel$$Parcelable`.write(InjectionUtil.getField(BrareVanProviderModel::class.java!!, UserProfileModel::class.java!!, userProfileModel, "mono_member"),parcel,flags,identityCollection)
            }

        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): UserProfileModel {
            val key = parcel.readInt()
            if (identityCollection.containsKey(key)) {
                // A reserved key means this instance is still being built further up the call
                // stack, and the constructor needs every value first, so reading stops here.
                if (identityCollection.isReserved(key)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get(key) as UserProfileModel
            } else {
                // A slot is reserved before nested values are read, so a nested reference back to
                // this instance is caught as a loop.
                val reservedKey = identityCollection.reserve()
                val UserProfileModel_1: UserProfileModel
                val name: String?
                name = parcel.readString()
                val profile_pic: String?
                profile_pic = parcel.readString()
                val gender: String?
                gender = parcel.readString()
                val birthday: String?
                birthday = parcel.readString()
                val email: String?
                email = parcel.readString()
                val telno: String?
                telno = parcel.readString()
                val mono_member:BrareVanProviderModel?
                mono_member = `BrareVanProviderModel$$Parcelable`.read(parcel,identityCollection)
                UserProfileModel_1 = UserProfileModel(name, profile_pic, gender, birthday,email,telno, mono_member)
                // Filling the reserved slot and the written key lets later repeats of this key
                // return this same object.
                identityCollection.put(reservedKey, UserProfileModel_1)
                identityCollection.put(key, UserProfileModel_1)
                return UserProfileModel_1
            }
        }
    }
}
