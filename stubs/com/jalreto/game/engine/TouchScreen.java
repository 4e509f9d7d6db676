/*
 * Stand-in for the maker's engine: the touch state the game reads, in buffer coordinates. Touches
 * are queued and taken one a frame, so a press and its release fall in different frames; the
 * event flags last one frame.
 */
package com.jalreto.game.engine;

import android.view.MotionEvent;

import java.util.ArrayDeque;

public final class TouchScreen {
    public static int x;
    public static int y;
    public static boolean pressed;
    public static boolean eventDown;
    public static boolean eventMoving;
    public static boolean eventUp;

    private static final ArrayDeque<int[]> queue = new ArrayDeque<int[]>();

    private TouchScreen() {
    }

    static void add(int action, int x, int y) {
        queue.add(new int[] { action, x, y });
    }

    static void reset() {
        queue.clear();
        pressed = false;
        endFrame();
    }

    /** Applies the next queued touch; moves queued one after another count as one. */
    static void next() {
        int[] e = queue.poll();
        if (e == null) {
            return;
        }
        while (e[0] == MotionEvent.ACTION_MOVE && queue.peek() != null && queue.peek()[0] == MotionEvent.ACTION_MOVE) {
            e = queue.poll();
        }
        x = e[1];
        y = e[2];
        switch (e[0]) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                eventDown = true;
                break;
            case MotionEvent.ACTION_MOVE:
                eventMoving = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                eventUp = true;
                break;
            default:
                break;
        }
    }

    static void endFrame() {
        eventDown = false;
        eventMoving = false;
        eventUp = false;
    }
}
