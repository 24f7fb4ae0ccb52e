// Stands in for Tink's EngineFactory policy (algorithm to JCE instance).
package crypto;

import java.security.GeneralSecurityException;

public interface EngineFactory {
    Object create(String algorithm) throws GeneralSecurityException;
}
