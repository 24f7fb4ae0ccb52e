// Stands in for kotlinx.coroutines' internal Symbol.
package marker;

public final class Sentinel {
}
