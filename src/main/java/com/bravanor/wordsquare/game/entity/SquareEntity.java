/*
 * Holds a 6x6 board of 36 letter tiles in a row-major array, where index = row * 6 + column, and
 * maps indices to pixel positions. One constructor deals fresh letters, flies each tile in from
 * the left, and then marks random inner tiles as rocks and border tiles as doubles according to
 * the level. The other constructor rebuilds a board from the XML that writeXML produces. swap,
 * highlight, unselectAll, disable and getContinuousFrom all index the same grid array, so every
 * slot must hold a tile.
 */
package com.bravanor.wordsquare.game.entity;

import com.bravanor.andengine.AssetManager;
import com.bravanor.andengine.GameManager;
import com.bravanor.andengine.constants.LAF;
import com.bravanor.wordsquare.game.util.LetterUtil;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SquareEntity extends Entity {
	public static final String NODE_NAME = "Sqr";

	/**
	 * The inner 4x4 cells (rows and columns 1 to 4), the only cells that can become rocks.
	 */
	static final int[] ROCK_POS = {7, 8, 9, 10, 13, 14, 15, 16, 19, 20, 21, 22, 25, 26, 27, 28};
	/**
	 * The 20 cells of the outer ring, the only cells that can become doubles; they don't overlap
	 * ROCK_POS, so a double never overwrites a rock.
	 */
	static final int[] DBL_POS = {0,1,2,3, 4,5,6,11, 12,17,18,23, 24,29,30,31, 32,33,34,35 };
	private static final float I_PAD = LAF.mFloat(8);
	private static final float O_PAD = LAF.mFloat(4);
	TileEntity[] grid;
	public SquareEntity(final Scene scene, final float pY, int level) {
		super(LAF.mFloat(6), pY);
		grid = new TileEntity[36];
		layout();
		float minVX = LAF.mFloat(-100);
		int vYRnd = LAF.mInt(400);
		float vYLow = LAF.mFloat(100);
		float vXLow = LAF.mFloat(5);
		// pre init next letter set:
		LetterUtil.init();
		for (int id = 0; id < grid.length; ++id) {
			char letter = LetterUtil.nextLetter();
			TileEntity tEnt = new TileEntity(id, scene, letter);
			// Each tile starts left of the board at a random height, overshoots its cell by a
			// small random offset, and then settles.
			tEnt.setPosition(minVX, vYLow + MathUtils.RANDOM.nextInt(vYRnd));
			float xOff = vXLow + MathUtils.RANDOM.nextInt(LAF.mInt(4));
			float yOff = -vXLow + MathUtils.RANDOM.nextInt(LAF.mInt(10));
			float tX = this.getXForGridPos(id);
			float tY = this.getYForGridPos(id);
			// Durations grow by 0.02 s per id, so tiles land one after another: tile 0 after 0.85
			// s in total, tile 35 after 1.55 s.
			MoveModifier s0 = new MoveModifier(0.75f + id * 0.02f, tEnt.getX(), tX + xOff, tEnt.getY(), tY + yOff);
			MoveModifier s1 = new MoveModifier(0.1f, tX + xOff, tX, tY + yOff, tY);
			SequenceEntityModifier sem = new SequenceEntityModifier(s0, s1);

			// Only ids 0, 8, 16, 24 and 32 play the landing sound, so it sounds five times instead
			// of 36.
			if (id % 8 == 0) {
				sem.addModifierListener(new IEntityModifier.IEntityModifierListener() {
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						AssetManager.getInst().play("tile");
					} });
			}
			AlphaModifier am = new AlphaModifier(0.9f,0.1f, 1);
			tEnt.registerEntityModifier(
					new ParallelEntityModifier(sem, am));
			grid[id] = tEnt;
			attachChild(tEnt);
		}

		int numR = numRocks(level);
		if (numR > 0) {
			for (int r = 0; r < numR; ++r) {
				// A cell that is already a rock is retried by undoing the counter; at most 6 of
				// the 16 cells are needed, so free cells always remain.
				int rEl = ROCK_POS[MathUtils.RANDOM.nextInt(ROCK_POS.length)];
				TileEntity tEnt = grid[rEl];
				if (tEnt.getType() == TileEntity.Type.Rock) {
					--r;
				} else {
					tEnt.setType(TileEntity.Type.Rock);
				}
			}
		}
		int numD = numDbls(level);
		if (numD > 0) {
			for (int d = 0; d < numD; ++d) {
				int dEl = DBL_POS[MathUtils.RANDOM.nextInt(DBL_POS.length)];
				TileEntity tEnt = grid[dEl];
				if (tEnt.getType() == TileEntity.Type.Double) {
					--d;
				} else {
					tEnt.setType(TileEntity.Type.Double);
				}
			}
		}
	}
	/**
	 * Expects Tle children in grid order, as writeXML emits them. Each tile is placed directly on
	 * its cell without animation and keeps the id and type saved in its node.
	 */
	public SquareEntity(final Scene scene, final float pY, Node node) {
		super(LAF.mFloat(6), pY);
		grid = new TileEntity[36];
		layout();

		NodeList list = node.getChildNodes();

		if (list != null) {
			int tle = 0;
			for (int i = 0; i < list.getLength(); ++i) {
				Node child = list.item(i);
				String name = child.getNodeName();
				if (name.equals(TileEntity.NODE_NAME)) {
					grid[tle] = new TileEntity(scene, child);
					grid[tle].setPosition(getXForGridPos(tle), getYForGridPos(tle));

					attachChild(grid[tle]);
					tle++;
				}
			}
		}
	}
	public void writeXML(StringBuffer pSb) {
		pSb.append("<").append(NODE_NAME);
		pSb.append(">");

		// Every slot must be filled, since each tile writes its own Tle element inside Sqr.
		for (int t = 0; t < grid.length; ++t) {
			grid[t].writeXML(pSb);
		}

		pSb.append("</").append(NODE_NAME).append(">");
	}

	void layout() {
		// The size covers six tiles, five inner gaps and an outer pad on each side. The rectangle
		// starts fully transparent and fades to alpha 0.25 over one second.
		float bdrSize = TileSprite.SIZE * 6 + I_PAD*5 + O_PAD*2;
		Rectangle bdr = new Rectangle(0,0, bdrSize, bdrSize, GameManager.getInst().getVertexBufferObjectManager());
		bdr.setColor(0,0,0,0);
		bdr.registerEntityModifier(new AlphaModifier(1,0,0.25f));
		attachChild(bdr);
	}

	private int getColForGridPos(int ind) {
		return ind % 6;
	}
	private int getRowForGridPos(int ind) {
		return ind / 6;
	}
	public float getXForGridPos(int ind) {
		// E.g. index 14 is column 2, so x = 2 * (SIZE + I_PAD) + O_PAD; getYForGridPos uses row 14
		// / 6 = 2 in the same way.
		return (ind % 6) * (TileSprite.SIZE + I_PAD) + O_PAD;
	}
	public float getYForGridPos(int ind) {
		return (ind / 6) * (TileSprite.SIZE + I_PAD) + O_PAD;
	}
	public TileEntity getTile(int pind) {
		return grid[pind];
	}
	public void swap(int ind1, int ind2) {
		grid[ind1].setSelected(false); // clear selection when swapping
		TileEntity tmp = grid[ind1];
		grid[ind1] = grid[ind2];
		grid[ind2] = tmp;
		// Ids follow the slot, so each event id stays BASE_EVT_ID + index after a swap.
		grid[ind1].updateId(ind1);
		grid[ind2].updateId(ind2);
		// Positions are read after the array swap, so each tile moves to where the other one
		// stood. The tile now in ind1 takes 0.56 s, slightly longer than its partner.
		float oldX = grid[ind1].getX();
		float oldY = grid[ind1].getY();
		float swX = grid[ind2].getX();
		float swY = grid[ind2].getY();

		grid[ind1].moveTo(swX, swY, 0.56f);
		grid[ind2].moveTo(oldX, oldY, 0.5f);

		// This is in order to bring dragging tile to front. Kind of a hack:
		detachChild(grid[ind1]);
		detachChild(grid[ind2]);
		attachChild(grid[ind1]);
		attachChild(grid[ind2]);
	}
	public void disable() {
		for (int i = 0; i < grid.length; ++i) {
			grid[i].setDisabled(true);
		}
	}
	public void unselectAll() {
		for (int i = 0; i < grid.length; ++i) {
			grid[i].setSelected(false);
		}
	}
	public void highlight(int pEl) {
		unselectAll();
		grid[pEl].setSelected(true);
	}
	public List<TileEntity> getContinuousFrom(int pEl, int pDir) {
		ArrayList<TileEntity> tiles = new ArrayList<TileEntity>();
		tiles.add(grid[pEl]);
		// Takes up to five steps after the start and stops at the board edge, so the list holds 1
		// to 6 tiles; e.g. from 0 in direction 3 it yields 0, 7, 14, 21, 28, 35.
		for (int c = 0; c < 5; ++c) {
			pEl = getNextPos(pEl, pDir);
			if (pEl < 0)
				break;
			tiles.add(grid[pEl]);
		}
		return tiles;
	}
	/** Directions 0..7 run clockwise starting at north. */
	private int getNextPos(int pCPos, int pDir) {
		int xPos = getColForGridPos(pCPos);
		int yPos = getRowForGridPos(pCPos);
		switch (pDir) {
			case 0:
				yPos -= 1;
				break;
			case 1:
				xPos += 1;
				yPos -= 1;
				break;
			case 2:
				xPos += 1;
				break;
			case 3:
				xPos += 1;
				yPos += 1;
				break;
			case 4:
				yPos += 1;
				break;
			case 5:
				xPos -= 1;
				yPos += 1;
				break;
			case 6:
				xPos -= 1;
				break;
			case 7:
				xPos -= 1;
				yPos -= 1;
				break;
		}
		// A move off the board returns -1, which ends getContinuousFrom. A direction outside 0..7
		// changes nothing and returns pCPos itself.
		if (xPos < 0 || xPos >= 6 || yPos < 0 || yPos >= 6)
			return -1;
		return getPos(xPos, yPos);
	}
	private int getPos(int pX, int pY) {
		return (pY * 6) + pX;
	}

	/**
	 * No doubles up to level 4, then one more for every four levels, capped at 4 from level 17;
	 * e.g. level 10 gives 2.
	 */
	public int numDbls(int level) {
		if (level <= 4)
			return 0;
		if (level <= 8)
			return 1;
		if (level <= 12)
			return 2;
		if (level <= 16)
			return 3;
		return 4;
	}

	/**
	 * Rocks rise in widening level bands, from none up to level 2 to 6 above level 30; e.g. level
	 * 10 gives 3.
	 */
	public int numRocks(int level) {
		if (level <= 2)
			return 0;
		if (level <= 5)
			return 1;
		if (level <= 9)
			return 2;
		if (level <= 14)
			return 3;
		if (level <= 20)
			return 4;
		if (level <= 30)
			return 5;
		return 6;
	}

}
