/* Stand-in for Play Games (sign-in, achievements, leaderboards). A local player signs in shortly after
 * connect, as silent sign-in does; achievements and best scores are kept per install, keyed by id. */
package com.bravanor.play.games;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.Achievements;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps achievements and best scores in the "playgames" preferences, and each connect signs in
 * after one second. Unlike Play Games, sign-in here never fails, a board keeps only the higher
 * score, and loadAchievements lists only achievements unlocked or incremented here.
 */
public class GamesClient {
    private static final long SIGN_IN_DELAY_MS = 1000;
    private final SharedPreferences mPrefs;
    private boolean mSignedIn;

    public GamesClient(final Context pContext) {
        mPrefs = pContext.getSharedPreferences("playgames", Context.MODE_PRIVATE);
    }

    public void connect(final Runnable pOnSignedIn) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                mSignedIn = true;
                pOnSignedIn.run();
            }
        }, SIGN_IN_DELAY_MS);
    }

    public boolean isSignedIn() {
        return mSignedIn;
    }

    public void unlockAchievement(final String pId) {
        mPrefs.edit().putBoolean("ach." + pId, true).apply();
    }

    /** Steps are kept; with no step totals known here, an incremental achievement stays locked. */
    public void incrementAchievement(final String pId, final int pSteps) {
        mPrefs.edit().putInt("inc." + pId, mPrefs.getInt("inc." + pId, 0) + pSteps).apply();
    }

    public void submitScore(final String pBoardId, final long pScore) {
        if (pScore > getScore(pBoardId)) {
            mPrefs.edit().putLong("lb." + pBoardId, pScore).apply();
        }
    }

    public long getScore(final String pBoardId) {
        return mPrefs.getLong("lb." + pBoardId, 0);
    }

    public Achievements.LoadAchievementsResult loadAchievements() {
        final List<Achievement> list = new ArrayList<Achievement>();
        for (final Map.Entry<String, ?> entry : mPrefs.getAll().entrySet()) {
            final String key = entry.getKey();
            if (key.startsWith("ach.") || key.startsWith("inc.")) {
                final String id = key.substring(4);
                final int state = key.startsWith("ach.") ? Achievement.STATE_UNLOCKED : Achievement.STATE_REVEALED;
                list.add(new Achievement() {
                    public String getAchievementId() { return id; }
                    public int getState() { return state; }
                });
            }
        }
        return new Achievements.LoadAchievementsResult() {
            public List<Achievement> getAchievements() { return list; }
        };
    }
}
