package com.quavalin.hazukigames.fassila.ui;

/**
 * Define all essential and global variables
 */
public interface GameEssential {
    /**
     * Interface fields are implicitly public static final, so implementers can use these names
     * unqualified.
     */
    String CHARKI = "charki";
    String GHARBI = "gharbi";
    String RAY = "ray";
    String MIXTE = "mixte";
}
