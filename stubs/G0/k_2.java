// Stand-in for Tink's engine factory: it makes the crypto engine for an algorithm.
package G0;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface k_2 {
    Object b(String algorithm, Provider provider) throws GeneralSecurityException;
}
