// Stands in for Tink's KeysetHandle.
package keyset;

import keys.KeyList;

public class KeyHandle {
    /**
     * Public here; private in KeysetHandle.
     */
    public final KeyList keyset;

    private KeyHandle(KeyList keyset) {
        this.keyset = keyset;
    }

    public static KeyHandle fromKeyset(KeyList keyset) {
        return new KeyHandle(keyset);
    }
}
