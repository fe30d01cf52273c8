/*
 * Settings screen for music and sound switches, language selection and outbound links. onCreate
 * binds the views, creates the preference store if needed, and loads the saved language index and
 * switch states into static MyConstant fields. Only after that does it register listeners. Switch
 * changes update those static fields and persist them. The arrows cycle the language index with
 * wraparound, persist it, apply the locale through LocaleHelper, relabel three texts, and save the
 * language code under "Language" in CommonPrefs. Back and close both finish the screen and start
 * MainActivity.
 */
package com.mimelix.memory.animals;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.mimelix.memory.animals.constants.MyConstant;
import com.mimelix.memory.animals.media.SoundManager;
import com.mimelix.memory.animals.tools.RedirectManager;
import com.mimelix.memory.animals.tools.RemoveBackButton;
import com.mimelix.memory.animals.util.LocaleHelper;

import java.util.Locale;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener , CompoundButton.OnCheckedChangeListener{

    /**
     * Parallel to lang: the name at each index goes with the code at that index, for example index
     * 3 shows "Deutsche" and applies "de". The stored language_index must stay within 0 to 5,
     * otherwise indexing throws.
     */
    private final String[] language = new String[]{"English", "Español", "Português", "Deutsche", "Italiano","Français"};
    private final String lang[] = new String[]{"en", "es", "pt","de","it","fr"};
    private Locale myLocale;
    SwitchCompat musicSwitch;
    SwitchCompat soundSwitch;
    ImageView closeButton;
    ImageView facebookButton;
    ImageView youtubeButton;
    ImageView shareButton;
    ImageView leftButton;
    ImageView rightButton;
    TextView languageText;
    TextView titleText;
    TextView musicLabel;
    TextView soundLabel;


    /**
     * Created in onCreate only if still null, using fixed name and key strings.
     */
    public SharedPreference settingSp;



    public static  String FACEBOOK_PAGE_ID = "YOUR_FACEBOOK_PAGE_ID";

    public static  String FACEBOOK_URL = "https://www.facebook.com/examplepublisher";
    ImageView moreAppsButton;

    private void animateClick(View v){
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        v.startAnimation(shake);  // starts animation
    }

    /**
     * Writes into the static field so other screens see the stored value; the switch shows on only
     * when that value equals MUSIC_ON, and any other value shows off.
     */
    private void setvalueMusic() {
        MyConstant.MUSIC_SETTING = settingSp.getSettingMusic(this);
        musicSwitch.setChecked(MyConstant.MUSIC_SETTING == MyConstant.MUSIC_ON);
    }

    private void setvalueSound() {
        MyConstant.SOUND_SETTING = settingSp.getSettingSound(this);
        soundSwitch.setChecked(MyConstant.SOUND_SETTING == MyConstant.SOUND_ON);
    }

    /**
     * Shares a plain-text store link built from the running package name, for example
     * details?id=com.mimelix.memory.animals.
     */
    public static void shareApp(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Best memory game for kids");
        intent.putExtra(Intent.EXTRA_TEXT, "Try this awesome app: https://play.google.com/store/apps/details?id=" + packageName);
        intent.setType("text/plain");
        context.startActivity(intent);
    }

    /**
     * Strings are read through the localized context returned by setLocale, so the three labels
     * change without recreating the activity. languageText keeps its own native-name text.
     */
    public void SetAllText(String s){
        Context conetxts= LocaleHelper.setLocale(this,s);
        Resources resources =conetxts.getResources();
        titleText.setText(resources.getString(R.string.settings));
        musicLabel.setText(resources.getString(R.string.music));
        soundLabel.setText(resources.getString(R.string.sound));
    }

    /**
     * Relabelling uses whatever LocaleHelper.getLanguage reports after the locale has just been
     * set; the code is then saved to CommonPrefs.
     */
    protected void changeLanguage(String languages) {

        LocaleHelper.setLocale(this, languages);
        SetAllText(LocaleHelper.getLanguage(this));
        saveLocale(languages);

    }

    /**
     * Only reads "Language", defaulting to "", and prints it; no locale is applied here.
     */
    public void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("CommonPrefs",
                MODE_PRIVATE);
        String language = prefs.getString("Language", "");
        System.out.print("..language....tst..1.." + language);
    }
    /**
     * Back always finishes this screen and explicitly starts MainActivity; the close button also
     * routes here.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        // The sound setting is checked before the new switch value is stored. Turning sound on
        // therefore plays nothing, since the setting is still off, while turning it off still
        // plays the click.
        if(MyConstant.SOUND_SETTING == MyConstant.SOUND_ON){
            SoundManager.playSound(1, 1);
        }

        switch (compoundButton.getId()) {
            case R.id.switch_music: {
                if (musicSwitch.isChecked()) {
                    MyConstant.MUSIC_SETTING = MyConstant.MUSIC_ON;
                } else
                    MyConstant.MUSIC_SETTING = MyConstant.MUSIC_OFF;
                // Music is saved once after either branch, while sound is saved inside each
                // branch; the effect is the same.
                settingSp.saveSettingMusic(this, MyConstant.MUSIC_SETTING);
                break;
            }

            case R.id.switch_sound: {
                if (soundSwitch.isChecked()) {
                    MyConstant.SOUND_SETTING = MyConstant.SOUND_ON;
                    settingSp.saveSettingSound(this, MyConstant.SOUND_SETTING);

                } else {
                    MyConstant.SOUND_SETTING = MyConstant.SOUND_OFF;
                    settingSp.saveSettingSound(this, MyConstant.SOUND_SETTING);

                }
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {

        animateClick(v);
        if(MyConstant.SOUND_SETTING == MyConstant.SOUND_ON){
            SoundManager.playSound(1, 1);
        }

        switch (v.getId()) {
            case R.id.close:
                // Set before leaving so other code reading MyConstant.showNewApp sees it.
                MyConstant.showNewApp = true;
                onBackPressed();
                break;
            case R.id.left:
                // Wraps left: from index 0 it goes to 5, and from index 2 it goes to 1.
                if (MyConstant.language_index != 0) {
                    --MyConstant.language_index;
                } else {
                    MyConstant.language_index = language.length - 1;
                }
                languageText.setText(language[MyConstant.language_index]);
                 settingSp.saveSettingLang(this, MyConstant.language_index);
                  changeLanguage(lang[MyConstant.language_index]);
                break;
            case R.id.right:
                // Wraps right: from 5 it goes to 0, and from 0 it goes to 1, which shows "Español"
                // and applies "es".
                if (MyConstant.language_index == language.length - 1) {
                    MyConstant.language_index = 0;
                } else {
                    ++MyConstant.language_index;
                     languageText.setText(language[MyConstant.language_index]);
                }
                languageText.setText(language[MyConstant.language_index]);
                 // The index is stored through settingSp, while changeLanguage separately saves
                 // the code to CommonPrefs, so two stores hold the language.
                 settingSp.saveSettingLang(this, MyConstant.language_index);
                  changeLanguage(lang[MyConstant.language_index]);

                break;
            case R.id.moreapp:
                RedirectManager.moreApps(this);
            break;
            case R.id.youtube:
                RedirectManager.openYoutube(this);
                break;
            case R.id.share:
                shareApp(this);
                break;
            case R.id.facebook:
                RedirectManager.openFacebookURl(this);
                break;

            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        final Typeface regular = Typeface.createFromAsset(getAssets(), "fonts/english.ttf");



        titleText = (TextView)findViewById(R.id.textView);
        titleText.setTypeface(regular);



        musicLabel = (TextView)findViewById(R.id.tv_music);
        musicLabel.setTypeface(regular);


        soundLabel = (TextView)findViewById(R.id.tv_sound);
        soundLabel.setTypeface(regular);



        musicSwitch= (SwitchCompat) findViewById(R.id.switch_music);
        soundSwitch= (SwitchCompat) findViewById(R.id.switch_sound);
        closeButton = (ImageView) findViewById(R.id.close);
        facebookButton = (ImageView) findViewById(R.id.facebook);
        moreAppsButton = (ImageView) findViewById(R.id.moreapp);
        youtubeButton = (ImageView) findViewById(R.id.youtube);
        shareButton = (ImageView) findViewById(R.id.share);
        languageText = (TextView) findViewById(R.id.language);
        leftButton = (ImageView) findViewById(R.id.left);
        rightButton = (ImageView) findViewById(R.id.right);

         if (settingSp == null) {
            settingSp = new SharedPreference("name_sound", "key_sound");
        }


        // Must come before the languageText lookup below, which indexes the language array with
        // this value.
        MyConstant.language_index = settingSp.getSettingLang(this);


        // Runs before the listeners are registered, so setting the initial checked states does not
        // trigger onCheckedChanged, play a sound or re-save.
        setvalueSound();
        setvalueMusic();

        languageText.setText(language[MyConstant.language_index]);
        languageText.setTypeface(regular);

         closeButton.setOnClickListener(this);
         facebookButton.setOnClickListener(this);
         moreAppsButton.setOnClickListener(this);
         youtubeButton.setOnClickListener(this);
         shareButton.setOnClickListener(this);
         leftButton.setOnClickListener(this);
         rightButton.setOnClickListener(this);
         musicSwitch.setOnCheckedChangeListener(this);
         soundSwitch.setOnCheckedChangeListener(this);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume rather than once in onCreate, so it is reapplied each time the
        // screen comes back to the foreground.
        RemoveBackButton.hideBackButtonBar(this);
    }


    public void saveLocale(String lang) {
        SharedPreferences prefs = getSharedPreferences("CommonPrefs",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Language", lang);
        // apply writes in the background and does not report failure.
        editor.apply();
    }
}
