/* A resource shared by users; it is released once the last user leaves. */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public abstract class SharedResource {
    public final Object lock = new Object();
    public final Set<ResourceUser> users = new HashSet<>();

    public abstract void release();
}
