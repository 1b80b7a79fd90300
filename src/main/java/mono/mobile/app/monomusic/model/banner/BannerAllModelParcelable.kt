/*
 * Turns a BannerAllModel into Android Parcel data and back, with writeToParcel and CREATOR
 * delegating to the static write and read pair. write emits an identity key, the two counts, a
 * list size and then one nested record per banner, and read consumes them in the same order. One
 * IdentityCollection is passed through all nested calls. An instance met again therefore travels
 * as its key alone and is restored as the same object.
 */
package mono.mobile.app.monomusic.model.banner

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `BannerAllModel$$Parcelable`(private val bannerAllModel: BannerAllModel) : Parcelable, ParcelWrapper<BannerAllModel> {
    override fun getParcel() = bannerAllModel

    override fun writeToParcel(dest: Parcel, flags: Int): Unit {
        write(bannerAllModel, dest, flags, IdentityCollection())
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`BannerAllModel$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) =
                    `BannerAllModel$$Parcelable`(read(parcel, IdentityCollection()))

            override fun newArray(size: Int) = arrayOfNulls<`BannerAllModel$$Parcelable`>(size)
        }

        @JvmStatic
        fun write(`object`: BannerAllModel, parcel: Parcel, flags: Int, identity: IdentityCollection): Unit {
            var _idx: Int
            // getKey returns -1 for an unseen instance; otherwise only its earlier key is written,
            // as a back-reference.
            _idx = identity.getKey(`object`)
            if (_idx != -1) parcel.writeInt(_idx)
            else {
                parcel.writeInt(identity.put(`object`))
                parcel.writeInt(InjectionUtil.getField(Int::class.javaPrimitiveType, BannerAllModel::class.java, `object`, "total") as Int)
                parcel.writeInt(InjectionUtil.getField(Int::class.javaPrimitiveType, BannerAllModel::class.java, `object`, "total_all") as Int)
                // For example, total 3, total_all 10 and two banners write the key, 3, 10, 2, then
                // two banner records; a null list writes -1 instead of a size.
                if (InjectionUtil.getField(InjectionUtil.GenericType<List<BannerProfileModel>>(), BannerAllModel::class.java, `object`, "bannerAll") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt((InjectionUtil.getField(InjectionUtil.GenericType<List<BannerProfileModel>>(), BannerAllModel::class.java, `object`, "bannerAll")).size)
                    for (value in (InjectionUtil.getField(InjectionUtil.GenericType<List<BannerProfileModel>>(), BannerAllModel::class.java, `object`, "bannerAll"))) {
                        `BannerProfileModel$$Parcelable`.write(value, parcel, flags, identity);
                    }
                }
            }
        }

        @JvmStatic
        fun read(parcel: Parcel,
                identity: IdentityCollection): BannerAllModel {
            val _identityhash = parcel.readInt()
            if (identity.containsKey(_identityhash)) {
                // A reserved key belongs to an instance still under construction, so meeting it
                // again means the object graph loops back on itself, which constructor-based
                // rebuilding cannot finish.
                if (identity.isReserved(_identityhash))  throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                return identity.get(_identityhash) as BannerAllModel
            } else {
                // The slot is reserved before the fields are read, since the constructor needs all
                // of them first.
                val reservation = identity.reserve()
                val `__result`: BannerAllModel
                val total: Int
                val totalAll: Int
                val bannerAll: MutableList<BannerProfileModel>?
                val size: Int

                total = parcel.readInt()
                totalAll = parcel.readInt()
                size = parcel.readInt()
                if ((size < 0)) bannerAll = null
                else {
                    bannerAll = ArrayList<BannerProfileModel>(size)
                    for (i in 0..(size - 1)) {
                        bannerAll.add(`BannerProfileModel$$Parcelable`.read(parcel, identity))
                    }
                }
                `__result` = BannerAllModel(total, totalAll, bannerAll!!)
                // Fills the reservation and maps the parcel's key to the result, so later
                // back-references in the same parcel return this instance.
                identity.put(reservation, `__result`)
                identity.put(_identityhash, `__result`)
                return `__result`
            }
        }

    }
}
