/*
 * Stand-in for the maker's engine: kinds of banner ad.
 */
package com.jalreto.game.engine;

public enum AdType {
    BANNER, SMARTBANNER
}
