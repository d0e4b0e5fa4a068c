// Shell for a Tink internal shaded in Google Mobile Ads (not served by any registry), used only by a merged role nobody calls.
package o7;

public class KeyEncoder {
}
