/*
 * Turns IMA ad events and ExoPlayer media-source load errors into single-method callbacks. On
 * construction it takes the AdsLoader from the given ImaAdsLoader and registers an inner listener
 * with it. When an ads manager loads, that same inner object subscribes to the manager's ad events
 * and starts the manager. LOADED, SKIPPED, COMPLETED and STARTED then map to the before-play,
 * skipped, complete and impression callbacks, and media-source load errors map to the error
 * callback. Each callback lives in a lateinit field, so its add method must be called before that
 * event arrives, or the access throws.
 */
package mono.mobile.app.monomusic.playback.video

import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import java.io.IOException

class VideoAdsEventListener(private val imaAdsLoader: ImaAdsLoader) : MediaSourceEventListener {
    interface OnBeforePlayerListener {
        fun onBeforePlay()
    }

    interface OnAdErrorListener {
        fun onAdError(error: IOException?)
    }

    interface OnAdSkippedListener {
        fun onAdSkipped()
    }

    interface OnAdCompleteListener {
        fun onAdComplete()
    }

    interface OnAdImpressionListener {
        fun onAdImpression()
    }
    private val TAG = VideoAdsEventListener::class.java.simpleName
    // Cleared after the first LOADED event so the before-play callback fires only once
    private var isLoaded = true

    /**
     * Set in init from imaAdsLoader and not changed afterwards.
     */
    private lateinit var adsLoader:AdsLoader

    private lateinit var beforePlayerListener: OnBeforePlayerListener
    private lateinit var adErrorListener: OnAdErrorListener
    private lateinit var adSkippedListener: OnAdSkippedListener
    private lateinit var adCompleteListener: OnAdCompleteListener
    private lateinit var adImpressionListener: OnAdImpressionListener

    /**
     * Runs after the property initializers declared above it, so isLoaded is already true when the
     * loader listener is attached.
     */
    init {
        setImaAdsLoader()
    }

    /**
     * Every instance adds its own listener, so two instances built over one ImaAdsLoader both
     * receive each ads-manager load.
     */
    private fun setImaAdsLoader() {
        adsLoader = imaAdsLoader.adsLoader
        adsLoader.addAdsLoadedListener(ImaAdsLoadedListener())
    }

    /**
     * This and the other add methods keep one listener per kind; a second call replaces the first.
     */
    fun addOnBeforePlayListener(beforePlayerListener: OnBeforePlayerListener) {
        this.beforePlayerListener = beforePlayerListener
    }

    fun addOnAdErrorListener(adErrorListener: OnAdErrorListener) {
        this.adErrorListener = adErrorListener
    }

    fun addOnAdSkippedListener(adSkippedListener: OnAdSkippedListener) {
        this.adSkippedListener = adSkippedListener
    }

    fun addOnAdCompleteListener(adCompleteListener: OnAdCompleteListener) {
        this.adCompleteListener = adCompleteListener
    }

    fun addOnAdImpressionListener(adImpressionListener: OnAdImpressionListener) {
        this.adImpressionListener = adImpressionListener
    }

    /**
     * Only onLoadError below acts; these load and format callbacks are intentionally empty.
     */
    override fun onLoadStarted(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            loadEventInfo: MediaSourceEventListener.LoadEventInfo?,
            mediaLoadData: MediaSourceEventListener.MediaLoadData?
    ) {
    }

    override fun onUpstreamDiscarded(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            mediaLoadData: MediaSourceEventListener.MediaLoadData?
    ) {
    }

    override fun onLoadCompleted(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            loadEventInfo: MediaSourceEventListener.LoadEventInfo?,
            mediaLoadData: MediaSourceEventListener.MediaLoadData?
    ) {
    }

    override fun onReadingStarted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
    }

    override fun onDownstreamFormatChanged(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            mediaLoadData: MediaSourceEventListener.MediaLoadData?
    ) {
    }

    override fun onMediaPeriodCreated(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
    }

    override fun onMediaPeriodReleased(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
    }

    override fun onLoadCanceled(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            loadEventInfo: MediaSourceEventListener.LoadEventInfo?,
            mediaLoadData: MediaSourceEventListener.MediaLoadData?
    ) {
    }

    override fun onLoadError(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            loadEventInfo: MediaSourceEventListener.LoadEventInfo?,
            mediaLoadData: MediaSourceEventListener.MediaLoadData?,
            error: IOException?,
            wasCanceled: Boolean
    ) {
        // Fires for every load error on any source this listener is attached to, whatever
        // wasCanceled says; the error is passed on as received, possibly null.
        adErrorListener.onAdError(error)
    }

    /**
     * Inner, so it reads the outer isLoaded flag and listener fields; one object serves as both
     * the loaded listener and the per-manager event listener.
     */
    inner class ImaAdsLoadedListener : AdsLoader.AdsLoadedListener, AdEvent.AdEventListener {
        override fun onAdsManagerLoaded(adsManagerLoadedEvent: AdsManagerLoadedEvent?) {
            // Subscribes before init() so events the manager raises once initialised reach
            // onAdEvent; a null event skips both calls.
            adsManagerLoadedEvent?.getAdsManager()?.addAdEventListener(this);
            adsManagerLoadedEvent?.getAdsManager()?.init();
        }

        override fun onAdEvent(adEvent: AdEvent?) {
            // A null event gives a null type and falls to the empty else branch.
            when (adEvent?.type) {
                 AdEvent.AdEventType.LOADED -> {
                     // Example: the first LOADED calls onBeforePlay and clears the flag; a LOADED
                     // for a later ad finds it false and does nothing, since nothing here sets it
                     // back.
                     if (isLoaded) {
                         beforePlayerListener.onBeforePlay()
                         isLoaded = false
                     }
                 }
                 AdEvent.AdEventType.SKIPPED -> {
                     adSkippedListener.onAdSkipped()
                 }
                 AdEvent.AdEventType.COMPLETED -> {
                     adCompleteListener.onAdComplete()
                 }
                AdEvent.AdEventType.STARTED -> {
                    // STARTED is reported as an impression, once for each ad that starts.
                    adImpressionListener.onAdImpression()
                }
                else -> {}
            }
        }
    }
}
