// Stands in for Tink's EngineWrapper (the same engine as ProviderEngine).
package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public class EngineCreator extends ProviderEngine {
    public Object create(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return obtain(algorithm, provider);
    }
}
