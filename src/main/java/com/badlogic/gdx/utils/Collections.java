/*
 * Holds one global flag, allocateIterators, fixed at true as a compile-time constant.
 */
package com.badlogic.gdx.utils;

public class Collections {
    static public final boolean allocateIterators = true;
}
