/*
 * Runs one word-square game as a frame-driven state machine: each update increments mode_tick, and
 * the current Mode decides what happens. A level goes from setup (INIT) to timed tile swapping
 * (PLAY), then shrinking the square (SUBMIT_TRANS) and scoring one grid index at a time
 * (SUBMIT_COUNT). It ends by waiting for Continue (SUBMIT_WAIT), game over (OVER) or the level-cap
 * screen (COMPLETE). Taps and buttons reach manageDifferedEvent, which only changes selection or
 * mode, so onManagedUpdate builds the new screen on the next frame. Shared fields (score, level,
 * target, timeMax, timeLeft and the per-level counters) are updated by countAtIndex, then
 * finishCount, then doBonus inside doNextLevel. getSaveState and loadState round-trip those values
 * and the square through checksummed XML, and a restored game always resumes in PLAY.
 */
package com.bravanor.wordsquare.game;

import android.util.Log;

import com.bravanor.andengine.AssetManager;
import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.constants.LAF;
import com.bravanor.andengine.entity.EntityHelper;
import com.bravanor.andengine.entity.scene.BaseGameScene;
import com.bravanor.andengine.entity.scene.BaseTitleScene;
import com.bravanor.andengine.entity.ui.Button;
import com.bravanor.andengine.entity.ui.TextMoveable;
import com.bravanor.andengine.util.DifferedEvent;
import com.bravanor.andengine.util.HiScores;
import com.bravanor.andengine.util.MathUtil;
import com.bravanor.andengine.util.SavedState;
import com.bravanor.andengine.util.Stats;
import com.bravanor.andengine.util.XMLUtil;
import com.bravanor.wordsquare.R;
import com.bravanor.wordsquare.game.constants.Consts;
import com.bravanor.wordsquare.game.constants.Stat;
import com.bravanor.wordsquare.game.entity.BarEntity;
import com.bravanor.wordsquare.game.entity.SquareEntity;
import com.bravanor.wordsquare.game.entity.TileEntity;
import com.bravanor.wordsquare.game.entity.background.MyBackground;
import com.bravanor.wordsquare.game.util.Dict;
import com.bravanor.wordsquare.game.util.LetterUtil;
import com.google.android.gms.games.achievement.Achievements;

import java.util.List;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The fields tick and hud and the method isPractice() are inherited from BaseGameScene; tick is
 * saved with the state and added to total playtime on game over.
 */
public class GameScene extends BaseGameScene {
	
	// --- Constants ---
	static final int MAX_LEVEL = 16; //Magic value for lite version
	/**
	 * Word multipliers used by countAtIndex: the 5- or 6-letter factor is applied first and the
	 * rock factor last, and the result is cast to int after each step, so truncation happens more
	 * than once.
	 */
	static final float MULTI_5 = 1.4f;
	static final float MULTI_6 = 1.75f;
	static final float MULTI_ROCK = 1.5f;
	/**
	 * The square is scaled to this size when a level is submitted, and countAtIndex multiplies
	 * grid positions by the same factor so that floating "Five"/"SIX!" labels land on the shrunken
	 * tiles.
	 */
	static final float SQUARE_SCALE = 0.66f;
	
	// -- --- Menu constants
	static final int MENU_QUIT=0;
	static final int MENU_RESTART=1;

	// --- Tile position vars (calculated to fit in given screen size)
	float SQUARE_Y=LAF.mFloat(100f);
	
	/* Bottom Display stuff */
	float BUTTON_H=LAF.mFloat(64f);
	/**
	 * Submit, Skip, Continue and Game Over buttons all use this one bottom row, so only one of
	 * them should be attached at a time; each mode detaches the previous one before attaching its
	 * own.
	 */
	float BUTTON_Y=GameManager.getInst().getCameraHeight()-LAF.PAD_Y-BUTTON_H;
	
	// --- Top display stuff
	/* Color values */
	static final float[] TXT_SCORE_COL = {1,1,1};
	// --- Misc stuff
	static final float[] TIME1_COL = {0.1f,0.9f,0.1f};
	static final float[] TIME2_COL = {0.8f,0.6f,0.1f};
	static final float[] TIME3_COL = {0.8f,0.1f,0.1f};
	static final float[] TARGET1_COL = {0.8f,0.1f,0.1f};
	static final float[] TARGET2_COL = {0.1f,0.8f,0.1f};
	static final float[] TARGET3_COL = {0.7f,0.99f,0.7f};
	static final float[] SUBMIT_COL = {0.22f,0.38f,0.22f};
	float NEWACH_Y=BUTTON_Y-LAF.mFloat(32f);
	float SCORE_Y=LAF.mFloat(40f);
	float LEVEL_Y=LAF.mFloat(39f);
	float LEVEL_X1=LAF.mFloat(336f);
	float LEVEL_X2=LAF.mFloat(410f);
	float TARGET_Y=LAF.mFloat(69f);
	float TARGET_X1=LEVEL_X1;
	float TARGET_X2=LEVEL_X2;
	// --- Wordsfound stuff
	float WORDSFOUND_X=LAF.mFloat(320f);
	float WORDSFOUND_Y=SQUARE_Y;
	static final float levelWordDispX1=LAF.mFloat(4);
	static final float levelWordDispX2=LAF.mFloat(4+79);
	float LEVELSCORE_Y=LAF.mFloat(510f);
	// --- Target bar stuff
	float TARGETBAR_X=LAF.mFloat(8f);
	float TARGETBAR_Y=LAF.mFloat(538f);
	/**
	 * The target bar spans the left column up to the found-words list, with the same margin on
	 * both sides.
	 */
	float TARGETBAR_W=WORDSFOUND_X-(TARGETBAR_X*2);	

	// --- Entities ---
	Text scoreSText; //Shadow
	Text scoreText; //Score itself
	Text levelText;	
	Text targetText;
	BarEntity timeBar;
	Button continueButton;
	Button submitButton;
	Button skipButton;
	Button replaceButton;
	SquareEntity square;
	Entity wordsFound;
	Entity countEntity;
	Entity bonusEntity;
	BarEntity targetBar;
	Text levelScoreText;
	/**
	 * Wall-clock milliseconds at the last clock update; manageTime subtracts real elapsed seconds
	 * from this stamp, so the level clock does not depend on frame rate.
	 */
	long time_last;
	
