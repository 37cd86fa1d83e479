package com.quavalin.hazukigames.fassila.ui;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
