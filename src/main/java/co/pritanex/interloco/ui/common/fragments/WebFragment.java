/*
 * Hosts a WebView that loads a URL from its arguments, optionally as a POST, and shows load
 * progress plus a retry button after errors. The static newInstance methods fill the arguments.
 * onCreateView applies the configured WebView settings, wires the web view client, the chrome
 * client and back-key handling, sets the activity title and starts the first load. The setUse
 * flags and setWebApp only affect the settings applied in onCreateView, so they must be called
 * before the view is created. shouldOverrideUrlLoading decides which clicked links are handed to
 * other apps.
 */
package co.pritanex.interloco.ui.common.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import co.pritanex.interloco.R;

import org.apache.http.util.EncodingUtils;

public class WebFragment extends BaseSupportFragment {
    public final static String ARG_URL_ID = "url_id";
    public final static String ARG_POST_ID = "post_id";
    public final static String ARG_TITLE = "title";

    /**
     * URL of the last failed load, set in onReceivedError and loaded again by the refresh button;
     * it stays null until an error occurs.
     */
    String mUrlWithError;

    /**
     * These flags are copied into the WebView settings in onCreateView; changing them later has no
     * effect on a view that already exists.
     */
    private boolean mUseJavascript = false;
    private boolean mUseZoom = true;
    private boolean mUseSupportZoom = true;
    private boolean mUseWideViewPort = true;
    private boolean mUseOverview = true;
    private boolean mUseIndeterminateProgress = false;

    final static String TAG = WebFragment.class.getSimpleName();
    protected WebView mWebView;

    public static WebFragment newInstance(String viewStatName, String url) {
        return newInstance(viewStatName, url, null);
    }

    public static WebFragment newInstance(String viewStatName, String url, String postId) {
        return newInstance(viewStatName, url, postId, null);
    }

