/*
 * Declares TaskUtils, a class with no fields or methods.
 */
package com.quavalin.hazukigames.fassila.utils;

public class TaskUtils {
}
