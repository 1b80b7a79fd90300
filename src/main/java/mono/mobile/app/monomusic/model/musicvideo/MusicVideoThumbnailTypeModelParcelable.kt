/*
 * Converts a MusicVideoThumbnailTypeModel to and from Android Parcel data. It works alone through
 * the Parcelable wrapper, or nested inside MusicVideoDataModel's converter with its shared
 * IdentityCollection. write sends an int key and then thumb, small, medium and large, and read
 * must take them in that same order. The collection makes one instance written twice in a pass
 * come back as one shared object.
 */
package mono.mobile.app.monomusic.model.musicvideo

import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `MusicVideoThumbnailTypeModel$$Parcelable`(private val musicVideoThumbnailTypeModel: MusicVideoThumbnailTypeModel?) : Parcelable, ParcelWrapper<MusicVideoThumbnailTypeModel> {
    override fun getParcel(): MusicVideoThumbnailTypeModel? {
        return musicVideoThumbnailTypeModel
    }
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        `MusicVideoThumbnailTypeModel$$Parcelable`.write(musicVideoThumbnailTypeModel, dest, flags, IdentityCollection())
    }
    /**
     * Returns 0 because the parcel holds only ints and strings, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`MusicVideoThumbnailTypeModel$$Parcelable`> = object : Parcelable.Creator<`MusicVideoThumbnailTypeModel$$Parcelable`> {
            override fun createFromParcel(parcel: android.os.Parcel): `MusicVideoThumbnailTypeModel$$Parcelable`? {
                // Each top-level unparcel gets its own IdentityCollection, so keys from other
                // parcels never match.
                return `MusicVideoThumbnailTypeModel$$Parcelable`(`MusicVideoThumbnailTypeModel$$Parcelable`.read(parcel, IdentityCollection()))
            }
            // newArray only allocates, and its slots stay null until Android fills them.
            override fun newArray(size: Int): Array<`MusicVideoThumbnailTypeModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
        @JvmStatic
        fun write(`object`: MusicVideoThumbnailTypeModel?, parcel: android.os.Parcel, parcelFlags: Int, identityCollection: IdentityCollection) {
            // A key other than -1 means this instance was already written in this pass, so just
            // the key is sent and the four strings are skipped.
            val objectId = identityCollection.getKey(`object`)
            if (objectId != -1) {
                (parcel).writeInt(objectId)
                return
            }
            (parcel).writeInt(identityCollection.put(`object`))
            (parcel).writeString(InjectionUtil.getField(String::class.java, MusicVideoThumbnailTypeModel::class.java, `object`, "thumb"))
            (parcel).writeString(InjectionUtil.getField(String::class.java, MusicVideoThumbnailTypeModel::class.java, `object`, "small"))
            (parcel).writeString(InjectionUtil.getField(String::class.java, MusicVideoThumbnailTypeModel::class.java, `object`, "medium"))
            (parcel).writeString(InjectionUtil.getField(String::class.java, MusicVideoThumbnailTypeModel::class.java, `object`, "large"))
        }
        @JvmStatic
        fun read(parcel: android.os.Parcel, identityCollection: IdentityCollection): MusicVideoThumbnailTypeModel? {
            val parcelableId = (parcel).readInt()
            // A key that is present but reserved means this object is referenced from inside its
            // own construction, which a constructor-based build cannot satisfy.
            if (identityCollection.containsKey(parcelableId)) {
                if (identityCollection.isReserved(parcelableId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get(parcelableId) as MusicVideoThumbnailTypeModel?
            }
            // Reserving a key before the string reads lets a loop back to this object be detected.
            val reservation = identityCollection.reserve()
            val thumb = (parcel).readString()
            val small = (parcel).readString()
            val medium = (parcel).readString()
            val large = (parcel).readString()
            val musicVideoThumbnailTypeModel = MusicVideoThumbnailTypeModel(thumb, small, medium, large)
            // Storing the object under both the reservation and the read id makes later matching
            // keys return it.
            identityCollection.put(reservation, musicVideoThumbnailTypeModel)
            identityCollection.put(parcelableId, musicVideoThumbnailTypeModel)
            return musicVideoThumbnailTypeModel
        }
    }
}
