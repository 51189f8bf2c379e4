/*
 * Looks up the views of one shared list layout once and exposes each under every name the list
 * screens use, so several fields point at the same view object. The toolbar is wrapped in a
 * ToolbarBinding and the empty state in EmptyStateViews, and the list gets a vertical
 * LinearLayoutManager here. inflateView gives the unattached root that ListBinding.inflate passes
 * to this constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of activity_list, the layout of the tax, terms, notes, payment method and signature
 * screens: toolbar, empty state (with its add button), list and a bottom bar with a second add
 * button. The list screens read the views under different names; each name is a field here.
 */
public class ListScreenBinding {
    public final LinearLayout root;
    public final LinearLayout rootView;
    public final ToolbarBinding toolbar;
    public final ToolbarBinding toolbarInclude;
    public final ToolbarBinding toolbarBinding;
    public final ToolbarBinding includeToolbar;
    public final ToolbarBinding toolbarLayout;
    public final EmptyStateViews emptyState;
    public final RecyclerView recyclerView;
    public final RecyclerView notesList;
    public final RecyclerView rvPaymentMethods;
    public final LinearLayout bottomBar;
    public final LinearLayout notesHeader;
    public final LinearLayout footer;
    public final LinearLayout layoutContent;
    public final MaterialButton addButton;
    public final MaterialButton addNoteButton;
    public final MaterialButton btnAdd;
    public final MaterialButton cancelButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton importButton;
    public final MaterialButton fab;
    public final MaterialButton secondaryAddButton;

    public ListScreenBinding(View view) {
        // The layout's root must be a LinearLayout; any other root makes this cast throw.
        root = (LinearLayout) view;
        rootView = root;
        // All five toolbar fields below hold this same ToolbarBinding instance.
        toolbar = new ToolbarBinding(14, (MaterialToolbar) view.findViewById(R.id.includeToolbar));
        toolbarInclude = toolbar;
        toolbarBinding = toolbar;
        includeToolbar = toolbar;
        toolbarLayout = toolbar;
        emptyState = new EmptyStateViews(view.findViewById(R.id.includeEmptyLayout));
        recyclerView = view.findViewById(R.id.recyclerView);
        // The layout manager is set here, so a screen only needs to set an adapter before rows
        // appear.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        notesList = recyclerView;
        rvPaymentMethods = recyclerView;
        bottomBar = view.findViewById(R.id.layoutContent);
        notesHeader = bottomBar;
        footer = bottomBar;
        layoutContent = bottomBar;
        addButton = view.findViewById(R.id.btnAdd);
        addNoteButton = addButton;
        btnAdd = addButton;
        // The btnCreate button backs five names: cancelButton, secondaryButton, importButton, fab
        // and secondaryAddButton.
        cancelButton = view.findViewById(R.id.btnCreate);
        secondaryButton = cancelButton;
        importButton = cancelButton;
        fab = cancelButton;
        secondaryAddButton = cancelButton;
    }

    static View inflateView(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied and the view is not
        // attached, so the caller sets it as content.
        return inflater.inflate(R.layout.activity_list, null, false);
    }
}
