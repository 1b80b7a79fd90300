package mono.mobile.app.monomusic.widget

import android.content.Context
import android.graphics.Typeface
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet

/**
 * Regular weight text in the app's font, fonts/db_helvethaica_x.ttf in the assets (the same file
 * the news HTML names in toHtmlContent).
 */
class HelvethaicaTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        // Keeps a textStyle set in the layout (bold or italic), drawn on the font's one file.
        setTypeface(helvethaicaTypeface(context, FONT_REGULAR), typeface?.style ?: Typeface.NORMAL)
    }
}

internal const val FONT_REGULAR = "fonts/db_helvethaica_x.ttf"
internal const val FONT_LIGHT = "fonts/db_helvethaica_x_light.ttf"

/**
 * Each font file is read from the assets once and its typeface shared by all views. Only touched
 * on the main thread while layouts inflate.
 */
private val typefaceCache = HashMap<String, Typeface>()

internal fun helvethaicaTypeface(context: Context, assetPath: String): Typeface {
    return typefaceCache.getOrPut(assetPath) { Typeface.createFromAsset(context.applicationContext.assets, assetPath) }
}
