// The views of res/layout/activity_signature_landscape.xml as Activity properties, as the Kotlin Android Extensions generated them.
package kotlinx.android.synthetic.main.activity_signature_landscape

import android.app.Activity
import android.widget.TextView
import com.caldemex.merchant.tool.app.view.SignatureView
import com.caldemex.merchant.tool.R

/**
 * tv_merchant_name, tv_sign_confirm, tv_sign_re_write and sign_vertical_view are also declared in
 * the activity_signature_vertical package. Importing both packages in one file makes these names
 * ambiguous.
 */
val Activity.tv_merchant_name: TextView get() = findViewById<TextView>(R.id.tv_merchant_name)!!
val Activity.tv_pay_time: TextView get() = findViewById<TextView>(R.id.tv_pay_time)!!
val Activity.tv_pay_amount: TextView get() = findViewById<TextView>(R.id.tv_pay_amount)!!
val Activity.tv_card_no: TextView get() = findViewById<TextView>(R.id.tv_card_no)!!
val Activity.tv_sign_confirm: TextView get() = findViewById<TextView>(R.id.tv_sign_confirm)!!
val Activity.tv_sign_re_write: TextView get() = findViewById<TextView>(R.id.tv_sign_re_write)!!
/**
 * The id, not the layout name, decides which view is found here, and a missing one throws through
 * !!.
 */
val Activity.sign_vertical_view: SignatureView get() = findViewById<SignatureView>(R.id.sign_vertical_view)!!
