package com.quavalin.hazukigames.fassila.utils;

public interface AppInfo
{

    /**
     * Ends with a slash so a table name can be appended directly. The system property "api.host"
     * points it at another server, such as the stand-in on this machine.
     */
    public static final String HOST = System.getProperty("api.host", "http://api.example/api.php/");
}
