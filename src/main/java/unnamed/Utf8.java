/* Encodes strings as UTF-8. */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class Utf8 {
    public static ByteSequence encode(String s) {
        // Non-ASCII characters take several bytes each, so é yields two.
        return new ByteSequence(s.getBytes(StandardCharsets.UTF_8));
    }
}
