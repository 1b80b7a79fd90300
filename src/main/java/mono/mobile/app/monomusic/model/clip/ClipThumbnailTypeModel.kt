/*
 * Data holder for a clip's four nullable thumbnail strings (thumb, small, medium and large),
 * parcelled through its constructor.
 */
package mono.mobile.app.monomusic.model.clip

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class ClipThumbnailTypeModel
@ParcelConstructor constructor(var thumb: String?,
                               var small: String?,
                               var medium: String?,
                               var large: String?)
