package app.web.view;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.web.webcore.ui.WebActivity;

/**
 * WebChromeClient that keeps the default progress handling and adds a debug log of each new
 * progress value, which WebView reports from 0 to 100.
 */
public class ProgressClient extends WebChromeClient {

    public final WebActivity activity;

    public ProgressClient(WebActivity activity){

        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, final int newProgress) {
        super.onProgressChanged(view, newProgress);
        Log.d("lucky","newProgress : " + newProgress);
    }
}
