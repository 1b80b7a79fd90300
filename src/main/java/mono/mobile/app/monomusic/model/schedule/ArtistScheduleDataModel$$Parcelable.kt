/*
 * Wraps an ArtistScheduleDataModel so it can be written to and rebuilt from an Android Parcel. The
 * CREATOR and writeToParcel delegate to the static read and write, which share an
 * IdentityCollection mapping each model instance to an int key. An instance already written in the
 * same pass is emitted as its key alone, and the reader returns the instance it already built for
 * that key. The nested artist goes through ArtistProfileModel$$Parcelable with the same
 * collection, so keys stay consistent across both types. The write order of the fields must
 * exactly match the read order.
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

/**
 * The wrapped model may be null, and getParcel hands back the same reference that was passed in.
 */
class `ArtistScheduleDataModel$$Parcelable`(private val artistScheduleDataModel: ArtistScheduleDataModel?) : Parcelable, ParcelWrapper<ArtistScheduleDataModel> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each top-level write starts a fresh IdentityCollection, so repeated instances are only
        // recognised within this one parcel.
        write(artistScheduleDataModel, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): ArtistScheduleDataModel? {
        return artistScheduleDataModel
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`ArtistScheduleDataModel$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `ArtistScheduleDataModel$$Parcelable` {
                // Reading also starts a fresh IdentityCollection, so keys are resolved the same
                // way they were assigned in writeToParcel.
                return `ArtistScheduleDataModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ArtistScheduleDataModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(artistScheduleDataModel: ArtistScheduleDataModel?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // getKey yields -1 when this instance has not yet been written in this pass.
            val assignedToParcel = identityCollection.getKey(artistScheduleDataModel)
            if (assignedToParcel != -1) {
                // For a repeat instance only the key is written, with no fields after it, so the
                // reader must stop after this int too.
                parcel.writeInt(assignedToParcel)
            } else {
                // The new key is written before the fields so the reader can detect a repeat from
                // the first int alone.
                parcel.writeInt(identityCollection.put(artistScheduleDataModel))
                parcel.writeString(InjectionUtil.getField(String::class.java, ArtistScheduleDataModel::class.java, artistScheduleDataModel, "id"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ArtistScheduleDataModel::class.java, artistScheduleDataModel, "title"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ArtistScheduleDataModel::class.java, artistScheduleDataModel, "description"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ArtistScheduleDataModel::class.java, artistScheduleDataModel, "thumbnail"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ArtistScheduleDataModel::class.java, artistScheduleDataModel, "location"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ArtistScheduleDataModel::class.java, artistScheduleDataModel, "day"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ArtistScheduleDataModel::class.java, artistScheduleDataModel, "month"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ArtistScheduleDataModel::class.java, artistScheduleDataModel, "year"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ArtistScheduleDataModel::class.java, artistScheduleDataModel, "time"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ArtistScheduleDataModel::class.java, artistScheduleDataModel, "start_date"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ArtistScheduleDataModel::class.java, artistScheduleDataModel, "end_date"))
                // Passing the same collection means an artist referenced by several schedules in
                // one parcel is written once and restored as one shared instance.
                `ArtistProfileModel$$Parcelable`.write(InjectionUtil.getField(ArtistProfileModel::class.java, ArtistScheduleDataModel::class.java, artistScheduleDataModel, "artist"), parcel, flags, identityCollection)
                // The boolean is stored as 1 or 0 because it is written with writeInt.
                parcel.writeInt(if (InjectionUtil.getField(java.lang.Boolean.TYPE, ArtistScheduleDataModel::class.java, artistScheduleDataModel, "is_finished") as Boolean) 1 else 0)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): ArtistScheduleDataModel? {
            val assignedKey = parcel.readInt()
            // A known key means this model was already rebuilt, or is still being rebuilt, earlier
            // in this read.
            if (identityCollection.containsKey(assignedKey)) {
                if (identityCollection.isReserved(assignedKey)) {
                    // A reserved key has no finished object yet, because the constructor needs
                    // every value, including the artist, before the instance exists.
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get<ArtistScheduleDataModel?>(assignedKey)
            }
            val reservation = identityCollection.reserve()
            val id = parcel.readString()
            val title = parcel.readString()
            val description = parcel.readString()
            val thumbnail = parcel.readString()
            val location = parcel.readString()
            val day = parcel.readString()
            val month = parcel.readString()
            val year = parcel.readString()
            val time = parcel.readString()
            val startDate = parcel.readString()
            val endDate = parcel.readString()
            val artist = `ArtistProfileModel$$Parcelable`.read(parcel, identityCollection)

            // Any int other than 1 reads as false, for example 0 gives false.
            val isFinished = parcel.readInt() == 1
            val artistScheduleDataModel = ArtistScheduleDataModel(id, title,
                    description, thumbnail,
                    location, day,
                    month, year,
                    time, startDate, endDate, artist, isFinished)
            // Filling the reservation clears its reserved state, and storing the model under the
            // writer's key lets later references to that key return this same instance.
            identityCollection.put(reservation, artistScheduleDataModel)
            identityCollection.put(assignedKey, artistScheduleDataModel)
            return artistScheduleDataModel
        }
    }
}
