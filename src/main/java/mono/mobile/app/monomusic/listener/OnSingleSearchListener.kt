/*
 * Callback for a single picked from search results, handing over its SingleDataModel.
 */
package mono.mobile.app.monomusic.listener

import mono.mobile.app.monomusic.model.single.SingleDataModel

interface OnSingleSearchListener {
    fun onSingleSearchClick(data: SingleDataModel)
}
