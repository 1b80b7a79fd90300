/*
 * Holds a video's nullable, mutable hls and mp4 stream strings.
 */
package mono.mobile.app.monomusic.model.musicvideo

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class MusicVideoStreamTypeModel @ParcelConstructor constructor(var hls:String?, var mp4:String?)
