/*
 * Keeps a ranked list of at most 10 score and level pairs, read from SharedPreferences when the
 * instance is made and written back only by save. add keeps the list sorted, getScores returns the
 * same list object, and clear both empties and saves.
 */
package com.bravanor.andengine.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravanor.andengine.GameManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-install best 10 scores, highest first, kept in the "hiscores" preferences as one string
 * "score:level,score:level".
 */
public class HiScores {
    private static final int MAX = 10;
    private static HiScores inst;
    private final Context appContext;
    private final SharedPreferences prefs;
    private final List<Score> scores = new ArrayList<Score>();

    /**
     * Score is an inner class, so a new one is made through a HiScores instance, e.g.
     * HiScores.getInst().new Score(score, level).
     */
    public class Score {
        private final long score;
        private final int level;

        public Score(long score, int level) {
            this.score = score;
            this.level = level;
        }

        public long getScore() {
            return score;
        }

        public int getLevel() {
            return level;
        }
    }

    private HiScores(Context appContext) {
        this.appContext = appContext;
        prefs = appContext.getSharedPreferences("hiscores", Context.MODE_PRIVATE);
        // An empty stored string splits into one empty piece, which the isEmpty check skips, so a
        // fresh install starts with no scores.
        for (String s : prefs.getString("scores", "").split(",")) {
            if (!s.isEmpty()) {
                String[] p = s.split(":");
                scores.add(new Score(Long.parseLong(p[0]), Integer.parseInt(p[1])));
            }
        }
    }

    /**
     * Loads the scores again when the application context has changed.
     */
    public static HiScores getInst() {
        Context app = GameManager.getInst().getContext().getApplicationContext();
        if (inst == null || inst.appContext != app)
            inst = new HiScores(app);
        return inst;
    }

    /** Inserts below equal scores, then drops what falls past the 10th place. */
    public void add(Score s) {
        int i = 0;
        // Moves past every score at least as high as the new one, e.g. adding 300 to 500, 300, 300
        // puts it at index 3.
        while (i < scores.size() && scores.get(i).score >= s.score)
            i++;
        scores.add(i, s);
        // Each call adds only one item, so removing index MAX is enough to keep 10.
        if (scores.size() > MAX)
            scores.remove(MAX);
    }

    public List<Score> getScores() {
        return scores;
    }

    /** Removes all scores and saves. */
    public void clear() {
        scores.clear();
        save();
    }

    public void save() {
        StringBuilder sb = new StringBuilder();
        for (Score s : scores)
            sb.append(sb.length() > 0 ? "," : "").append(s.score).append(':').append(s.level);
        prefs.edit().putString("scores", sb.toString()).commit();
    }
}
