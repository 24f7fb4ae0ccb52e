// Stands in for androidx.webkit's BoundaryInterfaceReflectionUtil (same helper as BoundaryReflection).
package boundary;

public class BoundaryProxies extends BoundaryReflection {
}
