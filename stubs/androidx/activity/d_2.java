// Stands in for an R8 synthetic lambda (a task bound to its owner and lambda id); its body was stripped.
package androidx.activity;

public final class d_2 implements Runnable {
    public final Object owner;
    public final int id;

    public d_2(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void run() {
    }
}
