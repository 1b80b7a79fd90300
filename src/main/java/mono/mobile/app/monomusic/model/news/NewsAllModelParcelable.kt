/*
 * Wraps a NewsAllModel so it can be written to an Android Parcel and read back. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and pass it to the static write and read. Those
 * methods hand every list item to NewsDataModel$$Parcelable with the same collection. The shared
 * collection maps each instance to an integer handle, so an instance met twice is written once and
 * later occurrences carry only the handle. read must take values in exactly the order write puts
 * them.
 */
package mono.mobile.app.monomusic.model.news

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `NewsAllModel$$Parcelable` : ParcelWrapper<NewsAllModel>, Parcelable {
    override fun getParcel(): NewsAllModel {
        return newsAllModel
    }

    /**
     * Reports no special contents, as the Parcelable contract allows.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(newsAllModel, dest, flags, IdentityCollection())
    }

    private val newsAllModel: NewsAllModel

    constructor(newsAllModel: NewsAllModel) {
        this.newsAllModel = newsAllModel
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`NewsAllModel$$Parcelable`> = object : Parcelable.Creator<`NewsAllModel$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `NewsAllModel$$Parcelable` {
                return `NewsAllModel$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`NewsAllModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(newsallmodel: NewsAllModel, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // getKey yields -1 for an instance not yet in this collection, which is the case
            // tested next.
            val nnewsallmodelIntHandle = identityCollection.getKey(newsallmodel)
            // An instance already written is stored only by its identity handle
            if (nnewsallmodelIntHandle != -1) {
                parcel.writeInt(nnewsallmodelIntHandle)
                return
            }
            // On first sighting the instance is registered and its new handle is written ahead of
            // its fields, so read always finds a handle first.
            parcel.writeInt(identityCollection.put(newsallmodel))
            run {
                parcel.writeInt(InjectionUtil.getField(Int::class.javaPrimitiveType, NewsAllModel::class.java, newsallmodel, "total") as Int)
                parcel.writeInt(InjectionUtil.getField(Int::class.javaPrimitiveType, NewsAllModel::class.java, newsallmodel, "total_all") as Int)
                // A null list is marked by a size of -1, and read treats any negative size as
                // null.
                if (InjectionUtil.getField(InjectionUtil.GenericType<List<NewsDataModel>>(), NewsAllModel::class.java, newsallmodel, "newsData") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(InjectionUtil.getField(InjectionUtil.GenericType<List<NewsDataModel>>(), NewsAllModel::class.java, newsallmodel, "newsData").size)
                    // Example: a model with totals 5 and 9 and two items writes its handle, 5, 9,
                    // 2, then for each item a handle followed by that item's six strings.
                    for (newsDataModel: NewsDataModel in InjectionUtil.getField(InjectionUtil.GenericType<List<NewsDataModel>>(), NewsAllModel::class.java, newsallmodel, "newsData")) {
                        `NewsDataModel$$Parcelable`.write(newsDataModel, parcel, flags, identityCollection)
                    }
                }
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): NewsAllModel {
            val nnewsallmodelIntHandle: Int = parcel.readInt()
            // A handle already in the collection points to an instance read earlier from this same
            // parcel, so that instance is returned instead of a new one.
            if (identityCollection.containsKey(nnewsallmodelIntHandle)) {
                // A reserved handle belongs to an instance still being built, which cannot be
                // handed out yet, so the read stops with an exception.
                if (identityCollection.isReserved(nnewsallmodelIntHandle)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get(nnewsallmodelIntHandle) as NewsAllModel
            }
            val nnewsallmodel: NewsAllModel
            val total: Int
            val totalAll: Int
            val wrappedNewsData: ArrayList<NewsDataModel>?
            val nnewsallmodelINPE: Int = identityCollection.reserve()
            run {
                total = parcel.readInt()
                totalAll = parcel.readInt()
                val listSize: Int = parcel.readInt()
                if (listSize < 0) {
                    wrappedNewsData = null
                } else {
                    wrappedNewsData = ArrayList(listSize)
                    for (i in 0 until listSize) {
                        wrappedNewsData.add(`NewsDataModel$$Parcelable`.read(parcel, identityCollection))
                    }
                }
                // The constructor needs every value, so the instance exists only after all items
                // have been read.
                nnewsallmodel = NewsAllModel(total, totalAll, wrappedNewsData!!)
            }
            // Registering the instance under both the reserved slot and the handle read from the
            // parcel lets later references by either number find it.
            identityCollection.put(nnewsallmodelINPE, nnewsallmodel)
            identityCollection.put(nnewsallmodelIntHandle, nnewsallmodel)
            return nnewsallmodel
        }
    }
}
