// Shell for a Google Mobile Ads internal (the SDK is not served by any registry), used only by a merged role nobody calls.
// A flag with its default value (e).
package o7;

public class aq {
    private final Object defaultValue;

    public aq(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object e() {
        return defaultValue;
    }
}
