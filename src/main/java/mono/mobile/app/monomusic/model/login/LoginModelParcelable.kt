/*
 * Carries a LoginModel through an Android Parcel with the same id-then-fields layout as the clip
 * wrappers, where token is the only field. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and call the companion's write and read. Unlike the clip wrappers, read
 * returns a non-null LoginModel.
 */
package mono.mobile.app.monomusic.model.login

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Parcelable wrapper used to serialize [LoginModel].
 **/
class `LoginModel$$Parcelable` : Parcelable, ParcelWrapper<LoginModel> {

    private val loginModel: LoginModel?

    constructor(loginModel: LoginModel?) {
        this.loginModel = loginModel
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        write(loginModel, parcel, i, IdentityCollection())
    }

    /**
     * Simple getter for `loginModel` field.
     *
     * @return instance of LoginModel
     */
    override fun getParcel(): LoginModel? {
        return loginModel
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`LoginModel$$Parcelable`> = object : Parcelable.Creator<`LoginModel$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `LoginModel$$Parcelable` {
                return `LoginModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`LoginModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(loginModel: LoginModel?,
                                  parcel: Parcel, flags: Int, identity: IdentityCollection) {
            val id = identity.getKey(loginModel)
            // A repeat of an instance already recorded writes only its id. A new instance gets an
            // id from put, followed by the token string.
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                val loginModelId = identity.put(loginModel)
                parcel.writeInt(loginModelId)
                parcel.writeString(InjectionUtil.getField(String::class.java,
                        LoginModel::class.java, loginModel, "token"))
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): LoginModel {
            val id = parcel.readInt()
            if (identity.containsKey(id)) {
                // A reserved id has no finished object yet, so it is reported as an instance loop
                // instead of being returned.
                if (identity.isReserved(id))
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                return identity.get(id) as LoginModel
            }
            val reservation = identity.reserve()
            // The constructor takes a non-null token, so a null string read from the parcel throws
            // NullPointerException here.
            val token: String = parcel.readString()!!
            val loginModel = LoginModel(token)
            // The object replaces the reservation and is stored under the written id, so later
            // repeats of that id resolve to it.
            identity.put(reservation, loginModel)
            identity.put(id, loginModel)
            return loginModel
        }
    }
}
