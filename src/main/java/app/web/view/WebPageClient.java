/*
 * Tracks page loading for the web activity. When any page finishes loading, it marks the activity
 * ready and hides the loading view. On a load error it shows the retry view, but only for errors
 * that belong to the page the WebView is showing.
 */
package app.web.view;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.web.webcore.ui.WebActivity;

/**
 *  WebView 的 WebClient，每次切换网页时还会调用其中的方法
 */


public class WebPageClient extends WebViewClient {

    public final WebActivity activity;

    public WebPageClient(WebActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Set once, on the first finished page; nothing here ever resets it.
        if (!activity.isReady){
            activity.isReady = true;
        }
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String url) {
        super.onReceivedError(view, errorCode, description, url);
        // Errors whose url matches neither the current nor the original URL, such as a failed
        // subresource, are ignored.
        if (url != null && !url.equals(view.getUrl())) {
            if (url != null && !url.equals(view.getOriginalUrl())) {
                return;
            }
        }
        // A null url continues only with -12 (ERROR_BAD_URL), and even then the empty-url test
        // below keeps the retry view hidden.
        if (url == null && errorCode != -12 ) {
            return;
        }
        // -1 is ERROR_UNKNOWN, which never shows the retry view.
        if (errorCode == -1) {
            return;
        }

        if (!TextUtils.isEmpty(url)) {
            //show retry page
            activity.retryView.setVisibility(View.VISIBLE);
        }
    }
}
