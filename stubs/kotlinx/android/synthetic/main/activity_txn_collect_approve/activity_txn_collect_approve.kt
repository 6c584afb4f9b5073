// Stand-in for the Kotlin Android Extensions' synthetic accessors of layout activity_txn_collect_approve
// (kotlinx.android.synthetic, not served on Maven): each view the screen reads by id.
package kotlinx.android.synthetic.main.activity_txn_collect_approve

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import android.view.View
import com.quarilor.umps.pspsdk.R

val Activity.btn_approve: Button get() = findViewById(R.id.btn_approve)
val Activity.btn_decline: Button get() = findViewById(R.id.btn_decline)
val Activity.collect_details_container: View get() = findViewById(R.id.collect_details_container)
val Activity.lbl_expire_at: TextView get() = findViewById(R.id.lbl_expire_at)
val Activity.llProgressBar: View get() = findViewById(R.id.llProgressBar)
val Activity.txtTitle4: TextView get() = findViewById(R.id.txtTitle4)
val Activity.txt_amount: TextView get() = findViewById(R.id.txt_amount)
val Activity.txt_expire_at: TextView get() = findViewById(R.id.txt_expire_at)
val Activity.txt_requested_by: TextView get() = findViewById(R.id.txt_requested_by)
