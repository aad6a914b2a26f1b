/*
 * Hosts a WebView with JavaScript enabled that loads a remote page and exposes a
 * JavaScriptinterface to it under the name Android, so page script can call its showToast.
 */
package com.example.kangsendmall.ui;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.kangsendmall.R;

public class TestAcitivity  extends AppCompatActivity {

    private WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_acitivity);
        webView = findViewById(R.id.text);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Registered before loadUrl so the object is present when the page's script runs.
        webView.addJavascriptInterface(new JavaScriptinterface(this),"Android");
        webView.loadUrl("https://shop.example/vues");
    }
}
