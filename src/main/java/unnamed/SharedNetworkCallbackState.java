package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The one network callback shared by the network-constraint listeners, with what it last saw;
 * DispatchAction's last kind unregisters it when the last listener leaves.
 */
public final class SharedNetworkCallbackState {
    public static final Object lock = new Object();
    public static final Map listeners = new LinkedHashMap();
    public static ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback();
    public static NetworkCapabilities lastCapabilities;
    public static Network lastNetwork;
    public static boolean registered;

    private SharedNetworkCallbackState() {
    }
}
