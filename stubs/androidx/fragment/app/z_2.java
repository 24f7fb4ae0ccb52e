// Stands in for Kotlin's NoWhenBranchMatchedException (R8-repackaged).
package androidx.fragment.app;

public class z_2 extends RuntimeException {
}
