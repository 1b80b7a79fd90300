/*
 * Shows one artist's schedule for a month and year as a list split into day sections, under a
 * cover image. Intent extras carry the artist id, an optional event id, the month and the year.
 * onCreate and the retry action pass these to the presenter, which answers through the
 * ScheduleDetailEventModel LiveData. A data event refills the shared artistScheduleList that both
 * the adapter and the section decoration read, then scrolls the list and loads the cover. An error
 * event shows an alert that closes the screen.
 */
package mono.mobile.app.monomusic

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.MenuItem
import android.view.View

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import kotlinx.android.synthetic.main.activity_schedule_detail.*

import mono.mobile.app.monomusic.adapter.rcadapter.ScheduleArtistAdapter
import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.model.schedule.ArtistScheduleDataModel
import mono.mobile.app.monomusic.mvp.schedule.ScheduleDetailEventModel
import mono.mobile.app.monomusic.mvp.schedule.ScheduleDetailPresenter
import mono.mobile.app.monomusic.mvp.schedule.ScheduleDetailPresenterImpl
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config
import mono.mobile.app.monomusic.widget.ScheduleArtistSectionItemDecoration

class ScheduleDetailActivity : BaseActivity() {

    private lateinit var adapter: ScheduleArtistAdapter
    private lateinit var presenter: ScheduleDetailPresenter
    private lateinit var eventViewModel: ScheduleDetailEventModel
    private lateinit var application: BaseApplication
    private var _scheduleId = ""
    private var _eventId = ""
    private var _month = ""
    private var _year = ""

    companion object {
        private const val KEY_ARTIST_ID = "_artistId"
        private const val KEY_EVENT_ID = "_eventId"
        private const val KEY_MONTH = "_month"
        private const val KEY_YEAR = "_year"

        /**
         * Builds the launch Intent; the artist id is stored under KEY_ARTIST_ID and is read back
         * into _scheduleId, so callers pass the artist id there.
         */
        fun newIntent(context: Context?, artist_id: String?, event_id: String?, month: String?, year: String?): Intent {
            val intent: Intent = Intent(context, ScheduleDetailActivity::class.java)
            intent.putExtra(KEY_ARTIST_ID, artist_id)
            intent.putExtra(KEY_EVENT_ID, event_id)
            intent.putExtra(KEY_MONTH, month)
            intent.putExtra(KEY_YEAR, year)

            return intent
        }
    }

    override fun onInitialApplication() {
        super.onInitialApplication()
        application = getApplication() as BaseApplication
    }

    override fun onInitialIntentExtras(intent: Intent) {
        super.onInitialIntentExtras(intent)
        _scheduleId = intent.getStringExtra(KEY_ARTIST_ID)
        _eventId = intent.getStringExtra(KEY_EVENT_ID)
        _month = intent.getStringExtra(KEY_MONTH)
        _year = intent.getStringExtra(KEY_YEAR)
    }

    override fun onBindView(savedInstanceState: Bundle?) {

        setToolbarTitle("")
                .setFullScreen()
                .setHomeAsUpIcon(R.drawable.ic_home_as_up_left)
                .homeAsUp()

        adapter = ScheduleArtistAdapter()
        schedule_list.adapter = adapter
        schedule_list.layoutManager = LinearLayoutManager(this)
        schedule_list.itemAnimator = DefaultItemAnimator()
        // The callback wraps artistScheduleList itself, which is still empty at this point;
        // headers follow later data only because setupScheduleArtist refills this same list in
        // place.
        schedule_list.addItemDecoration(ScheduleArtistSectionItemDecoration(resources.getDimensionPixelSize(R.dimen.recycler_section_header_height),
                false, getSectionCallback(artistScheduleList)))
    }

    override fun onInitialPresenter() {
        super.onInitialPresenter()
        presenter = ScheduleDetailPresenterImpl(this)
    }

