// Shell for a Google Mobile Ads internal (the SDK is not served by any registry), used only by a merged role nobody calls.
// Looks a flag up (d.c.a): here every flag has its default value.
package l6;

import o7.aq;

public class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static class Flags {
        public Object a(aq flag) {
            return flag.e();
        }
    }
}