	// --- Counting vars ---
	int levelWordDispY=0;
	int countIndex=0;
	/**
	 * Number of frames between two counted grid indices: 15 normally and 2 after Skip is pressed;
	 * countAtIndex also plays the find sound only while this is above 10, so skipping mutes it.
	 */
	int countPause=15;
	int levelScore=0;
	int levelWordNum=0;
	int levelWordNum6s=0;
	/**
	 * Set from the whole seconds left when counting starts (37.8 becomes 37); finishCount zeroes
	 * it when the target is missed, and doBonus adds it to the score.
	 */
	int levelScoreTimeBonus=0; //Time bonus for scoring displays
	boolean pastTarget=false;
	boolean pastBonus=false;
	/**
	 * Set by doBonus for a TargetFreeze reward and cleared by the next doNextLevel, so it skips
	 * exactly one target increase.
	 */
	boolean freezeTarget=false;

	// --- Interaction vars ---
	int selected=-1;
	/**
	 * Counts down once per PLAY frame; a tile tap sets it to 2 and entering PLAY sets it to 6, and
	 * tile taps are ignored until it reaches 0.
	 */
	int slowInput=0; //To prevent input too fast

	// --- Game vars ---
	Mode mode=Mode.INIT;
	/**
	 * Frames since the current mode began; each mode branch in onManagedUpdate does its setup when
	 * this is 1, and every mode change resets it to 0.
	 */
	long mode_tick=0;
	long score=0;
	int level=1;
	float timeMax=100; //level length
	float timeLeft=100;
	int target=100; //Target score for level
	int gameBonuses=0; //How many bonuses won this game
	
	// --- Events ---
	public static final int EVT_SUBMIT=1;
	public static final int EVT_CONT=2;
	public static final int EVT_OVER=3;
	public static final int EVT_SKIP=4;
	
	// --- Level Reward vars ---
	Bonus levelBonus;
	
	enum BonusReward {Score, Time, TargetFreeze}
	/**
	 * The usual cycle is INIT, PLAY, SUBMIT_TRANS, SUBMIT_COUNT, SUBMIT_WAIT and back to INIT.
	 * OVER and COMPLETE end the game, and ERROR is set only by the restoring constructor when
	 * loading fails.
	 */
	enum Mode {INIT, PLAY, SUBMIT_TRANS, SUBMIT_COUNT, SUBMIT_WAIT, OVER, COMPLETE, ERROR}
	
	//new game
	public GameScene(boolean practiceMode) {
		// Practice games skip stat tracking. init() must run before setupScene, and achievements
		// are requested only when GameManager reports the product as owned.
		super(practiceMode);
		if (!isPractice()) { 
			//Save stats
			Stats.getInst().incLongStat(Stat.GAMES_STARTED);
			Stats.getInst().save();
		}
		this.init();
		GameManager gm=GameManager.getInst();
		if(gm.ownProduct("wordsquare_pro"))
			loadAchievements();
		setupScene();
	}
	
	//continue from button or resume from state
	public GameScene(SavedState state) {
		// A restored game is never practice. On a failed load only the background is set and the
		// mode stays ERROR, so onManagedUpdate has no branch to run and getSaveState returns null.
		super(false);
		this.init();
		if(!loadState(state)) { //Error handling
			setBackground(new MyBackground());
			mode=Mode.ERROR;
		}
		else
			setupScene();
	}

	protected void init() {
		GameManager.getInst().getFPSCounter().reset();
		this.setOnAreaTouchListener(this);
		TextMoveable.resetPool();
	}
	
	//Return true for success
	protected boolean loadState(SavedState state) {
		try {
			// Any failure inside this try block, including a state already marked as an error or a
			// missing attribute, leads to the same catch path: failedStateLoad is called and the
			// method returns false.
			if(state.isError())
				throw new RuntimeException("SaveState in error");
			Node node=state.getRoot();
			String chkIn=XMLUtil.getAttr(node, "ck");
			// PLAY is set so that setupPlay runs at the end; mode is not read from the saved
			// state.
			mode=Mode.PLAY;
			tick=XMLUtil.getAttrAsLong(node, "tick");
			mode_tick=XMLUtil.getAttrAsLong(node, "mode_tick");
			score=XMLUtil.getAttrAsLong(node, "score");
			level=XMLUtil.getAttrAsInt(node, "level");
			timeMax=XMLUtil.getAttrAsFloat(node, "timeMax");
			timeLeft=XMLUtil.getAttrAsFloat(node, "timeLeft");
			target=XMLUtil.getAttrAsInt(node, "target");
			gameBonuses=XMLUtil.getAttrAsInt(node, "gameBonuses");
			// Recomputes the checksum over the same six values, with the same per-line function
			// that getSaveState sums through writeXMLAttrChk; tick and mode_tick are read but not
			// covered.
			long chk=0L;
			chk+=MathUtil.genLineChk("score", score);
			chk+=MathUtil.genLineChk("level", level); 
			chk+=MathUtil.genLineChk("timeMax", timeMax);
			chk+=MathUtil.genLineChk("timeLeft", timeLeft);
			chk+=MathUtil.genLineChk("target", target); 
			chk+=MathUtil.genLineChk("gameBonuses", gameBonuses); 
			
			NodeList children=node.getChildNodes();
			if(children!=null) {
				for (int i=0; i<children.getLength(); i++) {
					Node child=children.item(i);
					String name=child.getNodeName();
					// Each "Sqr" child rebuilds the square from its XML; if there were several,
					// only the last one would be kept.
					if(name.equals("Sqr")) {
						square=new SquareEntity(this, SQUARE_Y, child);
					}
				}
			}
			String hex=Long.toHexString(chk);
			// If the stored hex checksum does not match the recomputed one, the state is rejected
			// and the constructor falls back to the ERROR screen.
			if(!chkIn.equals(hex)) {
				Log.w("FUNQ", "State file has been tempered with. Not loading.");
				failedStateLoad(null, state.getXML());
				return false;
			}
			
		} catch(Exception e) {
			Log.w("FUNQ", "Failed to load state file.", e);
			failedStateLoad(e, state.getXML());
			return false;
		}
		// Passing false reuses the square loaded from XML instead of generating a new one;
		// setupPlay then restarts the clock at timeMax and attaches Submit.
		setupLevel(false);
		if(mode==Mode.PLAY)
			setupPlay();
		return true;
	}
	
