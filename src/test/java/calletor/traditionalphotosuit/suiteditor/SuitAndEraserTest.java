/*
 * Robolectric tests drive the photo composer (ImageEffectActivity) and the screens it opens with
 * real clicks and touch events, then check image matrices, pixels and the static fields the
 * screens share through AppState, BitmapUtils and EraseActivity. setUp resets those statics and
 * installs a fresh 200x200 photo before each test, so no test can pass on a value an earlier one
 * left behind. Screens started for a result are built from the intent the composer fired, and
 * their result is handed back by hand with receiveResult. The helpers turn bitmap points into
 * touches, find fragments by type, drain the main looper and read shown bitmaps. The last two
 * tests drive LogicView and MaskTouchListener directly, without an activity.
 */
package calletor.traditionalphotosuit.suiteditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.AppState;
import app.background.BackgroundCategoryFragment;
import app.background.CarBackgroundFragment;
import app.background.CityBackgroundFragment;
import app.background.TradingFragment;
import app.fragment.TwoPageFirstFragment;
import app.fragment.TwoPageSecondFragment;
import calletor.traditionalphotosuit.suiteditor.activity.StyleStickerActivity;
import calletor.traditionalphotosuit.suiteditor.activity.WoManSuitListActivity;
import calletor.traditionalphotosuit.suiteditor.eraserActivity.EraseActivity;
import calletor.traditionalphotosuit.suiteditor.eraserActivity.ImageEffectActivity;
import calletor.traditionalphotosuit.suiteditor.eraserActivity.LogicView;
import common.image.BitmapUtils;
import eraser.ui.listeners.MaskTouchListener;

