// Shell for a Google Mobile Ads internal (the SDK is not served by any registry), used only by a merged role nobody calls.
package o7;

public class gq {
    public static final aq a = new aq("");
}
