/*
 * Runs a shadow-matching game: a target picture is shown, and the player picks its grey-tinted
 * copy from six slots. onCreate calls loadImg, which picks a category loader by
 * MyConstant.CATAGORY_NO and then copies every entry of images after the first into decoyImages.
 * initGame then places images.get(0) in a random slot and fills the other five slots with shuffled
 * decoys. onClick passes slot taps to checkImg, which counts a correct pick and starts the next
 * round through restartGame, or after the fifth correct pick hides the board and opens
 * StarActivity2 with the mistake count. onResume builds the looping background music, and onPause
 * stops and releases it.
 */
package com.mimelix.memory.animals.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import com.mimelix.memory.animals.BaseArrayActivity;
import com.mimelix.memory.animals.MainActivity;
import com.mimelix.memory.animals.R;
import com.mimelix.memory.animals.SharedPreference;
import com.mimelix.memory.animals.SingletonCreateArray;
import com.mimelix.memory.animals.ads.BannerAd;
import com.mimelix.memory.animals.ads.MyAdmob;
import com.mimelix.memory.animals.constants.MyConstant;
import com.mimelix.memory.animals.media.MyMediaPlayer;
import com.mimelix.memory.animals.media.SoundManager;
import com.mimelix.memory.animals.pojo.MemoryClass;
import com.mimelix.memory.animals.tools.RemoveBackButton;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Random;

public class ShadowMatchingActivity extends BaseArrayActivity implements View.OnClickListener {

    /**
     * The six answer slots; their numbers 1 to 6 match correctOption and the optionNumber that
     * onClick passes to checkImg.
     */
    private ImageView option1, option2, option3, option4, option5, option6;

    ImageView exitButton, mainImage;
    private TextView countText;
    private ProgressBar progressBar;

    /**
     * correctCount starts at 1 and is one above the score shown, so every display writes
     * correctCount - 1; mistakeCount counts rounds with at least one wrong pick and is sent to
     * StarActivity2.
     */
    private int correctCount, mistakeCount;


    /**
     * Set by the first wrong pick of a round and cleared in initGame, so several wrong taps in one
     * round add only one to mistakeCount.
     */
    private boolean mistakeMade;
    /**
     * 1-based slot that holds the target picture for the current round.
     */
    private int correctOption;


    private Typeface typeface;
    private LinearLayout gameBg, levelLayout;

    private MediaPlayer mainMusic;

    private MyMediaPlayer soundPlayer;
    /**
     * Filled by loadImg with the entries of images from index 1 on; initGame reads only its first
     * five entries after shuffling it.
     */
    public static ArrayList<MemoryClass> decoyImages;


    //Ads
    BannerAd bannerAd;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must be called before content is set, so the title and fullscreen
        // settings come ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shadow_matching);
        SingletonCreateArray.getInstance();

        // Must run before loadImg, which empties and then refills decoyImages.
        arraylistInitializer();

        // Loaded before initIds, which applies it to countText.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/english.ttf");

        MyAdmob.createAd(this, null);
        soundPlayer = new MyMediaPlayer(this);
        MyConstant.restart = false;

        correctCount = 1;
        mistakeCount = 0;
        initIds();

        // loadImg must come before initGame, which reads images.get(0) and the first five
        // decoyImages.
        loadImg();
        initGame();

        countText.setText(correctCount - 1 + "");

