/*
 * Stand-in for the maker's engine: a button with a background per state, an optional icon and a
 * label. A press inside and a release make onClick true for that frame, with the click sound;
 * dragging off the button cancels the press.
 */
package com.jalreto.game.engine;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

public class Button extends GameObject {
    public boolean onClick;
    protected boolean focusClick;
    protected boolean pressed;
    protected boolean switchable;
    protected boolean switched;
    protected boolean selected;
    protected boolean ninePatch = true;
    protected Sound _sound;
    protected Label _label = new Label();
    protected Bitmap bmpNormal;
    protected Bitmap bmpSelected;
    protected Bitmap bmpPressed;
    protected Bitmap bmpDisabled;
    protected Bitmap bmpIcon;
    protected int _iconOfsX;
    protected int _iconOfsY;
    protected int _iconAlign;
    protected int _iconPadding = 4;
    protected boolean _iconTextAlign;
    /** How far the label and icon sink while pressed. */
    protected int _bevelX = 2;
    protected int _bevelY = 2;

    public Button() {
        enabled = true;
        if (Game.params != null) {
            _label.setColor(Game.params.DEFAULT_BUTTON_TEXT_COLOR);
            if (Game.params.DEFAULT_BUTTON_SOUND >= 0) {
                _sound = Game.getSound(Game.params.DEFAULT_BUTTON_SOUND);
            }
        }
    }

    public Button(int x, int y, int w, int h, boolean switchable, String text, Bitmap icon, Bitmap normal,
            Bitmap pressed, Bitmap disabled) {
        this();
        setX(x);
        setY(y);
        setW(w);
        setH(h);
        this.switchable = switchable;
        setText(text);
        bmpIcon = icon;
        setBackgrounds(normal, null, pressed, disabled);
    }

    public void setText(String text) {
        _label.setText(text);
    }

    public void setText(int resId) {
        _label.setText(resId);
    }

    public void setTextColor(int color) {
        _label.setColor(color);
    }

    public void setTextSize(int size) {
        _label.setSize(size);
    }

    public Label getLabel() {
        return _label;
    }

    public Painter getPainter() {
        return _label.getPainter();
    }

    public void setBackgrounds(Bitmap normal, Bitmap selected, Bitmap pressed, Bitmap disabled) {
        bmpNormal = normal;
        bmpSelected = selected;
        bmpPressed = pressed;
        bmpDisabled = disabled;
    }

    public void setNinePatch(boolean ninePatch) {
        this.ninePatch = ninePatch;
    }

    public void setSound(Sound sound) {
        _sound = sound;
    }

    /** Buttons of this stand-in have no animation. */
    protected void applyAnimation() {
    }

    protected boolean intersectPoint(int px, int py) {
        return px >= x && px < x + w && py >= y && py < y + h;
    }

    /** Puts the label in the button's box, sunk by the bevel while pressed, and centres the icon. */
    protected void update() {
        _label.setX(x + (pressed ? _bevelX : 0));
        _label.setY(y + (pressed ? _bevelY : 0));
        _label.setW(w);
        _label.setH(h);
        if (bmpIcon != null) {
            _iconOfsX = (w - bmpIcon.getWidth()) / 2 + (pressed ? _bevelX : 0);
            _iconOfsY = (h - bmpIcon.getHeight()) / 2 + (pressed ? _bevelY : 0);
        }
    }

    protected void onDrawFocus() {
        Paint p = new Paint();
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(2);
        p.setColor(Color.WHITE);
        Game.canvas.drawRect(x, y, x + w, y + h, p);
    }

    @Override
    public void onAction() {
        onClick = false;
        if (!(visible && enabled)) {
            pressed = false;
            return;
        }
        applyAnimation();
        if (pressed) {
            if (TouchScreen.eventUp) {
                pressed = false;
                onClick = true;
                Game.clicked.add(this);
                if (_sound != null) {
                    _sound.play();
                }
                if (switchable) {
                    switched = !switched;
                }
            } else if (TouchScreen.pressed && !intersectPoint(TouchScreen.x, TouchScreen.y)) {
                pressed = false;
            }
        } else if (TouchScreen.eventDown && intersectPoint(TouchScreen.x, TouchScreen.y)) {
            pressed = true;
        }
    }

    @Override
    public void onRender() {
        if (!visible) {
            return;
        }
        update();
        Bitmap b = !enabled ? bmpDisabled : pressed ? bmpPressed : switched ? bmpSelected : bmpNormal;
        if (b == null) {
            b = bmpNormal;
        }
        if (b != null) {
            if (ninePatch) {
                Game.drawBitmap9(b, (int) x, (int) y, w, h, null);
            } else {
                Game.drawBitmap(b, x, y);
            }
        }
        if (selected) {
            onDrawFocus();
        }
        if (bmpIcon != null) {
            Game.drawBitmap(bmpIcon, (int) x + _iconOfsX, (int) y + _iconOfsY);
        }
        if (_label.getText() != null) {
            _label.onRender();
        }
    }
}
