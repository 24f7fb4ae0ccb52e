// Stands in for the measurement SDK's log component: a logger a level, tag "FA".
package measurement;

import android.util.Log;

public class LogReporter {
    public final Level error = new Level(Log.ERROR);
    public final Level warn = new Level(Log.WARN);
    public final Level debug = new Level(Log.DEBUG);

    public static class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        /**
         * Prints at every level here, while the SDK drops messages below the level enabled for the
         * FA tag.
         */
        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logOne(String message, Object first) {
            log(message + ": " + first);
        }

        public void logTwo(String message, Object first, Object second) {
            logOne(message, first + ", " + second);
        }

        public void logThree(String message, Object first, Object second, Object third) {
            logOne(message, first + ", " + second + ", " + third);
        }
    }
}
