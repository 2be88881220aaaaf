// The views of res/layout/activity_kdb_search_bank.xml as Activity properties, as the Kotlin Android Extensions generated them.
package kotlinx.android.synthetic.main.activity_kdb_search_bank

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.caldemex.merchant.tool.app.view.ClearEditText
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.caldemex.merchant.tool.R

val Activity.et_key: ClearEditText get() = findViewById<ClearEditText>(R.id.et_key)!!
val Activity.srl_bank_list: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.srl_bank_list)!!
val Activity.rv_bank_list: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_bank_list)!!
