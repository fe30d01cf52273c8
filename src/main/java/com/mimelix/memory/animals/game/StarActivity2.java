/*
 * Shows the end-of-round result screen. It reads the move count passed by the game, resets three
 * star images to blank, then after one second picks a message and fills zero to three stars. The
 * outcome depends on the game named in MyConstant.KEY_GAME and, for the find-item game, on the
 * stored difficulty. All delayed work runs through main-looper handlers, so stars land at 1300,
 * 1600 and 1900 ms and the buttons appear at 3000 ms. Restart and next set the shared
 * MyConstant.restart flag and finish, while exit and back go to MainActivity.
 */
package com.mimelix.memory.animals.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimelix.memory.animals.MainActivity;
import com.mimelix.memory.animals.R;
import com.mimelix.memory.animals.SharedPreference;
import com.mimelix.memory.animals.constants.MyConstant;
import com.mimelix.memory.animals.media.SoundManager;
import com.mimelix.memory.animals.tools.RemoveBackButton;

public class StarActivity2 extends Activity implements View.OnClickListener {
	/**
	 * Read for the find-item difficulty by both showBlankStar and scoreDecider_FindItem; it is
	 * created in onCreate before either runs.
	 */
	SharedPreference preferences;
	TextView scoreText;
	/**
	 * Moves taken in the finished round; lower is better.
	 */
	int moveCount;
	ImageView star1Image;
	ImageView star2Image;
	ImageView star3Image;
	ImageView exitButton;
	Intent intent;
	Typeface typeface;
	ImageView restartButton;
	ImageView nextButton;
	 /**
	  * Pop-in animation shared by all three buttons when they appear.
	  */
	 public Animation myAnimation;
	 public Animation animation;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_star2);
		if (preferences == null)
			preferences = new SharedPreference("pref_name",
					"pref_key");
		typeface = Typeface.createFromAsset(getAssets(), "fonts/english.ttf");
		scoreText = (TextView) findViewById(R.id.score);
		scoreText.setTypeface(typeface);
		exitButton = (ImageView) findViewById(R.id.btnExit);
		
		star1Image = (ImageView) findViewById(R.id.iv1);
		star2Image = (ImageView) findViewById(R.id.iv2);
		star3Image = (ImageView) findViewById(R.id.iv3);
		restartButton=(ImageView)findViewById(R.id.btnRestart);
		nextButton=(ImageView)findViewById(R.id.btnNext);
		nextButton.setOnClickListener(this);
		restartButton.setOnClickListener(this);
		 // Applies the slide animation to the transition into this screen.
		 overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
		
		  // The delayed runnable reads myAnimation only when it fires 3000 ms later, and by then
		  // the animation has been loaded further down this method.
		  setButtonVisiblity();
		
		
		try
		{
		// The extra's key is the game name itself. A missing key makes getInt return 0, and
		// missing extras throw an exception caught below, so in both cases moveCount stays 0,
		// which falls in the best band of every scoring table. If KEY_GAME matches neither game,
		// nothing is read and no score is shown later.
		if(MyConstant.KEY_GAME.equals("shadow_matching_game")){
			
			Bundle bundle = getIntent().getExtras();
			moveCount = bundle.getInt("shadow_matching_game");
			
		}
		
		else if(MyConstant.KEY_GAME.equals("find_item_game")){
			Bundle bundle = getIntent().getExtras();
			moveCount = bundle.getInt("find_item_game");
		}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		animation = AnimationUtils.loadAnimation(this, R.anim.flip);
		
		
		///Set clickListener
		exitButton.setOnClickListener(this);
		
		myAnimation = AnimationUtils.loadAnimation(this, R.anim.pop_in);
		// Must run after moveCount is read, since the sound it chooses depends on it.
		showBlankStar();
		
		// Scoring waits one second after the blank stars are shown, and each star delay below is
		// counted from then.
		Handler h = new Handler(Looper.getMainLooper());
		// The Runnable below is executed after some delay.
		h.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (MyConstant.KEY_GAME
						.equals("shadow_matching_game")) {
					scoreDecider_Shadow();
				} else if (MyConstant.KEY_GAME
						.equals("find_item_game")) {
					scoreDecider_FindItem();
				}
			}
		}, 1000);
		
		
		
	}
	
	@Override
	 protected void onResume() { // after a pause OR at startup
	  super.onResume();
	    RemoveBackButton.hideBackButtonBar(StarActivity2.this);
	 }
	/**
	 * Plays one sound when the move count will earn at least one star and another when it will end
	 * in game over. It uses the same upper limits as the scoring methods (shadow below 5;
	 * find-item 5, 7 or 9 by difficulty), then blanks all three stars. Example: medium difficulty
	 * with 7 moves takes the first sound and later earns one star. If the difficulty matches none
	 * of the three types, no sound plays.
	 */
	private void showBlankStar() {
		if (MyConstant.KEY_GAME.equals("shadow_matching_game")) {
			if (moveCount < 5)
				SoundManager.playSound(5, 1.0f);
			else
				SoundManager.playSound(9, 1.0f);
		} else if (MyConstant.KEY_GAME.equals("find_item_game")) {
			if (preferences.getGameTypeValue(StarActivity2.this) == MyConstant.TYPE_EASY) {
				if (moveCount <= 5)
					SoundManager.playSound(5, 1.0f);
				else SoundManager.playSound(9, 1.0f);
			}
				else if(preferences.getGameTypeValue(StarActivity2.this) == MyConstant.TYPE_MEDIUM)
				{
					if (moveCount <= 7)
						SoundManager.playSound(5, 1.0f);
					else SoundManager.playSound(9, 1.0f);
				}
				else if(preferences.getGameTypeValue(StarActivity2.this) == MyConstant.TYPE_HARD){
					if (moveCount <= 9)
						SoundManager.playSound(5, 1.0f);
					else SoundManager.playSound(9, 1.0f);
				}
		} 
		star1Image.setImageResource(R.drawable.blank_star);
		star2Image.setImageResource(R.drawable.blank_star);
		star3Image.setImageResource(R.drawable.blank_star);
	}
	/**
	 * Back behaves like the exit button instead of simply closing this screen.
	 */
	@Override
	  public void onBackPressed() {
	    // Return to the main activity
		  finishStarActivity();
	  }
	
	private void animateClick(View v) {
		Animation a1 = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
		v.startAnimation(a1);
	}

	/**
	 * Every tap first gets the small pop animation and click sound, whatever the button.
	 */
	public void onClick(View v) {
		animateClick(v);
		SoundManager.playSound(1, 1.F);
		switch (v.getId()) {

		case R.id.btnExit:
			finishStarActivity();
			break;
			
			
		// Game activities check this flag in onResume and, when it is set, reload their images and
		// pick a new card back.
		case R.id.btnRestart:
			MyConstant.restart = true;
			finish();
			break;
		case R.id.btnNext:
			// Same as restart, but also advances the shared category counter.
			MyConstant.restart = true;
			MyConstant.CATAGORY_NO++;
			finish();
			break;
		}
	}
	

	/**
	 * Hides the three buttons so they stay off screen past the last star update, which fires about
	 * 1900 ms after start. At 3000 ms it shows them together with the pop-in animation and a
	 * sound.
	 */
	private void setButtonVisiblity() {
		
		exitButton.setVisibility(View.INVISIBLE);
		restartButton.setVisibility(View.INVISIBLE);
		nextButton.setVisibility(View.INVISIBLE);
		Handler h = new Handler(Looper.getMainLooper());
		// The Runnable below is executed after some delay.
		h.postDelayed(new Runnable() {

			@Override
			public void run() {
				SoundManager.playSound(7, 1.f);
				exitButton.setVisibility(View.VISIBLE);
				exitButton.startAnimation(myAnimation);
				restartButton.setVisibility(View.VISIBLE);
				restartButton.startAnimation(myAnimation);
				nextButton.setVisibility(View.VISIBLE);
				nextButton.startAnimation(myAnimation);
			}
		}, 3000);
	}


	

	
	/**
	 * Grades the shadow-matching round: at most 1 move gives three stars, 2 or 3 give two, exactly
	 * 4 gives one, and 5 or more gives game over with no star. The message is set at once, and
	 * stars fill at 300 ms steps with a sound each. Example: 3 moves fails the first test and
	 * passes moveCount < 4, so two stars fill at 300 and 600 ms.
	 */
	private void scoreDecider_Shadow() {

		Handler h = new Handler(Looper.getMainLooper());
		// The Runnable below is executed after some delay.

		if (moveCount <= 1) {
			scoreText.setText(R.string.excellent);
			h.postDelayed(new Runnable() {

				@Override
				public void run() {
					star1Image.setImageResource(R.drawable.star);
					SoundManager.playSound(4, 1.f);
				}
			}, 300);

			h.postDelayed(new Runnable() {

				@Override
				public void run() {
					star2Image.setImageResource(R.drawable.star);
					SoundManager.playSound(4, 1.f);
				}
			}, 600);
			h.postDelayed(new Runnable() {
				@Override
				public void run() {
					star3Image.setImageResource(R.drawable.star);
					SoundManager.playSound(4, 1.f);

				}
			}, 900);
		} else if (moveCount < 4) {
			scoreText.setText(R.string.good_job);
			h.postDelayed(new Runnable() {
				@Override
				public void run() {
					star1Image.setImageResource(R.drawable.star);
					SoundManager.playSound(4, 1.f);
				}
			}, 300);
			
			h.postDelayed(new Runnable() {
				@Override
				public void run() {
					star2Image.setImageResource(R.drawable.star);
					SoundManager.playSound(4, 1.f);
				}
			}, 600);
			
		} else if (moveCount < 5) {
			scoreText.setText(R.string.try_again);
			h.postDelayed(new Runnable() {
				@Override
				public void run() {
					star1Image.setImageResource(R.drawable.star);
					SoundManager.playSound(4, 1.f);
				}
			}, 300);
		} else {
			scoreText.setText(R.string.game_over);
		}

	}

