/*
 * Shows a URL inside an embedded WebView with a progress bar and a close button, and sends other
 * links to a custom tab. The URL comes from the "url" argument that newInstance stores; onCreate
 * reads it, and this must happen before onCreateView loads it. The WebViewClient intercepts
 * navigation: links starting with https load in the same WebView, and all others go to
 * Utils.openLinkInCustomTab with an install-app message. The WebChromeClient hides the progress
 * bar once progress reaches 100. The close button removes the fragment from its activity's
 * fragment manager.
 */
package com.quarilor.umps.paymentlib.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.quarilor.umps.paymentlib.R
import com.quarilor.umps.paymentlib.Utils
import com.quarilor.umps.paymentlib.databinding.FragmentCommonWebViewBinding
import java.util.regex.Pattern

/**
 * Bundle keys that newInstance writes and onCreate reads; the two sides must use the same key or
 * the lookup returns null.
 */
private const val ARG_PARAM1 = "url"
private const val ARG_PARAM2 = "param2"

class CommonWebViewFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private val TAG: String = "CommonWebViewFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun handleNewUrl(url: String) {
        val uri = Uri.parse(url)
        if (uri.scheme.equals("http") || uri.scheme.equals("https")) {
            // Open the URL in the default web browser
            openExternalWebsite(url)
        } else if (uri.scheme.equals("intent")) {
            // Handle custom intent URLs
            openExternalWebsite(url)
        }
    }

    private fun getAppPackageFromUri(intentUri: Uri): String? {
        // Extract the package name from the intent URI
        val packagePattern = Pattern.compile("package=(.*?);")
        val matcher = packagePattern.matcher(intentUri.fragment)
        return if (matcher.find()) {
            matcher.group(1)
        } else {
            null
        }
    }

    private fun openExternalWebsite(url: String) {
        // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task. requireActivity throws if the
        // fragment is not attached.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse(url)
        requireActivity().startActivity(intent)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        val binding = FragmentCommonWebViewBinding.inflate(layoutInflater)
        // param1!! throws if the fragment was built without the "url" argument, for example when
        // it was not created through newInstance.
        binding.commonWebView.loadUrl(param1!!)
        // The bar stays indeterminate until onProgressChanged reports 100.
        binding.progressBarWebView.isIndeterminate = true
        binding.commonWebView.settings.apply {
            domStorageEnabled = true
            setSupportZoom(true)
            javaScriptEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
        }

        binding.commonWebView.webViewClient =
            object : WebViewClient() {

                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // The bar is shown again for each intercepted navigation, and
                    // onProgressChanged hides it again at 100.
                    binding.progressBarWebView.visibility = View.VISIBLE
                    println("url: $url")
                    return if (url != null && url.startsWith("http") && url.startsWith("https")) {
                        view?.loadUrl(url)
                        false
                    } else {
                        // Any URL that fails the check, including null, goes here. The
                        // install_payment_app string is formatted with an empty argument.
                        // Returning true tells the WebView not to load the URL itself.
                        Utils.openLinkInCustomTab(
                            requireContext(),
                            url,
                            null,
                            null,
                            getString(R.string.install_payment_app, "")
                        )
                        true
                    }
                }
            }
        binding.commonWebView.webChromeClient =
            object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    Log.d(TAG, "onProgressChanged: ${newProgress}")
                    // Only at 100 is the bar made determinate, filled and hidden. For example, a
                    // progress of 70 is only logged.
                    if (newProgress == 100) {
                        binding.progressBarWebView.setIndeterminate(false)
                        binding.progressBarWebView.progress = newProgress
                        binding.progressBarWebView.visibility = View.GONE
                    }
                }
            }
        binding.closeWebView.setOnClickListener {

            Log.d(TAG, "onCreateView: ${binding.commonWebView.url}")
            closeFragment()

        }

        return binding.root
    }

    fun closeFragment() {
        // Does nothing when the fragment is not attached. commit throws IllegalStateException if
        // it is called after the activity has saved its state.
        val activity = activity
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.remove(this)
            fragmentTransaction.commit()
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CommonWebViewFragment.
     */
    companion object {
        /**
         * JvmStatic lets Java callers use CommonWebViewFragment.newInstance directly. The
         * arguments Bundle survives recreation, so onCreate can restore param1.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CommonWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy: ")
        super.onDestroy()
    }
}
