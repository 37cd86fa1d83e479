/*
 * Declares two callbacks: one for display, one for removal.
 */
package com.quavalin.hazukigames.components;

public interface LifecycleCallback {
    public void onDisplayed();

    public void onRemoved();
}
