package mono.mobile.app.monomusic.widget

import android.content.Context
import android.graphics.Typeface
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet

/**
 * Medium weight text in the app's font: the regular file drawn bold, used for titles and names.
 */
class HelvethaicaMediumTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        setTypeface(helvethaicaTypeface(context, FONT_REGULAR), Typeface.BOLD)
    }
}
