/*
 * Parceler model pairing a required id with three nullable strings: name_en, name_th and
 * description.
 */
package mono.mobile.app.monomusic.model.music

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class MusicTypeModel
@ParcelConstructor constructor(
        var id: String,
        var name_en: String?,
        var name_th: String?,
        var description: String?
)
