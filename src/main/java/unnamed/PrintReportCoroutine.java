/*
 * Suspend-lambda body that renders a report page range at the page size of a held PDF document.
 * invoke builds a fresh instance bound to the given continuation through l and runs its body o
 * with Unit. o reads the width and height from the DocumentHolder's PrintedPdfDocument and passes
 * them, together with the context, report data and page bounds, to ReportState.print. The value
 * print returns becomes the coroutine's result.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.print.pdf.PrintedPdfDocument;

import com.galvenix.invoiceapp.data.models.report.printdata.ReportPrint;

public final class PrintReportCoroutine extends yx2 implements Function2<Object, Object, Object> {
    public final BaseActivity $context;
    public final DocumentHolder $documentHolder;
    public final ReportState $generator;
    public final int $pageEnd;
    public final int $pageStart;
    public final ReportPrint $reportPrint;

    /**
     * The first int is the start page and the second is the end page; both are passed on
     * unchanged.
     */
    public PrintReportCoroutine(ReportState reportWrapper, BaseActivity baseActivity, ReportPrint reportPrint, DocumentHolder documentHolder, int i, int i2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$generator = reportWrapper;
        this.$context = baseActivity;
        this.$reportPrint = reportPrint;
        this.$documentHolder = documentHolder;
        this.$pageStart = i;
        this.$pageEnd = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((PrintReportCoroutine) l((kotlin.coroutines.Continuation) obj2, coroutineScope)).o(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation continuation, Object obj) {
        return new PrintReportCoroutine(this.$generator, this.$context, this.$reportPrint, this.$documentHolder, this.$pageStart, this.$pageEnd, continuation);
    }

    @Override
    public final Object o(Object obj) {
        gv3.t(obj);
        DocumentHolder documentHolder = this.$documentHolder;
        PrintedPdfDocument printedPdfDocument = documentHolder.document;
        // A missing document yields 0 for both width and height instead of failing, so print then
        // receives a 0 by 0 page.
        int pageWidth = printedPdfDocument == null ? 0 : printedPdfDocument.getPageWidth();
        PrintedPdfDocument printedPdfDocument2 = documentHolder.document;
        return this.$generator.print(this.$context, this.$reportPrint, pageWidth, printedPdfDocument2 == null ? 0 : printedPdfDocument2.getPageHeight(), this.$pageStart, this.$pageEnd);
    }
}
