/*
 * Shows one artist's profile from an ArtistProfileModel carried in the launching Intent. newIntent
 * wraps the model with Parceler under KEY_DATA, onInitialIntentExtras unwraps it into data, and
 * onCreate passes data to setupArtistProfile, which fills the views. The artist thumbnail is drawn
 * twice, blurred as the background and unchanged as the cover, and the description is rendered as
 * HTML.
 */
package mono.mobile.app.monomusic

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.widget.BlurTransformation
import mono.mobile.app.monomusic.widget.HelvethaicaMediumTextView
import mono.mobile.app.monomusic.widget.HelvethaicaTextView

import org.parceler.Parcels

class ArtistProfileActivity : BaseActivity() {

    /**
     * Only onInitialIntentExtras assigns this; while it is null, setupArtistProfile fills no view
     * at all.
     */
    private var data: ArtistProfileModel? = null

    override fun onInitialLayout(): Int {
        return R.layout.activity_artist_profile
    }

    override fun onInitialIntentExtras(intent: Intent) {
        data = Parcels.unwrap<ArtistProfileModel>(intent.getParcelableExtra(KEY_DATA))
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        // An empty title keeps the toolbar free of text while the up icon is shown.
        setToolbarTitle("")
                .setFullScreen()
                .setHomeAsUpIcon(R.drawable.ic_home_as_up_left)
                .homeAsUp()
    }

    override fun onInitialSnackBar(): View {
        return findViewById(R.id.container)
    }

    /**
     * Left empty: the screen's content comes from the Intent, so there is no request to repeat.
     */
    override fun onRetryClick() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupArtistProfile(data)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar's up button acts like Back, and the call still falls through to super.
        if (item!!.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupArtistProfile(data: ArtistProfileModel?) {

        if(data!=null){
            // The same thumbnail is loaded twice. DiskCacheStrategy.ALL keeps both the source and
            // the transformed result on disk, so the second request can reuse the cached source
            // and a later visit can reuse the blurred image.
            GlideApp.with(this)
                    .load(data.thumbnail)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .transform(BlurTransformation(applicationContext))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(findViewById<ImageView>(R.id.artist_background))

            GlideApp.with(this)
                    .load(data.thumbnail)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(findViewById<ImageView>(R.id.artist_cover))

            findViewById<HelvethaicaMediumTextView>(R.id.artist_name).text = data.artist_name

            // A null description leaves artist_profile showing whatever the layout gives it.
            if (data.description != null) {
                // API 24 (N) and later take a mode flag; FROM_HTML_MODE_LEGACY matches the parsing
                // of the single-argument form that earlier versions still use.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    findViewById<HelvethaicaTextView>(R.id.artist_profile)
                            .text = Html.fromHtml(data.description, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    findViewById<HelvethaicaTextView>(R.id.artist_profile)
                            .text = Html.fromHtml(data.description)
                }
            }
        }
    }

    companion object {

        private val KEY_DATA = "_data"

        /**
         * Parceler wraps the model so it can travel as a Parcelable extra; a null data is still
         * put under KEY_DATA.
         */
        fun newIntent(context: Context?, data: ArtistProfileModel?): Intent {
            val intent = Intent(context, ArtistProfileActivity::class.java)
            intent.putExtra(KEY_DATA, Parcels.wrap(data))
            return intent
        }

    }
}
