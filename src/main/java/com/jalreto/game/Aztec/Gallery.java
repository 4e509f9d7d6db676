package com.jalreto.game.Aztec;

import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.TouchScreen;

/**
 * Bande de pages défilant horizontalement, une page par élément. Un glissé la fait suivre le
 * doigt puis elle se pose sur la page la plus proche; un appui sans glissé choisit la page.
 */
public abstract class Gallery extends GameObject {

	/**
	 * Un glissé plus court que ceci reste un appui.
	 */
	private static final int TAP_SLOP = 10;

	private int page;
	/**
	 * Décalage de la bande en pixels, page * largeur au repos.
	 */
	private float offset;
	private boolean dragging;
	private boolean moved;
	private int downX;
	private float downOffset;

	protected abstract int getItemCount();

	protected abstract int getItemWidth();

	protected abstract int getItemHeight();

	protected abstract int getSelectorWidth();

	protected abstract void onItemSelected(int pos);

	protected abstract void onDrawSelector(int pos, int x, int y, boolean active);

	protected abstract void onDrawItem(int pos, int x, int y, boolean active);

	public int getPage() {
		return page;
	}

	/**
	 * Va à la page en défilant.
	 */
	public void setPage(int page) {
		this.page = Math.max(0, Math.min(getItemCount() - 1, page));
	}

	/**
	 * Va à la page sans défilement.
	 */
	public void setIndex(int page) {
		setPage(page);
		offset = this.page * getItemWidth();
	}

	@Override
	public void onAction() {
		int width = getItemWidth();
		if (TouchScreen.eventDown) {
			dragging = true;
			moved = false;
			downX = TouchScreen.x;
			downOffset = offset;
		} else if (dragging && TouchScreen.eventMoving) {
			int dx = TouchScreen.x - downX;
			if (Math.abs(dx) > TAP_SLOP) {
				moved = true;
			}
			if (moved) {
				offset = Math.max(0, Math.min((getItemCount() - 1) * width, downOffset - dx));
			}
		} else if (dragging && TouchScreen.eventUp) {
			dragging = false;
			if (moved) {
				setPage(Math.round(offset / width));
			} else {
				onItemSelected(page);
			}
		}
		if (!dragging) {
			// Glisse vers la page courante, d'un tiers du chemin à chaque image.
			float target = page * width;
			offset += (target - offset) / 3;
			if (Math.abs(target - offset) < 1) {
				offset = target;
			}
		}
	}

	@Override
	public void onRender() {
		int width = getItemWidth();
		for (int pos = 0; pos < getItemCount(); pos++) {
			int ix = (int) (x + pos * width - offset);
			if (ix > -width && ix < width) {
				onDrawItem(pos, ix, (int) y, pos == page);
			}
		}
		int sw = getSelectorWidth();
		int sx = (int) x + (width - getItemCount() * sw) / 2;
		for (int pos = 0; pos < getItemCount(); pos++) {
			onDrawSelector(pos, sx + pos * sw, (int) y + getItemHeight(), pos == page);
		}
	}
}
