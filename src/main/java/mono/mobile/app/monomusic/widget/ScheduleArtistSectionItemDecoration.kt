package mono.mobile.app.monomusic.widget

import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Section headers for one artist's schedule list: the first item of each section (a day) gets
 * headerOffset pixels of space above it, and the section's title is drawn across the list in that
 * space. When sticky, the title of the section at the top of the list stays pinned there until the
 * next header pushes it up.
 */
class ScheduleArtistSectionItemDecoration(headerOffset: Int, sticky: Boolean, sectionCallback: SectionCallback) :
        ScheduleAllSectionItemDecoration(headerOffset, sticky, sectionCallback) {

    interface SectionCallback : ScheduleAllSectionItemDecoration.SectionCallback

    override fun headerLeft(parent: RecyclerView, firstItem: View): Int = parent.paddingLeft
}
