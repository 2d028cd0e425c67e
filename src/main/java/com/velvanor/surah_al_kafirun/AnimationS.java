package com.velvanor.surah_al_kafirun;

import android.content.Context;
import android.media.MediaPlayer;

public class AnimationS {
    MediaPlayer mpsound;

    AnimationS(Context context, int soundeid) {
        mpsound = MediaPlayer.create(context, soundeid);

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
