/*
 * Three areas are checked from a fresh activity: the migration of old stats to achievements at
 * sign-in, the fixed Pro status of the Free and Pro activities, and banner and interstitial ads
 * and the analytics id. Stats are written to the "stats" shared preferences before start, so the
 * activity finds them when it launches. Ad state is read from the fakeadview view and from the ad
 * manager's interstitial request count.
 */
package com.bravanor.wordsquare.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.entity.ui.Checkbox;
import com.bravanor.andengine.util.Options;
import com.bravanor.andengine.util.Stats;
import com.bravanor.play.analytics.AnalyticsManager;
import com.bravanor.play.games.GamesClient;
import com.bravanor.wordsquare.GameTestBase;
import com.bravanor.wordsquare.R;
import com.bravanor.wordsquare.ui.activity.MainActivity;
import com.bravanor.wordsquare.ui.activity.MainActivityFree;
import com.bravanor.wordsquare.ui.activity.MainActivityPro;
import com.google.android.gms.games.achievement.Achievement;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Play sign-in migration, the editions, and ads and analytics. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends GameTestBase {
    @Test
    public void signInMigratesLegacyAchievements() {
        Context app = RuntimeEnvironment.getApplication();
        // An HLV of 16 and an H6L of 1 in the stats preferences must produce three unlocked
        // achievements, a "3 Achievements Migrated" toast and the AMG stat set to true.
        app.getSharedPreferences("stats", Context.MODE_PRIVATE).edit().putLong("HLV", 16).putLong("H6L", 1).commit();
        start(MainActivity.class);
        waitFor(() -> "3 Achievements Migrated".equals(ShadowToast.getTextOfLatestToast()));
        String unlocked = "";
        // A new GamesClient on the application context reads back the unlocked ids, joined with
        // spaces.
        for (Achievement a : new GamesClient(app).loadAchievements().getAchievements()) {
            if (a.getState() == Achievement.STATE_UNLOCKED) unlocked += a.getAchievementId() + " ";
        }
        assertTrue(unlocked.contains("achievement_progressing_well") && unlocked.contains("achievement_progressing_great") && unlocked.contains("achievement_wordwise"));
        assertTrue(Stats.getInst().getStatAsBool("AMG", false));
    }

    @Test
    public void editionsFixTheirProStatus() {
        start(MainActivityFree.class);
        assertFalse(GameManager.getInst().ownProduct("wordsquare_pro"));
        // The Free activity never owns Pro, and its menu has no Buy item.
        assertEquals("[Play, Stats, Options, Help]", labels());

        start(MainActivityPro.class);
        assertTrue(GameManager.getInst().ownProduct("wordsquare_pro"));
        tapMenu(0);
        // In Pro, the Practice item's text is drawn with a red of 1, where StartTest's
        // MainActivity shows 0.7.
        assertEquals(1f, ((Text) scene().getChildScene().getChildByIndex(1)).getRed(), 0);
    }

    @Test
    public void adsShowWithoutProAndLeavingAGameAsksForAnInterstitial() {
        start(MainActivity.class);
        run(0.1);
        assertEquals("UA-00000000-0", AnalyticsManager.getTrackingId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fakeadview).getVisibility());
        // Opening a new game and leaving it with back must add exactly one interstitial request.
        int before = GameManager.getInst().getAdManager().getInterstitialRequests();
        tapMenu(0);
        tapMenu(0);
        activity.onBackPressed();
        assertEquals(before + 1, GameManager.getInst().getAdManager().getInterstitialRequests());
        run(0.1);
        tapMenu(2);
        Checkbox fullScreenAds = null;
        // The loop keeps the last Checkbox on the options page, which is the full-screen ads
        // option.
        for (int i = 0; i < scene().getChildCount(); i++) {
            if (scene().getChildByIndex(i) instanceof Checkbox) fullScreenAds = (Checkbox) scene().getChildByIndex(i);
        }
        tap(fullScreenAds);
        run(0.1);
        // Choosing full-screen ads stores adtype 1 and hides the banner view.
        assertEquals(1, Options.getInst().getOptionAsInt("adtype", 0));
        assertEquals(View.GONE, activity.findViewById(R.id.fakeadview).getVisibility());

        start(MainActivityPro.class);
        // Pro hides the banner view.
        run(0.1);
        assertEquals(View.GONE, activity.findViewById(R.id.fakeadview).getVisibility());
    }
}
