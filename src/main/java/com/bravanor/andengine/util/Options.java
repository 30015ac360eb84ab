/*
 * Copies all "options" preferences into a map when the instance is made. Reads parse the map's
 * strings, setOption changes only the map, and save copies every entry back as a string. Values
 * set but not saved are lost when getInst rebuilds the instance from the preferences.
 */
package com.bravanor.andengine.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravanor.andengine.GameManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-install options, kept as strings in the "options" preferences.
 */
public class Options {
    private static Options inst;
    private final Context appContext;
    private final SharedPreferences prefs;
    private final Map<String, Object> values;

    private Options(Context appContext) {
        this.appContext = appContext;
        prefs = appContext.getSharedPreferences("options", Context.MODE_PRIVATE);
        values = new HashMap<String, Object>(prefs.getAll());
    }

    /**
     * Loads the options again when the application context has changed.
     */
    public static Options getInst() {
        Context app = GameManager.getInst().getContext().getApplicationContext();
        if (inst == null || inst.appContext != app)
            inst = new Options(app);
        return inst;
    }

    public boolean getOptionAsBool(String key, boolean def) {
        String v = (String) values.get(key);
        // Boolean.parseBoolean gives true only for "true" in any case, so any other stored text
        // reads as false rather than def.
        return v == null ? def : Boolean.parseBoolean(v);
    }

    /** def when the option is absent or not a number. */
    public int getOptionAsInt(String key, int def) {
        try {
            // A missing key passes null to parseInt, which also throws NumberFormatException, so
            // absent and malformed values both end in def.
            return Integer.parseInt((String) values.get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public void setOption(String key, String value) {
        values.put(key, value);
    }

    public void save() {
        SharedPreferences.Editor ed = prefs.edit();
        // Entries are only put, never removed, so every key once set stays stored.
        for (Map.Entry<String, Object> e : values.entrySet())
            ed.putString(e.getKey(), (String) e.getValue());
        ed.commit();
    }
}
