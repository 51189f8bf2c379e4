package unnamed;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;

/** lifecycle's viewModelScope under its short name; see {@link ViewModelScopes}. */
public final class j70 {
    private j70() {
    }

    public static CoroutineScope x(ViewModel viewModel) {
        return ViewModelScopes.scopeOf(viewModel);
    }
}
