package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The list screen of activity_notes as the tax screens name its binding: the same views as {@link NotesBinding}. */
public class ListBinding extends NotesBinding {

    public ListBinding(NotesBinding binding) {
        super(binding.root, binding.toolbarInclude, binding.recyclerView, binding.emptyState, binding.bottomBar,
                binding.addButton, binding.secondaryButton);
    }

    public static ListBinding inflate(LayoutInflater inflater) {
        return new ListBinding(NotesBinding.inflate(inflater));
    }

    public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ListBinding(NotesBinding.inflate(inflater, parent, attachToParent));
    }

    public static ListBinding bind(View view) {
        return new ListBinding(NotesBinding.bind(view));
    }
}
