// Stand-in for the Kotlin Android Extensions' synthetic accessors of layout otp_mpin_layout
// (kotlinx.android.synthetic, not served on Maven): each view the screen reads by id.
package kotlinx.android.synthetic.main.otp_mpin_layout

import android.app.Activity
import android.widget.Button
import com.quarilor.umps.spl.pinpad.PinTextView
import com.quarilor.umps.spl.pinpad.PinpadView
import android.widget.TextView
import com.quarilor.umps.pspsdk.R

val Activity.button_continue_mpin: Button get() = findViewById(R.id.button_continue_mpin)
val Activity.txt_otp_mpin: PinTextView get() = findViewById(R.id.txt_otp_mpin)
val Activity.txt_otpchallengecode: TextView get() = findViewById(R.id.txt_otpchallengecode)
val Activity.view_otppinpad: PinpadView get() = findViewById(R.id.view_otppinpad)
