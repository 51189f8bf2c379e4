/*
 * Cases run a stored Function0, choose between SHARE_AS_IMAGE and SHARE from a Boolean, or forward
 * input to a stored callback. Others toggle pager swiping, handle a DataStore CorruptionException,
 * trim stored date sets, format a descriptor entry, or start a preview activity with the invoice
 * extra. Cases 5, 10, 12 and 20 return a computed value and case 6 returns null. Every other case
 * returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.content.Intent;
import android.util.Log;

import androidx.datastore.core.CorruptionException;
import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateActivity;
import com.galvenix.invoiceapp.ui.document.preview.PreviewActivity;
import com.galvenix.invoiceapp.ui.document.preview.PreviewAllPagesActivity;
import com.galvenix.invoiceapp.ui.expense.item.ExpenseItemActivity;
import com.galvenix.invoiceapp.ui.expense.item.SelectExpenseItemActivity;
import com.galvenix.invoiceapp.ui.home.MainActivity;
import com.galvenix.invoiceapp.ui.receipt.ReceiptsActivity;
import com.galvenix.invoiceapp.ui.report.SalesReportActivity;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * One Function1 that serves many small callbacks. caseId picks the branch and payload is its receiver,
 * so each case casts payload and input to the types it needs. A mismatched pair throws
 * ClassCastException.
 */
public final class LambdaDispatcher implements Function1<Object, Object> {
    public final int caseId;
    public final Object payload;

    /**
     * This constructor always selects case 11 with action as the payload. The cleanup task is not
     * kept.
     */
    public LambdaDispatcher(Releasable action, DelegatingCancellable cleanupTask) {
        this.caseId = 11;
        this.payload = action;
    }