/**
 * Grades the find-item round by stored difficulty, with upper limits for three, two and one star
 * of 2/4/5 on easy, 3/5/7 on medium and 4/6/9 on hard; anything higher is game over. Example: hard
 * with 8 moves fails the first two tests, matches 7 to 9, and shows try again with one star. If
 * the difficulty is none of the three types, neither message nor stars change.
 */
private void scoreDecider_FindItem()
{
			
		Handler h = new Handler(Looper.getMainLooper());
		// The Runnable below is executed after some delay.

		if(preferences.getGameTypeValue(StarActivity2.this)==MyConstant.TYPE_EASY)
		{
			if(moveCount<=2)
			{
				scoreText.setText(R.string.excellent);
				h.postDelayed(new Runnable() {
					
	
					@Override
					public void run() {
						star1Image.setImageResource(R.drawable.star);
						SoundManager.playSound(4, 1.f);
					}
				}, 300);
	
				h.postDelayed(new Runnable() {
	
					@Override
					public void run() {
						star2Image.setImageResource(R.drawable.star);
						SoundManager.playSound(4, 1.f);
					}
				}, 600);
				h.postDelayed(new Runnable() {
					@Override
					public void run() {
						star3Image.setImageResource(R.drawable.star);
						SoundManager.playSound(4, 1.f);
	
					}
				}, 900);
			}
			else if(moveCount > 2 && moveCount <= 4)
			{
				scoreText.setText(R.string.good_job);
				h.postDelayed(new Runnable() {
					@Override
					public void run() {
						star1Image.setImageResource(R.drawable.star);
						SoundManager.playSound(4, 1.f);
					}
				}, 300);
				
				h.postDelayed(new Runnable() {
					@Override
					public void run() {
						star2Image.setImageResource(R.drawable.star);
						SoundManager.playSound(4, 1.f);
					}
				}, 600);
				
				
			}
			
			else if(moveCount == 5 )
			{
				scoreText.setText(R.string.try_again);
				h.postDelayed(new Runnable() {
					@Override
					public void run() {
						star1Image.setImageResource(R.drawable.star);
						SoundManager.playSound(4, 1.f);
					}
				}, 300);
			}
			
			else
				{
				
				scoreText.setText(R.string.game_over);
				}
			
			
		}
		
		else if(preferences.getGameTypeValue(StarActivity2.this)==MyConstant.TYPE_MEDIUM)
		{
			
			if(moveCount <= 3)
			{
				scoreText.setText(R.string.excellent);
				h.postDelayed(new Runnable() {
					
	
					@Override
					public void run() {
						star1Image.setImageResource(R.drawable.star);
						SoundManager.playSound(4, 1.f);
					}
				}, 300);
	
				h.postDelayed(new Runnable() {
	
					@Override
					public void run() {
						star2Image.setImageResource(R.drawable.star);
						SoundManager.playSound(4, 1.f);
					}
				}, 600);
				h.postDelayed(new Runnable() {
					@Override
					public void run() {
						star3Image.setImageResource(R.drawable.star);
						SoundManager.playSound(4, 1.f);
	
					}
				}, 900);
			}
			
			else if(moveCount > 3 && moveCount <= 5)
			{
				scoreText.setText(R.string.good_job);
				h.postDelayed(new Runnable() {
					@Override
					public void run() {
						star1Image.setImageResource(R.drawable.star);
						SoundManager.playSound(4, 1.f);
					}
				}, 300);
				
				h.postDelayed(new Runnable() {
					@Override
					public void run() {
						star2Image.setImageResource(R.drawable.star);
						SoundManager.playSound(4, 1.f);
					}
				}, 600);
				
			}
			
			else if(moveCount > 5 && moveCount <= 7 )
			{
				scoreText.setText(R.string.try_again);
				h.postDelayed(new Runnable() {
					@Override
					public void run() {
						star1Image.setImageResource(R.drawable.star);
						SoundManager.playSound(4, 1.f);
					}
				}, 300);
			}
			
			else
				{
				
				scoreText.setText(R.string.game_over);
				}
		}
		
		else if(preferences.getGameTypeValue(StarActivity2.this)==MyConstant.TYPE_HARD)
		{
			
if(moveCount <= 4)
			
			{
				scoreText.setText(R.string.excellent);
				h.postDelayed(new Runnable() {
					
	
					@Override
					public void run() {
						star1Image.setImageResource(R.drawable.star);
						SoundManager.playSound(4, 1.f);
					}
				}, 300);
	
				h.postDelayed(new Runnable() {
	
					@Override
					public void run() {
						star2Image.setImageResource(R.drawable.star);
						SoundManager.playSound(4, 1.f);
					}
				}, 600);
				h.postDelayed(new Runnable() {
					@Override
					public void run() {
						star3Image.setImageResource(R.drawable.star);
						SoundManager.playSound(4, 1.f);
	
					}
				}, 900);
			}
			
			else if(moveCount > 4 && moveCount <= 6)
			{
				scoreText.setText(R.string.good_job);
				h.postDelayed(new Runnable() {
					@Override
					public void run() {
						star1Image.setImageResource(R.drawable.star);
						SoundManager.playSound(4, 1.f);
					}
				}, 300);
				
				h.postDelayed(new Runnable() {
					@Override
					public void run() {
						star2Image.setImageResource(R.drawable.star);
						SoundManager.playSound(4, 1.f);
					}
				}, 600);
				
			}
			
			else if(moveCount > 6 && moveCount <= 9)
			{
				
				scoreText.setText(R.string.try_again);
				h.postDelayed(new Runnable() {
					@Override
					public void run() {
						star1Image.setImageResource(R.drawable.star);
						SoundManager.playSound(4, 1.f);
					}
				}, 300);
			}
			
			else
				{
				
				scoreText.setText(R.string.game_over);
				}
			
			
		}
		
	
	}
	
	/**
	 * finish() only marks this screen to close, so the method goes on. CLEAR_TOP brings an
	 * existing MainActivity forward and drops any activities above it, and showNewApp is then
	 * raised for other code to read.
	 */
	private void finishStarActivity() {
		finish();
		intent = new Intent(StarActivity2.this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
        startActivity(intent);
        MyConstant.showNewApp=true;
	}
}
