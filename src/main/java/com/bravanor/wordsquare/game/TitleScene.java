/*
 * Shows the title screen in one of three modes: a load error, a loading message, or a menu with a
 * background, a sign-in thread, a saved-game lookup and an interstitial. The menu has two pages.
 * getMenuScene builds the page chosen by the page field and caches it in mMenuScene.
 * onMenuItemClicked either flips page, clears the cache and rebuilds, or schedules another scene
 * through GameManager. pastGameState decides whether page 1 offers a resume item. onPlaySignin
 * copies ten locally reached LegStat achievements to the platform achievements once, guarded by a
 * stored flag.
 */
package com.bravanor.wordsquare.game;

import android.widget.Toast;

import com.bravanor.andengine.AssetManager;
import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.constants.LAF;
import com.bravanor.andengine.entity.scene.BaseTitleScene;
import com.bravanor.andengine.util.NoEngineException;
import com.bravanor.andengine.util.SavedState;
import com.bravanor.andengine.util.Stats;
import com.bravanor.wordsquare.R;
import com.bravanor.wordsquare.game.constants.Consts;
import com.bravanor.wordsquare.game.constants.LegStat;
import com.bravanor.wordsquare.game.entity.background.MyBackground;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.TextMenuItem;

import javax.microedition.khronos.opengles.GL10;

public class TitleScene extends BaseTitleScene implements IOnMenuItemClickListener {

	/**
	 * Selects which items getMenuScene builds: 0 is the top menu (play, stats, options, help,
	 * optional buy) and 1 is the game submenu. Set it before clearing mMenuScene, because the
	 * rebuild reads it.
	 */
	int page = 0;
	/**
	 * Item IDs come back through getID() in onMenuItemClicked, and the switch there dispatches on
	 * them, so each value must stay distinct.
	 */
	final static int MENU_PLAY = 0;
	final static int MENU_NEWGAME = 1;
	final static int MENU_RESUMEGAME = 2;
	final static int MENU_PRACTICE = 3;
	final static int MENU_STATS = 4;
	final static int MENU_OPTIONS = 5;
	final static int MENU_HELP = 6;
	final static int MENU_BUY = 7;
	final static int MENU_BACK = 8;
	
	
	/**
	 * Non-null adds a resume entry to page 1; it is cleared whenever a new or resumed game is
	 * started.
	 */
	SavedState pastGameState = null;

	public TitleScene (TitleMode titleMode) {
		super(Consts.BG_COLOR, 45);

		// When titleMode is null or matches none of the three branches, only the base constructor
		// runs.
		if (titleMode == TitleMode.LoadError) {
			attachLoadError();
		} else if (titleMode == TitleMode.Loading) {
			attachLoadingMessage();
		} else if (titleMode == TitleMode.Menu) {
			setBackground(new MyBackground());

			// Google Play Signin
			new Thread(new WaitForPlayConection()).start();

			// The menu is attached before pastGameState is read, which works only because page 0
			// never looks at it; page 1, which does, is built later on MENU_PLAY.
			setChildScene(getMenuScene(), false, false, false);
			
			// Any failure while loading is treated as no saved game, so the resume item is hidden
			// instead of the scene failing to build.
			try {
				pastGameState = GameManager.getInst().getSavedState();
			} catch (Exception e) {
				pastGameState = null;
			}
			showFirstInterstitial();
		}
	}
	
