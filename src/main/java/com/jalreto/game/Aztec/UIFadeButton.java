/*
 * A button whose background, label and shadow fade with the global App.factor. onAction handles
 * press and release, then sets the label and background-paint alpha to App.factor*255, clamped at
 * zero. It attaches a drop shadow only when the factor is exactly 1, removes it below 1, and picks
 * hover or normal text colours. onRender skips drawing when the button is invisible or the factor
 * is 0, and otherwise draws the state's background, then the icon, then the label. Text and icon
 * offsets are recomputed whenever the pressed state changes, so pressed content shifts by the
 * bevel.
 */
package com.jalreto.game.Aztec;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.TouchScreen;

public class UIFadeButton extends Button {

	private int colorStroke;
	private int color;
	private boolean click;
	private boolean shadowed;
	/**
	 * Used for every background bitmap; its alpha carries the fade.
	 */
	private Paint paint;

	public UIFadeButton() {
		colorStroke = App.BUTTON_TEXT_STROKE;
		color = App.BUTTON_TEXT;
		setTextColor(color);
		getLabel().setStrokeWidth(3.f);
		getLabel().getPainter().setStrokeColor(colorStroke);
		// Starts fully transparent, so the button appears only as App.factor rises.
		getLabel().setAlpha(0);
		paint = new Paint();
		paint.setAlpha(0);
		shadowed = false;
	}

	/**
	 * The first argument is the stroke colour and the second the text colour.
	 */
	public UIFadeButton(int _colorStroke, int _color) {
		this.colorStroke = _colorStroke;
		this.color = _color;
		setTextColor(color);
		getLabel().setStrokeWidth(3.f);
		getLabel().getPainter().setStrokeColor(colorStroke);
		getLabel().setAlpha(0);
		paint = new Paint();
		paint.setAlpha(0);
		shadowed = false;
	}

	@Override
	public void onAction() {
		// An invisible or disabled button neither reads touches nor updates its alpha.
		if (!(visible && enabled))
			return;

		applyAnimation();
		// onClick stays true for just one onAction call after a click and is cleared at the start
		// of the next.
		onClick = false;
		// A pending focusClick counts as a click without any touch checks.
		if (focusClick) {
			focusClick = false;
			pressed = false;
			onClick = true;
			if (switchable) {
				switched = !switched;
			}
		} else {
			// A press completes only while App.factor is exactly 1, so touches during a fade never
			// produce a click.
			if (pressed && App.factor == 1) {
				if (TouchScreen.eventUp) {
					if (this._sound != null) {
						this._sound.play();
					}
					if (Game.opHaptic) {
						Game.vibrate(25L);
					}
					pressed = false;
					onClick = true;
					computeTextOffsets();
					computeIconOffsets();
					if (switchable) {
						switched = !switched;
					}
				} else if (TouchScreen.pressed) {
					// Dragging off the button cancels the press without a click.
					if (!intersectPoint(TouchScreen.x, TouchScreen.y)) {
						pressed = false;
						computeTextOffsets();
						computeIconOffsets();
					}
				}
			} else {
				// A press starts only on a touch-down event inside the button's bounds.
				if (TouchScreen.eventDown) {
					if (intersectPoint(TouchScreen.x, TouchScreen.y)) {
						pressed = true;
						computeTextOffsets();
						computeIconOffsets();
					}
				}
			}

			// A negative factor clamps to 0; for example, a factor of 0.4 gives alpha 102.
			getLabel().setAlpha(
					(int) ((App.factor * 255 < 0) ? 0 : (App.factor * 255)));
			paint.setAlpha((int) (((App.factor * 255 < 0) ? 0
					: (App.factor * 255))));

			// The shadowed flag keeps these settings from repeating every frame. The shadow is
			// added once when the fade is complete and removed by zeroing its colour when the
			// factor drops below 1.
			if (!shadowed && App.factor == 1) {
				shadowed = true;

				this.getPainter().setShadowColor(0x80000000);
				this.getPainter().setShadowRadius(3.f);
				this.getPainter().setShadowDx(2);
				this.getPainter().setShadowDy(2);
			}

			if (shadowed && App.factor < 1) {
				this.getPainter().setShadowColor(0);
				shadowed = false;
			}

			// Hover colours apply while the button is pressed; otherwise the colours from
			// construction are restored.
			if (!click && pressed) {
				setTextColor(App.BUTTON_TEXT_HOVER);
				getLabel().setStrokeWidth(3.f);
				getLabel().getPainter().setStrokeColor(App.BUTTON_TEXT_HOVER_STROKE);
			} else if (click && !pressed) {
				setTextColor(color);
				getLabel().setStrokeWidth(3.f);
				getLabel().getPainter().setStrokeColor(colorStroke);
			} else {
				setTextColor(color);
				getLabel().setStrokeWidth(3.f);
				getLabel().getPainter().setStrokeColor(colorStroke);
			}
		}
	}

