package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of activity_archive, under the slot names its screen reads: delegate the toolbar,
 * second to fifth the estimates, delivery notes, expenses and invoices tabs.
 */
public final class ArchiveBinding {
    public final LinearLayout root;
    public final IncludeBinding delegate;
    public final MaterialButton third;
    public final MaterialButton second;
    public final MaterialButton fourth;
    public final MaterialButton fifth;

    public ArchiveBinding(LinearLayout root, IncludeBinding toolbar, MaterialButton deliveryNotesTab, MaterialButton estimatesTab, MaterialButton expensesTab, MaterialButton invoicesTab) {
        this.root = root;
        this.delegate = toolbar;
        this.third = deliveryNotesTab;
        this.second = estimatesTab;
        this.fourth = expensesTab;
        this.fifth = invoicesTab;
    }
}
