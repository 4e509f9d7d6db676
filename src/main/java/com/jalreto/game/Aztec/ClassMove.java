/*
 * Records one move as an index, a delta and whether it acts on a row.
 */
package com.jalreto.game.Aztec;

public class ClassMove {
    public int index;
    public int delta;
    public boolean isRow;

    public ClassMove(int _index, int _delta, boolean _isRow) {
        index = _index;
        delta = _delta;
        isRow = _isRow;
    }
}
