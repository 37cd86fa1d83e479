/*
 * Declares an empty class with no fields or methods.
 */
package com.quavalin.hazukigames.beans;

public class UserLevelData {
}
