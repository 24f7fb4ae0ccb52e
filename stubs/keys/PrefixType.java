// Stands in for Tink's OutputPrefixType.
package keys;

public enum PrefixType {
    UNKNOWN_PREFIX, TINK, RAW
}
