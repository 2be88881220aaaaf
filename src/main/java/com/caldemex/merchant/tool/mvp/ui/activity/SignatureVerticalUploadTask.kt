/*
 * Same handoff as the landscape task, but for SignatureVerticalActivity: the signature is encoded
 * with toBase64 and sent to that activity's messageHandler as a what = 1 message. An IOException
 * only prints its trace, so no upload follows.
 */
package com.caldemex.merchant.tool.mvp.ui.activity

import android.os.Message
import com.caldemex.merchant.tool.R
import com.caldemex.merchant.tool.app.view.SignatureView
import java.io.IOException

class SignatureVerticalUploadTask(private val activity: SignatureVerticalActivity) : Runnable {
    override fun run() {
        try {
            val base64 = activity.findViewById<SignatureView>(R.id.sign_vertical_view).toBase64(true, 0)
            val message = Message()
            message.what = 1
            message.obj = base64
            activity.messageHandler.sendMessage(message)
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }
}
