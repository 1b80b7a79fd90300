/*
 * One news item: six nullable strings covering identity, text, date, link and thumbnail.
 */
package mono.mobile.app.monomusic.model.news

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class NewsDataModel @ParcelConstructor constructor(
        var id: String?,
        var title: String?,
        var detail: String?,
        var date: String?,
        var link: String?,
        var thumbnail: String?
)
