package com.zenvarel.app;

/**
 * Stand-in for the platform class com.zenvarel.app.SystemControlManager of the 972S board: keeps
 * the backlight it is given.
 */
public class SystemControlManager {
    private static SystemControlManager instance;
    private int backlight;

    public static synchronized SystemControlManager getInstance() {
        if (instance == null) {
            instance = new SystemControlManager();
        }
        return instance;
    }

    public void SetBacklight(int value, int save) {
        backlight = value;
    }

    public int GetBacklight() {
        return backlight;
    }
}
