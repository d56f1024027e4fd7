package com.lordano.nrt12;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
