/*
 * Notice detail screen: the title bar shows the "title" extra, a WebView renders the
 * "code_snippet" extra as HTML, and the left icon closes the screen.
 */
package com.ralvavik.kaoyantong;

import android.webkit.WebView;

import com.ralvavik.kaoyantong.base.BaseActivity;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

/**
 * 公告详情：标题 title，内容 code_snippet（HTML 片段）显示在 WebView 中
 */
public class CodeSnippetActivity extends BaseActivity {

    private TitleLayout mTitleBar;
    private WebView mWebView;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_code_snippet;
    }

    @Override
    protected void initViews() {
        mTitleBar = findViewById(R.id.mTitleBar);
        mWebView = findViewById(R.id.mWebView);
        mTitleBar.getLeftImg().setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        mTitleBar.setTitleText(getIntent().getStringExtra("title"));
        String snippet = getIntent().getStringExtra("code_snippet");
        // A missing extra becomes an empty string, so the WebView shows a blank page. With a null
        // base URL, relative links in the snippet have no base to resolve against.
        mWebView.loadDataWithBaseURL(null, snippet == null ? "" : snippet, "text/html", "utf-8", null);
    }
}
