/*
 * Shows one WebView under a header whose title comes from the launch extras, and fills it either
 * from a URL or from HTML text. onCreate binds the layout and wires the back button. It installs
 * the WebView client before it reads the extras, so the first load already passes through that
 * client. Page start and finish then toggle the loading view, and mail and phone links are handed
 * to other apps.
 */
package com.calleto.yellowpages.act.utils.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ActivityWebViewBinding
import com.calleto.yellowpages.act.ui.main.BaseActivity

/**
 * Shows a web page ("isFromType" TypeWebLink: "isDetail" is its URL) or an HTML text
 * (TypeWebContent: "isDetail" is the markup, shown in the app's font) under the "isTitleText" header.
 */
class WebViewActivity : BaseActivity() {

    private lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarColor(getColor(R.color.white), true)
        binding.blockTitle.btnHeadBack.setOnClickListener { onBackPressed() }
        setWebView()
        getBundle()
    }

    private fun setWebView() {
        // JavaScript is on in both modes, for the wrapped HTML as well as for remote pages.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // mailto and tel links go to the mail and phone apps; other links open here.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                when {
                    url.startsWith("mailto:") -> startActivity(Intent(Intent.ACTION_SENDTO, request.url))
                    url.startsWith("tel:") -> startActivity(Intent(Intent.ACTION_DIAL, request.url))
                    else -> return false
                }
                // Returning true tells the WebView the link was handled, so it does not also try
                // to load the mailto or tel address itself.
                return true
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) = setViewVisible(binding.loading, true)

            override fun onPageFinished(view: WebView, url: String?) = setViewVisible(binding.loading, false)
        }
    }

    private fun getBundle() {
        val bundle = getBundleFromIntent(this)
        binding.blockTitle.tvHeadTitle.text = setTextEmptyAddDashNull(bundle?.getString("isTitleText"))
        val detail = setTextEmptyAddDashNull(bundle?.getString("isDetail"))
        // Hidden before any load starts. onPageStarted shows it again only once a load really
        // begins, so an empty detail leaves no spinner behind.
        setViewVisible(binding.loading, false)
        if (detail.isEmpty()) return
        // Any other type, or no type at all, treats the detail as a URL.
        if (bundle?.getString("isFromType") == "TypeWebContent") {
            val html = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;" +
                    "src: url(\"file:///android_asset/sukhumvitset_medium.ttf\")} body {font-family: MyFont;}" +
                    "</style></head><body>$detail</body></html>"
            // The base URL and the history URL are null. The text is declared UTF-8 so that
            // non-ASCII markup keeps its characters.
            binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        } else {
            binding.webView.loadUrl(detail)
        }
    }
}
