/*
 * Shows the feedback form: it colours the status bar on Lollipop and later, inflates the layout,
 * looks up the two inputs and two buttons, and then attaches the send and back listeners, each
 * given this activity. The public fields are filled before the listeners are attached, so they are
 * set by the time either button can be tapped.
 */
package calletor.traditionalphotosuit.suiteditor.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.events.FeedbackBackClickListener;
import app.events.FeedbackSendClickListener;

import calletor.traditionalphotosuit.suiteditor.R;

/**
 * A title and a description, sent by email.
 */
public class FeedbackActivity extends AppCompatActivity {

    public EditText titleInput, descriptionInput;
    public TextView sendButton, backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window has to draw system bar backgrounds and must not be translucent for
        // setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            View decor = getWindow().getDecorView();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbar));
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Must come before the findViewById calls below, which search this layout.
        setContentView(R.layout.activity_feedback);
        titleInput = findViewById(R.id.feedback_title);
        descriptionInput = findViewById(R.id.feedback_description);
        sendButton = findViewById(R.id.feedback_send);
        backButton = findViewById(R.id.feedback_back);
        sendButton.setOnClickListener(new FeedbackSendClickListener(this));
        backButton.setOnClickListener(new FeedbackBackClickListener(this));
    }
}
