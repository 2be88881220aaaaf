// The views of res/layout/activity_no_sign_list.xml as Activity properties, as the Kotlin Android Extensions generated them.
package kotlinx.android.synthetic.main.activity_no_sign_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.caldemex.merchant.tool.R

val Activity.rv_no_sign_list: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_no_sign_list)!!
val Activity.srl_no_sign_list: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.srl_no_sign_list)!!
