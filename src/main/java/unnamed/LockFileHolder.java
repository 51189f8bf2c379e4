package unnamed;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

/** The invoice detail screen's name of the exports-left panel: container is its root, label its count text. */
public final class LockFileHolder extends ExportRemainBinding {
    public final MaterialTextView label;

    public LockFileHolder(View root, MaterialTextView tvExports) {
        super(root, tvExports);
        this.label = tvExports;
    }

    public static LockFileHolder bind(View view) {
        ExportRemainBinding binding = ExportRemainBinding.bind(view);
        return new LockFileHolder(binding.root, binding.tvExports);
    }
}
