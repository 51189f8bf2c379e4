/*
 * A bottom sheet where the user picks a client statement type and then uses one of two cards to
 * act on it. The constructor inflates the layout and requires six child views, keeping the two
 * cards and the dropdown in an EmptyLayoutBinding. onCreate restores the last type saved in
 * SharedPreferences, fills the dropdown with labels and wires the clicks. Each card click saves
 * the current type, passes it to the listener with a flag and dismisses the sheet. Picking from
 * the dropdown only changes selectedType.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galvenix.invoiceapp.data.models.clientitem.ClientStatementType;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

public final class ClientStatementDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    public final SettingsViewModel settings;
    public final ClientStatementListener listener;
    public final EmptyLayoutBinding binding;
    public ClientStatementType selectedType;

    public ClientStatementDialog(Context context, SettingsViewModel settings, ClientStatementListener listener) {
        super(context);
        // Throws NullPointerException at once when settings is null.
        settings.getClass();
        this.settings = settings;
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_export_client_statement, null, false);
        // id follows each lookup so the error names the first missing view. The currency field,
        // print label and title must exist, but they are not kept.
        int id = R.id.cardDownload;
        MaterialCardView cardDownload = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardDownload);
        if (cardDownload != null) {
            id = R.id.cardPrint;
            MaterialCardView cardPrint = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardPrint);
            if (cardPrint != null) {
                id = R.id.tilCurrencySelection;
                if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.tilCurrencySelection) != null) {
                    id = R.id.tvPrint;
                    if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvPrint) != null) {
                        id = R.id.tvStatementTitle;
                        if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvStatementTitle) != null) {
                            id = R.id.tvStatementType;
                            MaterialAutoCompleteTextView tvStatementType = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view,
                                    R.id.tvStatementType);
                            if (tvStatementType != null) {
                                binding = new EmptyLayoutBinding((LinearLayout) view, cardDownload, cardPrint, tvStatementType, 7);
                                // Holds the default until onCreate reads the stored preference.
                                selectedType = ClientStatementType.SUMMARY;
                                return;
                            }
                        }
                    }
                }
            }
        }
        ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        throw null;
    }

    /**
     * Stores the key of selectedType under statement_preferred_type. apply() writes in the
     * background, so the click handler does not wait on disk.
     */
    public final void savePreferredType() {
        ClientStatementType type = selectedType;
        String key = type.getKey();
        SharedPreferences.Editor editor = settings.preferences.prefs.edit();
        editor.putString("statement_preferred_type", key);
        editor.apply();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EmptyLayoutBinding binding = this.binding;
        MaterialAutoCompleteTextView tvStatementType = (MaterialAutoCompleteTextView) binding.thirdView;
        setContentView((LinearLayout) binding.root);

        ClientStatementType.Companion companion = ClientStatementType.Companion;
        ClientStatementType defaultType = ClientStatementType.SUMMARY;
        // When nothing is stored, SUMMARY's key is used, and the null check falls back to it
        // again. fromKey then maps the key back to a type.
        String storedKey = settings.preferences.prefs.getString("statement_preferred_type", defaultType.getKey());
        selectedType = companion.fromKey(storedKey == null ? defaultType.getKey() : storedKey);

        // Passing false sets the label without running the dropdown's filter.
        tvStatementType.setText(selectedType.getLabel(getContext()), false);

        // Each pair holds a type as first and its label as second. Only the labels go to the
        // dropdown, so dropdown position i matches pair i.
        Iterable labelPairs = companion.getLabelPairs(getContext());
        // The list is sized from labelPairs when its size is known, and to 10 otherwise.
        ArrayList labels = new ArrayList(CollectionSizes.collectionSizeOrDefault(labelPairs, 10));
        for (Object pair : labelPairs) {
            labels.add((String) ((DataPair) pair).second);
        }
        String[] labelArray = (String[]) labels.toArray(new String[0]);
        tvStatementType.setSimpleItems(labelArray);

        ((MaterialCardView) binding.secondView).setOnClickListener(view -> {
            savePreferredType();
            listener.onStatementAction(selectedType, true);
            dismiss();
        });

        ((MaterialCardView) binding.firstView).setOnClickListener(view -> {
            savePreferredType();
            listener.onStatementAction(selectedType, false);
            dismiss();
        });

        tvStatementType.setOnItemClickListener((parent, clickedView, position, id) -> {
            // labelPairs is cast to List. A position outside its range is ignored and keeps the
            // current type.
            List pairs = (List) labelPairs;
            if (position >= 0 && position < pairs.size()) {
                DataPair pair = (DataPair) pairs.get(position);
                ClientStatementType type = (ClientStatementType) pair.first;

                selectedType = type;
            }
        });
    }
}
