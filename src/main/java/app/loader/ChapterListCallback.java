/*
 * Receives the chapter list from BackgroundRunner.loadChapterList on the UI thread.
 */
package app.loader;

import java.util.List;

public interface ChapterListCallback {
    void onChaptersLoaded(List<String> chapters);
}
