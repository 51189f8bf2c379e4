package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The export screen's binding as the export activity and its click handler name it: the same
 * views as {@link ActivityExportBinding}, so it can be read under either name.
 */
public class ExportBinding extends ActivityExportBinding {

    public ExportBinding(ActivityExportBinding binding) {
        super(binding);
    }

    public static ExportBinding inflate(LayoutInflater inflater) {
        return new ExportBinding(ActivityExportBinding.inflate(inflater));
    }

    public static ExportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ExportBinding(ActivityExportBinding.inflate(inflater, parent, attachToParent));
    }

    public static ExportBinding bind(View view) {
        return new ExportBinding(ActivityExportBinding.bind(view));
    }
}
