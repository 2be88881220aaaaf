// The views of res/layout/activity_edit_store_name.xml as Activity properties, as the Kotlin Android Extensions generated them.
package kotlinx.android.synthetic.main.activity_edit_store_name

import android.app.Activity
import com.caldemex.merchant.tool.app.view.ClearEditText
import com.caldemex.merchant.tool.R

val Activity.cet_edit_store_name: ClearEditText get() = findViewById<ClearEditText>(R.id.cet_edit_store_name)!!
