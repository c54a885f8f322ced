/*
 * Inflates its binding, shows the progress bar, installs a WebViewClient that hides the bar when a
 * page finishes, then loads the address.
 */
package com.bellarix.ukvoip.settings;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.bellarix.ukvoip.databinding.ActivityWebViewBinding;

/**
 * Shows the page of the "url" extra, with the progress bar until it has loaded.
 */
public class webViewActivity extends AppCompatActivity {

    ActivityWebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.pbLoad.setVisibility(View.VISIBLE);
        // The client is set before loadUrl so the first page's finish is caught. A WebViewClient
        // also keeps followed links inside this WebView.
        binding.wvPage.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.pbLoad.setVisibility(View.GONE);
            }
        });
        binding.wvPage.loadUrl(getIntent().getStringExtra("url"));
    }
}