	//Output in XML format
	@Override
	public String getSaveState(long delay, long stateTick) {
		// Practice games and finished or failed games produce no save, and the caller receives
		// null.
		if(isPractice() || mode==Mode.COMPLETE || mode==Mode.OVER || mode==Mode.ERROR)
			return null;
		// The saved copy is taken in PLAY. The live scene goes on after a pause, so its own mode
		// and score are put back once the copy is written.
		Mode liveMode=mode;
		long liveScore=score;
		// INIT and SUBMIT_TRANS are saved as PLAY as they are, because no level points have been
		// added to score yet in those modes.
		if(mode==Mode.INIT || mode==Mode.SUBMIT_TRANS)
			mode=Mode.PLAY;
		else if(mode==Mode.SUBMIT_COUNT || mode==Mode.SUBMIT_WAIT) {
			// Saving mid-count drops the points already counted for this level and reverts to
			// PLAY, so a resumed game replays the level from its start.
			score-=levelScore;
			mode=Mode.PLAY;
		}
		StringBuffer buffer = new StringBuffer();
		// The checksum attribute must come first but is only known after all values are summed, so
		// a placeholder is written here and replaced by the hex sum once the buffer is complete.
		buffer.append("<State ck=\"CHK_IN\" ");
		// tick and mode_tick are written outside the checksum sum; only the six game values below
		// are covered by it.
		XMLUtil.writeXMLAttr(buffer, "tick", tick);
		XMLUtil.writeXMLAttr(buffer, "mode_tick", mode_tick);
		long chk=0L;
		
		chk+=XMLUtil.writeXMLAttrChk(buffer, "score", score);
		chk+=XMLUtil.writeXMLAttrChk(buffer, "level", level); 
		chk+=XMLUtil.writeXMLAttrChk(buffer, "timeMax", timeMax);
		chk+=XMLUtil.writeXMLAttrChk(buffer, "timeLeft", timeLeft);
		chk+=XMLUtil.writeXMLAttrChk(buffer, "target", target); 
		chk+=XMLUtil.writeXMLAttrChk(buffer, "gameBonuses", gameBonuses); 
		
		buffer.append(">");
		if(square!=null)
			square.writeXML(buffer);
		buffer.append("</State>");
		String hex=Long.toHexString(chk);
		String save=buffer.toString();
		save=save.replace("CHK_IN", hex);
		// Restores the live mode and score, because the saving branch above may have changed both
		// just to write the copy.
		mode=liveMode;
		score=liveScore;
		return save;
	}
	/**
	 * Builds the HUD once per game. The score is drawn twice, with a half-transparent black copy
	 * offset by 2 units as a shadow; each score Text holds up to 16 characters, level 6 and target
	 * 8.
	 */
	void setupScene() {
		setBackground(new MyBackground());
		// --- HUD ---
		hud=new HUD();
		GameManager.getInst().setHUD(hud);
		scoreSText=new Text(LAF.mFloat(10),SCORE_Y+LAF.mFloat(2),AssetManager.getInst().getFont("gui_title"), ""+score, 16, this.getVBOMan());
		scoreSText.setColor(0, 0, 0, 0.5f);
		hud.attachChild(scoreSText);

		scoreText=new Text(LAF.mFloat(8),SCORE_Y,AssetManager.getInst().getFont("gui_title"), ""+score, 16, this.getVBOMan());
		scoreText.setColor(LAF.MENU_COLOR[0], LAF.MENU_COLOR[1], LAF.MENU_COLOR[2]);
		hud.attachChild(scoreText);
		
		Text t1=EntityHelper.newText(LEVEL_X1, LEVEL_Y, "gui_std", LAF.MENU_COLOR, R.string.play_level);
		t1.setScaleCenter(0,0);
		t1.setScale(1.16f);
		hud.attachChild(t1);
		levelText=new Text(LEVEL_X2,LEVEL_Y,AssetManager.getInst().getFont("gui_std"), "" + level, 6, this.getVBOMan());
		levelText.setColor(LAF.MENU_COLOR[0], LAF.MENU_COLOR[1], LAF.MENU_COLOR[2]);
		levelText.setScaleCenter(0,0);
		levelText.setScale(1.16f);
		hud.attachChild(levelText);
		// When the product is not owned, "/16" is shown at the right edge, matching the MAX_LEVEL
		// cap that finishCount enforces.
		if(!GameManager.getInst().ownProduct("wordsquare_pro")) {
			t1=EntityHelper.newText(LAF.mFloat(-1), LEVEL_Y, "gui_std", new float[]{0.85f,0.85f,0.85f}, "/16");
			t1.setScaleCenter(0,0);
			t1.setScale(0.9f);
			GameManager.getInst().rightAlignShapeInScene(t1, LAF.mFloat(2));
			hud.attachChild(t1);
		}
		
		t1=EntityHelper.newText(TARGET_X1, TARGET_Y, "gui_std", LAF.MENU_COLOR, R.string.play_target);
		hud.attachChild(t1);
		targetText=new Text(TARGET_X2,TARGET_Y,AssetManager.getInst().getFont("gui_std"), "" + target, 8, this.getVBOMan());
		targetText.setColor(LAF.MENU_COLOR[0], LAF.MENU_COLOR[1], LAF.MENU_COLOR[2]);
		hud.attachChild(targetText);
	}
	
	@Override
	protected void onLoadAchievements(Achievements.LoadAchievementsResult ar) {
		// Extra seconds from achievements are added to both timeMax and timeLeft, so the bar keeps
		// its proportion. timeBar can still be null if this runs before the first setupLevel.
		int extraTime=countAchievements(ar);
		this.timeMax+=extraTime;
		this.timeLeft+=extraTime;
		if(this.timeBar!=null)
			timeBar.setPCent(timeLeft/timeMax);
		//x of -999 centers the text horizontally
		addTextExhaustable(-999f, NEWACH_Y, 0, 0, 1.5f, LAF.TEXT_REL_COLOR, 
				R.string.game_xtForAch, 3, extraTime);
	}
	
	/**
	 * Both the score text and its shadow must be updated together, or the shadow would show a
	 * stale value.
	 */
	void incScore(int score) {
		this.score+=score;
		scoreText.setText(""+this.score);
		scoreSText.setText(""+this.score);
	}
	
	void incLevel() {
		this.level++;
		levelText.setText(""+level);
	}
	
	void incTarget(int incAmount) {
		this.target+=incAmount;
		targetText.setText(""+target);
	}
	
	/**
	 * Order matters here: doBonus runs before the target step, so a TargetFreeze earned this level
	 * blocks this very increase, and a Time reward is added to timeMax before the 1-second
	 * reduction.
	 */
	void doNextLevel() {
		//Increase difficulty
		incLevel();
		if(!isPractice()) {
			Stats.getInst().setStatIfGreater(Stat.HIGHEST_LEVEL, this.level);
			if(level==8)
				GameManager.getInst().achievementUnlock(R.string.achievement_progressing_well);
			else if(level==16)
				GameManager.getInst().achievementUnlock(R.string.achievement_progressing_great);
		}
		doBonus();
		// The target grows in steps: 100 goes up by 20 per level until it reaches 200, then by 15
		// (200, 215 and so on) until it reaches at least 320, then by 10.
		if(!freezeTarget) {
			if(target<200)
				incTarget(20);
			else if(target<320)
				incTarget(15);
			else
				incTarget(10);
		}
		freezeTarget=false;
		// Each level is one second shorter, until timeMax reaches 30; practice games keep their
		// length.
		if(timeMax>30 && !isPractice())
			timeMax-=1;
	}
	
