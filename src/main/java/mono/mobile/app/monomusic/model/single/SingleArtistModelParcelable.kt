/*
 * Flattens a SingleArtistModel into an Android Parcel and rebuilds it; the wrapper holds one model
 * and delegates to the companion's write and read. Both pass one IdentityCollection along, so a
 * model met again is written as its id alone and read back as the same instance. Read must consume
 * the fields in the order write puts them: id, total, total_all, list size, then each item.
 */
package mono.mobile.app.monomusic.model.single

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * A generated [android.os.Parcelable] for SingleArtistModel.
 * Fields are read and written by reflection through [InjectionUtil].
 */
class `SingleArtistModel$$Parcelable` : Parcelable, ParcelWrapper<SingleArtistModel> {
  constructor(singleArtistModel: SingleArtistModel) {
    this.singleArtistModel = singleArtistModel
  }

  private val singleArtistModel: SingleArtistModel

  override fun getParcel() = singleArtistModel

  override fun describeContents() = 0

  /**
   * A fresh IdentityCollection for each top-level write limits instance sharing to this one
   * parcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = write(singleArtistModel, parcel, flags, IdentityCollection())

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<`SingleArtistModel$$Parcelable`> = object : Parcelable.Creator<`SingleArtistModel$$Parcelable`> {
      override fun createFromParcel(parcel: Parcel): `SingleArtistModel$$Parcelable` = `SingleArtistModel$$Parcelable`(read(parcel, IdentityCollection()))

      override fun newArray(size: Int): Array<`SingleArtistModel$$Parcelable`?> = arrayOfNulls(size)
    }

    @JvmStatic fun write(model: SingleArtistModel, parcel: Parcel, flags: Int, collection: IdentityCollection) {
      // getKey gives -1 for an unseen model; any other value means it was already written.
      val model_parcelableId = collection.getKey(model)
      if (model_parcelableId != -1) {
        parcel.writeInt(model_parcelableId)
        return
      }
      // The id from put goes first so read can spot repeats before it decodes any fields.
      parcel.writeInt(collection.put(model))
      parcel.writeInt(InjectionUtil.getField(Int::class.java, SingleArtistModel::class.java, model, "total"))
      parcel.writeInt(InjectionUtil.getField(Int::class.java, SingleArtistModel::class.java, model, "total_all"))
      if (InjectionUtil.getField(InjectionUtil.GenericType<List<SingleDataModel>>(), SingleArtistModel::class.java, model, "singleArtistData") == null) {
        // -1 encodes a null list; read treats any negative size as null.
        parcel.writeInt(-1)
      } else {
        parcel.writeInt(InjectionUtil.getField(InjectionUtil.GenericType<List<SingleDataModel>>(), SingleArtistModel::class.java, model, "singleArtistData").size)
        for (current in InjectionUtil.getField(InjectionUtil.GenericType<List<SingleDataModel>>(), SingleArtistModel::class.java, model, "singleArtistData")) {
          // Items share the collection, so a SingleDataModel reached twice is written in full only
          // once.
          `SingleDataModel$$Parcelable`.write(current, parcel, flags, collection)
        }
      }
    }

    @JvmStatic fun read(parcel: Parcel, collection: IdentityCollection): SingleArtistModel {
      val model_parcelableId = parcel.readInt()
      // A known id is either a finished model, which is returned as is, or a reserved slot still
      // being built, which signals a cycle.
      if (collection.containsKey(model_parcelableId)) {
        if (collection.isReserved(model_parcelableId)) {
          throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
        } else {
          return collection.get(model_parcelableId) as SingleArtistModel
        }
      } else {
        // The slot is reserved before the children are read, so a nested reference back to this
        // model is caught as a loop.
        val model_mapping_reserved = collection.reserve()
        val total_mapping : Int
        total_mapping = parcel.readInt()
        val total_all_mapping : Int
        total_all_mapping = parcel.readInt()
        val singleArtistData_mapping : ArrayList<SingleDataModel>?
        val singleArtistData_mapping_size = parcel.readInt()
        if (singleArtistData_mapping_size < 0) {
          singleArtistData_mapping = null
        } else {
          singleArtistData_mapping = ArrayList(singleArtistData_mapping_size)
          for (i in 0..singleArtistData_mapping_size - 1) {
            singleArtistData_mapping.add(`SingleDataModel$$Parcelable`.read(parcel, collection))
          }
        }
        val model = SingleArtistModel(total_mapping, total_all_mapping, singleArtistData_mapping as List<SingleDataModel>)
        // Storing the model under the parcel's id lets later references to that id resolve to this
        // instance.
        collection.put(model_mapping_reserved, model)
        collection.put(model_parcelableId, model)
        return model
      }
    }
  }
}
