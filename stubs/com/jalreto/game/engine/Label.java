/*
 * Stand-in for the maker's engine: a text in its box, aligned 0 centre, 1 left or 2 right, on one
 * line or wrapped, drawn through its Painter.
 */
package com.jalreto.game.engine;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Label extends GameObject {
    private static Typeface typeface;

    private final Painter painter = new Painter();
    private String text;
    private byte align = 0;
    private boolean wordWrap;

    /** A new anti-aliased paint in the labels' font. */
    public static Paint getDefaultPaint() {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        String font = Game.params != null ? Game.params.DEFAULT_LABEL_TYPEFACE : null;
        if (font != null) {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(Game.application.getAssets(), font);
            }
            p.setTypeface(typeface);
        }
        return p;
    }

    /** The text cut into lines no wider than width, at spaces. */
    static ArrayList<String> wrap(String text, int width, Paint p) {
        ArrayList<String> lines = new ArrayList<String>();
        for (String paragraph : text.split("\n")) {
            String line = "";
            for (String word : paragraph.split(" ")) {
                String longer = line.length() == 0 ? word : line + " " + word;
                if (line.length() > 0 && p.measureText(longer) > width) {
                    lines.add(line);
                    line = word;
                } else {
                    line = longer;
                }
            }
            lines.add(line);
        }
        return lines;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setText(int resId) {
        text = Game.getResString(resId);
    }

    public String getText() {
        return text;
    }

    public void setColor(int color) {
        painter.setFontColor(color);
    }

    public void setSize(int size) {
        painter.setFontSize(size);
    }

    public void setStrokeWidth(float width) {
        painter.setStrokeWidth(width);
    }

    public void setAlpha(int alpha) {
        painter.setAlpha(alpha);
    }

    public void setHorizontalAlign(byte align) {
        this.align = align;
    }

    public void setWordWrap(boolean wordWrap) {
        this.wordWrap = wordWrap;
    }

    public Painter getPainter() {
        return painter;
    }

    @Override
    public void onRender() {
        if (!visible || text == null) {
            return;
        }
        Paint p = painter.getPaint();
        List<String> lines = wordWrap ? wrap(text, w, p) : Collections.singletonList(text);
        painter.setFontAlign(align == 1 ? Paint.Align.LEFT : align == 2 ? Paint.Align.RIGHT : Paint.Align.CENTER);
        float tx = align == 1 ? x : align == 2 ? x + w : x + cw;
        float line = painter.getFontSize() * 1.2f;
        // the lines are centred in the box's height
        float ty = y + ch - line * lines.size() / 2f - p.ascent();
        for (String s : lines) {
            painter.draw(s, tx, ty);
            ty += line;
        }
    }
}
