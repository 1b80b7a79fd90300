/*
 * Parceler model for the reply to setting a favorite artist, holding its id, an active flag and a
 * status.
 */
package mono.mobile.app.monomusic.model.artist

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel data class ResponseUserSetFavoriteArtistModel @ParcelConstructor constructor(
	var artist_id: String,

	var active: Boolean,

	var status: String
)
