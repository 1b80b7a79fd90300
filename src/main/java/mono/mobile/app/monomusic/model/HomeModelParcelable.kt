/*
 * Converts a HomeModel to an Android Parcel and back, and wraps it as a Parcelable for Parceler.
 * The static write and read walk the seven fields in the same fixed order: banner,
 * artistRecommend, newSingles, playlistAll, musicVideoAll, artistAll, newsAll. A change to either
 * method must be mirrored in the other. Both pass one IdentityCollection through every nested
 * write or read, so an object met twice is stored once and later referred to by an integer id.
 * writeToParcel and CREATOR.createFromParcel are the Android entry points, and each starts a fresh
 * IdentityCollection.
 */
package mono.mobile.app.monomusic.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.model.artist.`ArtistProfileModel$$Parcelable`
import mono.mobile.app.monomusic.model.artist.ArtistRecommendsModel
import mono.mobile.app.monomusic.model.artist.`ArtistRecommendsModel$$Parcelable`
import mono.mobile.app.monomusic.model.banner.BannerProfileModel
import mono.mobile.app.monomusic.model.banner.`BannerProfileModel$$Parcelable`
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoAllModel
import mono.mobile.app.monomusic.model.musicvideo.`MusicVideoAllModel$$Parcelable`
import mono.mobile.app.monomusic.model.news.NewsAllModel
import mono.mobile.app.monomusic.model.news.`NewsAllModel$$Parcelable`
import mono.mobile.app.monomusic.model.playlist.PlaylistAllModel
import mono.mobile.app.monomusic.model.playlist.`PlaylistAllModel$$Parcelable`
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.model.single.`SingleDataModel$$Parcelable`

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds either the model to be written or the model rebuilt by createFromParcel; getParcel returns
 * it to Parceler callers.
 */
