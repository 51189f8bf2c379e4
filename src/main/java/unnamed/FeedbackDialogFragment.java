/*
 * Builds a feedback dialog whose content view comes from onCreateView, which onCreateDialog calls
 * directly with a null container. When state is being restored, the rating and four texts are read
 * back from the same keys that onSaveInstanceState writes. A device info summary is rebuilt on
 * every inflation, the title, message and hint are shown, and the two buttons get their listeners.
 * getView returns the view kept by onCreateDialog.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FeedbackDialogFragment extends DialogFragmentBase {
    public float rating;
    public String title;
    public String message;
    public String hint;
    public String supportEmail;
    public String subject;
    public String deviceInfo;
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When onCreateDialog passes a null container, inflate returns the new layout root without
        // attaching it anywhere.
        View root = inflater.inflate(R.layout.feedback_dialog, container);
        // The rating and texts are restored only when recreating; on first creation the fields keep
        // whatever values were already assigned.
        if (savedInstanceState != null) {
            this.rating = ((float) savedInstanceState.getFloat("rating"));
            this.title = savedInstanceState.getString("title");
            this.message = savedInstanceState.getString("message");
            this.hint = savedInstanceState.getString("hint");
            this.supportEmail = savedInstanceState.getString("supportEmail");
        }
      ((Button) root.findViewById(R.id.bt_maybeLater)).setOnClickListener(new ClickListener(14, this));
        // deviceInfo is reset to the label before anything is appended, so a second inflation does
        // not add a second copy of the details. The result looks like "Device Info:\n OS Version:
        // v(inc)\n OS API Level: n\n Device: d\n Model (and Product): m (p)".
        this.deviceInfo = "Device Info:";
        StringBuilder builder = new StringBuilder();
        builder.append(this.deviceInfo).append("\n OS Version: " + System.getProperty("os.version") + '(');
        builder.append(android.os.Build.VERSION.INCREMENTAL);
        builder.append(')');
        this.deviceInfo = builder.toString();
        this.deviceInfo += "\n OS API Level: " + android.os.Build.VERSION.SDK_INT;
        this.deviceInfo += "\n Device: " + android.os.Build.DEVICE;
        builder = new StringBuilder();
        builder.append(this.deviceInfo).append("\n Model (and Product): " + android.os.Build.MODEL + " (");
        builder.append(android.os.Build.PRODUCT);
        builder.append(')');
        this.deviceInfo = builder.toString();
        ((TextView) root.findViewById(R.id.tvFeedbackTitle)).setText((CharSequence) this.title);
        ((TextView) root.findViewById(R.id.tvFeedbackMessage)).setText((CharSequence) this.message);
        ((TextInputLayout) root.findViewById(R.id.text_input)).setHint(this.hint);
        // The Editable is fetched once here and handed to the send listener together with the root
        // view.
        Editable feedbackText = ((TextInputEditText) root.findViewById(R.id.et_feedback)).getText();
        ((Button) root.findViewById(R.id.bt_feedbackSend)).setOnClickListener(new AttachmentClickListener(this, feedbackText, root, 2));
        return root;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogBuilder dialogBuilder = new DialogBuilder(requireContext(), 0);
        // The inflated view is kept in rootView because getView is overridden to return that
        // field.
        this.rootView = onCreateView(LayoutInflater.from(requireContext()), (ViewGroup) null, savedInstanceState);
        DialogParams params = (DialogParams) dialogBuilder.params;
        // The params are marked not cancelable before create.
        params.cancelable = false;
        params.view = this.rootView;
        return dialogBuilder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These five keys match the ones read in onCreateView; subject and deviceInfo are not
        // saved, and deviceInfo is rebuilt anyway.
        outState.putFloat("rating", this.rating);
        outState.putString("title", this.title);
        outState.putString("message", this.message);
        outState.putString("hint", this.hint);
        outState.putString("supportEmail", this.supportEmail);
    }

    @Override
    public final View getView() {
        return this.rootView;
    }
}
