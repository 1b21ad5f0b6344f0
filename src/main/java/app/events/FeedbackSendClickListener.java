/*
 * Checks the feedback form and hands it to an email app. The title is checked first and then the
 * description, and a toast names the first one that is empty. When both are filled in, a mailto
 * intent goes out through a chooser, and the activity closes. The intent's subject is the app name
 * and the title, and its body is the description.
 */
package app.events;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.activity.FeedbackActivity;

public class FeedbackSendClickListener implements View.OnClickListener {
    private final FeedbackActivity feedbackActivity;

    public FeedbackSendClickListener(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    public void onClick(View v) {
        // equalsIgnoreCase("") matches only the empty string, so a title made only of spaces
        // passes this check.
        if (feedbackActivity.titleInput.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(feedbackActivity, "Please enter a title.", Toast.LENGTH_SHORT)
                    .show();
        } else if (feedbackActivity.descriptionInput.getText().toString().equalsIgnoreCase("")) {


            Toast.makeText(feedbackActivity, "Please enter a description.", Toast.LENGTH_SHORT).show();
        } else {
            // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle email
            // addresses; the recipient is supplied in the extra.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                    "feedback@app.example"
            });
            intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    feedbackActivity.getResources().getString(R.string.app_name) + "\n"
                            + feedbackActivity.titleInput.getText().toString());
            intent.putExtra(Intent.EXTRA_TEXT, feedbackActivity.descriptionInput.getText().toString());
            try {

                Log.i(FeedbackActivity.class.getName(), "Sending email. \n title : "
                        + feedbackActivity.titleInput.getText().toString() + "\n description : "
                        + feedbackActivity.descriptionInput.getText().toString());
                feedbackActivity.startActivity(Intent.createChooser(intent, "Send Email"));
            } catch (ActivityNotFoundException ex) {
                // Thrown when no app can take the chooser intent. The user sees a toast, and the
                // activity still closes below.
                ex.printStackTrace();
                Log.e(FeedbackActivity.class.getName(), ex.getMessage());
                Toast.makeText(feedbackActivity,
                        "No email application is found.", Toast.LENGTH_SHORT)
                        .show();
            }
            // Only the send path closes the form; a validation toast leaves the typed text.
            feedbackActivity.finish();
        }
    }
}
