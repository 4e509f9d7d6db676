/*
 * Records one shuffle step; unlike ClassMove, the constructor takes isRow first, then index and
 * delta.
 */
package com.jalreto.game.Aztec;

public class ClassShuffle {
    public boolean isRow;
    public int index;
    public int delta;
    
    public ClassShuffle(boolean _isRow, int _index, int _delta) {
        isRow = _isRow;
        index = _index;
        delta = _delta;
    }
}
