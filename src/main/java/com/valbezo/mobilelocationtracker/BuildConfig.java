package com.valbezo.mobilelocationtracker;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
