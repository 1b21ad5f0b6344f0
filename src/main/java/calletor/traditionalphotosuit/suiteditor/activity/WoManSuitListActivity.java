/*
 * Builds a two-tab screen whose ViewPager shows the pages TwoPageAdapter creates, and keeps tab
 * and page in step both ways. Swiping updates the selected tab through
 * TabLayoutOnPageChangeListener, and tapping a tab moves the pager through the anonymous listener.
 * The back button goes through onBackPressed, which finishes the activity; no result is set in
 * this class.
 */
package calletor.traditionalphotosuit.suiteditor.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.adapter.TwoPageAdapter;

import calletor.traditionalphotosuit.suiteditor.R;

/**
 * Suit picker opened by the suit composer with request 555: two tabs, suits and gowns. A pick
 * goes to AppState.selectedBitmap and closes this screen with RESULT_OK.
 */
public class WoManSuitListActivity extends AppCompatActivity {

    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decor = getWindow().getDecorView();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbar));
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_woman_suit_list);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        backButton = findViewById(R.id.backBtn);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Tab positions 0 and 1 follow the order the tabs are added here. That order must match
        // the adapter's page order.
        tabLayout.addTab(tabLayout.newTab().setText("Suits"));
        tabLayout.addTab(tabLayout.newTab().setText("Gowns"));
        // GRAVITY_FILL stretches the two tabs across the full width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Declared final because the anonymous tab listener below captures it.
        final ViewPager viewPager = findViewById(R.id.pager);
        // The page count passed is the tab count, 2, read after both tabs exist.
        viewPager.setAdapter(new TwoPageAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Selecting a tab at position p shows page p. Unselect and reselect need no action.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
