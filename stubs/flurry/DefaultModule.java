// Stands in for the default module instance.
package flurry;

public class DefaultModule implements Module {
    public final int kind;

    public DefaultModule(int kind) {
        this.kind = kind;
    }
}
