/* Stand-in (not the real library): a ProfileInstaller internal for JsonStateWriter's asset role. See README, "Stand-ins". */
package unnamed;

/** ProfileInstaller's ProfileVersion: the profile format versions by SDK level. */
final class ProfileVersion {
    static final byte[] FOR_SDK_31 = {'0', '1', '5', 0};
    static final byte[] FOR_SDK_28 = {'0', '1', '0', 0};
}
