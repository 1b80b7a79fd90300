/*
 * Nullable app version, state and store strings, made parcelable through Parceler.
 */
package mono.mobile.app.monomusic.model.version

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class AppVersionModel @ParcelConstructor constructor(
        var versions: String?,

        var state: String?,

        var store: String?)
