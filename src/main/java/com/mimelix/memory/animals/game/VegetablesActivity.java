/*
 * Runs the vegetables category of the Shape_Memory game: creation records the category, picks a
 * card back, initialises the game, loads vegetable images and shows a banner ad. Each resume, the
 * first included, restarts game and music.
 */
package com.mimelix.memory.animals.game;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.mimelix.memory.animals.R;
import com.mimelix.memory.animals.constants.MyConstant;

public class VegetablesActivity extends Shape_Memory {

	FrameLayout adContainer;
	private int randomBackImg;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyConstant.CATEGORY=MyConstant.vegetablesActivity;
		setContentView(R.layout.activity_vegetables);
		adContainer = (FrameLayout) findViewById(R.id.adViewTop);
		backImageDecider();
		initGame();

		loadVegetablesImages();

		showBannerAd(adContainer);

	}

	/**
	 * getRandom values 0, 1 and 2 select one of three vegetable card backs; any other value gives
	 * the question-mark image.
	 */
	private void backImageDecider() {
		randomBackImg = Shape_Memory.getRandom();

		int imgId = randomBackImg == 0 ? R.drawable.vs1 : randomBackImg == 1 ? R.drawable.vs2 : randomBackImg == 2 ? R.drawable.vs3 : R.drawable.question_mark;
		setBackImage(imgId);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.err.print("ondestroycalled");
		


		// Empties the image collection held statically on Shape_Memory, shared by every category
		// activity.
		Shape_Memory.images.removeAll(Shape_Memory.images);
	}
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		hideBackButton();
		removePendingCallbacks();
		// Images and card back are reloaded only when a result screen has set the restart flag.
		if(MyConstant.restart)
		{
			loadVegetablesImages();
		backImageDecider();

		}
		
		restartGame();
		instializeMusic();
		startMainMusic();
		
	}
}