	@Override
	public void onRender() {
		// A factor of 0 means fully transparent, so nothing is drawn.
		if ((!visible) || (App.factor == 0))
			return;

		this.update();
		// The background is picked in priority order: disabled, pressed, switched, normal. If the
		// chosen state has no bitmap, nothing is drawn; there is no fallback to another state.
		if (!enabled) {
			if (bmpDisabled != null)
				drawBackGround(bmpDisabled);
		} else if (pressed) {
			if (bmpPressed != null)
				drawBackGround(bmpPressed);
		} else if (switched) {
			if (bmpSelected != null)
				drawBackGround(bmpSelected);
		} else {
			if (bmpNormal != null)
				drawBackGround(bmpNormal);
		}

		if (selected) {
			onDrawFocus();
		}
		if (bmpIcon != null) {
			Game.drawBitmap(bmpIcon, (int) x + _iconOfsX, (int) y + _iconOfsY);
		}

		if (this._label.getText() != null) {
			this._label.onRender();
		}
	}

	private void drawBackGround(Bitmap b) {
		// A nine-patch is stretched to w by h; other bitmaps are drawn at their own size.
		if (ninePatch) {
			Game.drawBitmap9(b, (int) x, (int) y, w, h, paint);
		} else {
			Game.drawBitmap(b, (int) x, (int) y, paint);
		}
	}

	private void computeTextOffsets() {
		// While pressed, the label is shifted by _bevelX and _bevelY.
		if (!pressed) {
			_label.x = x + cw - _label.cw;
			_label.y = y + ch - _label.ch;
		} else {
			_label.x = x + cw - _label.cw + _bevelX;
			_label.y = y + ch - _label.ch + _bevelY;
		}
	}

	private void computeIconOffsets() {
		if (bmpIcon != null) {
			// Horizontal alignment in the low bits, vertical alignment from bit 3
			int ah = _iconAlign & 3;
			// Case 0 centres the icon, and since - binds tighter than >>, w=100 with a 40-wide
			// icon gives 30. With _iconTextAlign, cases 1 and 2 place the icon beside the label
			// with _iconPadding between; without it, they inset the icon from the left or right
			// edge. A value of 3 leaves the offset unchanged.
			int av = (_iconAlign >> 3) & 3;
			if (_iconTextAlign) {
				switch (ah) {
				case 0:
					_iconOfsX = (w - bmpIcon.getWidth() >> 1);
					break;
				case 1:
					_iconOfsX = cw - _label.cw - bmpIcon.getWidth()
							- _iconPadding;
					break;
				case 2:
					_iconOfsX = cw + _label.cw + _iconPadding;
					break;
				}
				switch (av) {
				case 0:
					_iconOfsY = (h - bmpIcon.getHeight() >> 1);
					break;
				case 1:
					_iconOfsY = h >> 1;
					break;
				case 2:
					_iconOfsY = h >> 1;
					break;
				}
			} else {
				switch (ah) {
				case 0:
					_iconOfsX = (w - bmpIcon.getWidth() >> 1);
					break;
				case 1:
					_iconOfsX = _iconPadding;
					break;
				case 2:
					_iconOfsX = w - bmpIcon.getWidth() - _iconPadding;
					break;
				}
				switch (av) {
				case 0:
					_iconOfsY = (h - bmpIcon.getHeight() >> 1);
					break;
				case 1:
					_iconOfsY = h >> 1;
					break;
				case 2:
					_iconOfsY = h >> 1;
					break;
				}
			}
			// Shifts the icon by the same bevel as the text, so both move together when pressed.
			if (pressed) {
				_iconOfsX += _bevelX;
				_iconOfsY += _bevelY;
			}
		}
	}
}
