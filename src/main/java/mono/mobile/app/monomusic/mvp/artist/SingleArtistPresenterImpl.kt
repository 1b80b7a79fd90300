/*
 * Loads one single's details with a GraphQL query and publishes the outcome on a
 * SingleArtistEventModel scoped to the activity. onQuery builds the call, runs it on the IO
 * scheduler and delivers it on the main thread. Each response is either mapped to a
 * SingleDataModel, with an optional ArtistProfileModel, and passed to setupMoreDetail, or reported
 * through setupErrorMoreDetail. All subscriptions live in one CompositeDisposable, so the owner
 * must call onDestroy when it goes away.
 */
package mono.mobile.app.monomusic.mvp.artist

import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.FragmentActivity

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.queries.MoreOptionQuery
import mono.mobile.app.monomusic.utility.BaseApplication

class SingleArtistPresenterImpl(private val activity: FragmentActivity) : SingleArtistPresenter
{

    // Resolved on first use, which happens in onNext on the main thread; scoping it to the
    // activity lets every view of that activity observe the same instance.
    private val eventViewModel : SingleArtistEventModel by lazy {
        ViewModelProviders.of(activity).get(SingleArtistEventModel::class.java)
    }

    private val disposable = CompositeDisposable()

    override fun onQuery(application: BaseApplication, single_id: String)
    {
        val moreOptionCall = application.apolloClient()
                .query(
                        MoreOptionQuery(single_id)
                )
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)

        disposable.add(
                Rx2Apollo.from(moreOptionCall)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableObserver<Response<MoreOptionQuery.Data>>()
                        {
                            override fun onComplete()
                            {

                            }

                            override fun onNext(t: Response<MoreOptionQuery.Data>)
                            {
                                // A response that carries GraphQL errors counts as a failure even
                                // when partial data came back with it.
                                if (!t.hasErrors())
                                    eventViewModel.setupMoreDetail(fetchMoreDetailResponseToEntriesWithRepositories(t))

                                else
                                    eventViewModel.setupErrorMoreDetail()

                            }

                            // Transport and parsing failures end here and reach the view the same
                            // way as GraphQL errors.
                            override fun onError(e: Throwable)
                            {
                                eventViewModel.setupErrorMoreDetail()

                            }

                        })
        )
    }

    // Copies only the fields this screen needs and leaves every other constructor slot null; null
    // data yields a null model, which setupMoreDetail still receives.
    private fun fetchMoreDetailResponseToEntriesWithRepositories(response: Response<MoreOptionQuery.Data>)
            : SingleDataModel? = with(response.data()) {

        if (this != null)
            SingleDataModel(
                    Single().id(),
                    Single().single_name(),
                    Single().thumbnail(),
                    null,
                    null,
                    null,
                    Single().lyric_url(),
                    Single().lyric_music(),
                    null,
                    null,
                    null,
                    Single().artist()?.run {
                        ArtistProfileModel(
                                this.id(),
                                this.artist_name(),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                this.display_status()
                        )
                    },
                    null,
                    -1
            )

        else
            null

    }

    // Once disposed, the composite also disposes anything added later, so calling onQuery after
    // this delivers nothing.
    override fun onDestroy() = disposable.dispose()

    companion object
    {
        private val TAG = SingleArtistPresenterImpl::class.java.simpleName
    }


}
