/*
 * Carries a user's nullable profile fields plus a nested BrareVanProviderModel, and is marked for
 * Parceler so it can travel in an Android Parcel.
 */
package mono.mobile.app.monomusic.model.profile

import mono.mobile.app.monomusic.model.brarevan.BrareVanProviderModel
import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class UserProfileModel
/**
 * Parceler rebuilds instances through this constructor, passing values in the order the Parcelable
 * wrapper reads them.
 */
@ParcelConstructor constructor(var name: String?,
                                    var profile_pic: String?,
                                    var gender: String?,
                                    var birthday: String?,
                                    var email: String?,
                                    var telno: String?,
                               var mono_member: BrareVanProviderModel?) {}