    public LambdaDispatcher(int caseId, Object payload) {
        this.caseId = caseId;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object input) {
        // Both share formats are read up front, and the Boolean cases choose between them.
        Context2 exportFmt = Context2.SHARE;
        Context2 exportFmtImg = Context2.SHARE_AS_IMAGE;
        kotlin.Unit unit = Unit.INSTANCE;
        Object current = this.payload;
        switch (this.caseId) {
            case 0:
            case 2:
                ((kotlin.jvm.functions.Function0) current).invoke();
                return unit;
            case 1:
                // True selects SHARE_AS_IMAGE and false selects SHARE. A null input throws
                // NullPointerException when it is unboxed.
                if (((Boolean) input).booleanValue()) {
                    ((TemplateActionHandler) current).invoke(exportFmtImg);
                } else {
                    ((TemplateActionHandler) current).invoke(exportFmt);
                }
                return unit;
            case 3: {
                // The loaded expense items go to the list's callback.
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) current;
                int i = ExpenseItemActivity.DEFAULT_POSITION;
                handler.invoke(input);
                return unit;
            }
            case 4: {
                PagerBinding binding = (PagerBinding) current;
                ((ViewPager2) binding.pager).setUserInputEnabled(!((Boolean) input).booleanValue());
                return unit;
            }
            case 5: {
                CorruptionException exc = (CorruptionException) input;
                gp2 sessionDatastore = (gp2) current;
                // getClass() rejects a null exception before it is logged.
                exc.getClass();
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exc);
                // The warning carries the exception's stack trace. The returned fp2 is built from
                // sessionDatastore's n field.
                return new fp2(sessionDatastore.n.a(null), null, null);
            }
            case 6: {
                // Keeps only today's date in each stored date set and records how many sets remain.
                PreferenceStore prefs = (PreferenceStore) current;
                DatabaseWriter mutator = (DatabaseWriter) input;
                PreferenceKey localDateKey = PreferenceStore.countKey;
                Map prefMap = mutator.map;
                long validCount = 0;
                Map preferencesMap = mutator.asMap();
                // Only entries whose value is a Set are changed, and others are left as they are.
                // For example, a set holding yesterday and today becomes a set holding only today,
                // while a set holding only yesterday is removed.
                for (Map.Entry e : (Set<Map.Entry>) preferencesMap.entrySet()) {
                    if (e.getValue() instanceof Set) {
                        PreferenceKey key = (PreferenceKey) e.getKey();
                        Set storedDates = (Set) e.getValue();
                        // Today's date is formatted again for each entry, from the current clock.
                        String today = prefs.formatDate(System.currentTimeMillis());
                        if (storedDates.contains(today)) {
                            HashSet filteredDates = new HashSet<>(1);
                            Objects.requireNonNull(today);
                            if (!filteredDates.add(today)) {
                                throw new IllegalArgumentException("duplicate element: " + today);
                            }
                            // The kept set is stored as an unmodifiable set of one element.
                            mutator.set(key, Collections.unmodifiableSet(filteredDates));
                            validCount++;
                        } else {
                            key.getClass();
                            // checkMutable runs before the entry is removed directly from the
                            // backing map.
                            mutator.checkMutable();
                            prefMap.remove(key);
                        }
                    }
                }
                // If no set was kept, the count key is removed rather than stored as 0. With one
                // surviving set out of three, the count stored is 1.
                if (validCount == 0) {
                    localDateKey.getClass();
                    mutator.checkMutable();
                    prefMap.remove(localDateKey);
                    return null;
                }
                mutator.set(localDateKey, Long.valueOf(validCount));
                return null;
            }
            // Same as cases 0 and 2: the payload runs as a Function0.
            case 7:
            case 22:
            case 24:
            case 26:
                ((kotlin.jvm.functions.Function0) current).invoke();
                return unit;
            case 8:
                if (((Boolean) input).booleanValue()) {
                    ((TemplateActionHandler) current).invoke(exportFmtImg);
                } else {
                    ((TemplateActionHandler) current).invoke(exportFmt);
                }
                return unit;
            case 9: {
                MainSetupTask contentScope = (MainSetupTask) current;
                int i = MainActivity.DEFAULT_VALUE;
                contentScope.invoke();
                return unit;
            }
            case 10:
                // Returns the group at the index given as an Integer input.
                return ((MatchResultGroups) current).get(((Integer) input).intValue());
            case 11: {
                Throwable err = (Throwable) input;
                Releasable taskAction = (Releasable) current;
                // The Throwable is not passed on, because release always receives null.
                taskAction.release(null);
                return unit;
            }
            case 12: {
                e72 descriptor = (e72) current;
                int index = ((Integer) input).intValue();
                // Joins e[index] and j(index).b() with ": ". An index outside e throws
                // ArrayIndexOutOfBoundsException.
                return descriptor.e[index] + ": " + descriptor.j(index).b();
            }
            case 13: {
                Template layout = (Template) input;
                InvoiceCallback editor = (InvoiceCallback) current;
                int i = PreviewAllPagesActivity.$stable;
                // Cases 13 to 17 and 19 all null-check input with getClass() before forwarding it.
                layout.getClass();
                editor.invoke(layout);
                return unit;
            }
            case 14: {
                List layoutList = (List) input;
                TemplatePreviewLoader displayer = (TemplatePreviewLoader) current;
                layoutList.getClass();
                displayer.invoke(layoutList);
                return unit;
            }
            case 15: {
                Invoice bill = (Invoice) input;
                TemplateChangeHandler pager = (TemplateChangeHandler) current;
                bill.getClass();
                pager.invoke(bill);
                return unit;
            }
            case 16: {
                Intent pdfIntent = (Intent) input;
                TemplateController handler = (TemplateController) current;
                pdfIntent.getClass();
                // The invoice goes into the intent as the "invoice" extra before the
                // PreviewActivity starts it.
                FileHelper.putExtra(pdfIntent, "invoice", (Invoice) handler.invoice, (PreviewActivity) handler.activity);
                ((PreviewActivity) handler.activity).startActivity(pdfIntent);
                return unit;
            }
            case 17: {
                List invoiceList = (List) input;
                Function1<Object, Object> mainPager = (Function1<Object, Object>) current;
                invoiceList.getClass();
                mainPager.invoke(invoiceList);
                return unit;
            }
            case 18: {
                Business biz = (Business) input;
                ReceiptsActivity act = (ReceiptsActivity) current;
                int i = ReceiptsActivity.NO_VALUE;
                // An empty business name leaves the toolbar subtitle unchanged.
                if (biz.getBusinessName().length() > 0) {
                    ReceiptsBinding binding = act.binding;
                    if (binding == null) {
                        // binding is null before the view is set up. The field name goes to throwUninitializedPropertyAccessException,
                        // and throw ends this path.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialToolbar) ((TypedDelegate) binding.content).delegate).setSubtitle(biz.getBusinessName());
                    return unit;
                }
                return unit;
            }
            case 19: {
                Object result = input;
                ResultHolder searcher = (ResultHolder) current;
                result.getClass();
                // Stores the input on the holder and does not forward it.
                searcher.result = result;
                return unit;
            }
            case 20:
                ((Database) input).getClass();
                // The Database input is only null-checked, and the result comes from the payload's
                // a().
                return ((Provider2) current).a();
            case 21:
                // Cases 21, 23 and 25 choose the format the same way as cases 1 and 8, but the
                // payload is a plain Function1.
                if (((Boolean) input).booleanValue()) {
                    ((kotlin.jvm.functions.Function1) current).invoke(exportFmtImg);
                } else {
                    ((kotlin.jvm.functions.Function1) current).invoke(exportFmt);
                }
                return unit;
            case 23:
                if (((Boolean) input).booleanValue()) {
                    ((kotlin.jvm.functions.Function1) current).invoke(exportFmtImg);
                } else {
                    ((kotlin.jvm.functions.Function1) current).invoke(exportFmt);
                }
                return unit;
            case 25:
                if (((Boolean) input).booleanValue()) {
                    ((kotlin.jvm.functions.Function1) current).invoke(exportFmtImg);
                } else {
                    ((kotlin.jvm.functions.Function1) current).invoke(exportFmt);
                }
                return unit;
            case 27: {
                int i = SalesReportActivity.DEFAULT_VALUE;
                ((SalesReportAction) current).a();
                return unit;
            }
            case 28:
                int i1 = SelectExpenseItemActivity.DEFAULT_POSITION;
                ((kotlin.jvm.functions.Function1) current).invoke(input);
                return unit;
            // Covers case 29 and above and any negative id. It forwards a List to a
            // TemplatePreviewLoader, just as case 14 does.
            default: {
                List layoutList = (List) input;
                TemplatePreviewLoader displayer = (TemplatePreviewLoader) current;
                int i = SelectTemplateActivity.defaultTabIndex;
                layoutList.getClass();
                displayer.invoke(layoutList);
                return unit;
            }
        }
    }
}
