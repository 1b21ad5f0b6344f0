/*
 * Robolectric tests that drive the photo editor, the sticker editor, the add-text screen and the
 * zoom view through clicks and synthetic touches, and call TextSticker and Sticker directly. Each
 * test starts from a fresh 400 x 300 blue photo in AppState. Saves are checked twice: once with a
 * plain file blocking the save folder, which must fail quietly, and once with 10000 empty earlier
 * saves present, which must stay empty while the new JPEG lands beside them and is read back
 * through MediaStoreStub. Colours are compared with a tolerance, and pending main-thread work is
 * run before each assertion that depends on it.
 */
package calletor.traditionalphotosuit.suiteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import app.AppState;
import app.camera.gesture.ImageZoomView;
import app.sticker.DrawableSticker;
import app.sticker.Sticker;
import app.sticker.TextSticker;
import calletor.traditionalphotosuit.suiteditor.activity.AddTextActivity;
import calletor.traditionalphotosuit.suiteditor.activity.OfflineStickerActivity;
import calletor.traditionalphotosuit.suiteditor.activity.PhotoEditingActivity;
import calletor.traditionalphotosuit.suiteditor.activity.SaveImageActivity;
import calletor.traditionalphotosuit.suiteditor.activity.StyleStickerActivity;
import calletor.traditionalphotosuit.suiteditor.activity.StyleStickerCategoryActivity;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import stubs.MediaStoreStub;

