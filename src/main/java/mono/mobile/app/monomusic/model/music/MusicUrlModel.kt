/*
 * Parceler model holding two nullable strings, hd and medium.
 */
package mono.mobile.app.monomusic.model.music

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class MusicUrlModel
@ParcelConstructor constructor(
        var hd: String?,
        var medium: String?
)
