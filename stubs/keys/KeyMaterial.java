// Stands in for Tink's KeyData proto (key type and key bytes).
package keys;

public class KeyMaterial {
    public final String typeUrl;
    public final byte[] value;

    public KeyMaterial(String typeUrl, byte[] value) {
        this.typeUrl = typeUrl;
        this.value = value;
    }
}
