package com.bravanor.andengine.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravanor.andengine.GameManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-install statistics, kept as longs and booleans in the "stats" preferences.
 */
public class Stats {
    private static Stats inst;
    private final Context appContext;
    private final SharedPreferences prefs;
    private final Map<String, Object> values;

    /**
     * A stat key with the value it must reach. Only the key and threshold are used, so an
     * achievement made through an older instance still works.
     */
    public class Achievement {
        final String key;
        final long threshold;

        public Achievement(String key, long threshold) {
            this.key = key;
            this.threshold = threshold;
        }
    }

    private Stats(Context appContext) {
        this.appContext = appContext;
        prefs = appContext.getSharedPreferences("stats", Context.MODE_PRIVATE);
        values = new HashMap<String, Object>(prefs.getAll());
    }

    /**
     * Loads the stats again when the application context has changed.
     */
    public static Stats getInst() {
        Context app = GameManager.getInst().getContext().getApplicationContext();
        if (inst == null || inst.appContext != app)
            inst = new Stats(app);
        return inst;
    }

    /** 0 when absent. */
    public long getStatAsLong(String key) {
        Long v = (Long) values.get(key);
        return v == null ? 0L : v;
    }

    public int getStatAsInt(String key) {
        return (int) getStatAsLong(key);
    }

    public boolean getStatAsBool(String key, boolean def) {
        Boolean v = (Boolean) values.get(key);
        return v == null ? def : v;
    }

    public void setStat(String key, boolean value) {
        values.put(key, value);
    }

    public void setStat(String key, long value) {
        values.put(key, value);
    }

    public void incLongStat(String key) {
        incLongStat(key, 1L);
    }

    public void incLongStat(String key, long amount) {
        setStat(key, getStatAsLong(key) + amount);
    }

    public void setStatIfGreater(String key, long value) {
        if (value > getStatAsLong(key))
            setStat(key, value);
    }

    public boolean isAchieved(Achievement a) {
        return getStatAsLong(a.key) >= a.threshold;
    }

    /** Removes all stats and saves. */
    public void clear() {
        values.clear();
        save();
    }

    public void save() {
        SharedPreferences.Editor ed = prefs.edit().clear();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (e.getValue() instanceof Boolean)
                ed.putBoolean(e.getKey(), (Boolean) e.getValue());
            else
                ed.putLong(e.getKey(), (Long) e.getValue());
        }
        ed.commit();
    }
}
