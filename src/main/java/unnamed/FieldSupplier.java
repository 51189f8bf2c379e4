/*
 * Supplies the owner's registry field on each get call; both kind branches return the same field,
 * read at call time, so a later reassignment of it is seen.
 */
package unnamed;

public final class FieldSupplier extends LambdaBase implements Provider2 {
    public final int kind;
    public final RegistryOwner owner;

    public FieldSupplier(RegistryOwner owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        RegistryOwner owner = this.owner;
        switch (kind) {
            case 0: {
                return owner.registry;
            }
            default: {
                return owner.registry;
            }
        }
    }
}
