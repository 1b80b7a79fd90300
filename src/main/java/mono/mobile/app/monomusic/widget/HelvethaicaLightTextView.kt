package mono.mobile.app.monomusic.widget

import android.content.Context
import android.graphics.Typeface
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet

/**
 * Light weight text in the app's font family, fonts/db_helvethaica_x_light.ttf in the assets, used
 * for subtitles, artist names and tab titles.
 */
class HelvethaicaLightTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        // Keeps a textStyle set in the layout (bold or italic).
        setTypeface(helvethaicaTypeface(context, FONT_LIGHT), typeface?.style ?: Typeface.NORMAL)
    }
}
