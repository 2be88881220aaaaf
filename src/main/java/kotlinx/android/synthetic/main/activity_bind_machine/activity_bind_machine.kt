// The views of res/layout/activity_bind_machine.xml as Activity properties, as the Kotlin Android Extensions generated them.
package kotlinx.android.synthetic.main.activity_bind_machine

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.caldemex.merchant.tool.R

/**
 * Each getter calls findViewById on every read instead of caching, and !! throws
 * NullPointerException when the current content view lacks the id. So these work only after
 * setContentView with this layout.
 */
val Activity.et_machine_sn: EditText get() = findViewById<EditText>(R.id.et_machine_sn)!!
/**
 * The declared type is checked at use, so a view of another class under this id throws
 * ClassCastException.
 */
val Activity.tv_bind_machine_dq: TextView get() = findViewById<TextView>(R.id.tv_bind_machine_dq)!!
val Activity.tv_bind_machine_pos: TextView get() = findViewById<TextView>(R.id.tv_bind_machine_pos)!!
val Activity.iv_pos_img: ImageView get() = findViewById<ImageView>(R.id.iv_pos_img)!!
val Activity.tv_machine_bind_info: TextView get() = findViewById<TextView>(R.id.tv_machine_bind_info)!!
val Activity.tv_machine_bind_title: TextView get() = findViewById<TextView>(R.id.tv_machine_bind_title)!!
val Activity.ll_machine_bind_type: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_machine_bind_type)!!
