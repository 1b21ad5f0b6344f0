/*
 * Shows a six-tab picker of sticker categories whose pages come from SixPageAdapter;
 * StyleStickerActivity opens it with request code 777. Tabs and pages are kept in step both ways:
 * swiping a page moves the tab indicator through TabLayoutOnPageChangeListener, and tapping a tab
 * sets the pager's current item. Each onCreate also stores the activity in the static instance
 * field.
 */
package calletor.traditionalphotosuit.suiteditor.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.adapter.SixPageAdapter;

import calletor.traditionalphotosuit.suiteditor.R;

public class StyleStickerCategoryActivity extends AppCompatActivity {

    public ImageView backButton;
    /**
     * Holds the most recently created instance; it is set at the end of onCreate and never cleared
     * here.
     */
    public static StyleStickerCategoryActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decor = getWindow().getDecorView();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbar));
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.activity_beardstickercategory);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        backButton = (ImageView) findViewById(R.id.backBtn);

        // The back button closes the picker.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                finish();
            }
        });

        tabLayout.addTab(tabLayout.newTab().setText("Hair"));
        tabLayout.addTab(tabLayout.newTab().setText("Jewellery"));
        tabLayout.addTab(tabLayout.newTab().setText("Cap"));
        tabLayout.addTab(tabLayout.newTab().setText("Goggles"));
        tabLayout.addTab(tabLayout.newTab().setText("Hair Sticker"));
        tabLayout.addTab(tabLayout.newTab().setText("Tattoos Sticker"));

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#391eab"));
        tabLayout.setTabTextColors(Color.parseColor("#727272"),
                Color.parseColor("#7400ff"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The page count is taken from the tab count, so the adapter is asked for exactly as many
        // pages as there are tabs (six).
        final SixPageAdapter adapters = new SixPageAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapters);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Only selection moves the pager; reselecting the current tab does nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());

            }
        });
        instance = this;
    }
}
