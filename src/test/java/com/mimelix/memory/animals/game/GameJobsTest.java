/*
 * Plays the card memory game (Shape_Memory screens), shadow matching and find-the-items from the
 * main screen's pages, along with their result screens StarActivity and StarActivity2. setUp
 * resets static game state, launches with music off, and then installs a media provider that
 * records every data source the MediaPlayer shadow is asked about, so that said() can tell whether
 * a picture's sound was played. LastSoundPool keeps the latest SoundPool for checking sound
 * effects. idle moves the shadowed clock, and turn mixes real sleeps with idling because the card
 * check comes from a Timer thread.
 */
package com.mimelix.memory.animals.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.mimelix.memory.animals.BaseArrayActivity;
import com.mimelix.memory.animals.MainActivity;
import com.mimelix.memory.animals.R;
import com.mimelix.memory.animals.SharedPreference;
import com.mimelix.memory.animals.StartApp;
import com.mimelix.memory.animals.constants.MyConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The three games and their result screens, each played from the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameJobsTest.LastSoundPool.class)
public class GameJobsTest {

    /** Keeps the SoundPool that SoundManager made last, so its plays can be read. */
    @Implements(SoundPool.class)
    public static class LastSoundPool extends ShadowSoundPool {
        /**
         * Assigned by each new shadow, so it holds the most recently constructed SoundPool.
         */
        static LastSoundPool last;

        public LastSoundPool() {
            last = this;
        }
    }

    /**
     * Indexed by pager position: page() finds the page whose category name equals the string
     * TITLES[position].
     */
    static final int[] TITLES = {R.string.forest, R.string.farm, R.string.birds, R.string.vehicles,
            R.string.alphabets, R.string.numbers, R.string.fruits, R.string.vegetables, R.string.toys};
    static final int[] OPTIONS = {R.id.opt1, R.id.opt2, R.id.opt3, R.id.opt4, R.id.opt5, R.id.opt6};

    /**
     * Filled by the media provider set in setUp, in the order sources are asked for.
     */
    private final List<DataSource> said = new ArrayList<>();
    private MainActivity main;

