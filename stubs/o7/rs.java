// Shell for a Google Mobile Ads internal (native ad options parcel; the SDK is not served by any
// registry). Holds the values it is given; nothing reads them.
package o7;

public class rs {
    public final int a;
    public final boolean b;
    public final int c;
    public final boolean d;
    public final int e;
    public final Object f;
    public final boolean g;
    public final int h;
    public final int i;
    public final boolean j;

    public rs(int a, boolean b, int c, boolean d, int e, Object f, boolean g, int h, int i, boolean j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