/**
 * Jobs 6 (suit composer), 7 (background picker, opened from the composer) and 8 (eraser, opened
 * from the composer and handing its result back to it), then the eraser's threshold fill and
 * MaskTouchListener's scale clamp and rotation wrap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SuitAndEraserTest {

    /**
     * Compared with getPixel, which returns full ARGB ints, so a match also needs alpha 255, which
     * these opaque colours carry.
     */
    static final int RED = Color.RED, BLUE = Color.BLUE;
    /**
     * Also stored in AppState.bitmap, and the composer test asserts it shows this very instance.
     */
    Bitmap photo;

    /**
     * Host.setUp runs first; then each static the screens read is put in a known state.
     */
    @Before
    public void setUp() throws Exception {
        Host.setUp();
        // left half red, right half blue
        photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Red everywhere, then columns 100 to 199 repainted blue, so the split falls exactly at x
        // = 100.
        photo.eraseColor(RED);
        for (int y = 0; y < 200; y++) {
            for (int x = 100; x < 200; x++) {
                photo.setPixel(x, y, BLUE);
            }
        }
        // The composer shows this bitmap as soon as it is created.
        AppState.bitmap = photo;
        BitmapUtils.selectedBitmap = null;
        // The eraser test waits for this static to become non-null, so clearing it stops the wait
        // from passing on a view from an earlier test.
        EraseActivity.logicView = null;
    }

    /**
     * setup() takes the activity through create, start, resume and visible before the test touches
     * its views.
     */
    static ImageEffectActivity composer() {
        return Robolectric.buildActivity(ImageEffectActivity.class).setup().get();
    }

    /**
     * Runs the tasks queued on the main looper; tab selections and fragment changes post their
     * work there, so tests call this before looking at the result.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }


    /**
     * Pointer index 1 is shifted into the action bits, so these mean the second finger going down
     * or up; a bare ACTION_POINTER_DOWN would refer to index 0.
     */
    static final int POINTER_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    static final int POINTER_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    /**
     * Casts without checking, so the view must hold a BitmapDrawable; thumbnail checks the type
     * first because its tiles may not have one yet.
     */
    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Sees only fragments currently in the manager, which is why callers select the tab and idle
     * first; a missing page fails with the type's name.
     */
    static <T> T page(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Row-major with stride equal to the width, so pixel (x, y) sits at y * width + x, and
     * comparing two arrays compares every pixel exactly.
     */
    static int[] pixels(Bitmap b) {
        int[] p = new int[b.getWidth() * b.getHeight()];
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return p;
    }

    /**
     * Decodes a file from the app's assets, so a screen's bitmap can be compared with the bundled
     * file via sameAs.
     */
    static Bitmap asset(String path) throws Exception {
        return BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(path));
    }

    @Test
    public void suitComposerMovesFlipsHidesSizesPicksSuitAndCapturesDone() throws Exception {
        ImageEffectActivity composer = composer();
        assertSame(photo, shown(composer.image));
        // drag by (30, 20)
        composer.image.dispatchTouchEvent(Host.touch(0, MotionEvent.ACTION_DOWN, 10, 10));
        composer.image.dispatchTouchEvent(Host.touch(0, MotionEvent.ACTION_MOVE, 40, 30));
        composer.image.dispatchTouchEvent(Host.touch(0, MotionEvent.ACTION_UP, 40, 30));
        Matrix expected = new Matrix();
        expected.setTranslate(30, 20);
        assertMatrix(expected, composer.image.getImageMatrix());
        // pinch: fingers 100 px apart spread to 200 px, about their midpoint (150, 100)
        composer.image.dispatchTouchEvent(Host.touch(0, MotionEvent.ACTION_DOWN, 100, 100));
        // Second finger down at (200, 100): spacing 100, midpoint (150, 100). Moving to 50 and 250
        // keeps the midpoint and doubles the spacing.
        composer.image.dispatchTouchEvent(Host.touch(0, POINTER_DOWN, 100, 100, 200, 100));
        composer.image.dispatchTouchEvent(Host.touch(0, MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
        // A copy, so that expected keeps only the drag for the rotation check below.
        Matrix pinched = new Matrix(expected);
        pinched.postScale(2, 2, 150, 100); // the scale is the ratio of the spacings
        assertMatrix(pinched, composer.image.getImageMatrix());
        // rotate: the same fingers turned a quarter turn, rotating about the view's centre
        composer.image.dispatchTouchEvent(Host.touch(0, MotionEvent.ACTION_MOVE, 150, 50, 150, 150));
        composer.image.dispatchTouchEvent(Host.touch(0, POINTER_UP, 150, 50, 150, 150));
        composer.image.dispatchTouchEvent(Host.touch(0, MotionEvent.ACTION_UP, 150, 50));
        expected.postRotate(90, composer.image.getMeasuredWidth() / 2, composer.image.getMeasuredHeight() / 2);
        assertMatrix(expected, composer.image.getImageMatrix());

        // A horizontal flip sends x to 199 - x: x = 10 takes the blue of x = 189, and x = 189
        // takes the red of x = 10.
        composer.flipButton.performClick();
        Bitmap flipped = shown(composer.image);
        assertEquals(BLUE, flipped.getPixel(10, 10));
        assertEquals(RED, flipped.getPixel(189, 10));

        // Two clicks toggle the suit out and back, leaving it visible for the steps that follow.
        composer.hideButton.performClick();
        assertEquals(View.GONE, composer.suitImage.getVisibility());
        composer.hideButton.performClick();
        assertEquals(View.VISIBLE, composer.suitImage.getVisibility());

        // Progress 25 must give a scale of 1.25 on both axes.
        composer.sizeSeekBar.setProgress(25);
        assertEquals(1.25f, composer.suitImage.getScaleX(), 1e-6);
        assertEquals(1.25f, composer.suitImage.getScaleY(), 1e-6);

        // suit list: suits and gowns; a gown tapped goes back with RESULT_OK
        composer.proSuitImage.performClick();
        // The composer must start the list for a result with request code 555; the list is then
        // built from that same intent.
        ShadowActivity.IntentForResult toList = shadowOf(composer).getNextStartedActivityForResult();
        assertEquals(555, toList.requestCode);
        assertEquals(WoManSuitListActivity.class.getName(), toList.intent.getComponent().getClassName());
        WoManSuitListActivity list = Robolectric.buildActivity(WoManSuitListActivity.class, toList.intent).setup().get();
        TabLayout tabs = list.findViewById(R.id.tab_layout);
        // Two tabs; selecting the second moves the pager only once the looper has run.
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        idle();
        assertEquals(1, ((ViewPager) list.findViewById(R.id.pager)).getCurrentItem());
        // The first page lists three items, the gowns page two.
        assertEquals(3, page(list.getSupportFragmentManager(), TwoPageFirstFragment.class).recyclerView.getAdapter().getItemCount());
        RecyclerView gowns = page(list.getSupportFragmentManager(), TwoPageSecondFragment.class).recyclerView;
        assertEquals(2, gowns.getAdapter().getItemCount());
        // Tapping the first gown must finish the list with RESULT_OK and leave a bitmap equal to
        // gown/gown1.png in AppState.selectedBitmap.
        gowns.getChildAt(0).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertTrue(asset("gown/gown1.png").sameAs(AppState.selectedBitmap));
        // Once the result arrives, the composer must show that same bitmap instance as the suit.
        shadowOf(composer).receiveResult(toList.intent, Activity.RESULT_OK, null);
        assertSame(AppState.selectedBitmap, shown(composer.suitImage));

        // done: the composition (photo, suit, background) becomes the working photo
        composer.doneButton.performClick();
        // Done must store exactly the pixels Host.draw yields for the composed layout, then start
        // StyleStickerActivity.
        assertArrayEquals(pixels(Host.draw(composer.mainParentLayout)), pixels(AppState.bitmap));
        assertEquals(StyleStickerActivity.class.getName(), shadowOf(composer).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * All nine values are compared with a tolerance of 0.01, because rotations built from sine and
     * cosine leave float rounding. Index order: scale X, skew X, translate X, skew Y, scale Y,
     * translate Y, then the three perspective terms.
     */
    static void assertMatrix(Matrix expected, Matrix actual) {
        float[] e = new float[9], a = new float[9];
        expected.getValues(e);
        actual.getValues(a);
        for (int i = 0; i < 9; i++) {
            assertEquals("matrix value " + i, e[i], a[i], 0.01f);
        }
    }

    @Test
    public void backgroundPickerSetsBundledAndDownloadedBackgroundsAndToastsOffline() throws Exception {
        ImageEffectActivity composer = composer();
        // The background button must show a picker, kept in composer.stickerFragment, with nine
        // tabs and nine pages.
        composer.backgroundImage.performClick();
        idle();
        BackgroundCategoryFragment picker = composer.stickerFragment;
        assertTrue(picker.isVisible());
        assertEquals(9, picker.tabLayout.getTabCount());
        assertEquals(9, picker.pagerAdapter.getCount());
        // bundled tab
        TradingFragment bundled = page(picker.getChildFragmentManager(), TradingFragment.class);
        // Tapping the first bundled tile must set the background to the asset named first in
        // assetNames.
        bundled.recyclerView.getChildAt(0).performClick();
        assertTrue(asset("background/" + bundled.assetNames[0]).sameAs(shown(composer.templateBgImage)));
        // online tab: the list and its thumbnails from the content server, a tap downloads the image
        picker.tabLayout.getTabAt(2).select();
        idle();
        CarBackgroundFragment car = page(picker.getChildFragmentManager(), CarBackgroundFragment.class);
        Host.waitUntil(() -> car.items.size() == 2 && car.recyclerView.getChildCount() == 2
                && thumbnail(car.recyclerView.getChildAt(0)) == Color.rgb(40, 60, 120));
        car.recyclerView.getChildAt(0).performClick();
        // Relative path, so the test must run from the project root, where this file is the one
        // the tap should download.
        Bitmap full = BitmapFactory.decodeFile("stubs/data/assets.example/application/backgrounds/images/bg2.png");
        Host.waitUntil(() -> composer.templateBgImage.getDrawable() instanceof BitmapDrawable
                && full.sameAs(shown(composer.templateBgImage)));
        // offline: a toast, and the grid stays empty
        ConnectivityManager cm = (ConnectivityManager) composer.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, opening tab 6 must show the toast and leave its grid empty.
        shadowOf(cm).setActiveNetworkInfo(null);
        picker.tabLayout.getTabAt(6).select();
        idle();
        assertEquals("Please Check your Internet connectivity First", ShadowToast.getTextOfLatestToast());
        assertEquals(0, page(picker.getChildFragmentManager(), CityBackgroundFragment.class).recyclerView.getAdapter().getItemCount());

        // done closes the picker; opened again, it shows its pages
        picker.doneButton.performClick();
        idle();
        composer.backgroundImage.performClick();
        idle();
        assertNotSame(picker, composer.stickerFragment);
        assertTrue(page(composer.stickerFragment.getChildFragmentManager(), TradingFragment.class).recyclerView.getChildCount() > 0);
    }

    /** Centre colour of a grid tile's image, or 0 while it has none. */
    static int thumbnail(View tile) {
        ImageView image = tile.findViewById(R.id.customeimageview);
        // Returns 0 while the tile has no bitmap yet, so a waitUntil on the colour keeps polling.
        if (!(image.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap b = shown(image);
        // Alpha is forced to 255, so the result can be compared with Color.rgb, which always gives
        // an opaque colour.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) | 0xFF000000;
    }

    /** Touches the eraser's view at bitmap points: down at the first, moves, up at the last. */
    static void stroke(LogicView view, float... xy) {
        // xy holds x, y pairs in bitmap pixels; a single pair gives a down and an up at the same
        // point.
        for (int i = 0; i < xy.length; i += 2) {
            float[] p = {xy[i], xy[i + 1]};
            // bitmapToView maps bitmap pixels to view pixels, taking in the view's current zoom
            // and position.
            view.bitmapToView().mapPoints(p);
            p[1] += view.getOffset() / view.zoomLevel; // the finger sits below the brush point
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(Host.touch(0, action, p[0], p[1]));
            // The up repeats the last point, so the stroke ends where the last move left it.
            if (i == xy.length - 2) {
                view.dispatchTouchEvent(Host.touch(0, MotionEvent.ACTION_UP, p[0], p[1]));
            }
        }
    }

    static int alpha(Bitmap b, double fx, double fy) {
        // fx and fy are fractions of the width and height, cut down to whole pixels; they must
        // stay below 1 or getPixel goes out of range.
        return Color.alpha(b.getPixel((int) (fx * b.getWidth()), (int) (fy * b.getHeight())));
    }

    @Test
    public void eraserModesChangePixelsUndoRedoAndSaveHandsPhotoBack() throws Exception {
        ImageEffectActivity composer = composer();
        // The extra button must put the suit's bitmap in AppState.eraseBitmap and start the eraser
        // with request code 222.
        composer.extraButton.performClick();
        ShadowActivity.IntentForResult toEraser = shadowOf(composer).getNextStartedActivityForResult();
        assertEquals(222, toEraser.requestCode);
        assertSame(shown(composer.suitImage), AppState.eraseBitmap);
        // left within the first second, a screen imports nothing
        EraseActivity left = Robolectric.buildActivity(EraseActivity.class, toEraser.intent).setup().get();
        // This screen is left at once; after the second below it must still have no progress
        // dialog, since the delayed import never runs for it.
        left.onBackPressed();
        EraseActivity eraser = Robolectric.buildActivity(EraseActivity.class, toEraser.intent).setup().get();
        assertSame(AppState.eraseBitmap, shown(eraser.suitImage));
        // One second of looper time runs the import each eraser posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the delayed import
        assertNull(left.progressDialog);
        // The view is published through a static, so the test waits until it is set and laid out.
        Host.waitUntil(() -> EraseActivity.logicView != null && EraseActivity.logicView.getWidth() > 0);
        LogicView view = EraseActivity.logicView;
        // The live bitmap the view edits; every later check reads it straight after a stroke.
        Bitmap b = view.getFinalBitmap();
        // the photo sits in a transparent border: red on the left, blue on the right
        assertEquals(0, alpha(b, 0.02, 0.5));
        assertEquals(RED, b.getPixel(b.getWidth() / 4, b.getHeight() / 2));
        int w = b.getWidth(), h = b.getHeight();

        // manual erase along a path, brush radius 12 and offset 30 set by the sliders
        eraser.eraseButton.performClick();
        // Slider positions 10 and 180 must give radius 12 and offset 30; r is read only after both
        // are set.
        eraser.radiusSeekBar.setProgress(10);
        eraser.offsetSeekBar.setProgress(180);
        float r = view.brushRadius();
        stroke(view, 0.2f * w, 0.3f * h, 0.4f * w, 0.3f * h);
        assertEquals(30, view.getOffset()); // the touches above sit 30 px below the brush point
        assertEquals(12, view.radius);
        // Along the path the centre is cleared, r - 2 below it is cleared and r + 2 below it is
        // still red, so the cleared band is r deep on each side.
        assertEquals(0, alpha(b, 0.3, 0.3));
        assertEquals(0, b.getPixel((int) (0.3f * w), (int) (0.3f * h + r - 2)));
        assertEquals(RED, b.getPixel((int) (0.3f * w), (int) (0.3f * h + r + 2)));
        // 0.85r along both axes is about 1.2r from the stroke's start, outside a round brush but
        // inside a square brush's corner; the square-brush check below uses the same point.
        assertEquals(RED, b.getPixel((int) (0.2f * w - 0.85f * r), (int) (0.3f * h - 0.85f * r))); // round brush
        // One undo step per stroke.
        assertEquals("1", eraser.undoText.getText().toString());

        // Restore puts the original pixel back where the earlier stroke cleared it.
        eraser.restoreButton.performClick();
        stroke(view, 0.3f * w, 0.3f * h);
        assertEquals(RED, b.getPixel((int) (0.3f * w), (int) (0.3f * h)));

        // auto: the touched colour goes, the other stays
        eraser.autoButton.performClick();
        // A tap in the blue half in auto mode must clear blue far from the touch, both up left and
        // down right, and leave the red half alone.
        stroke(view, 0.7f * w, 0.5f * h);
        assertEquals(0, alpha(b, 0.6, 0.2));
        assertEquals(0, alpha(b, 0.85, 0.85));
        assertEquals(RED, b.getPixel((int) (0.3f * w), (int) (0.5f * h)));

        // square brush clears the corner a round one leaves
        eraser.brushButton.performClick();
        assertFalse(view.isRoundBrush());
        eraser.eraseButton.performClick();
        stroke(view, 0.3f * w, 0.6f * h);
        assertEquals(0, Color.alpha(b.getPixel((int) (0.3f * w + 0.85f * r), (int) (0.6f * h + 0.85f * r))));

        // lasso inside, then outside
        eraser.lassoButton.performClick();
        eraser.insideCutLayout.performClick();
        float s = 0.05f * w;
        stroke(view, 0.3f * w - s, 0.8f * h - s, 0.3f * w + s, 0.8f * h - s, 0.3f * w + s, 0.8f * h + s, 0.3f * w - s, 0.8f * h + s);
        assertEquals(0, alpha(b, 0.3, 0.8));
        assertEquals(RED, b.getPixel((int) (0.3f * w - 2 * s), (int) (0.8f * h)));
        assertEquals(View.GONE, eraser.offsetSeekBarLayout.getVisibility());
        eraser.outsideCutLayout.performClick();
        // Outside cut around the box from 0.2 to 0.4 of the width and 0.15 to 0.45 of the height:
        // (0.25, 0.2) inside stays red and (0.15, 0.6) outside is cleared.
        stroke(view, 0.2f * w, 0.15f * h, 0.4f * w, 0.15f * h, 0.4f * w, 0.45f * h, 0.2f * w, 0.45f * h);
        assertEquals(RED, b.getPixel((int) (0.25f * w), (int) (0.2f * h)));
        assertEquals(0, alpha(b, 0.15, 0.6));
        // Six strokes so far: erase, restore, auto, square erase and the two lassos.
        assertEquals("6", eraser.undoText.getText().toString());

        // zoom and pan moves the layer and draws nothing
        eraser.zoomButton.performClick();
        Bitmap before = b.copy(Bitmap.Config.ARGB_8888, false);
        eraser.mainLayout.dispatchTouchEvent(Host.touch(0, MotionEvent.ACTION_DOWN, 100, 100));
        eraser.mainLayout.dispatchTouchEvent(Host.touch(0, MotionEvent.ACTION_MOVE, 130, 100));
        eraser.mainLayout.dispatchTouchEvent(Host.touch(0, MotionEvent.ACTION_UP, 130, 100));
        assertEquals(30, eraser.mainLayout.getTranslationX(), 0.01);
        assertTrue(before.sameAs(b));

        // Undo runs behind a dialog, so the test waits for the count to read 5 and the dialog to
        // close. It undoes the outside cut, so (0.15, 0.6) is red again.
        eraser.undoButton.performClick();
        Host.waitUntil(() -> "5".equals(eraser.undoText.getText().toString()) && !eraser.progressDialog.isShowing());
        assertEquals("1", eraser.redoText.getText().toString());
        assertEquals(RED, b.getPixel((int) (0.15f * w), (int) (0.6f * h)));
        // Redo restores the count of 6 and the outside cut, and with nothing left to redo its
        // button is disabled.
        eraser.redoButton.performClick();
        Host.waitUntil(() -> "6".equals(eraser.undoText.getText().toString()) && !eraser.processDialog.isShowing());
        assertEquals("0", eraser.redoText.getText().toString());
        assertFalse(eraser.redoButton.isEnabled());
        assertEquals(0, alpha(b, 0.15, 0.6));

        // done hands the erased photo back without the border, at the original's size; the composer shows it
        eraser.doneButton.performClick();
        assertTrue(eraser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(eraser).getResultCode());
        Bitmap back = AppState.bitmap;
        assertEquals(EraseActivity.originalWidth, back.getWidth());
        assertEquals(EraseActivity.originalHeight, back.getHeight());
        // The border is taken as 42 dp on each side: a point at 0.25 and 0.2 of the bordered
        // bitmap, minus the border, is the point the outside cut kept red.
        int off = BitmapUtils.dpToPx(eraser, 42);
        assertEquals(RED, back.getPixel((int) (0.25f * (back.getWidth() + 2 * off)) - off, (int) (0.2f * (back.getHeight() + 2 * off)) - off));
        // The right half was blue, and auto mode cleared it.
        assertEquals(0, alpha(back, 0.75, 0.5));
        // Once the result arrives, the composer must show AppState.bitmap as its photo.
        shadowOf(composer).receiveResult(toEraser.intent, Activity.RESULT_OK, null);
        assertSame(AppState.bitmap, shown(composer.image));
    }

    @Test
    public void thresholdFillStaysInsideItsColourRangeAndApplyThresholdRedoesIt() {
        // columns: 0-9 grey 100, 10-14 grey 120, 15-19 grey 150, 20 transparent, 21-29 grey 100
        Bitmap source = Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 30; x++) {
            // 100 for x < 10 or x > 20, 120 for 10 to 14, 150 for 15 to 19; column 20 is set to 0
            // below, fully transparent.
            int g = x < 10 || x > 20 ? 100 : x < 15 ? 120 : 150;
            for (int y = 0; y < 10; y++) {
                source.setPixel(x, y, x == 20 ? 0 : Color.rgb(g, g, g));
            }
        }
        // Built without an activity, so touch and auto mode are switched on by hand.
        LogicView view = new LogicView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(source);
        view.setTouchEnabled(true);
        view.setMode(LogicView.MODE_AUTO);
        view.setThreshold(30);
        // A single tap in the grey 100 block.
        stroke(view, 2.5f, 5.5f);
        Bitmap b = view.getFinalBitmap();
        // With threshold 30 the fill takes grey 120 and stops at grey 150; grey 100 past the
        // transparent column stays, as the fill only spreads through connected pixels.
        assertEquals(0, Color.alpha(b.getPixel(14, 5)));
        assertEquals(255, Color.alpha(b.getPixel(15, 5))); // outside the threshold
        assertEquals(255, Color.alpha(b.getPixel(25, 5))); // same colour, not connected
        // applyThreshold reruns the last fill with the new value: at 60, grey 150 goes too, still
        // not past column 20.
        view.setThreshold(60);
        view.applyThreshold();
        assertEquals(0, Color.alpha(b.getPixel(19, 5)));
        assertEquals(255, Color.alpha(b.getPixel(25, 5)));
        // At 10 the result holds only columns 0 to 9, so column 10 is opaque again: the fill
        // starts over from the saved state instead of adding to the last one.
        view.setThreshold(10); // redone from the state before the fill
        view.applyThreshold();
        assertEquals(0, Color.alpha(b.getPixel(9, 5)));
        assertEquals(255, Color.alpha(b.getPixel(10, 5)));
        // Rerunning the fill adds no undo step, and the single undo restores the source exactly.
        assertEquals(1, view.undoStates.size());
        view.undo();
        assertTrue(source.sameAs(b));
    }

    /** Two fingers from (x0, y0, x1, y1) to (x2, y2, x3, y3). */
    static void pinch(MaskTouchListener listener, View view, float... f) {
        // Five events: first finger down, second down, one move to the final positions, second up,
        // then first up.
        listener.onTouch(view, Host.touch(0, MotionEvent.ACTION_DOWN, f[0], f[1]));
        listener.onTouch(view, Host.touch(0, POINTER_DOWN, f[0], f[1], f[2], f[3]));
        listener.onTouch(view, Host.touch(0, MotionEvent.ACTION_MOVE, f[4], f[5], f[6], f[7]));
        listener.onTouch(view, Host.touch(0, POINTER_UP, f[4], f[5], f[6], f[7]));
        listener.onTouch(view, Host.touch(0, MotionEvent.ACTION_UP, f[4], f[5]));
    }

    @Test
    public void maskTouchListenerClampsScaleAndWrapsRotation() {
        // A plain 400x400 view is enough, as the listener acts on the view it is handed.
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 400, 400);
        MaskTouchListener listener = new MaskTouchListener();
        listener.rotateView = true;
        // Spacing 100 to 1000 asks for x10 from scale 1, but 8 is the most the default limit
        // allows.
        pinch(listener, view, 100, 200, 200, 200, 0, 200, 1000, 200); // x10
        assertEquals(8f, view.getScaleX(), 1e-4);
        assertEquals(8f, view.getScaleY(), 1e-4);
        // Spacing 100 to 1 asks for x0.01, but 0.5 is the least the default limit allows.
        pinch(listener, view, 100, 200, 200, 200, 150, 200, 151, 200); // x0.01
        assertEquals(0.5f, view.getScaleX(), 1e-4);
        listener.maxScale = 3;
        // From 0.5, x10 would give 5, but the new maximum holds it at 3; from 3, x0.01 would give
        // 0.03, but the new minimum holds it at 2.
        pinch(listener, view, 100, 200, 200, 200, 0, 200, 1000, 200);
        assertEquals(3f, view.getScaleX(), 1e-4);
        listener.minScale = 2;
        pinch(listener, view, 100, 200, 200, 200, 150, 200, 151, 200);
        assertEquals(2f, view.getScaleX(), 1e-4);

        // 170 + 20 wraps to -170, -170 - 20 to 170; fingers turning from 170 to -170 degrees turn by 20
        float c = (float) (100 * Math.cos(Math.toRadians(20))), s = (float) (100 * Math.sin(Math.toRadians(20)));
        float c10 = (float) (100 * Math.cos(Math.toRadians(10))), s10 = (float) (100 * Math.sin(Math.toRadians(10)));
        view.setRotation(170);
        // The second finger turns +20 degrees about the first, so 170 + 20 = 190 must wrap to
        // -170.
        pinch(listener, view, 100, 200, 200, 200, 100, 200, 100 + c, 200 + s);
        assertEquals(-170f, view.getRotation(), 0.01);
        // A -20 degree turn takes -170 to -190, which must wrap to 170.
        pinch(listener, view, 100, 200, 200, 200, 100, 200, 100 + c, 200 - s);
        assertEquals(170f, view.getRotation(), 0.01);
        view.setRotation(0);
        // The line between the fingers goes from 170 to -170 degrees; the raw difference of -340
        // must count as +20, turning the view from 0 to 20.
        pinch(listener, view, 200, 200, 200 - c10, 200 + s10, 200, 200, 200 - c10, 200 - s10);
        assertEquals(20f, view.getRotation(), 0.01);
    }
}
