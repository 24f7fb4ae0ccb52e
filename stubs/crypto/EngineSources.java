// Stands in for Tink's EngineFactory strategy holder (its default instance).
package crypto;

public class EngineSources {
    public static final EngineSources DEFAULT = new EngineSources();
}
