/*
 * Stand-in for the maker's engine: a thing on the screen with a box, acted on and drawn each frame.
 */
package com.jalreto.game.engine;

import android.graphics.Bitmap;

public class GameObject {
    public float x;
    public float y;
    public int w;
    public int h;
    /** Half the width and height. */
    public int cw;
    public int ch;
    /** Off until shown; layouts stay inert until then. */
    public boolean enabled = false;
    public boolean visible = true;

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }

    public void setW(int w) {
        this.w = w;
        cw = w / 2;
    }

    public void setH(int h) {
        this.h = h;
        ch = h / 2;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void show() {
        visible = true;
        enabled = true;
    }

    public void hide() {
        visible = false;
        enabled = false;
    }

    public void onAction() {
    }

    public void onRender() {
    }

    public Bitmap getBitmap(int id) {
        return Game.getBitmap(id);
    }
}
