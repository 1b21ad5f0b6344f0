/*
 * Tests for the start, feedback, main, More apps, thank-you and interstitial screens, driven by ad
 * lists and images served from stubs/data. Answers arrive on other threads, so the tests wait with
 * Host.waitUntil. They compare images by the centre pixel of the served file and of the shown
 * drawable, using mid. Click and show reports are matched against StubServer.reports with
 * reported. Some tests feed a JSON answer straight to a listener, so the list filters can be
 * checked without the server. AppState.baseUrl is static and one test sets it, so it is reset
 * before and after each test.
 */
package calletor.traditionalphotosuit.suiteditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.AdItem;
import app.AppState;
import app.events.CustomAdResponseListener;
import app.events.StartAdsResponseListener;
import app.suit.editor.AdHelper;
import calletor.traditionalphotosuit.suiteditor.activity.CustomAdActivity;
import calletor.traditionalphotosuit.suiteditor.activity.FeedbackActivity;
import calletor.traditionalphotosuit.suiteditor.activity.GalleryActivity;
import calletor.traditionalphotosuit.suiteditor.activity.MainActivity;
import calletor.traditionalphotosuit.suiteditor.activity.StartActivity;
import calletor.traditionalphotosuit.suiteditor.activity.ThankyouActivity;
import calletor.traditionalphotosuit.suiteditor.activity.WoManSuitCreationActivity;
import stubs.StubServer;

