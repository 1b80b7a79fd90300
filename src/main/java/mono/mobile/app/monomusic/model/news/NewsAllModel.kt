/*
 * Holds a news listing: two integer counts plus the list of news items.
 */
package mono.mobile.app.monomusic.model.news

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class NewsAllModel @ParcelConstructor constructor (
        var total: Int,
        var total_all: Int,
        var newsData: List<NewsDataModel>
)
