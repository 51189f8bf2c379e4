package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.galvenix.invoiceapp.data.models.document.Attachment;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.backup.BackupAndRestoreActivity;
import com.galvenix.invoiceapp.ui.clients.ClientDashboardActivity;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;
import com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity;
import com.galvenix.invoiceapp.ui.expense.CreateOrEditExpenseActivity;
import com.galvenix.invoiceapp.ui.expense.ExpenseDetailActivity;
import com.galvenix.invoiceapp.ui.expense.ExpenseReceiptsPagerActivity;
import com.galvenix.invoiceapp.ui.home.MainActivity;
import com.galvenix.invoiceapp.ui.settings.SettingsActivity;
import com.google.api.services.drive.Drive;

import kotlin.coroutines.CoroutineContext;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ActionLambda implements Function2<Object, Object, Object> {
   public final int kind;
   public final Object target;

   public ActionLambda(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int kind = this.kind;
      Object result = null;
      kotlin.Unit unit = Unit.INSTANCE;
      Object target = this.target;
      switch (kind) {
         case 0: {
            BackupAndRestoreActivity activity = (BackupAndRestoreActivity)target;
            Drive drive = (Drive)first;
            Pair pair = (Pair)second;
            int unsetValue = BackupAndRestoreActivity.UNSET_VALUE;
            activity.updateDriveStatus();
            if (activity.mode != BackupMode.LINK) {
               activity.handleDriveAction(drive);
            }

            if (activity.awaitingDriveLogin) {
               activity.awaitingDriveLogin = false;
               activity.openAutoBackup();
            } else if (activity.mode == BackupMode.LINK && !activity.hasDriveScope()) {
               activity.runAfterSignIn(new BackupRestoreSupplier(activity, 2));
            }

            return unit;
         }
         case 1: {
            ClientDashboardActivity activity = (ClientDashboardActivity)target;
            Intent intent = (Intent)first;
            String path = (String)second;
            int defaultPosition = ClientDashboardActivity.DEFAULT_POSITION;
            intent.getClass();
            if ((Build.VERSION.SDK_INT < 33 || gv3.checkPermission(activity, (new String[]{"android.permission.POST_NOTIFICATIONS"})[0]) == 0) && path != null) {
               File file = new File(path);
               String template = activity.getString(R.string.text_pdf_export_title);
               template.getClass();
               String title = String.format(template, Arrays.copyOf(new Object[]{activity.getString(R.string.text_client_statement)}, 1));
               String description = activity.getString(R.string.text_file_open_desc);
               description.getClass();
               NotificationUtils.showFileNotification(activity, file, title, description, ExportFileType.PDF_FILE);
            }

            ConfirmDialogs.show(activity, new CaseDispatcher(11, activity, path));
            return unit;
         }
         case 2: {
            CreateOrEditExpenseActivity activity = (CreateOrEditExpenseActivity)target;
            Attachment attachment = (Attachment)first;
            int position = (Integer)second;
            int initialFlag = CreateOrEditExpenseActivity.INITIAL_FLAG;
            attachment.getClass();
            Intent intent = new Intent(activity, ExpenseReceiptsPagerActivity.class);
            intent.putParcelableArrayListExtra("expense_receipts", new ArrayList<>(activity.expense.getReceipts()));
            intent.putExtra("doc_number", activity.expense.getExpenseDetail().getNumber());
            intent.putExtra("position", position);
            activity.startActivity(intent);
            return unit;
         }
         case 3: {
            CreateOrEditInvoiceActivity activity = (CreateOrEditInvoiceActivity)target;
            Invoice.InvoiceStatus status = (Invoice.InvoiceStatus)first;
            BigDecimal amount = (BigDecimal)second;
            int initialFlag = CreateOrEditInvoiceActivity.INITIAL_FLAG;
            status.getClass();
            amount.getClass();
            activity.invoice.markInvoiceAs(status);
            activity.invoice.setPartiallyPaidAmount(amount);
            activity.updateStatusDisplay();
            return unit;
         }
         case 4: {
            ExpenseDetailActivity activity = (ExpenseDetailActivity)target;
            Attachment attachment = (Attachment)first;
            int position = (Integer)second;
            int initialIndex = ExpenseDetailActivity.DEFAULT_MODE;
            attachment.getClass();
            Intent intent = new Intent(activity, ExpenseReceiptsPagerActivity.class);
            intent.putParcelableArrayListExtra("expense_receipts", new ArrayList<>(activity.expense.getReceipts()));
            intent.putExtra("doc_number", activity.expense.getExpenseDetail().getNumber());
            intent.putExtra("position", position);
            activity.startActivity(intent);
            return unit;
         }
         case 5: {
            InvoiceDetailActivity activity = (InvoiceDetailActivity)target;
            Invoice.InvoiceStatus status = (Invoice.InvoiceStatus)first;
            BigDecimal amount = (BigDecimal)second;
            int defaultState = InvoiceDetailActivity.DEFAULT_STATE;
            status.getClass();
            amount.getClass();
            activity.invoice.markInvoiceAs(status);
            activity.invoice.setPartiallyPaidAmount(amount);
            b02 saved = activity.getBillingViewModel().saveInvoice(activity.invoice);
            InvoiceDetailHandler callback = new InvoiceDetailHandler(activity, 6);
            saved.d(activity, new ActionObserver(4, callback));
            return unit;
         }
         case 6: {
            MainActivity activity = (MainActivity)target;
            Uri uri = (Uri)first;
            Map params = (Map)second;
            int defaultValue = MainActivity.DEFAULT_VALUE;
            params.getClass();
            if (uri != null && activity.getViewModel().preferences.isPremium()) {
               b02 settings = ((BusinessViewModel) activity.paywallViewModel$delegate.getValue()).loadSettings();
               LinkHandler handler = new LinkHandler(activity, uri, params, 0);
               settings.d(activity, new ActionObserver(7, handler));
            }

            return unit;
         }
         case 7: {
            // Verifies that an emission comes from the collecting coroutine and counts the matching context elements.
            SafeCollector collector = (SafeCollector)target;
            int count = (Integer)first;
            CoroutineContext.Element element = (CoroutineContext.Element)second;
            CoroutineContext.Key key = element.getKey();
            CoroutineContext.Element collectElement = collector.collectContext.get(key);
            if (key == Job.Key) {
               Job collectJob = (Job)collectElement;
               Job emissionParent = (Job)element;
               while (emissionParent != null) {
                  if (emissionParent == collectJob || !(emissionParent instanceof ScopeCoroutine)) {
                     result = emissionParent;
                     break;
                  }

                  ScopeCoroutine scope = (ScopeCoroutine)emissionParent;
                  ChildHandle handle = scope.getParentHandle$kotlinx_coroutines_core();
                  if (handle != null) {
                     emissionParent = handle.getParent();
                     continue;
                  }

                  emissionParent = null;
               }

               if (result != collectJob) {
                  throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                        + result + ", expected child of " + collectJob
                        + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                        .toString());
               }

               if (collectJob != null) {
                  count++;
               }
            } else if (element != collectElement) {
               count = Integer.MIN_VALUE;
            } else {
               count++;
            }

            return count;
         }
         case 8: {
            SettingsActivity activity = (SettingsActivity)target;
            int listType = (Integer)first;
            boolean showPaymentMethod = (Boolean)second;
            int defaultMode = SettingsActivity.DEFAULT_MODE;
            PreferenceEditor editor = (PreferenceEditor)activity.getViewModel().preferences.sharedPreferences.edit();
            editor.putInt("invoice_list_type", listType);
            editor.apply();
            PreferenceEditor secondEditor = (PreferenceEditor)activity.getViewModel().preferences.sharedPreferences.edit();
            secondEditor.putBoolean("payment_method_in_list", showPaymentMethod);
            secondEditor.apply();
            activity.setResult(-1);
            return unit;
         }
         default: {
            // Finds the first delimiter at or after the start index and returns its index and length.
            List list = (List)target;
            CharSequence sequence = (CharSequence)first;
            int startIndex = (Integer)second;
            sequence.getClass();
            Pair match;
            search: {
               if (list.size() == 1) {
                  int size = list.size();
                  if (size == 0) {
                     throw new NoSuchElementException("List is empty.");
                  }

                  if (size != 1) {
                     ThrowUtils.fail("List has more than one element.");
                     return result;
                  }

                  String delimiter = (String)list.get(0);
                  int index = qw2.N(sequence, delimiter, startIndex, false, 4);
                  if (index >= 0) {
                     Integer boxedIndex = index;
                     match = new Pair(boxedIndex, delimiter);
                  } else {
                     match = null;
                  }
               } else {
                  IntRange range = new IntRange(startIndex = startIndex < 0 ? 0 : startIndex, sequence.length());
                  boolean isString = sequence instanceof String;
                  int last = range.getLast();
                  if (isString) {
                     if (startIndex <= last) {
                        while (true) {
                           Iterator iterator = list.iterator();
                           Object candidate;
                           String delimiter;
                           do {
                              if (!iterator.hasNext()) {
                                 candidate = null;
                                 break;
                              }

                              candidate = iterator.next();
                              delimiter = (String)candidate;
                           } while (!delimiter.regionMatches(0, (String)sequence, startIndex, delimiter.length()));

                           String found = (String)candidate;
                           if (found != null) {
                              Integer boxedIndex = startIndex;
                              match = new Pair(boxedIndex, found);
                              break search;
                           }

                           if (startIndex == last) {
                              break;
                           }

                           startIndex++;
                        }

                        match = null;
                     } else {
                        match = null;
                     }
                  } else if (startIndex <= last) {
                     while (true) {
                        Iterator iterator = list.iterator();
                        Object candidate;
                        String delimiter;
                        do {
                           if (!iterator.hasNext()) {
                              candidate = null;
                              break;
                           }

                           candidate = iterator.next();
                           delimiter = (String)candidate;
                        } while (!qw2.R(delimiter, 0, sequence, startIndex, delimiter.length(), false));

                        String found = (String)candidate;
                        if (found != null) {
                           Integer boxedIndex = startIndex;
                           match = new Pair(boxedIndex, found);
                           break search;
                        }

                        if (startIndex == last) {
                           break;
                        }

                        startIndex++;
                     }

                     match = null;
                  } else {
                     match = null;
                  }
               }
            }

            if (match != null) {
               Object matchIndex = match.getFirst();
               Integer matchLength = ((String)match.getSecond()).length();
               result = new Pair(matchIndex, matchLength);
            }

            return result;
         }
      }
   }
}
