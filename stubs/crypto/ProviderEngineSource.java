// Stands in for Tink's provider-preference policy of EngineFactory.
package crypto;

import java.security.GeneralSecurityException;

public interface ProviderEngineSource {
    Object createCipherFromProviders(String transform) throws GeneralSecurityException;
}
