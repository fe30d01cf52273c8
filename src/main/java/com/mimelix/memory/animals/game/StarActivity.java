/*
 * Shows the end-of-level result screen for the matching game. On creation it adds the total stored
 * from earlier levels to the current score and saves any new best. It shows both values divided by
 * 1000 and, after one second, fills in one to three stars from the time left. The three buttons
 * appear after three seconds, and a native ad loads unless MainActivity.isBuy is set. All
 * cross-screen state lives in static fields of Shape_Memory and MyConstant, which the buttons read
 * and reset before starting the next game screen.
 */
package com.mimelix.memory.animals.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimelix.memory.animals.MainActivity;
import com.mimelix.memory.animals.R;
import com.mimelix.memory.animals.SharedPreference;
import com.mimelix.memory.animals.constants.MyConstant;
import com.mimelix.memory.animals.media.SoundManager;
import com.mimelix.memory.animals.tools.RemoveBackButton;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

/**
 * The activity is its own click listener for the exit, restart and next buttons, and onClick tells
 * them apart by view id.
 */
public class StarActivity extends Activity implements View.OnClickListener {

    public Animation animation;
    /**
     * A single pop-in animation is shared by all three buttons when they are revealed together.
     */
    public Animation myAnimation;
    TextView scoreText,scoreLabel,bestText,bestLabel;
    ImageView firstStar,secondStar,thirdStar,exitButton,restartButton,nextButton;
    /**
     * The same field is reused for every navigation intent, so it only ever holds the most recent
     * target.
     */
    Intent nextIntent;
    SharedPreference preference;
    Typeface typeface;

    @Override
    public void onBackPressed() {
        // Back behaves exactly like the exit button, without the click animation or sound.
        finishStarActivity();
    }

    /**
     * The call to finish() only marks this screen to close, so startActivity still runs.
     * FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity in the task and closes the
     * activities above it.
     */
    private void finishStarActivity(){
        finish();
        nextIntent = new Intent(StarActivity.this, MainActivity.class);
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(nextIntent);
        MyConstant.showNewApp = true;
    }


    @Override
    public void onClick(View view) {
        // Every click, including exit, plays the pop animation and sound 1 before the branch runs.
        animateClick(view);
        SoundManager.playSound(1, 1);
        int id = view.getId();
        if (id == R.id.btnExit) {
            finishStarActivity();
        }  else if (id == R.id.btnRestart) {
            // Restart ignores the current category and always starts over from WildAnimals, with
            // level and score at zero and the retry flag set.
            Shape_Memory.gamescore = 0;
            MyConstant.levelcount = 0;
            MyConstant.retry = true;
            finish();
            nextIntent = new Intent(getApplicationContext(), WildAnimals.class);
            startActivity(nextIntent);
        } else if (id == R.id.btnNext) {
            finish();
            // Time left above 1 counts as a finished level, so the next category opens. At 1 or
            // less the timer ran out, and Next resets the game the same way Restart does.
            if (Shape_Memory.times_left > 1) {
                // The level count must rise before openNextActivity, since the new screen reads
                // MyConstant.levelcount.
                MyConstant.levelcount = MyConstant.levelcount + 1;
                MyConstant.restart = true;
                openNextActivity();
            } else {
                Shape_Memory.gamescore = 0;
                MyConstant.retry = true;
                MyConstant.levelcount = 0;
                nextIntent = new Intent(getApplicationContext(), WildAnimals.class);
                startActivity(nextIntent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star);

        // The font is loaded from assets on each creation and applied to the four text views
        // below.
        typeface=Typeface.createFromAsset(getAssets(),"fonts/english.ttf");

        if (this.preference == null) {
            this.preference = new SharedPreference("pref_name", "pref_key");
        }
        this.scoreText = (TextView) findViewById(R.id.score);
        scoreText.setTypeface(typeface);
        this.scoreLabel = (TextView) findViewById(R.id.txt_score);
        scoreLabel.setTypeface(typeface);
        this.bestText = (TextView) findViewById(R.id.best);
        bestText.setTypeface(typeface);
        this.bestLabel = (TextView) findViewById(R.id.txt_best);
        bestLabel.setTypeface(typeface);
        this.exitButton = (ImageView) findViewById(R.id.btnExit);
        this.firstStar = (ImageView) findViewById(R.id.iv1);
        this.secondStar = (ImageView) findViewById(R.id.iv2);
        this.thirdStar = (ImageView) findViewById(R.id.iv3);
        this.restartButton = (ImageView) findViewById(R.id.btnRestart);
        this.nextButton = (ImageView) findViewById(R.id.btnNext);
        // The next and restart listeners are set here, and exit gets its listener further down;
        // all three lead to onClick.
        this.nextButton.setOnClickListener(this);
        this.restartButton.setOnClickListener(this);

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        // The buttons stay hidden until the stars have played, so the player cannot leave in the
        // middle of the reveal.
        setButtonVisiblity();
        // Adds the stored total from earlier levels, then saves the new total back, so the score
        // builds up across levels until a reset sets gamescore to 0. A screen built again (after a
        // turn of the device) has added it already.
        if (savedInstanceState == null)
            Shape_Memory.gamescore += Shape_Memory.oldscore;
        Shape_Memory.oldscore = Shape_Memory.gamescore;
        // Scores are kept scaled up by 1000, and the shown and stored best values use integer
        // division. For example, a gamescore of 12750 shows 12, and it replaces a stored best of
        // 11.
        int bestScore = Shape_Memory.gamescore / 1000;
        if (bestScore > this.preference.getBestScore(this)) {
            this.preference.saveBestScore(this, Shape_Memory.gamescore / 1000);
        }
        this.scoreText.setText(String.valueOf(Shape_Memory.gamescore / 1000));
        // The best score is read back after a possible save, so it shows the new value when this
        // level beat it.
        this.bestText.setText(String.valueOf(this.preference.getBestScore(this)));
        this.animation = AnimationUtils.loadAnimation(this, R.anim.flip);
        this.exitButton.setOnClickListener(this);
        this.myAnimation = AnimationUtils.loadAnimation(this, R.anim.pop_in);
        // Blank stars are shown first. The delayed scoreDecider_Card call then fills them at about
        // 1.3, 1.6 and 1.9 seconds after creation.
        showBlankStar();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                scoreDecider_Card();
            }
        }, 1000);
        // The ad request is skipped entirely when MainActivity.isBuy is true, which leaves the
        // placeholder as laid out.
        if (!MainActivity.isBuy) {
            loadingAdds();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The call runs on every return to the screen, not only on first show.
        RemoveBackButton.hideBackButtonBar(this);
    }

