package unnamed;

import android.app.TimePickerDialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.backup.AutoBackupActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.util.Calendar;

/**
 * Click listener shared by several screens; the target's class and kind pick the branch.
 * AutoBackupActivity: 0 time field (time picker), 1 day field (weekday list), 2 daily, 3 weekly,
 * 4 cancel, 5 save (stores the schedule, which schedules the worker, and closes).
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (target instanceof AutoBackupActivity) {
            onAutoBackupClick((AutoBackupActivity) target);
        }
    }

    private void onAutoBackupClick(AutoBackupActivity activity) {
        switch (kind) {
            case 0: {
                Calendar calendar = Calendar.getInstance();
                if (activity.backupTime > 0L) calendar.setTimeInMillis(activity.backupTime);
                new TimePickerDialog(activity, (picker, hour, minute) -> {
                    Calendar chosen = Calendar.getInstance();
                    chosen.set(Calendar.HOUR_OF_DAY, hour);
                    chosen.set(Calendar.MINUTE, minute);
                    chosen.set(Calendar.SECOND, 0);
                    chosen.set(Calendar.MILLISECOND, 0);
                    activity.backupTime = chosen.getTimeInMillis();
                    activity.updateFields();
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
                return;
            }
            case 1: {
                String[] days = new String[7];
                for (int i = 0; i < 7; i++) days[i] = AutoBackupViewModel.formatDayOfWeek(i + 1);
                new AlertDialog.Builder(activity)
                        .setSingleChoiceItems(days, activity.backupDayOfWeek - 1, (dialog, which) -> {
                            activity.backupDayOfWeek = which + 1;
                            activity.updateFields();
                            dialog.dismiss();
                        })
                        .show();
                return;
            }
            case 2:
                activity.selectFrequency(R.id.btnDaily);
                return;
            case 3:
                activity.selectFrequency(R.id.btnWeekly);
                return;
            case 4:
                activity.finish();
                return;
            default: {
                boolean weekly = ((MaterialButton) activity.binding.weeklyButton).isSelected();
                boolean keepRecent = ((MaterialSwitch) activity.binding.keepRecentSwitch).isChecked();
                activity.getBackupViewModel().save(activity.backupTime, weekly ? activity.backupDayOfWeek : 0, keepRecent);
                activity.setResult(android.app.Activity.RESULT_OK);
                activity.finish();
            }
        }
    }
}
