// Shell for a Tink internal shaded in Google Mobile Ads (not served by any registry), used only by a merged role nobody calls.
package o7;

import java.util.HashMap;
import java.util.Map;

public class TagStore {
    public final Map<String, String> entries = new HashMap<>();
}
