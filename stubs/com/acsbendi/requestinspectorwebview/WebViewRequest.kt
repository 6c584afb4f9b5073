// Stand-in for acsbendi's WebViewRequest (not served on Maven): one request seen by the WebView.
package com.acsbendi.requestinspectorwebview

enum class WebViewRequestType { FETCH, XML_HTTP, FORM, HTML }

data class WebViewRequest(
    val type: WebViewRequestType,
    val url: String,
    val method: String,
    val body: String,
    val headers: Map<String, String>,
    val isForMainFrame: Boolean,
    val isRedirect: Boolean,
    val hasGesture: Boolean
)
