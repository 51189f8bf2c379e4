package unnamed;

public final class ViewModelHolder {

    public final DateRange delegate;

    public ViewModelHolder(DateRange viewModel) {
        this.delegate = viewModel;
    }
}
