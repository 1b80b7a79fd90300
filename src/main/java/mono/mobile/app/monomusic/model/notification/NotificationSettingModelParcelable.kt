/*
 * Moves NotificationSettingModel to and from a Parcel through a static write and read pair that
 * share an IdentityCollection, so a repeated instance is written once and afterwards referenced by
 * key. writeToParcel and CREATOR start a new collection for each top-level parcel. After the key,
 * the stream holds uid and then the nullable active flag encoded as integers.
 */
package mono.mobile.app.monomusic.model.notification

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `NotificationSettingModel$$Parcelable` : Parcelable, ParcelWrapper<NotificationSettingModel> {
    private var notificationSettingModel: NotificationSettingModel? = null

    constructor(notificationSettingModel: NotificationSettingModel?) {
        this.notificationSettingModel = notificationSettingModel
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        `NotificationSettingModel$$Parcelable`.write(notificationSettingModel, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int = 0

    override fun getParcel(): NotificationSettingModel? = notificationSettingModel

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`NotificationSettingModel$$Parcelable`> = object : Parcelable.Creator<`NotificationSettingModel$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `NotificationSettingModel$$Parcelable` {
                return `NotificationSettingModel$$Parcelable`(`NotificationSettingModel$$Parcelable`.read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`NotificationSettingModel$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic fun write(notificationSettingModel: NotificationSettingModel?, dest: Parcel, flags: Int, collection: IdentityCollection) {
            // -1 means this collection has not yet seen the instance; otherwise only its earlier
            // key is written.
            val id = collection.getKey(notificationSettingModel)
            if (id != -1) {
                dest.writeInt(id)
            } else {
                dest.writeInt(collection.put(notificationSettingModel))
                dest.writeString(InjectionUtil.getField<String>(String::class.java, NotificationSettingModel::class.java, notificationSettingModel, "uid"))
                // The nullable Boolean takes one or two ints: -1 for null, or 1 followed by 1 for
                // true or 0 for false. For example, false writes 1, 0 and null writes only -1.
                if (InjectionUtil.getField<Boolean>(Boolean::class.javaObjectType, NotificationSettingModel::class.java, notificationSettingModel, "active") == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(if (InjectionUtil.getField<Boolean>(Boolean::class.javaObjectType, NotificationSettingModel::class.java, notificationSettingModel, "active")!!) 1 else 0)
                }
            }
        }

        @JvmStatic fun read(source: Parcel, collection: IdentityCollection): NotificationSettingModel? {
            val id = source.readInt()
            // An instance that is already built is returned from the collection; a reserved key
            // means it is still being built, and the read stops with an exception.
            if (collection.containsKey(id)) {
                if (collection.isReserved(id))
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                return collection.get(id) as NotificationSettingModel?
            } else {
                // Reserving before the fields are read holds this object's slot until the
                // constructor has its values.
                val reservation = collection.reserve()
                val uid = source.readString()
                val activeIsNull = source.readInt()
                var active: Boolean? = null
                // Any non-negative marker means a value follows, and that value reads as true only
                // when it equals 1. The -1 marker leaves active null.
                if (activeIsNull >= 0) {
                    active = source.readInt() == 1
                }
                val notificationSettingModel = NotificationSettingModel(uid, active)
                // Registered under both keys so later references to the same key resolve to this
                // instance.
                collection.put(reservation, notificationSettingModel)
                collection.put(id, notificationSettingModel)
                return notificationSettingModel
            }
        }
    }
}
