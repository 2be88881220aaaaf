// The views of res/layout/activity_purchase_order.xml as Activity properties, as the Kotlin Android Extensions generated them.
package kotlinx.android.synthetic.main.activity_purchase_order

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.caldemex.merchant.tool.R

/**
 * Each read searches the activity's views anew and throws NullPointerException if the layout in
 * use has no view with this id.
 */
val Activity.sv_purchase_order_view_root: ScrollView get() = findViewById<ScrollView>(R.id.sv_purchase_order_view_root)!!
val Activity.ll_purchase_order_data_root: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_purchase_order_data_root)!!
/**
 * These extend every Activity, so calling one on an activity that shows another layout compiles
 * but fails when read.
 */
val Activity.iv_sign: ImageView get() = findViewById<ImageView>(R.id.iv_sign)!!
val Activity.tv_auth_person: TextView get() = findViewById<TextView>(R.id.tv_auth_person)!!
