/*
 * Runs a find-the-matching-cards round. A grid of cards is built for the stored difficulty, and
 * one image from the current category is shown on a random set of cards for two seconds. Then
 * every card turns to a back image and the player taps cards to find the ones that held it.
 * resetGame drives setup and must read the game type before the level and grid size, and build the
 * cards before the targets are picked. Each tap passes through ButtonListener, flipCard and
 * makeInvisible, which update the shared counters and then either re-enable the board or start
 * StarActivity2. Difficulty, margins and grid size travel through static fields of MyConstant.
 */
package com.mimelix.memory.animals.game;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.mimelix.memory.animals.BaseArrayActivity;
import com.mimelix.memory.animals.MainActivity;
import com.mimelix.memory.animals.R;
import com.mimelix.memory.animals.SharedPreference;
import com.mimelix.memory.animals.ads.BannerAd;
import com.mimelix.memory.animals.ads.MyAdmob;
import com.mimelix.memory.animals.constants.MyConstant;
import com.mimelix.memory.animals.media.SoundManager;
import com.mimelix.memory.animals.pojo.Find_Item;
import com.mimelix.memory.animals.tools.DisplayManager;
import com.mimelix.memory.animals.tools.RemoveBackButton;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;

public class Find_Items_Activity extends BaseArrayActivity implements View.OnClickListener {


