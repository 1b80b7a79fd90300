/*
 * Holds at most one non-cancellable loading spinner dialog for the whole process. getInstance
 * lazily creates the single shared object under a lock. show replaces any dialog already shown,
 * and dismiss closes it and drops the reference.
 */
package com.brarevan.sdk.android.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import com.brarevan.sdk.android.R

/**
 * The dialog for displaying loading view.
 */
internal class DialogLoading private constructor() {

    private var mDialog: Dialog? = null

    fun show(context: Context) {
        // Dismissing the previous dialog first means repeated show calls never stack two spinners.
        mDialog?.dismiss()
        mDialog = Dialog(context)
        mDialog?.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE) // 去除Dialog頭部標題區塊
            setContentView(R.layout.dialog_loading) // 設置Dialog布局
            findViewById<ProgressBar>(R.id.progressbar_loading).visibility = View.VISIBLE // 顯示讀寫轉圈動畫
            setCancelable(false) // 按手機BACK鍵無效
            setCanceledOnTouchOutside(false) // 按Dialog外面無效
            show()
        }
    }

    fun dismiss() {
        mDialog?.dismiss()
        // Clearing the reference makes a second dismiss call do nothing.
        mDialog = null
    }

    companion object {

        private var instance: DialogLoading? = null

        @Synchronized
        fun getInstance(): DialogLoading {
            if (instance == null) {
                instance = DialogLoading()
            }
            // instance is non-null here after the check above.
            return instance as DialogLoading
        }
    }
}
