/*
 * The main menu screen of the memory game. From it the player picks a difficulty, swipes through
 * category pages that change the background, and hears looping music and click sounds; it also
 * handles ads, in-app updates, the ad-removal purchase, a rate prompt and the app language.
 * onCreate finds the views and runs one-time setup in a fixed order. onResume rebuilds the music,
 * decides whether to show a promotion or an interstitial, registers the push receiver and reloads
 * the locale, and onPause undoes the music and the receiver. State is shared through static
 * MyConstant fields and SharedPreference wrappers that other screens also read.
 */
package com.mimelix.memory.animals;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.mimelix.memory.animals.ads.AdManager;
import com.mimelix.memory.animals.ads.MyAdmob;
import com.mimelix.memory.animals.ads.NewApp;
import com.mimelix.memory.animals.constants.MyConstant;
import com.mimelix.memory.animals.media.MyMediaPlayer;
import com.mimelix.memory.animals.media.SoundManager;
import com.mimelix.memory.animals.tools.NetworkStats;
import com.mimelix.memory.animals.tools.RedirectManager;
import com.mimelix.memory.animals.tools.RemoveBackButton;
import com.mimelix.memory.animals.util.FirebaseConfig;
import com.mimelix.memory.animals.util.NotificationUtils;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Locale;

/**
 * The activity is its own click and long-click listener. The five side buttons (more apps, remove
 * ads, youtube, rate, settings) act only on a long press; a short tap just shows a hint toast.
 */
public class MainActivity extends Activity implements OnClickListener,OnLongClickListener {
	private static final String TAG ="MainActivity";
	/**
	 * Static, so it is created only once per process, in onCreate. Besides the "never rate" flag
	 * it is also used to read the sound, music and language settings.
	 */
	public static SharedPreference sharedPreference_never;
	/**
	 * Static purchase flag; onResume sets it true when the stored buy choice is positive, and it
	 * is never set back to false here.
	 */
	public static Boolean isBuy = false;
	public Boolean isProblem = false;
	public static boolean mute=false;
	/**
	 * True while a rate dialog has been shown; onResume then skips the promotion and interstitial
	 * logic. Only the Never button and onCreate reset it.
	 */
	public boolean isRateDialogeShow = false;
	private Locale myLocale;
	SharedPreferences scorePrefs;
	/**
	 * The difficulty last read by loadGameType.
	 */
	public int getGameType;
	private LinearLayout topll;
	ImageView exitButton;
	ImageView easyButton;
	ImageView mediumButton;
	ImageView hardButton;
	ImageView moreAppsButton;
	ImageView removeAdsButton;
	ImageView youtubeButton;
	ImageView rateButton;
	ImageView settingsButton;
	 MyMediaPlayer myMediaPlayer;
	 ViewPager viewPager;
	 LinearLayout sliderDots;
	 ImageView leftArrow;
	 ImageView rightArrow;
	/**
	 * Created lazily in onCreate when null.
	 */
	public SharedPreference sharedPreference_isShowNewApp;
	public SharedPreference sharedPref_gameType;
	TextView easyText;
	TextView mediumText;
	TextView hardText;
	MediaPlayer mainMusicPlayer;
	Intent intent; 
	/**
	 * pos is the index of the selected page; onPageSelected updates it and the arrow buttons move
	 * relative to it.
	 */
	private int dotscount,pos=0;
	private ImageView[] dots;
	/**
	 * Built by seReciverForPushNotification, registered in onResume and unregistered in onPause.
	 */
	private BroadcastReceiver mRegistrationBroadcastReceiver;
	Typeface typeface ;
	Resources resources;
	/**
	 * Created in onCreate; onLongClick reads its SKU list to start the ad-removal purchase.
	 */
	BillingManager billingManager;
	