    /**
     * Taken from the first table in initialization and used to create every later table, row and
     * card view.
     */
    public Context context;
    public int[][] cards;
    /**
     * right_count counts found targets and wrong_count counts misses. max is the number of target
     * cards for the level, and the game allows max + 2 misses.
     */
    public int customMargin, height, width, right_count, wrong_count, max;
    public TableLayout mainTable;
    public Integer backImage;
    public ImageView btnExit;
    public ButtonListener buttonListener;
    /**
     * Grid size of the current board, set by newGame and read by createRow and createImageButton;
     * both stay -1 until the first board is built.
     */
    public static int ROW_COUNT = -1;
    public static int COL_COUNT = -1;
    /**
     * Stored difficulty read by getGameType; levelDecider, rowColumnDecider and makeInvisible
     * branch on it.
     */
    public static int getType;
    /**
     * Every card on the board, added row by row as createImageButton runs.
     */
    ArrayList<Find_Item> items;
    /**
     * Shuffled copy of items; only its first max entries are targets.
     */
    ArrayList<Find_Item> targetItems;
    TextView rightCountView, wrongCountView, maxRightView;
    ProgressBar progressBar;
    Typeface typeface;
    MediaPlayer mediaPlayer;
    SharedPreference gameTypePrefs;
    BannerAd bannerAd;
    LinearLayout backgroundLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_items);

        typeface = Typeface.createFromAsset(getAssets(), "fonts/english.ttf");
        MyAdmob.createAd(this, null);
        // Cleared so that the first onResume after creation does not rebuild the board that
        // resetGame is about to build below.
        MyConstant.restart = false;

        items = new ArrayList<>();
        targetItems = new ArrayList<>();
        // Must run first: loadImg sets the background on backgroundLayout, and resetGame writes to
        // the counter views and progress bar looked up here.
        initialization();

        //we got images
        loadImg();

        // Chosen before the delayed flipAllCards, which puts this image on every card.
        backImageDecider();

        resetGame();

        //Giving two seconds to user to memorise the images
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                flipAllCards();
            }
        }, 2000);

        //ads integration
        bannerAd = new BannerAd(this);
        MobileAds.initialize(this);
        setAd();
    }

    private void loadImg() {
        // Category numbers above 9 wrap back to 1. The switch covers 1 to 9, and any other value
        // loads no images and leaves the background as it was.
        if (MyConstant.CATAGORY_NO > 9) {
            MyConstant.CATAGORY_NO = 1;
        }

        switch (MyConstant.CATAGORY_NO) {
            case 1:
                backgroundLayout.setBackgroundResource(R.drawable.forest);
                loadWildAnimalImages();
                break;
            case 2:
                backgroundLayout.setBackgroundResource(R.drawable.farm);
                loadAnimalImages();
                break;
            case 3:
                backgroundLayout.setBackgroundResource(R.drawable.birds);
                loadBirdsImages();
                break;
            case 4:
                backgroundLayout.setBackgroundResource(R.drawable.vehicles);
                loadVehiclesImages();
                break;
            case 5:
                backgroundLayout.setBackgroundResource(R.drawable.alphabets);
                loadAlphabetsImages();
                break;
            case 6:
                backgroundLayout.setBackgroundResource(R.drawable.numbers);
                loadNumbersImages();
                break;
            case 7:
                backgroundLayout.setBackgroundResource(R.drawable.fruits);
                fruitImages();
                break;
            case 8:
                backgroundLayout.setBackgroundResource(R.drawable.vegetables);
                loadVegetablesImages();
                break;
            case 9:
                backgroundLayout.setBackgroundResource(R.drawable.toys);
                loadToysImages();
                break;
        }
    }

    /**
     * Handles taps on cards. createImageButton sets each card's id to x * 100 + y, so id 203
     * decodes to column 2, row 3; decoding holds while the row index stays below 100.
     */
    class ButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            v.setEnabled(false);
            int id = v.getId();
            int x = id / 100;
            int y = id % 100;

            // flipCard runs before the counters change, but they are only checked in makeInvisible
            // after a 500 ms delay, by which time the lines below have updated them.
            flipCard((ImageView) v, x, y);

            if (isExist(x, y)) {
                SoundManager.playSound(3, 1);
                right_count++;
                rightCountView.setText(String.valueOf(right_count));

            } else {
                SoundManager.playSound(8, 1);

                wrong_count++;
                // Shows the misses still allowed. On easy, max is 4, so after the first wrong tap
                // the view shows 4 + 2 - 1 = 5 and the bar drops to 5 of 6.
                wrongCountView.setText(String.valueOf(max + 2 - wrong_count));
                progressBar.setProgress(max + 2 - wrong_count);
            }

            Log.d("TESTING_COUNT", "wrong :" + wrong_count + " right :" + right_count);
        }
    }

    /**
     * backIMg is shuffled in place and its first entry becomes the back image, so each call can
     * pick a different one.
     */
    private void backImageDecider() {
        Collections.shuffle(backIMg);
        setBackImage(backIMg.get(0));
    }

    private void enableAll() {
        for (Find_Item item : items) {
            item.getView().setEnabled(true);
        }


    }

    /**
     * Needs items filled by newGame and targetItems emptied by resetGame. After images is
     * shuffled, its first image is drawn on the first max shuffled cards, so every target shows
     * the same picture. For example, on easy, 4 of the 12 cards show it.
     */
    private void setRandomPic() {
        //copying items arraylist to targetItems
        targetItems.addAll(items);

        //shuffling targetItems arraylist
        Collections.shuffle(targetItems);
        shuffleArray(images);

        for (int i = 0; i < max; i++) {
            targetItems.get(i).getView().setImageResource(images.get(0).getImgId());
        }

    }

    /**
     * Scans only the first max entries of targetItems, the same range flipCard checks, so both
     * agree on whether a tap is a hit.
     */
    private boolean isExist(int x, int y) {
        boolean is = false;
        for (int i = 0; i < max; i++) {
            if (targetItems.get(i).getX() == x && targetItems.get(i).getY() == y) {
                is = true;
                break;
            }
        }
        return is;
    }

    protected void initButtonListener() {
        buttonListener = new ButtonListener();
    }

    /**
     * Creates the preference wrapper once but reads the stored difficulty on every call, so a
     * changed setting applies at the next resetGame.
     */
    public void getGameType() {
        if (gameTypePrefs == null) {
            gameTypePrefs = new SharedPreference("pref_name_game_type", "pref_key_game_type");
        }
        getType = gameTypePrefs.getGameTypeValue(this);
    }

    /**
     * Reads the margins that levelDecider copied into MyConstant, so the value is level-specific
     * only after levelDecider has run.
     */
    public int getMarginCheckScreenSize() {
        // The screen-size bucket chooses which of the five margins is subtracted from each card's
        // width and height.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            Log.d("Screen Size: ", "LARGE");
            customMargin = MyConstant.margin_l;
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            Log.d("Screen Size: ", "NORMAL");
            customMargin = MyConstant.margin_n;
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            Log.d("Screen Size: ", "SMALL");
            customMargin = MyConstant.margin_s;
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            Log.d("Screen Size: ", "XLARGE");
            customMargin = MyConstant.margin_x;
        } else {
            Log.d("Screen Size: ", "UNKNOWN_CATEGORY_SCREEN_SIZE");
            customMargin = MyConstant.margin_u;
        }

        return customMargin;
    }

    protected void setBackImage(int backImage) {
        this.backImage = backImage;
    }

    /**
     * Zeroes the counters and rebuilds the whole board. onCreate and restartGame both call it
     * after loadImg and backImageDecider.
     */
    protected void resetGame() {

        right_count = 0;
        wrong_count = 0;
        max = 0;

        //removing all previous items from items and target items arraylist
        if (!items.isEmpty()) {
            // removeAll with the list itself as argument empties it.
            items.removeAll(items);
        }
        if (!targetItems.isEmpty()) {
            targetItems.removeAll(targetItems);
        }

        //we got user preference game type
        getGameType();

        setPortraitOrientation();

        // Must come before newGame, because createImageButton reads the margins copied here.
        levelDecider();

        // width is read by createImageButton to size each card.
        measureDisplay();

        // A fresh listener is created before newGame attaches it to every card.
        initButtonListener();

        rowColumnDecider();

        // Arguments are the column count, then the row count, matching newGame's parameter order.
        newGame(MyConstant.COLUMN, MyConstant.ROW);

        setRandomPic();

    }

    public void initialization() {
        progressBar = findViewById(R.id.progress);
        rightCountView = findViewById(R.id.count_right);
        rightCountView.setTypeface(typeface);
        wrongCountView = findViewById(R.id.count_wrong);
        wrongCountView.setTypeface(typeface);
        maxRightView = findViewById(R.id.max_right);
        maxRightView.setTypeface(typeface);
        backgroundLayout = findViewById(R.id.l1);

        btnExit = findViewById(R.id.btnExit);
        btnExit.setOnClickListener(this);

        mainTable = findViewById(R.id.TableLayout03);
        // Makes the table fill its TableRow parent.
        TableRow.LayoutParams lp = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainTable.setLayoutParams(lp);
        context = mainTable.getContext();
    }

    protected void setPortraitOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Easy, medium and hard give 4, 6 and 8 targets and allow max + 2 misses, so on easy the miss
     * counter and progress bar start at 6. If getType matches none of the three, max stays at the
     * 0 set by resetGame and the margins keep their earlier values.
     */
    public void levelDecider() {
        if (getType == MyConstant.TYPE_EASY) {
            max = 4;
            MyConstant.margin_l = MyConstant.marginEasyl;
            MyConstant.margin_n = MyConstant.marginEasyN;
            MyConstant.margin_x = MyConstant.marginEasyX;
            MyConstant.margin_s = MyConstant.marginEasyS;
            MyConstant.margin_u = MyConstant.marginEasyU;
        } else if (getType == MyConstant.TYPE_MEDIUM) {
            max = 6;
            MyConstant.margin_l = MyConstant.marginMediuml;
            MyConstant.margin_n = MyConstant.marginMediumN;
            MyConstant.margin_x = MyConstant.marginMediumX;
            MyConstant.margin_s = MyConstant.marginMediumS;
            MyConstant.margin_u = MyConstant.marginMediumU;
        } else if (getType == MyConstant.TYPE_HARD) {
            max = 8;
            MyConstant.margin_l = MyConstant.marginHardl;
            MyConstant.margin_n = MyConstant.marginHardN;
            MyConstant.margin_x = MyConstant.marginHardX;
            MyConstant.margin_s = MyConstant.marginHardS;
            MyConstant.margin_u = MyConstant.marginHardU;
        }

        wrongCountView.setText(String.valueOf(max + 2));
        rightCountView.setText("0");
        maxRightView.setText(String.valueOf(max));

        progressBar.setMax(max + 2);
        progressBar.setProgress(max + 2);
    }

    public void measureDisplay() {
        width = DisplayManager.getScreenWidth(this);
        height = DisplayManager.getScreenHeight(this);
    }

    /**
     * Replaces the previous board: the holder row is emptied, a new TableLayout is added to it,
     * and one row is appended for each y index.
     */
    public void newGame(int columnCount, int rowCount) {

        ROW_COUNT = rowCount;
        COL_COUNT = columnCount;
        cards = new int[columnCount][rowCount];

        TableRow row = findViewById(R.id.TableRow03);
        row.removeAllViews();
        mainTable = new TableLayout(context);
        row.addView(mainTable);

        for (int i = 0; i < ROW_COUNT; i++) {
            mainTable.addView(createRow(i));
        }
    }

    /**
     * Each card starts disabled so it cannot be tapped during the two-second preview; flipAllCards
     * enables it. Cards are square with side width / COL_COUNT - margin; on a 1080-pixel-wide
     * screen on easy that is 360 minus the margin.
     */
    public View createImageButton(int x, int y) {

        ImageView btn = new ImageView(context);
        btn.setBackgroundResource(R.drawable.card);
        btn.setScaleType(ImageView.ScaleType.FIT_XY);
        btn.setEnabled(false);

        int id = ((x * 100) + y);
        btn.setId(id);

        Find_Item find_item = new Find_Item(x, y, btn);
        // Registering the card here is what lets setRandomPic, enableAll and flipAllCards reach
        // it.
        items.add(find_item);

        btn.setLayoutParams(new TableRow.LayoutParams(((width / COL_COUNT)) - getMarginCheckScreenSize(), (width / COL_COUNT) - getMarginCheckScreenSize()));
        btn.setOnClickListener(buttonListener);

        btn.setClickable(true);

        return btn;
    }

    /**
     * y is the row index and x runs over the columns, so items holds cards row by row.
     */
    public TableRow createRow(int y) {

        TableRow row = new TableRow(context);
        row.setHorizontalGravity(Gravity.CENTER);
        row.setVerticalGravity(Gravity.CENTER);
        row.setGravity(Gravity.CENTER);

        for (int x = 0; x < COL_COUNT; x++) {
            row.addView(createImageButton(x, y));
        }
        return row;
    }

    private void animateClick(View v) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        v.startAnimation(anim);
    }

    /**
     * Activity-level listener, attached only to the exit button; card taps go to ButtonListener
     * instead.
     */
    @Override
    public void onClick(View v) {
        //Animate click
        animateClick(v);
        //sound effects
        SoundManager.playSound(1, 1);
        if (v.getId() == R.id.btnExit) {
            finishActivity(v);
        }

    }

    /**
     * Navigation waits for the 320 ms bounce to finish. MainActivity is started with
     * FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing MainActivity in the task;
     * this method does not call finish.
     */
    private void finishActivity(final View view) {
        final Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        anim.setDuration(320);
        view.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                MyConstant.showInterstitial = true;
                Intent intent=new Intent(Find_Items_Activity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                MyConstant.showNewApp=true;
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume creates a new player every time, so this one is stopped and released here.
        mediaPlayer.stop();
        mediaPlayer.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // added for remove back button from bottom bar
        RemoveBackButton.hideBackButtonBar(this);
        // restart is set outside this class and cleared here, so a later onResume does not restart
        // again. The counters are zeroed before the board is rebuilt.
        if (MyConstant.restart) {
            // Counters are zeroed here and again inside resetGame.
            MyConstant.restart = false;
            wrong_count = 0;
            right_count = 0;
            restartGame();
        }
        instializeMusic();
        startMainMusic();

    }

    /**
     * Grids are 4 rows by 3 columns, 5 by 4 and 6 by 5, giving 12, 20 and 30 cards for 4, 6 and 8
     * targets. turnNumber is half the cells, so easy gives 12 / 2 = 6, and the level's timer
     * values are copied as well.
     */
    public void rowColumnDecider() {
        if (getType == MyConstant.TYPE_EASY) {
            MyConstant.ROW = 4;
            MyConstant.COLUMN = 3;
            MyConstant.turnNumber = (MyConstant.ROW * MyConstant.COLUMN) / 2;
            MyConstant.milisInFuture = MyConstant.milisInFuture_1;
            MyConstant.countdownInterval = MyConstant.countdownInterval_1;
        } else if (getType == MyConstant.TYPE_MEDIUM) {
            MyConstant.ROW = 5;
            MyConstant.COLUMN = 4;
            MyConstant.turnNumber = (MyConstant.ROW * MyConstant.COLUMN) / 2;
            MyConstant.milisInFuture = MyConstant.milisInFuture_2;
            MyConstant.countdownInterval = MyConstant.countdownInterval_2;

        } else if (getType == MyConstant.TYPE_HARD) {
            MyConstant.ROW = 6;
            MyConstant.COLUMN = 5;
            MyConstant.turnNumber = (MyConstant.ROW * MyConstant.COLUMN) / 2;
            MyConstant.milisInFuture = MyConstant.milisInFuture_3;
            MyConstant.countdownInterval = MyConstant.countdownInterval_3;
        }
    }

    /**
     * Ends the preview: every card, targets included, gets the back image and becomes tappable.
     * All cards share one Animation instance.
     */
    private void flipAllCards() {
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.flip);

        for (Find_Item item : items) {
            final ImageView img = item.getView();
            img.startAnimation(animation);
            img.setImageResource(backImage);
            img.setEnabled(true);
        }
    }

    private void flipCard(final ImageView view, int x, int y) {
        //animating card
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.flip);

        view.startAnimation(animation);
        // The tapped card is cleared first. A hit then gets the target image back, while a miss
        // stays transparent.
        view.setImageResource(R.color.trans);

        // All cards are disabled until makeInvisible re-enables them once the tapped card is
        // hidden, so a second tap cannot end the game a second time.
        for (Find_Item item : items) {
            item.getView().setEnabled(false);
        }
        // A match shows the image and breaks out of the loop. Reaching the last index without a
        // match takes the miss branch instead, so makeInvisible is scheduled once per tap.
        for (int i = 0; i < max; i++) {
            if (targetItems.get(i).getX() == x && targetItems.get(i).getY() == y) {

                view.setImageResource(images.get(0).getImgId());

                //Delay and hide the card
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        makeInvisible(view);
                    }
                }, 500);

                break;
            } else if (i == max - 1) {
                // No target matched: the miss is shown and hidden once.
                view.startAnimation(animation);
                view.setImageResource(R.color.trans);

                //Delay and hide the card
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        makeInvisible(view);
                    }
                }, 500);
            }
        }
    }

    /**
     * After the pop_in animation the card is hidden and the game decides whether to continue. Play
     * goes on while misses are below max + 2 and hits are below max. On easy, the fourth hit or
     * the sixth miss calls gameOver. All three difficulty branches apply the same test.
     */
    private void makeInvisible(final View view) {
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.pop_in);
        view.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);

                if (getType == MyConstant.TYPE_EASY) {
                    if (wrong_count < max + 2 && right_count < max) {
                        enableAll();
                    } else {
                        gameOver();
                    }
                } else if (getType == MyConstant.TYPE_MEDIUM) {
                    if (wrong_count < max + 2 && right_count < max) {
                        enableAll();
                    } else {
                        gameOver();
                    }
                } else if (getType == MyConstant.TYPE_HARD) {
                    if (wrong_count < max + 2 && right_count < max) {
                        enableAll();
                    } else {
                        gameOver();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Passes the miss count to StarActivity2 under the key find_item_game and records the same
     * name in MyConstant.KEY_GAME. This activity is not finished, so if it resumes with
     * MyConstant.restart set, onResume builds a new board.
     */
    private void gameOver() {
        //call stars activity
        MyConstant.KEY_GAME = "find_item_game";
        Intent intent = new Intent(this, StarActivity2.class);
        intent.putExtra("find_item_game", wrong_count);
        startActivity(intent);
    }

    /**
     * Repeats the onCreate setup: new category images and back image, a rebuilt board, then the
     * two-second preview before flipAllCards.
     */
    private void restartGame() {

        //changing images
        loadImg();

        //deciding and setting back image also
        backImageDecider();

        resetGame();

        //Giving two seconds to user to memorise the images
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                flipAllCards();
            }
        }, 2000);
    }

    // method to set the ad from admob
    private void setAd() {
        // When SharedPreference.getBuyChoise returns 0, the banner is loaded into adViewTop; any
        // other value hides the container.
        FrameLayout adContainer = findViewById(R.id.adViewTop);
        if (SharedPreference.getBuyChoise(this) == 0) {
            bannerAd.SetAD(adContainer);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    // method to initialise the media player
    private void instializeMusic() {
        // Any exception while creating the player is swallowed; startMainMusic checks mediaPlayer
        // for null before using it.
        try {
            mediaPlayer = MediaPlayer.create(this, R.raw.brain_trust1);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {

        }
    }

    // method to start main music of the game
    public void startMainMusic() {
        if (mediaPlayer != null) {
            // Starts only when MyConstant.MUSIC_SETTING is on and the player is idle, then loops
            // until onPause stops it.
            if (!mediaPlayer.isPlaying() && MyConstant.MUSIC_SETTING) {
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
            }
        }
    }
}
