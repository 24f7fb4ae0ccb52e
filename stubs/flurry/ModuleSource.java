// Stands in for the source a Holder module is made from.
package flurry;

public class ModuleSource {
    public final int kind;

    public ModuleSource(int kind) {
        this.kind = kind;
    }
}
