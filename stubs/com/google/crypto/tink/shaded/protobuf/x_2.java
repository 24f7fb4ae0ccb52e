// Stands in for protobuf-lite's GeneratedMessageLite.Builder.
package com.google.crypto.tink.shaded.protobuf;

import java.util.function.UnaryOperator;

public class x_2 {
    /** The message being built; once b() has built it, the next e() edits a copy. */
    public Object b;
    private final UnaryOperator<Object> copier;
    private boolean built;

    public x_2(Object message, UnaryOperator<Object> copier) {
        b = message;
        this.copier = copier;
    }

    public void e() {
        if (built) {
            b = copier.apply(b);
            built = false;
        }
    }

    public Object b() {
        built = true;
        return b;
    }
}
