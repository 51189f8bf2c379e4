/*
 * Holds two boolean flags from FlagProvider.provider. Both default to false and are created when
 * the class loads.
 */
package unnamed;

public final class MeasurementFlags {
    public static final Flag experimentFlag = FlagProvider.provider.flagBoolean("45753512", false);
    public static final Flag stopLgclidFlag = FlagProvider.provider.flagBoolean("measurement.gbraid_campaign.stop_lgclid", false);
}
