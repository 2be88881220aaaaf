/*
 * Handles the storage permission result: a grant shows loading and starts SaveImageTask on a new
 * thread, and a denial shows a message.
 */
package com.caldemex.merchant.tool.mvp.ui.activity

import com.blankj.utilcode.util.PermissionUtils

class SaveImagePermissionCallback(private val activity: PurchaseOrderImageActivity) : PermissionUtils.SimpleCallback {

    override fun onGranted() {
        activity.showLoading()
        Thread(SaveImageTask(activity)).start()
    }

    override fun onDenied() {
        activity.showMessage("请打开存储权限")
    }
}
