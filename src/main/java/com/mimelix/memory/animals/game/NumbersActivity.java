/*
 * Runs the numbers version of the Shape_Memory game. onCreate marks the category as numbers, picks
 * a random back image, calls initGame, loads the number images and shows the banner ad. onResume
 * rebuilds the game each time, and onDestroy empties the inherited images list.
 */
package com.mimelix.memory.animals.game;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.mimelix.memory.animals.R;
import com.mimelix.memory.animals.constants.MyConstant;

public class NumbersActivity extends Shape_Memory {

    FrameLayout adContainer;
    public int randomBackImg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyConstant.CATEGORY = MyConstant.numbersActivity;
        setContentView(R.layout.activity_numbers);
        adContainer = findViewById(R.id.adViewTop);
        //deciding and setting back image
        backImageDecider();

        initGame();

        //loadingImages of numbers
        loadNumbersImages();

        showBannerAd(adContainer);

    }

    /**
     * getRandom's value picks one of three number back images for 0, 1 and 2; any other value
     * falls back to question_mark.
     */
    private void backImageDecider() {
        randomBackImg = getRandom();

        if (randomBackImg == 0) {
            setBackImage(R.drawable.ns1);
        } else if (randomBackImg == 1) {
            setBackImage(R.drawable.ns2);
        } else if (randomBackImg == 2) {
            setBackImage(R.drawable.ns3);
        } else {
            setBackImage(R.drawable.question_mark);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.err.print("ondestroycalled");
        //clear all contents of images arraylist
        images.removeAll(images);
    }


    @Override
    protected void onResume() {
        super.onResume();

        hideBackButton();

        removePendingCallbacks();

        // restartGame below runs on every resume. Only reloading the number images and picking a
        // new back image depend on this flag.
        if (MyConstant.restart) {
            //loadImages only when it is restarted
            loadNumbersImages();
            backImageDecider();
        }


        //restart the game
        restartGame();

        //media player
        instializeMusic();
        startMainMusic();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }
}
