// Stands in for Kotlin's Intrinsics.areEqual.
package runtime;

import java.util.Objects;

public class ObjectChecks {
    public static boolean equalsSafe(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
