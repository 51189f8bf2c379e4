package unnamed;

import java.util.Set;

/** Common interface of clients that connect to a Google Play services API. */
public interface GmsConnectionClient {

  boolean isConnecting();

  boolean isConnected();

  /**
   * Scopes the client presents now; GmsClient returns an empty set unless connecting.
   */
  Set getScopes();

  /**
   * Minimum Play services version this client needs.
   */
  int getMinApkVersion();

  void getRemoteService(ServiceInterface callback, Set scopes);

  void setAccountName(String accountName);

  void setConnectionFailedListener(ConnectionStatusListener connectionFailedListener);

  void disconnect();

  boolean requiresAccount();

  Feature[] getAvailableFeatures();

  void setConnectionCallbacks(TypedDelegate callbacks);

  String getStartServiceAction();
}
