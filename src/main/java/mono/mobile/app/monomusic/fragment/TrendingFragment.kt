/*
 * Shows a paged, single-column list of trending clips and lets the user open one.
 * onActivityCreated shows the loading view, resets the list and offset, and asks the presenter for
 * the first page. Pages come back through the activity-scoped TrendingEventModel: each one is
 * appended to trendingList and handed to the adapter. When the adapter calls onLoadMore, the
 * offset moves forward by FEED_LIMIT and the next page is requested. An error event shows an alert
 * that closes the activity.
 */
package mono.mobile.app.monomusic.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.GridLayoutManager
import android.view.View

import kotlinx.android.synthetic.main.fragment_trending.view.*

import mono.mobile.app.monomusic.R
import mono.mobile.app.monomusic.adapter.rcadapter.TrendingAdapter
import mono.mobile.app.monomusic.base.BaseFragment
import mono.mobile.app.monomusic.listener.OnClipListener
import mono.mobile.app.monomusic.listener.OnLoadMoreListener
import mono.mobile.app.monomusic.model.clip.ClipAllModel
import mono.mobile.app.monomusic.model.clip.ClipDataModel
import mono.mobile.app.monomusic.mvp.trending.TrendingEventModel
import mono.mobile.app.monomusic.mvp.trending.TrendingPresenter
import mono.mobile.app.monomusic.mvp.trending.TrendingPresenterImpl
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config

class TrendingFragment : BaseFragment() , OnLoadMoreListener, OnClipListener {

    companion object {
        fun newInstance(): TrendingFragment {
            return TrendingFragment()
        }
    }

    private lateinit var adapter: TrendingAdapter
    /**
     * Holds the most recent page; its total_all is the stop condition in onLoadMore.
     */
    var trendingModel: ClipAllModel? = null
    /**
     * Offset of the next page request. It is reset to 0 on creation and grows by FEED_LIMIT per
     * load-more, so after two load-mores with a limit of 10 it is 20.
     */
    var FEED_START: Int = 0
    private var FEED_LIMIT: Int = 10

    private lateinit var presenter: TrendingPresenter
    private lateinit var eventViewModel: TrendingEventModel
    private lateinit var application: BaseApplication
    /**
     * Entries are nullable because a null entry marks the temporary loading row. Pages are
     * appended here across requests.
     */
    private var trendingList: MutableList<ClipDataModel?> = ArrayList<ClipDataModel?>()

    override fun onInitialLayout(): Int {
        return R.layout.fragment_trending
    }

    override fun onInitialApplication(activity: FragmentActivity?) {
        super.onInitialApplication(activity)
        if (activity != null) {
            this.application = activity.application as BaseApplication
        }
    }

    override fun onBindView(view: View, savedInstanceState: Bundle?) {
        // A grid with one column lays the items out as a vertical list.
        this.view!!.trending_list.layoutManager = GridLayoutManager(context, 1)
        this.adapter = TrendingAdapter(this.view!!.trending_list, this)
        this.view!!.trending_list.adapter = this.adapter
        this.adapter.setLoadMore(this)
    }

    override fun onInitialPresenter(activity: FragmentActivity?) {
        super.onInitialPresenter(activity)
        if (activity != null) {
            this.presenter = TrendingPresenterImpl(activity)
        }
    }

    override fun onSetupEventModel(activity: FragmentActivity?) {
        if (activity != null) {
            // ViewModelProviders returns the same instance for every caller using this activity,
            // so the events are observed on the activity's shared model.
            this.eventViewModel = ViewModelProviders.of(activity).get(TrendingEventModel::class.java)
            this.eventViewModel.setupFeedTrendingEvent.observe(
                this,
                object : Observer<ClipAllModel> {
                    // Each page switches from the loading view to the list before it is appended.
                    override fun onChanged(t: ClipAllModel?) {

                        showContent()


                        trendingModel = t;

                        setupTrendingFeed(trendingModel);
                    }
                });

            this.eventViewModel.setupErrorEvent.observe(
                this,
                object : Observer<Unit> {
                    override fun onChanged(t: Unit?) {
                        var message: String = resources.getString(R.string.alert_error_connection)
                        setupError(message)
                    }
                });
        }
    }

    override fun onDestroyPresenter() {
        this.presenter.onDestroy()
    }

    override fun onTrackFirebaseScreenName() {
        activity?.let {
            this.mFirebaseAnalytics.setCurrentScreen(
                it, "${Config.TRACKING_PLATFORM}:VideoRecommendList",

                null
            )
        }
    }

    /**
     * Called by the adapter. Posting to the main thread moves the list changes out of that
     * callback. It requires trendingModel to be set, so at least one page must have arrived. It
     * stops once the list size equals total_all.
     */
    override fun onLoadMore() {
        Handler().post {
            // Show a loading row, then drop it and request the next page
            if(trendingList.size != trendingModel!!.total_all){
                trendingList.add(null)
                adapter.notifyItemInserted(trendingList.size - 1);

                Handler().post {

                    // After removeAt, the size equals the index of the removed row. With 10 items,
                    // the null is added at 10, the size becomes 11, and the removal brings it back
                    // to 10, so notifyItemRemoved(10) targets the removed row.
                    trendingList.removeAt(trendingList.size - 1);

                    adapter.notifyItemRemoved(trendingList.size);
                    FEED_START += FEED_LIMIT;

                    query(FEED_START, FEED_LIMIT);
                }
            }
        }
    }

    override fun onClipClicked(clip_id: String) {
        this.eventViewModel.selectClip(clip_id)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        this.showLoading();
        this.trendingList.clear();
        this.FEED_START = 0
        this.query(this.FEED_START, this.FEED_LIMIT)
    }

    fun query(start: Int, limit: Int) {
         // Depends on presenter and application having been set by the initialisation hooks when
         // an activity was present.
         this.presenter.onQuery(this.application, start, limit);
    }

    /**
     * New clips are appended, not replaced, so the adapter always receives the whole accumulated
     * list. A null page changes nothing.
     */
    private fun setupTrendingFeed(data: ClipAllModel?) {
        if(data != null){
           data.clipData.forEach {
                trendingList.add(it)
            }
            // Marks the adapter as loaded after each page.
            adapter.setFeed(trendingList)
            adapter.setLoaded();
        }
    }

    private fun setupError(message: String) {
        activity?.let {
            // Confirming the alert dismisses it and finishes the hosting activity.
            alert(message, object : BaseFragment.OnAlertCallback {
                override fun onSubmit(dialog: DialogInterface) {
                    dialog.dismiss()
                    it.finish()
                }
            })
        }
    }

    private fun showLoading() {
        this.view!!.layout_progress_loading.visibility = View.VISIBLE;
        this.view!!.layout_fragment_trending.visibility = View.GONE;
    }

    private fun showContent() {
        this.view!!.layout_progress_loading.visibility = View.GONE;
        this.view!!.layout_fragment_trending.visibility = View.VISIBLE;
    }
}
