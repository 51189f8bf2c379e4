package unnamed;

import android.content.Intent;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The end of a report share or save (an intent and the saved file's path): the loading indicator
 * is dismissed, then the screen's follow-up gets both values. Without a follow-up, a chooser intent
 * is started and a saved PDF is announced with a notification (and, on the clients report, a
 * message). ShareCallback is its name at the call sites of the clients report.
 */
public class ShareCompleteCallback implements SuspendFunction2 {
    public final int kind;
    public final BaseActivity activity;
    public final Object next;

    public ShareCompleteCallback(int kind, BaseActivity activity, Object next) {
        this.kind = kind;
        this.activity = activity;
        this.next = next;
    }

    public ShareCompleteCallback(BaseActivity activity, int kind) {
        this(kind, activity, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object intent, Object path) {
        if (activity.snackbarHelper != null) {
            activity.snackbarHelper.dismissDialog();
        }
        if (next instanceof Function2) {
            return ((Function2<Object, Object, Object>) next).invoke(intent, path);
        }
        if (path != null) {
            File file = new File((String) path);
            boolean clientsReport = activity instanceof com.galvenix.invoiceapp.ui.report.SalesByClientsActivity;
            // Titled as the downloads of the items and trend reports title theirs: the
            // export title with the report's name (the clients report's, DispatchAction 5's title).
            String title = clientsReport
                    ? String.format(activity.getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_pdf_export_title),
                            activity.getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_sales_by_clients))
                    : file.getName();
            LazyExtensions.showFileNotification(activity, file, title,
                    activity.getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_file_open_desc), ExportFileType.PDF_FILE);
            // The clients report's download also says where the PDF went (DispatchAction 5), as
            // the items and trend reports' do.
            if (clientsReport) {
                ConfirmDialogs.show(activity, new DispatchAction(5, activity, path));
            }
        } else if (intent instanceof Intent && ((Intent) intent).getAction() != null) {
            activity.startActivity((Intent) intent);
        }
        return Unit.INSTANCE;
    }
}
