/*
 * Builds a sign-in button from plain views when it is constructed. A clickable horizontal
 * container holds a logo box, a separator triangle and a bold single-line label, all styled by an
 * integer theme read from XML or set later through the enum. The view shares the process-wide
 * SessionManager: it registers its label updater as the manager's handler and binds its container
 * as the click target, so clicks go to the manager and the sign-in state comes back through the
 * handler. After each layout pass caught by the resize listener, the container width is pinned to
 * this view's measured width and the label is refreshed from the session.
 */
package com.brarevan.sdk.android

import android.content.Context
import android.graphics.Typeface
import android.support.annotation.ColorInt
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 基于Android的单一登录按钮。
 *
 *
 * 一个"MonoSignInButton"将根据输入的主题（themeId）进行相应的缩放和自定义。
 *
 *
 * Activity可以将MonoSignInButton添加到XML文件或代码中，以包含访问Mono服务的入口。
 */
class MonoSignInButton constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * 登录头图标。
     */
    private lateinit var logoImage: ImageView

    /**
     * 用于登录单一用户的登录按钮容器。
     */
    private lateinit var buttonContainer: LinearLayout

    /**
     * 登录头图标的容器。
     */
    private lateinit var imageContainer: LinearLayout

    /**
     * 用于分隔登录头图标容器和单一登录按钮文本的三角形。
     */
    private lateinit var triangleView: LinearLayout

    /**
     * 用于单一登录按钮显示登录或登出按钮文本。
     */
    private lateinit var buttonText: TextView

    /**
     * SessionManager类的对象负责连接单一头图标的整个单一登录过程。
     */
    private val signInManager: SessionManager = SessionManager.obtain(context)

    /**
     * Code-only constructor; with no attribute set, reading monoButtonTheme yields the default 0,
     * the primary theme.
     */
    constructor(context: Context) : this(context, null) {}

    /**
     * Inflation constructor; defStyleAttr 0 leaves only the XML attributes and the theme to supply
     * monoButtonTheme.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    init {
        // The handler is registered before the views exist; it writes to buttonText, which is only
        // initialized once initViews below has run.
        signInManager.setSignInHandler { isLogged -> updateButtonText(isLogged) }
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.MonoSignInButton, defStyleAttr, 0)

        try {
            // A missing attribute yields 0; values other than 0, 1 and 2 also end up primary in
            // the drawable lookups.
            val themeId = a.getInt(R.styleable.MonoSignInButton_monoButtonTheme, 0)
            initViews(context, themeId)
        } catch (e: Exception) {
            // Any exception while reading the theme or building the views retries the build with
            // theme 0.
            initViews(context, 0)
        } finally {
            // The TypedArray is recycled on every path, including after the fallback build.
            a.recycle()
        }
    }

    /**
     * 根据themeId获取可绘制的资源id。
     *
     * @param themeId 主题的id
     *
     * @return 单一登录按钮的可绘制资源id
     */
    @DrawableRes
    private fun getButtonDrawable(themeId: Int): Int {
        // Example: themeId 1 gives button_signin_light, while 7 or -1 fall into else and give the
        // same drawable as 0.
        return when (themeId) {
            0 -> {
                R.drawable.button_signin_primary
            }
            1 -> {
                R.drawable.button_signin_light
            }
            2 -> {
                R.drawable.button_signin_dark
            }
            else -> {
                R.drawable.button_signin_primary
            }
        }
    }

    /**
     * 根据themeId初始化视图及其布局。
     *
     * @param context 上下文
     * @param themeId 主题的id
     */
    private fun initViews(context: Context, themeId: Int) {
        // The container, not this FrameLayout, is the clickable surface; bindCustomButton below
        // puts the sign-in click listener on it.
        buttonContainer = LinearLayout(context)
        buttonContainer.isClickable = true
        buttonContainer.setBackgroundResource(getButtonDrawable(themeId))
        // Height is the bt_sign_in_height dimension truncated to whole pixels; the width is
        // replaced by resizeOnLayout after layout.
        buttonContainer.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buttonContainer.resources.getDimension(R.dimen.bt_sign_in_height).toInt())
        buttonContainer.gravity = Gravity.CENTER
        buttonContainer.orientation = LinearLayout.HORIZONTAL
        buttonContainer.minimumWidth = buttonContainer.resources.getDimension(R.dimen.bt_sign_in_min_width).toInt()

        // Binding requires the container's context to be an Activity, and the manager keeps this
        // container as its current bound button until detach.
        signInManager.bindCustomButton(buttonContainer)
        resizeOnLayout(buttonContainer)

        imageContainer = LinearLayout(context)
        imageContainer.setBackgroundResource(getLogoContainerDrawable(themeId))
        // The logo box takes the full button height so its background fills the whole left
        // section.
        imageContainer.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, imageContainer.resources.getDimension(R.dimen.bt_sign_in_height).toInt())
        imageContainer.gravity = Gravity.CENTER
        imageContainer.orientation = LinearLayout.HORIZONTAL
        // The order of addView calls sets the left-to-right order: logo box, triangle, then label.
        buttonContainer.addView(imageContainer)

        triangleView = LinearLayout(context)
        triangleView.setBackgroundResource(getTriangleDrawable(themeId))
        // The triangle has no children and only shows its background, sized by the triangle_width
        // and triangle_height dimensions.
        triangleView.layoutParams = LinearLayout.LayoutParams(triangleView.resources.getDimension(R.dimen.triangle_width).toInt(), triangleView.resources.getDimension(R.dimen.triangle_height).toInt())
        triangleView.orientation = LinearLayout.HORIZONTAL
        buttonContainer.addView(triangleView)

        logoImage = ImageView(context)
        logoImage.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhiteBrareVanSdk))
        logoImage.setImageResource(R.drawable.mono_logo)
        val params = LinearLayout.LayoutParams(logoImage.resources.getDimension(R.dimen.bt_sign_in_logo_size).toInt(), logoImage.resources.getDimension(R.dimen.bt_sign_in_logo_size).toInt())
        // The left margin spaces the logo from the button edge, and the right margin spaces it
        // from the triangle.
        params.setMargins(logoImage.resources.getDimension(R.dimen.bt_sign_in_padding_left).toInt(), 0, logoImage.resources.getDimension(R.dimen.bt_sign_in_padding_center).toInt(), 0)
        logoImage.layoutParams = params
        imageContainer.addView(logoImage)

        buttonText = TextView(context)
        // Starts with the sign-in text; updateButtonText swaps it once the session state is read
        // after layout.
        buttonText.setText(R.string.bt_sign_in)
        buttonText.setTextColor(getTextColor(themeId))
        buttonText.setTypeface(null, Typeface.BOLD)
        buttonText.textAlignment = View.TEXT_ALIGNMENT_CENTER
        buttonText.setSingleLine()
        // MATCH_PARENT width gives the label the remaining space, so centered alignment places the
        // text between the triangle and the right margin.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 0, buttonText.resources.getDimension(R.dimen.bt_sign_in_padding_right).toInt(), 0)
        buttonText.layoutParams = layoutParams
        buttonContainer.addView(buttonText)
        addView(buttonContainer)
        this.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * 将容器大小调整以适应文本大小。
     */
    private fun resizeOnLayout(buttonContainer: LinearLayout) {
        // The listener runs on the next global layout pass and removes itself first, so each call
        // handles a single pass.
        buttonContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                this@MonoSignInButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // A measured width of 0 means this view has not been measured yet, and the
                // container then falls back to MATCH_PARENT.
                val width = if (this@MonoSignInButton.measuredWidth != 0) this@MonoSignInButton.measuredWidth else ViewGroup.LayoutParams.MATCH_PARENT
                this@MonoSignInButton.buttonContainer.layoutParams = FrameLayout.LayoutParams(width, this@MonoSignInButton.resources.getDimension(R.dimen.bt_sign_in_height).toInt())
                // Refreshes the label from the stored session, covering changes made while the
                // button was hidden or not yet laid out.
                updateButtonText(signInManager.isLogged)
            }
        })
    }

    private fun updateButtonText(isLogged: Boolean) {
        // True shows the sign-out string, false the sign-in string.
        buttonText.text = if (isLogged) context.getString(R.string.bt_sign_out) else context.getString(R.string.bt_sign_in)
    }

    /**
     * 根据themeId获取logo容器的Drawable资源ID.
     *
     * @param themeId 主题的ID.
     *
     * @return logo容器的Drawable资源ID.
     */
    @DrawableRes
    private fun getLogoContainerDrawable(themeId: Int): Int {
        return when (themeId) {
            0 -> {
                R.drawable.logo_container_primary
            }
            1 -> {
                R.drawable.logo_container_light
            }
            2 -> {
                R.drawable.logo_container_dark
            }
            else -> {
                R.drawable.logo_container_primary
            }
        }
    }

    /**
     * 根据themeId获取三角形的Drawable资源ID.
     *
     * @param themeId 主题的ID.
     *
     * @return 三角形的Drawable资源ID.
     */
    @DrawableRes
    private fun getTriangleDrawable(themeId: Int): Int {
        return when (themeId) {
            0 -> {
                R.drawable.triangle_primary
            }
            1 -> {
                R.drawable.triangle_light
            }
            2 -> {
                R.drawable.triangle_dark
            }
            else -> {
                R.drawable.triangle_primary
            }
        }
    }

    /**
     * 根据themeId获取文本颜色。
     *
     * @param themeId 主题的ID。
     *
     * @return 颜色值。
     */
    @ColorInt
    private fun getTextColor(themeId: Int): Int {
        // White is the starting value, so DARK (2) and any unknown id get white text; only LIGHT
        // (1) switches to black.
        var res = ContextCompat.getColor(context, R.color.colorWhiteBrareVanSdk)
        when (themeId) {
            0 -> {
                res = ContextCompat.getColor(context, R.color.colorWhiteBrareVanSdk)
            }
            1 -> {
                res = ContextCompat.getColor(context, R.color.colorBlackBrareVanSdk)
            }
        }
        return res
    }

    /**
     * Reapplies the four theme lookups used by initViews to the existing views; any exception is
     * swallowed and leaves the previous look in place.
     */
    fun setMonoButtonTheme(buttonTheme: MonoSignInButton.ButtonTheme) {
        try {
            buttonContainer.setBackgroundResource(getButtonDrawable(buttonTheme.themeId))
            imageContainer.setBackgroundResource(getLogoContainerDrawable(buttonTheme.themeId))
            triangleView.setBackgroundResource(getTriangleDrawable(buttonTheme.themeId))
            buttonText.setTextColor(getTextColor(buttonTheme.themeId))
        } catch (ignored: Exception) {
        }
    }

    fun setSignInCallback(callback: MonoSignInCallback) {
        // The callback goes to the shared manager, so it replaces one set by any other button or
        // client in the process.
        signInManager.setSignInCallback(callback)
    }

    override fun setVisibility(visibility: Int) {
        // Setting the current visibility again does nothing, so the label is not reset for no
        // change.
        if (visibility == this.visibility) {
            return
        }
        if (visibility == View.VISIBLE) {
            // Becoming visible resets the label to sign-in, then schedules a resize whose listener
            // corrects the label from the session after layout.
            buttonText.setText(R.string.bt_sign_in)
            resizeOnLayout(buttonContainer)
        }
        super.setVisibility(visibility)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Leaving the window means the screen is destroyed: the shared SessionManager lets it go.
        signInManager.unbindCustomButton(buttonContainer)
    }

    /**
     * themeId is the same integer the XML attribute supplies and the drawable and color lookups
     * switch on.
     */
    enum class ButtonTheme(internal val themeId: Int) {
        PRIMARY(0), LIGHT(1), DARK(2);

        companion object
    }
}
