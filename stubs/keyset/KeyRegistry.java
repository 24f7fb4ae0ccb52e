// Stands in for Tink's Registry.newKeyData.
package keyset;

import java.security.GeneralSecurityException;

import javax.crypto.KeyGenerator;

import keys.KeyMaterial;
import keys.KeyParams;

public class KeyRegistry {
    /** The template's type names a JCE key generator; an unknown one throws. */
    public static KeyMaterial createKeyData(KeyParams params) throws GeneralSecurityException {
        return new KeyMaterial(params.typeUrl, KeyGenerator.getInstance(params.typeUrl).generateKey().getEncoded());
    }
}
