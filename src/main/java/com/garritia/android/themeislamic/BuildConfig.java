package com.garritia.android.themeislamic;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
