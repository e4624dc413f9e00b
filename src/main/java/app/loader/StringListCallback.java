/*
 * Receives the sentence list from BackgroundRunner.loadWordList on the UI thread.
 */
package app.loader;

import java.util.List;

public interface StringListCallback {
    void onStringsLoaded(List<String> sentences);
}
