/*
 * Holds three boolean flags in the measurement audience namespace, each created once from one
 * shared provider when the class loads and each defaulting to false, so callers read them as
 * constants.
 */
package unnamed;

public final class AudienceFlags {
    public static final Flag refreshEventCountFiltersFlag;
    public static final Flag useBundleEndTimestampFlag;
    public static final Flag useBundleTimestampEventCountFlag;

    static {
        // One provider creates all three flags, so they share its source for overridden values.
        final FlagProvider provider = FlagProviders.measurement;
        refreshEventCountFiltersFlag = provider.createFlag("measurement.audience.refresh_event_count_filters_timestamp", false);
        useBundleEndTimestampFlag = provider.createFlag("measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters", false);
        useBundleTimestampEventCountFlag = provider.createFlag("measurement.audience.use_bundle_timestamp_for_event_count_filters", false);
    }
}
