/*
 * Launches the app through StartApp and checks that it lands on a shown MainActivity whose
 * category pager has nine pages, with one slider dot for each.
 */
package com.mimelix.memory.animals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashHandsOffToMainWithNineCategoryPages() {
        MainActivity main = StartApp.launch();
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(9, pager.getAdapter().getCount());
        assertEquals(9, ((LinearLayout) main.findViewById(R.id.SliderDots)).getChildCount());
        // isShown holds only when the decor view and all its ancestors are visible and attached to
        // a window.
        assertTrue(main.getWindow().getDecorView().isShown());
    }
}
