package unnamed;

/** A line of an expense's item list (ExpenseItemsAdapter). */
public final class ExpenseItemViewHolder extends BaseViewHolder {
    public final ExpenseItemsAdapter adapter;
    public final ItemLayoutBinding binding;

    public ExpenseItemViewHolder(ExpenseItemsAdapter adapter, ItemLayoutBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
