/*
 * ServiceLocator holds the application context and five suppliers, each wrapped by
 * Memoizer.memoize after a non-null check. The cache supplier is first wrapped in a TypedDelegate.
 * A StoreManager and a FallbackManager are built from those wrapped suppliers, so both managers
 * draw on the same supplier objects as this class. ensureDefaultInstalled sets
 * RuntimeHelpers.defaultHandler to a new DefaultHandler only when INSTANCE_REF is empty and no
 * handler is set.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ServiceLocator {
  public static final Object LOCK = new Object();
  public static final AtomicReference INSTANCE_REF = new AtomicReference<>();
  public final Context appContext;
  public final Supplier2 primaryProvider;
  public final Supplier2 secondaryProvider;
  public final Supplier2 cacheProvider;
  public final Supplier2 storeProvider;
  public final Supplier2 extraProvider;
  public static volatile ServiceLocator instance =
      null;
  public final MapFieldInfo memoCache = new MapFieldInfo(18);
  
  public static final Supplier2 DEFAULT_SUPPLIER = Memoizer.memoize(ProviderDefaults.DEFAULT_PROVIDER);
  public final StoreManager INSTANCE;
  public final FallbackManager fallbackManager;

  public ServiceLocator(Context context, Supplier2 primaryProvider, Supplier2 secondaryProvider,
      Supplier2 cacheProvider, Supplier2 storeProvider, Supplier2 extraProvider) {
    // Only the application context is kept, never the passed context itself.
    Context appContext2 = context.getApplicationContext();
    Objects.requireNonNull(appContext2);
    Objects.requireNonNull(primaryProvider);
    Objects.requireNonNull(secondaryProvider);
    Objects.requireNonNull(cacheProvider);
    Objects.requireNonNull(storeProvider);
    Objects.requireNonNull(extraProvider);
    Supplier2 memoPrimary = Memoizer.memoize(primaryProvider);
    Supplier2 memoSecondary = Memoizer.memoize(secondaryProvider);
    Supplier2 memoCacheProvider = Memoizer.memoize(new TypedDelegate(26, cacheProvider));
    Supplier2 memoStore = Memoizer.memoize(storeProvider);
    Supplier2 memoExtra = Memoizer.memoize(extraProvider);
    this.appContext = appContext2;
    this.primaryProvider = memoPrimary;
    this.secondaryProvider = memoSecondary;
    this.cacheProvider = memoCacheProvider;
    this.storeProvider = memoStore;
    // The managers read the provider fields, so those fields must be assigned before this line and
    // the one that builds fallbackManager.
    this.INSTANCE = new StoreManager(this.appContext, this.primaryProvider, this.storeProvider, this.secondaryProvider);
    this.extraProvider = memoExtra;
    this.fallbackManager = new FallbackManager(this.appContext, this.primaryProvider, this.cacheProvider, this.secondaryProvider);
  }

  public final PrimaryService getPrimary() {
    // The supplier's result is cast to PrimaryService, so a supplier of another type fails here
    // with a ClassCastException.
    return (PrimaryService)this.primaryProvider.get();
  }

  public static void ensureDefaultInstalled() {
    synchronized(RuntimeHelpers.LOCK) {
    }
    if (INSTANCE_REF.get() == null && RuntimeHelpers.defaultHandler == null) {
      RuntimeHelpers.defaultHandler = new DefaultHandler();
    }
  }
}
