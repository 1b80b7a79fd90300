/*
 * Wraps a NewsDataModel so it can be written to an Android Parcel and read back. It is used either
 * on its own through writeToParcel and CREATOR, or for each list item inside
 * NewsAllModel$$Parcelable. Each instance is written as an identity handle. On first sighting
 * only, the handle is followed by the six string fields in declaration order. read takes them in
 * that same order and records the result by handle in the shared IdentityCollection.
 */
package mono.mobile.app.monomusic.model.news

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `NewsDataModel$$Parcelable` : ParcelWrapper<NewsDataModel>, Parcelable {
    override fun getParcel(): NewsDataModel {
        return newsDataModel
    }

    /**
     * Returns no flags, since only strings are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A fresh collection means handles are meaningful only within this single write, matched by a
     * fresh collection in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(newsDataModel, dest, flags, IdentityCollection())
    }

    private val newsDataModel: NewsDataModel

    constructor(newsDataModel: NewsDataModel) {
        this.newsDataModel = newsDataModel
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`NewsDataModel$$Parcelable`> = object : Parcelable.Creator<`NewsDataModel$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `NewsDataModel$$Parcelable` {
                return `NewsDataModel$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`NewsDataModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(newsdatamodel: NewsDataModel, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            val nnewsdatamodelIntHandle = identityCollection.getKey(newsdatamodel)
            // An instance already written is stored only by its identity handle
            if (nnewsdatamodelIntHandle != -1) {
                parcel.writeInt(nnewsdatamodelIntHandle)
                return
            }
            parcel.writeInt(identityCollection.put(newsdatamodel))
            run {
                // writeString accepts null, so a null field comes back as null from readString.
                parcel.writeString(InjectionUtil.getField(String::class.java, NewsDataModel::class.java, newsdatamodel, "id"))
                parcel.writeString(InjectionUtil.getField(String::class.java, NewsDataModel::class.java, newsdatamodel, "title"))
                parcel.writeString(InjectionUtil.getField(String::class.java, NewsDataModel::class.java, newsdatamodel, "detail"))
                parcel.writeString(InjectionUtil.getField(String::class.java, NewsDataModel::class.java, newsdatamodel, "date"))
                parcel.writeString(InjectionUtil.getField(String::class.java, NewsDataModel::class.java, newsdatamodel, "link"))
                parcel.writeString(InjectionUtil.getField(String::class.java, NewsDataModel::class.java, newsdatamodel, "thumbnail"))
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): NewsDataModel {
            val nnewsdatamodelIntHandle: Int = parcel.readInt()
            // A known handle means this same item appeared earlier in the parcel, for example
            // twice in one news list, and the earlier instance is reused.
            if (identityCollection.containsKey(nnewsdatamodelIntHandle)) {
                // A reserved handle means the item is still being built, and handing it out would
                // leak an incomplete object, so reading fails.
                if (identityCollection.isReserved(nnewsdatamodelIntHandle)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get(nnewsdatamodelIntHandle) as NewsDataModel
            }
            val id: String?
            val title: String?
            val detail: String?
            val date: String?
            val nnewsdatamodelINPE: Int = identityCollection.reserve()
            val nnewsdatamodel: NewsDataModel
            run {
                id = parcel.readString()
                title = parcel.readString()
                detail = parcel.readString()
                date = parcel.readString()
                // Reads follow write's order of id, title, detail, date, link, thumbnail. Swapping
                // any two would silently exchange their values.
                val link: String? = parcel.readString()
                val thumbnail: String? = parcel.readString()
                nnewsdatamodel = NewsDataModel(id, title, detail, date, link, thumbnail)
            }
            // The instance is stored under both the reserved slot and the parcel's handle, so
            // later references by either number resolve to it.
            identityCollection.put(nnewsdatamodelINPE, nnewsdatamodel)
            identityCollection.put(nnewsdatamodelIntHandle, nnewsdatamodel)
            return nnewsdatamodel
        }
    }
}
