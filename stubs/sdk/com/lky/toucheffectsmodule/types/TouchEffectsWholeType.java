package com.lky.toucheffectsmodule.types;

/** Stand-in for TouchEffects' effect kinds (com.github.likaiyuan559:TouchEffects, not served). */
public enum TouchEffectsWholeType {
    SCALE, NONE
}
