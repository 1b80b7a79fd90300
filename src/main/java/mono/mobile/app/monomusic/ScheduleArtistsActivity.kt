/*
 * Shows artist schedules in a two-column grid, grouped under month headers. The presenter and
 * application are set in the base activity's hooks, and onCreate then starts the query. Results
 * come back through ScheduleArtistsEventModel as either a list or an error. A list refills
 * scheduleArtistsList, the one instance shared by the adapter and the section decoration. An error
 * shows an alert that closes the screen. Tapping an item opens ScheduleDetailActivity for that
 * artist, month and year.
 */
package mono.mobile.app.monomusic

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.GridLayoutManager
import android.view.MenuItem
import android.view.View

import kotlinx.android.synthetic.main.activity_schedule_artists.*

import mono.mobile.app.monomusic.adapter.rcadapter.ScheduleAllAdapter
import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.extensions.toFullMonth
import mono.mobile.app.monomusic.listener.OnScheduleListener
import mono.mobile.app.monomusic.model.schedule.ArtistScheduleAllModel
import mono.mobile.app.monomusic.mvp.schedule.ScheduleArtistsEventModel
import mono.mobile.app.monomusic.mvp.schedule.ScheduleArtistsPresenter
import mono.mobile.app.monomusic.mvp.schedule.ScheduleArtistsPresenterImpl
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config
import mono.mobile.app.monomusic.widget.ScheduleAllSectionItemDecoration

class ScheduleArtistsActivity : BaseActivity(), OnScheduleListener {
    companion object {
        fun newIntent(context: Context?): Intent = Intent(context, ScheduleArtistsActivity::class.java)
    }
    override fun onInitialLayout(): Int = R.layout.activity_schedule_artists
    private lateinit var application: BaseApplication
    override fun onInitialApplication() {
        super.onInitialApplication()
        application = this.getApplication() as BaseApplication
    }

    private lateinit var eventViewModel: ScheduleArtistsEventModel
    private lateinit var adapter: ScheduleAllAdapter

    override fun onBindView(savedInstanceState: Bundle?) {
        setToolbarTitle(resources.getString(R.string.toolbar_schedule_artists))
                .setFullScreen()
                .setHomeAsUpIcon(R.drawable.ic_home_as_up_left)
                .homeAsUp()

        adapter = ScheduleAllAdapter(applicationContext, this)
        schedule_artists_list.adapter = adapter
        // Two columns per row, so one month's items pair up under a single header drawn by the
        // decoration.
        schedule_artists_list.layoutManager = GridLayoutManager(this, 2)
        schedule_artists_list.itemAnimator = DefaultItemAnimator()
        // The decoration's callback keeps a reference to scheduleArtistsList itself, so later
        // refills stay visible to it; assigning a new list to the field would leave headers
        // reading stale data.
        schedule_artists_list.addItemDecoration(ScheduleAllSectionItemDecoration(resources.getDimensionPixelSize(R.dimen.recycler_section_header_height),
                true,
                getSectionCallback(scheduleArtistsList)))
    }

    private val scheduleArtistsList: MutableList<ArtistScheduleAllModel> = mutableListOf()
    private fun setupScheduleList(data: List<ArtistScheduleAllModel>?) {
        // A null payload is ignored entirely, so the loading indicator stays visible and the grid
        // stays hidden.
        data?.let {
            // An empty list still hides the loading indicator and shows the grid, with the
            // not-found view shown over it.
            if (data.size > 0)
                schedule_not_found.visibility = View.GONE
            else
                schedule_not_found.visibility = View.VISIBLE

            // Clearing and refilling in place, rather than replacing, keeps the adapter and the
            // decoration pointed at the same contents.
            scheduleArtistsList.clear()
            data.forEach { feed -> scheduleArtistsList.add(feed) }
            adapter.setFeed(scheduleArtistsList)

            schedule_artists_loading.visibility = View.GONE
            schedule_artists_list.visibility = View.VISIBLE
        }
    }

    private lateinit var presenter: ScheduleArtistsPresenter
    override fun onInitialPresenter() {
        super.onInitialPresenter()
        presenter = ScheduleArtistsPresenterImpl(this)
    }

    override fun onSetupEventModel() {
        eventViewModel = ViewModelProviders.of(this).get(ScheduleArtistsEventModel::class.java)
        eventViewModel.setupScheduleArtistsListEvent.observe(this, Observer { data -> setupScheduleList(data) })
        // The error payload is not read; every error shows the same message, and confirming it
        // dismisses the dialog and finishes the activity.
        eventViewModel.setupErrorEvent.observe(this, Observer {
            alert(resources.getString(R.string.alert_error_fetch_data),
                    object : OnAlertCallback {
                        override fun onSubmit(dialog: DialogInterface) {
                            dialog.dismiss()
                            finish()
                        }
                    })
        })
    }
    override fun onInitialSnackBar(): View = container
    /**
     * Retry reruns the same presenter query with no extra state.
     */
    override fun onRetryClick() = query()
    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        presenter.onDestroy()
    }
    /**
     * The screen name is Config.TRACKING_PLATFORM followed by ":ScheduleArtistList".
     */
    override fun onTrackFirebaseScreenName() = mFirebaseAnalytics.setCurrentScreen(this, Config.TRACKING_PLATFORM + ":ScheduleArtistList", null)
    override fun onScheduleClick(artist_id: String, month: String, year: String) {
        // The second argument is always passed as an empty string here.
        startActivity(ScheduleDetailActivity.newIntent(applicationContext,
                artist_id,
                "",
                month,
                year))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate and relies on the base class having already set
        // application and presenter, since reading either lateinit field before then throws.
        query()
    }
    private fun query() = presenter.onQuery(application)

    // A new section header starts whenever the month differs from the previous item's month
    private fun getSectionCallback(listsData: List<ArtistScheduleAllModel>): ScheduleAllSectionItemDecoration.SectionCallback {
        return object : ScheduleAllSectionItemDecoration.SectionCallback {
            override fun isSection(position: Int): Boolean {
                // Only month is compared, not year, so for items with months Jan, Jan, Feb the
                // headers fall at positions 0 and 2. Adjacent items with the same month but
                // different years share one header.
                return position == 0 || listsData[position].month != listsData[position - 1].month
            }

            override fun getSectionHeader(position: Int): CharSequence {
                // The header text is the month passed through toFullMonth, then a space, then the
                // year.
                return listsData[position].month.toFullMonth() + " " + listsData[position].year
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // A null item throws here because of the non-null assertion.
        when (item!!.itemId) {
            android.R.id.home -> onBackPressed()
        }
        // The superclass result is returned even after the home button has triggered a back press.
        return super.onOptionsItemSelected(item)
    }
}
