// Stands in for Tink's Keyset.Key proto.
package keys;

import com.google.crypto.tink.shaded.protobuf.x_2;

/**
 * Fields are public and writable here, unlike the Tink proto, whose messages change only through a
 * builder.
 */
public class KeyEntry {
    public KeyMaterial keyData;
    public int keyId;
    public KeyState status = KeyState.UNKNOWN_STATUS;
    public PrefixType outputPrefix = PrefixType.UNKNOWN_PREFIX;

    public int getKeyId() {
        return keyId;
    }

    public KeyState getStatus() {
        return status;
    }

    public static x_2 newBuilder() {
        return new x_2(new KeyEntry(), message -> {
            KeyEntry from = (KeyEntry) message;
            KeyEntry copy = new KeyEntry();
            copy.keyData = from.keyData;
            copy.keyId = from.keyId;
            copy.status = from.status;
            copy.outputPrefix = from.outputPrefix;
            return copy;
        });
    }

    public static void setKeyData(KeyEntry key, KeyMaterial keyData) {
        key.keyData = keyData;
    }

    public static void setKeyId(KeyEntry key, int keyId) {
        key.keyId = keyId;
    }

    public static void markEnabled(KeyEntry key) {
        key.status = KeyState.ENABLED;
    }

    public static void setOutputPrefix(KeyEntry key, PrefixType prefix) {
        key.outputPrefix = prefix;
    }
}
