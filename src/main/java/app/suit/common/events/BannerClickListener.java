package app.suit.common.events;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import calletor.traditionalphotosuit.suiteditor.activity.MainActivity;

/**
 * Opens the house ad's link in a browser when its big image is tapped.
 */
public class BannerClickListener implements View.OnClickListener {
    public final MainActivity.HouseAdResponseListener owner;

    public BannerClickListener(MainActivity.HouseAdResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // linkUrl is read at tap time, so the link that is current then is opened.
        Uri uri = Uri.parse(owner.mainActivity.linkUrl);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        // With no app able to open the link, this throws ActivityNotFoundException.
        owner.mainActivity.startActivity(browserIntent);
    }
}