	// One-time migration of locally stored achievements to Play achievements
	@Override
	protected void onPlaySignin () {
		// Once the migration flag is set this block never runs again for the stored stats.
		boolean migrated = Stats.getInst().getStatAsBool(LegStat.ACH_MIG, false);
		// Ten legacy achievements are checked, and cnt counts those unlocked for the toast; for
		// example, three reached gives "3 Achievements Migrated".
		if (!migrated) {
			int cnt = 0;
			if (Stats.getInst().isAchieved(LegStat.ACH_LEVEL_1)) {
				GameManager.getInst().achievementUnlock(R.string.achievement_progressing_well);
				cnt++;
			}
			if (Stats.getInst().isAchieved(LegStat.ACH_LEVEL_2)) {
				GameManager.getInst().achievementUnlock(R.string.achievement_progressing_great);
				cnt++;
			}
			if (Stats.getInst().isAchieved(LegStat.ACH_WORDS_IN_LEVEL_1)) {
				GameManager.getInst().achievementUnlock(R.string.achievement_quantity_matters);
				cnt++;
			}
			if (Stats.getInst().isAchieved(LegStat.ACH_WORDS_IN_LEVEL_2)) {
				GameManager.getInst().achievementUnlock(R.string.achievement_large_quantity);
				cnt++;
			}
			if (Stats.getInst().isAchieved(LegStat.ACH_6_IN_LEVEL_1)) {
				GameManager.getInst().achievementUnlock(R.string.achievement_wordwise);
				cnt++;
			}
			if (Stats.getInst().isAchieved(LegStat.ACH_6_IN_LEVEL_2)) {
				GameManager.getInst().achievementUnlock(R.string.achievement_wordsmith);
				cnt++;
			}
			if (Stats.getInst().isAchieved(LegStat.ACH_WORD_SCR_1)) {
				GameManager.getInst().achievementUnlock(R.string.achievement_quality_matters);
				cnt++;
			}
			if (Stats.getInst().isAchieved(LegStat.ACH_WORD_SCR_2)) {
				GameManager.getInst().achievementUnlock(R.string.achievement_high_quality);
				cnt++;
			}
			if (Stats.getInst().isAchieved(LegStat.ACH_BONUS_IN_GAME_1)) {
				GameManager.getInst().achievementUnlock(R.string.achievement_achiever);
				cnt++;
			}
			if (Stats.getInst().isAchieved(LegStat.ACH_BONUS_IN_GAME_2)) {
				GameManager.getInst().achievementUnlock(R.string.achievement_high_achiever);
				cnt++;
			}
			// The flag is set and saved even when cnt is 0, so a player with nothing to migrate is
			// not checked again.
			Stats.getInst().setStat(LegStat.ACH_MIG, true);
			Stats.getInst().save();
			if (cnt > 0) GameManager.getInst().toast(cnt + " Achievements Migrated", Toast.LENGTH_SHORT);
		}
	}

