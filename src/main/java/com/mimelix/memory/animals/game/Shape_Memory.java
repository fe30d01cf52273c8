/*
 * Runs a timed card-matching game as an abstract Activity. initGame reads the game type, looks up
 * the views, sets margins, grid size and time limit, builds a grid of face-down ImageViews and
 * starts a CountDownTimer. A tap goes to ButtonListener, which turns up to two cards under the
 * shared static lock; 1300 ms after the second card it posts a message to UpdateCardsHandler,
 * which compares the two values in the cards grid and either pops both cards or flips them back.
 * Each card value is an index into the shared static images list, which one of the category
 * loaders fills and shuffles. Clearing every pair, or the timer running out, opens StarActivity
 * after one second; the exit button and back key open MainActivity; pausing cancels the timer, so
 * resuming rebuilds the level through restartGame.
 */
package com.mimelix.memory.animals.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mimelix.memory.animals.MainActivity;
import com.mimelix.memory.animals.R;
import com.mimelix.memory.animals.SharedPreference;
import com.mimelix.memory.animals.SingletonCreateArray;
import com.mimelix.memory.animals.ads.BannerAd;
import com.mimelix.memory.animals.ads.MyAdmob;
import com.mimelix.memory.animals.constants.MyConstant;
import com.mimelix.memory.animals.media.MyMediaPlayer;
import com.mimelix.memory.animals.media.SoundManager;
import com.mimelix.memory.animals.pojo.Card;
import com.mimelix.memory.animals.pojo.MemoryClass;
import com.mimelix.memory.animals.tools.DisplayManager;
import com.mimelix.memory.animals.tools.RemoveBackButton;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Game state lives in fields shared by the click listener, the check handler, the timer and the
 * animation listeners. The static ones belong to the class, so they persist across instances of
 * this activity and its subclasses for as long as the process lives.
 */
public abstract class Shape_Memory extends Activity implements View.OnClickListener {

    /**
     * One listener instance is attached to every card view. initButtonListener must run before
     * newGame builds the grid, or each card gets a null listener and ignores taps.
     */
    public ButtonListener buttonListener;
    /**
     * newGame replaces this with a fresh TableLayout inside TableRow03, so after the first board
     * it no longer refers to the layout found in initialization.
     */
    public TableLayout mainTable;
    public static boolean mute;

    /**
     * Margin last chosen by getMarginCheckScreenSize; it is subtracted from width / COL_COUNT to
     * size each card.
     */
    public int customMargin;

    public Animation animation;

    /**
     * Card values indexed by column, then row: cards[x][y] with x below COL_COUNT and y below
     * ROW_COUNT. Each value is an index into images, and two cells with equal values form a pair.
     */
    public int[][] cards;

    public  SharedPreference sp;

    /**
     * Cards turned in the current attempt. When both are non-null a check is pending, and
     * ButtonListener ignores taps until checkCards or newGame clears them.
     */
    public  Card firstCard;
    public  Card seconedCard;
    /**
     * Receives the message sent by the Timer task in turnCard and runs checkCards; restartGame
     * replaces it with each rebuilt board.
     */
    public  UpdateCardsHandler handler;

    /**
     * Drawable resource for face-down cards. It must be set through setBackImage before newGame,
     * because createImageButton and the mismatch path of checkCards both read it.
     */
    public Integer backImage;

    /**
     * Filled by measureDisplay; width / COL_COUNT gives the side of each card.
     */
    public  int width;
    public  int height;

    /**
     * Posts to the main thread and holds the one-second delayed StarActivity launches, so
     * finishActivity and removePendingCallbacks can drop them before they run.
     */
    Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Grid position of the last tapped card. startShapePopAnimation uses it to choose the name
     * sound of the matched image.
     */
    public  int soundPosX, soundPosY;

    /**
     * Pairs cleared on this board, compared with MyConstant.turnNumber; restartGame sets it back
     * to 0.
     */
    int matchCount = 0;

    //Declaring main BackgroundMusic MediaPlayer reference
    MediaPlayer backgroundMusic;

    //Declaring object of MyMediaPlayer class reference
    public MyMediaPlayer mediaPlayer;

    //Set once the player leaves the game through the exit button
    public boolean homeButtonClicked = false;

    //Context
    public Context context, ctx;

    /**
     * Milliseconds left on the countdown: copied on every tick and set to 0 when time runs out.
     */
    public static long times_left;
    /**
     * Holds the milliseconds remaining at the last tick, so a faster finish leaves a higher value;
     * the retry branch of restartGame resets it and oldscore to 0.
     */
    public static int gamescore;
    public static int oldscore;
    /**
     * Both start at -1. newGame sets them before any row is built, and createImageButton divides
     * by COL_COUNT.
     */
    public static int COL_COUNT = -1, ROW_COUNT = -1;
    /**
     * Game type read from preferences; marginDecider, rowColumnDecider and reduceTime compare it
     * with the three MyConstant type values.
     */
    public static int getType;

    //Declaring boolean for deciding whether two cards are matched or not
    public boolean matched=false, checking=false;
    /**
     * Set when the first card's pop animation starts and cleared after any match that is not the
     * last. While it is true, taps and pending checks are ignored.
     */
    public boolean poppingAnimationStart = false;

    //Declaring static Object for avoiding threads to access same memory at the same time
    public static Object lock = new Object();
    //Shared list of the images of the current category
    public static ArrayList<MemoryClass> images;

    //Declaring object for TextView reference
    TextView messageView, timeView, levelView;

    //Declaring object for ProgressBar reference
    ProgressBar timeProgressBar;

    //Declaring object for CountDownTimer reference
    CountDownTimer countDownTimer;

    //Declaring ImageView references
    public ImageView btnHome, btnExit;

    //Declaring SharedPreference object reference
    //Which is used for storing and getting
    //game type to the memory
    SharedPreference gameTypePref;

    //Declaring Typeface reference
    Typeface typeface;

    //Declaring Intent references
    public Intent intent, launchIntent;

