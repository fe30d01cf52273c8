/*
 * Robolectric checks of the game rules: how cards are dealt, how much time each level gets, how
 * many stars a result earns and which category comes next. The tests steer the activities through
 * static fields on MyConstant and Shape_Memory, which are set just before each activity is built
 * and read by it. Difficulty goes through SharedPreference instead, so it too must be saved before
 * the build. setUp clears the level and flag fields, and the helpers idle, tap, text and stars
 * come from GameJobsTest.
 */
package com.mimelix.memory.animals.game;

import static com.mimelix.memory.animals.constants.MyConstant.TYPE_EASY;
import static com.mimelix.memory.animals.constants.MyConstant.TYPE_HARD;
import static com.mimelix.memory.animals.constants.MyConstant.TYPE_MEDIUM;
import static com.mimelix.memory.animals.game.GameJobsTest.idle;
import static com.mimelix.memory.animals.game.GameJobsTest.stars;
import static com.mimelix.memory.animals.game.GameJobsTest.tap;
import static com.mimelix.memory.animals.game.GameJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;

import com.mimelix.memory.animals.R;
import com.mimelix.memory.animals.SharedPreference;
import com.mimelix.memory.animals.constants.MyConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The rules the games rest on: the deal, the time per level, the stars and the category ring. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

    /**
     * The static restart, retry and levelcount fields outlive a single test, so they are reset
     * here and every test starts at level 0 with no restart or retry pending.
     */
    @Before
    public void setUp() {
        // Game screens built after the main screen get their display (their banners ask for it).
        GameJobsTest.launchQuietly();
        MyConstant.restart = false;
        MyConstant.retry = false;
        MyConstant.levelcount = 0;
    }

    /**
     * Saves the game type in the application's preferences; only activities built after the call
     * pick it up.
     */
    private static void difficulty(int type) {
        new SharedPreference("", "").saveGameType(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void eachPairValueLiesOnExactlyTwoCellsOnEveryBoard() {
        // The loop covers medium only because the type constants run consecutively from easy to
        // hard.
        for (int type = TYPE_EASY; type <= TYPE_HARD; type++) {
            difficulty(type);
            Shape_Memory game = Robolectric.buildActivity(WildAnimals.class).setup().get();
            // Twenty deals per difficulty, so that a random deal which leaves some value on one
            // cell or on three is likely to be caught.
            for (int deal = 0; deal < 20; deal++) {
                game.loadCards();
                assertEquals(MyConstant.COLUMN, game.cards.length);
                // One counter per pair value: values must run from 0 to half the cell count minus
                // one, and a value outside that range throws and fails the test.
                int[] cells = new int[MyConstant.COLUMN * MyConstant.ROW / 2];
                for (int[] column : game.cards) {
                    assertEquals(MyConstant.ROW, column.length);
                    for (int value : column) cells[value]++;
                }
                for (int count : cells) assertEquals(2, count);
            }
        }
    }

    @Test
    public void laterLevelsHaveLessTimeDownToEachDifficultysFloor() {
        // The rows follow a start of 100000, 180000 or 300000 ms minus 10000 per level, with a
        // floor of 30000, 40000 or 50000. For example, medium at level 13 gets 180000 - 130000 =
        // 50000. Hard at level 26 would get 40000, so the floor of 50000 applies.
        int[][] cases = { // difficulty, levelcount, time in ms
                {TYPE_EASY, 0, 100000}, {TYPE_EASY, 1, 90000}, {TYPE_EASY, 6, 40000}, {TYPE_EASY, 8, 30000},
                {TYPE_MEDIUM, 1, 170000}, {TYPE_MEDIUM, 13, 50000}, {TYPE_MEDIUM, 15, 40000},
                {TYPE_HARD, 1, 290000}, {TYPE_HARD, 24, 60000}, {TYPE_HARD, 26, 50000}};
        for (int[] c : cases) {
            difficulty(c[0]);
            Shape_Memory game = Robolectric.buildActivity(WildAnimals.class).setup().get();
            // The level and the restart flag are set after setup, so the checked time is the one
            // restartGame computes for that level.
            MyConstant.levelcount = c[1];
            MyConstant.restart = true;
            game.restartGame();
            idle(0);
            String at = "difficulty " + c[0] + " level " + c[1];
            ProgressBar bar = game.findViewById(R.id.progress);
            assertEquals(at, c[2], MyConstant.milisInFuture);
            assertEquals(at, c[2], bar.getMax());
            // The bar's progress must sit within 1000 ms of the full time, which shows the
            // countdown began from it.
            assertTrue(at, bar.getProgress() > c[2] - 1000); // the countdown starts from it
        }
    }

    @Test
    public void cardStarsFollowTheShareOfTimeLeft() {
        // With 100000 ms in total, 3 stars need at least 60000 left, 2 stars at least 40000, and 1
        // star at least 2. Both 1 ms and more time than the total give 0.
        MyConstant.milisInFuture = 100000;
        long[][] cases = {{100000, 3}, {60000, 3}, {59999, 2}, {40000, 2}, {39999, 1}, {2, 1}, {1, 0}, {100001, 0}};
        for (long[] c : cases) {
            Shape_Memory.times_left = c[0];
            StarActivity star = Robolectric.buildActivity(StarActivity.class).setup().get();
            // The stars are counted only after 2000 ms of idle time.
            idle(2000);
            assertEquals("time left " + c[0], c[1], stars(star));
        }
    }

    @Test
    public void resultMessageAndStarsByGameDifficultyAndMistakes() {
        // Indexed by star count, so 0 stars shows game over and 3 shows excellent.
        int[] messages = {R.string.game_over, R.string.try_again, R.string.good_job, R.string.excellent};
        // Shadow matching gives 3 stars at one mistake on easy. In the find game, 3 stars are
        // given up to 2, 3 or 4 mistakes on easy, medium or hard, and 0 stars from 6, 8 or 10.
        int[][] cases = { // game (0 shadows, 1 find), difficulty, mistakes, stars
                {0, TYPE_EASY, 1, 3}, {0, TYPE_EASY, 2, 2}, {0, TYPE_MEDIUM, 3, 2}, {0, TYPE_HARD, 4, 1}, {0, TYPE_HARD, 5, 0},
                {1, TYPE_EASY, 2, 3}, {1, TYPE_EASY, 3, 2}, {1, TYPE_EASY, 4, 2}, {1, TYPE_EASY, 5, 1}, {1, TYPE_EASY, 6, 0},
                {1, TYPE_MEDIUM, 3, 3}, {1, TYPE_MEDIUM, 4, 2}, {1, TYPE_MEDIUM, 5, 2}, {1, TYPE_MEDIUM, 6, 1},
                {1, TYPE_MEDIUM, 7, 1}, {1, TYPE_MEDIUM, 8, 0},
                {1, TYPE_HARD, 4, 3}, {1, TYPE_HARD, 5, 2}, {1, TYPE_HARD, 6, 2}, {1, TYPE_HARD, 7, 1},
                {1, TYPE_HARD, 9, 1}, {1, TYPE_HARD, 10, 0}};
        for (int[] c : cases) {
            difficulty(c[1]);
            // StarActivity2 reads the mistake count from the extra named by the current KEY_GAME,
            // so the field is set before the intent is built.
            MyConstant.KEY_GAME = c[0] == 0 ? MyConstant.KEY_SHADOW_MATCHING : MyConstant.KEY_FIND_iTEM;
            Intent intent = new Intent().putExtra(MyConstant.KEY_GAME, c[2]);
            StarActivity2 result = Robolectric.buildActivity(StarActivity2.class, intent).setup().get();
            idle(2000);
            String at = MyConstant.KEY_GAME + " difficulty " + c[1] + " mistakes " + c[2];
            assertEquals(at, result.getString(messages[c[3]]), text(result, R.id.score));
            assertEquals(at, c[3], stars(result));
        }
    }

    @Test
    public void nextGoesRoundTheCategoryRingAndCategoryNumbersWrapPastNine() {
        // WildAnimals appears again at the end, so the ninth step checks that ToysActivity wraps
        // back to the first category.
        Class<?>[] ring = {WildAnimals.class, FarmAnimals.class, BirdsActivity.class, VehiclesActivity.class,
                AlphabetsActivity.class, NumbersActivity.class, FruitMatchActivity.class, VegetablesActivity.class,
                ToysActivity.class, WildAnimals.class};
        StarActivity star = Robolectric.buildActivity(StarActivity.class).setup().get();
        for (int i = 0; i < 9; i++) {
            // Creating each category screen first makes it the one openNextActivity moves on from.
            Robolectric.buildActivity(ring[i].asSubclass(Activity.class)).create();
            star.openNextActivity();
            assertEquals(ring[i + 1].getName(), shadowOf(star).getNextStartedActivity().getComponent().getClassName());
        }

        // Starting at the last category, Next must wrap to category 1, and the resumed game screen
        // must show that category's forest background.
        MyConstant.CATAGORY_NO = 9;
        ActivityController<Find_Items_Activity> game = Robolectric.buildActivity(Find_Items_Activity.class).setup();
        game.pause();
        MyConstant.KEY_GAME = MyConstant.KEY_FIND_iTEM;
        Intent intent = new Intent().putExtra(MyConstant.KEY_FIND_iTEM, 0);
        StarActivity2 result = Robolectric.buildActivity(StarActivity2.class, intent).setup().get();
        // Next is tapped only after 3500 ms of idle time.
        idle(3500);
        tap(result.findViewById(R.id.btnNext));
        game.resume();
        assertEquals(1, MyConstant.CATAGORY_NO);
        assertEquals(R.drawable.forest,
                shadowOf(game.get().findViewById(R.id.l1).getBackground()).getCreatedFromResId());
    }
}
