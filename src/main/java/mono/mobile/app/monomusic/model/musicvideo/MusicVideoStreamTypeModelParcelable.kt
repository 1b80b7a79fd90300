/*
 * Converts a MusicVideoStreamTypeModel to and from Android Parcel data. It works on its own
 * through the Parcelable methods, or nested through the static write and read that
 * MusicVideoDataModel's converter calls with its shared IdentityCollection. Each instance goes out
 * as an int key followed by hls and then mp4, or as the key alone if already written in the same
 * pass. read restores the fields in that same order.
 */
package mono.mobile.app.monomusic.model.musicvideo

import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `MusicVideoStreamTypeModel$$Parcelable`(private val musicVideoStreamTypeModel: MusicVideoStreamTypeModel?) : Parcelable, ParcelWrapper<MusicVideoStreamTypeModel> {
    override fun getParcel(): MusicVideoStreamTypeModel? {
        return musicVideoStreamTypeModel
    }
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // A fresh collection for each top-level write means identity is tracked only within this
        // one parcel.
        `MusicVideoStreamTypeModel$$Parcelable`.write(musicVideoStreamTypeModel, dest, flags, IdentityCollection())
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`MusicVideoStreamTypeModel$$Parcelable`> = object : Parcelable.Creator<`MusicVideoStreamTypeModel$$Parcelable`> {
            override fun createFromParcel(parcel: android.os.Parcel): `MusicVideoStreamTypeModel$$Parcelable`? {
                return `MusicVideoStreamTypeModel$$Parcelable`(`MusicVideoStreamTypeModel$$Parcelable`.read(parcel, IdentityCollection()))
            }
            override fun newArray(size: Int): Array<`MusicVideoStreamTypeModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
        @JvmStatic
        fun write(`object`: MusicVideoStreamTypeModel?, parcel: android.os.Parcel, parcelFlags: Int, identityCollection: IdentityCollection) {
            // If two videos share one stream object, the second write adds just its int key, and
            // read hands back the same instance for both.
            val objectId = identityCollection.getKey(`object`)
            if (objectId != -1) {
                (parcel).writeInt(objectId)
                return
            }
            (parcel).writeInt(identityCollection.put(`object`))
            (parcel).writeString(InjectionUtil.getField(String::class.java, MusicVideoStreamTypeModel::class.java, `object`, "hls"))
            (parcel).writeString(InjectionUtil.getField(String::class.java, MusicVideoStreamTypeModel::class.java, `object`, "mp4"))
        }
        @JvmStatic
        fun read(parcel: android.os.Parcel, identityCollection: IdentityCollection): MusicVideoStreamTypeModel? {
            val parcelableId = (parcel).readInt()
            // An id seen before returns the stored instance. A reserved id is one whose
            // constructor call has not finished, which a loop would need and cannot get.
            if (identityCollection.containsKey(parcelableId)) {
                if (identityCollection.isReserved(parcelableId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get(parcelableId) as MusicVideoStreamTypeModel?
            }
            val reservation = identityCollection.reserve()
            val hls = (parcel).readString()
            val mp4 = (parcel).readString()
            val musicVideoStreamTypeModel = MusicVideoStreamTypeModel(hls,mp4)
            // The finished object takes the reservation's place and is stored under the read id
            // for later references.
            identityCollection.put(reservation, musicVideoStreamTypeModel)
            identityCollection.put(parcelableId, musicVideoStreamTypeModel)
            return musicVideoStreamTypeModel
        }
    }
}
