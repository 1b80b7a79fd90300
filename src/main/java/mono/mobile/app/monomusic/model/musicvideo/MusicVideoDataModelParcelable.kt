/*
 * Converts a MusicVideoDataModel to and from Android Parcel data by wrapping it as a Parcelable.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and call write or read. Those
 * handle the four strings directly and pass the same collection down to the stream, thumbnail and
 * artist converters. The collection gives each instance an int key, so an object met again is
 * written as its key alone and read back as that same instance. Write and read walk the fields in
 * the same order; changing one without the other misreads every later value.
 */
package mono.mobile.app.monomusic.model.musicvideo

import android.os.Parcelable

import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.model.artist.`ArtistProfileModel$$Parcelable`

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `MusicVideoDataModel$$Parcelable`(private val musicVideoDataModel: MusicVideoDataModel?) : Parcelable, ParcelWrapper<MusicVideoDataModel> {
    override fun getParcel(): MusicVideoDataModel? {
        return musicVideoDataModel
    }
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        `MusicVideoDataModel$$Parcelable`.write(musicVideoDataModel, dest, flags, IdentityCollection())
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`MusicVideoDataModel$$Parcelable`> = object : Parcelable.Creator<`MusicVideoDataModel$$Parcelable`> {
            override fun createFromParcel(parcel: android.os.Parcel): `MusicVideoDataModel$$Parcelable`? {
                return `MusicVideoDataModel$$Parcelable`(`MusicVideoDataModel$$Parcelable`.read(parcel, IdentityCollection()))
            }
            override fun newArray(size: Int): Array<`MusicVideoDataModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
        @JvmStatic
        fun write(`object`: MusicVideoDataModel?, parcel: android.os.Parcel, parcelFlags: Int, identityCollection: IdentityCollection) {
            // getKey gives -1 for an instance with no key yet in this pass; otherwise only that
            // key is written and the fields are not repeated.
            val objectId = identityCollection.getKey(`object`)
            if (objectId != -1) {
                (parcel).writeInt(objectId)
                return
            }
            (parcel).writeInt(identityCollection.put(`object`))
            (parcel).writeString(InjectionUtil.getField(String::class.java, MusicVideoDataModel::class.java, `object`, "id"))
            (parcel).writeString(InjectionUtil.getField(String::class.java, MusicVideoDataModel::class.java, `object`, "title"))
            (parcel).writeString(InjectionUtil.getField(String::class.java, MusicVideoDataModel::class.java, `object`, "detail"))
            (parcel).writeString(InjectionUtil.getField(String::class.java, MusicVideoDataModel::class.java, `object`, "published_at"))
            // Nested models share identityCollection, so a stream, thumbnail or artist instance
            // already written in this pass costs one int. Fields are fetched by name, so renaming
            // a property also means changing the string passed here.
            `MusicVideoStreamTypeModel$$Parcelable`.write(InjectionUtil.getField(MusicVideoStreamTypeModel::class.java, MusicVideoDataModel::class.java, `object`, "streams"), parcel, parcelFlags, identityCollection)
            `MusicVideoThumbnailTypeModel$$Parcelable`.write(InjectionUtil.getField(MusicVideoThumbnailTypeModel::class.java, MusicVideoDataModel::class.java, `object`, "thumbnails"), parcel, parcelFlags, identityCollection)
            `ArtistProfileModel$$Parcelable`.write(InjectionUtil.getField(ArtistProfileModel::class.java, MusicVideoDataModel::class.java, `object`, "artist"), parcel, parcelFlags, identityCollection)
        }
        @JvmStatic
        fun read(parcel: android.os.Parcel, identityCollection: IdentityCollection): MusicVideoDataModel? {
            val parcelableId = (parcel).readInt()
            // A known id returns the instance already built. A reserved id belongs to an object
            // whose constructor has not yet run. Because the constructor needs every value first,
            // a loop back to it cannot be resolved and reading stops.
            if (identityCollection.containsKey(parcelableId)) {
                if (identityCollection.isReserved(parcelableId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get(parcelableId) as MusicVideoDataModel?
            }
            // Reserving before the nested reads below lets a loop back to this object be detected.
            val reservation = identityCollection.reserve()
            val id = (parcel).readString()
            val title = (parcel).readString()
            val detail = (parcel).readString()
            val publishedAt = (parcel).readString()
            val streams = `MusicVideoStreamTypeModel$$Parcelable`.read(parcel, identityCollection)
            val thumbnails = `MusicVideoThumbnailTypeModel$$Parcelable`.read(parcel, identityCollection)
            val artist = `ArtistProfileModel$$Parcelable`.read(parcel, identityCollection)
            // id!! throws NullPointerException if the parcel held a null id string.
            val musicVideoDataModel = MusicVideoDataModel(id!!, title,detail,publishedAt,streams,thumbnails,artist)
            identityCollection.put(reservation, musicVideoDataModel)
            // Storing the object under the read id makes later references to that id resolve to
            // this same instance.
            identityCollection.put(parcelableId, musicVideoDataModel)
            return musicVideoDataModel
        }
    }
}
