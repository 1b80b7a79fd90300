/*
 * Data holder for a clip's nullable hls and mp4 strings, parcelled through its constructor.
 */
package mono.mobile.app.monomusic.model.clip

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class ClipStreamTypeModel
@ParcelConstructor constructor(var hls: String?,
                               var mp4: String?)