	/* Initialize the level */
	void setupLevel(boolean createSquare) {
		// Clears the previous level's entities. wordsFound and countEntity are set to null so that
		// setupCount builds fresh ones.
		if(square!=null)
			detachChild(square);
		if(continueButton!=null)
			detachChild(continueButton);
		if(bonusEntity!=null)
			detachChild(bonusEntity);
		if(wordsFound!=null) { 
			wordsFound.detachChildren();
			detachChild(wordsFound);
			wordsFound=null;
		}
		if(countEntity!=null) {
			countEntity.detachChildren();
			detachChild(countEntity);
			countEntity=null;
		}
		// The time bar, and the "Practice" label in practice games, are created only on the first
		// level and then kept.
		if(timeBar==null) {
			timeBar=new BarEntity(LAF.PAD_X,LAF.PAD_Y/2,GameManager.getInst().getCameraWidth()-(LAF.PAD_X*2),TIME1_COL, 1);
			attachChild(timeBar);
			if(isPractice()) {
				Text note=EntityHelper.newText(0,LAF.PAD_Y/2,"gui_std",LAF.TEXT_COLOR,"Practice");
				GameManager.getInst().centerShapeInScene(note);
				attachChild(note);
			}
		}

		//Re-attatch entities
		attachChild(bonusEntity=new Entity(0,LAF.mFloat(580)));
		// levelBonus must be set here, before SUBMIT_COUNT, because setupCount and countAtIndex
		// divide by target + amtAboveTarget.
		levelBonus=getBonusForLevel();
		bonusEntity.attachChild(EntityHelper.newText(LAF.PAD_X, 0, "gui_menu", LAF.TEXT_HI_COLOR, "Bonus"));
		bonusEntity.attachChild(EntityHelper.newText(LAF.PAD_X, LAF.mFloat(41), "gui_std", LAF.TEXT_COLOR, levelBonus.mes));
		// false is passed only by loadState, which has already built the square from XML;
		// otherwise a new square is made for the current level.
		if(createSquare)
			square=new SquareEntity(this, SQUARE_Y, level);
		attachChild(square);
	}
	
	/* Screen for playing the level */
	void setupPlay() {
		// The Submit button is created once and reused; it is detached first because attaching an
		// entity that already has a parent is not allowed by the engine.
		if(submitButton==null) {
			submitButton=new Button(EVT_SUBMIT,this, LAF.PAD_X,BUTTON_Y,GameManager.getInst().getCameraWidth()-(LAF.PAD_X*2),
					BUTTON_H, AssetManager.getInst().getFont("gui_menu"), R.string.play_submit, LAF.mFloat(10), LAF.mFloat(8));
			submitButton.setColor(SUBMIT_COL[0], SUBMIT_COL[1], SUBMIT_COL[2]);
		}
		if(submitButton.hasParent())
			detachChild(submitButton);
		attachChild(submitButton);
		// Every entry into PLAY restarts the clock at the full timeMax and resets the bar to full
		// and green.
		timeLeft=timeMax;
		timeBar.setPCent(1);
		timeBar.setBarColor(TIME1_COL);
		// Restarting the stamp here means time spent in the previous modes is not charged to the
		// new level.
		time_last=System.currentTimeMillis();
	}
	
	/* Initialize counting */
	private void setupCount() {
		// Resets the per-level counters before the 36 indices are scored one by one.
		this.countIndex=0;
		countPause=15;
		this.levelWordNum=0;
		this.levelWordNum6s=0;
		this.levelScore=0;
		levelWordDispY=0;
		pastTarget=false;
		pastBonus=false;
		levelScoreTimeBonus=(int)timeLeft;
		
		countEntity=new Entity();
		attachChild(countEntity);
		
		//Calc vars
		levelScoreText=new Text(LAF.PAD_X,LEVELSCORE_Y,AssetManager.getInst().getFont("gui_std"), "Words: 0  Score: 0", 36, this.getVBOMan());
		countEntity.attachChild(levelScoreText);
		targetBar=new BarEntity(TARGETBAR_X,TARGETBAR_Y,TARGETBAR_W,TARGET1_COL,0);
		countEntity.attachChild(targetBar);
		// The target tick sits at target / (target + amtAboveTarget) of the bar; for example, a
		// target of 200 with a bonus margin of 100 puts it two thirds of the way along, and the
		// bonus tick goes at the right end.
		float targetX=TARGETBAR_X+((float)target/(target+levelBonus.amtAboveTarget))*TARGETBAR_W;
		Rectangle targetTick=new Rectangle(targetX,TARGETBAR_Y,LAF.mFloat(3),LAF.mFloat(57),this.getVBOMan());
		targetTick.setColor(0.8f, 0.8f, 0.8f, 0.66f);
		countEntity.attachChild(targetTick);
		float bonusX=TARGETBAR_X+TARGETBAR_W-LAF.mFloat(5);
		Rectangle bonusTick=new Rectangle(bonusX,TARGETBAR_Y,LAF.mFloat(3),LAF.mFloat(57),this.getVBOMan());
		bonusTick.setColor(0.8f, 0.8f, 0.8f, 0.66f);
		countEntity.attachChild(bonusTick);
		Text targetLabel=EntityHelper.newText(0, TARGETBAR_Y+LAF.mFloat(36), "gui_std", LAF.TEXT_COLOR, "Target");
		targetLabel.setScaleCenter(0,0);
		targetLabel.setScale(0.6f, 0.8f);
		// Both labels are right-aligned to end 2 units left of their ticks, using the scaled
		// width.
		targetLabel.setPosition(targetX-targetLabel.getWidthScaled()-LAF.mFloat(2), targetLabel.getY());
		countEntity.attachChild(targetLabel);
		Text bonusLabel=EntityHelper.newText(0, TARGETBAR_Y+LAF.mFloat(36), "gui_std", LAF.TEXT_COLOR, "Bonus");
		bonusLabel.setScaleCenter(0,0);
		bonusLabel.setScale(0.6f, 0.8f);
		bonusLabel.setPosition(bonusX-bonusLabel.getWidthScaled()-LAF.mFloat(2), bonusLabel.getY());
		countEntity.attachChild(bonusLabel);
	
		this.wordsFound=new Entity(WORDSFOUND_X,WORDSFOUND_Y);
		// A backdrop behind the found-words list fades from transparent to 0.45 alpha over 0.6 s.
		Rectangle highlight=new Rectangle(0,0,LAF.mFloat(480)-WORDSFOUND_X,GameManager.getInst().getCameraHeight()-WORDSFOUND_Y,this.getVBOMan());
		highlight.setColor(0, 0, 0, 0);
		highlight.registerEntityModifier(new AlphaModifier(0.6f, 0, 0.45f));
		wordsFound.attachChild(highlight);
		attachChild(wordsFound);
		
		// The Skip button is reused across levels and detached first if it is still attached.
		if(skipButton==null) {
			skipButton=new Button(EVT_SKIP,this, LAF.PAD_X,BUTTON_Y,GameManager.getInst().getCameraWidth()-(LAF.PAD_X*2),
					BUTTON_H, AssetManager.getInst().getFont("gui_menu"), "Skip", LAF.mFloat(10), LAF.mFloat(8));
		}
		else if(skipButton.hasParent())
			detachChild(skipButton);
		attachChild(skipButton);

	}
	
