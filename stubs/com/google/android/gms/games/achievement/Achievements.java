/* Stand-in for Play Games' achievements API: the result of loading the player's achievements. */
package com.google.android.gms.games.achievement;

import java.util.List;

public interface Achievements {
    interface LoadAchievementsResult {
        List<Achievement> getAchievements();
    }
}
