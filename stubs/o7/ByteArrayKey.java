// Shell for a Tink internal shaded in Google Mobile Ads (not served by any registry), used only by a merged role nobody calls.
// A map key made from a byte array, equal by content.
package o7;

import java.util.Arrays;

public class ByteArrayKey {
    private final byte[] bytes;

    public ByteArrayKey(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteArrayKey && Arrays.equals(bytes, ((ByteArrayKey) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
