package app.core;

/**
 * Background task whose work depends on the kind chosen at construction; target and value are cast
 * to what that kind needs.
 */
public class u0_2 implements Runnable {
    public int kind;
    public Object target;
    public Object value;

    public u0_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10:
                // Saves the fetched App Check token with the App Check that received it.
                ((y6.d_2) target).setStoredToken((x6.a_2) value);
                break;
        }
    }
}