open class `HomeModel$$Parcelable`(private var homeModel: HomeModel?) : Parcelable, ParcelWrapper<HomeModel> {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A new IdentityCollection for each top-level write means ids start over for every parcel,
        // and the wrapped model must be non-null at this point.
        write(this.homeModel!!, dest, flags, IdentityCollection())
    }

    override fun getParcel(): HomeModel? {
        return this.homeModel
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`HomeModel$$Parcelable`> = object : Parcelable.Creator<`HomeModel$$Parcelable`> {
            override fun newArray(size: Int): Array<`HomeModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): `HomeModel$$Parcelable` {
                // Mirrors writeToParcel by starting from a fresh IdentityCollection, as the writer
                // did.
                return `HomeModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

        }

        @JvmStatic
        fun write(homeModel: HomeModel, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // An object already written to this parcel is recorded only as its id. Shared or
            // repeated references then cost one int and come back as the same instance on read.
            val parcelableId = identityCollection.getKey(homeModel)
            if (parcelableId != -1) {
                parcel.writeInt(parcelableId)
                return
            }
            // On the first sighting, the newly assigned id is written before the fields, so read
            // can tell a new record from a back-reference.
            parcel.writeInt(identityCollection.put(homeModel))
            // Fields are fetched by name through InjectionUtil instead of the Kotlin getters. Each
            // list is written as its size followed by its elements, with -1 standing for null. For
            // example, a banner list of two items writes 2 and then two banner records, while a
            // null banner writes only -1.
            val banner_ = InjectionUtil.getField(InjectionUtil.GenericType<List<BannerProfileModel>>(), HomeModel::class.java, homeModel, "banner")
            if (banner_ == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(banner_.size)

                for (banner_i in banner_) {
                    `BannerProfileModel$$Parcelable`.write(banner_i as BannerProfileModel, parcel, flags, identityCollection)
                }
            }
            val artistRecommend_ = InjectionUtil.getField(InjectionUtil.GenericType<List<ArtistRecommendsModel>>(), HomeModel::class.java, homeModel, "artistRecommend")
            if (artistRecommend_ == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(artistRecommend_.size)

                for (artistRecommend_i in artistRecommend_) {
                    `ArtistRecommendsModel$$Parcelable`.write(
                        artistRecommend_i as ArtistRecommendsModel, parcel, flags, identityCollection)
                }
            }
            val newSingles_ = InjectionUtil.getField(InjectionUtil.GenericType<List<SingleDataModel>>(), HomeModel::class.java, homeModel, "newSingles")
            if (newSingles_ == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(newSingles_.size)
                for (newSingles_i in newSingles_) {
                    `SingleDataModel$$Parcelable`.write(newSingles_i as SingleDataModel, parcel, flags, identityCollection)
                }
            }
            // Non-list fields are handed directly to their own wrapper's write, which receives the
            // value even when it is null.
            `PlaylistAllModel$$Parcelable`.write(InjectionUtil.getField(PlaylistAllModel::class.java, HomeModel::class.java, homeModel, "playlistAll"), parcel, flags, identityCollection)
            `MusicVideoAllModel$$Parcelable`.write(
                InjectionUtil.getField(MusicVideoAllModel::class.java, HomeModel::class.java, homeModel, "musicVideoAll"),
                parcel,
                flags,
                identityCollection)
            val artistAll_ = InjectionUtil.getField(InjectionUtil.GenericType<List<ArtistProfileModel>>(), HomeModel::class.java, homeModel, "artistAll")
            if (artistAll_ == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(artistAll_.size)

                for (artistAll_i in artistAll_) {
                    `ArtistProfileModel$$Parcelable`.write(artistAll_i as ArtistProfileModel, parcel, flags, identityCollection)
                }
            }
            // newsAll is the last field. read must consume the fields in exactly this order, or
            // every later value is misread.
            `NewsAllModel$$Parcelable`.write(InjectionUtil.getField(NewsAllModel::class.java, HomeModel::class.java, homeModel, "newsAll"), parcel, flags, identityCollection)
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): HomeModel {
            // The leading int is either a back-reference to an instance already rebuilt from this
            // parcel or the id of a new record.
            val parcelableId = parcel.readInt()
            if (identityCollection.containsKey(parcelableId)) {
                // A reserved id means its object is still being rebuilt, so a nested record is
                // pointing back at it. The constructor needs every field first, so the cycle
                // cannot be closed and reading stops here.
                if (identityCollection.isReserved(parcelableId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityCollection.get(parcelableId) as (HomeModel)
                }
            } else {
                // The slot is reserved before any field is read, so nested reads that meet this
                // object again trigger the loop check above.
                var homeModel_reservedId = identityCollection.reserve()
                var banner_: ArrayList<BannerProfileModel>? = null
                var banner_size = parcel.readInt()
                // A negative size marks a null list, matching the -1 written by write. A size of
                // zero gives an empty list, not null. The same rule applies to the other three
                // lists.
                if (banner_size < 0) {
                    banner_ = null
                } else {

                    banner_ = ArrayList<BannerProfileModel>(banner_size)
                    for (i in 0 until banner_size) {
                        banner_.add(`BannerProfileModel$$Parcelable`.read(parcel, identityCollection))
                    }
                }
                var artistRecommend_: ArrayList<ArtistRecommendsModel>? = null
                var artistRecommend_size = parcel.readInt()
                if (artistRecommend_size < 0) {
                    artistRecommend_ = null
                } else {

                    artistRecommend_ = ArrayList<ArtistRecommendsModel>(artistRecommend_size)
                    for (i in 0 until artistRecommend_size) {
                        artistRecommend_.add(`ArtistRecommendsModel$$Parcelable`.read(parcel, identityCollection))
                    }
                }
                var newSingles_: ArrayList<SingleDataModel>? = null
                var newSingles_size = parcel.readInt()
                if (newSingles_size < 0) {
                    newSingles_ = null
                } else {

                    newSingles_ = ArrayList<SingleDataModel>(newSingles_size)
                    for (i in 0 until newSingles_size) {
                        newSingles_.add(`SingleDataModel$$Parcelable`.read(parcel, identityCollection))
                    }
                }
                val playlistAll_ = `PlaylistAllModel$$Parcelable`.read(parcel, identityCollection)
                val musicVideoAll_ = `MusicVideoAllModel$$Parcelable`.read(parcel, identityCollection)
                var artistAll_: ArrayList<ArtistProfileModel>? = null
                var artistAll_size = parcel.readInt()
                if (artistAll_size < 0) {
                    artistAll_ = null
                } else {

                    artistAll_ = ArrayList<ArtistProfileModel>(artistAll_size)
                    for (i in 0 until artistAll_size) {
                        artistAll_.add(`ArtistProfileModel$$Parcelable`.read(parcel, identityCollection))
                    }
                }
                val newsAll_ = `NewsAllModel$$Parcelable`.read(parcel, identityCollection)


                var result: HomeModel? = null

                // Only here are all fields known, which is why the object cannot exist while its
                // nested records are still being read.
                result = HomeModel(banner_, artistRecommend_, newSingles_, playlistAll_, musicVideoAll_, artistAll_, newsAll_)

                // Registering the result under both ids lets later back-references that carry this
                // record's id resolve to this same instance.
                identityCollection.put(homeModel_reservedId, result!!)
                identityCollection.put(parcelableId, result!!)
                return result!!
            }

        }
    }
}