	@Override
	public MenuScene getMenuScene() {
		// The menu is built lazily and cached; page switches null mMenuScene first so the next
		// call rebuilds for the current page.
		if (mMenuScene == null) {
			try {
				// If the engine is missing, the assignment never happens, so mMenuScene stays null
				// and the next call tries again.
				mMenuScene = new MenuScene(GameManager.getInst().getCamera());
			} catch (NoEngineException e) {
				return null;
			}

			// Items appear in the order they are added. Each one gets the same font, alpha
			// blending and LAF.MENU_COLOR[0] on all three channels, giving a grey of that
			// intensity.
			if (page == 0) {
				final TextMenuItem mi0 = new TextMenuItem(MENU_PLAY, AssetManager.getInst().getFont("gui_menu"), GameManager.getInst().getStringResource(com.bravanor.andengine.R.string.title_play), getVBOMan());
				mi0.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				mi0.setColor(LAF.MENU_COLOR[0], LAF.MENU_COLOR[0], LAF.MENU_COLOR[0]);
				
				mMenuScene.addMenuItem(mi0);
	
				final TextMenuItem mi4 = new TextMenuItem(MENU_STATS, AssetManager.getInst().getFont("gui_menu"), GameManager.getInst().getStringResource(com.bravanor.andengine.R.string.title_stats), getVBOMan());
				mi4.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				mi4.setColor(LAF.MENU_COLOR[0], LAF.MENU_COLOR[0], LAF.MENU_COLOR[0]);
				mMenuScene.addMenuItem(mi4);
	
				final TextMenuItem mi5 = new TextMenuItem(MENU_OPTIONS, AssetManager.getInst().getFont("gui_menu"), GameManager.getInst().getStringResource(com.bravanor.andengine.R.string.title_options), getVBOMan());
				mi5.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				mi5.setColor(LAF.MENU_COLOR[0], LAF.MENU_COLOR[0], LAF.MENU_COLOR[0]);
				mMenuScene.addMenuItem(mi5);
				
				final TextMenuItem mi6 = new TextMenuItem(MENU_HELP, AssetManager.getInst().getFont("gui_menu"), GameManager.getInst().getStringResource(com.bravanor.andengine.R.string.title_help), getVBOMan());
				mi6.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				mi6.setColor(LAF.MENU_COLOR[0], LAF.MENU_COLOR[0], LAF.MENU_COLOR[0]);
				mMenuScene.addMenuItem(mi6);
				
				// The buy entry is listed only when billing is supported.
				if (GameManager.getInst().isSupportBilling()) {
					final TextMenuItem mi7 = new TextMenuItem(MENU_BUY, AssetManager.getInst().getFont("gui_menu"), GameManager.getInst().getStringResource(com.bravanor.andengine.R.string.title_buy), getVBOMan());
					mi7.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
					mi7.setColor(LAF.MENU_COLOR[0], LAF.MENU_COLOR[0], LAF.MENU_COLOR[0]);
					mMenuScene.addMenuItem(mi7);
				}
				
			} else if (page == 1) {
				final TextMenuItem mi0 = new TextMenuItem(MENU_NEWGAME, AssetManager.getInst().getFont("gui_menu"), GameManager.getInst().getStringResource(R.string.menu_newgame), getVBOMan());
				mi0.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				mi0.setColor(LAF.MENU_COLOR[0], LAF.MENU_COLOR[0], LAF.MENU_COLOR[0]);
				mMenuScene.addMenuItem(mi0);

				final TextMenuItem mi3 = new TextMenuItem(MENU_PRACTICE, AssetManager.getInst().getFont("gui_menu"), GameManager.getInst().getStringResource(R.string.menu_practice), getVBOMan());
				mi3.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				mi3.setColor(LAF.MENU_COLOR[0], LAF.MENU_COLOR[0], LAF.MENU_COLOR[0]);
				// When the pro product is not owned, practice is dimmed to 0.7 grey but stays
				// clickable; onMenuItemClicked then sends the player to BuyScene.
				if (!GameManager.getInst().ownProduct(Consts.BUY_PRO_ID)) mi3.setColor(0.7f, 0.7f, 0.7f);
				mMenuScene.addMenuItem(mi3);
	
				// Resume is listed only when a saved state was loaded, giving the order new game,
				// practice, resume, back.
				if (pastGameState != null) {
					final TextMenuItem mi2 = new TextMenuItem(MENU_RESUMEGAME, AssetManager.getInst().getFont("gui_menu"), GameManager.getInst().getStringResource(R.string.menu_resume), getVBOMan());
					mi2.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
					mi2.setColor(LAF.MENU_COLOR[0], LAF.MENU_COLOR[0], LAF.MENU_COLOR[0]);
					mMenuScene.addMenuItem(mi2);
				}
	
				final TextMenuItem mi8 = new TextMenuItem(MENU_BACK, AssetManager.getInst().getFont("gui_menu"), GameManager.getInst().getStringResource(R.string.menu_back), getVBOMan());
				mi8.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				mi8.setColor(LAF.MENU_COLOR[0], LAF.MENU_COLOR[0], LAF.MENU_COLOR[0]);
				mMenuScene.addMenuItem(mi8);
			}
			// Lays out the items already added, so it must follow the last addMenuItem.
			mMenuScene.buildAnimations();
			// Leaves the menu without its own background so the title scene's background shows
			// behind the items.
			mMenuScene.setBackgroundEnabled(false);

			mMenuScene.setOnMenuItemClickListener(this);
		}
		return mMenuScene;
	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		
		// Returns true for handled items and false for an unknown ID.
		switch (pMenuItem.getID()) {
			case MENU_PLAY:
				// To switch pages, set page, drop the cached menu, then rebuild and reattach it;
				// skipping the null would reattach the old page.
				page = 1;
				mMenuScene = null;
				setChildScene(getMenuScene(), false, false, false);
				return true;
			
			case MENU_NEWGAME:
				// The scene change is scheduled for the next tick; GameScene gets false here and
				// true under MENU_PRACTICE.
				GameManager.getInst().setSceneNextTick(new GameScene(false));
				// Starting a new game discards any saved game, and clearing pastGameState keeps the
				// resume entry from using the stale state.
				GameManager.getInst().deleteSavedState();
				pastGameState = null;
				return true;

			case MENU_RESUMEGAME:
				// The guard covers a resume click after the state was cleared. The state is handed
				// to GameScene before the stored copy is deleted.
				if (pastGameState != null) {
					GameManager.getInst().setSceneNextTick(new GameScene(pastGameState));
					GameManager.getInst().deleteSavedState();
					pastGameState = null;
				}
				return true;

			case MENU_PRACTICE:
				if (GameManager.getInst().ownProduct(Consts.BUY_PRO_ID)) GameManager.getInst().setSceneNextTick(new GameScene(true));
				else GameManager.getInst().setSceneNextTick(new BuyScene());
				return true;
				
			case MENU_STATS:
				GameManager.getInst().setSceneNextTick(new StatsScene());
				return true;
				
			case MENU_OPTIONS:
				GameManager.getInst().setSceneNextTick(new OptionsScene());
				return true;
				
			case MENU_HELP:
				GameManager.getInst().setSceneNextTick(new HelpScene());
				return true;
				
			case MENU_BUY:
				GameManager.getInst().setSceneNextTick(new BuyScene());
				return true;
				
			// Mirrors MENU_PLAY but returns to page 0.
			case MENU_BACK:
				page = 0;
				mMenuScene = null;
				setChildScene(getMenuScene(), false, false, false);
				return true;
				
			default:
				return false;
		}
	}

}
