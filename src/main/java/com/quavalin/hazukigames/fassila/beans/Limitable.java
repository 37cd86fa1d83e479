/*
 * Declares a single no-argument notifyMe callback for implementers.
 */
package com.quavalin.hazukigames.fassila.beans;

public interface Limitable {

    public void notifyMe();

}
