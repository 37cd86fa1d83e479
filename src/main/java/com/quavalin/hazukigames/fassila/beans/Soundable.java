/*
 * Declares a single soundReady callback with no arguments or result.
 */
package com.quavalin.hazukigames.fassila.beans;

public interface Soundable {

    public void soundReady();
}
