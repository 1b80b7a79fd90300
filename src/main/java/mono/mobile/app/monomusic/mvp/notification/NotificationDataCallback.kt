/*
 * Routes the outcome of the notification-list query to the presenter's view model. A transport
 * failure or a response with GraphQL errors raises the error event. Otherwise the presenter maps
 * the response and publishes the result as the list.
 */
package mono.mobile.app.monomusic.mvp.notification

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import mono.mobile.app.monomusic.queries.NotificationListsQuery

internal class NotificationDataCallback(private val presenter: NotificationListPresenterImpl) : ApolloCall.Callback<NotificationListsQuery.Data>() {
    override fun onFailure(e: ApolloException) {
        presenter.activity.runOnUiThread {
            presenter.eventViewModel.setupError()
        }
    }

    override fun onResponse(response: Response<NotificationListsQuery.Data>) {
        if (!response.hasErrors()) {
            // A null mapping result, meaning the response had no data, is still published as the
            // list.
            presenter.eventViewModel.setupNotificationList(presenter.fetchDataResponseToEntriesWithRepositories(response))
        } else
            presenter.eventViewModel.setupError()
    }

}
