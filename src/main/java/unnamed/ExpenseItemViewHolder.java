package unnamed;

/** A line of an expense's item list (ExpenseItemsAdapter2). */
public final class ExpenseItemViewHolder extends BaseViewHolder {
    public final ExpenseItemsAdapter2 adapter;
    public final ItemLayoutBinding binding;

    public ExpenseItemViewHolder(ExpenseItemsAdapter2 adapter, ItemLayoutBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