    @Before
    public void setUp() {
        // These game fields are static, so values from an earlier test are cleared.
        MyConstant.restart = false;
        MyConstant.retry = false;
        Shape_Memory.gamescore = 0;
        Shape_Memory.oldscore = 0;
        main = launchQuietly();
        // Installed after the launch because StartApp.launch sets its own provider, which would
        // replace this one.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            said.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    /** Launches with the music off: a looping player in Robolectric doubles its queued events each loop. */
    static MainActivity launchQuietly() {
        // Saved before the launch, so the first main screen already reads music as off.
        new SharedPreference("", "").saveSettingMusic(RuntimeEnvironment.getApplication(), false);
        return StartApp.launch();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static int res(ImageView view) {
        // A view without a drawable gives 0, so comparing it with a resource id fails instead of
        // throwing.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static int stars(Activity screen) {
        int n = 0;
        for (int id : new int[]{R.id.iv1, R.id.iv2, R.id.iv3}) {
            // Counts how many of the three image views show the star drawable, from 0 to 3.
            if (res(screen.findViewById(id)) == R.drawable.star) n++;
        }
        return n;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A player's tap: only enabled, shown views take it (no idling after it). */
    static void tap(View view) {
        // Unlike tapIfOpen, a disabled or hidden view fails the test instead of being skipped.
        assertTrue(view.isEnabled() && view.isShown());
        view.performClick();
    }

    /** A quick second tap, which lands only if the view takes taps. */
    static void tapIfOpen(View view) {
        if (view.isEnabled() && view.isShown()) view.performClick();
    }

    private boolean said(int raw) {
        // The source is matched as an android.resource URI built from the package name and the raw
        // id.
        return said.contains(DataSource.toDataSource("android.resource://" + main.getPackageName() + "/" + raw));
    }

    /** Taps a difficulty and swipes the pager to a category's page. */
    private View page(int difficulty, int position) {
        tap(main.findViewById(difficulty));
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Jumps to the page without smooth scrolling.
        pager.setCurrentItem(position, false);
        idle(1100); // the pages take taps again 1 s after the last one
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The pager keeps only some pages as children, in no fixed order, so the page is
            // matched by its title text instead of by index.
            if (main.getString(TITLES[position]).contentEquals(((TextView) page.findViewById(R.id.category_name)).getText())) {
                return page;
            }
        }
        throw new AssertionError("no page " + position);
    }

    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails if the started screen is of another class, then builds and sets up the screen from
        // that intent.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    static void assertBackToMain(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The return must carry FLAG_ACTIVITY_CLEAR_TOP as well as target MainActivity.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    static ImageView[] cardsOf(Shape_Memory game, int pair) {
        List<ImageView> two = new ArrayList<>();
        for (int x = 0; x < MyConstant.COLUMN; x++) {
            for (int y = 0; y < MyConstant.ROW; y++) {
                // A card's view id is x * 100 + y; column 2, row 3 gives 203. Each pair index is
                // found on two cells, so two views come back.
                if (game.cards[x][y] == pair) two.add(game.findViewById(x * 100 + y));
            }
        }
        return two.toArray(new ImageView[0]);
    }

    /** Turns two cards and waits for the turn check, which a Timer thread sends after 1.3 s. */
    static void turn(Shape_Memory game, ImageView a, ImageView b) throws InterruptedException {
        tap(a);
        tap(b);
        // The real sleep matches the Timer delay. The loop then idles up to 100 times 20 ms, about
        // 2 s, until firstCard is cleared, and the final idle runs the delayed work queued by the
        // check.
        Thread.sleep(1300);
        for (int i = 0; i < 100 && game.firstCard != null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        idle(1500);
    }

    @Test
    public void cardPairsFromTheMainScreen() throws Exception {
        int[] difficulty = {R.id.easy, R.id.medium, R.id.hard};
        int[][] size = {{MyConstant.COLUMN_1, MyConstant.ROW_1}, {MyConstant.COLUMN_2, MyConstant.ROW_2},
                {MyConstant.COLUMN_3, MyConstant.ROW_3}};
        // Index d pairs a difficulty, its board size and its screen, with page(d, d) opening
        // position d: easy forest, medium farm, hard birds.
        Class<?>[] screen = {WildAnimals.class, FarmAnimals.class, BirdsActivity.class};
        for (int d = 0; d < 3; d++) {
            tap(page(difficulty[d], d).findViewById(R.id.category_name));
            Shape_Memory game = (Shape_Memory) follow(main, screen[d].asSubclass(Shape_Memory.class)).get();
            // The board is the TableLayout inside TableRow03, with ROW rows of COLUMN cards.
            TableLayout board = (TableLayout) ((TableRow) game.findViewById(R.id.TableRow03)).getChildAt(0);
            assertEquals(size[d][1], board.getChildCount());
            assertEquals(size[d][0], ((TableRow) board.getChildAt(0)).getChildCount());
            // Each difficulty leaves in its own way: the exit button, Back, or letting the clock
            // run out, which starts the results screen.
            if (d == 0) {
                tap(game.findViewById(R.id.btnExit));
                idle(400);
                assertBackToMain(game);
            } else if (d == 1) {
                game.onBackPressed();
                assertBackToMain(game);
            } else {
                // Idles 1.1 s past the full time so that the timer's end has run and the time
                // shows 0.
                idle(MyConstant.milisInFuture_3 + 1100);
                assertEquals("0", text(game, R.id.time));
                follow(game, StarActivity.class);
            }
        }

        tap(page(R.id.easy, 0).findViewById(R.id.main));
        Shape_Memory game = follow(main, WildAnimals.class).get();
        assertTrue(Arrays.asList(R.drawable.was1, R.drawable.was2, R.drawable.was3, R.drawable.question_mark)
                .contains(game.backImage));
        assertEquals("1", text(game, R.id.level));
        idle(5000);
        // Five seconds in, the shown seconds have counted down to 94.
        assertEquals("94", text(game, R.id.time));
        assertTrue(((ProgressBar) game.findViewById(R.id.progress)).getProgress() <= 95000);

        ImageView a = cardsOf(game, 0)[0];
        ImageView other = cardsOf(game, 1)[0];
        // The cards of two different pairs do not match, so both stay visible and go back to the
        // back image.
        turn(game, a, other);
        assertEquals(View.VISIBLE, a.getVisibility());
        assertEquals(game.backImage.intValue(), shadowOf(a.getBackground()).getCreatedFromResId());
        assertEquals(game.backImage.intValue(), shadowOf(other.getBackground()).getCreatedFromResId());

        ImageView[] pair = cardsOf(game, 0);
        // A matched pair turns invisible and the picture's name sound is played.
        turn(game, pair[0], pair[1]);
        assertEquals(View.INVISIBLE, pair[0].getVisibility());
        assertEquals(View.INVISIBLE, pair[1].getVisibility());
        assertTrue(said(Shape_Memory.images.get(0).getImgNameSound()));

        // With French stored, the next match plays only the right-answer effect and asks for no
        // media source.
        main.getSharedPreferences("CommonPrefs", 0).edit().putString("Language", "fr").commit();
        said.clear();
        LastSoundPool.last.clearPlayed();
        turn(game, cardsOf(game, 1)[0], cardsOf(game, 1)[1]);
        assertTrue(LastSoundPool.last.wasResourcePlayed(R.raw.right_answer));
        assertTrue(said.isEmpty());
        // Two of the three pairs are matched, so nothing has started yet; the third match starts
        // the results screen.
        assertNull(shadowOf(game).getNextStartedActivity());

        turn(game, cardsOf(game, 2)[0], cardsOf(game, 2)[1]);
        follow(game, StarActivity.class);
    }

    @Test
    public void starScreenAddsLevelsUpAndMovesAroundTheRing() throws Exception {
        tap(page(R.id.easy, 0).findViewById(R.id.main));
        Shape_Memory game = follow(main, WildAnimals.class).get();
        for (int p = 0; p < 3; p++) turn(game, cardsOf(game, p)[0], cardsOf(game, p)[1]);
        // The time left after the third match, read before the results screen is built.
        long first = Shape_Memory.times_left;
        ActivityController<StarActivity> result = follow(game, StarActivity.class);
        result.recreate(); // turning the device builds the screen again
        StarActivity star = result.get();
        idle(3500);
        // The score is shown in whole seconds: a time left of 93500 ms reads "93". The best equals
        // it on the first score.
        assertEquals(String.valueOf(first / 1000), text(star, R.id.score));
        assertEquals(String.valueOf(first / 1000), text(star, R.id.best));
        assertEquals(3, stars(star));

        tap(star.findViewById(R.id.btnNext));
        game = follow(star, FarmAnimals.class).get();
        assertEquals("2", text(game, R.id.level));
        // Level 2 has 10000 ms less than level 1.
        assertEquals(MyConstant.milisInFuture_1 - 10000, ((ProgressBar) game.findViewById(R.id.progress)).getMax());
        for (int p = 0; p < 3; p++) turn(game, cardsOf(game, p)[0], cardsOf(game, p)[1]);
        // Scores add up across levels, so the expected score is the time left of both levels
        // together.
        long both = first + Shape_Memory.times_left;
        star = follow(game, StarActivity.class).get();
        idle(3500);
        assertEquals(String.valueOf(both / 1000), text(star, R.id.score));

        tap(star.findViewById(R.id.btnRestart));
        game = follow(star, WildAnimals.class).get();
        assertEquals("1", text(game, R.id.level));
        assertEquals(MyConstant.milisInFuture_1, ((ProgressBar) game.findViewById(R.id.progress)).getMax());
        // Letting level 1 run out gives a score of 0 and no stars, while the best from before is
        // kept.
        idle(MyConstant.milisInFuture_1 + 1100);
        star = follow(game, StarActivity.class).get();
        idle(3500);
        assertEquals("0", text(star, R.id.score));
        assertEquals(String.valueOf(both / 1000), text(star, R.id.best));
        assertEquals(0, stars(star));
        tap(star.findViewById(R.id.btnExit));
        assertBackToMain(star);
    }

    @Test
    public void aCardBoardRebuiltOnReturnStillTakesPairsAndItsMusicIsReleased() throws Exception {
        tap(page(R.id.easy, 0).findViewById(R.id.main));
        ActivityController<WildAnimals> controller = follow(main, WildAnimals.class);
        Shape_Memory game = controller.get();
        // The player is kept before the pause, since the board gets a new one on its return.
        MediaPlayer music = game.backgroundMusic;
        tap(cardsOf(game, 0)[0]);
        tap(cardsOf(game, 1)[0]);
        // Two unmatched cards are up and their check is pending when the screen is left. The turn
        // after the return must still take a pair on the rebuilt board.
        controller.pause().resume(); // left and back while the turn waits for its check
        turn(game, cardsOf(game, 0)[0], cardsOf(game, 0)[1]);
        assertEquals(View.INVISIBLE, cardsOf(game, 0)[0].getVisibility());
        assertEquals(View.INVISIBLE, cardsOf(game, 0)[1].getVisibility());
        // The first player has ended; game.backgroundMusic now holds the one made on the return.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());

        music = game.backgroundMusic;
        // Destroying the screen must end its current player too.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
    }

    @Test
    public void shadowMatchingFromTheGame1Button() {
        // Medium, position 2 (birds), with the game1 button opening shadow matching.
        tap(page(R.id.medium, 2).findViewById(R.id.game1));
        ShadowMatchingActivity game = follow(main, ShadowMatchingActivity.class).get();
        ImageView picture = game.findViewById(R.id.main_img);
        tap(picture);
        // Tapping the big picture asks for the first image's name sound.
        assertTrue(said(BaseArrayActivity.images.get(0).getImgNameSound()));
        for (int round = 1; round <= 5; round++) {
            ImageView right = null, wrong = null;
            for (int id : OPTIONS) {
                ImageView option = game.findViewById(id);
                // Every option is tinted before it is answered.
                assertNotNull(ImageViewCompat.getImageTintList(option));
                // Exactly one option shows the big picture's drawable; wrong ends up as the last
                // option that does not.
                if (res(option) == res(picture)) right = option; else wrong = option;
            }
            // Rounds 1, 3 and 5 have two misses each, six in all, before the right tap; the result
            // then carries 3.
            if (round % 2 == 1) {
                for (int miss = 0; miss < 2; miss++) {
                    tap(wrong);
                    // After a wrong tap the options stay disabled until the shake ends.
                    assertFalse(right.isEnabled());
                    idle(1000); // the shake ends and the options open again
                }
            }
            tap(right);
            // The right answer loses its tint, and the count shows the round number.
            assertNull(ImageViewCompat.getImageTintList(right));
            assertEquals(String.valueOf(round), text(game, R.id.count));
            // Gives the next round time to load before its options are read.
            idle(700);
        }
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(StarActivity2.class.getName(), result.getComponent().getClassName());
        assertEquals(3, result.getIntExtra(MyConstant.KEY_SHADOW_MATCHING, -1));
        tap(game.findViewById(R.id.btnExit));
        idle(400);
        assertBackToMain(game);
    }

    @Test
    public void findTheItemsFromTheGame2Button() {
        // Hard, position 5 (numbers), with game2 opening find-the-items.
        tap(page(R.id.hard, 5).findViewById(R.id.game2));
        ActivityController<Find_Items_Activity> controller = follow(main, Find_Items_Activity.class);
        Find_Items_Activity game = controller.get();
        List<ImageView> targets = new ArrayList<>(), others = new ArrayList<>();
        sortBoard(game, targets, others);
        // The board has 30 cards: 8 show the first image and 22 others. The miss counter starts at
        // 10.
        assertEquals(8, targets.size());
        assertEquals(22, others.size());
        assertEquals("10", text(game, R.id.count_wrong));
        idle(2000);
        // Two seconds in, the pictures are hidden and each other card shows the back image.
        for (ImageView card : others) assertEquals(game.backImage.intValue(), res(card));

        tap(others.get(0));
        idle(1000);
        // A miss lowers the miss counter from 10 to 9.
        assertEquals("9", text(game, R.id.count_wrong));
        for (int i = 0; i < 7; i++) {
            tap(targets.get(i));
            idle(1000);
        }
        assertEquals("7", text(game, R.id.count_right));
        tap(others.get(1));
        // The last target is tapped right after a miss and again a second later. Only a tap taken
        // while the board is open counts, and the count must reach 8.
        tapIfOpen(targets.get(7));
        idle(1000);
        tapIfOpen(targets.get(7));
        idle(1000);
        assertEquals("8", text(game, R.id.count_right));
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(StarActivity2.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra(MyConstant.KEY_FIND_iTEM, -1));
        // Exactly one result intent is started.
        assertNull(shadowOf(game).getNextStartedActivity());

        // Restart from the result screen, then a hit and a miss survive leaving and coming back.
        MediaPlayer music = game.mediaPlayer;
        // The game is paused and stopped as the results screen covers it.
        controller.pause().stop();
        StarActivity2 star = Robolectric.buildActivity(StarActivity2.class, result).setup().get();
        idle(3500);
        tap(star.findViewById(R.id.btnRestart));
        // Restart brings the game back through restart and resume. The old music player must have
        // ended by then.
        controller.restart().resume();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
        targets.clear();
        others.clear();
        // The board is sorted again, because the restart deals new pictures.
        sortBoard(game, targets, others);
        idle(2000);
        tap(targets.get(0));
        idle(1000);
        tap(others.get(0));
        idle(1000);
        // The hit and the miss made after the restart must survive leaving and coming back.
        controller.pause().stop().restart().resume();
        idle(2000);
        assertEquals("1", text(game, R.id.count_right));
        assertEquals("9", text(game, R.id.count_wrong));
        tap(game.findViewById(R.id.btnExit));
        idle(400);
        assertBackToMain(game);
    }

    /** Sorts the find-the-items board, while it shows its pictures, into targets and others. */
    private static void sortBoard(Find_Items_Activity game, List<ImageView> targets, List<ImageView> others) {
        ViewGroup board = (ViewGroup) ((ViewGroup) game.findViewById(R.id.TableRow03)).getChildAt(0);
        for (int r = 0; r < board.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) board.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                ImageView card = (ImageView) row.getChildAt(c);
                // Cards are disabled while their pictures show. A card whose drawable is the first
                // image's picture is a target.
                assertFalse(card.isEnabled());
                (res(card) == BaseArrayActivity.images.get(0).getImgId() ? targets : others).add(card);
            }
        }
    }

