package com.velvanor.surah_al_kafirun;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
