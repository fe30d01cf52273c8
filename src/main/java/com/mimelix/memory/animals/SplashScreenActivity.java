/*
 * Shows the logo with a blink animation and a version label in an asset font, then moves on to
 * MainActivity. The activity listens to its own animation. When the blink ends, it posts a
 * runnable to the main-thread handler with a 500 ms delay, and that runnable starts MainActivity
 * and finishes the splash. onDestroy clears the handler, so no launch fires after the splash is
 * gone.
 */
package com.mimelix.memory.animals;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mimelix.memory.animals.tools.RemoveBackButton;

public class SplashScreenActivity extends AppCompatActivity implements Animation.AnimationListener {
	ImageView logoImage;
	Animation blinkAnimation;
	TextView versionText;
	// The hand-off waits on this handler, so onDestroy can cancel it when the player leaves first.
	Handler handler = new Handler(Looper.getMainLooper());
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash_screen);
		
		Typeface myTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/english.ttf");
		logoImage = (ImageView) findViewById(R.id.logo);
		versionText=(TextView)findViewById(R.id.version);
		versionText.setTypeface(myTypeface);
		versionText.setText("v1.57");
		blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
		// The listener is attached before the animation starts, so the end callback that drives
		// the hand-off reaches this activity.
		blinkAnimation.setAnimationListener(this);
		logoImage.startAnimation(blinkAnimation);

	}
	@Override
	protected void onResume() {
		super.onResume();
		RemoveBackButton.hideBackButtonBar(this);
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		// Only the blink animation triggers the hand-off; any other animation ending here is
		// ignored.
		if(animation==blinkAnimation){

			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					Intent i = new Intent(SplashScreenActivity.this, MainActivity.class);
					startActivity(i);
					// Finishing removes the splash from the back stack, so Back from MainActivity
					// does not return to it.
					finish();
				}
			}, 500);
		}
	}
	@Override
	protected void onDestroy() {
		// A null token removes every pending runnable and message on this handler, including the
		// delayed launch.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
}
