package app.events;

import net.http.Reply;
import net.http.RequestFailure;
import calletor.traditionalphotosuit.suiteditor.activity.CustomAdActivity;

/**
 * Failure listener for the custom ad request; errors are ignored.
 */
public class CustomAdErrorListener implements Reply.FailureListener {
    public CustomAdErrorListener(CustomAdActivity customAdActivity) {

    }

    @Override
    public void onFailure(RequestFailure error) {

    }
}
