// Stand-in for the Kotlin Android Extensions' synthetic accessors of layout activity_payment_account
// (kotlinx.android.synthetic, not served on Maven): each view the screen reads by id.
package kotlinx.android.synthetic.main.activity_payment_account

import android.app.Activity
import android.widget.Button
import androidx.cardview.widget.CardView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import android.view.View
import com.quarilor.umps.pspsdk.R

/**
 * These getters also run findViewById on every read instead of using the plugin's per-activity
 * view cache. llProgressBar has the same name in other layouts' packages.
 */
val Activity.button_proceed: Button get() = findViewById(R.id.button_proceed)
val Activity.img_bank_logo: ImageView get() = findViewById(R.id.img_bank_logo)
val Activity.llProgressBar: View get() = findViewById(R.id.llProgressBar)
val Activity.my_default_account_cardView: CardView get() = findViewById(R.id.my_default_account_cardView)
val Activity.rv_acc_list_container: RecyclerView get() = findViewById(R.id.rv_acc_list_container)
val Activity.txt_bank_name: TextView get() = findViewById(R.id.txt_bank_name)
val Activity.txt_debitcard_no: TextView get() = findViewById(R.id.txt_debitcard_no)
val Activity.txt_orderid: TextView get() = findViewById(R.id.txt_orderid)
val Activity.txt_orderidvalue: TextView get() = findViewById(R.id.txt_orderidvalue)
val Activity.txt_other_bank_accounts: TextView get() = findViewById(R.id.txt_other_bank_accounts)
val Activity.txt_payment_amt: TextView get() = findViewById(R.id.txt_payment_amt)
