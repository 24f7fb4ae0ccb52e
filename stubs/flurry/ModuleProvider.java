// Stands in for an int-to-module factory.
package flurry;

public interface ModuleProvider {
    Module create(int type);
}