	/* Function that works out how much points an index is worth */
	private void countAtIndex() {
		// Scores every dictionary word that starts at tile countIndex, checking 8 directions. all
		// keeps the longest length found, which decides the sound and the "Five"/"SIX!" label.
		int all=0;
		for(int i=0;i<8;i++) {	
			List<TileEntity> list=square.getContinuousFrom(countIndex, i);
			String word=getWord(list);
			// Trims letters from the end until a dictionary word is found or fewer than 3 letters
			// remain; for example, "CATSX" fails, then "CATS" matches and the loop stops. Only the
			// longest word per direction counts.
			while(word.length()>=3) {
				if(Dict.inst().isWordInDict(word)) {
					if(word.length()>all)
						all=word.length(); 
					break; //Only one word possible in direction
				}
				else
					word=word.substring(0,word.length()-1);
			}
			// After the loop, a length of 3 or more means a word was found, since a failed search
			// always trims below 3.
			if(word.length()>=3) { //Word is in dictionary
				//Update Screen
				for(int ii=0;ii<word.length();ii++) {
					TileEntity t=list.get(ii);
					t.setSelected(true);
				}
				// Worked example: a 5-letter word with base 20 gives int(20 × 1.4) = 28. If any
				// tile is Double it becomes 56, and if any tile is Rock it becomes int(56 × 1.5) =
				// 84.
				int wordPoints=LetterUtil.getScore(word);
				if(word.length()==6)
					wordPoints=(int) (wordPoints*MULTI_6);
				else if(word.length()==5)
					wordPoints=(int) (wordPoints*MULTI_5);
				boolean doubled=false;
				for(int ii=0;ii<word.length();ii++) {
					TileEntity t=list.get(ii);
					if(t.getType()==TileEntity.Type.Double) {
						doubled=true;
						break;
					}
				}
				if(doubled)
					wordPoints=wordPoints*2;
				boolean rock=false;
				for(int ii=0;ii<word.length();ii++) {
					TileEntity t=list.get(ii);
					if(t.getType()==TileEntity.Type.Rock) {
						rock=true;
						break;
					}
				}
				if(rock)
					wordPoints=(int) (wordPoints*MULTI_ROCK);
				// Outside practice, stats and quality achievements are updated per word;
				// levelWordNum6s is only incremented here, so it stays 0 in practice games.
				if(!isPractice()) {
					Stats.getInst().setStatIfGreater(Stat.HIGHEST_WORD_SCR, wordPoints);
					if(wordPoints>=50) {
						GameManager.getInst().achievementUnlock(R.string.achievement_quality_matters);
						if(wordPoints>=72)
							GameManager.getInst().achievementUnlock(R.string.achievement_high_quality);
					}
					switch(word.length()) {
					case 3: Stats.getInst().incLongStat(Stat.TOTAL_3S); break;
					case 4: Stats.getInst().incLongStat(Stat.TOTAL_4S); break;
					case 5: Stats.getInst().incLongStat(Stat.TOTAL_5S); break;
					case 6: 
						Stats.getInst().incLongStat(Stat.TOTAL_6S);
						levelWordNum6s++;
						break;
					}
				}
				levelScore+=wordPoints;
				this.levelWordNum++;
				levelScoreText.setText("Words: "+levelWordNum+"  Score: "+levelScore);
				// The bar fills against target plus the bonus margin, so reaching the target alone
				// fills it only up to the target tick.
				targetBar.setPCent((float)levelScore/(target+levelBonus.amtAboveTarget));
				if(levelScore>=target && !pastTarget) {
					AssetManager.getInst().play("pass");
					pastTarget=true;
					targetBar.setBarColor(TARGET2_COL);
				}
				// Crossing the bonus line counts toward gameBonuses and flashes the bonus text;
				// pastBonus makes sure it triggers only once per level.
				if(levelScore>=target+levelBonus.amtAboveTarget &&!pastBonus) {
					AssetManager.getInst().play("bonus");
					pastBonus=true;
					gameBonuses++;
					targetBar.setBarColor(TARGET3_COL);
					showBonus();
				}
				//Show word display
				float textY=levelWordDispY;
				// Words alternate between two columns: odd counts go left and even counts go
				// right. The row advances after each even word, so two words share a row.
				Text wordText=EntityHelper.newText(
						(levelWordNum%2)==0 ? levelWordDispX2 : levelWordDispX1,
						textY, "gui_std", 
						doubled||rock ? LAF.TEXT_REL_COLOR : LAF.TEXT_COLOR,
						word);
				wordText.setScaleCenterX(0);
				wordText.setScaleX(0.59f);
				wordText.setScaleY(0.70f);
				wordsFound.attachChild(wordText);
				Text scoreText=EntityHelper.newText(wordText.getX()+wordText.getWidthScaled()+2, textY, "gui_std", LAF.TEXT_REL_COLOR,
						"("+wordPoints+")");
				scoreText.setScaleCenterX(0);
				scoreText.setScaleX(0.48f);
				scoreText.setScaleY(0.70f);
				wordsFound.attachChild(scoreText);
				
				if((levelWordNum%2)==0) {
					levelWordDispY+=(int)(LAF.FONT_GUI_STD_H*0.76f);
				}
				//Add to score
				incScore(wordPoints);
			}
		}
		// The sound plays once per index, not once per word, and only at normal counting speed.
		if(all>0) {
			if(countPause>10)
				AssetManager.getInst().play("find");
			if(all>4) {
				// The tile position is scaled like the shrunken square and then offset by the
				// square's origin.
				float x=square.getXForGridPos(countIndex)*SQUARE_SCALE;
				float y=square.getYForGridPos(countIndex)*SQUARE_SCALE;
				x+=LAF.PAD_X;
				y+=SQUARE_Y;
				if(all==5)
					addTextExhaustable(x, y, 0, LAF.mFloat(-2), 1.25f, LAF.TEXT_REL_COLOR, "Five", 1.5f);
				else if(all==6)
					addTextExhaustable(x, y, 0, LAF.mFloat(-2), 1.25f, LAF.TEXT_REL_COLOR, "SIX!", 1.5f);
			}
		}
	}
	
