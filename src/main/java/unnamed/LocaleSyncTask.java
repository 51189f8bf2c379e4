/*
 * Runs one of three locale-related startup actions, chosen by the action code given at
 * construction. Action 0 runs on API 33 and above while the AppLocalesMetadataHolderService
 * component is not enabled. It reads the app's active locales, and if that list is empty it pushes
 * the saved locale tag to the system locale service. It then enables the component. Action 1
 * starts action 2 on a new background executor, and action 2 dispatches startup work through
 * AppStartupHelper.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LocaleSyncTask implements Runnable {
    /**
     * 0 runs the locale sync, 1 schedules action 2 in the background, and any other value runs the
     * AppStartupHelper dispatch.
     */
    public final int action;
    public final Context context;

    public LocaleSyncTask(Context context, int i) {
        this.action = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        Context context = this.context;

        switch (i) {
            case 0:
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // A state other than 1 (COMPONENT_ENABLED_STATE_ENABLED) means this block has
                    // not completed yet; enabling the component below makes later runs skip it.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        LocaleListCompat localeListCompatActiveLocales;
                        if (sdkInt >= 33) {
                            // Locales of the locale service reached through the first manager that still has a context
                            localeListCompatActiveLocales = LocaleListCompat.b;
                            DelegateSetIterator iterator = new DelegateSetIterator(AppLocaleManager.activeManagers);
                            while (iterator.hasNext()) {
                                AppLocaleManager manager = (AppLocaleManager) ((WeakReference) iterator.next()).get();
                                if (manager == null) {
                                    continue;
                                }
                                Context managerContext = ((AppLocaleManagerImpl) manager).context;
                                if (managerContext == null) {
                                    continue;
                                }
                                Object localeService = managerContext.getSystemService("locale");
                                if (localeService != null) {
                                    localeListCompatActiveLocales = new LocaleListCompat(new PlatformLocaleList(LocaleServiceHelper.getApplicationLocales(localeService)));
                                }
                                break;
                            }
                        } else {
                            localeListCompatActiveLocales = AppLocaleManager.appLocales;
                            if (localeListCompatActiveLocales == null) {
                                localeListCompatActiveLocales = LocaleListCompat.b;
                            }
                        }
                        // The saved tag is applied only when no app locales are active, so a
                        // locale already chosen through the system is not overwritten.
                        if (localeListCompatActiveLocales.a.localeList.isEmpty()) {
                            String savedLocaleTag = CoroutineScopes.getSavedLocaleTag(context);
                            Object localeService = context.getSystemService("locale");
                            if (localeService != null) {
                                LocaleServiceHelper.setApplicationLocales(localeService, LocaleListHelper.forLanguageTags(savedLocaleTag));
                            }
                        }
                        // The flag 1 is DONT_KILL_APP, so enabling the component does not restart
                        // the running process.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every run of action 0, including below API 33 and when the block above
                // was skipped.
                AppLocaleManager.initialized = true;
                break;
            case 1:
                LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // Core size 0 and maximum 1 give at most one worker thread, so action 2 runs off
                // the calling thread.
                new ThreadPoolExecutor(0, 1, 0L, timeUnit, linkedBlockingQueue).execute(new LocaleSyncTask(context, 2));
                break;
            default:
                AppStartupHelper.dispatch(context, new IntCallback(1), AppStartupHelper.DEFAULT_EXECUTOR, false);
                break;
        }
    }
}
