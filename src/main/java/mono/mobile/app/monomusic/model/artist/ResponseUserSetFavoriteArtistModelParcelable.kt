/*
 * Packs a ResponseUserSetFavoriteArtistModel into an Android Parcel and rebuilds it, so the model
 * can be passed as a Parcelable. writeToParcel and CREATOR each open a fresh IdentityCollection
 * and hand off to write and read, which must handle the same three fields in the same order. The
 * collection gives each instance an integer key, so an instance that appears twice is written once
 * and read back as one shared object.
 */
package mono.mobile.app.monomusic.model.artist

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ResponseUserSetFavoriteArtistModel$$Parcelable`(private val model: ResponseUserSetFavoriteArtistModel) : Parcelable, ParcelWrapper<ResponseUserSetFavoriteArtistModel> { override fun getParcel(): ResponseUserSetFavoriteArtistModel? { return model }
 
 override fun writeToParcel(dest: Parcel, flags: Int) { write(model, dest, flags, IdentityCollection())
 }
 
 override fun describeContents(): Int { return 0
 }
 
 companion object {
 /**
  * Android needs a static field named CREATOR on every Parcelable, so JvmField exposes it as a
  * plain static field.
  */
 @JvmField 
 val CREATOR: Parcelable.Creator<`ResponseUserSetFavoriteArtistModel$$Parcelable`> = object : Parcelable.Creator<`ResponseUserSetFavoriteArtistModel$$Parcelable`> { override fun createFromParcel(parcel: Parcel): `ResponseUserSetFavoriteArtistModel$$Parcelable` { return `ResponseUserSetFavoriteArtistModel$$Parcelable`(read(parcel, IdentityCollection()))
 }
 override fun newArray(size: Int): Array<`ResponseUserSetFavoriteArtistModel$$Parcelable`?> { return arrayOfNulls(size)
 }
 
 }

 
  @JvmStatic
  fun write(model: ResponseUserSetFavoriteArtistModel, parcel: Parcel, flags: Int, collection: IdentityCollection) { val hashCode = collection.getKey(model)
  // A key other than -1 means this instance was already written to this parcel, so only its key is
  // sent and read maps it back to the earlier object.
  if (hashCode != -1) { parcel.writeInt(hashCode)
  return }
  
  val pointer = collection.put(model)
  parcel.writeInt(pointer)
  parcel.writeString(InjectionUtil.getField(String::class.java, ResponseUserSetFavoriteArtistModel::class.java, model, "artist_id"))
  // The flag goes out as an int: true as 1, false as 0.
  parcel.writeInt((if((InjectionUtil.getField(java.lang.Boolean.TYPE, ResponseUserSetFavoriteArtistModel::class.java, model, "active"))!!) 1 else 0))
  parcel.writeString(InjectionUtil.getField(String::class.java, ResponseUserSetFavoriteArtistModel::class.java, model, "status"))
  }
  
  


 @JvmStatic
 fun read(parcel: Parcel, collection: IdentityCollection): ResponseUserSetFavoriteArtistModel { val input = parcel.readInt()
 // If the key is only reserved, the same instance is still being built further up the call stack;
 // the constructor needs every field first, so that loop cannot be resolved.
 if (collection.containsKey(input)) { if (collection.isReserved(input)) { throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
 }
 else { return collection.get(input) as ResponseUserSetFavoriteArtistModel
 }
 }
 
 // Fields must be read in the order write sent them, or each value lands in the wrong field.
 val pointer = collection.reserve()
  var artist_id = (parcel.readString()) as String
  var active = parcel.readInt()==1
  var status = (parcel.readString()) as String
val responseUserSetFavoriteArtistModel = ResponseUserSetFavoriteArtistModel(artist_id, active, status) 
collection.put(pointer, responseUserSetFavoriteArtistModel)
collection.put(input, responseUserSetFavoriteArtistModel)
return responseUserSetFavoriteArtistModel
}

}

 }
