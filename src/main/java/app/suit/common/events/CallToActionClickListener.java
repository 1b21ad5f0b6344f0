package app.suit.common.events;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import calletor.traditionalphotosuit.suiteditor.activity.MainActivity;

/**
 * Opens the house ad's link in a browser when its call-to-action is tapped.
 */
public class CallToActionClickListener implements View.OnClickListener {
    public final MainActivity.PrivacyPolicyHost owner;

    public CallToActionClickListener(MainActivity.PrivacyPolicyHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse(owner.mainActivity.linkUrl);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        owner.mainActivity.startActivity(browserIntent);
    }
}