    override fun onSetupEventModel() {
        super.onSetupEventModel()
        eventViewModel = ViewModelProviders.of(this).get(ScheduleDetailEventModel::class.java)
        // Observers are tied to this activity's lifecycle, so events arriving while it is stopped
        // are delivered on return.
        eventViewModel.setupScheduleDataEvent.observe(this, Observer {
            setupScheduleArtist(it)
        })
        // Submitting the alert dismisses it and finishes the activity, so a failed load never
        // leaves an empty list on screen.
        eventViewModel.setupErrorEvent.observe(this, Observer {
            alert(resources.getString(R.string.alert_error_fetch_data), object : BaseActivity.OnAlertCallback {
                override fun onSubmit(dialog: DialogInterface) {
                    dialog.dismiss()
                    finish()
                }
            })
        })
    }

    override fun onInitialSnackBar(): View {
        return container
    }

    override fun onInitialLayout(): Int {
        return R.layout.activity_schedule_detail
    }

    /**
     * Retry repeats the same query with the ids and period taken from the Intent.
     */
    override fun onRetryClick() {
        query(_scheduleId, _month, _year)
    }

    override fun onTrackFirebaseScreenName() {
        mFirebaseAnalytics.setCurrentScreen(this, Config.TRACKING_PLATFORM + ":ScheduleArtist", null)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // query reads the lateinit presenter and application, which are set only in
        // onInitialPresenter and onInitialApplication, so those hooks must have run before this
        // line.
        query(_scheduleId, _month, _year)

    }


    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar home arrow behaves like Back; the item is still passed on to the superclass.
        if (item!!.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    private fun query(artist_id: String, month: String, year: String) {
        presenter.onQuery(application, artist_id, month, year)
    }

    private val artistScheduleList: MutableList<ArtistScheduleDataModel> = mutableListOf()
    private fun setupScheduleArtist(data: List<ArtistScheduleDataModel>?) {
        data?.let {
            // Clearing and copying into the existing list keeps the adapter and the decoration's
            // callback pointing at one shared list.
            artistScheduleList.clear()
            for (list in data) {
                artistScheduleList.add(list)
            }
            adapter.setFeed(artistScheduleList)


            // Scroll to the requested event, or otherwise just past the last finished one
            if(_eventId != ""){
                // The loop keeps the last position whose id matches _eventId; if nothing matches,
                // index stays -1 and the list does not move.
                var index = -1
                for (i in 0 until data.size){
                    if(data[i].id == _eventId)
                        index = i
                }
                if(index != -1)
                    schedule_list.scrollToPosition(index)
            }
            else{
                // Finds the last finished event and aims one row past it; for flags [true, true,
                // false, false], index is 1 and the list scrolls to 2. If all four are finished,
                // index is 3 and stays 3. If none are finished, there is no scroll.
                var index = -1
                for (i in 0 until data.size){
                    if(data[i].is_finished)
                        index = i
                }

                if(index != -1){
                    val next = if(index < (data.size - 1)){
                        index+1
                    } else{
                        index
                    }
                    schedule_list.scrollToPosition(next)
                }
            }


            // The cover comes from the first item's artist thumbnail; an empty list gives a null
            // model.
            GlideApp.with(this)
                    .load(data.firstOrNull()?.artist?.thumbnail)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(schedule_cover)
        }
    }

    private fun getSectionCallback(listsData: List<ArtistScheduleDataModel>): ScheduleArtistSectionItemDecoration.SectionCallback {
        return object : ScheduleArtistSectionItemDecoration.SectionCallback {
            override fun isSection(position: Int): Boolean {
                // A row starts a section when its day differs from the row before; for days 5, 5,
                // 7, positions 0 and 2 get headers. Only day is compared, not month or year.
                return position == 0 || listsData.get(position).day != listsData.get(position - 1).day
            }

            override fun getSectionHeader(position: Int): CharSequence {
                // The header text is the day, month and year joined by single spaces.
                return listsData.get(position).day + " " + listsData.get(position).month + " " + listsData.get(position).year
            }
        }
    }
}
