/*
 * Moves an ArtistDetailModel through an Android Parcel and back for Parceler. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and delegate to the companion's write and read.
 * Each of those handles an integer key first, then the four nested models through their own
 * wrappers. Reads must consume the nested models in exactly the order that writes emit them.
 */
package mono.mobile.app.monomusic.model

import android.os.Parcel
import android.os.Parcelable

import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.model.artist.`ArtistProfileModel$$Parcelable`
import mono.mobile.app.monomusic.model.clip.ClipArtistModel
import mono.mobile.app.monomusic.model.clip.`ClipArtistModel$$Parcelable`
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoArtistModel
import mono.mobile.app.monomusic.model.musicvideo.`MusicVideoArtistModel$$Parcelable`
import mono.mobile.app.monomusic.model.single.SingleArtistModel
import mono.mobile.app.monomusic.model.single.`SingleArtistModel$$Parcelable`

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ArtistDetailModel$$Parcelable`(private val artistDetailModel: ArtistDetailModel?) : Parcelable,
    ParcelWrapper<ArtistDetailModel> {

    override fun getParcel(): ArtistDetailModel? {
        return artistDetailModel
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(artistDetailModel, dest, flags, IdentityCollection())
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`ArtistDetailModel$$Parcelable`> =
            object : Parcelable.Creator<`ArtistDetailModel$$Parcelable`> {


                override fun createFromParcel(parcel: Parcel): `ArtistDetailModel$$Parcelable` {
                    // A fresh key table per parcel means shared instances are recognised only
                    // within one parcel.
                    return `ArtistDetailModel$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`ArtistDetailModel$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(
            parcel: Parcel,
            identityCollection: IdentityCollection
        ): ArtistDetailModel? {
            val id = parcel.readInt()
            // A known key means this instance was already read from this parcel, so the stored
            // object is returned without reading any fields.
            if (identityCollection.containsKey(id)) {
                // A reserved key means the instance is still being built, i.e. a reference cycle
                if (identityCollection.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get(id) as ArtistDetailModel?
            } else {
                // The slot is reserved before the children are read, so a nested reference back to
                // this instance is caught as a loop. The constructor needs all four parts, so the
                // instance cannot exist before they are read.
                val reservation = identityCollection.reserve()
                val artistProfile = `ArtistProfileModel$$Parcelable`.read(parcel, identityCollection)
                val singleArtist = `SingleArtistModel$$Parcelable`.read(parcel, identityCollection)
                val musicVideoArtist = `MusicVideoArtistModel$$Parcelable`.read(parcel, identityCollection)
                val clipArtist = `ClipArtistModel$$Parcelable`.read(parcel, identityCollection)

                val artistDetailModel = ArtistDetailModel( artistProfile, singleArtist, musicVideoArtist,clipArtist)
                // The model is stored under both the reservation and the written key, so later
                // references to that key resolve to this instance.
                identityCollection.put(reservation, artistDetailModel)
                identityCollection.put(id, artistDetailModel)
                 return  artistDetailModel
            }
        }

        @JvmStatic
        fun write(
            artistDetailModel: ArtistDetailModel?,
            parcel: Parcel,
            flags: Int,
            identityCollection: IdentityCollection
        ) {
            // A key other than -1 means this instance was already written to this parcel, so only
            // its key is emitted. For example, a model referenced twice writes its fields once and
            // then just the key.
            val id = identityCollection.getKey(artistDetailModel)
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                val id = identityCollection.put(artistDetailModel)
                parcel.writeInt(id)

                // Fields are fetched by name through InjectionUtil, so renaming a property breaks
                // these lines. Their order must match read, or bytes reach the wrong nested
                // reader.
                `ArtistProfileModel$$Parcelable`.write(InjectionUtil.getField(ArtistProfileModel::class.java, ArtistDetailModel::class.java, artistDetailModel, "artistProfile"), parcel, flags, identityCollection)
                `SingleArtistModel$$Parcelable`.write(InjectionUtil.getField(SingleArtistModel::class.java, ArtistDetailModel::class.java, artistDetailModel, "singleArtist"), parcel, flags, identityCollection)
                `MusicVideoArtistModel$$Parcelable`.write(InjectionUtil.getField(MusicVideoArtistModel::class.java, ArtistDetailModel::class.java, artistDetailModel, "musicVideoArtist"), parcel, flags, identityCollection)
                `ClipArtistModel$$Parcelable`.write(InjectionUtil.getField(ClipArtistModel::class.java, ArtistDetailModel::class.java, artistDetailModel, "clipArtist"), parcel, flags, identityCollection)
            }
        }
    }
}