/**
 * Jobs 9 (photo editor), 10 (sticker editor), 11 (Add text) and 17 (zoom view); the photo
 * editor's slider values, TextSticker's shrink and ellipsis, and Sticker.containsPoint under
 * rotation. The GPU's stand-in (stubs.ShadowGPUImage) hands the photo back unfiltered, so filters
 * are checked by the filter the screen's own GPUImage holds and by the preview taking its bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorsTest {
    /**
     * Far enough from white in every channel that near() never mistakes it for the white border.
     */
    static final int BLUE = Color.rgb(30, 80, 200);

    /** The filter a screen handed to its GPUImage, which GPUImage does not give back. */
    static GPUImageFilter filter(GPUImage gpu) {
        // Read by field name, so the test depends on GPUImage keeping a field called mFilter.
        return ReflectionHelpers.getField(gpu, "mFilter");
    }

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        // Replaced for every test, so an earlier test's edits or saves never carry over.
        AppState.bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        AppState.bitmap.eraseColor(BLUE);
        // The sticker test later waits for this to become non-null.
        AppState.baseUrl = null;
    }

    static void idle() {
        // Runs queued main-thread tasks, such as posted layout and adapter binding, before the
        // test looks at views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean near(int a, int b) {
        // Alpha is ignored and each channel may differ by at most 39, enough to absorb JPEG loss;
        // e.g. BLUE against rgb(60, 100, 180) differs by 30, 20, 20 and counts as near.
        return Math.abs(Color.red(a) - Color.red(b)) < 40 && Math.abs(Color.green(a) - Color.green(b)) < 40
                && Math.abs(Color.blue(a) - Color.blue(b)) < 40;
    }


    /**
     * A pointer-down action carrying pointer index 1, so getActionMasked gives ACTION_POINTER_DOWN
     * and getActionIndex gives 1.
     */
    static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    static File saveFolder(Activity activity) {
        return new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.save_name));
    }

    /** The saved-image screen was opened; returns the JPEG the save registered in the media store. */
    static Bitmap savedJpeg(Activity activity, int index) throws Exception {
        // The save finishes off the main thread, so this polls until the next screen is started.
        Host.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, so the next call sees the one after it.
        assertEquals(SaveImageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // index counts successful saves in this test, from 0.
        File file = MediaStoreStub.inserted.get(index);
        assertEquals(saveFolder(activity), file.getParentFile());
        assertTrue(file.getName().endsWith(".jpg"));
        return BitmapFactory.decodeFile(file.getPath());
    }

    /** A save folder that is a file: the save fails, says so and opens nothing. */
    static void failedSave(Activity activity, View save) throws Exception {
        File folder = saveFolder(activity);
        folder.getParentFile().mkdirs();
        // The parent is made first so createNewFile succeeds; the file then occupies the folder's
        // own path.
        assertTrue(folder.createNewFile());
        save.performClick();
        if (activity instanceof StyleStickerActivity) {
            // This screen asks in a dialog before saving, and its next button confirms.
            ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.next).performClick();
        }
        Host.waitUntil(() -> "Image not saved".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // Removed so later saves in the same test can create the folder.
        assertTrue(folder.delete());
    }

    /** Earlier saves, empty, under every name from Image-0 to Image-9999. */
    static File[] earlierSaves(Activity activity) throws Exception {
        // Every name from Image-0 to Image-9999 is taken, so the save must find a name outside
        // them; empty files make any overwrite show up as a non-zero length.
        File[] files = new File[10000];
        File folder = saveFolder(activity);
        folder.mkdirs();
        for (int i = 0; i < files.length; i++) {
            files[i] = new File(folder, "Image-" + i + ".jpg");
            assertTrue(files[i].createNewFile());
        }
        return files;
    }

    static void untouched(File[] files) {
        for (File f : files) {
            // The file name is the failure message, so a failure names the overwritten file.
            assertEquals(f.getName(), 0, f.length());
        }
    }

    @Test
    public void photoEditorFiltersPanelsAndSave() throws Exception {
        PhotoEditingActivity a = Robolectric.buildActivity(PhotoEditingActivity.class).setup().get();
        idle();
        // the strip lists the filters; a tap marks the entry and shows the filtered photo
        RecyclerView strip = a.filterRecycler;
        // Six entries, the size of the filter list.
        assertEquals(6, strip.getAdapter().getItemCount());
        // Child 2 is the third entry in the strip.
        assertEquals("Gray", ((TextView) strip.getChildAt(2).findViewById(R.id.txtTitle)).getText().toString());
        strip.getChildAt(2).findViewById(R.id.thumbnail).performClick();
        idle();
        assertTrue(filter(a.gpuProcessor) instanceof GPUImageGrayscaleFilter);
        assertEquals(View.VISIBLE, strip.getChildAt(2).findViewById(R.id.border).getVisibility());
        // Only the tapped entry is marked; the first entry's border goes back to invisible.
        assertEquals(View.INVISIBLE, strip.getChildAt(0).findViewById(R.id.border).getVisibility());
        // The same bitmap object, not a copy with equal pixels.
        assertSame(a.filteredBitmap, ((BitmapDrawable) a.previewImage.getDrawable()).getBitmap());

        // done renders the edit frame (the photo) into a JPEG in the save folder, beside the earlier saves
        failedSave(a, a.doneButton);
        File[] earlier = earlierSaves(a);
        a.doneButton.performClick();
        Bitmap jpeg = savedJpeg(a, 0);
        // None of the earlier files was written, so the save picked a new name.
        untouched(earlier);
        // The JPEG has the frame's size, not the photo's 400 x 300, so it is a render of the view.
        assertEquals(a.editFrame.getWidth(), jpeg.getWidth());
        assertEquals(a.editFrame.getHeight(), jpeg.getHeight());
        assertTrue(near(BLUE, jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2)));
        // After saving, the saved bitmap becomes the shared photo.
        assertSame(a.savedBitmap, AppState.bitmap);

        // each tool icon shows its own panel only; the blur icon the blur slider's panel
        View[] icons = {a.brightnessIcon, a.contrastIcon, a.blurIcon, a.saturationIcon, a.hueIcon, a.filterIcon};
        // Paired by index: the blur icon opens vignetteLayout and the hue icon opens sharpLayout.
        View[] panels = {a.brightnessLayout, a.contrastLayout, a.vignetteLayout, a.saturationLayout, a.sharpLayout, a.filterLayout};
        SeekBar[] sliders = {a.brightnessSeekbar, a.contrastSeekbar, a.vignetteSeekbar, a.saturationSeekbar, a.sharpSeekbar};
        for (int i = 0; i < icons.length; i++) {
            icons[i].performClick();
            for (int j = 0; j < panels.length; j++) {
                // After each click exactly panel i is visible and every other one is GONE.
                assertEquals(i == j ? View.VISIBLE : View.GONE, panels[j].getVisibility());
            }
            // The filter panel has no slider, so only the first five pairs are checked.
            if (i < sliders.length) {
                assertSame(sliders[i].getParent(), panels[i]);
            }
        }
    }

    @Test
    public void photoEditorSliderValues() {
        PhotoEditingActivity a = Robolectric.buildActivity(PhotoEditingActivity.class).setup().get();
        // Each row is slider, progress, filter class, the value the screen computes, and its
        // label. The brightness rows fit (progress - 50) / 100, and the hue rows fit progress *
        // 3.6.
        Object[][] cases = {
                {a.brightnessSeekbar, 75, GPUImageBrightnessFilter.class, 0.25f, a.brightnessText},
                {a.brightnessSeekbar, 0, GPUImageBrightnessFilter.class, -0.5f, a.brightnessText},
                {a.contrastSeekbar, 50, GPUImageContrastFilter.class, 1.2f, a.contrastText},
                {a.contrastSeekbar, 100, GPUImageContrastFilter.class, 2.0f, a.contrastText},
                {a.vignetteSeekbar, 30, GPUImageGaussianBlurFilter.class, 0.3f, a.vignetteText},
                {a.saturationSeekbar, 25, GPUImageSaturationFilter.class, 0.5f, a.saturationText},
                {a.sharpSeekbar, 25, GPUImageHueFilter.class, 90f, a.sharpText},
                {a.sharpSeekbar, 100, GPUImageHueFilter.class, 360f, a.sharpText},
        };
        for (Object[] c : cases) {
            ((SeekBar) c[0]).setProgress((Integer) c[1]);
            assertEquals(c[2], filter(a.gpuProcessor).getClass());
            assertEquals((Float) c[3], a.currentValue, 1e-4f);
            // The label shows the raw progress, not the computed value.
            assertEquals(String.valueOf(c[1]), ((TextView) c[4]).getText().toString());
            assertSame(a.filteredBitmap, ((BitmapDrawable) a.previewImage.getDrawable()).getBitmap());
        }
    }

    /** Opens the screen the button starts for the given request code and returns its intent. */
    static Intent request(Activity activity, View button, int code) {
        button.performClick();
        // The intent is handed back so the test can build the target screen from it and later feed
        // its result back with receiveResult.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(code, next.requestCode);
        assertSame(next.intent, shadowOf(activity).getNextStartedActivity());
        return next.intent;
    }

    @Test
    public void stickerEditorStickersTouchAndSave() throws Exception {
        StyleStickerActivity a = Robolectric.buildActivity(StyleStickerActivity.class).setup().get();
        idle();
        // a sticker from the last of the six category tabs
        Intent intent = request(a, a.beardButton, 777);
        StyleStickerCategoryActivity category = Robolectric.buildActivity(StyleStickerCategoryActivity.class, intent).setup().get();
        TabLayout tabs = category.findViewById(R.id.tab_layout);
        assertEquals(6, tabs.getTabCount());
        // Index 5 is the sixth tab; the pager must follow the tab.
        tabs.getTabAt(5).select();
        idle();
        ViewPager pager = category.findViewById(R.id.pager);
        assertEquals(5, pager.getCurrentItem());
        // Fragments hosted by the pager are looked up under the tag android:switcher:<pager
        // id>:<position>.
        GridView grid = category.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":5")
                .getView().findViewById(R.id.stickergrid);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // Picking a grid item finishes the category screen with RESULT_OK.
        assertTrue(category.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(category).getResultCode());
        Bitmap tattoo = AppState.stickerBitmap;
        String name = category.getAssets().list("tatoossticker")[1];
        // The second grid item must be the second file the asset listing returns.
        assertTrue(tattoo.sameAs(BitmapFactory.decodeStream(category.getAssets().open("tatoossticker/" + name))));
        // The editor reads the chosen bitmap from AppState.stickerBitmap when it gets this result.
        shadowOf(a).receiveResult(intent, Activity.RESULT_OK, null);

        // a sticker from the offline grid
        intent = request(a, a.stickerButton, 888);
        OfflineStickerActivity offline = Robolectric.buildActivity(OfflineStickerActivity.class, intent).setup().get();
        idle();
        offline.stickerGrid.performItemClick(offline.stickerGrid.getChildAt(0), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(offline).getResultCode());
        assertTrue(AppState.stickerBitmap.sameAs(BitmapFactory.decodeStream(offline.getAssets().open("sticker/" + offline.stickerNames[0]))));
        shadowOf(a).receiveResult(intent, Activity.RESULT_OK, null);
        idle();
        // One sticker per result, in the order the results arrived.
        assertEquals(2, a.stickerView.stickers.size());
        assertSame(tattoo, ((BitmapDrawable) a.stickerView.stickers.get(0).getDrawable()).getBitmap());
        assertSame(AppState.stickerBitmap, ((BitmapDrawable) a.stickerView.stickers.get(1).getDrawable()).getBitmap());

        // drag the top sticker, then pinch it to 1.5 times the size turned a quarter clockwise
        Sticker first = a.stickerView.stickers.get(0);
        Sticker top = a.stickerView.stickers.get(1);
        PointF c0 = top.getMappedCenter();
        // Screen length of the top edge before the pinch.
        float edge = top.getCornerPoints()[2] - top.getCornerPoints()[0];
        // The centres overlap, so this touch picks the sticker added last.
        a.stickerView.dispatchTouchEvent(Host.touch(0, MotionEvent.ACTION_DOWN, c0.x, c0.y));
        a.stickerView.dispatchTouchEvent(Host.touch(0, MotionEvent.ACTION_MOVE, c0.x - 20, c0.y + 30));
        a.stickerView.dispatchTouchEvent(Host.touch(0, MotionEvent.ACTION_UP, c0.x - 20, c0.y + 30));
        PointF c = top.getMappedCenter();
        // The centre moved by exactly the finger's offset (-20, +30), within half a pixel.
        assertEquals(c0.x - 20, c.x, 0.5f);
        assertEquals(c0.y + 30, c.y, 0.5f);
        // The sticker underneath did not move.
        assertEquals(c0.x, first.getMappedCenter().x, 0.5f);
        a.stickerView.dispatchTouchEvent(Host.touch(0, MotionEvent.ACTION_DOWN, c.x - 20, c.y));
        // Fingers 40 px apart across the centre, then 60 px apart up and down it: scale 1.5 and a
        // quarter turn clockwise, with the midpoint still at c.
        a.stickerView.dispatchTouchEvent(Host.touch(0, SECOND_DOWN, c.x - 20, c.y, c.x + 20, c.y));
        a.stickerView.dispatchTouchEvent(Host.touch(0, MotionEvent.ACTION_MOVE, c.x, c.y - 30, c.x, c.y + 30));
        a.stickerView.dispatchTouchEvent(Host.touch(0, MotionEvent.ACTION_UP, c.x, c.y - 30));
        float[] p = top.getCornerPoints();
        // After the turn the former top edge runs straight down, so its x span is 0 and its y span
        // is 1.5 times the old edge.
        assertEquals(0, p[2] - p[0], 0.5f);
        assertEquals(1.5f * edge, p[3] - p[1], 0.5f);
        // The midpoint did not move, so the centre stays put.
        assertEquals(c.x, top.getMappedCenter().x, 0.5f);

        // the save dialog: not now closes it, and the stickers still move
        a.nextButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.notnow).performClick();
        // Not now closes the dialog without leaving the screen.
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        a.stickerView.dispatchTouchEvent(Host.touch(0, MotionEvent.ACTION_DOWN, c.x, c.y));
        a.stickerView.dispatchTouchEvent(Host.touch(0, MotionEvent.ACTION_MOVE, c.x + 10, c.y - 15));
        a.stickerView.dispatchTouchEvent(Host.touch(0, MotionEvent.ACTION_UP, c.x + 10, c.y - 15));
        // A drag after the dialog still moves the sticker, so the layer takes touch again.
        assertEquals(c.x + 10, top.getMappedCenter().x, 0.5f);
        c = top.getMappedCenter();
        // Corners after the last drag, used below to find a border pixel.
        p = top.getCornerPoints();

        // a failed save unlocks the stickers
        failedSave(a, a.nextButton);
        // A failed save leaves the layer taking touch.
        assertFalse(a.stickerView.locked);
        File[] earlier = earlierSaves(a);

        // the back button only shows the dialog; its save writes the frame with the stickers and no border
        a.backButton.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(a.isFinishing());
        // Next in the back button's dialog saves; this is the first save to succeed, hence index
        // 0.
        dialog.findViewById(R.id.next).performClick();
        Bitmap jpeg = savedJpeg(a, 0);
        untouched(earlier);
        // The frame drawn while the save leaves the layer locked, before setLocked(false) below.
        Bitmap locked = Host.draw(a.frameLayout);
        assertNull(shadowOf(a).peekNextStartedActivity());
        // The midpoint of the sticker's top edge lies on its border.
        int mx = (int) ((p[0] + p[2]) / 2);
        int my = (int) ((p[1] + p[3]) / 2);
        a.stickerView.setLocked(false);
        // Once unlocked, the border is drawn white there, while the JPEG has no white at that
        // point.
        assertTrue(near(Color.WHITE, Host.draw(a.frameLayout).getPixel(mx, my)));
        assertFalse(near(Color.WHITE, jpeg.getPixel(mx, my)));
        // The sticker covers its own centre, so the frame there is not the blue photo.
        assertFalse(near(BLUE, locked.getPixel((int) c.x, (int) c.y)));
        // A sample every 25 px, from 10 px in, shows the JPEG matches the locked frame.
        for (int x = 10; x < jpeg.getWidth(); x += 25) {
            for (int y = 10; y < jpeg.getHeight(); y += 25) {
                assertTrue(x + "," + y, near(locked.getPixel(x, y), jpeg.getPixel(x, y)));
            }
        }
        // no interstitial loaded: the house interstitial's list is loaded, then shown on a next save
        Host.waitUntil(() -> AppState.baseUrl != null);
        a.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.next).performClick();
        Host.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(CustomInteristialAd.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(SaveImageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // the filter strip shows the filtered photo; exit leaves without saving
        a.effectButton.performClick();
        assertEquals(View.VISIBLE, a.editLayout.getVisibility());
        idle();
        assertEquals(6, a.recyclerView.getAdapter().getItemCount());
        // Entry 3 is Invert in the filter list's order.
        a.recyclerView.getChildAt(3).findViewById(R.id.thumbnail).performClick();
        assertTrue(filter(a.filterHelper) instanceof GPUImageColorInvertFilter);
        assertSame(a.filteredBitmap, ((BitmapDrawable) a.displayImage.getDrawable()).getBitmap());
        a.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.exit).performClick();
        // Exit finishes the screen from the back dialog without saving.
        assertTrue(a.isFinishing());
        // Only the two saves that succeeded were registered.
        assertEquals(2, MediaStoreStub.inserted.size());
    }

    @Test
    public void addTextGivesTextSticker() {
        StyleStickerActivity a = Robolectric.buildActivity(StyleStickerActivity.class).setup().get();
        // 125 is the code the text button uses.
        Intent intent = request(a, a.textButton, 125);
        AddTextActivity t = Robolectric.buildActivity(AddTextActivity.class, intent).setup().get();
        idle();
        t.imgdone.performClick();
        // Done with empty text is refused with a toast, and the screen stays open.
        assertEquals("Please enter Text First!", ShadowToast.getTextOfLatestToast());
        assertFalse(t.isFinishing());
        // The spaces around the word must be trimmed from the result.
        t.edtxt.setText("  Hello  ");
        // colour: the third swatch is red
        t.colorimg.performClick();
        AlertDialog colours = ShadowAlertDialog.getLatestAlertDialog();
        ((ViewGroup) ((ViewGroup) shadowOf(colours).getView()).getChildAt(0)).getChildAt(2).performClick();
        colours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // font: the second entry of the grid
        View fontItem = t.myGrid.getChildAt(1);
        // The font's asset path is kept as the tag of the entry's sample text view.
        String font = (String) fontItem.findViewById(R.id.txtdemo).getTag();
        t.myGrid.performItemClick(fontItem, 1, 1);
        t.imgdone.performClick();
        assertTrue(t.isFinishing());
        Intent result = shadowOf(t).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(t).getResultCode());
        // The handed-back text is trimmed.
        assertEquals("Hello", result.getStringExtra(AppState.TEXT_STRING));
        assertEquals(Color.RED, result.getIntExtra(AppState.TEXT_COLOR, 0));
        assertTrue(font.startsWith("font/english/"));
        assertEquals(font, result.getStringExtra(AppState.TEXT_FAMILY));
        shadowOf(a).receiveResult(intent, Activity.RESULT_OK, result);
        // This screen had no stickers, so the text sticker is the first.
        TextSticker sticker = (TextSticker) a.stickerView.stickers.get(0);
        assertEquals("Hello", sticker.text);
        assertEquals(Color.RED, sticker.textPaint.getColor());
        // The font from the asset replaces the default typeface.
        assertNotEquals(Typeface.DEFAULT, sticker.textPaint.getTypeface());

        // cancel hands back nothing, and no sticker is added
        intent = request(a, a.textButton, 125);
        AddTextActivity cancelled = Robolectric.buildActivity(AddTextActivity.class, intent).setup().get();
        cancelled.edtxt.setText("unused");
        cancelled.imgcancle.performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        // Cancel hands back no intent at all.
        assertNull(shadowOf(cancelled).getResultIntent());
        shadowOf(a).receiveResult(intent, Activity.RESULT_CANCELED, null);
        // Still just the one sticker from before.
        assertEquals(1, a.stickerView.stickers.size());
    }

    @Test
    public void zoomViewDoubleTapAndPinch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built directly inside a plain Activity so the view is tested apart from any editor
        // screen.
        ImageZoomView view = new ImageZoomView(activity);
        view.setImageBitmap(AppState.bitmap);
        activity.setContentView(view);
        idle();
        // Successive double taps step the scale through mid, then max, then back to min.
        float[] cycle = {view.midScale, view.maxScale, view.minScale};
        for (float expected : cycle) {
            // Times are given explicitly: two taps 80 ms apart at one point make one double tap.
            long t = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(Host.touch(t, MotionEvent.ACTION_DOWN, 100, 100));
            view.dispatchTouchEvent(Host.touch(t + 10, MotionEvent.ACTION_UP, 100, 100));
            view.dispatchTouchEvent(Host.touch(t + 80, MotionEvent.ACTION_DOWN, 100, 100));
            view.dispatchTouchEvent(Host.touch(t + 90, MotionEvent.ACTION_UP, 100, 100));
            // Moves the clock on 300 ms so the animated zoom reaches its end before the scale is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(expected, view.getScale(), 1e-3f);
        }
        // fingers 400 px apart spread to 1000 (the gesture starts), then to 1500: x1.5; far past: the maximum
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(Host.touch(t, MotionEvent.ACTION_DOWN, 10, 100));
        view.dispatchTouchEvent(Host.touch(t, SECOND_DOWN, 10, 100, 410, 100));
        // The middle step does not change the result: 1200 / 1000 times 1500 / 1200 is 1.5 either
        // way.
        for (float x : new float[]{1010, 1210, 1510}) {
            view.dispatchTouchEvent(Host.touch(t += 20, MotionEvent.ACTION_MOVE, 10, 100, x, 100));
        }
        assertEquals(1.5f, view.getScale(), 0.01f);
        // A spread to 5000 px would go past the maximum, so the scale stops there.
        view.dispatchTouchEvent(Host.touch(t += 20, MotionEvent.ACTION_MOVE, 10, 100, 5000, 100));
        assertEquals(view.maxScale, view.getScale(), 1e-3f);
    }

    @Test
    public void textStickerShrinksThenEllipsizes() {
        TextSticker sticker = new TextSticker(RuntimeEnvironment.getApplication());
        sticker.textBounds.set(0, 0, 200, 60);
        sticker.textSize = 41;
        // A 200 x 60 box, starting at size 41 with a floor of 10.
        sticker.minTextSize = 10;
        sticker.text = "Hello there friend";
        sticker.updateLayout();
        float size = sticker.textPaint.getTextSize();
        assertTrue(size < 41);
        // The size dropped from 41 by an even amount, so it shrinks in steps of 2.
        assertEquals(0, (41 - size) % 2, 0);
        assertEquals("Hello there friend", sticker.text);
        assertTrue(sticker.measureTextHeight(sticker.text, 200, size) <= 60);
        // The chosen size is the largest such step that fits: one step up is already too tall.
        assertTrue(sticker.measureTextHeight(sticker.text, 200, size + 2) > 60);

        // 20 copies, 440 characters, too tall for the box even at size 10.
        String longText = "words that cannot fit ".repeat(20);
        sticker.text = longText;
        sticker.textSize = 41;
        sticker.updateLayout();
        // The size stops at the floor before the text is cut.
        assertEquals(10, sticker.textPaint.getTextSize(), 0);
        assertTrue(sticker.text, sticker.text.endsWith("\u2026"));
        assertTrue(sticker.text.length() < longText.length());
        // Everything before the ellipsis is the start of the original text.
        assertTrue(longText.startsWith(sticker.text.substring(0, sticker.text.length() - 1)));
        assertTrue(sticker.layout.getHeight() <= 60);
    }

    @Test
    public void stickerContainsPointUnderRotation() {
        // A 100 x 40 body.
        DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(),
                Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888)));
        // body centred on (150, 120), 150 x 60 after scaling; points along its turned long and short axes
        for (float angle : new float[]{0, 30, 90, 135, -60, 200}) {
            sticker.matrix.reset();
            sticker.matrix.postTranslate(100, 100);
            sticker.matrix.postScale(1.5f, 1.5f, 150, 120);
            // Translating by (100, 100) puts the body on 100..200 x 100..140, centred on (150,
            // 120); scaling by 1.5 about that centre gives 150 x 60, half extents 75 and 30, then
            // the turn is about the same centre.
            sticker.matrix.postRotate(angle, 150, 120);
            double cos = Math.cos(Math.toRadians(angle));
            double sin = Math.sin(Math.toRadians(angle));
            // Inside offsets stay within the half extents 75 and 30; outside ones pass them, e.g.
            // 85 > 75, 35 > 30, and (80, 25) past 75 along the long axis.
            float[][] inside = {{65, 0}, {-65, 0}, {0, 25}, {0, -25}, {60, 20}};
            float[][] outside = {{85, 0}, {-85, 0}, {0, 35}, {0, -35}, {80, 25}};
            for (int i = 0; i < inside.length; i++) {
                float[] in = inside[i];
                float[] out = outside[i];
                // Turns each offset by the angle with (x cos - y sin, x sin + y cos), which on a
                // y-down screen is the direction postRotate turns for a positive angle.
                assertTrue(angle + " in " + i, sticker.containsPoint((float) (150 + in[0] * cos - in[1] * sin), (float) (120 + in[0] * sin + in[1] * cos)));
                assertFalse(angle + " out " + i, sticker.containsPoint((float) (150 + out[0] * cos - out[1] * sin), (float) (120 + out[0] * sin + out[1] * cos)));
            }
        }
    }
}
