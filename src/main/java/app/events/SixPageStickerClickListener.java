package app.events;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.AppState;

/**
 * A tap in one of the sticker category tabs: decodes that sticker from its assets folder into
 * AppState.stickerBitmap and closes the category screen with RESULT_OK.
 */
public class SixPageStickerClickListener implements AdapterView.OnItemClickListener {
    private final Activity activity;
    private final String folder;
    private final ArrayList<String> names;

    public SixPageStickerClickListener(Activity activity, String folder, ArrayList<String> names) {
        this.activity = activity;
        this.folder = folder;
        this.names = names;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The asset path is folder/name; try-with-resources closes the stream even when decoding
        // fails.
        try (InputStream in = activity.getAssets().open(folder + "/" + names.get(position))) {
            // decodeStream gives null for data it cannot decode, and that null is stored as is.
            AppState.stickerBitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // RESULT_OK is sent even after an IOException, leaving the previous or a null sticker in
        // AppState.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
