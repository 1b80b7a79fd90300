package mono.mobile.app.monomusic.widget

import android.content.Context
import android.graphics.Bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

/**
 * Glide transformation that blurs the loaded image, for the artist screens' backgrounds. A box
 * blur of RADIUS pixels run three times across and down approaches a gaussian blur. The context is
 * what the callers pass; the blur needs nothing from it.
 */
class BlurTransformation(context: Context) : BitmapTransformation() {

    companion object {
        private const val RADIUS = 25
        private const val PASSES = 3
        private const val ID = "mono.mobile.app.monomusic.widget.BlurTransformation.$RADIUS.$PASSES"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val pixels = IntArray(width * height)
        val buffer = IntArray(width * height)
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height)

        for (pass in 1..PASSES) {
            for (y in 0 until height) blurLine(pixels, buffer, y * width, 1, width)
            for (x in 0 until width) blurLine(buffer, pixels, x, width, height)
        }

        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, width, 0, 0, width, height)
        return result
    }

    /**
     * Averages each of count pixels, read from start every step, with the RADIUS pixels on either
     * side (the edge pixel repeats past the ends), per channel, from src into dst.
     */
    private fun blurLine(src: IntArray, dst: IntArray, start: Int, step: Int, count: Int) {
        val window = RADIUS * 2 + 1
        var alpha = 0
        var red = 0
        var green = 0
        var blue = 0
        for (i in -RADIUS..RADIUS) {
            val color = src[start + step * i.coerceIn(0, count - 1)]
            alpha += color ushr 24
            red += (color shr 16) and 0xff
            green += (color shr 8) and 0xff
            blue += color and 0xff
        }
        for (i in 0 until count) {
            dst[start + step * i] = ((alpha / window) shl 24) or ((red / window) shl 16) or ((green / window) shl 8) or (blue / window)
            val leaving = src[start + step * (i - RADIUS).coerceAtLeast(0)]
            val entering = src[start + step * (i + RADIUS + 1).coerceAtMost(count - 1)]
            alpha += (entering ushr 24) - (leaving ushr 24)
            red += ((entering shr 16) and 0xff) - ((leaving shr 16) and 0xff)
            green += ((entering shr 8) and 0xff) - ((leaving shr 8) and 0xff)
            blue += (entering and 0xff) - (leaving and 0xff)
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun equals(other: Any?): Boolean = other is BlurTransformation

    override fun hashCode(): Int = ID.hashCode()
}
