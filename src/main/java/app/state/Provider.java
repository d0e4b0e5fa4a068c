/*
 * Declares an int-valued provider whose nested serializable subclass forwards every read to a
 * platform-created default provider.
 */
package app.state;

import java.io.Serializable;

import platform.PlatformDefaults;

public abstract class Provider {
    public static final DelegatingProvider delegatingInstance = new DelegatingProvider();
    public static final Provider defaultProvider = PlatformDefaults.INSTANCE.newProvider();

    public abstract int getValue();

    public static final class DelegatingProvider extends Provider implements Serializable {
        @Override
        public final int getValue() {
            // Reads the static default on each call rather than caching a value.
            return Provider.defaultProvider.getValue();
        }
    }
}
