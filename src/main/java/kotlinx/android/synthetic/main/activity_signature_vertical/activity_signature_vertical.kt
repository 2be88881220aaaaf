// The views of res/layout/activity_signature_vertical.xml as Activity properties, as the Kotlin Android Extensions generated them.
package kotlinx.android.synthetic.main.activity_signature_vertical

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.caldemex.merchant.tool.app.view.SignatureView
import com.caldemex.merchant.tool.R

/**
 * Each getter repeats findViewById on every read and throws NullPointerException through !! if the
 * activity's content view lacks the id. A view used several times in a row is better kept in a
 * local.
 */
val Activity.ll_signature_full_btn: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_signature_full_btn)!!
val Activity.tv_sign_confirm: TextView get() = findViewById<TextView>(R.id.tv_sign_confirm)!!
val Activity.tv_sign_re_write: TextView get() = findViewById<TextView>(R.id.tv_sign_re_write)!!
/**
 * tv_trade_type, tv_trade_amount and tv_trade_reach_money share names with
 * activity_data_home_trade_detail, and several others share names with
 * activity_signature_landscape. With both packages imported, a shared name becomes ambiguous.
 */
val Activity.tv_trade_type: TextView get() = findViewById<TextView>(R.id.tv_trade_type)!!
val Activity.tv_trade_amount: TextView get() = findViewById<TextView>(R.id.tv_trade_amount)!!
val Activity.tv_merchant_name: TextView get() = findViewById<TextView>(R.id.tv_merchant_name)!!
val Activity.tv_merchant_num: TextView get() = findViewById<TextView>(R.id.tv_merchant_num)!!
val Activity.tv_card_num: TextView get() = findViewById<TextView>(R.id.tv_card_num)!!
val Activity.tv_date: TextView get() = findViewById<TextView>(R.id.tv_date)!!
val Activity.tv_money: TextView get() = findViewById<TextView>(R.id.tv_money)!!
val Activity.tv_ref_no: TextView get() = findViewById<TextView>(R.id.tv_ref_no)!!
/**
 * tv_trade_sim_fee pairs with fl_trade_sim_root below, while the trade-detail layout names its
 * text view tv_trade_sim.
 */
val Activity.tv_trade_sim_fee: TextView get() = findViewById<TextView>(R.id.tv_trade_sim_fee)!!
val Activity.tv_trade_reach_money: TextView get() = findViewById<TextView>(R.id.tv_trade_reach_money)!!
/**
 * Typed as the app's SignatureView, so another view class under this id throws ClassCastException
 * on read.
 */
val Activity.sign_vertical_view: SignatureView get() = findViewById<SignatureView>(R.id.sign_vertical_view)!!
/**
 * The FrameLayout roots follow the order of the text views above, one per value except the trade
 * type and amount.
 */
val Activity.fl_merchant_name_root: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_merchant_name_root)!!
val Activity.fl_merchant_num_root: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_merchant_num_root)!!
val Activity.fl_card_num_root: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_card_num_root)!!
val Activity.fl_date_root: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_date_root)!!
val Activity.fl_money_root: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_money_root)!!
val Activity.fl_ref_no_root: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_ref_no_root)!!
val Activity.fl_trade_sim_root: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_trade_sim_root)!!
val Activity.fl_trade_reach_money_root: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_trade_reach_money_root)!!
