/* Charsets used when reading server replies. */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CharsetConstants {
    public static final Charset UTF8 = StandardCharsets.UTF_8;
}
