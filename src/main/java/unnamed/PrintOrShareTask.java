/*
 * Coroutine block with two modes chosen by its constructor. Kind 0 sends a report to the system
 * print service on A4 in colour through a ReportPrintAdapter. Kind 1 acts on a saved PDF according
 * to the Context2 ordinal and passes results to the callback. The source, payload and owner fields
 * change meaning with kind. invoke makes a fresh copy through create and runs it.
 */
package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintManager;

import com.galvenix.invoiceapp.data.models.report.printdata.ReportPrint;

import java.io.File;

public final class PrintOrShareTask extends SuspendBlock implements BinaryFunction {

    /**
     * Set by the constructor, 0 or 1. It decides both how the shared fields are cast and which
     * branch runs.
     */
    public final int kind;

    /**
     * ExportUtils for kind 0; Context2 for kind 1, whose ordinal picks the action.
     */
    public final Object source;

    public final BaseActivity context;

    /**
     * The ReportPrint to print for kind 0; the saved file for kind 1.
     */
    public final Object payload;

    /**
     * The ReportState for kind 0; the PDF file for kind 1.
     */
    public final Object owner;

    /**
     * Receives each result as a value and a string, for example the share chooser and "".
     */
    public final BinaryFunction callback;
    public PrintOrShareTask(ExportUtils exportUtils, BaseActivity
                    context, ReportPrint data,ReportState state,
                                  BinaryFunction callback, TaskContinuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.source = exportUtils;
        this.context = context;
        this.payload = data;
        this.owner = state;
        this.callback = callback;

    }
    /**
     * In this kind-1 constructor the saved file comes before the callback and the PDF file after
     * it; create passes them back in this same order.
     */
    public PrintOrShareTask(Context2 context2, BaseActivity
            context,File file , BinaryFunction callback, File pdfFile, TaskContinuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.source = context2;
        this.context = context;
        this.payload = file;
        this.callback = callback;
        this.owner = pdfFile;
    }


    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Both branches do the same: copy via create, run invokeSuspend with Unit, ignore its
        // result and return Unit.
        int i = this.kind;
        kotlin.Unit unit = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                CoroutineScope2 coroutineScope = (CoroutineScope2) receiver;

                TaskContinuation continuation = (TaskContinuation) completion;

                ((PrintOrShareTask) create(continuation, coroutineScope)).invokeSuspend(unit);

                return unit;
            default:
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) receiver;

                TaskContinuation continuation2 = (TaskContinuation) completion;

                ((PrintOrShareTask) create(continuation2, coroutineScope2)).invokeSuspend(unit);

                return unit;
        }
    }

    @Override
    public final TaskContinuation create(TaskContinuation continuation, Object value) {
        // Rebuilds a task of the same kind from the stored fields, cast back to their constructor
        // types and bound to the new continuation; the value argument is unused.
        int i = this.kind;
        Object ownerValue = this.owner;
        Object payloadValue = this.payload;
        Object sourceValue = this.source;
        switch (i) {
            case 0: {
               ExportUtils exportUtils = (ExportUtils) sourceValue;

                ReportPrint data = (ReportPrint) payloadValue;

                ReportState state = (ReportState) ownerValue;

                BinaryFunction function = this.callback;
                PrintOrShareTask printOrShareTask = new PrintOrShareTask(exportUtils,this.context, data,state, function, continuation);
                return printOrShareTask;
            }
            default: {

                Context2 context2 = (Context2) sourceValue;

                File file = (File) payloadValue;

                BinaryFunction function = this.callback;
                File pdfFile  = (File) ownerValue;
                PrintOrShareTask printOrShareTask = new PrintOrShareTask(context2,this.context, file,function, pdfFile, continuation);
                return printOrShareTask;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        kotlin.Unit unit = UnitValue.INSTANCE;
        Object ownerValue = this.owner;
        Object payloadValue = this.payload;
        switch (i) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                ((ReportPrint) payloadValue).getClass();
                PrintScope pdfPrintAdapter = ((ReportState) ownerValue).printScope;
                pdfPrintAdapter.getClass();
                BaseActivity motionRecyclerView = this.context;
                // "print" is the name of the system print service, cast below to PrintManager.
                Object systemService = motionRecyclerView.getSystemService("print");
                systemService.getClass();
                PrintManager printManager = (PrintManager) systemService;
                // Colour mode 2 is PrintAttributes' colour setting, so the dialog opens in colour
                // on ISO A4.
                PrintAttributes build = new PrintAttributes.Builder().setColorMode(2).setMediaSize(PrintAttributes.MediaSize.ISO_A4).build();
                build.getClass();
                // The job name comes from the activity; the adapter gets the print scope,
                // callback, activity, state and data.
                printManager.print(LocaleUtils.getPrintJobName(motionRecyclerView), new ReportPrintAdapter(pdfPrintAdapter, this.callback, motionRecyclerView, (ReportState) ownerValue, (ReportPrint) payloadValue), build);
                return unit;
            default:
                File file = (File) payloadValue;
                File pdfFile = (File)  ownerValue;
                ResultUtils.throwOnFailure(obj);
                // Ordinal 0 sends text, 2 handles the saved file and 3 shares the PDF. Ordinal 1
                // and any value above 3 do nothing but return Unit.
                int ordinal = ((Context2) this.source).ordinal();
                BaseActivity activity = this.context;
                BinaryFunction suspendFunction2 = this.callback;
                if (ordinal != 0) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                        }else {
                            // Shares the PDF file, not the saved file, through a URI from
                            // FileHelper.
                            Uri fileUri = FileHelper.getUriForFile(activity, pdfFile);
                            Intent shareIntent = new Intent("android.intent.action.SEND");
                            shareIntent.setType("application/pdf");
                            shareIntent.putExtra("android.intent.extra.STREAM", fileUri);
                            // The ClipData and flag 1, Intent's read-URI grant, let the receiving
                            // app read the URI.
                            shareIntent.setClipData(ClipData.newRawUri("", fileUri));
                            shareIntent.addFlags(1);
                            Intent createChooser = Intent.createChooser(shareIntent, "Share with");
                            createChooser.getClass();
                            // The chooser is handed to the callback with "" rather than started
                            // here.
                            suspendFunction2.invoke(createChooser, "");
                        }

                    } else {
                        // Uses the saved file's absolute path, not the PDF's.
                        String absolutePath = file.getAbsolutePath();
                        absolutePath.getClass();
                        LocaleUtils.handleSavedFile(activity, absolutePath);
                        // The callback gets a blank Intent and the saved file's path.
                        suspendFunction2.invoke(new Intent(), file.getAbsolutePath());
                    }
                } else {
                    // Text built from the PDF's name and its URI is passed to the callback with
                    // "".
                    String name = pdfFile.getName();
                    name.getClass();
                    Uri fileUri2 = FileHelper.getUriForFile(activity, pdfFile);
                    suspendFunction2.invoke(AtomicHelper.concat("", name, "", ListFactory.toText(fileUri2)), "");

                }
                return unit;
        }
    }
}