/**
 * Jobs 1, 2, 3, 14, 15 and 16 (start screen, feedback, main screen, More apps, thank-you, house
 * interstitial) against the stand-in ad server, then the ad lists' filters, the feedback
 * validation order and More apps' offline path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAndAdsTest {
    /**
     * This app's package. It counts as installed, so list entries naming it are skipped, and
     * reports carry it as app_package_name.
     */
    static final String OWN = "calletor.traditionalphotosuit.suiteditor";
    /**
     * The ad base address. file() maps it to a path under stubs/data by dropping the scheme.
     */
    static final String ADS = "https://ads.example/application/ads/";
    /**
     * A quoted JSON string, ready to drop in as an image value in entry().
     */
    static final String IMG = "\"" + ADS + "images/app2.png\"";
    Application app;

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        // Clears earlier reports, so reported() only sees the requests made in this test.
        StubServer.reports.clear();
        app = RuntimeEnvironment.getApplication();
        AppState.baseUrl = null;
    }

    @After
    public void tearDown() {
        AppState.baseUrl = null;
    }

    @Test
    public void startShowsHouseAdsOfAppsNotInstalledAndLeadsOn() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Waits until exactly two tiles exist and both have drawables. Ids 1 and 2 stay in list
        // order.
        Host.waitUntil(() -> tilesLoaded(start.adRecyclerView, 2));
        assertEquals(Arrays.asList("1", "2"), ids(start.adItems));
        assertEquals(mid(ADS + "images/app1.png"), mid(tile(start.adRecyclerView, 0)));
        assertEquals(mid(ADS + "images/app2.png"), mid(tile(start.adRecyclerView, 1)));
        assertEquals(0, start.adPlaceholder.getChildCount());
        start.startButton.performClick();
        assertStarted(MainActivity.class, next(start));
        start.feedbackButton.performClick();
        assertStarted(FeedbackActivity.class, next(start));
    }

    @Test
    public void feedbackSendsTitleAndDescriptionByEmail() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.titleInput.setText("Crash");
        // With only a title filled in, send shows the description toast and leaves the form open.
        feedback.sendButton.performClick();
        assertEquals("Please enter a description.", ShadowToast.getTextOfLatestToast());
        assertNull(next(feedback));
        assertFalse(feedback.isFinishing());
        feedback.descriptionInput.setText("It stops on save.");
        feedback.sendButton.performClick();
        assertTrue(feedback.isFinishing());
        Intent chooser = next(feedback);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The subject joins the app name and the title with a newline. The description becomes the
        // body text.
        assertEquals(app.getString(R.string.app_name) + "\nCrash", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("It stops on save.", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void mainScreenTilesSliderCardAndBack() throws Exception {
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Storage access is denied first, so the gallery tile asks for permission instead of
        // opening the gallery.
        shadowOf(app).denyPermissions(storage);
        MainActivity main;
        // The slider binds the card (page 1) at its first layout. Holding the main queue's lock
        // keeps the list's answer out of the queue until then: the card's views come first here.
        synchronized (Looper.getMainLooper().getQueue()) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertNotNull(main.headlineView);
        }
        main.galleryLayout.performClick();
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);
        assertArrayEquals(storage, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // The intent started here has no component, so it is not the gallery screen.
        assertNull(next(main).getComponent());

        shadowOf(app).grantPermissions(storage);
        View[] tiles = {main.galleryLayout, main.editLayout, main.muchAdoLayout};
        String[] modes = {"suit", "edit", "muchh"};
        // Tile i opens the gallery with mode i: suit, edit, then muchh.
        for (int i = 0; i < 3; i++) {
            tiles[i].performClick();
            Intent gallery = next(main);
            assertStarted(GalleryActivity.class, gallery);
            assertEquals(modes[i], gallery.getStringExtra("galary"));
        }
        main.myWorkLayout.performClick();
        assertStarted(WoManSuitCreationActivity.class, next(main));

        Host.waitUntil(() -> main.appIconView.getDrawable() != null && main.bigImageView.getDrawable() != null);
        JSONObject shown = null;
        // Which listed app the card shows is not fixed. The test reads the same list file and
        // finds the shown entry by its title.
        JSONArray list = new JSONObject(read(ADS + "adsdata.json")).getJSONArray("data");
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("App_title").equals(main.headlineView.getText().toString())) {
                shown = list.getJSONObject(i);
            }
        }
        assertNotNull("card shows a listed app", shown);
        assertNotEquals(OWN, shown.getString("packagename"));
        assertEquals(shown.getString("discription"), main.bodyView.getText().toString());
        assertEquals(mid(shown.getString("icon")), mid(main.appIconView.getDrawable()));
        assertEquals(mid(shown.getString("big_image")), mid(main.bigImageView.getDrawable()));

        // a picked file that is no image gives the import error and starts no crop
        main.onActivityResult(158, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(File.createTempFile("pick", ".jpg"))));
        assertEquals(app.getString(R.string.import_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(next(main));

        // Back opens More apps and finishes the main screen.
        main.onBackPressed();
        assertStarted(CustomAdActivity.class, next(main));
        assertTrue(main.isFinishing());
    }

    /** The ad list's answer comes before the slider binds the card (page 1): the card is filled then. */
    @Test
    public void mainScreenCardFilledWhenTheAnswerComesFirst() throws Exception {
        // Only onCreate runs, so the slider has not laid out or bound the card yet. That is why
        // headlineView is still null once imageUrl shows the answer has arrived.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity main = controller.get();
        Host.waitUntil(() -> main.imageUrl != null);
        assertNull(main.headlineView);
        // Finishing the lifecycle binds the card, which then uses the data already stored.
        controller.start().resume().visible();
        Host.waitUntil(() -> main.bigImageView != null && main.bigImageView.getDrawable() != null);
        assertEquals(main.adTitle, main.headlineView.getText().toString());
        assertEquals(main.adDescription, main.bodyView.getText().toString());
    }

    @Test
    public void moreAppsGridReportsTapOpensLinkAndBackThanks() throws Exception {
        CustomAdActivity more = Robolectric.buildActivity(CustomAdActivity.class).setup().get();
        Host.waitUntil(() -> tilesLoaded(more.recyclerView, 2));
        assertEquals(Arrays.asList("1", "2"), ids(more.items));
        assertEquals(mid(ADS + "images/app2.png"), mid(tile(more.recyclerView, 1)));
        more.recyclerView.getChildAt(1).performClick();
        Intent link = next(more);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(more.items.get(1).url, link.getDataString());
        // The click report must hold the ad id, type 1 and this app's package. Its fields may come
        // in any order.
        Host.waitUntil(() -> reported("click", "ads_id=2", "type=1", "app_package_name=" + OWN));
        more.backButton.performClick();
        assertStarted(ThankyouActivity.class, next(more));
        assertTrue(more.isFinishing());
    }

    @Test
    public void thankYouShowsThenClosesTheAppAfterItsDelay() {
        ThankyouActivity thanks = Robolectric.buildActivity(ThankyouActivity.class).setup().get();
        assertTrue(((ViewGroup) thanks.findViewById(android.R.id.content)).getChildCount() > 0);
        assertFalse(thanks.isFinishing());
        // After two seconds of looper time the screen finishes and moves the task to the back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(thanks.isFinishing());
        assertTrue(shadowOf(thanks).isTaskMovedToBack());
    }

    @Test
    public void houseInterstitialFromAdHelperShowsReportsAndOpensLink() throws Exception {
        assertFalse(AdHelper.isAdLoaded());
        new AdHelper(app).loadAd();
        Host.waitUntil(AdHelper::isAdLoaded);
        AdHelper.showAd(app);
        // showAd is given the application context, so the started intent is recorded on the
        // application's shadow.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertStarted(CustomInteristialAd.class, intent);
        CustomInteristialAd ad = Robolectric.buildActivity(CustomInteristialAd.class, intent).setup().get();
        // An AnimationDrawable is not yet the ad image, so the wait continues until a still
        // drawable replaces it.
        Host.waitUntil(() -> ad.imageView.getDrawable() != null && !(ad.imageView.getDrawable() instanceof AnimationDrawable));
        // Either listed ad may be chosen. The expected image and link are derived from adId.
        assertTrue(ad.adId == 1 || ad.adId == 2);
        assertEquals(mid(ADS + "images/app" + ad.adId + ".png"), mid(ad.imageView.getDrawable()));
        // A report of type 2 is sent when the ad is shown. The click below sends type 1.
        Host.waitUntil(() -> reported("event", "ads_id=" + ad.adId, "type=2"));

        ad.imageView.performClick();
        Intent link = next(ad);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://play.example/store/apps/details?id=com.example."
                + (ad.adId == 1 ? "photoframes" : "collagemaker"), link.getDataString());
        Host.waitUntil(() -> reported("event", "ads_id=" + ad.adId, "type=1"));
        // Clears the finishing flag, so the check below shows the effect of closeButton alone.
        shadowOf(ad).resetIsFinishing();
        ad.closeButton.performClick();
        assertTrue(ad.isFinishing());
    }

    /**
     * Every list reader skips installed apps (this app) and entries whose image is empty, JSON
     * null, the text "null" or missing; with only such entries nothing is shown.
     */
    @Test
    public void adListsSkipInstalledAppsAndMissingImages() throws Exception {
        // Entry 7 names this app, 8 has an empty image, 9 a JSON null, 10 the text "null", and 11
        // has no image fields at all. withOne adds entry 20 with a real image.
        String skipped = entry("7", OWN, IMG) + "," + entry("8", "com.example.none", "\"\"") + ","
                + entry("9", "com.example.none", "null") + "," + entry("10", "com.example.none", "\"null\"") + ","
                + "{\"id\":\"11\",\"url\":\"https://play.example/11\",\"package_name\":\"x.y\",\"packagename\":\"x.y\"}";
        String withOne = "{\"data\":[" + skipped + "," + entry("20", "com.example.none", IMG) + "]}";
        skipped = "{\"data\":[" + skipped + "]}";

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Drops whatever the screen's own load added, then feeds the answer straight to the
        // listener.
        start.adItems.clear();
        new StartAdsResponseListener(start).onResponse(withOne);
        assertEquals(Arrays.asList("20"), ids(start.adItems));

        CustomAdActivity more = Robolectric.buildActivity(CustomAdActivity.class).setup().get();
        more.items.clear();
        new CustomAdResponseListener(more).onResponse(withOne);
        assertEquals(Arrays.asList("20"), ids(more.items));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.imageUrl = null;
        // HouseAdResponseListener is an inner class, so it needs the main instance. With only
        // skipped entries, imageUrl stays null.
        main.new HouseAdResponseListener().onResponse(skipped);
        assertNull(main.imageUrl);
        main.new HouseAdResponseListener().onResponse(withOne);
        // linkUrl takes entry 20's url, the only entry left.
        assertEquals("https://play.example/20", main.linkUrl);

        // The interstitial takes its list from AppState.baseUrl here. With only skipped entries it
        // ends with no targetUrl and finishes.
        AppState.baseUrl = skipped;
        CustomInteristialAd ad = Robolectric.buildActivity(CustomInteristialAd.class).setup().get();
        // Waits for either outcome, so a shown image fails the assertions below instead of timing
        // out.
        Host.waitUntil(() -> ad.isFinishing() || ad.imageView.getDrawable() != null);
        assertNull(ad.targetUrl);
        assertTrue(ad.isFinishing());
    }

    /**
     * The title is checked before the description; a toast starts nothing and leaves the form open.
     */
    @Test
    public void feedbackAsksForTheTitleFirst() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.sendButton.performClick();
        assertEquals("Please enter a title.", ShadowToast.getTextOfLatestToast());
        feedback.descriptionInput.setText("Text");
        feedback.sendButton.performClick();
        // Both sends toast, and both ask for the title: the description alone does not satisfy the
        // check.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Please enter a title.", ShadowToast.getTextOfLatestToast());
        assertNull(next(feedback));
        assertFalse(feedback.isFinishing());
    }

    /**
     * No active network, or one not connected: More apps leaves at once for the thank-you screen.
     */
    @Test
    public void moreAppsOfflineGoesToThankYou() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A Wi-Fi network in the disconnected state. The loop tries no active network (null) and
        // then this one.
        NetworkInfo down = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        for (NetworkInfo network : new NetworkInfo[]{null, down}) {
            shadowOf(cm).setActiveNetworkInfo(network);
            CustomAdActivity more = Robolectric.buildActivity(CustomAdActivity.class).setup().get();
            assertStarted(ThankyouActivity.class, next(more));
            assertTrue(more.isFinishing());
            assertEquals("Please check the internet connectivity", ShadowToast.getTextOfLatestToast());
        }
    }

    static String entry(String id, String pkg, String image) {
        // The same image value goes into all four image fields, and the package into both package
        // fields, so one value controls whether an entry is skipped.
        return "{\"id\":\"" + id + "\",\"url\":\"https://play.example/" + id + "\",\"package_name\":\"" + pkg
                + "\",\"packagename\":\"" + pkg + "\",\"single_image\":" + image + ",\"ad_image\":" + image
                + ",\"big_image\":" + image + ",\"icon\":" + image + "}";
    }

    static boolean reported(String path, String... fields) {
        // Locks the list while reading it, because reports may be added from another thread.
        synchronized (StubServer.reports) {
            for (String report : StubServer.reports) {
                // Splits at the first '?' into the path and the query. Each report is expected to
                // contain one.
                String[] parts = report.split("\\?", 2);
                // The path is compared without the scheme. All given fields must appear, in any
                // order, and extra fields are allowed.
                if (parts[0].equals("ads.example/application/ads/" + path)
                        && Arrays.asList(parts[1].split("&")).containsAll(Arrays.asList(fields))) {
                    return true;
                }
            }
        }
        return false;
    }

    static List<String> ids(List<AdItem> items) {
        List<String> ids = new ArrayList<>();
        for (AdItem item : items) {
            ids.add(item.id);
        }
        return ids;
    }

    static Drawable tile(RecyclerView grid, int i) {
        return ((ImageView) grid.getChildAt(i).findViewById(R.id.ads_singal_item)).getDrawable();
    }

    static boolean tilesLoaded(RecyclerView grid, int count) {
        // The child count must match exactly before any tile's drawable is checked.
        if (grid.getChildCount() != count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            if (tile(grid, i) == null) {
                return false;
            }
        }
        return true;
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertStarted(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    static String read(String url) throws Exception {
        return new String(Files.readAllBytes(file(url).toPath()), "UTF-8");
    }

    static File file(String url) {
        return new File("stubs/data", url.replace("https://", ""));
    }

    /** The centre pixel of a served image (the ad images are discs of one colour). */
    static int mid(String url) {
        Bitmap bitmap = BitmapFactory.decodeFile(file(url).getPath());
        // Takes the centre pixel, for example (50, 50) of a 100 by 100 image.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static int mid(Drawable drawable) {
        // The drawable is drawn at its intrinsic size, so its centre matches the served file's
        // centre. A drawable without a positive intrinsic size makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
