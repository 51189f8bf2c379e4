package unnamed;

import android.content.Context;

import com.galvenix.invoiceapp.data.models.others.Selection;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The actions of one list row (duplicate, archive or unarchive, delete), titled with the
 * document's number; the chosen action's position goes to the callback.
 */
public final class OptionsDialog {
    public final MaterialAlertDialogBuilder builder;

    public OptionsDialog(Context context, List actions, String title, Function1 onChosen) {
        CharSequence[] names = new CharSequence[actions.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((Selection) actions.get(i)).getName();
        }
        builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(title);
        builder.setItems(names, (dialog, which) -> onChosen.invoke(which));
    }

    public void show() {
        builder.show();
    }
}
