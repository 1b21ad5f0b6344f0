/*
 * Tap handler for a suit row. It stores the chosen file name and the decoded bitmap in the shared
 * AppState, sets RESULT_OK, and finishes the list activity so its caller can read the selection.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import app.AppState;

public class SuitClickListener implements View.OnClickListener {
    public final SuitAdapter adapter;
    public final int position;

    public SuitClickListener(SuitAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AppState.selectedPath = adapter.paths.get(position);
        try (InputStream in = this.adapter.activity.getAssets().open("womansuit/" + AppState.selectedPath.replace("assets://womansuit/", ""))) {
            Drawable dr = Drawable.createFromStream(in, null);
            AppState.selectedBitmap = adapter.toBitmap(dr);
        } catch (IOException e) {
            // After an IOException, selectedBitmap keeps any value it had before.
            e.printStackTrace();
        }

        // RESULT_OK is sent even when decoding failed.
        adapter.activity.setResult(Activity.RESULT_OK);
        adapter.activity.finish();
    }
}
