/* The one network callback shared by all ConstraintListeners, with the network it last saw. */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Process-wide static state: one network callback shared by every ConstraintListener, plus the
 * listener map and its requests, which keep insertion order. The callback only writes the newest
 * network and capabilities into volatile fields, so other threads can read them without the lock.
 */
public final class SharedNetworkCallback {
    public static final Object lock = new Object();
    public static final Map<ConstraintListener, NetworkRequest> listeners = new LinkedHashMap<>();
    public static volatile Network lastNetwork;
    public static volatile NetworkCapabilities lastCapabilities;
    public static boolean callbackRegistered;

    public static final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            // Each capability change replaces both values with the latest network reported.
            lastNetwork = network;
            lastCapabilities = capabilities;
        }

        @Override
        public void onLost(Network network) {
            // Null in both fields means no network is currently known.
            lastNetwork = null;
            lastCapabilities = null;
        }
    };
}
