// Stand-in for the Kotlin Android Extensions' synthetic accessors of layout activity_card_addition
// (kotlinx.android.synthetic, not served on Maven): each view the screen reads by id.
package kotlinx.android.synthetic.main.activity_card_addition

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import com.quarilor.umps.pspsdk.R

/**
 * Each getter runs findViewById on every read, while Kotlin Android Extensions keeps found views
 * in a per-activity cache. The declared view types are not checked against the layout.
 */
val Activity.back_button: View get() = findViewById(R.id.back_button)
val Activity.button_pay: View get() = findViewById(R.id.button_pay)
val Activity.button_pay_text_view: TextView get() = findViewById(R.id.button_pay_text_view)
val Activity.cardDetails: View get() = findViewById(R.id.cardDetails)
val Activity.card_type: ImageView get() = findViewById(R.id.card_type)
val Activity.editCVV: EditText get() = findViewById(R.id.editCVV)
val Activity.editCardNumber: EditText get() = findViewById(R.id.editCardNumber)
val Activity.editExpiryDate: EditText get() = findViewById(R.id.editExpiryDate)
val Activity.isValid: ImageView get() = findViewById(R.id.isValid)
val Activity.isValidText: TextView get() = findViewById(R.id.isValidText)
val Activity.llProgressBar: View get() = findViewById(R.id.llProgressBar)
val Activity.loading_wave: View get() = findViewById(R.id.loading_wave)
val Activity.policies: View get() = findViewById(R.id.policies)
val Activity.scan_card: View get() = findViewById(R.id.scan_card)
val Activity.textView6: TextView get() = findViewById(R.id.textView6)
val Activity.textViewPrivacyPolicy: TextView get() = findViewById(R.id.textViewPrivacyPolicy)
val Activity.tittleOfPage: View get() = findViewById(R.id.tittleOfPage)
val Activity.validated_card: View get() = findViewById(R.id.validated_card)
