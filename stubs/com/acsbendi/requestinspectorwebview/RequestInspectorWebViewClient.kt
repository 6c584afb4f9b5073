// Stand-in for acsbendi's RequestInspectorWebViewClient (not served on Maven): hands each request
// the WebView makes to shouldInterceptRequest(WebView, WebViewRequest). The original also records
// request bodies through injected JavaScript; here the body is empty.
package com.acsbendi.requestinspectorwebview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

open class RequestInspectorWebViewClient(webView: WebView) : WebViewClient() {

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val webViewRequest = WebViewRequest(
            type = WebViewRequestType.HTML,
            url = request.url.toString(),
            method = request.method,
            body = "",
            headers = request.requestHeaders ?: emptyMap(),
            isForMainFrame = request.isForMainFrame,
            isRedirect = request.isRedirect,
            hasGesture = request.hasGesture()
        )
        return shouldInterceptRequest(view, webViewRequest)
    }

    open fun shouldInterceptRequest(view: WebView, webViewRequest: WebViewRequest): WebResourceResponse? = null
}
