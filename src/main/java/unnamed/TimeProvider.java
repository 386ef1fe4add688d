/* Random lead added to each check, so that many phones do not call the server in the same second. */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

public class TimeProvider {
    public static final TimeProvider DEFAULT = new TimeProvider();

    public long nextIntervalMillis() {
        return ThreadLocalRandom.current().nextLong(30_000);
    }
}
