/*
 * Draws twelve keys in a 3 × 4 grid on the canvas and maps each finished tap to the key under it.
 * The typed digits live in passcode, and each change is mirrored to the ViewProvider. Submit hands
 * the text to the Callback without clearing it, so the owner calls reset() to start a fresh entry.
 */
package com.quarilor.umps.spl.pinpad

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A drawn number pad: 1-9, then delete, 0 and submit. Digits go to the ViewProvider (which shows
 * them, masked or not) and are collected here; submit hands the collected code to the Callback.
 */
class PinpadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /** Shows what has been typed. */
    interface ViewProvider {
        fun onAppendChar(c: Char)
        fun onDeleteChar()
        fun onReset()
        fun onToggleTextVisibility()
    }

    interface Callback {
        fun onPressSubmit(passcode: String)
    }

    /**
     * The list is in row-major order, so index = row × 3 + column. Index 9 (row 3, column 0) is
     * delete and index 11 is submit.
     */
    private val keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", DELETE, "0", SUBMIT)
    private val passcode = StringBuilder()
    private var viewProvider: ViewProvider? = null
    private var callback: Callback? = null
    private val keyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
        // Sized in scaled pixels so the labels follow the user's font scale; this paint also sets
        // row height in onMeasure.
        textSize = 24f * resources.displayMetrics.scaledDensity
    }

    fun setViewProvider(provider: ViewProvider) {
        viewProvider = provider
        // Resetting here makes a newly attached provider start empty, matching the cleared
        // passcode.
        reset()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun reset() {
        passcode.clear()
        viewProvider?.onReset()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Each row asks for 2.5 text heights, so 30 px text gives 300 px for four rows;
        // resolveSize then yields to the parent's exact or at-most limit.
        val rowHeight = (keyPaint.textHeight * 2.5f).toInt()
        setMeasuredDimension(width, resolveSize(rowHeight * ROWS, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cellWidth = width / COLUMNS.toFloat()
        val cellHeight = height / ROWS.toFloat()
        keys.forEachIndexed { index, key ->
            val x = cellWidth * (index % COLUMNS) + cellWidth / 2
            val y = cellHeight * (index / COLUMNS) + cellHeight / 2 + keyPaint.textHeight / 2 - keyPaint.descent()
            canvas.drawText(key, x, y, keyPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Claiming every event, the down included, keeps the gesture coming to this view; only the
        // lift counts as a press.
        if (event.action != MotionEvent.ACTION_UP) return true
        // Clamping keeps taps on the edge or dragged outside in range: x equal to width gives
        // column 3, which is pulled back to 2.
        val column = (event.x / (width / COLUMNS.toFloat())).toInt().coerceIn(0, COLUMNS - 1)
        val row = (event.y / (height / ROWS.toFloat())).toInt().coerceIn(0, ROWS - 1)
        onKey(keys[row * COLUMNS + column])
        return true
    }

    private fun onKey(key: String) {
        @Suppress("DEPRECATION")
        context.systemService<Vibrator?>(Context.VIBRATOR_SERVICE)?.vibrate(20)
        when (key) {
            DELETE -> if (passcode.isNotEmpty()) {
                passcode.deleteCharAt(passcode.lastIndex)
                viewProvider?.onDeleteChar()
            }
            SUBMIT -> callback?.onPressSubmit(passcode.toString())
            else -> {
                passcode.append(key)
                viewProvider?.onAppendChar(key[0])
            }
        }
    }

    private companion object {
        const val COLUMNS = 3
        const val ROWS = 4
        const val DELETE = "⌫"
        const val SUBMIT = "✓"
    }
}
