// The views of res/layout/activity_data_home_trade_detail.xml as Activity properties, as the Kotlin Android Extensions generated them.
package kotlinx.android.synthetic.main.activity_data_home_trade_detail

import android.app.Activity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.caldemex.merchant.tool.R

/**
 * Every read walks the view tree again, and !! throws NullPointerException if the activity's
 * layout has no such id. tv_trade_type, tv_trade_amount, tv_trade_reach_money and two of the roots
 * are also declared in the activity_signature_vertical package. Only the import decides which is
 * meant, and both look up the same id.
 */
val Activity.tv_trade_type: TextView get() = findViewById<TextView>(R.id.tv_trade_type)!!
val Activity.tv_trade_amount: TextView get() = findViewById<TextView>(R.id.tv_trade_amount)!!
val Activity.tv_trade_merchant_name: TextView get() = findViewById<TextView>(R.id.tv_trade_merchant_name)!!
val Activity.tv_trade_merchant_sn: TextView get() = findViewById<TextView>(R.id.tv_trade_merchant_sn)!!
val Activity.tv_trade_time: TextView get() = findViewById<TextView>(R.id.tv_trade_time)!!
/**
 * The names keep their ids' mixed case exactly, as in tv_trade_serialNo and tv_trade_batchNO, so a
 * renamed id needs a renamed property.
 */
val Activity.tv_trade_serialNo: TextView get() = findViewById<TextView>(R.id.tv_trade_serialNo)!!
val Activity.tv_trade_batchNO: TextView get() = findViewById<TextView>(R.id.tv_trade_batchNO)!!
val Activity.tv_trade_refNo: TextView get() = findViewById<TextView>(R.id.tv_trade_refNo)!!
val Activity.tv_trade_card: TextView get() = findViewById<TextView>(R.id.tv_trade_card)!!
val Activity.tv_trade_settleType: TextView get() = findViewById<TextView>(R.id.tv_trade_settleType)!!
val Activity.tv_trade_d0: TextView get() = findViewById<TextView>(R.id.tv_trade_d0)!!
val Activity.tv_trade_sim: TextView get() = findViewById<TextView>(R.id.tv_trade_sim)!!
val Activity.tv_trade_reach_money: TextView get() = findViewById<TextView>(R.id.tv_trade_reach_money)!!
/**
 * Each fl_*_root FrameLayout pairs by name with one text view above. Reading a value and its root
 * costs two separate searches.
 */
val Activity.fl_trade_batchNO_root: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_trade_batchNO_root)!!
val Activity.fl_trade_refNo_root: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_trade_refNo_root)!!
val Activity.fl_trade_card_root: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_trade_card_root)!!
val Activity.fl_trade_settleType_root: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_trade_settleType_root)!!
val Activity.fl_trade_d0_root: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_trade_d0_root)!!
val Activity.fl_trade_sim_root: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_trade_sim_root)!!
val Activity.fl_trade_reach_money_root: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_trade_reach_money_root)!!
/**
 * If a layout change makes btn_purchase_order another view class, the first read throws
 * ClassCastException.
 */
val Activity.btn_purchase_order: Button get() = findViewById<Button>(R.id.btn_purchase_order)!!
