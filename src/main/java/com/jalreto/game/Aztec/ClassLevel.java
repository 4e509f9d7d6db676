/*
 * Pairs a level's two-dimensional puzzle grid with its list of shuffles, keeping both references
 * as given.
 */
package com.jalreto.game.Aztec;

import java.util.ArrayList;

public class ClassLevel {
    public int[][] puzzle;
    public ArrayList<ClassShuffle> shuffles;
    
    public ClassLevel(int[][] _puzzle, ArrayList<ClassShuffle> _shuffles) {
        puzzle = _puzzle;
        shuffles = _shuffles;
    }
}
