package app.web.view;

import android.view.View;

import com.web.webcore.ui.WebActivity;

/**
 * Click handler for the retry view. It hides the view before asking the activity to load its terms
 * URL again, so a new load error can show it once more.
 */
public class RetryClickListener implements View.OnClickListener{

    public final WebActivity activity;

    public RetryClickListener(WebActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.retryView.setVisibility(View.GONE);
        activity.loadTermsUrl();
    }
}
