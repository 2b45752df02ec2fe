package com.dalnonor.touhaoxingzuo.ui.fragment.web

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalnonor.touhaoxingzuo.R

/**
 * Shows a web page (the agreements) under a title bar. Extras: "param_url" the page, "param_mode"
 * how to load it (0: the URL), "TITLE" the bar's text, "clickTime" when the link was tapped.
 */
class BrowserActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)
        findViewById<TextView>(R.id.tvBrowserTitle).text = intent.getStringExtra("TITLE")
        findViewById<TextView>(R.id.tvBrowserBack).setOnClickListener { onBackPressed() }
        val webView = findViewById<WebView>(R.id.browserWeb)
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(intent.getStringExtra("param_url") ?: "")
    }

    override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.browserWeb)
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