	/* Call after all indices processed */
	private void finishCount() {
		// A missed target cancels the time bonus. Outside practice it ends the game; in practice
		// play continues to SUBMIT_WAIT.
		if(levelScore<target)
			levelScoreTimeBonus=0;
		if(levelScore<target && !isPractice()) {
			AssetManager.getInst().play("fail");
			mode=Mode.OVER;
			mode_tick=0;
			//stat incs happen in gameOver()
		}
		else if(!GameManager.getInst().ownProduct("wordsquare_pro") && level>=MAX_LEVEL) {
			// When the product is not owned, passing level 16 or beyond ends the game on the
			// completion screen instead of offering Continue.
			mode=Mode.COMPLETE;
			mode_tick=0;
		}
		else {
			mode=Mode.SUBMIT_WAIT;
			mode_tick=0;
		}
		// The time bonus is shown only when the level continues or completes and there is a
		// positive bonus; it is added to the score later by doBonus.
		if((mode==Mode.SUBMIT_WAIT||mode==Mode.COMPLETE) && levelScoreTimeBonus>0) {
			SequenceEntityModifier flicker=new SequenceEntityModifier(
					new AlphaModifier(0.65f, 0, 0.5f),
					new AlphaModifier(0.10f, 0.5f, 0.4f)
					);
			Rectangle highlight=new Rectangle(0,TARGETBAR_Y+LAF.mFloat(61),GameManager.getInst().getCameraWidth(),
					LAF.mFloat(42),this.getVBOMan());
			highlight.setColor(1f, 1f, 1f);
			highlight.setAlpha(0f);
			highlight.registerEntityModifier(flicker);
			countEntity.attachChild(highlight);
			
			//Set up flicker for time bonus
			SequenceEntityModifier flicker2=new SequenceEntityModifier(
					new ScaleModifier(0.65f, 0.8f, 1.25f),
					new ScaleModifier(0.15f, 1.25f, 1.2f)
					);
			Text timeBonusText=EntityHelper.newText(LAF.PAD_X*3, TARGETBAR_Y+LAF.mFloat(67), "gui_std", LAF.TEXT_REL_COLOR,
					"Time bonus: "+levelScoreTimeBonus);
			timeBonusText.setScale(0.8f);
			timeBonusText.registerEntityModifier(flicker2);
			countEntity.attachChild(timeBonusText);
		}
		// Per-level stats and achievements are recorded and saved whether the level was passed or
		// failed.
		if(!isPractice()) {
			Stats.getInst().incLongStat(Stat.TOTAL_LEVELS);
			if(pastBonus)
				Stats.getInst().incLongStat(Stat.TOTAL_BONUSES);
			if(levelWordNum>=44) {
				GameManager.getInst().achievementUnlock(R.string.achievement_quantity_matters);
				if(levelWordNum>=60)
					GameManager.getInst().achievementUnlock(R.string.achievement_large_quantity);
			}
			if(levelWordNum6s>=1) {
				GameManager.getInst().achievementUnlock(R.string.achievement_wordwise);
				if(levelWordNum6s>=6)
					GameManager.getInst().achievementUnlock(R.string.achievement_wordsmith);
			}
			if(gameBonuses>=1) {
				GameManager.getInst().achievementUnlock(R.string.achievement_achiever);
				if(gameBonuses>=8)
					GameManager.getInst().achievementUnlock(R.string.achievement_high_achiever);
			}
			Stats.getInst().setStatIfGreater(Stat.HIGHEST_LEVEL_SCR, levelScore);
			Stats.getInst().setStatIfGreater(Stat.HIGHEST_WORDS_IN_LEVEL, levelWordNum);
			Stats.getInst().setStatIfGreater(Stat.HIGHEST_6_IN_LEVEL, levelWordNum6s);
			Stats.getInst().setStatIfGreater(Stat.HIGHEST_BONUS_IN_GAME, gameBonuses);
			Stats.getInst().save();
			GameManager.getInst().postScore(R.string.leaderboard_high_level_score, levelScore);
		}
	}
	
	/* Decrement time if in play mode */
	private void manageTime() {
		// In practice games the clock never runs down, so a level ends only through Submit.
		if(isPractice())
			return;
		// Subtracts real seconds since the last call; for example, 2000 ms elapsed takes 2.0
		// seconds off timeLeft.
		if(time_last!=0)
			timeLeft-=(System.currentTimeMillis()-time_last)/1000f;
		time_last=System.currentTimeMillis();
		// When time runs out, the scene goes to SUBMIT_TRANS exactly as if Submit had been
		// pressed.
		if(timeLeft<=0) {
			timeBar.setPCent(0);
			this.mode=Mode.SUBMIT_TRANS;
			this.mode_tick=0;
		}
		else {
			// The bar turns amber below 15 seconds and red below 5; for example, 40 seconds left
			// of 80 draws it half full.
			if(timeLeft<5)
				timeBar.setBarColor(TIME3_COL);
			else if(timeLeft<15)
				timeBar.setBarColor(TIME2_COL);
			timeBar.setPCent(timeLeft/timeMax);	
		}
	}
	
	/* Do bonus */
	private void doBonus() {
		// Called from doNextLevel and from the OVER and COMPLETE setups. The time bonus applies
		// whenever it is still positive, but the level reward applies only if the bonus line was
		// crossed.
		if(levelScoreTimeBonus>0) {
			incScore(levelScoreTimeBonus);
		}
		if(pastBonus) {
			// A Score reward adds points now, a Time reward lengthens future levels through
			// timeMax, and TargetFreeze takes effect in the caller's target step.
			switch(levelBonus.reward) {
			case Score: incScore(levelBonus.rewardVal);
				break;
			case Time: timeMax+=levelBonus.rewardVal;
				break;
			case TargetFreeze: freezeTarget=true;
				break;
			default:
				break;
			}
		}
	}
	
