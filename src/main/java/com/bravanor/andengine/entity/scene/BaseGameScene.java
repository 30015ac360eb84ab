package com.bravanor.andengine.entity.scene;

import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.R;
import com.bravanor.andengine.constants.LAF;
import com.bravanor.andengine.entity.EntityHelper;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.Achievements;

import org.andengine.entity.text.Text;

/**
 * Base of a game: practice flag, frames played, the saved state and the Play achievements.
 */
public abstract class BaseGameScene extends BaseScene {
    /**
     * Extra seconds that each unlocked Play achievement gives.
     */
    static final int SECONDS_PER_ACHIEVEMENT = 2;

    private final boolean practice;
    /**
     * Frames played.
     */
    public long tick = 0;

    public BaseGameScene(boolean practice) {
        this.practice = practice;
    }

    public boolean isPractice() {
        return practice;
    }

    /**
     * The game's state as XML, or null when there is nothing to save.
     */
    public String getSaveState(long delay, long stateTick) {
        return null;
    }

    /**
     * Hands the loaded Play achievements to onLoadAchievements on the game loop.
     */
    protected void loadAchievements() {
        final Achievements.LoadAchievementsResult result = GameManager.getInst().loadAchievements();
        if (result != null) {
            GameManager.getInst().getActivity().runOnUpdateThread(new Runnable() {
                public void run() {
                    onLoadAchievements(result);
                }
            });
        }
    }

    protected void onLoadAchievements(Achievements.LoadAchievementsResult result) {
    }

    /**
     * The extra seconds for the unlocked achievements.
     */
    protected int countAchievements(Achievements.LoadAchievementsResult result) {
        int seconds = 0;
        for (Achievement a : result.getAchievements()) {
            if (a.getState() == Achievement.STATE_UNLOCKED) {
                seconds += SECONDS_PER_ACHIEVEMENT;
            }
        }
        return seconds;
    }

    /**
     * Shows why a saved game could not be loaded: a failed check when e is null, else the error.
     */
    protected void failedStateLoad(Exception e, String xml) {
        float y = GameManager.getInst().getCameraHeight() / 3;
        Text t = EntityHelper.newText(LAF.PAD_X, y, "gui_menu", LAF.TEXT_HI_COLOR, R.string.stateLoadError_title);
        attachChild(t);
        y += t.getHeight() + LAF.PAD_Y * 2;
        attachChild(EntityHelper.newText(LAF.PAD_X, y, "gui_std", LAF.TEXT_COLOR,
                e == null ? R.string.stateLoadError_descChk : R.string.stateLoadError_descEx));
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        tick++;
        super.onManagedUpdate(pSecondsElapsed);
    }
}
