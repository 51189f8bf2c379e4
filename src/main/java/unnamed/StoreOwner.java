/*
 * Lets an implementing object hand out its primary and secondary stores.
 */
package unnamed;

public interface StoreOwner {
    PrimaryStore getPrimaryStore();

    SecondaryStore getSecondaryStore();
}
