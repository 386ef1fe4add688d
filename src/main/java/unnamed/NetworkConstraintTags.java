/* The log tag of the network constraint controller. */
package unnamed;

import androidx.work.Logger;

public final class NetworkConstraintTags {
    public static final String TAG = Logger.tagWithPrefix("NetworkRequestConstraintController");
}
