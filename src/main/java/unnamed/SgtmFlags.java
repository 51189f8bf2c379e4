/*
 * Holds one flag, created at class load with default value false.
 */
package unnamed;

public final class SgtmFlags
{
    public static final Flag uploadOnBackgroundedFlag = FlagProvider.factory.createFlag("measurement.sgtm.client.upload_on_backgrounded.dev", false);
}
