/*
 * Plays one video stream in ExoPlayer 2, optionally with IMA ads, and reports playback and ad
 * events through two listener interfaces. A caller builds the manager with or without an ad tag,
 * registers the listeners, then calls init. init creates the player, binds it to a PlayerView,
 * builds a media source whose kind is inferred from the URL, wraps it in an AdsMediaSource when an
 * ads loader exists, and starts playback. VideoEventListener and VideoAdsEventListener callbacks
 * are forwarded to the registered listeners. reset stores the content position before releasing
 * the player so that a later init seeks to it, while release also frees the ads loader.
 */
package mono.mobile.app.monomusic.playback.video

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import mono.mobile.app.monomusic.R
import java.io.IOException

/**
 * Acts as its own ad media source factory: AdsMediaSource calls createMediaSource to build sources
 * for ad media, using the same data source factories as the content.
 */
class VideoManager: AdsMediaSource.MediaSourceFactory{

    /**
     * Both listeners are lateinit with no default, so the matching add method must run before the
     * first event arrives, or the forwarding callback throws UninitializedPropertyAccessException;
     * the ads listener is needed only when an ad tag was given.
     */
    private lateinit var onPlayerManagerListener: OnPlayerManagerListener
    private lateinit var onPlayerAdsManagerListener: OnPlayerAdsManagerListener

    private val TAG = VideoManager::class.java.simpleName

    /****** Media ******/
    private var player: SimpleExoPlayer? = null
    /**
     * Position in milliseconds saved by reset and passed to seekTo in startPlayer; it stays 0
     * until the first reset, and release does not update it.
     */
    private var contentPosition: Long = 0

    /****** Bandwidth ******/
    private val bandwidthMeter = DefaultBandwidthMeter()

    /****** Ads ******/
    private var adsLoader :ImaAdsLoader? = null

    interface OnPlayerManagerListener {
        fun onFirstFrame(frameTime: Long)
        fun onComplete()
        fun onError(error: ExoPlaybackException)
        fun onBuffer(isBuffer: Boolean)
    }

    interface OnPlayerAdsManagerListener {
        fun onBeforePlay()
        fun onAdError(error: IOException?)
        fun onAdSkipped()
        fun onAdComplete()
        fun onAdImpression()
    }

