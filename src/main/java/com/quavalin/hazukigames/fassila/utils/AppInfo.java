package com.quavalin.hazukigames.fassila.utils;

public interface AppInfo
{

    /**
     * Ends with a slash so a table name can be appended directly.
     */
    public static final String HOST = "http://api.example/api.php/";
}
