/*
 * Text watcher for a single digit box. Once the text reaches maxDigits characters, it moves focus
 * to the next view. If the text is not an integer or is above maxNum, it clears the box and puts
 * focus back on it.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

internal class DigitWatcher(private val maxDigits: Long,
    private val moveFrom: TextView,
    private val moveFocusTo: TextView,
    private val maxNum: Long):TextWatcher{
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.length >= maxDigits) {
            moveFrom.clearFocus()
            moveFocusTo.requestFocus()
            moveFocusTo.isCursorVisible = true
        }
    }

    override fun afterTextChanged(s: Editable) {
        try {
            val n = s.toString().toInt()
            if (n > maxNum) {
                s.clear()
                moveFrom.requestFocus()
            }
        } catch (e: NumberFormatException) {
            s.clear()
            moveFrom.requestFocus()
        }
    }

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }
}
