// Stands in for another of the app's merged-role holders, as a module of a source.
package appcompat;

import flurry.Module;
import flurry.ModuleSource;

public class Holder implements Module {
    public final ModuleSource source;
    public final int kind;

    public Holder(ModuleSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
