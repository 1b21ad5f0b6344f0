/*
 * Opens the privacy policy page with an ACTION_VIEW intent, so a browser or another app that views
 * web links shows it. The activity used to start it is reached through the owning listener's
 * mainActivity field.
 */
package app.events;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import calletor.traditionalphotosuit.suiteditor.activity.MainActivity;

public class PrivacyPolicyClickListener implements View.OnClickListener {
    private final MainActivity.HouseAdResponseListener owner;

    public PrivacyPolicyClickListener(MainActivity.HouseAdResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("https://privacy.example/application/privacy_policy.html");
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        owner.mainActivity.startActivity(browserIntent);
    }
}