    /**
     * Set by onPause when a timer exists and read by onResume to rebuild the level; initGame
     * clears it.
     */
    boolean restartPending;

    //Declaring object for BannerAd
    BannerAd myAd;

    //Declaring method for removing all elements of the images arraylist
    private void clearOldArrayListObjAndCeateNewOne(){
        // Calling removeAll with the list itself empties it in place, so every holder of the
        // static reference sees the change. A null list is skipped here, but the loaders' add
        // calls would then throw, so arraylistInitializer must run first.
        if (images != null)
            images.removeAll(images);
    }
    //Declaring and initializing method
    //for getting random number
    public static int getRandom(){
        // Makes a new Random on each call; nextInt(4) returns 0 to 3 inclusive.
        Random rm = new Random();
        return  rm.nextInt(4);
    }

    /**
     * restartGame calls this after rowColumnDecider has reset milisInFuture to the type's base
     * value, so the cut is taken from the base and not from the last reduced limit. For example,
     * with an easy base of 60000 ms: levelcount 2 gives 60000 - 20000 = 40000, which is above the
     * 30000 floor and is kept; levelcount 4 gives 20000, which is at or below the floor, so the
     * limit becomes 30000.
     */
    private void reduceTime(){
        //Shortens the time limit by the level count, down to a minimum for each game type
        if (getType == MyConstant.TYPE_EASY) {
            if (MyConstant.milisInFuture - (MyConstant.levelcount * 10000) <= 30000)
                MyConstant.milisInFuture = 30000;
            else
                MyConstant.milisInFuture = MyConstant.milisInFuture - (MyConstant.levelcount * 10000);
        }
        else if (getType == MyConstant.TYPE_MEDIUM) {
            if (MyConstant.milisInFuture - (MyConstant.levelcount * 10000) <= 40000)
                MyConstant.milisInFuture = 40000;
            else
                MyConstant.milisInFuture = MyConstant.milisInFuture - (MyConstant.levelcount * 10000);

        }
        else if (getType == MyConstant.TYPE_HARD) {
            if (MyConstant.milisInFuture - (MyConstant.levelcount * 10000) <= 50000)
                MyConstant.milisInFuture = 50000;
            else
                MyConstant.milisInFuture = MyConstant.milisInFuture - (MyConstant.levelcount * 10000);

        }
        // The bar counts in milliseconds and is reset to full at the time the next countdown
        // starts from.
        timeProgressBar.setMax(MyConstant.milisInFuture);
        timeProgressBar.setProgress(MyConstant.milisInFuture);
    }

    //Shuffling elements in the given list
    public static void shuffleArray(List<MemoryClass> list) {
        // Shuffles in place, so which image a card value v shows through images.get(v) changes
        // with each load.
        Collections.shuffle(list);
    }

    protected void initAds(){
        MyAdmob.createAd(this, null);
    }

    protected void initButtonListener() {
        buttonListener = new ButtonListener();
    }

