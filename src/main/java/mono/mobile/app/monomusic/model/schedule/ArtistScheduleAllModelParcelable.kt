/*
 * Lets an ArtistScheduleAllModel travel through an Android Parcel using a keyed scheme. Write
 * emits an identity key, then total_event, month, year and the nested artist, and read consumes
 * them in that same order. Within one IdentityCollection, a repeated instance is written as its
 * key alone and read back as the same object.
 */
package mono.mobile.app.monomusic.model.schedule

import android.os.Parcel
import android.os.Parcelable
import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.model.artist.`ArtistProfileModel$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ArtistScheduleAllModel$$Parcelable`(private var artistScheduleAllModel: ArtistScheduleAllModel?) : Parcelable, ParcelWrapper<ArtistScheduleAllModel> {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(artistScheduleAllModel, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): ArtistScheduleAllModel? {
        return artistScheduleAllModel
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ArtistScheduleAllModel$$Parcelable`> = object : Parcelable.Creator<`ArtistScheduleAllModel$$Parcelable`> {
            public override fun createFromParcel(`in`: Parcel): `ArtistScheduleAllModel$$Parcelable` {
                return `ArtistScheduleAllModel$$Parcelable`(read(`in`, IdentityCollection()))
            }

            public override fun newArray(size: Int): Array<`ArtistScheduleAllModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(artistScheduleAllModel: ArtistScheduleAllModel?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // A value other than -1 means this instance already went into this parcel, so only its
            // key is written, with no fields after it.
            val reverseKey: Int = identityCollection.getKey(artistScheduleAllModel)
            if (reverseKey != -1) {
                parcel.writeInt(reverseKey)
            } else {
                val key = identityCollection.put(artistScheduleAllModel)
                parcel.writeInt(key)
                // total_event is looked up through the primitive int class and written with
                // writeInt, matching the readInt that read performs right after the key.
                parcel.writeInt((InjectionUtil.getField(Int::class.javaPrimitiveType!!, ArtistScheduleAllModel::class.java!!, artistScheduleAllModel, "total_event") as Int).toInt())
                parcel.writeString(InjectionUtil.getField(String::class.java!!, ArtistScheduleAllModel::class.java!!, artistScheduleAllModel, "month"))
                parcel.writeString(InjectionUtil.getField(String::class.java!!, ArtistScheduleAllModel::class.java!!, artistScheduleAllModel, "year"))
                // The artist goes through its own wrapper with this collection, so an artist
                // shared by several schedules is written in full once.
                `ArtistProfileModel$$Parcelable`.write(InjectionUtil.getField(ArtistProfileModel::class.java!!, ArtistScheduleAllModel::class.java!!, artistScheduleAllModel, "artist"),parcel,flags,identityCollection)
            }

        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): ArtistScheduleAllModel {
            val key = parcel.readInt()
            if (identityCollection.containsKey(key)) {
                // A reserved key marks an instance whose construction is still pending higher up,
                // a loop the constructor can't satisfy.
                if (identityCollection.isReserved(key)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get(key) as ArtistScheduleAllModel
            } else {
                // Reserving before the nested artist read lets a reference back to this instance
                // be detected as a loop.
                val reservedKey = identityCollection.reserve()
                val ArtistScheduleAllModel_1: ArtistScheduleAllModel
                val total_event: Int
                total_event = parcel.readInt()
                val month: String?
                month = parcel.readString()
                val year: String?
                year = parcel.readString()
                val artist: ArtistProfileModel?
                artist = `ArtistProfileModel$$Parcelable`.read(parcel,identityCollection)
                // month, year and artist are non-null in the model, so a null read from the parcel
                // makes these !! assertions throw NullPointerException.
                ArtistScheduleAllModel_1 = ArtistScheduleAllModel(total_event, month!!,year!!,artist!!)
                // Storing under both keys lets later references to this key resolve to this
                // object.
                identityCollection.put(reservedKey, ArtistScheduleAllModel_1)
                identityCollection.put(key, ArtistScheduleAllModel_1)
                return ArtistScheduleAllModel_1
            }
        }
    }
}
