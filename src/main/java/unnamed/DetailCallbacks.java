package unnamed;

import android.content.Intent;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.expense.CreateOrEditExpenseActivity;
import com.galvenix.invoiceapp.ui.expense.ExpenseDetailActivity;

/**
 * The expense detail's handlers; kind picks one. 0 fills the toolbar menu as the menu is prepared
 * (edit and delete while the expense is active, archive or unarchive); 1 acts on a chosen menu item;
 * 2 closes the screen once the expense was deleted (the list reloads on
 * the result); 3 starts the screen the shared screen events ask for (the upgrade screen).
 */
public final class DetailCallbacks implements Function1Callback<Object, Object> {
    public final ExpenseDetailActivity activity;
    public final int kind;

    public DetailCallbacks(ExpenseDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0: {
                Menu menu = (Menu) value;
                if (menu.findItem(R.id.action_edit) == null) {
                    menu.add(Menu.NONE, R.id.action_edit, 0, R.string.menu_edit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    menu.add(Menu.NONE, R.id.action_archive, 1, R.string.text_archive);
                    menu.add(Menu.NONE, R.id.action_unarchive, 2, R.string.text_unarchive);
                    menu.add(Menu.NONE, R.id.action_delete, 3, R.string.text_delete);
                }
                boolean archived = activity.expense.isArchived();
                menu.findItem(R.id.action_edit).setVisible(!archived);
                menu.findItem(R.id.action_archive).setVisible(!archived);
                menu.findItem(R.id.action_unarchive).setVisible(archived);
                // As on the other detail screens, an archived document offers no delete.
                menu.findItem(R.id.action_delete).setVisible(!archived);
                break;
            }
            case 1: {
                int itemId = ((MenuItem) value).getItemId();
                String number = activity.expense.getExpenseDetail().getNumber();
                if (itemId == R.id.action_edit) {
                    Intent intent = new Intent(activity, CreateOrEditExpenseActivity.class);
                    intent.putExtra("expense", activity.expense);
                    activity.editActivityResultLauncher.launch(intent);
                } else if (itemId == R.id.action_archive) {
                    // Archive and unarchive ask first (the ArchiveToggleDialog, modes 0 and 1).
                    String archivedPath = StringJoin.join5("<b>'", activity.getString(R.string.text_more), "\u2192", activity.getString(R.string.text_archived), "'</b>");
                    new ArchiveToggleDialog(activity, activity.getString(R.string.text_archived_success_exp_msg, number),
                            LocaleUtils.formatHtml(activity.getString(R.string.text_archive_expense_msg), StringJoin.join3("<b>'", number, "'</b>"), archivedPath), 0).show();
                } else if (itemId == R.id.action_unarchive) {
                    new ArchiveToggleDialog(activity, activity.getString(R.string.text_unarchived_success_exp_msg, number),
                            LocaleUtils.formatHtml(activity.getString(R.string.text_unarchive_expense_msg), StringJoin.join3("<b>'", number, "'</b>")), 1).show();
                } else if (itemId == R.id.action_delete) {
                    new ConfirmationDialog(activity, Html.fromHtml(activity.getString(R.string.text_delete_expense_msg, number), Html.FROM_HTML_MODE_LEGACY)).show();
                } else if (itemId == android.R.id.home) {
                    activity.finish();
                }
                break;
            }
            case 2:
                activity.setResult(android.app.Activity.RESULT_OK);
                activity.finish();
                break;
            default:
                if (value instanceof Intent) {
                    activity.startActivity((Intent) value);
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
