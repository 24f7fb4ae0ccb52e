// Stands in for androidx.webkit's BoundaryInterfaceReflectionUtil.castToSuppLibClass.
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class BoundaryReflection {
    /** Wraps the handler as a proxy of the given boundary interface; null stays null. */
    public static Object castTo(Class<?> type, InvocationHandler handler) {
        return handler == null ? null : Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
