/*
 * Packs a SingersProfileModel into an Android Parcel and rebuilds it, so a singer profile can be
 * passed as a Parcelable. writeToParcel and CREATOR each open a fresh IdentityCollection and hand
 * off to write and read, which move the seven string fields in one fixed order. Each instance gets
 * an integer key, so a repeated instance is written once and read back as one object.
 */
package mono.mobile.app.monomusic.model.artist

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `SingersProfileModel$$Parcelable`(private val model: SingersProfileModel) : Parcelable, ParcelWrapper<SingersProfileModel> { override fun getParcel(): SingersProfileModel? { return model }
 
 /**
  * A new identity map per call means shared instances are tracked only within one parcel.
  */
 override fun writeToParcel(dest: Parcel, flags: Int) { write(model, dest, flags, IdentityCollection())
 }
 
 override fun describeContents(): Int { return 0
 }
 
 companion object {
 @JvmField 
 val CREATOR: Parcelable.Creator<`SingersProfileModel$$Parcelable`> = object : Parcelable.Creator<`SingersProfileModel$$Parcelable`> { override fun createFromParcel(parcel: Parcel): `SingersProfileModel$$Parcelable` { return `SingersProfileModel$$Parcelable`(read(parcel, IdentityCollection()))
 }
 override fun newArray(size: Int): Array<`SingersProfileModel$$Parcelable`?> { return arrayOfNulls(size)
 }
 
 }

 
  @JvmStatic
  fun write(model: SingersProfileModel, parcel: Parcel, flags: Int, collection: IdentityCollection) { val hashCode = collection.getKey(model)
  // For a known instance only its key is written; read looks that key up instead of reading field
  // data.
  if (hashCode != -1) { parcel.writeInt(hashCode)
  return }
  
  val pointer = collection.put(model)
  parcel.writeInt(pointer)
  parcel.writeString(InjectionUtil.getField(String::class.java, SingersProfileModel::class.java, model, "id"))
  // writeString accepts null, so the six nullable fields are written as null and read back as
  // null.
  parcel.writeString(InjectionUtil.getField(String::class.java, SingersProfileModel::class.java, model, "name"))
  parcel.writeString(InjectionUtil.getField(String::class.java, SingersProfileModel::class.java, model, "first_name"))
  parcel.writeString(InjectionUtil.getField(String::class.java, SingersProfileModel::class.java, model, "last_name"))
  parcel.writeString(InjectionUtil.getField(String::class.java, SingersProfileModel::class.java, model, "nick_name"))
  parcel.writeString(InjectionUtil.getField(String::class.java, SingersProfileModel::class.java, model, "birthday"))
  parcel.writeString(InjectionUtil.getField(String::class.java, SingersProfileModel::class.java, model, "description"))
  }
  
  


 @JvmStatic
 fun read(parcel: Parcel, collection: IdentityCollection): SingersProfileModel { val input = parcel.readInt()
 // A reserved key means this instance is still being built above this call, and the seven-argument
 // constructor cannot finish it, so reading fails.
 if (collection.containsKey(input)) { if (collection.isReserved(input)) { throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
 }
 else { return collection.get(input) as SingersProfileModel
 }
 }
 
 val pointer = collection.reserve()
  // Only id is cast to non-null; a null id in the parcel throws here instead of producing a
  // profile.
  var id = (parcel.readString()) as String
  var name = parcel.readString()
  var first_name = parcel.readString()
  var last_name = parcel.readString()
  var nick_name = parcel.readString()
  var birthday = parcel.readString()
  var description = parcel.readString()
val singersProfileModel = SingersProfileModel(id, name, first_name, last_name, nick_name, birthday, description) 
// Both the reserved slot and the key read from the parcel now point at the new profile, so later
// references with that key return it.
collection.put(pointer, singersProfileModel)
collection.put(input, singersProfileModel)
return singersProfileModel
}

}

 }
