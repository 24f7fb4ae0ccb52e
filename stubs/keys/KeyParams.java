// Stands in for Tink's KeyTemplate proto (key type and output prefix).
package keys;

public class KeyParams {
    public final String typeUrl;
    public final PrefixType outputPrefix;

    public KeyParams(String typeUrl, PrefixType outputPrefix) {
        this.typeUrl = typeUrl;
        this.outputPrefix = outputPrefix;
    }

    public PrefixType getOutputPrefix() {
        return outputPrefix;
    }
}
