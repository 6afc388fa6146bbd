/*
 * Opens the private "app" preferences once when the process starts, and gives static boolean reads
 * and writes on them. Writes go through apply(), which saves in the background, and neither method
 * may run before onCreate has set the field.
 */
package com.android.pianotilesgame;

import android.app.Application;
import android.content.SharedPreferences;

public class App extends Application {

    private static SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences("app", MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
