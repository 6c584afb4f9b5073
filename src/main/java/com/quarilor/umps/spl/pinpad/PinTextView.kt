/*
 * A centered text view fed by PinpadView.ViewProvider callbacks, rebuilding its text on each
 * append, delete or reset.
 */
package com.quarilor.umps.spl.pinpad

import android.content.Context
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * the view provider that will display the pressed digits as masked characters
 *
 */
class PinTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle), PinpadView.ViewProvider {

    init {
        val inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        setInputType(inputType)
        setGravity(Gravity.CENTER)
        // text size in SP
        setTextSize(40.0f)
    }


    override fun onAppendChar(c: Char) {
        setText("$text$c")
    }

    override fun onDeleteChar() {
        // Keeps characters from 0 up to lastIndex, dropping only the final character.
        setText(text.subSequence(0, text.lastIndex).toString())
    }

    override fun onReset() {
        setText("")
    }


    override fun onToggleTextVisibility() {
        // A null transformation shows plain text, and a fresh PasswordTransformationMethod masks
        // it again, so repeated calls alternate.
        transformationMethod = if (transformationMethod != null) null else PasswordTransformationMethod()
    }
}
