package app.core;

import java.util.function.Consumer;

/**
 * Key event response handler: hands the framework's "handled" answer to the callback in target.
 */
public class z0_2 {
    public Object target;
    public int kind;

    public z0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public final void f(boolean handled) {
        ((Consumer<Boolean>) target).accept(handled);
    }
}
