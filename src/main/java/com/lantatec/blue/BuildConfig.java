package com.lantatec.blue;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
