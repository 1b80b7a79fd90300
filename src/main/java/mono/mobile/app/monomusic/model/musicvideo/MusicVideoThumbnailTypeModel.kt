/*
 * Holds four nullable, mutable thumbnail strings for a video: thumb, small, medium and large.
 */
package mono.mobile.app.monomusic.model.musicvideo

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class MusicVideoThumbnailTypeModel @ParcelConstructor constructor(var thumb:String?, var small:String?,var medium:String?,var large:String?)
