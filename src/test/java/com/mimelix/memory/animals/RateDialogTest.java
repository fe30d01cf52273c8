/*
 * Launches the app again and again and records on which launch numbers a rate dialog opens,
 * pressing one of its buttons each time it does. launch() pauses the previous MainActivity before
 * building a fresh one. It then compares the latest AlertDialog from before and after the launch
 * to tell whether this launch opened its own dialog. The static never-show preference on
 * MainActivity is set to null before each test, so counts start over.
 */
package com.mimelix.memory.animals;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The rate dialog: every third launch after the first, until Yes or Never. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    /**
     * The MainActivity from the previous launch, kept so that launch() can pause it before the
     * next one.
     */
    private MainActivity main;

    @Before
    public void reset() {
        MainActivity.sharedPreference_never = null;
    }

    /** Launches anew; gives the rate dialog when this launch opened one. */
    private AlertDialog launch() {
        if (main != null) StartApp.leave(main);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        main = StartApp.launch();
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog counts only if it is a different object from the one that was latest before the
        // launch and it is showing; a launch that opens nothing leaves the same latest dialog and
        // gets null.
        return latest != before && latest.isShowing() ? latest : null;
    }

    @Test
    public void opensEveryThirdLaunchLaterKeepsItYesOpensStoreAndStopsIt() {
        List<Integer> opened = new ArrayList<>();
        for (int n = 1; n <= 10; n++) {
            AlertDialog rate = launch();
            if (rate == null) continue;
            opened.add(n);
            // Launch 4 presses the negative button and every other opened dialog gets the positive
            // one. Only positive presses are expected to start the store page.
            rate.getButton(n == 4 ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // the dialog posts its button's click
            if (n != 4) {
                assertEquals("http://play.google.com/store/apps/details?id=com.mimelix.memory.animals",
                        shadowOf(main).getNextStartedActivity().getDataString());
            }
        }
        // After the negative press on launch 4 the dialog comes back three launches later, on 7.
        // After the positive press on 7 none opens through launch 10.
        assertEquals(List.of(4, 7), opened);
    }

    @Test
    public void neverStopsTheCountedLaunches() {
        List<Integer> opened = new ArrayList<>();
        for (int n = 1; n <= 7; n++) {
            AlertDialog rate = launch();
            if (rate == null) continue;
            opened.add(n);
            // After the neutral press on launch 4, no dialog is expected on launch 7, where one
            // would otherwise open.
            rate.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(4), opened);
    }
}
