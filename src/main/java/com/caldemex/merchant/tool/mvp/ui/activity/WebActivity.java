/*
 * navigation packs the URL, title, share texts and share flag into intent extras, and initData
 * reads them back. The title is set, the share button is shown only when the flag is 1, and the
 * page loads with JavaScript on. share builds a plain-text send intent from the two stored share
 * texts.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

/**
 * A web page under its title. A page that may be shared (isCanShare 1) shows a share button that
 * hands its share title and text to the system share sheet.
 */
public class WebActivity extends MyBaseActivity<IPresenter> {
    private String shareTitle;
    private String shareContent;

    public static void navigation(Context context, String url, String title) {
        // Null share texts and flag 0 are passed, so the share button stays hidden.
        navigation(context, url, title, null, null, 0);
    }

    public static void navigation(Context context, String url, String title, String shareTitle,
                                  String shareContent, int isCanShare) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("shareTitle", shareTitle);
        intent.putExtra("shareContent", shareContent);
        intent.putExtra("isCanShare", isCanShare);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK; without it Android throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Nothing is injected; the screen works without a presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("title"));
        shareTitle = intent.getStringExtra("shareTitle");
        shareContent = intent.getStringExtra("shareContent");
        View share = findViewById(R.id.tv_web_share);
        // Any value except 1 hides the button, including a missing extra, which defaults to 0.
        share.setVisibility(intent.getIntExtra("isCanShare", 0) == 1 ? View.VISIBLE : View.GONE);
        share.setOnClickListener(v -> share());
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of passing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(intent.getStringExtra("url"));
    }

    private void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        send.putExtra(Intent.EXTRA_TEXT, shareContent);
        // The chooser's title is the share title, and the send intent carries the same title as
        // its subject.
        startActivity(Intent.createChooser(send, shareTitle));
    }
}
