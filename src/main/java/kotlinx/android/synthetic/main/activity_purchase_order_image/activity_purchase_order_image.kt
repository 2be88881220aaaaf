// The views of res/layout/activity_purchase_order_image.xml as Activity properties, as the Kotlin Android Extensions generated them.
package kotlinx.android.synthetic.main.activity_purchase_order_image

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.caldemex.merchant.tool.R

val Activity.toolbar_right: TextView get() = findViewById<TextView>(R.id.toolbar_right)!!
val Activity.iv_purchase_order_image: ImageView get() = findViewById<ImageView>(R.id.iv_purchase_order_image)!!
