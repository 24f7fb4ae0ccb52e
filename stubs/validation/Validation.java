// Stands in for the Realtime Database's argument and state checks.
package validation;

import util.Utils;

public class Validation extends Utils {
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(boolean condition) {
        checkState(null, condition);
    }
}
