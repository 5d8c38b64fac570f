/*
 * Shows a web page inside the app: the TITLE extra becomes the action bar title and the LINK extra
 * is loaded into the WebView with JavaScript and zoom enabled. A progress overlay covers the page
 * until the first load finishes, and both the up arrow and the back key step back through page
 * history before the screen closes.
 */
package com.dranerel.transtax;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class WebViewActivity extends AppCompatActivity {

    WebView wbAct;
    LinearLayout llProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Intent intent = getIntent();
        String title = intent.getStringExtra("TITLE");
        String link = intent.getStringExtra("LINK");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
        }

        llProgress = findViewById(R.id.ll_progress);
        // Visible from the start; onPageFinished hides it and nothing shows it again on later
        // navigations.
        llProgress.setVisibility(View.VISIBLE);

        wbAct = findViewById(R.id.webview);
        wbAct.getSettings().setJavaScriptEnabled(true);
        wbAct.getSettings().setSupportZoom(true);
        wbAct.getSettings().setBuiltInZoomControls(true);
        wbAct.getSettings().setDisplayZoomControls(true);
        wbAct.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                llProgress.setVisibility(View.GONE);
            }
        });

        wbAct.loadUrl(link);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow reuses onBackPressed, so it walks page history like the back key.
        if (item.getItemId()== android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if ( (wbAct.copyBackForwardList().getCurrentIndex() > 0) || wbAct.canGoBack() ) {
            wbAct.goBack();
        }
        else {
            super.onBackPressed();
        }
    }
}
