package lib.screen.core.mode;

/** Modes of ScreenStyle.apply: NONE, no styling of the window. */
public enum ScreenMode {
    /**
     * The only mode; a new one needs handling in ScreenStyle.apply.
     */
    NONE
}
