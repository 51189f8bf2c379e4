package unnamed;

import android.content.Context;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function1;

/**
 * Asked before a share when image sharing is on (share mode separate or combined): the document
 * goes out as images or as a PDF. The choice reaches onChoice as a Boolean, true for images (the
 * callers turn it into SHARE_AS_IMAGE or SHARE). AlertDialogBuilder is its name on the detail
 * screens and the items report.
 */
public class ShareModeDialog {
    public final Context context;
    public final Function1 onChoice;

    public ShareModeDialog(Context context, Function1 onChoice) {
        this.context = context;
        this.onChoice = onChoice;
    }

    @SuppressWarnings("unchecked")
    public void show() {
        CharSequence[] options = {
                context.getString(R.string.text_show_share_as_image_option),
                context.getString(R.string.text_share_as_pdf)
        };
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.text_share)
                .setItems(options, (dialog, which) -> {
                    dialog.dismiss();
                    onChoice.invoke(Boolean.valueOf(which == 0));
                })
                .show();
    }
}
