/*
 * Turns the gallery selection into a loaded bitmap and opens the crop screen. There are three
 * modes, read from the "galary" extra: "suit", "edit" and "muchh". Each mode turns the first
 * selected path into a file URI and decodes it into the shared AppState.bitmap, with its size
 * capped at the larger target side. It then fits the bitmap to the target when needed and starts
 * CropActivity with the mode passed on as the "crop" extra. The suit mode runs only once the
 * select button reads done; the other two run on any click.
 */
package app.events;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.IOException;

import app.AppState;
import app.camera.FilterConstants;
import common.image.BitmapUtils;
import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.activity.CropActivity;
import calletor.traditionalphotosuit.suiteditor.activity.GalleryActivity;

public class GalleryCropClickListener implements View.OnClickListener {
    private final GalleryActivity galleryActivity;

    public GalleryCropClickListener(GalleryActivity galleryActivity) {
        this.galleryActivity = galleryActivity;
    }

    @Override
    public void onClick(View v) {
        final String type = galleryActivity.getIntent().getStringExtra("galary");
        // GalleryItemClickListener sets this button text to the done string when the last allowed
        // image is picked, so suit waits for a full selection.
        if (galleryActivity.selectButton.getText().equals(galleryActivity.getResources().getString(R.string.done))
                && type.equals("suit")) {

            try {
                // Parses the first selected path, then replaces it with a file URI built from its
                // real path. If either step throws, selectedUri keeps the parsed value or whatever
                // it held before.
                galleryActivity.selectedUri = Uri.parse(galleryActivity.selectedPaths.get(0));
                String s = GalleryActivity.getRealPath(galleryActivity.selectedUri, galleryActivity);
                galleryActivity.selectedUri = Uri.fromFile(new File(s));
            } catch (Exception e) {
            }
            try {
                if (galleryActivity.selectedUri != null) {
                    try {
                        // The decode is capped at the larger target side; for example, a 720 by
                        // 1280 target passes 1280.
                        AppState.bitmap = BitmapUtils.loadBitmap(galleryActivity.selectedUri, galleryActivity.getBaseContext(), (galleryActivity.targetWidth > galleryActivity.targetHeight ? galleryActivity.targetWidth : galleryActivity.targetHeight));
                    } catch (IOException e) {
                        e.printStackTrace();
                        // finish only schedules closing, so return keeps cropping from starting.
                        galleryActivity.finish();
                        return;
                    }
                } else {
                    // No URI could be resolved, so the gallery closes without decoding anything.
                    galleryActivity.finish();
                    return;
                }

                // A null bitmap shows an error dialog, and cropping does not start.
                if (AppState.bitmap == null) {
                    int sdkVersion = Build.VERSION.SDK_INT;
                    // Built from the activity: a dialog needs the window token only an activity
                    // context carries.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(galleryActivity, android.R.style.Theme_DeviceDefault_Dialog);
                    alertDialogBuilder.setTitle(galleryActivity.getResources().getString(R.string.app_name));
                    // setCancelable(false) means the back key or a tap outside cannot dismiss the
                    // dialog; only the OK button closes it.
                    alertDialogBuilder.setMessage(galleryActivity.getResources().getString(R.string.import_error)).setCancelable(false)
                            .setPositiveButton(galleryActivity.getResources().getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        @TargetApi(Build.VERSION_CODES.M)
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Errors from dismiss are swallowed, so hostActivity
                                            // is still finished when dismissing throws.
                                            if (dialog != null) {
                                                try {
                                                    dialog.dismiss();
                                                } catch (Exception e) {
                                                }
                                            }
                                            galleryActivity.hostActivity.finish();
                                        }
                                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // The animation style is set on the window's attributes before show, so the
                    // dialog opens with it.
                    alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
                    alertDialog.show();
                    return;

                } else if (AppState.bitmap.getWidth() > galleryActivity.targetWidth || AppState.bitmap.getHeight() > galleryActivity.targetHeight ||
                        ((AppState.bitmap.getWidth() < galleryActivity.targetWidth) && (AppState.bitmap.getHeight() < galleryActivity.targetHeight))) {
                    // Fitting runs when the bitmap is larger than the target on either side or
                    // smaller on both. With a 720 by 1280 target, an 800 by 600 bitmap is fitted,
                    // while a 600 by 1280 one is kept as decoded.
                    AppState.bitmap = BitmapUtils.fitBitmap(AppState.bitmap, galleryActivity.targetWidth, galleryActivity.targetHeight);

                }
            } catch (Exception e) {
                // An exception from the size checks or from fitting is only logged, so the code
                // goes on to open the crop screen with whatever AppState.bitmap holds.
                e.printStackTrace();
            }

            // Reached only with a loaded photo: the failed paths above return.
            Intent photoPickerIntent = new Intent(galleryActivity, CropActivity.class);
            // The bitmap reaches the crop screen through the shared AppState field, not through
            // the intent; only the mode goes in the "crop" extra.
            photoPickerIntent.putExtra("crop", "suit");
            galleryActivity.startActivity(photoPickerIntent);

        }

        // The three mode checks are separate ifs, but one string equals at most one of the
        // constants, so at most one branch runs per click.
        if (type.equals("edit")) {

            try {
                // The edit mode repeats the suit steps but does not wait for a full selection, so
                // it runs on any click.
                galleryActivity.selectedUri = Uri.parse(galleryActivity.selectedPaths.get(0));
                String s = GalleryActivity.getRealPath(galleryActivity.selectedUri, galleryActivity);
                galleryActivity.selectedUri = Uri.fromFile(new File(s));
            } catch (Exception e) {

            }
            try {
                if (galleryActivity.selectedUri != null) {
                    // Unlike the suit mode, the resolved URI is also stored as a string in
                    // FilterConstants before decoding, so it is recorded even if the decode then
                    // fails.
                    FilterConstants.selectedUriString = galleryActivity.selectedUri.toString();
                    try {
                        AppState.bitmap = BitmapUtils.loadBitmap(galleryActivity.selectedUri, galleryActivity.getBaseContext(), (galleryActivity.targetWidth > galleryActivity.targetHeight ? galleryActivity.targetWidth : galleryActivity.targetHeight));
                    } catch (IOException e) {
                        e.printStackTrace();
                        // On a decode IOException the gallery closes and returns, so neither the
                        // dialog nor the crop screen appears.
                        galleryActivity.finish();
                        return;
                    }
                } else {
                    galleryActivity.finish();
                    return;
                }

                // Same error handling as the suit mode.
                if (AppState.bitmap == null) {
                    int sdkVersion = Build.VERSION.SDK_INT;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(galleryActivity, android.R.style.Theme_DeviceDefault_Dialog);
                    alertDialogBuilder.setTitle(galleryActivity.getResources().getString(R.string.app_name));
                    alertDialogBuilder.setMessage(galleryActivity.getResources().getString(R.string.import_error)).setCancelable(false)
                            .setPositiveButton(galleryActivity.getResources().getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        @TargetApi(Build.VERSION_CODES.M)
                                        public void onClick(DialogInterface dialog, int id) {
                                            if (dialog != null) {
                                                try {
                                                    dialog.dismiss();
                                                } catch (Exception e) {
                                                }
                                            }
                                            galleryActivity.hostActivity.finish();
                                        }
                                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
                    alertDialog.show();
                    // Without this return, the code would go on to start CropActivity behind the
                    // open dialog.
                    return;

                } else if (AppState.bitmap.getWidth() > galleryActivity.targetWidth || AppState.bitmap.getHeight() > galleryActivity.targetHeight ||
                        ((AppState.bitmap.getWidth() < galleryActivity.targetWidth) && (AppState.bitmap.getHeight() < galleryActivity.targetHeight))) {
                    AppState.bitmap = BitmapUtils.fitBitmap(AppState.bitmap, galleryActivity.targetWidth, galleryActivity.targetHeight);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent photoPickerIntent = new Intent(galleryActivity, CropActivity.class);
            Log.e("aaaaa", "onClick: " + FilterConstants.selectedUriString);
            photoPickerIntent.putExtra("crop", "edit");
            galleryActivity.startActivity(photoPickerIntent);
        }
        // The "muchh" mode follows the edit mode step by step: the same resolving, URI recording,
        // decoding, error dialog and fitting, with its own "crop" value.
        if (type.equals("muchh")) {
            try {
                galleryActivity.selectedUri = Uri.parse(galleryActivity.selectedPaths.get(0));
                String s = GalleryActivity.getRealPath(galleryActivity.selectedUri, galleryActivity);
                galleryActivity.selectedUri = Uri.fromFile(new File(s));
            } catch (Exception e) {
            }
            try {
                if (galleryActivity.selectedUri != null) {
                    FilterConstants.selectedUriString = galleryActivity.selectedUri.toString();
                    try {
                        AppState.bitmap = BitmapUtils.loadBitmap(galleryActivity.selectedUri, galleryActivity.getBaseContext(), (galleryActivity.targetWidth > galleryActivity.targetHeight ? galleryActivity.targetWidth : galleryActivity.targetHeight));
                    } catch (IOException e) {
                        e.printStackTrace();
                        galleryActivity.finish();
                        return;
                    }
                } else {
                    galleryActivity.finish();
                    return;
                }
                // A null bitmap shows the error dialog, and cropping does not start.
                if (AppState.bitmap == null) {
                    int sdkVersion = Build.VERSION.SDK_INT;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(galleryActivity, android.R.style.Theme_DeviceDefault_Dialog);
                    alertDialogBuilder.setTitle(galleryActivity.getResources().getString(R.string.app_name));
                    alertDialogBuilder.setMessage(galleryActivity.getResources().getString(R.string.import_error)).setCancelable(false)
                            .setPositiveButton(galleryActivity.getResources().getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        @TargetApi(Build.VERSION_CODES.M)
                                        public void onClick(DialogInterface dialog, int id) {
                                            if (dialog != null) {
                                                try {
                                                    dialog.dismiss();
                                                } catch (Exception e) {
                                                }
                                            }
                                            galleryActivity.hostActivity.finish();
                                        }
                                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
                    alertDialog.show();
                    return;
                } else if (AppState.bitmap.getWidth() > galleryActivity.targetWidth || AppState.bitmap.getHeight() > galleryActivity.targetHeight ||
                        ((AppState.bitmap.getWidth() < galleryActivity.targetWidth) && (AppState.bitmap.getHeight() < galleryActivity.targetHeight))) {
                    // The same fit rule applies: larger on a side or smaller on both. For example,
                    // a 500 by 900 bitmap for a 720 by 1280 target is fitted.
                    AppState.bitmap = BitmapUtils.fitBitmap(AppState.bitmap, galleryActivity.targetWidth, galleryActivity.targetHeight);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent photoPickerIntent = new Intent(galleryActivity, CropActivity.class);
            Log.e("aaaaa", "onClick: " + FilterConstants.selectedUriString);
            // CropActivity receives "muchh", which is the only difference from the intent built in
            // the edit branch.
            photoPickerIntent.putExtra("crop", "muchh");
            galleryActivity.startActivity(photoPickerIntent);
        }
    }
}