	/* Flicker score on and off */
	void showBonus() {
		// Each bonus text child flashes from white to the highlight color, repeating 4 times.
		for(int i=0;i<bonusEntity.getChildCount();i++) {
			bonusEntity.getChildByIndex(i).registerEntityModifier(
					new LoopEntityModifier(
							new ColorModifier(0.6f, 1f, LAF.TEXT_REL_COLOR[0], 1f,LAF.TEXT_REL_COLOR[1], 1f,LAF.TEXT_REL_COLOR[2]), 4
					));
		}
	}
	
	/* Build string from list of tiles */
	String getWord(List<TileEntity> list) {
		// Concatenates the tile letters in list order, which is the reading direction returned by
		// getContinuousFrom.
		StringBuffer buffer=new StringBuffer();
		for(TileEntity tile : list) {
			buffer.append(tile.getLetter());
		}
		return buffer.toString();
	}
	
	private void addTextExhaustable(float x, float y, float xVel, float yVel, float scale, float[] color, String text, float seconds) {
		addTextMovable(x, y, xVel, yVel, scale,color, text, seconds);
	}
	private void addTextExhaustable(float x, float y, float xVel, float yVel, float scale, float[] color, 
			int resId, float seconds, Object... args) {
		String text=GameManager.getInst().getStringResource(resId, args);
		addTextMovable(x, y, xVel, yVel, scale,color, text, seconds);
	}
	private void addTextMovable(float x, float y, float xVel, float yVel, float scale, float[] color, 
			String text, float seconds) {
		// TextMoveable objects are pooled by text length, and their lifetime is converted from
		// seconds to frames using Consts.FPS.
		TextMoveable tm=(TextMoveable) TextMoveable.getPool(text.length()).obtainPoolItem();
		tm.reset(x, y, text, color, (int)(Consts.FPS*seconds), xVel, yVel, true);
		// The x value -999 is a marker that means "center horizontally" instead of a position.
		if(x==-999f) {
			GameManager.getInst().centerShapeInScene(tm);
			x=tm.getX();
		}
		tm.setScale(scale);
		attachChild(tm);
	}
	
	/* Main event handler for the screen */
	@Override
	protected boolean manageDifferedEvent(DifferedEvent evt) {
		int id=evt.getId();
		// Tile events use ids from BASE_EVT_ID upward, and the tile index is the offset from that
		// base. They are handled only in PLAY while slowInput is 0, and they return before the
		// base handler.
		if(mode==Mode.PLAY && id>=TileEntity.BASE_EVT_ID && slowInput==0) {
			slowInput=2;
			int eventIndex=id-TileEntity.BASE_EVT_ID;
			TileEntity tile=square.getTile(eventIndex);
			// Rock tiles can be neither selected nor swapped.
			if(tile.getType()==TileEntity.Type.Rock)
				return true; //Prevent selection
			AssetManager.getInst().play("select");
			// Tapping the selected tile deselects it, tapping with nothing selected selects, and
			// tapping a second tile swaps the two and clears the selection.
			if(selected==eventIndex) {
				tile.setSelected(false);
				selected=-1;
			}
			else if(selected==-1) {
				tile.setSelected(true);
				selected=eventIndex;
			}
			else {
				square.swap(selected, eventIndex);
				selected=-1;
			}
			return true;
		}
		// Buttons only change mode or flags here; onManagedUpdate builds the matching screen on
		// the next frame.
		switch(id) {
		case GameScene.EVT_SUBMIT:
			AssetManager.getInst().play("button");
			mode=Mode.SUBMIT_TRANS;
			mode_tick=0;
			break;
		// doNextLevel must run before INIT, because INIT builds the square and the bonus for the
		// level number it leaves behind.
		case GameScene.EVT_CONT:
			AssetManager.getInst().play("button");
			doNextLevel();
			mode=Mode.INIT;
			mode_tick=0;
			break;
		case GameScene.EVT_OVER:
			AssetManager.getInst().play("button");
			doGameOver();
			break;
		// Speeds up the remaining count to one index every 2 frames and removes the Skip button.
		case GameScene.EVT_SKIP:
			AssetManager.getInst().play("button");
			countPause=2;
			this.detachChild(skipButton);
			break;
		}
		return super.manageDifferedEvent(evt);
	}
	
	/* Main Loop */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// While a child scene is shown, entity management and mode progress are paused.
		super.onManagedUpdate(pSecondsElapsed);
		
