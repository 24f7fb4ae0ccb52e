// Stands in for Tink's random key-id source.
package keyid;

import java.security.SecureRandom;
import java.util.Random;

public class KeyIdSource {
    /** A test may set a seeded Random to replay draws. */
    public static Random random = new SecureRandom();

    public static int next() {
        return random.nextInt() & Integer.MAX_VALUE;
    }
}
