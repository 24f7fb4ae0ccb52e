// Stands in for a module made by a ModuleProvider.
package flurry;

public interface Module {
}