		if(hasChildScene()) 
			return;
		EntityHelper.manageChildEntities(this);
		//Do mode stuff
		mode_tick++;
		// The square for the current level is built on the first INIT frame, and play starts 32
		// frames later with a short input lockout.
		if(mode==Mode.INIT) {
			if(mode_tick==1) {
				setupLevel(true);
			}
			if(mode_tick==32) {
				mode=Mode.PLAY;
				mode_tick=0;
				slowInput=6;
			}
		}
		else if(mode==Mode.PLAY) {
			if(mode_tick==1) {
				setupPlay();
			}
			// The clock is updated every 10 frames; since it uses wall-clock time, the update rate
			// affects only how smoothly the bar moves.
			if(mode_tick%10 == 0)
				manageTime();
			if(slowInput>0)
				slowInput--;
		}
		//Submit Counting animations
		else if(mode==Mode.SUBMIT_TRANS) {
			// On the first frame the square is disabled and shrunk to SQUARE_SCALE over 1 s, and
			// the bonus text moves up 160 units; counting starts after 40 frames.
			if(mode_tick==1) {
				detachChild(submitButton);
				detachChild(replaceButton);
				square.disable();
				ScaleModifier s=new ScaleModifier(1,1,SQUARE_SCALE);
				square.registerEntityModifier(s);
				bonusEntity.registerEntityModifier(new MoveYModifier(1, bonusEntity.getY(), bonusEntity.getY()-LAF.mFloat(160)));
			}
			if(mode_tick==40) {
				mode=Mode.SUBMIT_COUNT;
				mode_tick=0;
			}
		}
		else if(mode==Mode.SUBMIT_COUNT) {
			if(mode_tick==1) {
				setupCount();
			}
			// One index is scored every countPause frames. Once index 36 is done, finishCount
			// changes the mode, so this branch stops.
			if(mode_tick%countPause==0) {
				square.highlight(countIndex);
				countAtIndex();
				countIndex++;
				if(countIndex==36) //All tiles counted
					finishCount();
			}
		}
		else if(mode==Mode.SUBMIT_WAIT) {
			// Skip is removed, and the reused Continue button is attached, detaching it first if
			// it already has a parent.
			if(mode_tick==1) {
				if((skipButton!=null) && skipButton.hasParent())
					detachChild(this.skipButton);
				if(continueButton==null) {
					continueButton=new Button(EVT_CONT, this, LAF.PAD_X,BUTTON_Y,GameManager.getInst().getCameraWidth()-(LAF.PAD_X*2),
							BUTTON_H, AssetManager.getInst().getFont("gui_menu"), R.string.play_continue, LAF.mFloat(10), LAF.mFloat(8));
				}
				if(continueButton.hasParent())
					detachChild(continueButton);
				attachChild(continueButton);
			}
		}
		else if(mode==Mode.OVER) {
			// The Game Over button sends EVT_OVER, which saves the results and returns to the
			// title.
			if(mode_tick==1) {
				doBonus();
				Button b=new Button(EVT_OVER, this, LAF.PAD_X,BUTTON_Y,GameManager.getInst().getCameraWidth()-(LAF.PAD_X*2),
						BUTTON_H, AssetManager.getInst().getFont("gui_menu"), "Game Over", LAF.mFloat(10), LAF.mFloat(8));
				attachChild(b);
			}
		}
		else if(mode==Mode.COMPLETE) {
			// Covers the play area with a 75%-opaque panel carrying the max-level message, and
			// adds a Game Over button that ends the game in the same way as OVER.
			if(mode_tick==1) {
				doBonus();
				Rectangle r=new Rectangle(LAF.PAD_X,SQUARE_Y
						,GameManager.getInst().getCameraWidth()-(LAF.PAD_X*2), BUTTON_Y-SQUARE_Y-LAF.PAD_Y, this.getVBOMan());
				r.setColor(0f, 0f, 0f);
				r.setAlpha(0.75f);
				float y=LAF.PAD_Y;
				Text txt=EntityHelper.newText(LAF.PAD_X, y, "gui_menu", LAF.TEXT_HI_COLOR, "Congratulations!");
				GameManager.getInst().centerShapeInScene(txt);
				r.attachChild(txt);
				y+=txt.getHeight()+LAF.PAD_Y*3;
				txt=EntityHelper.newText(LAF.PAD_X, y, "gui_std", LAF.TEXT_COLOR, "You have reached the max level.");
				GameManager.getInst().centerShapeInScene(txt);
				r.attachChild(txt);
				y+=txt.getHeight()+LAF.PAD_Y*2;
				txt=EntityHelper.newText(LAF.PAD_X, y, "gui_std", LAF.TEXT_REL_COLOR, "Buy Pro for unlimited levels, and more!");
				GameManager.getInst().centerShapeInScene(txt);
				r.attachChild(txt);
				attachChild(r);
				Button b=new Button(EVT_OVER, this, LAF.PAD_X,BUTTON_Y,GameManager.getInst().getCameraWidth()-(LAF.PAD_X*2),
						BUTTON_H, AssetManager.getInst().getFont("gui_menu"), "Game Over", LAF.mFloat(10), LAF.mFloat(8));
				attachChild(b);
			}
		}
	}
	@Override
	public boolean onBackPressed() {
		// On a finished game, Back ends it the same way as the Game Over button and reports the
		// event as handled; otherwise it returns false.
		if(mode==Mode.COMPLETE || mode==Mode.OVER) {
			this.doGameOver();
			return true;
		}
		GameManager.getInst().getActivity().showInterstitialIfApplicable(false);
		return false;
	}
	/**
	 * Records final stats, the high score and leaderboard scores for non-practice games, then
	 * switches to the title menu on the next tick.
	 */
	void doGameOver() {
		if(!isPractice()) {
			Stats.getInst().incLongStat(Stat.GAMES_COMPLETE);
			Stats.getInst().incLongStat(Stat.TOTAL_PLAYTIME, tick);
			Stats.getInst().setStatIfGreater(Stat.HIGHEST_LEVEL, this.level);
			Stats.getInst().save();
		}
		//Do hi scores for full games
		if (!isPractice()) {
			HiScores.getInst().add(HiScores.getInst().new Score(score, level));
			HiScores.getInst().save();
			GameManager.getInst().achievementIncrement(R.string.achievement_rookie_player, 1);
			GameManager.getInst().achievementIncrement(R.string.achievement_dedicated_player, 1);
			GameManager.getInst().postScore(R.string.leaderboard_high_score, score, "Score posted: "+score, "Score not posted. No connection to Play Services");
			GameManager.getInst().postScore(R.string.leaderboard_high_level, level, "Level posted: "+level, null);
		}
		GameManager.getInst().setSceneNextTick(new TitleScene(BaseTitleScene.TitleMode.Menu));
		GameManager.getInst().getActivity().showInterstitialIfApplicable(false);
	}
	
	/* Returns the difficulty settings for this level */
	Bonus getBonusForLevel() {
		// Builds the bonus line and its reward for the current level; the margin above the target
		// rises from 100 to 110 at level 16, 120 at level 24 and 140 from level 32 on.
		Bonus b=new Bonus();
		//Score above target rises with level
		if(level<16)
			b.amtAboveTarget=100;
		else if(level<24)
			b.amtAboveTarget=110;
		else if(level<32)
			b.amtAboveTarget=120;
		else
			b.amtAboveTarget=140;
		// The reward cycles by level % 4. Levels 1, 5, 9 and so on give a Score reward, levels 3,
		// 7 and so on give Time +5, and even levels give TargetFreeze.
		switch(level%4) {
		case 1: 
			b.reward=BonusReward.Score;
			// The score reward grows every four levels: level 1 gives 100, level 5 gives (5 + 3) /
			// 4 × 100 = 200, and level 9 gives 300.
			b.rewardVal=((level+3)/4)*100;
			b.mes="Score +"+b.rewardVal+" for target +"+b.amtAboveTarget;
			break;
		case 0:
		case 2: 
			b.reward=BonusReward.TargetFreeze;
			b.rewardVal=-1; //No value for this reward
			b.mes="Target freeze for target +"+b.amtAboveTarget;
			break;
		case 3:
			b.reward=BonusReward.Time;
			b.rewardVal=5;
			b.mes="Time +"+b.rewardVal+" for target +"+b.amtAboveTarget;
			break;
		}
		return b;
	}
	
	/* Wrapper for bonus vars */
	class Bonus {
		/**
		 * amtAboveTarget is the number of points above the target needed to earn the reward;
		 * rewardVal is -1 when the reward has no value.
		 */
		int amtAboveTarget;
		BonusReward reward;
		int rewardVal;
		String mes; //Message shown for the bonus
	}

}
