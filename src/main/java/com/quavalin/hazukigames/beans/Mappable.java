/*
 * Declares one method turning a property name into a key.
 */
package com.quavalin.hazukigames.beans;

public interface Mappable {

    public String getKey(String property);
}
