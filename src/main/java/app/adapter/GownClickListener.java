/*
 * Tap handler for a gown row. It records the chosen file name and the decoded bitmap in the shared
 * AppState, then sets RESULT_OK and finishes the list activity, so whoever started it can read the
 * selection.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import app.AppState;

public class GownClickListener implements View.OnClickListener {
    public final GownAdapter adapter;
    public final int position;

    public GownClickListener(GownAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        AppState.selectedPath = this.adapter.paths.get(this.position);
        try (InputStream in = this.adapter.activity.getAssets().open("gown/" + AppState.selectedPath.replace("assets://gown/", ""))) {

            Drawable drawable = Drawable.createFromStream(in, null);
            AppState.selectedBitmap = this.adapter.toBitmap(drawable);
        } catch (IOException e) {
            // After an IOException, AppState.selectedBitmap is left unchanged and still holds any
            // earlier bitmap.
            e.printStackTrace();
        }
        // RESULT_OK is sent even when decoding failed.
        this.adapter.activity.setResult(Activity.RESULT_OK);
        this.adapter.activity.finish();
    }
}
