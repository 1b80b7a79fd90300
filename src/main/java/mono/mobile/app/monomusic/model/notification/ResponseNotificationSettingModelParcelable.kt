/*
 * Moves a ResponseNotificationSettingModel through an Android Parcel. The wrapper's writeToParcel
 * and CREATOR each start a fresh IdentityCollection and hand off to the companion's write and
 * read. Those two must handle the fields in the same order: uid, active, status. The
 * IdentityCollection lets an instance met twice in one parcel be written once and read back as the
 * same object.
 */
package mono.mobile.app.monomusic.model.notification

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ResponseNotificationSettingModel$$Parcelable`(private val model: ResponseNotificationSettingModel?) : Parcelable, ParcelWrapper<ResponseNotificationSettingModel> {

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // A new IdentityCollection per call means instance sharing is tracked only within this
        // single write.
        write(model, parcel, i, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): ResponseNotificationSettingModel? {
        return model
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ResponseNotificationSettingModel$$Parcelable`> = object : Parcelable.Creator<`ResponseNotificationSettingModel$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `ResponseNotificationSettingModel$$Parcelable` {
                return `ResponseNotificationSettingModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ResponseNotificationSettingModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(`object`: ResponseNotificationSettingModel?, parcel: Parcel, i: Int, identity: IdentityCollection) {
            val identityKey = identity.getKey(`object`)
            if (identityKey != -1) {
                // This instance was already written in this parcel, so only its key goes out, and
                // read returns the cached object for that key.
                parcel.writeInt(identityKey)
            } else {
                val key = identity.put(`object`)
                // The key comes before the fields so read can look it up before consuming anything
                // else.
                parcel.writeInt(key)
                // InjectionUtil reads each field by its name string, so renaming a property of the
                // model must be matched here and in the other getField calls.
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, ResponseNotificationSettingModel::class.java, `object`, "uid"))
                // A nullable Boolean takes one or two ints: -1 for null, or 1 followed by 1 for
                // true or 0 for false, so active=false writes 1, 0.
                if (InjectionUtil.getField<Boolean>(Boolean::class.javaObjectType, ResponseNotificationSettingModel::class.java, `object`, "active") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (InjectionUtil.getField<Boolean>(Boolean::class.javaObjectType, ResponseNotificationSettingModel::class.java, `object`, "active")!!) 1 else 0)
                }
                parcel.writeString(InjectionUtil.getField<String>(String::class.java, ResponseNotificationSettingModel::class.java, `object`, "status"))
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): ResponseNotificationSettingModel? {
            val arrIdentity = parcel.readInt()
            if (identity.containsKey(arrIdentity)) {
                if (identity.isReserved(arrIdentity)) {
                    // A reserved key means this object's constructor arguments are still being
                    // read, so a reference back to it cannot be satisfied.
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identity.get(arrIdentity) as ResponseNotificationSettingModel?
            }

            // Reserve a slot so that instance loops are detected while the constructor arguments are read
            val key = identity.reserve()
            val uid = parcel.readString()
            var active: Boolean? = null
            // This mirrors write: a non-negative marker is followed by the value int, and only 1
            // means true.
            if (parcel.readInt() >= 0) {
                active = parcel.readInt() == 1
            }
            val status = parcel.readString()
            // The constructor can run only after every argument has been read, so the instance
            // cannot be registered earlier.
            val `object` = ResponseNotificationSettingModel(uid, active, status)
            // Storing the object under both the reserved key and the writer's key lets later
            // references to that key in the same parcel resolve to this instance.
            identity.put(key, `object`)
            identity.put(arrIdentity, `object`)
            return `object`
        }
    }

}
