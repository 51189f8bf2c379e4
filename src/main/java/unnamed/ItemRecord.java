package unnamed;

/**
 * Immutable record that ties a popup and its owning menu to an index.
 */
public final class ItemRecord {
    public final MenuPopup config;
    public final OptionsMenu owner;
    public final int index;

    public ItemRecord(MenuPopup config, OptionsMenu owner, int index) {
        this.config = config;
        this.owner = owner;
        this.index = index;
    }
}
