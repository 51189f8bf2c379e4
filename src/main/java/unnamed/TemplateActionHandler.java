/*
 * Adapts one-argument callbacks for several invoice, estimate, delivery-note, expense, report,
 * dashboard and template screens: each instance stores up to four context values plus a case
 * number, and invoke casts them back and runs the branch for that case. The argument passed to
 * invoke supplies the one value the branch still needs, such as a chosen template, a list of ids
 * or names, a list to export, or a preference writer. Document branches either open a
 * LockFileHolder dialog, start an ExportTask or call back into the screen. Report and dashboard
 * branches fill an auto-complete field and then run a follow-up callback. One branch keeps a
 * preference-backed set of ids with a running count and makes room when the count reaches its
 * limit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.os.Parcelable;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.commons.DocType;
import com.galvenix.invoiceapp.data.models.document.Estimate;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.data.models.expensedata.Expense;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.ui.dashboard.DashboardActivity;
import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateIntroActivity;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNotesActivity;
import com.galvenix.invoiceapp.ui.expense.ExpensesActivity;
import com.galvenix.invoiceapp.ui.report.SalesByClientsActivity;
import com.galvenix.invoiceapp.ui.report.SalesByItemsActivity;
import com.galvenix.invoiceapp.ui.report.SalesByTimeActivity;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TemplateActionHandler implements Function1<Object, Object> {
    /**
     * Chooses the branch in invoke. Each value from 0 to 12 has its own case, and every other
     * value, including the 13 set by the template-intro constructor, falls to the default branch.
     */
    public final int caseId;

    /**
     * The four Object slots hold different things per case, and which slot holds what depends on
     * the constructor used. For example, the delivery-note constructor puts the template in
     * payload, while the fragment constructor puts it in extra.
     */
    public final Object host;
    public final Object payload;
    public final Object extra;
    public final Object listener;

    /**
     * General constructor. It stores the values in the order given, so the caller must place each
     * one in the slot its case reads.
     */
    public TemplateActionHandler(Object host, Object payload, Object extra, Object listener, int caseId) {
        this.caseId = caseId;
        this.host = host;
        this.payload = payload;
        this.extra = extra;
        this.listener = listener;
    }

    /**
     * Fixes caseId at 5. The note goes into extra and the template into payload, which is how case
     * 5 reads them back.
     */
    public TemplateActionHandler(DeliveryNotesActivity activity, DeliveryNote note, InvoicePrinter printer, Template template) {
        this.caseId = 5;
        this.host = activity;
        this.extra = note;
        this.listener = printer;
        this.payload = template;
    }

    /**
     * Used for cases 6 and 9, which read the document from payload and the template from extra.
     */
    public TemplateActionHandler(TemplateSelector fragment, Parcelable document, InvoicePrinter printer, Template template, int caseId) {
        this.caseId = caseId;
        this.host = fragment;
        this.payload = document;
        this.listener = printer;
        this.extra = template;
    }

    /**
     * Used for the expense export cases 2 and 7. They read business from extra, the client-name
     * source list from payload and the vendor-name source list from listener.
     */
    public TemplateActionHandler(Object host, Business business, List expenses, List vendorExpenses, int caseId) {
        this.caseId = caseId;
        this.host = host;
        this.extra = business;
        this.payload = expenses;
        this.listener = vendorExpenses;
    }

    /**
     * Fixes caseId at 13, so invoke reaches the default branch. That branch reads the printer from
     * listener, the dialog binding from payload and the options from extra.
     */
    public TemplateActionHandler(SelectTemplateIntroActivity activity, InvoicePrinter printer, LazyViewModel dialogBinding, TemplateOptions options) {
        this.caseId = 13;
        this.host = activity;
        this.listener = printer;
        this.payload = dialogBinding;
        this.extra = options;
    }

    /**
     * Casts each slot to the type its case expects, so a slot holding another type throws
     * ClassCastException. Every branch returns Unit.INSTANCE except case 8, which returns null.
     */
    @Override
    public final Object invoke(Object p) {
        switch (this.caseId) {
            case 0: {
                ArchiveDlNotesFragment fragment = (ArchiveDlNotesFragment) this.host;
                List<String> orgIds = (List<String>) this.payload;
                DeliveryNote note = (DeliveryNote) this.extra;
                InvoicePrinter printer = (InvoicePrinter) this.listener;
                // The template arrives as the invoke argument here, not from a field, so this
                // handler runs after a template has been chosen.
                Template template = (Template) p;
                // The dialog gets the organisation ids, the delivery note's number and a callback
                // that carries the fragment, note, printer and chosen template on to the next
                // step.
                LockFileHolder holder = new LockFileHolder(fragment.getHostContext(), orgIds, note.getDeliveryNoteDetail().getNumber(), new DeliveryNoteCallback(fragment, note, printer, template, 0));
                // Nothing else happens in this branch after the dialog is shown; the remaining
                // work rests with the DeliveryNoteCallback.
                holder.show();
                return Unit.INSTANCE;
            }
            case 1: {
                ArchiveEstimatesFragment fragment = (ArchiveEstimatesFragment) this.host;
                List<String> orgIds = (List<String>) this.payload;
                Estimate estimate = (Estimate) this.extra;
                InvoicePrinter printer = (InvoicePrinter) this.listener;
                Template template = (Template) p;
                // Same flow as case 0, but for an estimate. The context comes from requireContext,
                // which throws if the fragment is not attached.
                LockFileHolder holder = new LockFileHolder(fragment.requireContext(), orgIds, estimate.getEstimateDetail().getNumber(), new EstimateCallback(fragment, estimate, printer, template, 1));
                holder.show();
                return Unit.INSTANCE;
            }
            case 2: {
                ArchiveExpensesFragment fragment = (ArchiveExpensesFragment) this.host;
                Business business = (Business) this.extra;
                List<? extends Expense> expenses = (List<? extends Expense>) this.payload;
                List<? extends Expense> archived = (List<? extends Expense>) this.listener;
                // The invoke argument is passed to ExportTask unchanged, in the slot between the
                // client names and the vendor names.
                List result = (List) p;
                // Builds one client name per expense in payload order, so the name list has the
                // same length and order as the expense list.
                ArrayList<String> clientNames = new ArrayList<>(xz.L(expenses, 10));
                for (Expense expense : expenses) {
                    clientNames.add(expense.getClientName());
                }
                // Vendor names come from the listener list, not from payload. The two name lists
                // can therefore differ in length.
                ArrayList<String> vendorNames = new ArrayList<>(xz.L(archived, 10));
                for (Expense expense : archived) {
                    vendorNames.add(expense.getVendorName());
                }
                // The argument order matters: context, the fragment's filter, the business
                // currency info, client names, the export list, vendor names, the document type
                // and the completion callback.
                ExportTask task = new ExportTask(
                        fragment.requireContext(),
                        fragment.invoiceFilter,
                        business.getCurrencyInfo(),
                        clientNames,
                        result,
                        vendorNames,
                        DocType.EXPENSE,
                        new ArchivedEstimatesCallback(fragment, 1));
                // The branch returns right after starting the task; results go only to the
                // ArchivedEstimatesCallback.
                task.execute();
                return Unit.INSTANCE;
            }
            case 3: {
                InvoicesFragment fragment = (InvoicesFragment) this.host;
                List<String> orgIds = (List<String>) this.payload;
                Invoice invoice = (Invoice) this.extra;
                InvoicePrinter printer = (InvoicePrinter) this.listener;
                Template template = (Template) p;
                LockFileHolder holder = new LockFileHolder(fragment.getHostContext(), orgIds, invoice.getInvoiceDetail().getNumber(), new InvoiceShareAction(fragment, invoice, printer, template, 0));
                holder.show();
                return Unit.INSTANCE;
            }
            case 4: {
                DashboardActivity activity = (DashboardActivity) this.host;
                String currentOrgId = (String) this.payload;
                DashboardCallback callback = (DashboardCallback) this.extra;
                Business business = (Business) this.listener;
                List<String> ids = (List<String>) p;
                ExpensesBinding binding = activity.binding;
                // The binding field is read again before every use. If it is null,
                // Intrinsics.throwUninitializedPropertyAccessException("binding") is called. The throw null after it only runs if that call
                // returns, and it then raises NullPointerException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The ids list becomes the dropdown choices in list order, with no sorting or
                // de-duplication.
                MaterialAutoCompleteTextView tv = binding.autoComplete;
                tv.setSimpleItems(
                        ids.toArray(new String[0])
                );
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Passing false to setText shows the current organisation id without running the
                // auto-complete filter, so the dropdown does not pop up with filtered choices.
                binding.autoComplete.setText(currentOrgId, false);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The listener gets the same ids list that filled the dropdown, so a clicked
                // position refers to the matching id.
                binding.autoComplete.setOnItemClickListener(
                        new ItemClickHandler(activity, ids, business, 2)
                );
                // The follow-up callback runs only after the field has its choices, its text and
                // its listener.
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                DeliveryNotesActivity activity = (DeliveryNotesActivity) this.host;
                DeliveryNote note = (DeliveryNote) this.extra;
                InvoicePrinter printer = (InvoicePrinter) this.listener;
                Template template = (Template) this.payload;
                Context2 ctx = (Context2) p;
                // Hands the note, printer, template and the context argument to the activity,
                // which does the work. This branch only forwards them.
                activity.performAction(note, printer, template, ctx);
                return Unit.INSTANCE;
            }
            case 6: {
                EstimatesFragment fragment = (EstimatesFragment) this.host;
                Estimate estimate = (Estimate) this.payload;
                InvoicePrinter printer = (InvoicePrinter) this.listener;
                Template template = (Template) this.extra;
                Context2 ctx = (Context2) p;
                // Same forwarding as case 5, but the estimate and template come from payload and
                // extra.
                fragment.onEstimateAction(estimate, printer, template, ctx);
                return Unit.INSTANCE;
            }
            case 7: {
                ExpensesActivity activity = (ExpensesActivity) this.host;
                Business business = (Business) this.extra;
                List<? extends Expense> expenses = (List<? extends Expense>) this.payload;
                List<? extends Expense> archived = (List<? extends Expense>) this.listener;
                List result = (List) p;
                // Mirrors case 2, with the activity as its own context and its own filter field.
                // Results go to ExpenseExportCallback.
                ArrayList<String> clientNames = new ArrayList<>(xz.L(expenses, 10));
                for (Expense expense : expenses) {
                    clientNames.add(expense.getClientName());
                }
                ArrayList<String> vendorNames = new ArrayList<>(xz.L(archived, 10));
                for (Expense expense : archived) {
                    vendorNames.add(expense.getVendorName());
                }
                ExportTask task = new ExportTask(
                        activity,
                        activity.filter,
                        business.getCurrencyInfo(),
                        clientNames,
                        result,
                        vendorNames,
                        DocType.EXPENSE,
                        new ExpenseExportCallback(activity, 4));
                task.execute();
                return Unit.INSTANCE;
            }
            case 8: {
                PreferenceStore store = (PreferenceStore) this.host;
                // payload is the id being recorded, extra is an organisation name compared against
                // the stored key, and listener is the key of the set the id goes into.
                String itemId = (String) this.payload;
                String orgId = (String) this.extra;
                PreferenceKey listKey = (PreferenceKey) this.listener;
                DatabaseWriter writer = (DatabaseWriter) p;
                // If the id equals the last recorded id, the count is left alone and the id can
                // only be moved between sets.
                if (((String) writer.get(PreferenceStore.LAST_KEY, "")).equals(itemId)) {
                    // Moves the id only when a key already holds it under a name other than orgId.
                    // If no key holds it, or it is already under orgId, nothing is written.
                    PreferenceKey oldKey = store.findKey(writer, itemId);
                    if (oldKey != null && !oldKey.name.equals(orgId)) {
                        synchronized (store) {
                            store.removeKey(writer, itemId);
                            // Copies the stored set before adding, so the set read from the writer
                            // is never changed in place.
                            HashSet<String> set = new HashSet<>((Collection) writer.get(listKey, new HashSet()));
                            set.add(itemId);
                            writer.putSet(listKey, set);
                        }
                    }
                } else {
                    PreferenceKey countKey = PreferenceStore.COUNT_KEY;
                    // A missing count reads as 0.
                    long count = (Long) writer.get(countKey, 0L);
                    // at the limit, drop the smallest stored value from the set holding it
                    if (count + 1 == 30L) {
                        synchronized (store) {
                            // Inside the lock the count is read again, and eviction works from
                            // that value, not from the one read before locking.
                            long prev = (Long) writer.get(countKey, 0L);
                            String oldPath = "";
                            Set<String> oldSet = new HashSet<>();
                            String oldValue = null;
                            // Scans every set-valued preference for the value that sorts first by
                            // String.compareTo. For example, sets {"b","d"} and {"a"} yield "a"
                            // and the second set's key.
                            Map<?, ?> all = writer.getAll();
                            for (Map.Entry<?, ?> entry : all.entrySet()) {
                                if (entry.getValue() instanceof Set) {
                                    Set set = (Set) entry.getValue();
                                    for (String value : (Set<String>) set) {
                                        if (oldValue == null || oldValue.compareTo(value) > 0) {
                                            oldPath = ((PreferenceKey) entry.getKey()).name;
                                            oldSet = set;
                                            oldValue = value;
                                        }
                                    }
                                }
                            }
                            // The set is copied and written back without the smallest value, under
                            // a key rebuilt from the stored key's name.
                            HashSet<String> newSet = new HashSet<>(oldSet);
                            newSet.remove(oldValue);
                            PreferenceKey oldKey2 = new PreferenceKey(oldPath);
                            writer.putSet(oldKey2, newSet);
                            PreferenceKey countKey2 = PreferenceStore.COUNT_KEY;
                            // Lowers the count by one, so a count of 29 becomes 28 here and
                            // returns to 29 once the new id is added below.
                            count = prev - 1;
                            writer.put(countKey2, count);
                        }
                    }
                    // Only this branch increases the count. If itemId is already in the set, the
                    // count does not go up.
                    HashSet<String> set = new HashSet<>((Collection) writer.get(listKey, new HashSet()));
                    boolean added = set.add(itemId);
                    writer.putSet(listKey, set);
                    writer.put(PreferenceStore.COUNT_KEY, added ? count + 1 : count);
                    // Recording the id as the last one makes an immediate repeat take the first
                    // branch, so the count and sets stay unchanged.
                    writer.put(PreferenceStore.LAST_KEY, itemId);
                }
                // Unlike the other branches, this one returns null rather than Unit.INSTANCE.
                return null;
            }
            case 9: {
                InvoiceTemplateController controller = (InvoiceTemplateController) this.host;
                Invoice invoice = (Invoice) this.payload;
                InvoicePrinter printer = (InvoicePrinter) this.listener;
                Template template = (Template) this.extra;
                Context2 ctx = (Context2) p;
                controller.onInvoiceAction(invoice, printer, template, ctx);
                return Unit.INSTANCE;
            }
            case 10: {
                SalesByClientsActivity activity = (SalesByClientsActivity) this.host;
                String currentName = (String) this.payload;
                SalesByClientsHandler callback = (SalesByClientsHandler) this.extra;
                String selfInfo = (String) this.listener;
                List<String> names = (List<String>) p;
                // Copies the names so that adding and sorting do not change the list passed in.
                ArrayList<String> items = new ArrayList<>(names);
                // Adds selfInfo only if it is missing, so it appears exactly once. For example,
                // ["b","a"] with "c" becomes ["b","a","c"] and then ["a","b","c"] after sorting.
                if (!items.contains(selfInfo)) {
                    items.add(selfInfo);
                }
                // Sorts in natural String order, which is case-sensitive, so "Z" comes before "a".
                java.util.Collections.sort(items);
                SalesItemsBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The shown choices and the list given to the click listener are the same sorted
                // list, so positions match.
                binding.tvCurrencyCode.setSimpleItems(
                        items.toArray(new String[0])
                );
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Shows the current name without filtering, as in case 4. This also works when the
                // name is not among the choices.
                binding.tvCurrencyCode.setText(currentName, false);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.tvCurrencyCode.setOnItemClickListener(
                        new SpinnerItemListener(3, activity, items)
                );
                // Runs only after the dropdown is fully set up, matching the order used in case 4.
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                SalesByItemsActivity activity = (SalesByItemsActivity) this.host;
                String currentName = (String) this.payload;
                SalesByItemsHandler callback = (SalesByItemsHandler) this.extra;
                String selfInfo = (String) this.listener;
                List<String> names = (List<String>) p;
                // Same steps as case 10, but the listener is created with case 5 and the callback
                // comes from the sales-by-items screen.
                ArrayList<String> items = new ArrayList<>(names);
                if (!items.contains(selfInfo)) {
                    items.add(selfInfo);
                }
                java.util.Collections.sort(items);
                SalesItemsBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.tvCurrencyCode.setSimpleItems(
                        items.toArray(new String[0])
                );
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.tvCurrencyCode.setText(currentName, false);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.tvCurrencyCode.setOnItemClickListener(
                        new SpinnerItemListener(5, activity, items)
                );
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 12: {
                SalesByTimeActivity activity = (SalesByTimeActivity) this.host;
                String currentName = (String) this.payload;
                SalesByTimeTask callback = (SalesByTimeTask) this.extra;
                String selfInfo = (String) this.listener;
                List<String> names = (List<String>) p;
                // Same steps as case 10 for the sales-by-time screen. The auto-complete view is
                // cast to MaterialAutoCompleteTextView before each call, and its listener uses
                // case 7.
                ArrayList<String> items = new ArrayList<>(names);
                if (!items.contains(selfInfo)) {
                    items.add(selfInfo);
                }
                java.util.Collections.sort(items);
                SalesTimeBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialAutoCompleteTextView) binding.autoComplete).setSimpleItems(
                        items.toArray(new String[0])
                );
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialAutoCompleteTextView) binding.autoComplete).setText(currentName, false);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialAutoCompleteTextView) binding.autoComplete).setOnItemClickListener(
                        new SpinnerItemListener(7, activity, items)
                );
                callback.invoke();
                return Unit.INSTANCE;
            }
            default: {
                // Runs for caseId 13 and for any other value not matched above. The invoke
                // argument is the list of templates to choose from.
                SelectTemplateIntroActivity activity = (SelectTemplateIntroActivity) this.host;
                InvoicePrinter printer = (InvoicePrinter) this.listener;
                LazyViewModel dialogBinding = (LazyViewModel) this.payload;
                TemplateOptions options = (TemplateOptions) this.extra;
                List<Template> templates = (List<Template>) p;
                // Reading the lazy view model's value is what loads the settings here, so the view
                // model is first created on this call.
                b02 settings = ((BusinessViewModel) activity.subscriptionViewModel.getValue()).loadSettings();
                // Bundles the activity, printer, template list, dialog binding and options into
                // one handler, so the later settings step has everything it needs.
                TemplateSelectionHandler handler = new TemplateSelectionHandler(activity, printer, templates, dialogBinding, options);
                // The handler is wrapped in an ActionConsumer with case 22 and handed to the
                // settings object together with the activity.
                settings.d(activity, new ActionConsumer(22, handler));
                return Unit.INSTANCE;
            }
        }
    }
}
