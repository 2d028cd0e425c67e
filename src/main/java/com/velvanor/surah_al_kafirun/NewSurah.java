/*
 * Plays a frame animation together with one sound clip. Play and stop buttons swap visibility, and
 * there is also a share button and ads. onCreate loads a banner ad and wires the buttons. On a
 * random half of creations it also requests an interstitial ad, which is shown as soon as it
 * loads. Pressing play releases any earlier player, builds a fresh AnimationS, and starts
 * animation and sound together. Stop, clip completion and back each halt both, and the player is
 * released in onDestroy.
 */
package com.velvanor.surah_al_kafirun;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class NewSurah extends Activity implements View.OnClickListener, MediaPlayer.OnCompletionListener {
    ImageView animation;
    ImageButton btnplay, btnstop, btnshare;
    AnimationS dsound;
    AnimationDrawable frameAnimation;
    private InterstitialAd interstitial;
    private static final String LOG_TAG = "Interstitial";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.animview);
        AdView adView = findViewById(R.id.adView);
        // The same request, which marks the emulator as a test device, is reused below for the
        // interstitial.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(
                AdRequest.DEVICE_ID_EMULATOR).build();
        adView.loadAd(adRequest);

        btnshare = findViewById(R.id.btnshare);
        btnshare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "Insert Subject Here");
                String app_url = "DownLoad today this app from here "
                        + "http://play.google.com/store/apps/details?id=com.velvanor.surah_al_kafirun";
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, app_url);
                startActivity(Intent.createChooser(shareIntent,
                        "Insert share chooser title here"));
            }
        });

        animation = findViewById(R.id.animaview);
        btnplay = findViewById(R.id.btnplay);
        btnstop = findViewById(R.id.btnstop);
        // Only one of play and stop is visible at a time; stop starts hidden and disabled because
        // nothing is playing yet.
        btnstop.setVisibility(View.INVISIBLE);
        Random randomGenerator = new Random();
        // nextInt(2) yields 0 or 1, so the interstitial is requested about half the time; with 0
        // the interstitial field stays null.
        int ran = randomGenerator.nextInt(2);
        if (ran == 1) {
            // Create an InterstitialAd
            interstitial = new InterstitialAd(NewSurah.this);
            interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

            // Fetch and show ad
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d(LOG_TAG, "onAdLoaded");
                    // Shows the ad the moment loading finishes, so it covers the screen without
                    // any user action.
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    }
                }

                public void onAdFailedToLoad(int errorCode) {
                    // Code to be executed when an ad request fails.
                }

            });

        }

        btnplay.setEnabled(true);
        btnstop.setEnabled(false);

        btnplay.setOnClickListener(this);
        btnstop.setOnClickListener(this);

        // The background has to be set from the animation resource before it can be cast to
        // AnimationDrawable below; frames only run once play is pressed.
        animation.setBackgroundResource(R.anim.kafirun);

        frameAnimation = (AnimationDrawable) animation.getBackground();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnplay:
                // Each press builds a new player, so the previous one is released first to free
                // its native resources.
                if (dsound != null) {
                    dsound.release();
                }
                dsound = new AnimationS(this, R.raw.kafirun);
                // Lets this activity reset the buttons and animation when the clip ends on its
                // own.
                dsound.mpsound.setOnCompletionListener(this);
                frameAnimation.start();
                dsound.startsound();
                btnplay.setEnabled(false);
                btnplay.setVisibility(View.INVISIBLE);
                btnstop.setVisibility(View.VISIBLE);
                btnstop.setEnabled(true);
                break;
            case R.id.btnstop:
                frameAnimation.stop();
                // Stops rather than pauses; since the next play creates a new player, the clip
                // always restarts from the beginning.
                dsound.stopsound();
                btnplay.setVisibility(View.VISIBLE);
                btnplay.setEnabled(true);
                btnstop.setEnabled(false);
                btnstop.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    public void onBackPressed() {
        // If play was never pressed, dsound is null; the exception is printed and back navigation
        // still proceeds.
        try {
            frameAnimation.stop();
            dsound.stopsound();

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        // dsound is still null if play was never pressed.
        if (dsound != null) {
            dsound.release();
        }
        super.onDestroy();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Mirrors the stop button, so a finished clip leaves the screen ready to play again.
        frameAnimation.stop();
        dsound.stopsound();
        btnplay.setVisibility(View.VISIBLE);
        btnplay.setEnabled(true);
        btnstop.setEnabled(false);
        btnstop.setVisibility(View.INVISIBLE);
    }

}
