/*
 * A touchable board tile that carries a letter, its score from LetterUtil, and a Type that sets
 * the tile colour. Its id is BASE_EVT_ID plus its grid slot. writeXML saves the id, letter and
 * type, and the Node constructor reads those three back. layout attaches the tile sprite and texts
 * before setType runs, because setType colours that sprite. moveTo animates the tile and turns off
 * touch while it moves.
 */
package com.bravanor.wordsquare.game.entity;

import com.bravanor.andengine.AssetManager;
import com.bravanor.andengine.constants.LAF;
import com.bravanor.andengine.entity.EntityHelper;
import com.bravanor.andengine.entity.ui.BaseButton;
import com.bravanor.andengine.util.XMLUtil;
import com.bravanor.wordsquare.game.util.LetterUtil;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.util.GLState;
import org.andengine.util.modifier.IModifier;
import org.w3c.dom.Node;

public class TileEntity extends BaseButton {

	public enum Type {
		Std, Rock, Double
	};

	/**
	 * Added to the slot index to form a tile's event id; e.g. slot 7 gets 1007.
	 */
	public static int BASE_EVT_ID = 1000;
	public static final String NODE_NAME = "Tle";
	static final float[] TILE_STD_COL = { 0.95f, 0.94f, 0.86f, };
	static final float[] TILE_RCK_COL = { 0.6f, 0.6f, 0.6f, };
	static final float[] TILE_DBL_COL = { 0.99f, 0.99f, 0.66f, };
	static final float[] LETTER_COL = {.1f, .1f, .1f};
	static final float[] SCORE_COL = { 0.88f, .1f, .1f };
	Type type = Type.Std;
	float moveToX = 0;
	float moveToY = 0;
	char letter;
	int score;
	TileSprite tileSprite;
	TileSelectSprite selectSprite;
	public TileEntity(int id, final Scene pScene, float pX, float pY, char letter) {
		super(id, pScene, pX, pY, TileSprite.SIZE, TileSprite.SIZE);
		this.letter = letter;
		score = LetterUtil.getScore(letter);
		layout();
		setType(Type.Std);
	}
	public TileEntity(final Scene pScene, Node pNode) {
		// The saved id already includes BASE_EVT_ID, so it is used as is.
		super(XMLUtil.getAttrAsInt(pNode, "id"), pScene, 0, 0, TileSprite.SIZE, TileSprite.SIZE);
		letter = XMLUtil.getAttrAsChar(pNode, "letter");
		score = LetterUtil.getScore(letter);
		layout();
		setType(Type.valueOf(XMLUtil.getAttr(pNode, "type")));
	}
	public TileEntity(int id, final Scene pScene, char letter) {
		// Used for fresh boards: turns the grid slot into an event id.
		this(TileEntity.BASE_EVT_ID + id, pScene, 0, 0, letter);
	}
	public void writeXML(StringBuffer pSb) {
		pSb.append("<").append(NODE_NAME);
		writeXMLAttrs(pSb);
		pSb.append("/>");
	}
	public void writeXMLAttrs(StringBuffer pSb) {
		XMLUtil.writeXMLAttr(pSb, "id", id);
		XMLUtil.writeXMLAttr(pSb, "letter", letter);
		XMLUtil.writeXMLAttr(pSb, "type", type);
	}

	/**
	 * Draws nothing for the button itself; what shows on screen comes from the children attached
	 * in layout.
	 */
	@Override
	protected void draw(GLState pGLState, Camera pCamera) {}
	void layout() {
		attachChild(tileSprite = new TileSprite());
		Font f = AssetManager.getInst().getFont("gui_title");
		Text letterTxt = EntityHelper.newText(0, 0, f, LETTER_COL, ""+letter);
		// Centres the letter horizontally near the top of the tile.
		letterTxt.setPosition(TileSprite.SIZE/2 - letterTxt.getWidth()/2, 2);
		letterTxt.setColor(LETTER_COL[0],LETTER_COL[1],LETTER_COL[2]);
		attachChild(letterTxt);

		f = AssetManager.getInst().getFont("gui_std");
		Text scoreTxt = EntityHelper.newText(0, 0, f, SCORE_COL, ""+score);
		// Right-aligns the score near the lower right corner, with an inset chosen by
		// getScoreXOff.
		scoreTxt.setPosition(TileSprite.SIZE - scoreTxt.getWidth()
		  - getScoreXOff(score), TileSprite.SIZE * 0.58f);
		scoreTxt.setColor(SCORE_COL[0],SCORE_COL[1],SCORE_COL[2]);
		attachChild(scoreTxt);
	}
	public Type getType() {
		return type;
	}
	/**
	 * Only recolours the tile sprite; the letter and score stay the same.
	 */
	public void setType(final Type pType) {
		type = pType;
		switch (type) {
		case Std:
			tileSprite.setColor(TILE_STD_COL[0], TILE_STD_COL[1],
					TILE_STD_COL[2]);
			break;
		case Rock:
			tileSprite.setColor(TILE_RCK_COL[0], TILE_RCK_COL[1],
					TILE_RCK_COL[2]);
			break;
		case Double:
			tileSprite.setColor(TILE_DBL_COL[0], TILE_DBL_COL[1],
					TILE_DBL_COL[2]);
			break;
		}
	}
	public void updateId(int pId) {
		id = TileEntity.BASE_EVT_ID + pId;
	}
	/** Horizontal offset of the score label, depending on the score value */
	int getScoreXOff(int score) {
		if (score == 1) {
			return LAF.mInt(10);
		}
		if (score == 10) {
			return LAF.mInt(6);
		}
		return LAF.mInt(7);
	}
	public char getLetter() {
		return letter;
	}
	@Override
	public void setSelected(boolean pSel) {
		// Returning early when nothing changes keeps the select sprite from being attached twice.
		if (pSel == isSelected())
			return;
		super.setSelected(pSel);
		if (pSel) {
			if (selectSprite == null) {
				selectSprite = new TileSelectSprite();
			}
			attachChild(selectSprite);
		} else {
			if (selectSprite != null && selectSprite.hasParent())
				detachChild(selectSprite);
			// The reference is dropped, so the next selection builds a new sprite.
			selectSprite = null;
		}

	}
	public void moveTo(final float pX, final float pY, final float pD) {
		moveToX = pX;
		moveToY = pY;
		// Moves from the current position over pD seconds. The tile is removed from listn's touch
		// areas while it moves, then registered again with a sound when it arrives.
		MoveModifier mod = new MoveModifier(pD, this.getX(), moveToX, this.getY(), moveToY,
				new IEntityModifier.IEntityModifierListener() {
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						listn.unregisterTouchArea(TileEntity.this);
					}
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						listn.registerTouchArea(TileEntity.this);
						AssetManager.getInst().play("tile");
					} });
		registerEntityModifier(mod);
		float fac = 1.25f;
		// A pulse that runs alongside the move: up to 1.25, down to 0.9, back to 1, taking 0.6 s
		// in total.
		ScaleModifier mod1a = new ScaleModifier(0.25f, 1f, fac);
		ScaleModifier mod1b = new ScaleModifier(0.25f, fac, 0.9f);
		ScaleModifier mod2 = new ScaleModifier(0.10f, 0.9f, 1f);
		SequenceEntityModifier s = new SequenceEntityModifier(mod1a, mod1b, mod2);
		registerEntityModifier(s);
	}

}
