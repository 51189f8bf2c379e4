/*
 * Each holder creates its own DefaultValueProvider once, when it is constructed.
 */
package unnamed;

public final class ProviderHolder extends HolderBase {
    public final ValueProvider provider;

    public ProviderHolder() {
        super();
        this.provider = new DefaultValueProvider();
    }
}