    /**
     * A null title or postId is left out of the bundle, so the matching getter returns null later.
     * For example, newInstance(name, url) stores only the URL key, which leads to a plain GET
     * load.
     */
    public static WebFragment newInstance(String viewStatName, String url, String postId, String title) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL_ID, url);
        if (title != null)
            args.putString(ARG_TITLE, title);
        if (postId != null)
            args.putString(ARG_POST_ID, postId);
        fragment.setArguments(args);
        fragment.setViewStatName(viewStatName);
        new StringBuilder("Instatiated new WebFragment(").append(url).append(")");
        return fragment;
    }

    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_web, container, false);

        // The flag chooses between two progress bars in the layout and is read only here.
        final ProgressBar pb = (ProgressBar) v.findViewById(mUseIndeterminateProgress ? R.id.progressbarIndeterminate: R.id.progressbar);

        final ImageButton button = (ImageButton) v.findViewById(R.id.refreshbutton);
        // Retry hides the button, shows the progress bar and loads the URL recorded by the last
        // error.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button.setVisibility(View.GONE);
                pb.setVisibility(View.VISIBLE);
                mWebView.loadUrl(mUrlWithError);
            }
        });

        mWebView = (WebView) v.findViewById(R.id.webview);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        mWebView.getSettings().setJavaScriptEnabled(mUseJavascript);
        mWebView.getSettings().setBuiltInZoomControls(mUseZoom);
        mWebView.getSettings().setSupportZoom(mUseSupportZoom);
        mWebView.getSettings().setUseWideViewPort(mUseWideViewPort);
        mWebView.getSettings().setLoadWithOverviewMode(mUseOverview);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e(TAG, "Load error: " + errorCode);
                Toast.makeText(getActivity().getApplicationContext(), "Sorry, there was problem loading.", Toast.LENGTH_SHORT).show();
                // Stores the failing URL for retry and replaces the error page with a blank one,
                // then fades the retry button in from alpha 0 to 1.
                mUrlWithError = failingUrl;
                mWebView.loadUrl("about:blank");
                button.setVisibility(View.VISIBLE);
                button.setAlpha(0f);
                button.animate().alpha(1f);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Progress resets to 0 at each page start. The chrome client below raises it as
                // loading goes on, and onPageFinished hides the bar.
                pb.setProgress(0);
                pb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pb.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Mailto links become an ACTION_SEND email intent built from the parsed recipient,
                // subject, body and cc.
                if (url.startsWith("mailto:")) {
                    MailTo mt = MailTo.parse(url);
                    Intent i = newEmailIntent(getActivity(), mt.getTo(), mt.getSubject(), mt.getBody(), mt.getCc());
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Log.w(TAG, "No app to open " + url, e);
                    }
                    view.reload();
                } else if (url.startsWith("http://www.sample-site.example/")){
                    // Own site pages stay inside the web view; other links go to an external app
                    view.loadUrl(url);
                    return true;
                } else {
                    // Any other URL opens in an external app. If no app handles it, the link is
                    // logged and ignored.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Log.w(TAG, "No app to open " + url, e);
                    }
                }
                // Returning true means the WebView never navigates to the clicked URL by itself;
                // only the explicit loadUrl above loads it.
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                pb.setProgress(progress);
            }
        });
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is routed through the handler as message 1 instead of calling goBack
                // directly, and consuming the key here keeps the host from handling it too. With
                // no history, false lets the host handle back.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
                    handler.sendEmptyMessage(1);
                    return true;
                }
                return false;
            }
        });

        final Bundle argumentsBundle = getArguments();
        String title = argumentsBundle.getString(ARG_TITLE);
        // The activity title is changed only when a title was supplied to newInstance.
        if (title != null) {
            getActivity().setTitle(title);
        }

        // The first load starts as soon as the view is built.
        loadUrlWithData(getUrlFromArgs(), getDataFromArgs());
        return v;
    }

    /**
     * Returns null when there are no arguments or no URL key; loadUrlWithData then loads nothing.
     */
    protected String getUrlFromArgs() {
        Bundle argumentsBundle = getArguments();
        return (argumentsBundle != null && argumentsBundle.containsKey(ARG_URL_ID)) ? argumentsBundle.getString(ARG_URL_ID) : null;
    }

    /**
     * Null unless newInstance was given a postId.
     */
    protected String getDataFromArgs() {
         Bundle argumentsBundle = getArguments();
         return (argumentsBundle != null && argumentsBundle.containsKey(ARG_POST_ID)) ? argumentsBundle.getString(ARG_POST_ID) : null;
    }

    /**
     * With non-null data, the URL is requested by POST, sending the stored post-id argument as
     * UTF-8 bytes. Otherwise it is a plain GET through loadUrl.
     */
    protected void loadUrlWithData(String url, String data) {
        if (url != null) {
            if (data != null) {
                mWebView.postUrl(url, EncodingUtils.getBytes(getArguments().getString(ARG_POST_ID), "UTF-8"));
            } else {
                mWebView.loadUrl(url);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches both clients so that late page callbacks no longer reach the progress bar and
        // button of the destroyed view.
        mWebView.setWebViewClient(null);
        mWebView.setWebChromeClient(null);
        super.onDestroyView();
    }

    public void loadUrl(String url) {
        // Forces the web view visible before loading the given URL.
        mWebView.setVisibility(View.VISIBLE);
        mWebView.loadUrl(url);
    }

    /**
     * Builds an ACTION_SEND intent typed message/rfc822 so that email apps match it. The single
     * address and the cc are wrapped in arrays, and a null cc stores a null CC extra.
     */
    public static Intent newEmailIntent(Context context, String address, String subject, String body, String cc) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { address });
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_CC, cc != null ? new String[] { cc } : null);
        intent.setType("message/rfc822");
        return intent;
    }

    /* Sets whether javascript is enabled. By default this is not enabled */
    public void setUseJS(boolean on) {
        mUseJavascript = on;
    }

    public void setUseZoom(boolean on) {
        mUseZoom = on;
    }

    public void setUseSupportZoom(boolean on) {
        mUseSupportZoom = on;
    }

    public void setUseWideViewPort(boolean on) {
        mUseWideViewPort = on;
    }

    public void setUseOverviewMode(boolean on) {
        mUseOverview = on;
    }

    public void setUseIndeterminateProgress(boolean on) {
        mUseIndeterminateProgress = on;
    }

    /**
     * Preset for app-like pages: JavaScript on, zoom controls and zoom support off, wide viewport
     * on and overview mode off. Like the other setters, it must be called before the view is
     * created.
     */
    public void setWebApp() {
        mUseJavascript = true;
        mUseZoom = false;
        mUseSupportZoom = false;
        mUseWideViewPort = true;
        mUseOverview = false;
    }

    /**
     * Only message 1 is handled. The back-key listener posts it to step the web view back one
     * history entry.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    webViewGoBack();
                    break;
            }
        }
    };

    final void webViewGoBack() {
        mWebView.goBack();
    }
}
