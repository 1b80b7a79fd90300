/*
 * Starts sign-in through another app: an ACTION_SEND intent aimed at one provider package is
 * launched from the dialog fragment, which waits for a result. Every extra key, the provider
 * package and the request code come from the asset file transfer.txt.
 */
package com.brarevan.sdk.android.signin.dialog

import android.content.Intent
import com.brarevan.sdk.android.R
import com.brarevan.sdk.android.dialog.AuthDialogFragment
import com.brarevan.sdk.android.util.SdkUtils

internal class SignInTransfer(private val dialog: AuthDialogFragment) {

    private fun readTransferValue(key: String): String
        = SdkUtils.readAssetValues(dialog.activity, "transfer.txt", key)

    fun startTransfer() {
        val transferIntent = Intent()

        transferIntent.action = Intent.ACTION_SEND

        transferIntent.putExtra(
            readTransferValue("transferConsumerPackageKey"),
            dialog.activity.packageName
        )

        transferIntent.putExtra(
            readTransferValue("transferProtocolKey"),
            readTransferValue("transferProtocolRequest")
        )

        transferIntent.type = dialog.resources.getString(R.string.type_text)
        transferIntent.setPackage(readTransferValue("transferProviderPackageName"))

        // transferRequestCode must parse as an integer or this line throws; the reply arrives in
        // the dialog's onActivityResult with that code.
        dialog.startActivityForResult(
            transferIntent,
            Integer.parseInt(readTransferValue("transferRequestCode"))
        )
    }
}
