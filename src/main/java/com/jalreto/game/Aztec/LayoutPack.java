/*
 * Shows the pack-selection screen: a paged gallery with one page per pack, each a five-column grid
 * of numbered level tiles marked current, unlocked or locked, plus arrows, an inventory button and
 * a title with the page number. onEnter builds everything and sets ready last; onAction and
 * onRender return early until then. A touched tile reaches the inner gallery's onItemSelected,
 * which writes pack and level. margin_left and isPortrait feed both drawing and touch mapping, so
 * tiles and hit areas shift together in landscape.
 */
package com.jalreto.game.Aztec;

import static com.jalreto.game.Aztec.LayoutUtils.s;

import android.graphics.Paint;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.Painter;
import com.jalreto.game.engine.TouchScreen;

public final class LayoutPack extends GameObject {

	public GalleryPack gallery;
	public Button btnPrevious;
	public Button btnNext;
	public Button btnInventory;
	private Label lblTitle;
	
	private Paint paintLocked;
	private Painter painterLocked;
	private Painter painterUnlocked;
	private Painter painterCurrent;
	
	public boolean isPortrait;
	/**
	 * Left edge of the tile grid in unscaled units; setLandscape raises it, and both onDrawItem
	 * and onItemSelected read it.
	 */
	public int margin_left = 9;
	
	private boolean hasMoved;
	private boolean ready;
	/**
	 * Set to the touched gallery position and tile index by onItemSelected; both stay -1 until a
	 * tile is touched.
	 */
	public int pack;
	public int level;
	
	public void onEnter() {
		this.hasMoved = false;
		this.ready = false;
		this.pack = -1;
		this.level = -1;
		
		this.gallery = new GalleryPack();
		
		this.btnPrevious = new Button();
		this.btnPrevious.setX(s(7));
		this.btnPrevious.setY(s(5));
		this.btnPrevious.setW(s(82));
		this.btnPrevious.setH(s(82));
		this.btnPrevious.setBackgrounds(getBitmap(K.GFX_UI_BTN_LEFT_NORMAL), null, getBitmap(K.GFX_UI_BTN_LEFT_PRESSED), null);
		this.btnPrevious.setNinePatch(false);
		this.btnPrevious.setText(null);
		
		this.btnNext = new Button();
		this.btnNext.setX(Game.mBufferWidth - s(52));
		this.btnNext.setY(s(5));
		this.btnNext.setW(s(82));
		this.btnNext.setH(s(82));
		this.btnNext.setBackgrounds(getBitmap(K.GFX_UI_BTN_RIGHT_NORMAL), null, getBitmap(K.GFX_UI_BTN_RIGHT_PRESSED), null);
		this.btnNext.setNinePatch(false);
		this.btnNext.setText(null);
		
		this.btnInventory = new Button();
		this.btnInventory.setX(s(20));
		this.btnInventory.setY(s(410-40));
		this.btnInventory.setW(s(102));
		this.btnInventory.setH(s(102));
		this.btnInventory.setBackgrounds(getBitmap(K.GFX_UI_BTN_INVENTORY_NORMAL), null, getBitmap(K.GFX_UI_BTN_INVENTORY_PRESSED), null);
		this.btnInventory.setNinePatch(false);
		this.btnInventory.setText(null);
		
		this.lblTitle = new Label();
		this.lblTitle.setX(Game.mBufferCW - s(50));
		this.lblTitle.setY(5);
		this.lblTitle.setW(s(100));
		this.lblTitle.setH(s(48));
		this.lblTitle.setColor(App.YELLOW);
		this.lblTitle.getPainter().setStrokeWidth(3);
		this.lblTitle.getPainter().setStrokeColor(App.YELLOW_STROKE);
		this.lblTitle.getPainter().setShadowColor(0x80000000);
		this.lblTitle.getPainter().setShadowRadius(3);
		this.lblTitle.getPainter().setShadowDx(5);
		this.lblTitle.getPainter().setShadowDy(5);
		this.lblTitle.setSize(s(30));
		this.lblTitle.setHorizontalAlign((byte) 0);
		
		this.paintLocked = Label.getDefaultPaint();
		this.paintLocked.setColor(0x88000000);
		
		// The three tile painters share stroke width, shadow, font size and centre alignment and
		// differ only in their colours.
		painterCurrent = new Painter();
		painterCurrent.setStrokeColor(0xFF00C2FF);
		painterCurrent.setStrokeWidth(3);
		painterCurrent.setFontColor(0xFFB3FFEB);
		painterCurrent.setFontSize(s(32));
		painterCurrent.setFontAlign(Paint.Align.CENTER);
		painterCurrent.setShadowColor(0x80000000);
		painterCurrent.setShadowRadius(3);
		painterCurrent.setShadowDx(5);
		painterCurrent.setShadowDy(5);
		
		painterLocked = new Painter();
		painterLocked.setStrokeColor(0xFF646366);
		painterLocked.setStrokeWidth(3);
		painterLocked.setShadowColor(0x80000000);
		painterLocked.setShadowRadius(3);
		painterLocked.setShadowDx(5);
		painterLocked.setShadowDy(5);
		painterLocked.setFontColor(0xFFDDD3DC);
		painterLocked.setFontSize(s(32));
		painterLocked.setFontAlign(Paint.Align.CENTER);
		
		painterUnlocked = new Painter();
		painterUnlocked.setStrokeColor(0xFF00773B);
		painterUnlocked.setStrokeWidth(3);
		painterUnlocked.setShadowColor(0x80000000);
		painterUnlocked.setShadowRadius(3);
		painterUnlocked.setShadowDx(5);
		painterUnlocked.setShadowDy(5);
		painterUnlocked.setFontColor(0xFF97E899);
		painterUnlocked.setFontSize(s(32));
		painterUnlocked.setFontAlign(Paint.Align.CENTER);
		
		// 1 = landscape
		if (Game.getOrientation() == 1) {
			isPortrait = false;
			setLandscape();
		} else {
			isPortrait = true;
		}
		
		// The gallery opens on App.maxPack, capped at page 63; the previous arrow starts hidden
		// when that value is 0 and the next arrow when it is 63.
		gallery.setIndex((App.maxPack < 64) ? App.maxPack : 63);
		p.setFilterBitmap(true);
		p.setAntiAlias(true);
		if (App.maxPack == 0)
			btnPrevious.setVisible(false);
		if (App.maxPack == 63)
			btnNext.setVisible(false);
		// The title replaces "%1s" in the res_pack string with the one-based page, so page 3 reads
		// as 4.
		lblTitle.setText(Game.getResString(R.string.res_pack).replace("%1s", String.valueOf(gallery.getPage() + 1)));
		ready = true;
	}

