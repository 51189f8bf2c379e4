/*
 * InvoiceInfoCallback is one callback class whose callBackCode chooses what to do with the value
 * passed to invoke. Code 0 handles a menu item by validating the invoice number typed into the
 * binding. It then saves the number at once when it matches the stored one, or otherwise starts an
 * InvoiceNumberTask in the view model's scope and observes the event it reports to. Codes 1 and 2
 * store a new due date and recompute due days, and any other code stores a new issue date. Each
 * path refreshes the activity's date views and returns UnitResult.INSTANCE.
 */
package unnamed;

import android.text.Editable;
import android.view.MenuItem;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceInfoActivity;

public final class InvoiceInfoCallback implements Function1Callback {
  public final int callBackCode;
  public final CreateOrEditInvoiceInfoActivity activity;

  public InvoiceInfoCallback(CreateOrEditInvoiceInfoActivity activity, int callBackCode) {
    this.callBackCode = callBackCode;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object view) {
    switch (this.callBackCode) {
      case 0:
        DialogBinding invoiceListViewModel = activity.invoiceInfoViewModel;
        MenuItem items = (MenuItem) view;
        int invoiceNumberText = CreateOrEditInvoiceInfoActivity.DEFAULT_INT;
        InvoiceInfoBinding fbInject = activity.binding;
        // throw null makes sure this branch cannot continue even if the helper returns.
        if (fbInject == null) {
          RuntimeHelpers.throwUninitializedProperty("binding");
          throw null;
        }
        Editable errorInvoiceNumber = fbInject.invoiceNumberField.getText();
        String trimmedNumber;
        if (errorInvoiceNumber != null) {
          trimmedNumber = errorInvoiceNumber.toString();
        } else {
          trimmedNumber = null;
        }
        // A null field text becomes the empty string, so the validator never receives null.
        String invoiceNumber = trimmedNumber == null ? "" : trimmedNumber;
        if (!((InvoiceListViewModel) invoiceListViewModel
            .getValue()).isValidInvoiceNumber(invoiceNumber)) {
          InvoiceInfoBinding dispatcherInject = activity.binding;
          if (dispatcherInject == null) {
            RuntimeHelpers.throwUninitializedProperty("binding");
            throw null;
          }
          dispatcherInject.invoiceNumberField
              .setError(activity.getString(R.string.text_followed_by_number));
        } else if (TextMatching.areEqual(activity.invoiceInfo.getNumber(), invoiceNumber, true)) {
          activity.saveInvoiceInfo(invoiceNumber);
        } else {
          InvoiceListViewModel provider = (InvoiceListViewModel) invoiceListViewModel
              .getValue();
          // The task receives the activity's businessId, not an invoice id.
          long invoiceId = activity.businessId;
          LiveEvent dataProperty = new LiveEvent();
          CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(provider),
              null,
              null,
              new InvoiceNumberTask(dataProperty, provider,
                  invoiceId, invoiceNumber, null, 10),
              3);
          DispatchLambda
              tag = new DispatchLambda(15, activity,
              invoiceNumber);
          // The observer is registered with the activity as its lifecycle owner, and the
          // DispatchLambda holding the typed number handles the event.
          dataProperty.observe(activity, new Observer2(19,
              tag));
        }
        return UnitResult.INSTANCE;
      case 1:
          long dueDate = ((Long) view).longValue();
          activity.invoiceInfo.setDueDate(dueDate);
          // Due days are whole days between issue and due date, e.g. 259200000 ms / 86400000 = 3.
          // The quotient is rounded, so a day made 23 or 25 hours by a clock change still counts as
          // one, and a due date before the issue date gives a negative value.
          activity.invoiceInfo.setDueDays((int) Math.round((activity.invoiceInfo
              .getDueDate() - activity.invoiceInfo
              .getIssueDate()) / 86400000.0));
          activity.updateDueDateViews();
          return UnitResult.INSTANCE;
      case 2:
        long mode = ((Long) view).longValue();
        activity.invoiceInfo.setDueDate(mode);
        this.activity.invoiceInfo
            .setDueDays((int) Math.round((this.activity.invoiceInfo
                .getDueDate() - this.activity.invoiceInfo
                .getIssueDate()) / 86400000.0));
        this.activity.updateDueDateViews();
        return UnitResult.INSTANCE;
      default:

        long year = ((Long) view).longValue();
        activity.invoiceInfo.setIssueDate(year);
        // With non-negative due days, the due date is recomputed from the new issue date; negative
        // due days keep the due date that was stored earlier.
        if (activity.invoiceInfo.getDueDays() >= 0) {
          activity.invoiceInfo.setDueDate(activity.getDueDate());
        }
        activity.updateIssueDateView();
        activity.updateDueDateViews();
        return UnitResult.INSTANCE;
    }
  }
}