        bannerAd = new BannerAd(this);
        MobileAds.initialize(this);
        setAd();
    }


    /**
     * decoyImages is static, so it is created once and shared by every instance.
     */
    public void arraylistInitializer() {
        if (decoyImages == null)
            decoyImages = new ArrayList<>();
    }


    private void initGame() {

        // Re-enables the slots that checkImg disabled on the previous correct pick.
        option1.setEnabled(true);
        option2.setEnabled(true);
        option3.setEnabled(true);
        option4.setEnabled(true);
        option5.setEnabled(true);
        option6.setEnabled(true);

        mistakeMade = false;

        // Index 0 of images is the round's target; the same picture is placed in its slot below,
        // so a correct pick shows a match.
        mainImage.setImageResource(images.get(0).getImgId());

        // nextInt(6) yields 0 to 5, so correctOption is 1 to 6 and the default case is never
        // reached. Example: a draw of 3 gives correctOption 4, so option4 gets the target and
        // option2, option3, option1, option5 and option6 get decoys 0 to 4.
        correctOption = getRandom(6) + 1;
        switch (correctOption) {

            // Each case puts the target in its own slot and fills the other five from the first
            // five entries of a freshly shuffled decoyImages, so decoyImages needs at least five
            // entries.
            case 1:
                option1.setImageResource(images.get(0).getImgId());
                BaseArrayActivity.shuffleArray(decoyImages);
                option2.setImageResource(decoyImages.get(0).getImgId());
                option3.setImageResource(decoyImages.get(1).getImgId());
                option4.setImageResource(decoyImages.get(2).getImgId());
                option5.setImageResource(decoyImages.get(3).getImgId());
                option6.setImageResource(decoyImages.get(4).getImgId());
                break;

            case 2:
                option2.setImageResource(images.get(0).getImgId());
                BaseArrayActivity.shuffleArray(decoyImages);
                option1.setImageResource(decoyImages.get(0).getImgId());
                option3.setImageResource(decoyImages.get(1).getImgId());
                option4.setImageResource(decoyImages.get(2).getImgId());
                option5.setImageResource(decoyImages.get(3).getImgId());
                option6.setImageResource(decoyImages.get(4).getImgId());
                break;

            case 3:
                option3.setImageResource(images.get(0).getImgId());
                BaseArrayActivity.shuffleArray(decoyImages);
                option2.setImageResource(decoyImages.get(0).getImgId());
                option1.setImageResource(decoyImages.get(1).getImgId());
                option4.setImageResource(decoyImages.get(2).getImgId());
                option5.setImageResource(decoyImages.get(3).getImgId());
                option6.setImageResource(decoyImages.get(4).getImgId());
                break;

            case 4:
                option4.setImageResource(images.get(0).getImgId());
                BaseArrayActivity.shuffleArray(decoyImages);
                option2.setImageResource(decoyImages.get(0).getImgId());
                option3.setImageResource(decoyImages.get(1).getImgId());
                option1.setImageResource(decoyImages.get(2).getImgId());
                option5.setImageResource(decoyImages.get(3).getImgId());
                option6.setImageResource(decoyImages.get(4).getImgId());
                break;

            case 5:
                option5.setImageResource(images.get(0).getImgId());
                BaseArrayActivity.shuffleArray(decoyImages);
                option2.setImageResource(decoyImages.get(0).getImgId());
                option3.setImageResource(decoyImages.get(1).getImgId());
                option4.setImageResource(decoyImages.get(2).getImgId());
                option1.setImageResource(decoyImages.get(3).getImgId());
                option6.setImageResource(decoyImages.get(4).getImgId());
                break;

            case 6:
                option6.setImageResource(images.get(0).getImgId());
                BaseArrayActivity.shuffleArray(decoyImages);
                option2.setImageResource(decoyImages.get(0).getImgId());
                option3.setImageResource(decoyImages.get(1).getImgId());
                option4.setImageResource(decoyImages.get(2).getImgId());
                option5.setImageResource(decoyImages.get(3).getImgId());
                option1.setImageResource(decoyImages.get(4).getImgId());
                break;

            default:
                break;

        }
        // Show every option as a grey shadow until it is picked correctly
        ImageViewCompat.setImageTintList(option1, ColorStateList.valueOf(getResources().getColor(R.color.grey)));
        ImageViewCompat.setImageTintList(option2, ColorStateList.valueOf(getResources().getColor(R.color.grey)));
        ImageViewCompat.setImageTintList(option3, ColorStateList.valueOf(getResources().getColor(R.color.grey)));
        ImageViewCompat.setImageTintList(option4, ColorStateList.valueOf(getResources().getColor(R.color.grey)));
        ImageViewCompat.setImageTintList(option5, ColorStateList.valueOf(getResources().getColor(R.color.grey)));
        ImageViewCompat.setImageTintList(option6, ColorStateList.valueOf(getResources().getColor(R.color.grey)));
    }

    /**
     * Creates a new Random on each call and returns a value from 0 up to max - 1.
     */
    private int getRandom(int max) {
        return new Random().nextInt(max);

    }

    private void initIds() {
        progressBar = (ProgressBar) findViewById(R.id.progress);
        countText = (TextView) findViewById(R.id.count);
        countText.setTypeface(typeface);

        levelLayout = (LinearLayout) findViewById(R.id.l1);

        gameBg = (LinearLayout) findViewById(R.id.game_bg);

        exitButton = (ImageView) findViewById(R.id.btnExit);
        mainImage = (ImageView) findViewById(R.id.main_img);

        option1 = (ImageView) findViewById(R.id.opt1);
        option2 = (ImageView) findViewById(R.id.opt2);
        option3 = (ImageView) findViewById(R.id.opt3);
        option4 = (ImageView) findViewById(R.id.opt4);
        option5 = (ImageView) findViewById(R.id.opt5);
        option6 = (ImageView) findViewById(R.id.opt6);

        // Starts as an empty list; loadImg reads it to fill decoyImages and initGame reads its
        // first entry, so initIds must run before both.
        images = new ArrayList<>();

        //SET CLICK LISTENER

        exitButton.setOnClickListener(this);
        // mainImage is clickable too: tapping it plays the target's sound and does not count as an
        // answer.
        mainImage.setOnClickListener(this);
        option1.setOnClickListener(this);
        option2.setOnClickListener(this);
        option3.setOnClickListener(this);
        option4.setOnClickListener(this);
        option5.setOnClickListener(this);
        option6.setOnClickListener(this);

    }

    private void loadImg() {
        // Category numbers above 9 wrap back to category 1.
        if (MyConstant.CATAGORY_NO > 9) {
            MyConstant.CATAGORY_NO = 1;
        }
        switch (MyConstant.CATAGORY_NO) {

            case 1:
                levelLayout.setBackgroundResource(R.drawable.forest);
                loadWildAnimalImages();
                break;

            case 2:
                levelLayout.setBackgroundResource(R.drawable.farm);
                loadAnimalImages();
                break;

            case 3:
                levelLayout.setBackgroundResource(R.drawable.birds);
                loadBirdsImages();
                break;


            case 4:
                levelLayout.setBackgroundResource(R.drawable.vehicles);
                loadVehiclesImages();
                break;

            case 5:
                levelLayout.setBackgroundResource(R.drawable.alphabets);
                loadAlphabetsImages();
                break;

            case 6:
                levelLayout.setBackgroundResource(R.drawable.numbers);
                loadNumbersImages();
                break;

            case 7:
                levelLayout.setBackgroundResource(R.drawable.fruits);
                fruitImages();
                break;

            case 8:
                levelLayout.setBackgroundResource(R.drawable.vegetables);
                loadVegetablesImages();
                break;

            case 9:
                levelLayout.setBackgroundResource(R.drawable.toys);
                loadToysImages();
                break;

            default:
                break;

        }

        // decoyImages is static and outlives rounds and activity instances, so it is emptied before
        // refilling or the decoys would pile up.
        resetArray();

        // Starts at 1 to leave out the target at index 0. Example: with eight images, decoyImages
        // gets entries 1 to 7, and initGame uses five of them.
        for (int i = 1; i < images.size(); i++) {
            decoyImages.add(images.get(i));
        }

    }

    private void resetArray() {
        if (!decoyImages.isEmpty()) {
            // Passing the list itself to removeAll removes every element and leaves the list
            // empty.
            decoyImages.removeAll(decoyImages);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);

        // MyConstant.restart is cleared in onCreate and in restartGame; if it is set on resume,
        // the score, progress bar and mistakes go back to zero and a new round starts.
        if (MyConstant.restart) {
            correctCount = 1;
            countText.setText(correctCount - 1 + "");
            restartGame();
            progressBar.setProgress(0);
            mistakeCount = 0;
        }
        // The music player is rebuilt on every resume because onPause releases it.
        instializeMusic();
        startMainMusic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        soundPlayer.StopMp();
        // After this the field still refers to a released player until instializeMusic replaces it
        // on the next resume.
        mainMusic.stop();
        mainMusic.release();
    }

    /**
     * A stopped MediaPlayer cannot start again without being prepared, so a new one is created on
     * every resume after onPause stops and releases the old one.
     */
    private void instializeMusic() {

        try {
            // MediaPlayer.create returns null when the resource cannot be prepared; the next call
            // then throws, the empty catch swallows it, and startMainMusic checks for null.
            mainMusic = MediaPlayer.create(this, R.raw.brain_trust1);
            mainMusic.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (Exception ignored) {

        }
    }

    public void startMainMusic() {
        if (mainMusic != null) {
            // Plays only when the music setting is on; the isPlaying check keeps a track that is
            // already running from being started again.
            if (!mainMusic.isPlaying() && MyConstant.MUSIC_SETTING) {
                mainMusic.setLooping(true);
                mainMusic.start();
            }
        }
    }

    private void restartGame() {
        // A main-looper handler, so the Runnable works on the views on the UI thread after 300 ms.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Cleared first so that a later onResume does not restart the game again.
                MyConstant.restart = false;
                animateBG();
                loadImg();
                initGame();

                // checkImg hides gameBg when the fifth correct pick ends the game, so it is shown
                // again for the replay.
                if (gameBg.getVisibility() == View.INVISIBLE) {
                    gameBg.setVisibility(View.VISIBLE);
                }

                soundPlayer.playSound(R.raw.reward);
            }
        }, 300);
    }

    private void animateBG() {
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.flip);
        gameBg.startAnimation(myAnim);
    }

    private void animateClick(View v) {
        final Animation crossClick = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        v.startAnimation(crossClick);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Every clicked view gets the pop animation, including wrong picks, which also shake.
        animateClick(v);


        // One listener serves the exit button, the main picture and all six slots, and tells them
        // apart by view id.
        switch (v.getId()) {

            case R.id.btnExit:
                SoundManager.playSound(1, 1);
                finishActivity(v);
                break;

            case R.id.opt1:
                checkImg(option1, 1);
                break;

            case R.id.opt2:
                checkImg(option2, 2);
                break;

            case R.id.opt3:
                checkImg(option3, 3);
                break;

            case R.id.opt4:
                checkImg(option4, 4);
                break;

            case R.id.opt5:
                checkImg(option5, 5);
                break;

            case R.id.opt6:
                checkImg(option6, 6);
                break;

            case R.id.main_img:
                // Uses the name sound when the stored language is "" or "en", and the picture's
                // other sound for any other language.
                if (getLocale().equals("") || getLocale().equals("en"))
                    soundPlayer.playSound(images.get(0).getImgNameSound());
                else
                    soundPlayer.playSound(images.get(0).getImgSound());

                break;

            default:
                break;

        }

    }

    public String getLocale() {
        // Reads the Language string from the private CommonPrefs file and returns "" when none is
        // stored.
        SharedPreferences pref = getSharedPreferences("CommonPrefs",
                Activity.MODE_PRIVATE);
        String lang = pref.getString("Language", "");
        Log.d("TESTING_LANG", "..language....tst..1.." + lang);
        return lang;
    }

    private void checkImg(ImageView imageView, int optionNumber) {

        // All slots are disabled first so that no second tap counts while the result plays out. A
        // wrong pick re-enables them when its shake ends, and a correct one through initGame in
        // the next round.
        option1.setEnabled(false);
        option2.setEnabled(false);
        option3.setEnabled(false);
        option4.setEnabled(false);
        option5.setEnabled(false);
        option6.setEnabled(false);


        // Keeps the count from before the increment, which decides between the next round and the
        // end of the game.
        final int saveCount = correctCount;

        if (correctOption == optionNumber) {
            SoundManager.playSound(3, 1);
            // Reveal the picked image by removing its shadow tint
            ImageViewCompat.setImageTintList(imageView, null);
            correctCount = correctCount + 1;

            // Five correct picks end the game. Trace: correctCount is 1 to 5 before the picks; the
            // first four take this branch and show 1 to 4, and the fifth has saveCount 5, so it
            // takes the else branch and shows 5.
            if (saveCount < 5) {
                progressBar.setProgress(correctCount - 1);
                countText.setText(correctCount - 1 + "");

                Handler handler = new Handler(Looper.getMainLooper());
                // This 300 ms wait plus the 300 ms inside restartGame keeps the revealed picture
                // on screen for about 600 ms before the next round.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        restartGame();
                    }
                }, 300);
            } else {
                progressBar.setProgress(correctCount - 1);
                countText.setText(correctCount - 1 + "");

                gameBg.setVisibility(View.INVISIBLE);

                // StarActivity2 receives the mistake count under the same key string that is
                // stored in KEY_GAME.
                MyConstant.KEY_GAME = "shadow_matching_game";
                Intent i = new Intent(ShadowMatchingActivity.this, StarActivity2.class);
                i.putExtra("shadow_matching_game", mistakeCount);
                startActivity(i);
            }
        } else {
            if (!mistakeMade) {
                mistakeCount++;
            }
            mistakeMade = true;
            wrongAnimation(imageView);
        }
    }

    private void wrongAnimation(ImageView imageView) {
        SoundManager.playSound(8, 1);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
        imageView.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only re-enables the slots; the round, the tints and mistakeMade stay as they
                // are, so the player can try again.
                option1.setEnabled(true);
                option2.setEnabled(true);
                option3.setEnabled(true);
                option4.setEnabled(true);
                option5.setEnabled(true);
                option6.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void finishActivity(View v) {

        Animation bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // The bounce is shortened to 320 ms, and navigation waits for it to end.
        bounceAnimation.setDuration(320);
        v.startAnimation(bounceAnimation);
        bounceAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Flags for other screens to read; both are set whenever the player leaves through
                // the exit button.
                MyConstant.showInterstitial = true;
                Intent i = new Intent(ShadowMatchingActivity.this, MainActivity.class);
                // CLEAR_TOP brings an existing MainActivity in the task forward and closes the
                // activities above it, this one included.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                MyConstant.showNewApp = true;
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    //Ads
    private void setAd() {
        FrameLayout adViewTop = findViewById(R.id.adViewTop);
        // The banner is shown only when getBuyChoise returns 0; any other value hides the ad
        // container.
        if (SharedPreference.getBuyChoise(this) == 0) {
            bannerAd.SetAD(adViewTop);
        } else {
            adViewTop.setVisibility(View.GONE);
        }
    }
}
