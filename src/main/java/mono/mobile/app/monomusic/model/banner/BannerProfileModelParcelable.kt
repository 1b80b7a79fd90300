/*
 * Wraps a BannerProfileModel as a Parcelable whose writeToParcel and CREATOR call the static write
 * and read. write sends an identity key, six strings in field order, then the schedule record
 * through its own wrapper, and read takes them back in exactly that order. The IdentityCollection
 * is passed on to the schedule calls. An instance repeated anywhere in one parcel is written once
 * and rebuilt as one object.
 */
package mono.mobile.app.monomusic.model.banner

import android.os.Parcel
import android.os.Parcelable
import mono.mobile.app.monomusic.model.schedule.ArtistScheduleDataModel
import mono.mobile.app.monomusic.model.schedule.`ArtistScheduleDataModel$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `BannerProfileModel$$Parcelable`(private val bannerProfileModel: BannerProfileModel) : Parcelable, ParcelWrapper<BannerProfileModel> {
    override fun getParcel() = bannerProfileModel

    override fun writeToParcel(dest: Parcel, flags: Int): Unit {
        // Top-level writes start with an empty IdentityCollection, so keys only mean something
        // within this one parcel.
        write(bannerProfileModel, dest, flags, IdentityCollection())
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`BannerProfileModel$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) =
                    `BannerProfileModel$$Parcelable`(read(parcel, IdentityCollection()))

            override fun newArray(size: Int) = arrayOfNulls<`BannerProfileModel$$Parcelable`>(size)
        }

        @JvmStatic
        fun write(`object`: BannerProfileModel, parcel: Parcel, flags: Int, identity: IdentityCollection): Unit {
            var _idx: Int
            _idx = identity.getKey(`object`)
            // A banner that was already written is sent as its key only, for instance the same
            // banner listed twice in a BannerAllModel.
            if (_idx != -1) parcel.writeInt(_idx)
            else {
                parcel.writeInt(identity.put(`object`))
                // Strings go out as id, images, description, url, type, content_id; reordering
                // them here without changing read would shift every field.
                parcel.writeString(InjectionUtil.getField(String::class.java, BannerProfileModel::class.java, `object`, "id"))
                parcel.writeString(InjectionUtil.getField(String::class.java, BannerProfileModel::class.java, `object`, "images"))
                parcel.writeString(InjectionUtil.getField(String::class.java, BannerProfileModel::class.java, `object`, "description"))
                parcel.writeString(InjectionUtil.getField(String::class.java, BannerProfileModel::class.java, `object`, "url"))
                parcel.writeString(InjectionUtil.getField(String::class.java, BannerProfileModel::class.java, `object`, "type"))
                parcel.writeString(InjectionUtil.getField(String::class.java, BannerProfileModel::class.java, `object`, "content_id"))
                `ArtistScheduleDataModel$$Parcelable`.write(InjectionUtil.getField(ArtistScheduleDataModel::class.java, BannerProfileModel::class.java, `object`, "schedule_data"), parcel, flags, identity);
            }
        }

        @JvmStatic
        fun read(parcel: Parcel,
                identity: IdentityCollection): BannerProfileModel {
            val _identityhash = parcel.readInt()
            // A known key means a back-reference to an instance read earlier; if that key is still
            // reserved, the instance is mid-construction and the graph loops.
            if (identity.containsKey(_identityhash)) {
                if (identity.isReserved(_identityhash))  throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                return identity.get(_identityhash) as BannerProfileModel
            } else {
                // Reserving first lets nested reads, such as the schedule, detect a loop back to
                // this banner.
                val reservation = identity.reserve()
                val `__result`: BannerProfileModel
                val id: String?
                val images: String?
                val description: String?
                val url: String?
                val type: String?
                val contentId: String?
                val scheduleData: ArtistScheduleDataModel?

                id = parcel.readString()
                images = parcel.readString()
                description = parcel.readString()
                url = parcel.readString()
                type = parcel.readString()
                contentId = parcel.readString()
                scheduleData = `ArtistScheduleDataModel$$Parcelable`.read(parcel, identity)
                // id and type are non-null in the model, so they are asserted here while the other
                // fields stay nullable.
                `__result` = BannerProfileModel(id!!, images, description, url, type!!, contentId, scheduleData)
                identity.put(reservation, `__result`)
                // Both the reservation and the parcel key now point at the result, so later
                // back-references return this instance.
                identity.put(_identityhash, `__result`)
                return `__result`
            }
        }

    }
}
