/*
 * Opens a date picker for either an estimate's issue date or its due date, chosen by clickType. It
 * reads the current values from the activity's detailInfo and passes a DatePickerCallback tagged
 * for that field.
 */
package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateInfoActivity;

/**
 * 估价单日期选择按钮的点击监听器，根据 clickType 分两种情况：0=选择发行日期，其他=选择到期日期。
 */
public final class EstimateDateClickListener implements View.OnClickListener {
   public final int clickType;
   public final CreateOrEditEstimateInfoActivity activity;

   public EstimateDateClickListener(CreateOrEditEstimateInfoActivity activity, int clickType) {
      this.clickType = clickType;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.clickType) {
      case 0:
         CreateOrEditEstimateInfoActivity issueActivity = this.activity;
         long currentIssueDate = issueActivity.detailInfo.getIssueDate();
         // Tags 2 and 3 keep the two pickers' callbacks apart.
         DatePickerCallback issueCallback = new DatePickerCallback(issueActivity, 2);
         String issueTitle = issueActivity.getString(R.string.text_select_date);
         issueTitle.getClass();
         // The third argument is 0L here, while the due-date branch passes the issue date in that
         // place. The two calls therefore differ in that argument as well as in the date that
         // follows it.
         DatePickerDialogs.show(issueActivity, issueTitle, 0L, currentIssueDate, issueCallback);
         return;
      // Any clickType other than 0 opens the due-date picker.
      default:
         CreateOrEditEstimateInfoActivity dueActivity = this.activity;
         long minIssueDate = dueActivity.detailInfo.getIssueDate();
         long currentDueDate = dueActivity.detailInfo.getDueDate();
         DatePickerCallback dueCallback = new DatePickerCallback(dueActivity, 3);
         String dueTitle = dueActivity.getString(R.string.text_select_date);
         dueTitle.getClass();
         DatePickerDialogs.show(dueActivity, dueTitle, minIssueDate, currentDueDate, dueCallback);
      }
   }
}