    /** Call init VideoManager() normally **/
    constructor(context: Context){

        //  Set data source factories
        manifestDataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name)))
        // Without an ad tag, media data comes from an HTTP-only factory with no bandwidth meter,
        // while manifests use DefaultDataSourceFactory, which also handles local and content URIs.
        mediaDataSourceFactory = DefaultHttpDataSourceFactory(Util.getUserAgent(context, context.getString(R.string.app_name)))
    }

    /** Call init VideoManager() to play advertisement **/
    constructor(context: Context, adTag: String?){

        // A null tag leaves adsLoader null, so init plays the content without ads.
        if (adTag != null)
            adsLoader = ImaAdsLoader(context, Uri.parse(adTag))

        //  Set data source factories
        manifestDataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name)))
        // Here media data is read through bandwidthMeter, the same meter AdaptiveTrackSelection in
        // init uses to choose track bitrates.
        mediaDataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name)), bandwidthMeter)
    }

    fun addOnPlayerManagerListener(onPlayerManagerListener: OnPlayerManagerListener){
        this.onPlayerManagerListener = onPlayerManagerListener
    }

    fun addOnPlayerAdsManagerListener(onPlayerAdsManagerListener: OnPlayerAdsManagerListener){
        this.onPlayerAdsManagerListener = onPlayerAdsManagerListener
    }

    /**
     * Creates a new player on each call, so it belongs after construction or after reset or
     * release; the start position comes from contentPosition.
     */
    fun init(context: Context, playerView: PlayerView, contentUrl: String){
        //  A factory for creating track selections.
        val factory = AdaptiveTrackSelection.Factory(bandwidthMeter)

        //  A track selector that selects tracks provided by renderers according to a configurable AdaptiveTrackSelection.Factory.
        val trackSelector = DefaultTrackSelector(factory)

        //  Creates an instance of SimpleExoPlayer.
        player = ExoPlayerFactory.newSimpleInstance(context, trackSelector)

        //  Add Listener to player
        val listener = VideoEventListener(player)
        // Each VideoEventListener callback is forwarded unchanged to onPlayerManagerListener.
        listener.addOnFirstFrameListener(object: VideoEventListener.OnFirstFrameListener{
            override fun onFristFrame(frameTime: Long) {
                onPlayerManagerListener.onFirstFrame(frameTime)
            }
        })

        listener.addOnCompleteListener(object: VideoEventListener.OnCompleteListener{
            override fun onComplete() {
                onPlayerManagerListener.onComplete()
            }
        })

        listener.addOnPlayerErrorListener(object: VideoEventListener.OnPlayerErrorListener{
            override fun onError(error: ExoPlaybackException) {
                onPlayerManagerListener.onError(error)
            }
        })

        listener.addOnPlayerBufferListener(object: VideoEventListener.OnPlayerBufferListener{
            override fun onBuffer(buffer: Boolean) {
                onPlayerManagerListener.onBuffer(buffer)
            }
        })


        player?.addListener(listener)

        //  Bind the player to the view.
        playerView.player = player

        //  Build media source from url
        val uri = Uri.parse(contentUrl)
        val mediaSource = buildMediaSource(uri)

        // The ads path is taken only when the second constructor received a non-null ad tag.
        if (adsLoader != null) {
            //  Build Media Source with Ads
            val mediaSourceAds = adsCallback(playerView, mediaSource)

            //  Play video media source with Ads
            startPlayer(mediaSourceAds)
        }
        else {
            //  Play video media source
            startPlayer(mediaSource)
        }
    }

    /**
     * Reached only when adsLoader is non-null, so the !! does not throw here. It wires each
     * VideoAdsEventListener callback to onPlayerAdsManagerListener and wraps the content source.
     */
    private fun adsCallback(playerView: PlayerView, mediaSource: MediaSource): MediaSource {
        adsLoader!!.let {
            //  Add listener to adsLoader
            val listener =  VideoAdsEventListener(it)
            listener.addOnBeforePlayListener(object : VideoAdsEventListener.OnBeforePlayerListener {
                override fun onBeforePlay() {
                    onPlayerAdsManagerListener.onBeforePlay()
                }
            })

            listener.addOnAdErrorListener(object : VideoAdsEventListener.OnAdErrorListener {
                override fun onAdError(error: IOException?) {
                    onPlayerAdsManagerListener.onAdError(error)
                }
            })

            listener.addOnAdSkippedListener(object : VideoAdsEventListener.OnAdSkippedListener {
                override fun onAdSkipped() {
                    onPlayerAdsManagerListener.onAdSkipped()
                }
            })

            listener.addOnAdCompleteListener(object : VideoAdsEventListener.OnAdCompleteListener {
                override fun onAdComplete() {
                    onPlayerAdsManagerListener.onAdComplete()
                }
            })


            listener.addOnAdImpressionListener(object : VideoAdsEventListener.OnAdImpressionListener {
                override fun onAdImpression() {
                    onPlayerAdsManagerListener.onAdImpression()
                }
            })

            // The PlayerView overlay frame layout receives the ad UI, and this class is passed as
            // the factory for ad media.
            return AdsMediaSource(mediaSource, this, it, playerView.overlayFrameLayout).apply {
                // Handler() binds to the calling thread's Looper, so init must run on a thread
                // that has one, such as the main thread.
                addEventListener(android.os.Handler(), listener)
            }
        }
    }

    /**
     * Seeks to contentPosition, which is 0 on the first start, then prepares the source and sets
     * playWhenReady so playback begins once enough data is buffered.
     */
    private fun startPlayer(mediaSource: MediaSource) {
        //  Moving media source to last playing point
        player?.seekTo(contentPosition)

        //  Prepare to play the video
        player?.prepare(mediaSource)

        //  Play video
        player?.playWhenReady = true
    }

    /**
     * pause and resume only toggle playWhenReady and do nothing when no player exists.
     */
    fun pause() {
        //  Pause video
        player?.playWhenReady = false
    }

    fun resume() {
        //  Resume video
        player?.playWhenReady = true
    }

    /**
     * Unlike release, this keeps the ads loader and records the content position first, so the
     * next init can seek there; nothing happens when no player exists.
     */
    fun reset() {
        //   Reset Player
        player?.let {
            contentPosition = player!!.contentPosition
            player!!.release()
            player = null
        }
    }

    /**
     * Does not record the position, so a later init seeks to whatever reset last saved.
     */
    fun release() {
        //   Release Player
        player?.release()
        player = null

        //  Release Ad Loader
        adsLoader?.release()
    }


    /****** Default Source ******/
    private lateinit var manifestDataSourceFactory: DataSource.Factory
    /**
     * Assigned in both constructors before any call can reach buildMediaSource.
     */
    private lateinit var mediaDataSourceFactory: DataSource.Factory

    /**
     * Ad media can be DASH, HLS or progressive; SmoothStreaming is absent here even though
     * buildMediaSource can build it.
     */
    override fun getSupportedTypes(): IntArray {
        return intArrayOf(C.TYPE_DASH, C.TYPE_HLS, C.TYPE_OTHER)
    }

    /**
     * A null URI throws NullPointerException from the !!.
     */
    override fun createMediaSource(uri: Uri?): MediaSource {
        return buildMediaSource(uri!!)
    }

    private fun buildMediaSource(uri: Uri): MediaSource {
        // Util.inferContentType reads the URI path extension: for example .../video.m3u8 gives
        // TYPE_HLS, .../manifest.mpd gives TYPE_DASH, and a plain .mp4 path gives TYPE_OTHER,
        // which uses ExtractorMediaSource.
        return when (val type = Util.inferContentType(uri)) {
            // DASH and SmoothStreaming load manifests through manifestDataSourceFactory and chunks
            // through mediaDataSourceFactory; HLS and progressive use only the media factory.
            C.TYPE_DASH -> DashMediaSource.Factory(
                    DefaultDashChunkSource.Factory(mediaDataSourceFactory), manifestDataSourceFactory)
                    .createMediaSource(uri)
            C.TYPE_SS -> SsMediaSource.Factory(
                    DefaultSsChunkSource.Factory(mediaDataSourceFactory), manifestDataSourceFactory)
                    .createMediaSource(uri)
            C.TYPE_HLS -> HlsMediaSource.Factory(mediaDataSourceFactory)
                    .createMediaSource(uri)
            C.TYPE_OTHER -> ExtractorMediaSource.Factory(mediaDataSourceFactory)
                    .createMediaSource(uri)
            else -> {
                // Any type outside the four handled ones ends init with this exception before the
                // player is prepared.
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }
}