    protected void hideBackButton() {
        RemoveBackButton.hideBackButtonBar(this);
    }
    /**
     * Starts a new CountDownTimer from MyConstant.milisInFuture and stores it in countDownTimer,
     * overwriting the field. The old timer must be cancelled first, as restartGame does, or both
     * would keep ticking and updating the same views.
     */
    public void countDown(){
        //Initializing object of CountDownTimer class reference
        countDownTimer = new CountDownTimer( MyConstant.milisInFuture,  MyConstant.countdownInterval) {
            //Overriding methods of CountDownTimer class.
            //If game is over means time is finished
            @Override
            public void onFinish() {
                // Time has run out. The display is zeroed; one second later, on the main thread,
                // the music stops, this activity finishes and StarActivity starts. finishActivity
                // keeps this from running by cancelling the timer and removing the uiHandler
                // callbacks.
                times_left = 0;
                timeProgressBar.setProgress(0);
                timeView.setText("0");
                countDownTimer.cancel();
                uiHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        backgroundMusic.stop();
                        if(mediaPlayer!=null){
                            mediaPlayer.StopMp();
                        }
                        finish();
                        startActivity(new Intent(context, StarActivity.class));
                    }
                }, 1000);
            }

            //Called on certain intervals after starting the countdown
            @Override
            public void onTick(long millisUntilFinished) {
                //Setting score
                int prog = (int) millisUntilFinished;
                // Example: with 45300 ms left, gamescore and times_left both become 45300, and the
                // label shows 45 because integer division drops the fraction of a second.
                gamescore = prog;
                times_left = millisUntilFinished;
                //Setting message to the form for updating
                //current time
                timeView.setText(String.valueOf(millisUntilFinished / 1000));
                //Setting the progress through ProgressBar for updating
                //progress after the certain intervals
                timeProgressBar.setProgress(prog);
            }
        }.start();
    }

    /**
     * Builds one face-down card that shows backImage through Glide. It needs context, backImage,
     * buttonListener, width and COL_COUNT to be set first.
     */
    public View createImageButton(int x, int y) {
        ImageView ib = new ImageView(context);

        Glide.with(this).load(backImage)
                .dontAnimate()
                .fitCenter()
                .into(ib);

        // The id packs the grid position as x * 100 + y. Column 2, row 3 gives 203, which
        // ButtonListener splits back with / 100 and % 100; this works only while y stays below
        // 100.
        ib.setId((x * 100) + y);
        // Each card is square: width / COL_COUNT minus the screen-size margin, e.g. 1080 / 4 - 20
        // = 250 px. getMarginCheckScreenSize is evaluated twice per card.
        ib.setLayoutParams(new TableRow.LayoutParams((width / COL_COUNT)-getMarginCheckScreenSize(), (width / COL_COUNT)-getMarginCheckScreenSize()));

        ib.setOnClickListener(buttonListener);
        ib.setClickable(true);
        return ib;
    }

    //Defining method for creating new
    //TableRow with certain number of ImageButtons
    public TableRow createRow(int y) {
        // Builds row y with COL_COUNT cards; x runs over the columns, so all ids in a row share
        // the same y.
        TableRow tr = new TableRow(context);
        tr.setHorizontalGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        tr.setVerticalGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER);
        tr.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        for (int x = 0; x < COL_COUNT; x++) {
            tr.addView(createImageButton(x, y));
        }
        return tr;
    }


    protected void showBannerAd(FrameLayout layout){
        // A buy choice of 0 shows the banner through myAd; any other value hides the layout
        // entirely.
        if(SharedPreference.getBuyChoise(this) == 0) {
            myAd.SetAD(layout);
        }else{
            layout.setVisibility(View.GONE);
        }
    }

    ////Declaring method through which
    ////BackImage of the cards is set
    protected void setBackImage(int image) {
        backImage = image;
    }


    /**
     * The order matters. initialization finds levelView and the progress bar before
     * rowColumnDecider writes to them. marginDecider must come before newGame because card sizes
     * read the margins. The listener and width must exist before newGame builds the cards, and
     * newGame sets COL_COUNT before the timer starts. The images list is only created here and is
     * still empty.
     */
    protected void initGame() {
        restartPending = false;
        getGameType();
        setPortraitOrientation();
        initialization();
        arraylistInitializer();
        marginDecider();
        initHandler();
        setMediaPlyer();
        measureDisplay();
        initButtonListener();
        rowColumnDecider();
        newGame(MyConstant.COLUMN,MyConstant.ROW);
        countDown();
        initAds();
    }

    /**
     * Leaves the game for MainActivity. homeButtonClicked is set so that a delayed last-pair
     * launch of StarActivity is skipped. The uiHandler callbacks are removed and the timer is
     * cancelled, so neither a pending launch nor onFinish runs after leaving. finish() only marks
     * the activity to close, so the steps after it still run. FLAG_ACTIVITY_CLEAR_TOP clears any
     * activities above an existing MainActivity in the task.
     */
    public void finishActivity(){
        MyConstant.showInterstitial = true;
        homeButtonClicked = true;
        mediaPlayer.StopMp();
        MyConstant.gamefinish = true;
        backgroundMusic.stop();
        playClickSound();
        finish();
        uiHandler.removeCallbacksAndMessages(null);
        countDownTimer.cancel();
        intent = new Intent(Shape_Memory.this,MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyConstant.showNewApp = true;
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }
    //Defining method through which
    //fruit images is added
    //in ArrayList
    public void fruitImages() {
        // Empties the list, then adds 15 images in fixed order before shuffling. Values 0 to 14
        // therefore have an image, which is enough for boards of up to 30 cards.
        clearOldArrayListObjAndCeateNewOne();
        //adding images in ArrayList
        images.add(SingletonCreateArray.f1);
        images.add(SingletonCreateArray.f2);
        images.add(SingletonCreateArray.f3);
        images.add(SingletonCreateArray.f4);
        images.add(SingletonCreateArray.f5);
        images.add(SingletonCreateArray.f6);
        images.add(SingletonCreateArray.f7);
        images.add(SingletonCreateArray.f8);
        images.add(SingletonCreateArray.f9);
        images.add(SingletonCreateArray.f10);
        images.add(SingletonCreateArray.f11);
        images.add(SingletonCreateArray.f12);
        images.add(SingletonCreateArray.f13);
        images.add(SingletonCreateArray.f14);
        images.add(SingletonCreateArray.f15);

        //shuffling elements in ArrayList
        shuffleArray(images);
    }

    /**
     * Method used to set portrait orientation for mobiles
     */
    protected void setPortraitOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    //Defining method for initializing gameType
    //and getting it from SharedPreference
    //by calling its method
    public void getGameType() {
        // The preference wrapper is created once and then reused; the value read goes into the
        // static getType.
        if(gameTypePref==null)
            gameTypePref = new SharedPreference("pref_name_game_type", "pref_key_game_type");

        ctx= this;
        getType = gameTypePref.getGameTypeValue(this);

    }
    //Defining method for getting the language saved in the app's preferences
    public String getLocale() {
        // Returns an empty string when no language has been saved; startShapePopAnimation treats
        // an empty string and "en" alike.
        SharedPreferences prefs = getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
        String language = prefs.getString("Language", "");

        Log.d("TESTING_LANG", "..language....tst..1.." + language);
        return language;
    }

    //Defining method for setting margins of any device according to its display size
    public int getMarginCheckScreenSize(){

        // Masks screenLayout down to its size bits and returns the margin for that size class,
        // using the MyConstant values marginDecider set for the current game type. Any size
        // outside the four named classes uses margin_u.
        if ((getResources().getConfiguration().screenLayout &

                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration

                .SCREENLAYOUT_SIZE_LARGE) {

            Log.d("Screen Size: ", "LARGE");
            customMargin = MyConstant.margin_l;
        } else if ((getResources().getConfiguration().screenLayout &

                Configuration.SCREENLAYOUT_SIZE_MASK) ==

                Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            Log.d("Screen Size: ", "NORMAL");
            customMargin = MyConstant.margin_n;
        }else if ((getResources().getConfiguration().screenLayout &

                Configuration.SCREENLAYOUT_SIZE_MASK) ==

                Configuration.SCREENLAYOUT_SIZE_SMALL) {
            Log.d("Screen Size: ", "SMALL");
            customMargin = MyConstant.margin_s;
        } else if ((getResources().getConfiguration().screenLayout &

                Configuration.SCREENLAYOUT_SIZE_MASK) ==

                Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            Log.d("Screen Size: ", "XLARGE");
            customMargin = MyConstant.margin_x;
        }
        else{
            Log.d("Screen Size: ", "UNKNOWN_CATEGORY_SCREEN_SIZE");
            customMargin = MyConstant.margin_u;
        }
        return customMargin;
    }

    //Defining method through which main
    //UpdateCardHandler is created
    protected void initHandler() {
        // With no Looper argument, the Handler binds to the Looper of the thread that creates it,
        // and handleMessage runs there. checkCards changes views, so this must be called on the
        // main thread.
        handler = new UpdateCardsHandler();
    }

    //Declaring method for removing all callbacks objects
    protected void removePendingCallbacks(){
        // Drops every pending post on uiHandler, including the delayed StarActivity launches. It
        // does not touch the messages the Timer task sends to handler.
        uiHandler.removeCallbacksAndMessages(null);
    }

    public void initialization(){
        // Views are looked up by id in the content view, so the layout must already be set. The
        // typeface applied below is loaded in onCreate.
        timeProgressBar = (ProgressBar) findViewById(R.id.progress);

        btnExit = (ImageView) findViewById(R.id.btnExit);
        btnExit.setOnClickListener(this);

        messageView = (TextView) findViewById(R.id.text);
        levelView=(TextView)findViewById(R.id.level);
        levelView.setTypeface(typeface);
        timeView = (TextView) findViewById(R.id.time);
        timeView.setTypeface(typeface);
        mainTable = (TableLayout) findViewById(R.id.TableLayout03);
        // The table fills its parent row. Its context is then taken and used to build every row
        // and card.
        TableRow.LayoutParams paramsExampleField = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT);
        mainTable.setLayoutParams(paramsExampleField);
        context = mainTable.getContext();

        ctx= this;

        //Initializing object for SharedPreference class reference
        if(sp==null)
            sp = new SharedPreference("pref_name_is_sound_on", "pref_key_is_sound_on");
    }

    //Declaring method for initializing the Activity Backgroundmusic
    public  void instializeMusic(){
        // Each resume makes a new player, so the one before it is released first.
        if (backgroundMusic != null)
            backgroundMusic.release();
        // MediaPlayer.create returns a player that is already prepared, so startMainMusic can
        // start it directly. A player that has been stopped would need preparing again before it
        // could restart.
        backgroundMusic = MediaPlayer.create(this, R.raw.brain_trust1);
        backgroundMusic.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }


    //Declaring method through which alphabets images
    //is added in ArrayList
    public void loadAlphabetsImages() {
        // Empties the list, then adds 26 images before shuffling, enough for boards of up to 52
        // cards.
        clearOldArrayListObjAndCeateNewOne();
        //adding images in ArrayList
        images.add(SingletonCreateArray.a1);
        images.add(SingletonCreateArray.a2);
        images.add(SingletonCreateArray.a3);
        images.add(SingletonCreateArray.a4);
        images.add(SingletonCreateArray.a5);
        images.add(SingletonCreateArray.a6);
        images.add(SingletonCreateArray.a7);
        images.add(SingletonCreateArray.a8);
        images.add(SingletonCreateArray.a9);
        images.add(SingletonCreateArray.a10);
        images.add(SingletonCreateArray.a11);
        images.add(SingletonCreateArray.a12);
        images.add(SingletonCreateArray.a13);
        images.add(SingletonCreateArray.a14);
        images.add(SingletonCreateArray.a15);
        images.add(SingletonCreateArray.a16);
        images.add(SingletonCreateArray.a17);
        images.add(SingletonCreateArray.a18);
        images.add(SingletonCreateArray.a19);
        images.add(SingletonCreateArray.a20);
        images.add(SingletonCreateArray.a21);
        images.add(SingletonCreateArray.a22);
        images.add(SingletonCreateArray.a23);
        images.add(SingletonCreateArray.a24);
        images.add(SingletonCreateArray.a25);
        images.add(SingletonCreateArray.a26);

        //shuffling elements in ArrayList
        shuffleArray(images);
    }

    //Defining method through which
    //animal images is added
    //in ArrayList
    public void loadAnimalImages() {
        // Empties the list, then adds 15 images before shuffling, so card values 0 to 14 are
        // covered.
        clearOldArrayListObjAndCeateNewOne();
        //adding images in ArrayList
        images.add(SingletonCreateArray.fa1);
        images.add(SingletonCreateArray.fa2);
        images.add(SingletonCreateArray.fa3);
        images.add(SingletonCreateArray.fa4);
        images.add(SingletonCreateArray.fa5);
        images.add(SingletonCreateArray.fa6);
        images.add(SingletonCreateArray.fa7);
        images.add(SingletonCreateArray.fa8);
        images.add(SingletonCreateArray.fa9);
        images.add(SingletonCreateArray.fa10);
        images.add(SingletonCreateArray.fa11);
        images.add(SingletonCreateArray.fa12);
        images.add(SingletonCreateArray.fa13);
        images.add(SingletonCreateArray.fa14);
        images.add(SingletonCreateArray.fa15);

        //shuffling elements in ArrayList
        shuffleArray(images);
    }

    //Defining method through which
    //birds images is added
    //in ArrayList
    public void loadBirdsImages() {
        // Empties the list, then adds 16 images before shuffling, so card values 0 to 15 are
        // covered.
        clearOldArrayListObjAndCeateNewOne();
        //adding images in ArrayList
        images.add(SingletonCreateArray.b1);
        images.add(SingletonCreateArray.b2);
        images.add(SingletonCreateArray.b3);
        images.add(SingletonCreateArray.b4);
        images.add(SingletonCreateArray.b5);
        images.add(SingletonCreateArray.b6);
        images.add(SingletonCreateArray.b7);
        images.add(SingletonCreateArray.b8);
        images.add(SingletonCreateArray.b9);
        images.add(SingletonCreateArray.b10);
        images.add(SingletonCreateArray.b11);
        images.add(SingletonCreateArray.b12);
        images.add(SingletonCreateArray.b13);
        images.add(SingletonCreateArray.b14);
        images.add(SingletonCreateArray.b15);
        images.add(SingletonCreateArray.b16);

        //shuffling elements in ArrayList
        shuffleArray(images);
    }

    //Defining methods through which cards loads
    public void loadCards(){
        // Deals size = ROW_COUNT * COL_COUNT numbers by drawing from a shrinking list. At step i
        // the list holds i + 1 numbers, so nextInt(i + 1) is always a valid index, and each number
        // from 0 to size - 1 is removed exactly once.
        try{
            int size = ROW_COUNT * COL_COUNT;
            Log.i("loadCards()", "size=" + size);
            ArrayList<Integer> list = new ArrayList<Integer>();
            for (int i=0; i<size; i++) {
                list.add(new Integer(i));
            }

            Random r = new Random();
            for (int i=size-1; i>=0; i--){
                int t = 0;
                if (i > 0) {
                    t = r.nextInt(i + 1);
                }

                t = list.remove(t).intValue();
                // Taking the number modulo size / 2 turns it into a pair value. On a 4 by 3 board
                // size is 12, so 1 and 7 both become 1, and each of 0 to 5 lands in exactly two
                // cells. Exact pairs need an even size. Cell i goes to column i % COL_COUNT and
                // row i / COL_COUNT, matching cards[x][y].
                cards[i%COL_COUNT][i/COL_COUNT] = t%(size/2);
                Log.i("loadCards()", "card["+(i%COL_COUNT)+"]["+(i/COL_COUNT)+"]=" + cards[i%COL_COUNT][i/COL_COUNT]);
            }
        }
        catch(Exception e){
            // Any exception while dealing is only logged. Cells not yet dealt keep their value,
            // which is 0 in a freshly allocated grid.
            Log.e("loadCards()", e+"");
        }
    }
    //Defining method through which numbers images is added in ArrayList
    public void loadNumbersImages() {
        // Empties the list, then adds 20 images before shuffling, so card values 0 to 19 are
        // covered.
        clearOldArrayListObjAndCeateNewOne();
        //adding images in ArrayList
        images.add(SingletonCreateArray.n1);
        images.add(SingletonCreateArray.n2);
        images.add(SingletonCreateArray.n3);
        images.add(SingletonCreateArray.n4);
        images.add(SingletonCreateArray.n5);
        images.add(SingletonCreateArray.n6);
        images.add(SingletonCreateArray.n7);
        images.add(SingletonCreateArray.n8);
        images.add(SingletonCreateArray.n9);
        images.add(SingletonCreateArray.n10);
        images.add(SingletonCreateArray.n11);
        images.add(SingletonCreateArray.n12);
        images.add(SingletonCreateArray.n13);
        images.add(SingletonCreateArray.n14);
        images.add(SingletonCreateArray.n15);
        images.add(SingletonCreateArray.n16);
        images.add(SingletonCreateArray.n17);
        images.add(SingletonCreateArray.n18);
        images.add(SingletonCreateArray.n19);
        images.add(SingletonCreateArray.n20);
        //shuffling elements in ArrayList
        shuffleArray(images);
    }
    //Defining method through which
    //toys images is added
    //in ArrayList
    public void loadToysImages() {
        // Empties the list, then adds 13 images before shuffling, the smallest set here; it covers
        // boards of up to 26 cards.
        clearOldArrayListObjAndCeateNewOne();
        //adding images in ArrayList
        images.add(SingletonCreateArray.t1);
        images.add(SingletonCreateArray.t2);
        images.add(SingletonCreateArray.t3);
        images.add(SingletonCreateArray.t4);
        images.add(SingletonCreateArray.t5);
        images.add(SingletonCreateArray.t6);
        images.add(SingletonCreateArray.t7);
        images.add(SingletonCreateArray.t8);
        images.add(SingletonCreateArray.t9);
        images.add(SingletonCreateArray.t10);
        images.add(SingletonCreateArray.t11);
        images.add(SingletonCreateArray.t12);
        images.add(SingletonCreateArray.t13);


        //shuffling elements in ArrayList
        shuffleArray(images);
    }

    //Defining method through which vegetables images is added in ArrayList
    public void loadVegetablesImages() {
        // Empties the list, then adds 20 images before shuffling, so card values 0 to 19 are
        // covered.
        clearOldArrayListObjAndCeateNewOne();
        //adding images in ArrayList
        images.add(SingletonCreateArray.veg1);
        images.add(SingletonCreateArray.veg2);
        images.add(SingletonCreateArray.veg3);
        images.add(SingletonCreateArray.veg4);
        images.add(SingletonCreateArray.veg5);
        images.add(SingletonCreateArray.veg6);
        images.add(SingletonCreateArray.veg7);
        images.add(SingletonCreateArray.veg8);
        images.add(SingletonCreateArray.veg9);
        images.add(SingletonCreateArray.veg10);
        images.add(SingletonCreateArray.veg11);
        images.add(SingletonCreateArray.veg12);
        images.add(SingletonCreateArray.veg13);
        images.add(SingletonCreateArray.veg14);
        images.add(SingletonCreateArray.veg15);
        images.add(SingletonCreateArray.veg16);
        images.add(SingletonCreateArray.veg17);
        images.add(SingletonCreateArray.veg18);
        images.add(SingletonCreateArray.veg19);
        images.add(SingletonCreateArray.veg20);


        //shuffling elements in ArrayList
        shuffleArray(images);
    }
    //Defining method through which vehicles images
    //is added in ArrayList
    public void loadVehiclesImages() {
        // Empties the list, then adds 16 images in the order listed, including va7, before
        // shuffling.
        clearOldArrayListObjAndCeateNewOne();
        //adding images in ArrayList
        images.add(SingletonCreateArray.v1);
        images.add(SingletonCreateArray.v2);
        images.add(SingletonCreateArray.v3);
        images.add(SingletonCreateArray.v4);
        images.add(SingletonCreateArray.v5);
        images.add(SingletonCreateArray.v6);
        images.add(SingletonCreateArray.va7);
        images.add(SingletonCreateArray.v8);
        images.add(SingletonCreateArray.v9);
        images.add(SingletonCreateArray.v10);
        images.add(SingletonCreateArray.v11);
        images.add(SingletonCreateArray.v12);
        images.add(SingletonCreateArray.v13);
        images.add(SingletonCreateArray.v14);
        images.add(SingletonCreateArray.v15);
        images.add(SingletonCreateArray.v16);



        //shuffling elements in ArrayList
        shuffleArray(images);
    }
    //Defining method through which wildAnimals images is added in ArrayList
    public void loadWildAnimalImages() {
        // Empties the list, then adds the 16 listed images before shuffling, so card values 0 to
        // 15 are covered.
        clearOldArrayListObjAndCeateNewOne();
        //adding images in ArrayList
        images.add(SingletonCreateArray.wa1);
        images.add(SingletonCreateArray.wa2);
        images.add(SingletonCreateArray.wa3);
        images.add(SingletonCreateArray.wa4);
        images.add(SingletonCreateArray.wa5);
        images.add(SingletonCreateArray.wa6);
        images.add(SingletonCreateArray.wa8);
        images.add(SingletonCreateArray.wa9);
        images.add(SingletonCreateArray.wa10);
        images.add(SingletonCreateArray.wa11);
        images.add(SingletonCreateArray.wa13);
        images.add(SingletonCreateArray.wa14);
        images.add(SingletonCreateArray.wa15);
        images.add(SingletonCreateArray.wa16);
        images.add(SingletonCreateArray.wa17);
        images.add(SingletonCreateArray.wa18);

        //shuffling elements in ArrayList
        shuffleArray(images);
    }
    //Declaring method through which
    //margin is decided for all game levels
    public void marginDecider(){
        //Checking if game type is `easy` or not
        if(getType == MyConstant.TYPE_EASY){
            // Copies the five per-size margins of the current type into the MyConstant fields that
            // getMarginCheckScreenSize reads. If the type matches none of the three, the earlier
            // values stay.
            MyConstant.margin_l = MyConstant.marginEasyl;
            MyConstant.margin_n = MyConstant.marginEasyN;
            MyConstant.margin_x = MyConstant.marginEasyX;
            MyConstant.margin_s = MyConstant.marginEasyS;
            MyConstant.margin_u = MyConstant.marginEasyU;
        }
        //Checking if game type is `medium` or not
        else if(getType == MyConstant.TYPE_MEDIUM){
            MyConstant.margin_l = MyConstant.marginMediuml;
            MyConstant.margin_n = MyConstant.marginMediumN;
            MyConstant.margin_x = MyConstant.marginMediumX;
            MyConstant.margin_s = MyConstant.marginMediumS;
            MyConstant.margin_u = MyConstant.marginMediumU;
        }
        //Checking if game type is `hard` or not
        else if(getType == MyConstant.TYPE_HARD){
            MyConstant.margin_l = MyConstant.marginHardl;
            MyConstant.margin_n = MyConstant.marginHardN;
            MyConstant.margin_x = MyConstant.marginHardX;
            MyConstant.margin_s = MyConstant.marginHardS;
            MyConstant.margin_u = MyConstant.marginHardU;
        }
    }
    //Defining method through which
    //display is measured for all devices
    public void measureDisplay(){
        //Initializing width and height variable
        width = DisplayManager.getScreenWidth(this);
        // Card sizing in this class uses only width.
        height = DisplayManager.getScreenHeight(this);
    }


    ////Defining method through which
    ////New Game is started
    public void newGame(int i,int j){
        // Argument i is the column count and j the row count, so cards is allocated as
        // [columns][rows]; callers pass MyConstant.COLUMN, then MyConstant.ROW.
        ROW_COUNT = j;
        COL_COUNT = i;
        cards = new int[i][j];

        TableRow tr = (TableRow) findViewById(R.id.TableRow03);
        // The old board is removed and a new TableLayout is filled with ROW_COUNT rows, so each
        // new game gets fresh views carrying the packed ids.
        tr.removeAllViews();

        mainTable = new TableLayout(context);
        tr.addView(mainTable);

        for(int n=0; n< ROW_COUNT; n++){
            mainTable.addView(createRow(n));
        }
        // Both turned cards are cleared here, so a check still pending from the old board finds no
        // turn to hold on to.
        firstCard = null;
        seconedCard = null;
        // Values go into the new cards array; a view carries only its position, and turnCard looks
        // the value up on every tap.
        loadCards();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the game the same way as the exit button. super is not called, so the
        // default back handling does not run.
        mediaPlayer.StopMp();
        finishActivity();
    }

    //Defining method through which Ui Button
    //is clicked and if it is the exit button
    //then the game is left
    @Override
    public void onClick(View v)
    {
        // Every activity-level click gets the pop animation and click sound. Only the exit button
        // has an action, and it leaves only after its bounce animation ends.
        animateClick(v);
        SoundManager.playSound(1,1);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setFocusableInTouchMode(false);
        switch (v.getId()) {
            case R.id.btnExit: {
                startButtonAnimation(btnExit);
                break;
            }
        }
    }
    //Defining method through which
    //main initializing methods are called
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Loads typeface, which initialization later applies to levelView and timeView, and
        // creates myAd for showBannerAd.
        super.onCreate(savedInstanceState);

        SingletonCreateArray.getInstance();

        messageView = (TextView)findViewById(R.id.text);
        //Initializing object of Typeface class reference
        typeface = Typeface.createFromAsset(getAssets(), "fonts/english.ttf");
        myAd=new BannerAd(this);

        MobileAds.initialize(this);

    }

    /**
     * Pops the second card of a match and counts the pair. With English or no saved language, the
     * sound comes from the image at cards[soundPosX][soundPosY], the last tapped card, which holds
     * the same value as the first card; any other language plays SoundManager sound 3 instead.
     */
    public  void startShapePopAnimation(final ImageView view){
        try {
            if(!getLocale().equals("") && !getLocale().equals("en"))
                SoundManager.playSound(3,1);
            else
                mediaPlayer.playSound(images.get(cards[soundPosX][soundPosY]).getImgNameSound());

            animation = AnimationUtils.loadAnimation(this,
                    R.anim.pop_in);
            animation.setDuration(100);
            view.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    view.setClickable(false);
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.INVISIBLE);
                    matched = true;
                    checking = false;

                    // Example with turnNumber 6: the first five matches raise matchCount to 5 and
                    // turn taps back on. On the sixth match, 5 < 5 fails, so the timer is
                    // cancelled and StarActivity opens one second later. poppingAnimationStart
                    // stays true, so the cleared board takes no taps in that second.
                    if (matchCount < (MyConstant.turnNumber - 1)) {
                        matchCount++;
                        poppingAnimationStart = false;
                    }
                    else {
                        intent= new Intent(Shape_Memory.this, StarActivity.class);
                        countDownTimer.cancel();
                        uiHandler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                backgroundMusic.stop();
                                // Skipped if the player has already left through finishActivity,
                                // which also removes this callback.
                                if(!homeButtonClicked){
                                    finish();
                                    startActivity(intent);
                                }
                            }
                        }, 1000);
                    }
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    //Defining method through which the two turned
    //cards are checked: matching cards are popped,
    //others are turned back
    class UpdateCardsHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Holds lock so that it cannot interleave with ButtonListener on firstCard,
            // seconedCard and the flags. The check is skipped while a pop animation runs and once
            // all pairs are cleared.
            synchronized (lock) {
                if (poppingAnimationStart || matchCount >= MyConstant.turnNumber) {
                    return;
                }
                checkCards();
            }
        }

        public void checkCards() {
            try {
                // Equal values at the two positions mean a pair, and both cards pop. Otherwise
                // both faces are hidden, the back image is restored and a flip plays. If newGame
                // has already cleared the cards, reading seconedCard.x throws, and the catch
                // leaves the new board untouched.
                if (cards[seconedCard.x][seconedCard.y] == cards[firstCard.x][firstCard.y]) {
                    checking = true;
                    startFirstCardPopAnimation(firstCard.button);
                    startShapePopAnimation(seconedCard.button);
                } else {
                    matched = false;
                    seconedCard.button.setImageResource(R.drawable.transparent);
                    firstCard.button.setImageResource(R.drawable.transparent);
                    seconedCard.button.setBackgroundResource(backImage);
                    firstCard.button.setBackgroundResource(backImage);
                    startCardFlipBackAnimation(seconedCard.button);
                    startCardFlipBackAnimation(firstCard.button);
                }

                // Clearing both cards ends the attempt, so ButtonListener accepts the next first
                // card.
                firstCard = null;
                seconedCard = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void startMainMusic(){
        //Checking if backgroundMusic is not null
        //and not already playing then start it
        if(backgroundMusic!=null && !backgroundMusic.isPlaying() && MyConstant.MUSIC_SETTING){
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }
    public void pauseMainMusic(){
        //Checking if backgroundMusic is not null
        //and already playing then pause it
        if(backgroundMusic!=null && backgroundMusic.isPlaying())
            backgroundMusic.pause();
    }

    //Declaring method through which
    //playcick sound is setup
    //by calling its methods
    public void playClickSound() {
        // Stops any image name sound first, so the click sound does not overlap it.
        mediaPlayer.StopMp();
        SoundManager.playSound(1,1);
    }

    private void animateClick(View v){
        // Only animates the tapped view; its state is not changed.
        Animation aniScale = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        v.startAnimation(aniScale);
    }

    //Defining method through which Card ButtonClick
    //listener is setup
    class ButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Taps are ignored during a pop animation and while two cards are turned. The id is
            // then split back into column and row.
            synchronized (lock) {
                if (poppingAnimationStart)
                    return;
                if (firstCard == null || seconedCard == null) {
                    int id = v.getId();
                    int x = id / 100;
                    int y = id % 100;
                    turnCard((ImageView) v, x, y);
                    // Recorded after turnCard, so after a pair it points at the second card, which
                    // startShapePopAnimation reads to choose the sound.
                    soundPosX = x;
                    soundPosY = y;
                }
            }
        }
        /**
         * Shows the card's face, images.get(cards[x][y]), and records it as the first or second
         * card. Tapping the first card again returns before a second card is recorded, so a card
         * cannot pair with itself.
         */
        public void turnCard(ImageView button, int x, int y) {
            startCardFlipAnimation(button);
            button.setBackgroundResource(R.color.trans);
            try {
                System.err.println("index id::" + x + ",," + "," + y + ",,");

                // Throws IndexOutOfBoundsException when images has no entry for the card's value,
                // e.g. fewer than 6 entries on a 12-card board. The catch prints it, and the card
                // is not recorded as turned.
                button.setImageResource(images.get(
                        cards[x][y]).getImgId());
                button.setBackgroundResource(R.drawable.card);

                if (firstCard == null) {
                    firstCard = new Card(button, x, y);
                } else {
                    if (firstCard.x == x && firstCard.y == y)
                        return;

                    seconedCard = new Card(button, x, y);
                    // The check runs 1300 ms later on the Timer's thread, so both faces stay
                    // visible that long. The task only sends an empty message, so the comparison
                    // and view changes run on handler's thread.
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                synchronized (lock) {
                                    handler.sendEmptyMessage(0);
                                }
                            } catch (Exception e) {
                                Log.e("E1", e.getMessage());
                            }
                        }
                    };
                    // A new non-daemon Timer, with its own thread, is created for each pair.
                    Timer t = new Timer(false);
                    t.schedule(task, 1300);
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Releases the music player and empties the static images list, which every other instance
        // of this activity shares.
        super.onDestroy();
        backgroundMusic.stop();
        backgroundMusic.release();
        //releasing the image numbers from ArrayLists by removing
        images.removeAll(images);
    }

    @Override
    protected void onPause() {
        // Cancelling the timer stops the clock while the game is in the background; restartPending
        // makes onResume rebuild the level instead of continuing the old countdown.
        super.onPause();
        mediaPlayer.StopMp();
        backgroundMusic.stop();
        if(countDownTimer!=null){
            countDownTimer.cancel();
            restartPending = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Setting MyConstant.restart sends restartGame down its restart branch. The board is
        // rebuilt, matchCount is reset, the time limit is cut by the level count and a new
        // countdown starts.
        if(restartPending) {
            MyConstant.restart = true;
            restartGame();
            restartPending = false;
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Stops both players. A stopped background player must be recreated or prepared again
        // before it can play.
        mediaPlayer.StopMp();
        backgroundMusic.stop();
    }

    //Declaring method for initializing object of MyMediaPlayer class
    //reference
    public  void setMediaPlyer(){
        //Initializing object of MyMediaPlayer
        mediaPlayer = new MyMediaPlayer(this);
    }


    //Defining method through which game is restart
    public void restartGame(){

        // MyConstant.restart replays the level with reduced time. MyConstant.retry replays it at
        // base time and zeroes gamescore and oldscore. Each branch clears its own flag, reloads
        // the settings, rebuilds the board and cancels the old timer before countDown starts a new
        // one. With neither flag set, the method returns and no timer is started.
        if (MyConstant.restart) {
            rowColumnDecider();
            matchCount = 0;
            MyConstant.restart = false;
            poppingAnimationStart = false;
            // The new board gets a new handler. Messages already queued for the old one still
            // reach it and run checkCards against the shared fields.
            handler = new UpdateCardsHandler();
            startNewGame();
            countDownTimer.cancel();
            // Must run after rowColumnDecider resets milisInFuture and before countDown reads it.
            reduceTime();
        } else if(MyConstant.retry){
            gamescore = 0;
            oldscore = 0;
            rowColumnDecider();
            matchCount = 0;
            MyConstant.retry = false;
            poppingAnimationStart = false;
            handler = new UpdateCardsHandler();
            startNewGame();
            countDownTimer.cancel();
        }else
            return;

        countDown();
    }

    public void rowColumnDecider(){
        // Shows levelcount + 1, so levelcount 0 displays 1. For each type this loads the grid
        // size, base time and tick interval, and sets turnNumber to half the cells, e.g. 4 rows by
        // 3 columns gives 6 pairs. An unknown type keeps the earlier values.
        levelView.setText(String.valueOf(MyConstant.levelcount + 1));
        if (getType == MyConstant.TYPE_EASY) {
            MyConstant.ROW = MyConstant.ROW_1;
            MyConstant.COLUMN = MyConstant.COLUMN_1;
            MyConstant.turnNumber = ((MyConstant.ROW * MyConstant.COLUMN) / 2);
            MyConstant.milisInFuture = MyConstant.milisInFuture_1;
            MyConstant.countdownInterval = MyConstant.countdownInterval_1;
        } else if (getType == MyConstant.TYPE_MEDIUM) {
            MyConstant.ROW = MyConstant.ROW_2;
            MyConstant.COLUMN = MyConstant.COLUMN_2;
            MyConstant.turnNumber = ((MyConstant.ROW * MyConstant.COLUMN) / 2);
            MyConstant.milisInFuture = MyConstant.milisInFuture_2;
            MyConstant.countdownInterval = MyConstant.countdownInterval_2;
        } else if (getType == MyConstant.TYPE_HARD) {
            MyConstant.ROW = MyConstant.ROW_3;
            MyConstant.COLUMN = MyConstant.COLUMN_3;
            MyConstant.turnNumber = ((MyConstant.ROW * MyConstant.COLUMN) / 2);
            MyConstant.milisInFuture = MyConstant.milisInFuture_3;
            MyConstant.countdownInterval = MyConstant.countdownInterval_3;
        }
        // Fills the bar at the base time; reduceTime may lower both values afterwards.
        timeProgressBar.setMax(MyConstant.milisInFuture);
        timeProgressBar.setProgress(MyConstant.milisInFuture);
    }
    public  void arraylistInitializer(){
        // Creates the static list once; later calls keep the existing list and its contents.
        if (images == null)
            images = new ArrayList<MemoryClass>();
    }
    /**
     * Pops the first card of a match. Setting poppingAnimationStart when the animation starts
     * blocks taps and checks until startShapePopAnimation clears it. Both pop methods store their
     * animation in the shared animation field, each replacing the other.
     */
    public void startFirstCardPopAnimation(final ImageView view){
        try {
            animation = AnimationUtils.loadAnimation(this,
                    R.anim.pop_in);
            animation.setDuration(100);
            view.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    view.setClickable(false);
                    poppingAnimationStart = true;
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.INVISIBLE);
                    matched = true;
                    checking = false;
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    public  void startCardFlipBackAnimation(final ImageView view){
        try {
            // Plays sound 2 and the flip. When the flip ends, the image becomes the transparent
            // colour, so the back image that checkCards set as background shows.
            SoundManager.playSound(2,1);
            animation = AnimationUtils.loadAnimation(this, R.anim.flip);
            animation.setDuration(100);
            view.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setImageResource(R.color.trans);
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    //Declaring method through which animation on
    //UI is set to setup to ImageButton
    public void startButtonAnimation(final ImageView view){
        // Runs a 320 ms bounce and calls finishActivity only when it ends, so the exit waits for
        // the animation.
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        animation.setDuration(320);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finishActivity();
            }
        });
        view.startAnimation(animation);
    }

    //Defining method through which card flip animation
    //is setup on every ImageButton
    public void startCardFlipAnimation(final ImageView view) {
        // Plays sound 2 and the flip on the tapped card. The listener is empty, so turnCard sets
        // the face right away without waiting for the flip to end.
        SoundManager.playSound(2,1);
        //Initializing Animation object reference
        animation = AnimationUtils.loadAnimation(this, R.anim.flip);
        //Starting animation on the ImageViews
        view.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });

    }

    public void startNewGame() {
        // Uses the grid size from rowColumnDecider, so that must run first whenever the type or
        // level changes.
        newGame(MyConstant.COLUMN, MyConstant.ROW);
    }

}