    private void setButtonVisiblity() {
        this.exitButton.setVisibility(View.INVISIBLE);
        this.restartButton.setVisibility(View.INVISIBLE);
        this.nextButton.setVisibility(View.INVISIBLE);
        // After 3000 ms the buttons appear together with sound 7 and the shared pop-in animation.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                SoundManager.playSound(7, 1);
                exitButton.setVisibility(View.VISIBLE);
                exitButton.startAnimation(myAnimation);
                restartButton.setVisibility(View.VISIBLE);
                restartButton.startAnimation(myAnimation);
                nextButton.setVisibility(View.VISIBLE);
                nextButton.startAnimation(myAnimation);
            }
        }, 3000);
    }

    private void showBlankStar() {
        // The opening sound depends on the same won-or-lost test as the Next button: sound 5 when
        // time left is above 1, otherwise sound 9.
        SoundManager.playSound(Shape_Memory.times_left > 1 ? 5 : 9, 1.0f);
        this.firstStar.setImageResource(R.drawable.blank_star);
        this.secondStar.setImageResource(R.drawable.blank_star);
        this.thirdStar.setImageResource(R.drawable.blank_star);
    }

    /**
     * Each category leads to the next one in a fixed chain, and toys wraps back to wild animals.
     * With an unlisted category nothing is started, and because onClick has already called
     * finish(), the screen simply closes.
     */
    public void openNextActivity() {
        if (MyConstant.CATEGORY == MyConstant.wildAnimalsActivity) {
            nextIntent = new Intent(getApplicationContext(), FarmAnimals.class);
        } else if (MyConstant.CATEGORY == MyConstant.animalActivity) {
            nextIntent = new Intent(getApplicationContext(), BirdsActivity.class);
        } else if (MyConstant.CATEGORY == MyConstant.birdsActivity) {
            nextIntent = new Intent(getApplicationContext(), VehiclesActivity.class);
        } else if (MyConstant.CATEGORY == MyConstant.vehiclesActivity) {
            nextIntent = new Intent(getApplicationContext(), AlphabetsActivity.class);
        } else if (MyConstant.CATEGORY == MyConstant.alphabetsActivity) {
            nextIntent = new Intent(getApplicationContext(), NumbersActivity.class);
        } else if (MyConstant.CATEGORY == MyConstant.numbersActivity) {
            nextIntent = new Intent(getApplicationContext(), FruitMatchActivity.class);
        } else if (MyConstant.CATEGORY == MyConstant.fruitActivity) {
            nextIntent = new Intent(getApplicationContext(), VegetablesActivity.class);
        } else if (MyConstant.CATEGORY == MyConstant.vegetablesActivity) {
            nextIntent = new Intent(getApplicationContext(), ToysActivity.class);
        } else if (MyConstant.CATEGORY == MyConstant.toysActivity) {
            nextIntent = new Intent(getApplicationContext(), WildAnimals.class);
        } else {
            return;
        }
        startActivity(nextIntent);
    }

    private void animateClick(View view) {
        // A fresh animation is loaded on every click rather than reusing the loaded fields.
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in_low));
    }

    public void scoreDecider_Card() {
        // The star bands are fractions of the full timer. With milisInFuture at 60000, for
        // example, 36000 to 60000 gives three stars, 24000 up to 36000 gives two, and above 1 but
        // under 24000 gives one. Time left of 1 or less, or above milisInFuture, matches no branch
        // and leaves all stars blank.
        double threeStarTime = 0.6 * MyConstant.milisInFuture;
        double twoStarTime = 0.4 * MyConstant.milisInFuture;
        Handler handler = new Handler(Looper.getMainLooper());
        if (Shape_Memory.times_left >= threeStarTime && Shape_Memory.times_left <= MyConstant.milisInFuture) {
            // The stars are filled 300 ms apart, each with sound 4, so they appear one after
            // another.
            handler.postDelayed(new Runnable() {
                public void run() {
                    firstStar.setImageResource(R.drawable.star);
                    SoundManager.playSound(4, 1);
                }
            }, 300);
            handler.postDelayed(new Runnable() {
                public void run() {
                    secondStar.setImageResource(R.drawable.star);
                    SoundManager.playSound(4, 1);
                }
            }, 600);
            handler.postDelayed(new Runnable() {
                public void run() {
                    thirdStar.setImageResource(R.drawable.star);
                    SoundManager.playSound(4, 1);
                }
            }, 900);
        } else if (Shape_Memory.times_left >= twoStarTime && Shape_Memory.times_left < threeStarTime) {
            handler.postDelayed(new Runnable() {
                public void run() {
                    firstStar.setImageResource(R.drawable.star);
                    SoundManager.playSound(4, 1);
                }
            }, 300);
            handler.postDelayed(new Runnable() {
                public void run() {
                    secondStar.setImageResource(R.drawable.star);
                    SoundManager.playSound(4, 1);
                }
            }, 600);
        } else if (Shape_Memory.times_left < twoStarTime && Shape_Memory.times_left > 1) {
            handler.postDelayed(new Runnable() {
                public void run() {
                    firstStar.setImageResource(R.drawable.star);
                    SoundManager.playSound(4, 1);
                }
            }, 300);
        }
    }

    public void loadingAdds() {
        // MobileAds is initialised here before each load, and the loader is built with the unit id
        // from MyConstant.
        MobileAds.initialize(this);
        new AdLoader.Builder(this, MyConstant.ADMOB_NATIVE_AD_UNIT_ID).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Log.d("NATIVE_AD", "onNativeAdLoaded: ");
                // The placeholder is emptied before the new view is added, so only the latest
                // loaded ad is shown.
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
                // The ad layout is inflated with no parent and attached to the placeholder a few
                // lines later.
                NativeAdView nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_content, null);
                populateContentAdView(nativeAd, nativeAdView);
                frameLayout.removeAllViews();
                frameLayout.addView(nativeAdView);
            }
        }).withAdListener(new AdListener() {
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load is only logged, with no retry and no change to the layout.
                Log.d("NATIVE_AD", "onAdFailedToLoad: ");
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
    }


    /**
     * Each asset view is registered with the NativeAdView first, so the getters below return those
     * same views for filling.
     */
    private void populateContentAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.contentad_headline));
        nativeAdView.setImageView(nativeAdView.findViewById(R.id.contentad_image));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.contentad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.contentad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.contentad_logo));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.contentad_advertiser));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        // Only the first image is shown. With an empty list the image view keeps whatever the
        // layout gives it.
        List<NativeAd.Image> images = nativeAd.getImages();
        if (images.size() > 0) {
            ((ImageView) nativeAdView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        NativeAd.Image icon = nativeAd.getIcon();
        // INVISIBLE hides a missing icon but keeps its space in the layout.
        if (icon == null) {
            nativeAdView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        // setNativeAd comes last, after every asset view has been registered and filled.
        nativeAdView.setNativeAd(nativeAd);
    }


}
