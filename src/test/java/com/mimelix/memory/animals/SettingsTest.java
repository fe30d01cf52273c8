/*
 * Opens SettingsActivity from the main screen's settings long press and checks its switches,
 * language arrows, share and link buttons, and that the choices reach the main screen and a fresh
 * launch. openSettings builds the settings screen from the intent that MainActivity started.
 * clickPlayed reads SoundManager's static SoundPool by reflection and reports whether tapping the
 * easy button played the click resource. reset clears the static never-show preference and the
 * static language index, so each test starts from English.
 */
package com.mimelix.memory.animals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.SoundPool;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.mimelix.memory.animals.constants.MyConstant;
import com.mimelix.memory.animals.media.SoundManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

/** The settings screen: music and sound switches, the language arrows, share and the links. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Parallel arrays in the order the right arrow steps: NAMES[i] is the label shown for the
     * language whose code CODES[i] is stored.
     */
    private static final String[] NAMES = {"English", "Español", "Português", "Deutsche", "Italiano", "Français"};
    private static final String[] CODES = {"en", "es", "pt", "de", "it", "fr"};

    @Before
    public void reset() {
        MainActivity.sharedPreference_never = null;
        MyConstant.language_index = 0;
    }

    /**
     * The settings screen opens on a long press, not a click. Its activity is built from the
     * started intent, so anything the intent carries reaches it.
     */
    private static SettingsActivity openSettings(MainActivity main) {
        main.findViewById(R.id.settings).performLongClick();
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static boolean clickPlayed(MainActivity main) {
        // The pool is fetched before the click, because the shadow records plays on that pool
        // object.
        SoundPool pool = ReflectionHelpers.getStaticField(SoundManager.class, "soundPool");
        main.findViewById(R.id.easy).performClick();
        return shadowOf(pool).wasResourcePlayed(R.raw.click);
    }

    @Test
    public void switchesLanguageShareLinksAndClose() {
        MainActivity main = StartApp.launch();
        assertTrue(main.mainMusicPlayer.isPlaying());
        assertTrue(clickPlayed(main));
        SettingsActivity settings = openSettings(main);
        // The main screen is paused once settings covers it, which also stops its looping music.
        StartApp.leave(main);

        settings.findViewById(R.id.switch_music).performClick();
        settings.findViewById(R.id.switch_sound).performClick();
        // Three right presses from English (index 0) go es, pt, de, ending on index 3, "Deutsche".
        for (int i = 0; i < 3; i++) settings.findViewById(R.id.right).performClick();
        assertEquals("Deutsche", ((TextView) settings.findViewById(R.id.language)).getText().toString());
        assertEquals("Einstellungen", ((TextView) settings.findViewById(R.id.textView)).getText().toString());
        assertEquals("Musik", ((TextView) settings.findViewById(R.id.tv_music)).getText().toString());
        assertEquals("Ton", ((TextView) settings.findViewById(R.id.tv_sound)).getText().toString());

        settings.findViewById(R.id.share).performClick();
        Intent share = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.mimelix.memory.animals"));
        int[] links = {R.id.moreapp, R.id.youtube, R.id.facebook};
        // pages[i] is the data URI expected from links[i].
        String[] pages = {"http://play.google.com/store/search?q=Example Publisher", MyConstant.youtubeLink,
                SettingsActivity.FACEBOOK_URL};
        for (int i = 0; i < links.length; i++) {
            settings.findViewById(links[i]).performClick();
            assertEquals(pages[i], shadowOf(settings).getNextStartedActivity().getDataString());
        }

        settings.findViewById(R.id.close).performClick();
        assertTrue(settings.isFinishing());
        Intent back = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Close starts MainActivity again. Building it from that intent shows the German labels,
        // and shows that music and the click sound stay off.
        main = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        assertEquals("Leicht", ((TextView) main.findViewById(R.id.easy_tv)).getText().toString());
        assertEquals("Schwer", ((TextView) main.findViewById(R.id.hard_tv)).getText().toString());
        assertFalse(main.mainMusicPlayer.isPlaying());
        assertFalse(clickPlayed(main));

        // Kept for the next launch.
        StartApp.leave(main);
        // A fresh launch goes through the splash screen, so the German labels and off switches
        // here can only come from stored preferences.
        main = StartApp.launch();
        assertEquals("Mittel", ((TextView) main.findViewById(R.id.medium_tv)).getText().toString());
        assertFalse(main.mainMusicPlayer.isPlaying());
        settings = openSettings(main);
        assertFalse(((SwitchCompat) settings.findViewById(R.id.switch_music)).isChecked());
        assertFalse(((SwitchCompat) settings.findViewById(R.id.switch_sound)).isChecked());
        assertEquals("Deutsche", ((TextView) settings.findViewById(R.id.language)).getText().toString());
    }

    @Test
    public void languageArrowsWrapBothWaysInStepWithTheCodes() {
        SettingsActivity settings = openSettings(StartApp.launch());
        TextView name = settings.findViewById(R.id.language), title = settings.findViewById(R.id.textView);
        int[] steps = {R.id.right, R.id.left};
        for (int step : steps) {
            int index = 0;
            // Seven presses are one more than a full lap of six, so each direction crosses its
            // wrap point: right visits 1 to 5, then 0, then 1; left visits 5 down to 0, then 5.
            for (int press = 0; press < 7; press++) {
                settings.findViewById(step).performClick();
                // Adding 5 modulo 6 steps back one without going negative: from 0 it gives 5,
                // French.
                index = (index + (step == R.id.right ? 1 : 5)) % 6;
                assertEquals(NAMES[index], name.getText().toString());
                // Each press must already have stored the matching code under "Language" in the
                // "CommonPrefs" preferences.
                assertEquals(CODES[index], settings.getSharedPreferences("CommonPrefs", 0).getString("Language", ""));
                Configuration config = new Configuration(settings.getResources().getConfiguration());
                config.setLocale(new Locale(CODES[index]));
                // The expected title is the settings string resolved through a copy of the
                // configuration set to that locale, so every translation is checked without
                // writing it out here.
                assertEquals(settings.createConfigurationContext(config).getString(R.string.settings), title.getText().toString());
            }
            // Seven presses from English end one step from it; step back to English.
            settings.findViewById(step == R.id.right ? R.id.left : R.id.right).performClick();
            assertEquals("English", name.getText().toString());
        }
    }
}
