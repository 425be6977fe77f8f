/*
 * Static helpers over one SharedPreferences file, reached through the static instance field, which
 * the caller must assign after constructing. With instance unset, getLong returns its default,
 * getObject returns null, remove logs the failure and putObject throws. Objects are saved as Gson
 * JSON strings and read back into a caller-supplied Type; getStringLinkedHashSet applies getObject
 * to an ordered string set.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.crashlog.CrashLogger;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.LinkedHashSet;

public class SpManager {
    public static SpManager instance;
    public SharedPreferences preferences;

    public SpManager(Context context, String storageName) {
        // Mode 0 is Context.MODE_PRIVATE; the constructor does not set instance.
        preferences = context.getSharedPreferences(storageName, 0);
    }

    public static SharedPreferences getPreferences() {
        if (instance != null) {
            return instance.preferences;
        } else {
            return null;
        }
    }

    /**
     * The return is boxed but never null: it is either the stored long or defaultValue.
     */
    public static Long getLong(String key, long defaultValue) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            return preferences.getLong(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public static void remove(final String key) {
        try {
            final SharedPreferences.Editor editor = getPreferences().edit();
            editor.remove(key);
            // apply updates memory at once and writes to disk in the background; errors, including
            // a null instance, are logged instead of thrown.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("YH_ERROR", "in SharedPreferencesManager.del", e);
            CrashLogger.logException(e, "in SharedPreferencesManager.del");
        }
    }

    /**
     * 以JSON形式保存对象到sharedPreference
     */
    public static void putObject(String key, Serializable obj) {
        SharedPreferences.Editor editor = getPreferences().edit();
        Gson gson = new Gson();

        final String jsonResult;

        // A null object is written as the JSON literal null, which getObject reads back as null.
        if (obj == null) {
            final JsonElement jsonObj = JsonNull.INSTANCE;
            final StringWriter out = new StringWriter();
            try {
                final JsonWriter writer = gson.newJsonWriter(out);
                gson.toJson(jsonObj, writer);
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            jsonResult = out.toString();
        } else {
            // Using the runtime class lets Gson write the object's own fields rather than only
            // those of Serializable.
            final Class<? extends Serializable> objClass = obj.getClass();
            final StringWriter out = new StringWriter();
            try {
                final JsonWriter writer = gson.newJsonWriter(out);
                gson.toJson(obj, objClass, writer);
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            jsonResult = out.toString();
        }

        editor.putString(key, jsonResult);
        editor.apply();
    }

    public static <T> T getObject(String key, Type type) {
        SharedPreferences preferences = getPreferences();
        Gson gson = new Gson();
        try {
            // A missing key yields the empty string, which Gson parses to null; malformed JSON is
            // caught and also gives null, so callers can't tell the two apart. T is unchecked, so
            // a Type that doesn't match T fails later with a ClassCastException at the caller.
            return gson.fromJson(preferences.getString(key, ""), type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static LinkedHashSet<String> getStringLinkedHashSet(final String key) {
        LinkedHashSet<String> previousResult = null;

        try {
            // The anonymous TypeToken subclass captures LinkedHashSet<String>, so Gson builds that
            // class and keeps the stored order.
            final Type type = new com.google.gson.reflect.TypeToken<LinkedHashSet<String>>() {}.getType();
            previousResult = getObject(key, type);
        } catch (Exception e) {
            e.printStackTrace();
            String errorMessage = "in getStringLinkedHashSet:"+key;
            Log.e("YH_ERROR", errorMessage, e);
            CrashLogger.logException(e, errorMessage);
        }

        return previousResult;
    }
}
