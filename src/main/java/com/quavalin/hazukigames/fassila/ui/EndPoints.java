/*
 * Declares an interface in the UI package that has no members.
 */
package com.quavalin.hazukigames.fassila.ui;

public interface EndPoints {
}
