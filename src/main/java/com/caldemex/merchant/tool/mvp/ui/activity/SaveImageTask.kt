/*
 * Saves the activity's saveBitmap to the album, then reports success and hides the loading dialog.
 */
package com.caldemex.merchant.tool.mvp.ui.activity

import util.ImageSaveUtils

class SaveImageTask(private val activity: PurchaseOrderImageActivity) : Runnable {
    override fun run() {
        ImageSaveUtils.saveToAlbum(activity, activity.saveBitmap)
        activity.showMessage("保存成功")
        activity.hideLoading()
    }
}
