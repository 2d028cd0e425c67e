/*
 * Wraps one MediaPlayer created from a raw sound resource and passes start, stop and release calls
 * straight to it.
 */
package com.velvanor.surah_al_kafirun;

import android.content.Context;
import android.media.MediaPlayer;

public class AnimationS {
    MediaPlayer mpsound;

    AnimationS(Context context, int soundid) {
        mpsound = MediaPlayer.create(context, soundid);

    }

    public void startsound() {
        mpsound.start();

    }

    public void stopsound() {
        mpsound.stop();

    }

    public void release() {
        mpsound.release();
    }

}
