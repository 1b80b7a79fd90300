/*
 * Shows a notification feed in a list and sends each kind of tapped entry to a detail screen, an
 * external viewer, or music playback. After the activity is created the presenter is asked to
 * query, and results come back as LiveData on an activity-scoped NotificationListEventModel: feed
 * lists go to the adapter, and a fetched single is rebuilt into a one-track MusicLibrary before
 * being handed back to the event model. The BaseFragment hooks fill the lateinit application and
 * presenter fields, which query depends on; if the activity is null those fields stay unassigned
 * and the first access throws.
 */
package mono.mobile.app.monomusic.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import java.text.DecimalFormat

import mono.mobile.app.monomusic.ArtistDetailActivity
import mono.mobile.app.monomusic.NewsDetailActivity
import mono.mobile.app.monomusic.R
import mono.mobile.app.monomusic.ScheduleDetailActivity
import mono.mobile.app.monomusic.adapter.rcadapter.NotificationAdapter
import mono.mobile.app.monomusic.base.BaseFragment
import mono.mobile.app.monomusic.listener.OnNotificationListener
import mono.mobile.app.monomusic.model.music.MusicUrlModel
import mono.mobile.app.monomusic.model.notification.NotificationDataModel
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.mvp.notification.NotificationListEventModel
import mono.mobile.app.monomusic.mvp.notification.NotificationListPresenter
import mono.mobile.app.monomusic.mvp.notification.NotificationListPresenterImpl
import mono.mobile.app.monomusic.playback.music.MusicLibrary
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config

class NotificationFragment : BaseFragment(), OnNotificationListener {

    private val TAG = NotificationFragment::class.java.simpleName

    override fun onInitialLayout(): Int = R.layout.fragment_notification
    private lateinit var application: BaseApplication
    private lateinit var eventViewModel: NotificationListEventModel
    private lateinit var adapter: NotificationAdapter
    /**
     * Last single emitted by selectSingleEvent; set just before it is converted for playback.
     */
    private var singleData: SingleDataModel? = null
    private lateinit var presenter: NotificationListPresenter

    override fun onInitialApplication(activity: FragmentActivity?) {
        super.onInitialApplication(activity)
        activity?.let {
            application = it.application as BaseApplication
        }
    }

    override fun onBindView(view: View, savedInstanceState: Bundle?) {
        adapter = NotificationAdapter(this)
        // Reads the list through the fragment's current view rather than the passed-in view, so it
        // throws if that is not yet set.
        this.view!!.findViewById<RecyclerView>(R.id.notification_list).adapter = adapter
        this.view!!.findViewById<RecyclerView>(R.id.notification_list).layoutManager = LinearLayoutManager(context)
    }

    override fun onInitialPresenter(activity: FragmentActivity?) {
        super.onInitialPresenter(activity)
        activity?.let {
            presenter = NotificationListPresenterImpl(it)
        }
    }

    override fun onSetupEventModel(activity: FragmentActivity?) {
        activity?.let {
            // Scoped to the activity, so the same model instance is shared with other fragments of
            // that activity and outlives this fragment's view.
            eventViewModel = ViewModelProviders.of(it).get(NotificationListEventModel::class.java)
            eventViewModel.apply {
                // Observers are bound to this fragment's lifecycle, so updates only arrive while
                // it is active and stop when it is destroyed.
                setupNotificationListEvent.observe(this@NotificationFragment, Observer<List<NotificationDataModel>> {
                    setupNotificationFeed(it)
                })
                selectSingleEvent.observe(this@NotificationFragment, Observer<SingleDataModel> {
                    singleData = it
                    selectSingleData(singleData)
                })
                // Errors are observed but deliberately ignored
                setupErrorEvent.observe(this@NotificationFragment, Observer<Unit> {
                })
            }
        }
    }

    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        // Throws if onInitialPresenter never assigned the presenter, for example when its activity
        // was null.
        presenter.onDestroy()
    }

    override fun onTrackFirebaseScreenName() {
        activity?.apply {
            // Reports a screen name of the form TRACKING_PLATFORM followed by ":NotificationList".
            mFirebaseAnalytics.setCurrentScreen(this, Config.TRACKING_PLATFORM + ":" + "NotificationList", null)
        }
    }

    override fun onNewsClick(news_id: String?) {
        startActivity(NewsDetailActivity.newIntent(context, news_id))
    }

    override fun onArtistScheduleClick(artist_id: String?, event_id: String?, month: String?, year: String?) {
        startActivity(ScheduleDetailActivity.newIntent(context, artist_id, event_id, month, year))
    }

    override fun onMusicVideoClick(music_video_id: String?) {
        // A null id throws here rather than reaching the event model.
        eventViewModel.selectMusicVideo(music_video_id!!)
    }

    override fun onNewSingleClick(single_id: String?) {
        // Only starts the fetch; the result arrives later through selectSingleEvent.
        querySingle(single_id!!)
    }

    override fun onArtistClick(artist_id: String?) {
        startActivity(ArtistDetailActivity.newIntent(context, artist_id))
    }

    override fun onLinkClick(url: String?) {
        // The system picks the handler for the parsed URL; with no matching app, startActivity
        // throws.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs once per activity creation, so a recreated activity triggers a fresh query.
        query()
    }

    private fun query() {
        presenter.onQuery(application)
    }

    private fun querySingle(single_id: String) {
        presenter.onQuerySingle(application, single_id)
    }

    private fun setupNotificationFeed(data: List<NotificationDataModel>?) {
        // A null feed is ignored and the adapter keeps whatever it already shows.
        data?.let {
            adapter.setFeed(it)
        }
    }

    private fun selectSingleData(data: SingleDataModel?) {
        data?.let {
            // Clearing first leaves the library holding only this single, which is why index 0 is
            // used when selecting it below.
            MusicLibrary.clearMediaMetadataCompat()
            val musicUrlModel: MusicUrlModel? = it.musics
            val format = DecimalFormat(Config.FORMAT_POSITION)
            val duration = it.duration?.toLong() ?: 0L
            // The id joins position 0, formatted with Config.FORMAT_POSITION, an underscore and
            // the single's id.
            val media_id = format.format(0L) + "_" + it.id
            // A missing name, artist name or thumbnail throws instead of producing an incomplete
            // track.
            val music_name: String = it.single_name!!
            val artist_name: String = it.artist?.artist_name!!
            val album_name: String = ""
            // Falls back from the hd URL to medium, then to an empty string when neither is
            // present.
            val music_url: String = musicUrlModel?.hd ?: (musicUrlModel?.medium ?: "")
            val thumbnail_url: String = it.thumbnail!!
            val genre_name: String = ""
            val date_added: String = ""
            MusicLibrary.createMediaMetadataCompat(
                    media_id,
                    music_name,
                    artist_name,
                    album_name,
                    genre_name,
                    duration,
                    music_url,
                    thumbnail_url,
                    date_added,
                    date_added)
            // Hands the rebuilt track to the event model as the item to play.
            eventViewModel.selectItem(MusicLibrary.getMediaItems()[0])
        }
    }

    companion object {
        fun newInstance(): NotificationFragment {
            return NotificationFragment()
        }
    }

}
