// Shell for a Kotlin standard library internal under its renamed name (the platform's default
// random source), used only by a merged role nobody calls.
package platform;

import java.util.Random;

import app.state.Provider;

public class PlatformDefaults {
    public static final PlatformDefaults INSTANCE = new PlatformDefaults();

    public Provider newProvider() {
        final Random random = new Random();
        return new Provider() {
            @Override
            public int getValue() {
                return random.nextInt();
            }
        };
    }
}
