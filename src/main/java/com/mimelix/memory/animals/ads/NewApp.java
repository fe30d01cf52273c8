/*
 * Shows a promotion screen for another app. onCreate clears MyConstant.showNewApp, shows
 * AdManager.promoteMain in the image view and routes all three buttons to onClick. Each tap plays
 * a pop animation and a sound before the button is handled. Cancel only closes the screen. Never
 * saves the no-show flag and closes. Yes saves the same flag, closes, then opens
 * AdManager.promoteLink through a view intent.
 */
package com.mimelix.memory.animals.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.mimelix.memory.animals.MainActivity;
import com.mimelix.memory.animals.R;
import com.mimelix.memory.animals.SharedPreference;
import com.mimelix.memory.animals.constants.MyConstant;
import com.mimelix.memory.animals.media.SoundManager;
import com.mimelix.memory.animals.tools.RemoveBackButton;

public class NewApp extends Activity implements View.OnClickListener {

    private ImageView iv;
    private ImageView btnYes;
    private ImageView btnNever;
    private ImageView btnCancel;
    SharedPreference prefHelper;
    /**
     * Starts an ACTION_VIEW intent for the link. Any exception, such as no installed app being
     * able to handle it, is caught and dropped, so a bad link leaves the user where they were.
     */
    public void adPressed(String link) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            startActivity(intent);
            return;
        } catch (Exception e) {
            return;
        }
    }

    private void animateClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        view.startAnimation(animation);
    }

    private void startButtonAnimation(ImageView imgview){
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.zoomin_zoomout_coloringbook);
        // Setting 800 ms here overrides whatever duration the animation resource declares.
        anim.setDuration(800);
        imgview.startAnimation(anim);
    }

    public boolean showAppsRelative = false;
    private SharedPreferences sharedPref;
    private SharedPreferences sharedPrefisShow;
    public MainActivity activity;




    @Override
    public void onClick(View view) {
        animateClick(view);
        SoundManager.playSound(1, 1.0F);
        // Unknown ids hit the default branch and return, after the click animation and sound have
        // already played.
        switch (view.getId()){
            default:
                return;
            case R.id.btnCancel:
                finish();
                return;
            case R.id.btnNever:
                prefHelper.setDialogNoShow(this, true);
                finish();
                return;
            case R.id.btnYes:
                prefHelper.setDialogNoShow(this, true);
                // finish() only schedules the close, so the view intent started on the next line
                // is still launched from this activity.
                finish();
                adPressed(AdManager.promoteLink);
                return;
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is cleared as soon as the screen is created, before any button is pressed.
        MyConstant.showNewApp=false;
        setContentView(R.layout.newapp);
        iv = findViewById(R.id.imageView);
        iv.setImageBitmap(AdManager.promoteMain);

        btnYes = findViewById(R.id.btnYes);
        btnYes.setOnClickListener(this);
        startButtonAnimation(btnYes);

        btnNever = findViewById(R.id.btnNever);
        btnNever.setOnClickListener(this);

        btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);

        // The helper is created in onCreate, which runs before any click can be delivered, because
        // onClick uses it for Never and Yes.
        if(prefHelper==null)
            prefHelper = new SharedPreference("pref_name_isshownewapp", "pref_key_isshownewapp");
    }

    @Override
    protected void onResume() {

        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
    }


}
