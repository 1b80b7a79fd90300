/*
 * Moves NotificationTypeModel to and from a Parcel as three strings behind an integer identity
 * key. The NotificationDataModel wrapper also calls the static write and read with its own
 * IdentityCollection. Because of that, a type shared by several notifications in one parcel is
 * written once and rebuilt as a single instance. read takes id, prefix and title in the same order
 * write emits them.
 */
package mono.mobile.app.monomusic.model.notification

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `NotificationTypeModel$$Parcelable` : Parcelable, ParcelWrapper<NotificationTypeModel> {
    private var notificationTypeModel: NotificationTypeModel? = null

    constructor(notificationTypeModel: NotificationTypeModel?) {
        this.notificationTypeModel = notificationTypeModel
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each top-level write starts a new collection, so keys never refer to objects from
        // another parcel.
        `NotificationTypeModel$$Parcelable`.write(notificationTypeModel, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int = 0

    override fun getParcel(): NotificationTypeModel? = notificationTypeModel

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`NotificationTypeModel$$Parcelable`> = object : Parcelable.Creator<`NotificationTypeModel$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `NotificationTypeModel$$Parcelable` {
                return `NotificationTypeModel$$Parcelable`(`NotificationTypeModel$$Parcelable`.read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`NotificationTypeModel$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic fun write(notificationTypeModel: NotificationTypeModel?, dest: Parcel, flags: Int, collection: IdentityCollection) {
            val id = collection.getKey(notificationTypeModel)
            // A key other than -1 means this collection already wrote the instance, so only the
            // key goes out.
            if (id != -1) {
                dest.writeInt(id)
            } else {
                // Fields are fetched by property name through InjectionUtil; these strings must
                // match the model's property names.
                dest.writeInt(collection.put(notificationTypeModel))
                dest.writeString(InjectionUtil.getField<String>(String::class.java, NotificationTypeModel::class.java, notificationTypeModel, "id"))
                dest.writeString(InjectionUtil.getField<String>(String::class.java, NotificationTypeModel::class.java, notificationTypeModel, "prefix"))
                dest.writeString(InjectionUtil.getField<String>(String::class.java, NotificationTypeModel::class.java, notificationTypeModel, "title"))
            }
        }

        @JvmStatic fun read(source: Parcel, collection: IdentityCollection): NotificationTypeModel? {
            val id = source.readInt()
            if (collection.containsKey(id)) {
                // A reserved key means the instance is still under construction and cannot be
                // returned, so reading stops with an exception.
                if (collection.isReserved(id))
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                return collection.get(id) as NotificationTypeModel?
            } else {
                // The reservation holds this object's slot until the constructor has all three
                // values.
                val reservation = collection.reserve()
                val modelId = source.readString()
                val prefix = source.readString()
                val title = source.readString()
                val notificationTypeModel = NotificationTypeModel(modelId, prefix, title)
                // Stored under both the reservation and the stream key so later references by that
                // key return this instance.
                collection.put(reservation, notificationTypeModel)
                collection.put(id, notificationTypeModel)
                return notificationTypeModel
            }
        }
    }
}
