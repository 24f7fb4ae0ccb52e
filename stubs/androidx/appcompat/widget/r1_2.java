// Stands in for an R8-renamed androidx.appcompat marker interface.
package androidx.appcompat.widget;

public interface r1_2 {
}
