/*
 * Confirmation screen shown as an activity with yes, no and more buttons. onCreate applies an
 * asset font to the buttons and text and registers this class as their click listener. Unless
 * MainActivity.isBuy is set, it also loads one native ad into the placeholder frame. Each click
 * animates the button and plays a sound. Yes closes this task's activities and shows the home
 * screen, no just closes the screen, and more opens a store search.
 */
package com.mimelix.memory.animals;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mimelix.memory.animals.constants.MyConstant;
import com.mimelix.memory.animals.media.SoundManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

public class CustomDialog extends Activity implements View.OnClickListener{
	Button yesButton;
	Button noButton;
	Button moreButton;
	TextView dialogText;

	/**
	 * Purely visual; it does not delay the action taken in onClick.
	 */
	private void animateClick(View v){
		Animation shake = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
		v.startAnimation(shake);  // starts animation
	}

	/**
	 * The view ids come from the ad_content layout and must be TextView or ImageView where they
	 * are cast. The four texts are set unconditionally; the image is set only when at least one
	 * exists. A missing icon is made INVISIBLE, so its space is kept.
	 */
	private void populateContentAdView(NativeAd nativeAd,
									   NativeAdView adView) {

		adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
		adView.setImageView(adView.findViewById(R.id.contentad_image));
		adView.setBodyView(adView.findViewById(R.id.contentad_body));
		adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
		adView.setIconView(adView.findViewById(R.id.contentad_logo));
		adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

		((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
		((TextView) adView.getBodyView()).setText(nativeAd.getBody());
		((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
		((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());

		List<NativeAd.Image> images = nativeAd.getImages();

		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}

		NativeAd.Image logoImage = nativeAd.getIcon();

		if (logoImage == null) {
			adView.getIconView().setVisibility(View.INVISIBLE);
		} else {
			((ImageView) adView.getIconView()).setImageDrawable(logoImage.getDrawable());
			adView.getIconView().setVisibility(View.VISIBLE);
		}

		// Assign native ad object to the native view.
		adView.setNativeAd(nativeAd);
	}

	/**
	 * MyConstant.ADMOB_APP_ID is passed as the ad unit id argument of AdLoader.Builder. A failure
	 * is only logged, leaving the placeholder as the layout defines it.
	 */
	public void loadingAdds(){
		MobileAds.initialize(this);
		AdLoader adLoader = new AdLoader.Builder(this, MyConstant.ADMOB_APP_ID).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
			@Override
			public void onNativeAdLoaded(NativeAd nativeAd) {
				Log.d("NATIVE_AD", "onNativeAdLoaded: ");
				FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
				NativeAdView adView = (NativeAdView) getLayoutInflater()
						.inflate(R.layout.ad_content, null);
				populateContentAdView(nativeAd, adView);
				// Clearing the frame first keeps at most one ad view in the placeholder.
				frameLayout.removeAllViews();
				frameLayout.addView(adView);
			}
		}).withAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError adError) {
				Log.d("NATIVE_AD", "onAdFailedToLoad: ");
			}
		}).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
		adLoader.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onClick(View v) {

		// Runs on every click, including the clicks that finish the screen.
		animateClick(v);
		SoundManager.playSound(1, 1);

		Intent i = null;
		switch (v.getId())
		{
			case R.id.btn_yes:
				finish();
				 // finishAffinity also finishes the activities below this one in the task. The
				 // HOME intent then needs FLAG_ACTIVITY_NEW_TASK to start in its own task.
				 this.finishAffinity();

				i = new Intent(Intent.ACTION_MAIN);
				i.addCategory(Intent.CATEGORY_HOME);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				System.out.println("After Finish ::");
				startActivity(i);
				break;

			case R.id.btn_no:
				finish();
				break;

			case R.id.btn_more:
				finish();
				// A market URI needs a store app to handle it; without one, the exception is
				// caught and only logged, and the screen is already finished.
				Uri uri = Uri.parse("market://search?q=pub:" + "Example Publisher");
				i = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					Log.w("", "Android Market is not installed");
				}
				break;

		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_dialog);

		// createFromAsset throws if the font file is missing, so the screen would fail to open.
		Typeface buttontypeface = Typeface.createFromAsset(getAssets(), "fonts/english.ttf");


		yesButton = (Button) findViewById(R.id.btn_yes);
		yesButton.setTypeface(buttontypeface);

		noButton = (Button) findViewById(R.id.btn_no);
		noButton.setTypeface(buttontypeface);

		moreButton = (Button) findViewById(R.id.btn_more);
		moreButton.setTypeface(buttontypeface);

		dialogText = (TextView) findViewById(R.id.txt_dia);
		dialogText.setTypeface(buttontypeface);



		yesButton.setOnClickListener(this);
		noButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);

		// The ad loads only while no ad-removal purchase has been recorded; BillingManager sets
		// this flag.
		if (!MainActivity.isBuy){

			loadingAdds();

		}
	}
}
