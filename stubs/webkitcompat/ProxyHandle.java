// Stands in for androidx.webkit's wrapper of a boundary port or reply proxy.
package webkitcompat;

import java.lang.reflect.InvocationHandler;

public class ProxyHandle {
    public final InvocationHandler handler;

    public ProxyHandle(InvocationHandler handler) {
        this.handler = handler;
    }
}
