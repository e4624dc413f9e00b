package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** What the job tests share: the stand-in server, running the main looper, waiting for the app's threads. */
public final class TestSupport {
    /**
     * Started once when the class loads; every job test shares this server on a free port.
     */
    public static final String SERVER = startServer();

    private TestSupport() {
    }

    private static String startServer() {
        try {
            return StandInServer.start(0);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the app's own threads post back to it), 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        // Robolectric's SystemClock is the looper's clock, which idleFor advances 20 ms per round,
        // so the 10 s deadline is about 500 rounds.
        long end = SystemClock.uptimeMillis() + 10_000;
        idle();
        while (!condition.getAsBoolean()) {
            if (SystemClock.uptimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The real sleep lets the app's background threads progress; idleFor then runs
                // what they posted.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start and resume until it is visible.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The activity that the given one started last, started in turn. */
    public static Activity next(Activity from) {
        // Consumes the started intent; throws if none was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap after the app's double-tap window (500 ms of this machine's clock) has passed. */
    public static void tap(View view) {
        try {
            // 510 ms is 10 ms past the 500 ms window.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        // Throws if the id is not in the layout; unlike tap, there is no pause first.
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }
}
