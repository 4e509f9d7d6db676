/*
 * Stand-in for the maker's engine: draws a text with its shadow, stroke and fill.
 */
package com.jalreto.game.engine;

import android.graphics.Color;
import android.graphics.Paint;

public class Painter {
    private final Paint fill = Label.getDefaultPaint();
    private final Paint stroke = Label.getDefaultPaint();
    private int fontColor = Color.WHITE;
    private int strokeColor = Color.BLACK;
    private int shadowColor = 0;
    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;
    private int alpha = 255;

    public Painter() {
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(0);
    }

    public void setFontColor(int color) {
        fontColor = color;
    }

    public void setFontSize(float size) {
        fill.setTextSize(size);
        stroke.setTextSize(size);
    }

    float getFontSize() {
        return fill.getTextSize();
    }

    Paint getPaint() {
        return fill;
    }

    public void setFontAlign(Paint.Align align) {
        fill.setTextAlign(align);
        stroke.setTextAlign(align);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    public void setStrokeWidth(float width) {
        stroke.setStrokeWidth(width);
    }

    public void setShadowColor(int color) {
        shadowColor = color;
    }

    public void setShadowRadius(float radius) {
        shadowRadius = radius;
    }

    public void setShadowDx(float dx) {
        shadowDx = dx;
    }

    public void setShadowDy(float dy) {
        shadowDy = dy;
    }

    void setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
    }

    private int faded(int color) {
        return (color & 0x00FFFFFF) | ((Color.alpha(color) * alpha / 255) << 24);
    }

    public void draw(String text, float x, float y) {
        boolean stroked = stroke.getStrokeWidth() > 0;
        Paint under = stroked ? stroke : fill;
        if (shadowColor != 0) {
            under.setShadowLayer(Math.max(shadowRadius, 0.1f), shadowDx, shadowDy, faded(shadowColor));
        } else {
            under.clearShadowLayer();
        }
        if (stroked) {
            stroke.setColor(faded(strokeColor));
            Game.canvas.drawText(text, x, y, stroke);
            fill.clearShadowLayer();
        }
        fill.setColor(faded(fontColor));
        Game.canvas.drawText(text, x, y, fill);
    }
}
