/*
 * Shows the artists the user follows as a three-column grid and reloads them each time the screen
 * comes back into view. The init hooks set the application, the presenter and the adapter.
 * onResume then calls query, which depends on all of them being set. The presenter reports back
 * through FollowEventModel, not through a return value. A list result is shown by
 * setupFavoriteArtistFeed, and an error event opens a dismiss-only alert. Tapping an artist
 * arrives as onArtistsClicked and opens ArtistDetailActivity for that id.
 */
package mono.mobile.app.monomusic

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.MenuItem
import android.view.View

import kotlinx.android.synthetic.main.activity_follow.*

import mono.mobile.app.monomusic.adapter.rcadapter.FollowAdapter
import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.listener.OnArtistsListener
import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.mvp.follow.FollowEventModel
import mono.mobile.app.monomusic.mvp.follow.FollowPresenter
import mono.mobile.app.monomusic.mvp.follow.FollowPresenterImpl
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config

class FollowActivity : BaseActivity(), OnArtistsListener {

    private val TAG = FollowActivity::class.java.simpleName
    /**
     * Passed to the presenter on every query.
     */
    private lateinit var application: BaseApplication

    //===============================================
    // Event Model
    //===============================================
    private lateinit var eventViewModel: FollowEventModel

    //===============================================
    // Presenter
    //===============================================
    private lateinit var presenter: FollowPresenter

    //===============================================
    // Adapter
    //===============================================
    private lateinit var adapter: FollowAdapter

    override fun onInitialApplication() {
        super.onInitialApplication()
        // The unchecked cast throws ClassCastException if the running application is not a
        // BaseApplication.
        application = getApplication() as BaseApplication
    }

    override fun onInitialLayout(): Int {
        return R.layout.activity_follow
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.toolbar_follow))
                .setFullScreen()
                .setHomeAsUpIcon(R.drawable.ic_home_as_up_left).homeAsUp()

        // The adapter is built once here and only refilled through setFeed, so each reload
        // replaces its feed without a new adapter.
        adapter = FollowAdapter(this@FollowActivity)
        follow_list.adapter = adapter

        follow_list.layoutManager = GridLayoutManager(this, 3)
    }

    override fun onInitialPresenter() {
        super.onInitialPresenter()
        presenter = FollowPresenterImpl(this)
    }

    override fun onSetupEventModel() {
        super.onSetupEventModel()
        // ViewModelProviders.of(this) scopes the model to this activity, so it survives
        // configuration changes. Observers bound to this activity only get updates while it is at
        // least started.
        eventViewModel = ViewModelProviders.of(this).get(FollowEventModel::class.java)
        eventViewModel.setupFeedFollowArtistEvent.observe(this@FollowActivity, Observer<List<ArtistProfileModel>> {
            setupFavoriteArtistFeed(it)
        })
        // The alert only dismisses itself and does not query again. Retrying goes through
        // onRetryClick or the next onResume.
        eventViewModel.setupErrorEvent.observe(this@FollowActivity, Observer<Unit> {
            alert(getString(R.string.alert_error_connection), object : OnAlertCallback {
                override fun onSubmit(dialog: DialogInterface) {
                    dialog.dismiss()
                }
            })
        })
    }

    override fun onInitialSnackBar(): View {
        return container
    }

    /**
     * Retry re-runs the same query that onResume uses.
     */
    override fun onRetryClick() {
        query()
    }

    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        presenter.onDestroy()
    }

    override fun onTrackFirebaseScreenName() {
        // The screen name is the Config.TRACKING_PLATFORM value followed by ":ArtistFollow".
        mFirebaseAnalytics.setCurrentScreen(this, "${Config.TRACKING_PLATFORM}:ArtistFollow", null)
    }

    /**
     * The id may be null and is passed on to ArtistDetailActivity unchanged.
     */
    override fun onArtistsClicked(mono_id: String?) {
        startActivity(ArtistDetailActivity.newIntent(applicationContext, mono_id))
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The item is asserted non-null. The up arrow acts as back, and the superclass result is
        // still returned.
        when (item!!.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    //===============================================
    // Query
    //===============================================
    private fun query() {
        // The result comes back later through the event model, not from this call.
        presenter.onQuery(application)
    }

    //===============================================
    // Setup Content
    //===============================================
    private fun setupFavoriteArtistFeed(model: List<ArtistProfileModel>?) {
        // A null result changes nothing, so the loading indicator stays visible. For example, an
        // empty list hides the grid and shows the no-follow view, while a list of four artists
        // goes into the adapter and shows the grid.
        if (model != null) {
            follow_loading.visibility = View.GONE
            when (model.size > 0) {
                true -> {
                    adapter.setFeed(model)
                    follow_list.visibility = View.VISIBLE
                    follow_no_follow.visibility = View.GONE
                }
                false -> {
                    follow_no_follow.visibility = View.VISIBLE
                    follow_list.visibility = View.GONE
                }
            }
        }
    }

    companion object {

        fun newIntent(context: Context?): Intent {
            return Intent(context, FollowActivity::class.java)
        }

    }

    /**
     * The query runs on every resume, so coming back from ArtistDetailActivity reloads the grid.
     */
    override fun onResume() {
        super.onResume()
        query()
    }
}
