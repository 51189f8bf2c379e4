/*
 * Acts as a receiver whose mode is set by its constructor. getIntentFilter names the broadcasts
 * that can change the answer, getNightModeState returns 2 for night and 1 otherwise, and refresh
 * asks the owner to evaluate again. In twilight mode the answer is cached in a TwilightState with
 * an expiry time, so most calls skip the location lookups.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.util.Log;

import java.util.Calendar;

/**
 * Night mode source: mode 0 follows power-save mode, mode 1 follows twilight computed from the last
 * known location and the time.
 */
public final class NightModeReceiver extends ReceiverBase {
    /**
     * Only 0 selects power-save behaviour; every switch sends any other value down the twilight
     * path.
     */
    public final int mode;
    /**
     * Holds a PowerManager in mode 0, or in mode 1 a MapFieldInfo whose first, second and third
     * fields are the Context, LocationManager and TwilightState cast below.
     */
    public final Object state;
    public final AppDelegateBase owner;

    public NightModeReceiver(AppDelegateBase owner, MapFieldInfo twilightManager) {
        super(owner);
        this.mode = 1;
        this.owner = owner;
        this.state = twilightManager;
    }

    public NightModeReceiver(AppDelegateBase owner, Context context) {
        super(owner);
        this.mode = 0;
        this.owner = owner;
        Context appContext = context.getApplicationContext();
        // The power service is fetched through the application context of the given context.
        Object service = appContext.getSystemService("power");
        PowerManager powerManager = (PowerManager) service;
        this.state = powerManager;
    }

    @Override
    public final IntentFilter getIntentFilter() {
        int mode = this.mode;
        switch (mode) {
            case 0:
                IntentFilter powerFilter = new IntentFilter();
                String action = "android.os.action.POWER_SAVE_MODE_CHANGED";
                powerFilter.addAction(action);
                return powerFilter;
            default:
                IntentFilter timeFilter = new IntentFilter();
                // Clock changes, zone changes and the minute tick can each carry the time across
                // sunrise or sunset.
                timeFilter.addAction("android.intent.action.TIME_SET");
                timeFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
                timeFilter.addAction("android.intent.action.TIME_TICK");
                return timeFilter;
        }
    }

    @Override
    public final int getNightModeState() {
        int mode = this.mode;
        int nightState = 2;
        Object state = this.state;
        switch (mode) {
            case 0:
                // Power-save mode counts as night (2), and normal power as day (1).
                return !PowerSaveHelper.isPowerSaveMode((PowerManager) state) ? 1 : nightState;
            default: {
                MapFieldInfo twilightManager = (MapFieldInfo) state;
                TwilightState twilight = (TwilightState) twilightManager.third;
                LocationManager locationManager = (LocationManager) twilightManager.second;
                boolean isNight;
                // A cached answer is reused until its nextUpdate time has passed.
                if (twilight.nextUpdate > System.currentTimeMillis()) {
                    isNight = twilight.isNight;
                } else {
                    Context context = (Context) twilightManager.first;
                    int coarsePermission = TypeUtils.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
                    Location gpsLocation = null;
                    Location location;
                    // A result of 0 is PERMISSION_GRANTED, so the network fix is only tried with
                    // coarse permission.
                    if (coarsePermission == 0) {
                        try {
                            if (locationManager.isProviderEnabled("network")) {
                                location = locationManager.getLastKnownLocation("network");
                            } else {
                                location = null;
                            }
                        } catch (Exception e) {
                            Log.d("TwilightManager", "Failed to get last known location", e);
                            location = null;
                        }
                    } else {
                        location = null;
                    }
                    if (TypeUtils.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        try {
                            if (locationManager.isProviderEnabled("gps")) {
                                gpsLocation = locationManager.getLastKnownLocation("gps");
                            }
                        } catch (Exception e) {
                            Log.d("TwilightManager", "Failed to get last known location", e);
                        }
                    }
                    // Use the newer of the two fixes.
                    if (gpsLocation != null && location != null
                            ? gpsLocation.getTime() > location.getTime() : gpsLocation != null) {
                        // A GPS fix replaces the network fix when it is the only one, or when it
                        // is strictly newer; on equal times the network fix is kept.
                        location = gpsLocation;
                    }
                    isNight = false;
                    if (location != null) {
                        long now = System.currentTimeMillis();
                        // One shared calculator is created lazily, and each calculate call
                        // overwrites its fields, so results must be read before the next call.
                        if (TwilightCalculator.instance == null) {
                            TwilightCalculator.instance = new TwilightCalculator();
                        }
                        TwilightCalculator calculator = TwilightCalculator.instance;
                        calculator.calculate(location.getLatitude(), location.getLongitude(),
                                now - 86400000L);
                        calculator.calculate(location.getLatitude(), location.getLongitude(), now);
                        // State 1 from today's calculation marks night.
                        if (calculator.state == 1) {
                            isNight = true;
                        }
                        // Today's sunrise and sunset are copied now because the call for tomorrow
                        // overwrites them.
                        long sunrise = calculator.sunrise;
                        long sunset = calculator.sunset;
                        calculator.calculate(location.getLatitude(), location.getLongitude(),
                                now + 86400000L);
                        long tomorrowSunrise = calculator.sunrise;
                        long nextUpdate;
                        // A value of -1 marks a time the calculator could not produce; then the
                        // next check comes 12 hours later.
                        if (sunrise != -1L && sunset != -1L) {
                            long nextChange;
                            // Example: at 21:00 with sunrise 06:00 and sunset 20:00, the next
                            // change is tomorrow's sunrise; at 10:00 it is sunset. The cache
                            // expires one minute after that change.
                            if (now > sunset) {
                                nextChange = tomorrowSunrise;
                            } else if (now > sunrise) {
                                nextChange = sunset;
                            } else {
                                nextChange = sunrise;
                            }
                            nextUpdate = nextChange + 60000L;
                        } else {
                            nextUpdate = now + 43200000L;
                        }
                        // Only the location path updates the cache, so the hour-based fallback
                        // tries the location again on the next call.
                        twilight.isNight = isNight;
                        twilight.nextUpdate = nextUpdate;
                    } else {
                        Log.i("TwilightManager",
                                "Could not get last known location. This is probably because the app does not have any location permissions. Falling back to hardcoded sunrise/sunset values.");
                        // Field 11 is HOUR_OF_DAY, so the fallback treats 22:00 up to 05:59 local
                        // time as night.
                        int hour = Calendar.getInstance().get(11);
                        if (hour < 6 || hour >= 22) {
                            isNight = true;
                        }
                    }
                }
                return !isNight ? 1 : nightState;
            }
        }
    }

    @Override
    public final void refresh() {
        int mode = this.mode;
        AppDelegateBase owner = this.owner;
        switch (mode) {
            case 0:
                boolean apply = true;
                // Both modes ask the owner for the same refreshMode(true, true).
                owner.refreshMode(apply, apply);
                break;
            default:
                owner.refreshMode(true, true);
                break;
        }
    }
}
