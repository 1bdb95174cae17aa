/*
 * Keeps five shared static boolean flags, all false initially, and reads single values from a
 * properties file in the app assets.
 */
package com.melrivik.disney_movie_trivia.constants;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConstantsValues {
    public static boolean isTenQuestion = false;
    public static  boolean isTwentyQuestion= false;
    public static boolean isFiftyQuestion =false;
    public static boolean isUnlimitedFiveQuestion =false;
    public static boolean isUnlimitedQuestion =false;

    /**
     * Reopens and parses the asset on every call; returns null for an absent key, and open or read
     * failures propagate as IOException.
     */
    public static String getProperty(String key,Context context) throws IOException {
        Properties properties = new Properties();
        AssetManager assetManager = context.getAssets();
        try (InputStream inputStream = assetManager.open("TriviaAppConfiguration.properties")) {
            properties.load(inputStream);
        }
        return  properties.getProperty(key);

    }
}