	@Override
	public void onAction() {
		if (!ready)
			return;
		
		this.gallery.onAction();
		
		// pack starts at -1 and matches the page only after a tile on it is touched, so while they
		// differ the title and arrow visibility are refreshed each frame; hasMoved is set and
		// cleared within the same call.
		if (!this.hasMoved && this.gallery.getPage() != this.pack) {
			this.hasMoved = true;
			this.lblTitle.setText(Game.getResString(R.string.res_pack).replace("%1s", String.valueOf(gallery.getPage() + 1)));
		}
		
		if (this.hasMoved) {
			if (this.gallery.getPage() > 0)
				this.btnPrevious.setVisible(true);
			else if (this.gallery.getPage() == 0)
				this.btnPrevious.setVisible(false);
			if (this.gallery.getPage() == 63)
				this.btnNext.setVisible(false);
			else
				this.btnNext.setVisible(true);
			this.hasMoved = false;
		}
		
		this.btnPrevious.onAction();
		// The arrow handlers step the page themselves and set both arrows at once, so the other
		// arrow reappears as soon as the page leaves an end.
		if (this.btnPrevious.onClick) {
			if (this.gallery.getPage() > 0) {
				this.gallery.setPage(this.gallery.getPage() - 1);
				this.btnNext.setVisible(true);
			}
			if (this.gallery.getPage() == 0)
				this.btnPrevious.setVisible(false);
		}
		
		this.btnNext.onAction();
		if (this.btnNext.onClick) {
			if (this.gallery.getPage() < 64) {
				this.gallery.setPage(this.gallery.getPage() + 1);
				this.btnPrevious.setVisible(true);
			}
			if (this.gallery.getPage() == 63)
				this.btnNext.setVisible(false);
		}
		
		this.btnInventory.onAction();
	}

	@Override
	public void onRender() {
		if (!ready)
			return;
		
		Game.drawBitmap(Game.getBitmap(K.GFX_UI_BACKGROUND_HOME));
		this.gallery.onRender();
		
		Game.drawBitmap(Game.getBitmap(K.GFX_UI_BOX_PORTRAIT), 0, 0, Game.mBufferWidth, s(59));
		if (isPortrait) {
			Game.drawBitmap(Game.getBitmap(K.GFX_UI_INVENTORY), 0, s(360), Game.mBufferWidth, s(123));
			Game.drawBitmap(Game.getBitmap(K.GFX_UI_PUZZLE), s(250), s(390));
			App.painterPack.draw(String.valueOf(App.maxPack) + "/64", s(185), s(430));
		} else {
			Game.drawBitmap(Game.getBitmap(K.GFX_UI_INVENTORY), Game.mBufferWidth - s(80), s(190), 90, null);
			Game.drawBitmap(Game.getBitmap(K.GFX_UI_PUZZLE), s(380), s(230));
			App.painterPack.draw(String.valueOf(App.maxPack) + "/64", s(400), s(200));
		}

		this.lblTitle.onRender();
		this.btnPrevious.onRender();
		this.btnNext.onRender();
		this.btnInventory.onRender();
	}

