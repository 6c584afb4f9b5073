// Stand-in for Anko's alert builder and dialog helpers (org.jetbrains.anko, not served on Maven),
// backed by android.app.AlertDialog.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

class AndroidAlertBuilder(private val context: Context) : AlertBuilder<DialogInterface> {
    private val builder = AlertDialog.Builder(context)
    private var cancelable = true
    private var titleText: CharSequence = ""
    private var messageText: CharSequence = ""

    override fun getCtx() = context
    /**
     * Title, message and cancelable read back the last value set here: title and message start
     * empty and cancelable starts true. Anko's own builder has no getters for these and throws
     * when one is read.
     */
    override fun getTitle() = titleText
    override fun setTitle(title: CharSequence) { titleText = title; builder.setTitle(title) }
    override fun getMessage() = messageText
    override fun setMessage(message: CharSequence) { messageText = message; builder.setMessage(message) }
    override fun isCancelable() = cancelable

    override fun setCancelable(value: Boolean) {
        cancelable = value
        builder.setCancelable(value)
    }

    override fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun positiveButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    override fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun negativeButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    override fun build(): AlertDialog = builder.create()

    override fun show(): AlertDialog = builder.show()
}

fun Context.alert(
    message: CharSequence,
    title: CharSequence? = null,
    init: (AlertBuilder<DialogInterface>.() -> Unit)? = null
): AlertBuilder<DialogInterface> = AndroidAlertBuilder(this).apply {
    if (title != null) setTitle(title)
    setMessage(message)
    if (init != null) init()
}

fun AlertBuilder<*>.okButton(handler: (dialog: DialogInterface) -> Unit) =
    positiveButton(android.R.string.ok, handler)

fun AlertBuilder<*>.yesButton(handler: (dialog: DialogInterface) -> Unit) =
    positiveButton(android.R.string.yes, handler)

fun AlertBuilder<*>.noButton(handler: (dialog: DialogInterface) -> Unit) =
    negativeButton(android.R.string.no, handler)