    @Test
    public void shadowResultScreenRestartsAndMovesOn() {
        tap(page(R.id.easy, 0).findViewById(R.id.game1));
        ActivityController<ShadowMatchingActivity> controller = follow(main, ShadowMatchingActivity.class);
        ShadowMatchingActivity game = controller.get();
        // Three results in a row: step 0 restarts, step 1 moves on and step 2 exits.
        for (int step = 0; step < 3; step++) {
            for (int round = 0; round < 5; round++) {
                for (int id : OPTIONS) {
                    ImageView option = game.findViewById(id);
                    // The option whose drawable matches the big picture is tapped each round, so
                    // there are no misses, giving "excellent" and three stars.
                    if (res(option) == res(game.findViewById(R.id.main_img))) {
                        tap(option);
                        break;
                    }
                }
                idle(700);
            }
            // The private music field is read by reflection, before the pause ends the player.
            MediaPlayer music = ReflectionHelpers.getField(game, "mainMusic");
            controller.pause();
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
            StarActivity2 result = follow(game, StarActivity2.class).get();
            idle(3500);
            assertEquals(main.getString(R.string.excellent), text(result, R.id.score));
            assertEquals(3, stars(result));
            if (step == 2) {
                tap(result.findViewById(R.id.btnExit));
                assertBackToMain(result);
                return;
            }
            tap(result.findViewById(step == 0 ? R.id.btnRestart : R.id.btnNext));
            assertTrue(result.isFinishing());
            controller.resume();
            idle(400);
            assertEquals("0", text(game, R.id.count));
            assertEquals(View.VISIBLE, game.findViewById(R.id.game_bg).getVisibility());
            // After the restart the background is forest again; after Next it is farm.
            assertEquals(step == 0 ? R.drawable.forest : R.drawable.farm,
                    shadowOf(game.findViewById(R.id.l1).getBackground()).getCreatedFromResId());
        }
    }
}
