package com.lky.toucheffectsmodule;

import com.lky.toucheffectsmodule.types.TouchEffectsWholeType;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for TouchEffects' manager (com.github.likaiyuan559:TouchEffects, not served): keeps the
 * press-effect set-up App gives it (effect, view types, effect in lists). Nothing in this app
 * installs the TouchEffects view factory, so no view reads it.
 */
public class TouchEffectsManager {

    private static TouchEffectsManager current;

    private final TouchEffectsWholeType wholeType;
    private final Set<String> viewTypes = new HashSet<>();
    private TouchEffectsWholeType listWholeType;

    private TouchEffectsManager(TouchEffectsWholeType wholeType) {
        this.wholeType = wholeType;
    }

    public static TouchEffectsManager build(TouchEffectsWholeType wholeType) {
        current = new TouchEffectsManager(wholeType);
        return current;
    }

    public TouchEffectsManager addViewType(String viewType) {
        viewTypes.add(viewType);
        return this;
    }

    public TouchEffectsManager setListWholeType(TouchEffectsWholeType listWholeType) {
        this.listWholeType = listWholeType;
        return this;
    }
}