	/**
	 * Shows a dialog that cannot be cancelled, but only while the stored first-time flag is true.
	 * The flag is cleared only by the yes button, so if the app closes with the dialog still open,
	 * it appears again on the next launch.
	 */
	private void ShowDialog_first_time() {
		boolean isFirstLaunch = sharedPref_gameType.getSettingFirstTime(MainActivity.this);
		if(isFirstLaunch )
		{
		 final Dialog dialog = new Dialog(MainActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.first_time_dialog);
			TextView mTitle = (TextView) dialog.findViewById(R.id.title);
			TextView mDesc = (TextView) dialog.findViewById(R.id.desc);
			TextView mLink = (TextView)dialog.findViewById(R.id.link1);
			TextView mDesc1 = (TextView) dialog.findViewById(R.id.desc1);
			
			ImageView yesButton = (ImageView) dialog.findViewById(R.id.dialogbtn_yes);			

			// Uses the typeface field, so onCreate must load the font before calling this method.
			mTitle.setTypeface(typeface);
			mDesc.setTypeface(typeface);
			mLink.setTypeface(typeface);
			mDesc1.setTypeface(typeface);
			
			// The link label opens the privacy policy page in whatever app handles ACTION_VIEW.
			mLink.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("http://appstudio.example/privacy-policy/"));
					startActivity(intent);
				}
			});
			
			yesButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					SoundManager.playSound(1, 1);
					dialog.dismiss();	
					// Saving false after dismissing is what keeps this dialog from coming back.
					sharedPref_gameType.saveSettingFirstTime(MainActivity.this, false );
				}
			});			
				dialog.show();
		}
	}
	/**
	 * Maps page index 0–8 to a category background; any other index leaves the background as it
	 * is. For example, page 2 gives the birds image.
	 */
	private void changeBackground(int p) {
		try {
	        switch (p) {
	
	        case 0:
	        		recycleOldandSetNewbackground(topll,R.drawable.forest);
	        	break;
	        case 1:
        		recycleOldandSetNewbackground(topll,R.drawable.farm);
	          break;
	        case 2:
        		recycleOldandSetNewbackground(topll,R.drawable.birds);
	        	break;
	        case 3:
        		recycleOldandSetNewbackground(topll,R.drawable.vehicles);
	        	break;
	        case 4:
        		recycleOldandSetNewbackground(topll,R.drawable.alphabets);
	        	break;
	        case 5:
        		recycleOldandSetNewbackground(topll,R.drawable.numbers);
	        	break;
	        case 6:
        		recycleOldandSetNewbackground(topll,R.drawable.fruits);
	        	break;
	        case 7:
        		recycleOldandSetNewbackground(topll,R.drawable.vegetables);
	        	break;
	        case 8:
        		recycleOldandSetNewbackground(topll,R.drawable.toys);
	        	break;
	        
	        }
    	 } catch (OutOfMemoryError e) {
				System.gc();
		        topll.setBackgroundResource(R.drawable.birds);
    	 }
	}
	/**
	 * Runs at most once per process. The static flag is set before the asynchronous query, so even
	 * a failed query is not retried until the process restarts. Without a network connection
	 * nothing happens, and the check can run on a later onCreate.
	 */
	private void checkForUpdate(){
		if(NetworkStats.isNetworkAvailable(MainActivity.this) && !MyConstant.updateChecked){
			MyConstant.updateChecked =true;
			appUpdateManager = AppUpdateManagerFactory.create(this);
			appUpdateManager.getAppUpdateInfo()
			.addOnSuccessListener(
					appUpdateInfo ->  {
				// When an update is available and flexible type is allowed, the flow is started
				// and results come back to onActivityResult with UPDATE_REQUEST_CODE.
				if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
					Log.d(TAG, "checkforUpdate: Update Available");
					if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
						Log.d(TAG, "checkforUpdate:Flexible Update Allowed");
						try {
							appUpdateManager.startUpdateFlowForResult(
									appUpdateInfo,
									AppUpdateType.FLEXIBLE,
									this,
									UPDATE_REQUEST_CODE);
							// Registering the listener after starting the flow lets the finished
							// download trigger completeUpdate.
							setUpUpdateProgressListner();
						} catch (IntentSender.SendIntentException e) {
							e.printStackTrace();
						}
					} else {
						Log.d(TAG, "checkforUpdate: Update Not Available");
					}
				} else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
							if(appUpdateManager!=null)
								appUpdateManager.completeUpdate();
				} else {
					Log.d(TAG, "checkforUpdate: Update Not Available");
				}
			})
			.addOnFailureListener(new OnFailureListener() {
				@Override
				public void onFailure(Exception e) {
					Log.d("UPDATE_CHECK","onFailure: "+e);
				}
			});
		}
	}
	
	/**
	 * The whole body is guarded: if create fails, mainMusicPlayer can stay null, and
	 * startMainMusic and pauseMainMusic check for that.
	 */
	private void instializeMusic() {
		try{
		// Each resume makes a new player, so the one before it is released first.
		if (mainMusicPlayer != null)
			mainMusicPlayer.release();
		mainMusicPlayer = MediaPlayer.create(this, R.raw.mr_sunny_face1);
		mainMusicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
	}catch(Exception e){}
		
	}
	/**
	 * Returns true when the package manager can find the package, and false only on
	 * NameNotFoundException.
	 */
	public static boolean isPackageExisted(Context context,String targetPackage) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }
	/**
	 * Shows the check image on the button that matches the stored difficulty and uncheck images on
	 * the other two. A value that matches none of the three types leaves the images as the layout
	 * set them.
	 */
	private void loadGameType() {
		 getGameType = sharedPref_gameType.getGameTypeValue(MainActivity.this);
		if(getGameType == MyConstant.TYPE_EASY)
		{
			Glide.with(this).load(R.drawable.check).dontAnimate().fitCenter().into(easyButton);
			Glide.with(this).load(R.drawable.uncheck).dontAnimate().fitCenter().into(mediumButton);
			Glide.with(this).load(R.drawable.uncheck).dontAnimate().fitCenter().into(hardButton);

			
		}else if(getGameType == MyConstant.TYPE_MEDIUM)
		{
			Glide.with(this).load(R.drawable.check).dontAnimate().fitCenter().into(mediumButton);
			Glide.with(this).load(R.drawable.uncheck).dontAnimate().fitCenter().into(easyButton);
			Glide.with(this).load(R.drawable.uncheck).dontAnimate().fitCenter().into(hardButton);
		}
		else if(getGameType == MyConstant.TYPE_HARD)
		{
			Glide.with(this).load(R.drawable.check).dontAnimate().fitCenter().into(hardButton);
			Glide.with(this).load(R.drawable.uncheck).dontAnimate().fitCenter().into(mediumButton);
			Glide.with(this).load(R.drawable.uncheck).dontAnimate().fitCenter().into(easyButton);
		}
	}
	/**
	 * Base address and file name of the remote text file that holds the YouTube link.
	 */
	private String SERVER_URL = "https://appstudio.example/wp-content/uploads/MoreappsAds/";
	private String SERVER_FILE = "youtube.txt";
	/**
	 * Fetches the file on a new thread that nobody waits for, so MyConstant.youtubeLink may update
	 * after the screen is already in use. Lines are joined with no separator. On any error the
	 * exception is only logged and the previous link stays.
	 */
	private void readYoutubeLink() {
		
		Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
				try {
					URL url = new URL(SERVER_URL + SERVER_FILE);
					Log.d("MainActivity","url: "+SERVER_URL+SERVER_FILE);
					StringBuilder sb = new StringBuilder();
					BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
					String response = null;
					while ((response = reader.readLine()) != null) {
						sb.append(response);
					}
					MyConstant.youtubeLink = sb.toString();
					Log.d("MainActivity","run: "+sb);
					return;
					
				} catch (Exception e) {
					Log.d("AD_JSON","json error: "+e);
				}
			}
		});
		t.start();
	}
	/**
	 * The current background is cast to BitmapDrawable, so it must be a bitmap drawable. Clearing
	 * it to 0 and asking for a collection before loading the new resource keeps the old and new
	 * images from being held together.
	 */
	private void recycleOldandSetNewbackground(LinearLayout view, int drawableId) {
	    BitmapDrawable bitmapDrawable = (BitmapDrawable) view.getBackground();
	    view.setBackgroundResource(0);
	    bitmapDrawable.getBitmap();
	    System.gc();
	    view.setBackgroundResource(drawableId);
	    view.invalidate();
	}
	/**
	 * On "registrationComplete" it subscribes the device to the "global" messaging topic. On
	 * "pushNotification" it reads the message extra.
	 */
	private void seReciverForPushNotification() {
		mRegistrationBroadcastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals("registrationComplete")) {
					// registration complete: subscribe to the `global` topic to receive app wide
					// notifications
					FirebaseMessaging.getInstance().subscribeToTopic("global");
				} else if (intent.getAction().equals("pushNotification")) {
					String message = intent.getStringExtra("message");
				}

			}
		};
	}
	/**
	 * Reloads the three difficulty labels from resources so they follow the current locale.
	 */
	private void setAllText() {
		easyText.setText(R.string.easy);
		mediumText.setText(R.string.medium);
		hardText.setText(R.string.hard);	
	}
	/**
	 * The listener completes the install once the download finishes and unregisters itself after
	 * the install.
	 */
	private void setUpUpdateProgressListner() {
		
			// Create a listener to track request state updates.
			installStateListener = state -> {
			

				if (state.installStatus() == InstallStatus.DOWNLOADED) {
					if(appUpdateManager!=null)
					appUpdateManager.completeUpdate();
				} else if (state.installStatus() == InstallStatus.INSTALLED) {
					if(appUpdateManager!=null)
					appUpdateManager.unregisterListener(installStateListener);
				}
			};


			appUpdateManager.registerListener(installStateListener);
	}

	/**
	 * Yes stops the sound player, finishes and kills the process, so all static state starts fresh
	 * on the next launch. The neutral button opens the more-apps page.
	 */
	private void showQuitAppDialog() {
		AlertDialog.Builder alart = new AlertDialog.Builder(this, R.style.NoTitleDialog);
		alart.setMessage(R.string.message_quit)
				.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						myMediaPlayer.StopMp();
						dialog.dismiss();
						finish();
						android.os.Process.killProcess(android.os.Process.myPid());
						System.exit(0);
					}
				})
				.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();

					}
				}).setNeutralButton(R.string.more_apps, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
							myMediaPlayer.StopMp();
							dialog.dismiss();
							RedirectManager.moreApps(MainActivity.this);
					}
				});

		AlertDialog alert = alart.create();
		alert.show();
	}
	/**
	 * Setting MyConstant.showNewApp to false stops onResume from opening the promotion while this
	 * dialog is up.
	 */
	private void showRateAppDialog() {
		SoundManager.playSound(6,1);
		isRateDialogeShow = true;
		MyConstant.showNewApp = false;
		AlertDialog.Builder alart = new AlertDialog.Builder(this, R.style.NoTitleDialog);
		alart.setTitle(R.string.rate_title);
		alart.setMessage(R.string.rate_app_str)
				.setPositiveButton(R.string.yes_rate, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						myMediaPlayer.StopMp();
						// Sets the "never" flag, so onCreate shows this dialog no more.
						sharedPreference_never.save(MainActivity.this, 1);
						dialog.dismiss();
						RedirectManager.showAppInStore(MainActivity.this,"com.mimelix.memory.animals");
					}
				})
				.setNegativeButton(R.string.later, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				}).setNeutralButton(R.string.never, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
							myMediaPlayer.StopMp();
							sharedPreference_never.save(MainActivity.this, 1);
							dialog.dismiss();
							isRateDialogeShow = false;
					}
				});

		AlertDialog alert = alart.create();
		alert.show();
	}
	/**
	 * Adds one dot per adapter page and marks the first one active. leftArrow and rightArrow must
	 * already be found, because the listener uses them.
	 */
	private void viewPagerImplementation(){
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		sliderDots = (LinearLayout) findViewById(R.id.SliderDots);
		ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(this);
		viewPager.setAdapter(viewPagerAdapter);

		dotscount = viewPagerAdapter.getCount();
		dots = new ImageView[dotscount];

		for (int i = 0; i < dotscount; i++) {
			dots[i] = new ImageView(this);
			dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dots));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(8, 0, 8, 0);
			sliderDots.addView(dots[i], params);
		}
		dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (position == 0) {
					leftArrow.setVisibility(View.INVISIBLE);
				} else {
					leftArrow.setVisibility(View.VISIBLE);
				}
				if (position == ViewPagerAdapter.images.length - 1) {
					rightArrow.setVisibility(View.INVISIBLE);
				} else {
					rightArrow.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void onPageSelected(int position) {
				System.err.print("click sound:");
					SoundManager.playSound(1,1);
				pos = position;
				for (int i = 0; i < dotscount; i++) {
					dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dots));
				}
				dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));
				changeBackground(pos);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	/**
	 * A missing "CODE" value reads as 0.
	 */
	public int getPromoteCode() {
		// A missing "CODE" value reads as 0.
		scorePrefs = getSharedPreferences("SCORE", MODE_PRIVATE);
		return scorePrefs.getInt("CODE", 0);
	}
	/**
	 * Replaces the process default locale and updates this context's resource configuration. It
	 * then re-sets the labels, because text that is already shown does not change by itself.
	 */
	protected void setLocale(Context context, String localeName) {
		myLocale = new Locale(localeName);
		Locale.setDefault(myLocale);
		Resources res = context.getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf =
				new Configuration(getResources().getConfiguration());
		conf.locale = myLocale;
		res.updateConfiguration(conf, dm);

		setAllText();
	}
	/**
	 * Called on every onResume, so a language chosen in SettingsActivity takes effect when the
	 * player returns here.
	 */
	public void loadLocale() {
		SharedPreferences prefs = getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
		String language = prefs.getString("Language", "");
		Log.d("TESTING_LANG", "..language....tst..1.."+language);
		setLocale(this , language);
	}
	AppUpdateManager appUpdateManager = null;
	InstallStateUpdatedListener installStateListener = null;
	/**
	 * Request code for the flexible update flow; onActivityResult matches results against it.
	 */
	private final int UPDATE_REQUEST_CODE = 1002;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == UPDATE_REQUEST_CODE) {
			if (resultCode != RESULT_OK) {
				Log.d(TAG,"Update flow failed! Result code: " + resultCode);
			}
		}
	}
	/**
	 * commit writes synchronously, so the value is stored before the method returns.
	 */
	public void setPromoteCode(int newVersionCode) {
		scorePrefs = getSharedPreferences("SCORE", MODE_PRIVATE);
		SharedPreferences.Editor editor = scorePrefs.edit();
		editor.putInt("CODE", newVersionCode);
		editor.commit();
	}
	@Override
	public void onBackPressed() {
			intent = new Intent(MainActivity.this, CustomDialog.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			myMediaPlayer.StopMp();
	}
	
	@Override
	public void onClick(View v) {
		// Each difficulty case swaps the check images, puts the type in MyConstant.gameType and
		// saves it, so loadGameType shows the same choice next time.
		switch (v.getId()) {
		case R.id.easy:
		    SoundManager.playSound(1,1);
			Glide.with(this).load(R.drawable.check).dontAnimate().fitCenter().into(easyButton);
			Glide.with(this).load(R.drawable.uncheck).dontAnimate().fitCenter().into(mediumButton);
			Glide.with(this).load(R.drawable.uncheck).dontAnimate().fitCenter().into(hardButton);
			MyConstant.gameType= MyConstant.TYPE_EASY;
			sharedPref_gameType.saveGameType(MainActivity.this, MyConstant.gameType);			
			break;
		case R.id.medium:
			SoundManager.playSound(1,1);
			Glide.with(this).load(R.drawable.uncheck).dontAnimate().fitCenter().into(easyButton);
			Glide.with(this).load(R.drawable.check).dontAnimate().fitCenter().into(mediumButton);
			Glide.with(this).load(R.drawable.uncheck).dontAnimate().fitCenter().into(hardButton);
			MyConstant.gameType=MyConstant.TYPE_MEDIUM;
			sharedPref_gameType.saveGameType(MainActivity.this, MyConstant.gameType);
			break;
		case R.id.hard:
			SoundManager.playSound(1,1);
			Glide.with(this).load(R.drawable.uncheck).dontAnimate().fitCenter().into(easyButton);
			Glide.with(this).load(R.drawable.uncheck).dontAnimate().fitCenter().into(mediumButton);
			Glide.with(this).load(R.drawable.check).dontAnimate().fitCenter().into(hardButton);
			MyConstant.gameType=MyConstant.TYPE_HARD;
			sharedPref_gameType.saveGameType(MainActivity.this, MyConstant.gameType);
			break;
		
		case R.id.btnExit:
			SoundManager.playSound(1,1);
			intent = new Intent(MainActivity.this, CustomDialog.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			myMediaPlayer.StopMp();
			break;
		case R.id.btnLeft :
			// Each arrow first reapplies the current page's background and then moves one page.
			// The page change fires onPageSelected, which sets the new background.
			changeBackground(pos);
			viewPager.setCurrentItem(pos-1);
			break;
			
		case R.id.btnRight :
			changeBackground(pos);
			viewPager.setCurrentItem(pos +1);
			break;

		// Short taps on these buttons only play a click and show the hint to long-press.
		case R.id.btnMoreapps :
		case R.id.btnRemoveAds :
		case R.id.btnYoutube:
		case R.id.btnRate:
		case R.id.settings:
			SoundManager.playSound(1,1);
			Toast.makeText(MainActivity.this, R.string.long_press, Toast.LENGTH_LONG).show();
			break;
		}		
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		resources = getResources();

		isRateDialogeShow = false;

		MyConstant.appstart = true;
		myMediaPlayer = new MyMediaPlayer(this);
		topll = (LinearLayout) findViewById(R.id.topll);
		
		// -----------------set button click----
		exitButton = (ImageView) findViewById(R.id.btnExit);
		easyButton = (ImageView) findViewById(R.id.easy);
		mediumButton = (ImageView) findViewById(R.id.medium);
		hardButton = (ImageView) findViewById(R.id.hard);
		moreAppsButton= (ImageView) findViewById(R.id.btnMoreapps);
		removeAdsButton= (ImageView) findViewById(R.id.btnRemoveAds);
		youtubeButton= (ImageView) findViewById(R.id.btnYoutube);
		rateButton= (ImageView) findViewById(R.id.btnRate);
		settingsButton =  (ImageView) findViewById(R.id.settings);
		leftArrow = (ImageView) findViewById(R.id.btnLeft);
		rightArrow = (ImageView) findViewById(R.id.btnRight);
		
		
		exitButton.setOnClickListener(this);
		easyButton.setOnClickListener(this);
		mediumButton.setOnClickListener(this);
		hardButton.setOnClickListener(this);
		
		leftArrow.setOnClickListener(this);
		rightArrow.setOnClickListener(this);

		moreAppsButton.setOnClickListener(this);
		removeAdsButton.setOnClickListener(this);
		youtubeButton.setOnClickListener(this);
		rateButton.setOnClickListener(this);
		settingsButton.setOnClickListener(this);

		moreAppsButton.setOnLongClickListener(this);
		removeAdsButton.setOnLongClickListener(this);
		youtubeButton.setOnLongClickListener(this);
		rateButton.setOnLongClickListener(this);
		settingsButton.setOnLongClickListener(this);


		
		// -----------------Set details to Text View----
		easyText = (TextView) findViewById(R.id.easy_tv);
		mediumText = (TextView) findViewById(R.id.medium_tv);
		hardText = (TextView) findViewById(R.id.hard_tv);
		
		 typeface = Typeface.createFromAsset(getAssets(), "fonts/english.ttf");
		easyText.setTypeface(typeface);
		mediumText.setTypeface(typeface);
		hardText.setTypeface(typeface);		
		
		seReciverForPushNotification();
		if(sharedPreference_isShowNewApp == null)
			sharedPreference_isShowNewApp = new SharedPreference("pref_name_isshownewapp", "pref_key_isshownewapp");
		
		if(sharedPref_gameType ==null)
			sharedPref_gameType = new SharedPreference("pref_name_game_type", "pref_key_game_type");
		// Creating FirebaseConfig starts its own setup; the instance is not kept.
		new FirebaseConfig(this);
		loadGameType();
		// -----------------Set activity restart ----

		MyConstant.restart = false;
		viewPagerImplementation();
		if(sharedPreference_never == null)
			sharedPreference_never = new SharedPreference("pref_name_nevershow", "pref_key_nevershow");
		new AdManager(this).start();
		checkForUpdate();
		// The launch counter has its own stored value; sharedPreference_never holds only the
		// "never" flag that Yes and Never set.
		SharedPreference launchCounter = new SharedPreference("pref_name", "pref_key");
		// The counter is read before it is incremented, and the rate dialog appears only while the
		// never flag is 0. For example, a stored value of 3 shows the dialog and saves 4; the next
		// prompt comes at a stored 6.
		int counter = launchCounter.getValue(MainActivity.this) ;
		launchCounter.save(MainActivity.this, counter + 1);
		if (sharedPreference_never.getValue(MainActivity.this) == 0 ) {
			if (counter % 3 == 0 && counter != 0) {
				showRateAppDialog();
			}
		}
		billingManager =  new BillingManager(this) ;
		// isBuy is static and is set in onResume, which runs after onCreate, and by BillingManager's
		// grant. So this branch sees the value left earlier in the same process, or false on a
		// fresh start.
		if(isBuy==true || isProblem==true){
			removeAdsButton.setVisibility(View.GONE);
			youtubeButton.setVisibility(View.VISIBLE);
		}else{
			removeAdsButton.setVisibility(View.VISIBLE);
			youtubeButton.setVisibility(View.GONE);
		}
		soundManagerInitializer();
		instializeMusic();
		ShowDialog_first_time();
		readYoutubeLink();
		// These settings load after instializeMusic, but startMainMusic runs in onResume, after
		// onCreate, so it sees the loaded music setting.
		MyConstant.SOUND_SETTING = sharedPreference_never.getSettingSound(this);
		MyConstant.MUSIC_SETTING =  sharedPreference_never.getSettingMusic(this);
		MyConstant.language_index = sharedPreference_never.getSettingLang(this);
	}

	/**
	 * Gets the instance first, then initializes with this context, then loads the sounds;
	 * playSound needs them loaded.
	 */
	public void soundManagerInitializer() {
		SoundManager.getInstance();
		SoundManager.initSounds(MainActivity.this);
		SoundManager.loadSounds();
	}
	@Override
	protected void onDestroy() {

		myMediaPlayer.StopMp();
		if (mainMusicPlayer != null) {
			mainMusicPlayer.stop();
			mainMusicPlayer.release();
		}
		super.onDestroy();
	}
	
	
	@Override
	public boolean onLongClick(View v) {
		
		
		switch (v.getId()) {
		case R.id.btnYoutube:
			RedirectManager.openYoutube(MainActivity.this);
		    break;
		case R.id.btnRemoveAds :
			if(NetworkStats.isNetworkAvailable(MainActivity.this))
			{
					// Starts the purchase flow for the ad-removal SKU. If the SKU list is still
					// empty, the long press does nothing.
					for(SkuDetails skuDetails:billingManager.mskuDetailsList){
					if(skuDetails.getSku().equals(BillingManager.ITEM_SKU_ADREMOVAL)){
						billingManager.initiatePurchageFlow(skuDetails);
					}
				}
				
			}
			else{
				Toast.makeText(MainActivity.this, R.string.noInternet, Toast.LENGTH_LONG).show();

			}
			break;
		case R.id.btnMoreapps :
			RedirectManager.moreApps(MainActivity.this);
			break;
		case R.id.btnRate:
			RedirectManager. rateUs(MainActivity.this);
			break;
		case R.id.settings:
			startActivity(new Intent(MainActivity.this, SettingsActivity.class));
			break;

			
		}
		return true;
	}
	@Override
	protected void onPause() {
		super.onPause();
		myMediaPlayer.StopMp();
		pauseMainMusic();
		// onResume registers the receiver again.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
	}
	@Override
	protected void onResume() {
		super.onResume();
		int		result = SharedPreference.getBuyChoise(this);
			if (result > 0) {
				isBuy = true;
			}
		instializeMusic();
		startMainMusic();
		if(NetworkStats.isNetworkAvailable(MainActivity.this))
	{
		System.err.println("MyConstant.showNewApp00"+ MyConstant.showNewApp);
		if(!isRateDialogeShow)
		{
			System.err.println("MyConstant.showNewApp0"+ MyConstant.showNewApp);
			if(MyConstant.showNewApp)
			{
				System.err.println("MyConstant.showNewApp1"+ MyConstant.showNewApp);
				if(!sharedPreference_isShowNewApp.getDialogNoShow(MainActivity.this))
				{
					System.err.println("MyConstant.showNewApp2"+ MyConstant.showNewApp);
					if(AdManager.promoteMain != null)
					{
						// Clearing showNewApp before starting NewApp keeps the next resume from
						// opening the promotion again.
						MyConstant.showNewApp = false;
						System.err.println("MyConstant.showNewApp3"+ MyConstant.showNewApp);
						intent = new Intent(MainActivity.this, NewApp.class);
						startActivity(intent);
					}
					else{
						System.err.println("else1");
						if( MyConstant.showInterstitial) {
							MyAdmob.showInterstitial(MainActivity.this);
							// Clearing showInterstitial means this screen shows the interstitial
							// at most once until other code sets the flag again.
							MyConstant.showInterstitial = false;
						}
					}
				}
				else{
					System.err.println("else2");
					if( MyConstant.showInterstitial) {
						MyAdmob.showInterstitial(MainActivity.this);
						MyConstant.showInterstitial = false;
					}
				}
			}
	}
	}

		// appstart stays true only until the first resume finishes.
		MyConstant.appstart = false;
		RemoveBackButton.hideBackButtonBar(MainActivity.this);
		// The same receiver is registered for both actions, matching the two branches in
		// onReceive.
		LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
				new IntentFilter("registrationComplete"));
		LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
				new IntentFilter("pushNotification"));

		NotificationUtils.clearNotifications(getApplicationContext());
		loadLocale();
	}

	/**
	 * Starts the looping music only when the music setting is on and the player exists and is not
	 * already playing.
	 */
	public void startMainMusic(){
		if (mainMusicPlayer != null) {
			if (!mainMusicPlayer.isPlaying() && MyConstant.MUSIC_SETTING ){
				mainMusicPlayer.setLooping(true);
				mainMusicPlayer.start();
			}
		}
	}
	
	public void pauseMainMusic(){
		if(mainMusicPlayer !=null)
		{		if(mainMusicPlayer.isPlaying()){
			mainMusicPlayer.pause();
		}
	}
	}
}
