package unnamed;

/** A row of SalesByClientAdapter, holding its views. */
public final class SalesClientViewHolder extends BaseViewHolder {
    public final ComponentBundle binding;

    public SalesClientViewHolder(ComponentBundle binding) {
        super(binding.root);
        this.binding = binding;
    }
}
