// Stands in for the Realtime Database hardAssert (the same check as Utils.checkState).
package util;

public class Assertions extends Utils {
    public static void hardAssert(String message, boolean condition) {
        checkState(message, condition);
    }
}
