/*
 * Filters activity results for the sign-in transfer and hands a matching result to onSuccess as a
 * string, or a wrong result code to onFail. The request code, the result code and the extra keys
 * are all read from the transfer.txt asset on each call.
 */
package com.brarevan.sdk.android.signin

import android.app.Activity
import android.content.Intent
import com.brarevan.sdk.android.util.SdkUtils
import com.brarevan.sdk.android.status.MonoStatus

/**
 * 處理轉交的 Activity 傳回的資訊
 */
class TransferResultHandler(private val activity: Activity, private val onSuccess: ((jwt: String) -> Unit)?, private val onFail: ((MonoStatus) -> Unit)?) {
    /**
     * 讀取 transfer.txt 設定值
     */
    private fun readTransferString(key: String): String {
        return SdkUtils.readAssetValues(activity, "transfer.txt", key)
    }

    /**
     * @param requestCode 發出請求時使用的 code
     * @param resultCode 成功或失敗
     * @param data 包含回傳的資料
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every key is reread from the asset for each comparison, and a value that is not a number
        // makes toInt throw.
        if (requestCode == readTransferString("transferRequestCode").toInt()) {
            // 只要是 resultCode 不為一開始設定的結果就代表失敗
            if (resultCode == readTransferString("transferResultCode").toInt()) {
                // When the result code matches but data is null or the protocol value differs,
                // neither callback runs.
                if (data != null && data.getStringExtra(readTransferString("transferProtocolKey")) == readTransferString("transferProtocolResult")) {
                    val value = data.getStringExtra(readTransferString("transferDataKey"))
                    if (value != null) onSuccess?.invoke(value)
                }
            } else {
                onFail?.invoke(MonoStatus.SIGN_IN_CANCEL)
            }
        }
    }
}
