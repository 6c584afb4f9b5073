package com.quarilor.umps.pspsdk.accountSetup

import android.webkit.WebView
import com.quarilor.umps.pspsdk.models.CommonResponse
import kotlin.jvm.internal.Ref

/*
 * The names McPaymentsWebview builds its dialogs, timers and web client by; each hands back the
 * action class of this package that does the work.
 */

internal fun trackRetryTask(outer: McPaymentsWebview) = TrackTimerTask(outer)

internal fun trackCardRetryTask(outer: McPaymentsWebview) = TrackCardTimerTask(outer)

internal fun trackCardSuccessAlert(outer: McPaymentsWebview) = TrackCardSuccessAlert(outer)

internal fun trackCardFailureAlert(result: CommonResponse, outer: McPaymentsWebview) = TrackCardFailureAlert(result, outer)

internal fun trackCardRetryAlert(outer: McPaymentsWebview, result: CommonResponse) = TrackResultAlert(outer, result)

internal fun onBackPressedPositive(outer: McPaymentsWebview) = BackPressedPositiveAction(outer)

internal fun onBackPressedNegative() = BackPressedDismissAction

/** The payment-page client; the captured body and the re-post count start from the values given. */
internal fun mcPaymentsOnCreateWebViewClient(bodysent: String, outer: McPaymentsWebview, counter: Int, view: WebView) =
    McPaymentsWebviewClient(
        Ref.ObjectRef<String?>().apply { element = bodysent },
        outer,
        Ref.IntRef().apply { element = counter },
        view
    )
