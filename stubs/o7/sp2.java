// Shell for an ExoPlayer internal shaded in Google Mobile Ads (not served by any registry), used only by a merged role nobody calls.
// Track group array: a = its length.
package o7;

public class sp2 {
    public int a;
}
