/*
 * Wraps a NotificationDataModel as an Android Parcelable and moves it to and from a Parcel field
 * by field. writeToParcel and CREATOR each start a fresh IdentityCollection and pass it to the
 * static write and read. Those pass the same collection to the nested type and schedule wrappers,
 * so an object met twice in one graph is written once and later referenced by its integer key.
 * read must take values in exactly the order write emits them: key, id, title, description, type,
 * content_id, schedule_data, image, url, published_at.
 */
package mono.mobile.app.monomusic.model.notification

import android.os.Parcel
import android.os.Parcelable
import mono.mobile.app.monomusic.model.schedule.ArtistScheduleDataModel
import mono.mobile.app.monomusic.model.schedule.`ArtistScheduleDataModel$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `NotificationDataModel$$Parcelable` : Parcelable, ParcelWrapper<NotificationDataModel> {
    private var notificationDataModel: NotificationDataModel? = null

    constructor(notificationDataModel: NotificationDataModel?) {
        this.notificationDataModel = notificationDataModel
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        `NotificationDataModel$$Parcelable`.write(notificationDataModel, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int = 0

    override fun getParcel(): NotificationDataModel? = notificationDataModel

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`NotificationDataModel$$Parcelable`> = object : Parcelable.Creator<`NotificationDataModel$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `NotificationDataModel$$Parcelable` {
                return `NotificationDataModel$$Parcelable`(`NotificationDataModel$$Parcelable`.read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`NotificationDataModel$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic fun write(notificationDataModel: NotificationDataModel?, dest: Parcel, flags: Int, collection: IdentityCollection) {
            // getKey returns -1 when this collection has not written the instance yet; any other
            // value is the key it was given earlier, and only that key is written.
            val id = collection.getKey(notificationDataModel)
            if (id != -1) {
                dest.writeInt(id)
            } else {
                // put registers the instance and returns its new key, which goes first so read can
                // tell a new object from a back reference. Fields are fetched by property name
                // through InjectionUtil, so these strings must match the model's property names.
                dest.writeInt(collection.put(notificationDataModel))
                dest.writeString(InjectionUtil.getField<String>(String::class.java, NotificationDataModel::class.java, notificationDataModel, "id"))
                dest.writeString(InjectionUtil.getField<String>(String::class.java, NotificationDataModel::class.java, notificationDataModel, "title"))
                dest.writeString(InjectionUtil.getField<String>(String::class.java, NotificationDataModel::class.java, notificationDataModel, "description"))
                // Nested models use their own wrappers with the same collection, so a type or
                // schedule shared by several notifications is written in full only once.
                `NotificationTypeModel$$Parcelable`.write(InjectionUtil.getField<NotificationTypeModel>(NotificationTypeModel::class.java, NotificationDataModel::class.java, notificationDataModel, "type"), dest, flags, collection)
                dest.writeString(InjectionUtil.getField<String>(String::class.java, NotificationDataModel::class.java, notificationDataModel, "content_id"))
                `ArtistScheduleDataModel$$Parcelable`.write(InjectionUtil.getField<ArtistScheduleDataModel>(ArtistScheduleDataModel::class.java, NotificationDataModel::class.java, notificationDataModel, "schedule_data"), dest, flags, collection)
                dest.writeString(InjectionUtil.getField<String>(String::class.java, NotificationDataModel::class.java, notificationDataModel, "image"))
                dest.writeString(InjectionUtil.getField<String>(String::class.java, NotificationDataModel::class.java, notificationDataModel, "url"))
                dest.writeString(InjectionUtil.getField<String>(String::class.java, NotificationDataModel::class.java, notificationDataModel, "published_at"))
            }
        }

        @JvmStatic fun read(source: Parcel, collection: IdentityCollection): NotificationDataModel? {
            val id = source.readInt()
            // A known key means the object was already built earlier in this parcel; a reserved
            // key means it is still being built.
            if (collection.containsKey(id)) {
                if (collection.isReserved(id))
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                return collection.get(id) as NotificationDataModel?
            } else {
                // The slot is reserved before the nested reads so their entries cannot take it,
                // and so a nested object pointing back here hits the reserved check, because the
                // constructor needs every value before the object exists.
                val reservation = collection.reserve()
                val modelId = source.readString()
                val title = source.readString()
                val description = source.readString()
                val type = `NotificationTypeModel$$Parcelable`.read(source, collection)
                val contentId = source.readString()
                val scheduleData = `ArtistScheduleDataModel$$Parcelable`.read(source, collection)
                val image = source.readString()
                val url = source.readString()
                val publishedAt = source.readString()
                val notificationDataModel = NotificationDataModel(modelId, title, description, type, contentId, scheduleData, image, url, publishedAt)
                // Stored under both the reservation and the stream key so later references by that
                // key return this same instance.
                collection.put(reservation, notificationDataModel)
                collection.put(id, notificationDataModel)
                return notificationDataModel
            }
        }
    }
}
