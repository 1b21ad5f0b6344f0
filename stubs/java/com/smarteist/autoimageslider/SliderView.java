// Stand-in for the auto image slider's SliderView (com.smarteist:autoimageslider is not served):
// a ViewPager that shows its SliderViewAdapter's pages one at a time; the user swipes between them.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class SliderView extends ViewPager {
    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Pages never turn by themselves here.
     */
    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        setAdapter(adapter);
    }
}
