/*
 * Fetches one clip by id with a GraphQL query and reports the result through a
 * ClipDetailEventModel scoped to the activity. onQuery runs the request on the IO scheduler and
 * observes it on the main thread. It sorts each response into success, clip-not-found or a generic
 * error, and maps successful data to a ClipDataModel with stream and thumbnail sub-models.
 * Subscriptions are held in one CompositeDisposable that onDestroy disposes.
 */
package mono.mobile.app.monomusic.mvp.clip

import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.FragmentActivity

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import mono.mobile.app.monomusic.model.clip.ClipDataModel
import mono.mobile.app.monomusic.model.clip.ClipStreamTypeModel
import mono.mobile.app.monomusic.model.clip.ClipThumbnailTypeModel
import mono.mobile.app.monomusic.queries.ClipQuery
import mono.mobile.app.monomusic.utility.BaseApplication

class ClipDetailPresenterImpl(private val activity: FragmentActivity) : ClipDetailPresenter
{

    // Looked up lazily from the activity, so every fragment of that activity shares this instance
    // and sees the same events.
    private val eventViewModel : ClipDetailEventModel by lazy {
        ViewModelProviders.of(activity).get(ClipDetailEventModel::class.java)
    }

    private val disposable = CompositeDisposable()

    override fun onQuery(application: BaseApplication, clip_id: String)
    {
        val moreOptionCall = application.apolloClient()
                .query(
                        ClipQuery(clip_id)
                )
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)

        disposable.add(
                Rx2Apollo.from(moreOptionCall)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableObserver<Response<ClipQuery.Data>>()
                        {
                            override fun onComplete()
                            {

                            }

                            override fun onNext(t: Response<ClipQuery.Data>)
                            {
                                // When hasErrors is true, errors() is non-empty, so reading index
                                // 0 below stays in range. Only that first message is compared: an
                                // exact clip_not_found match raises the not-found event, and any
                                // other message raises the generic error.
                                if (!t.hasErrors())
                                {
                                    eventViewModel.setupClipDetail(fetchDataResponseToEntriesWithRepositories(t))
                                }

                                else if (t.errors()[0].message() == "clip_not_found")
                                {
                                    eventViewModel.setupClipNotFound()
                                }

                                else
                                {
                                    eventViewModel.setupError()
                                }
                            }

                            override fun onError(e: Throwable)
                            {
                                // Network and parsing failures are reported as the generic error,
                                // never as not-found.
                                eventViewModel.setupError()
                            }

                        })
        )
    }

    // Maps the id, title, detail, streams and thumbnails and leaves the other slots null; null
    // data gives a null model, which setupClipDetail forwards unchanged.
    private fun fetchDataResponseToEntriesWithRepositories(response: Response<ClipQuery.Data>)
            : ClipDataModel? = with(response.data()) {

        if (this != null)
        {
            // Both groups are read once and accessed with safe calls, so a missing group still
            // produces a sub-model, with all of its fields null.
            val clip_streams = Clip().streams()
            val clip_thumbnails = Clip().thumbnails()

            ClipDataModel(
                    Clip().id(),
                    Clip().title(),
                    Clip().detail(),
                    null,
                    ClipStreamTypeModel(clip_streams?.hls(), clip_streams?.mp4()),
                    ClipThumbnailTypeModel(clip_thumbnails?.thumb(), clip_thumbnails?.small(), clip_thumbnails?.medium(), clip_thumbnails?.large()),
                    null
            )
        }
        else
        {
            null
        }
    }

    // Disposing cancels an in-flight query, so no event is posted after the owner is gone.
    override fun onDestroy() = disposable.dispose()

    companion object
    {
        private val TAG = ClipDetailPresenterImpl::class.java.simpleName
    }


}
