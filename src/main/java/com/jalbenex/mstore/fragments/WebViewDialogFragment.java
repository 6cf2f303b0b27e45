/*
 * Shows a web page in a full-screen dialog with a title, a close button and a loading spinner. The
 * URL and the title text come from the "url" and "appName" arguments. While the dialog is being
 * created, the layout is inflated, the WebView is set up and the page load is started. A nested
 * WebViewClient keeps links inside the view and toggles the spinner.
 */
package com.jalbenex.mstore.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalbenex.mstore.R;

public class WebViewDialogFragment extends DialogFragment
        implements View.OnClickListener {

    public static String Tag = "WebViewDialogFragment";
    String TAG = WebViewDialogFragment.class.getSimpleName();
    WebView mWebView;
    String url;
    String appName;
    TextView webTitle;
    ImageButton close_btn;
    private AlertDialog.Builder webDialog;
    private Dialog dialog;
    private ProgressBar mProgress;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        webDialog = new AlertDialog.Builder(getActivity());
        // Both arguments must be present; a missing "url" makes the prefix check below throw.
        url = getArguments().getString("url");
        appName = getArguments().getString("appName");
        if (!url.startsWith("http") &&
                !url.startsWith("https")) {
            url = "http://" + url;
        }
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.webview_dialog_layout, null);
        initView(rootView);
        webDialog.setView(rootView);
        dialog = webDialog.create();
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // MATCH_PARENT makes the dialog fill the window instead of wrapping its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;

    }

    private void initView(View rootView) {
        mProgress = (ProgressBar) rootView.findViewById(R.id.progressBar);
        close_btn = (ImageButton) rootView.findViewById(R.id.close_btn);
        webTitle = (TextView) rootView.findViewById(R.id.webTitle);
        mWebView = (WebView) rootView.findViewById(R.id.image);

        webTitle.setText(appName);
        close_btn.setOnClickListener(this);
        // The client and settings are applied before loadUrl, so the first page already uses them
        // and shows the spinner.
        initWebView();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // On KitKat and later, a cached copy is used whenever one exists, even an expired one,
            // and the network only when none is cached.
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        mWebView.loadUrl(url);
    }

    /**
     * Applies the full-screen size again once the dialog exists, so the window keeps its full
     * width and height.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getDialog().getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(lp);
    }
    // --------------------------------------------------------
    // calling our MyBrowser and handling webpage within our
    // own application and prevent from redirecting to any
    // in-built browser applications.
    // --------------------------------------------------------

    private class MyBrowser extends WebViewClient {
        /**
         * Loads each clicked link in this same view and returns true, so no outside browser is
         * opened.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The spinner is shown for each page load, including links followed inside the view.
            mProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mProgress.setVisibility(View.GONE);
        }

    }

    // --------------------------------------------------------
    // enabling JavaScript and image loading on the webpage
    // --------------------------------------------------------
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Without this client, clicked links would leave the dialog and the spinner would never
        // change.
        mWebView.setWebViewClient(new MyBrowser());
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

    @Override
    public void onClick(View v) {
        // Only the close button is wired to this listener; any other view does nothing.
        if (v == close_btn)
            dismiss();
    }
}
