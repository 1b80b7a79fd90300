/*
 * Carries two counts and a list of banners, made parcelable through Parceler.
 */
package mono.mobile.app.monomusic.model.banner

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class BannerAllModel @ParcelConstructor constructor(
    var total: Int,
    var total_all: Int,
    var bannerAll: List<BannerProfileModel>
)
