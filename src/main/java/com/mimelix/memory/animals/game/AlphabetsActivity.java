/*
 * Runs the alphabet set of the memory game on top of Shape_Memory. onCreate sets the shared
 * CATEGORY, picks a random card back, initialises the game, loads the alphabet images and shows a
 * banner in the top container. Every resume clears pending callbacks, reloads images and back when
 * MyConstant.restart is set, restarts the game and starts music.
 */
package com.mimelix.memory.animals.game;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.mimelix.memory.animals.R;
import com.mimelix.memory.animals.constants.MyConstant;

public class AlphabetsActivity extends Shape_Memory {
    public int randomBackImg;
    FrameLayout topAdContainer;

    // picks the card back image from a random index
    private void backImageDecider(){
        randomBackImg = getRandom();
        // getRandom values 0, 1 and 2 map to as1, as2 and as3. Any other value keeps the question
        // mark back.
        int backImg = R.drawable.question_mark;
        if (randomBackImg == 0){
            backImg = R.drawable.as1;
        }else if(randomBackImg ==1){
            backImg = R.drawable.as2;
        }else if(randomBackImg == 2){
            backImg = R.drawable.as3;
        }else{
            backImg = R.drawable.question_mark;
        }
        setBackImage(backImg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Category is set before initGame and the image load run.
        MyConstant.CATEGORY = MyConstant.alphabetsActivity;
        setContentView(R.layout.activity_alphabets);
        topAdContainer = findViewById(R.id.adViewTop);
        backImageDecider();
        initGame();
        loadAlphabetsImages();
        showBannerAd(topAdContainer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.err.print("ondestroycalled");
        // Passing the list to its own removeAll empties it.
        images.removeAll(images);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideBackButton();
        removePendingCallbacks();

        // Without the restart flag, restartGame reuses the images and back chosen earlier.
        if(MyConstant.restart == true){
            loadAlphabetsImages();
            backImageDecider();
        }
        restartGame();

        instializeMusic();
        startMainMusic();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