	public void setLandscape() {
		this.btnNext.setX(Game.mBufferWidth - s(50));
		this.lblTitle.setX(Game.mBufferCW - s(50));
		this.btnInventory.setX(s(350));
		this.btnInventory.setY(s(65));
		
		// HD graphics get the wider 130 unit margin; the value also shifts the landscape touch
		// mapping in onItemSelected.
		this.margin_left = (App.getHDGraphics()) ? 130 : 90;
		this.isPortrait = false;
	}

	@SuppressWarnings("unused")
	private class GalleryPack extends Gallery {

		@Override
		protected int getItemCount() {
			return ManagerLevels.PACKS;
		}

		@Override
		protected int getItemWidth() {
			return Game.mBufferWidth;
		}

		@Override
		protected int getItemHeight() {
			return s(140);
		}

		@Override
		protected int getSelectorWidth() {
			return s(24);
		}

		@Override
		protected void onItemSelected(int pos) {
			boolean isLandscape = (!isPortrait);
			// Map the touch position to a cell of the 5x5 level grid, which landscape draws from
			// margin_left
			int x = (TouchScreen.x - ((isLandscape) ? s(margin_left) : 0)) / (((isLandscape) ? (s(63) * 5) : Game.mBufferWidth) / 5);
			int y = (TouchScreen.y - s(50)) / s((isLandscape) ? 50 : 65);
			// Only touches between s(50) and s(375) in portrait, or the buffer bottom in
			// landscape, select anything; elsewhere pack and level keep their old values.
			if ((TouchScreen.y > s(50)) 
					&& (TouchScreen.y < ((isLandscape) ? Game.mBufferHeight : s(375)))) {
				pack = pos;
				// A touch below the fifth row still selects row 4, and one beside the grid the
				// nearest column.
				if (y > 4)
					y = 4;
				x = Math.max(0, Math.min(x, 4));
				// Levels are numbered row by row: row 1, column 2 gives level 1*5+2 = 7, shown on
				// its tile as 8.
				level = y * 5 + x;
			}
		}

		@Override
		protected void onDrawSelector(int pos, int x, int y, boolean active) {
		}

		@Override
		protected void onDrawItem(int pos, int x, int y, boolean active) {
			// Only the current page and the pages directly beside it draw their tiles; other
			// positions draw nothing.
			if (pos <= gallery.getPage() + 1 && pos >= gallery.getPage() - 1) {
				for (int i = 0; i < ManagerLevels.PACKSIZE; i++)
				{
					// The tile for App.maxLevel on pack App.maxPack is drawn as current even if it
					// is also unlocked, since this test comes before isUnlocked.
					if (i == App.maxLevel && pos == App.maxPack)
					{
						// Tile i sits in column i % 5 and row i / 5, 63 units apart across and 60
						// (portrait) or 51 (landscape) down; its number is drawn 26 units further
						// right and at 97 instead of 62. For i = 7 in portrait, x is s(126 +
						// margin_left) plus the page offset and y is s(122).
						Game.drawBitmap(Game.getBitmap(K.GFX_UI_PACK_CURRENT), s(i % 5 * 63 + margin_left) + x, s(62 + ((i / 5) * ((isPortrait) ? 60 : 51))));
						painterCurrent.draw(String.valueOf(i + 1), s(i % 5 * 63 + 26 + margin_left) + x, s(97 + ((i / 5) * ((isPortrait) ? 60 : 51))));
					}
					else
					{
						if (ManagerProgress.isUnlocked(pos, i))
						{
							Game.drawBitmap(Game.getBitmap(K.GFX_UI_PACK_UNLOCKED), s(i % 5 * 63 + margin_left) + x, s(62 + ((i / 5) * ((isPortrait) ? 60 : 51))));
							painterUnlocked.draw(String.valueOf(i + 1), s(i % 5 * 63 + 26 + margin_left) + x, s(97 + ((i / 5) * ((isPortrait) ? 60 : 51))));
						}
						else
						{
							Game.drawBitmap(Game.getBitmap(K.GFX_UI_PACK_LOCKED), s(i % 5 * 63 + margin_left) + x, s(62 + ((i / 5) * ((isPortrait) ? 60 : 51))));
							painterLocked.draw(String.valueOf(i + 1), s(i % 5 * 63 + 26 + margin_left) + x, s(97 + ((i / 5) * ((isPortrait) ? 60 : 51))));
						}		
					}	
				}
			}
		}

	}

	Paint p = new Paint();
}
