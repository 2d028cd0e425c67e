/*
 * Robolectric tests for the NewSurah screen. Each test builds the activity through its full setup
 * lifecycle, with a short fake recitation registered for the shadow media player. It then clicks
 * buttons, presses back or advances the main looper, and checks the animation, the button states,
 * the player state and the intents sent. assertPlaying sums up the expected screen for playing or
 * idle, and state reads a player's shadow lifecycle state.
 */
package com.velvanor.surah_al_kafirun;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NewSurahTest {
    ActivityController<NewSurah> screen;
    NewSurah activity;

    @Before
    public void setUp() {
        // Registers a 1000 ms duration with no preparation delay for the recitation's resource
        // URI, so the shadow player can load it; endOfRecitationResetsScreen idles just past that
        // length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + "com.velvanor.surah_al_kafirun/" + R.raw.kafirun), new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity = (screen = Robolectric.buildActivity(NewSurah.class).setup()).get();
    }

    State state(AnimationS sound) {
        return shadowOf(sound.mpsound).getState();
    }

    /**
     * Playing means a running animation, with stop enabled and visible and play disabled and
     * invisible; idle is the exact reverse.
     */
    void assertPlaying(boolean playing) {
        assertEquals(playing, activity.frameAnimation.isRunning());
        assertEquals(!playing, activity.btnplay.isEnabled());
        assertEquals(playing ? View.INVISIBLE : View.VISIBLE, activity.btnplay.getVisibility());
        assertEquals(playing, activity.btnstop.isEnabled());
        assertEquals(playing ? View.VISIBLE : View.INVISIBLE, activity.btnstop.getVisibility());
    }

    @Test
    public void launchShowsIdleScreenAndLoadsBanner() {
        assertPlaying(false);
        // The stub AdView keeps the request passed to loadAd, so a non-null value shows the banner
        // load was asked for.
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).request);
    }

    @Test
    public void interstitialIsShownOnceLoaded() {
        InterstitialAd ad = null;
        // Builds up to 40 fresh activities until one holds a non-null interstitial field; if none
        // does, ad.shown below throws.
        for (int i = 0; i < 40 && ad == null; i++) {
            ad = ReflectionHelpers.getField(Robolectric.setupActivity(NewSurah.class), "interstitial");
        }
        // Runs the stub's posted load callback, which is expected to lead to show().
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.shown);
    }

    @Test
    public void playStopAndPlayAgain() {
        activity.btnplay.performClick();
        // Kept so that, after the second play, the old player can be checked as released while a
        // new dsound plays.
        AnimationS first = activity.dsound;
        assertPlaying(true);
        assertEquals(State.STARTED, state(first));
        activity.btnstop.performClick();
        assertPlaying(false);
        assertEquals(State.STOPPED, state(first));
        activity.btnplay.performClick();
        assertEquals(State.STARTED, state(activity.dsound));
        assertEquals(State.END, state(first));
    }

    @Test
    public void endOfRecitationResetsScreen() {
        activity.btnplay.performClick();
        // 1100 ms passes the 1000 ms duration, so the shadow player completes playback.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        assertPlaying(false);
        assertEquals(State.STOPPED, state(activity.dsound));
    }

    @Test
    public void backStopsFinishesAndReleases() {
        // First pass: back while idle should only finish the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        screen.destroy();
        setUp();
        activity.btnplay.performClick();
        activity.onBackPressed();
        assertFalse(activity.frameAnimation.isRunning());
        assertEquals(State.STOPPED, state(activity.dsound));
        assertTrue(activity.isFinishing());
        screen.destroy();
        // The player is released on destroy, not on back, which only stops it.
        assertEquals(State.END, state(activity.dsound));
    }

    @Test
    public void shareSendsPlayStoreLink() {
        activity.btnshare.performClick();
        // The click starts a chooser, so the real SEND intent sits in its EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.velvanor.surah_al_kafirun"));
    }
}
