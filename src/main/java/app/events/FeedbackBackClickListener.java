/*
 * Sends a tap on the feedback screen's back control to the activity's own back handling, so it
 * acts like the system back key.
 */
package app.events;

import android.view.View;

import calletor.traditionalphotosuit.suiteditor.activity.FeedbackActivity;

public class FeedbackBackClickListener implements View.OnClickListener {
    private final FeedbackActivity feedbackActivity;

    public FeedbackBackClickListener(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    public void onClick(View v) {
        //back button click lister
        feedbackActivity.onBackPressed();
    }
}
