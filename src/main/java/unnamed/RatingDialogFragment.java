package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;

public class RatingDialogFragment extends DialogFragmentBase {

    public float rate = 0;
    public String msg="";
    public String title="";

    public String feedbackEmail = "";
    public String feedback_titel="";
    public String feedback_msg="";
    public String feedback_hint="";
    public int iconres;

    public static void show(FragmentManager fm, String ratetitle, String ratemsg, String feedback_titel, String feedback_msg, String feedback_hint) {
        try {
            Bundle args = new Bundle();
            RatingDialogFragment ratingDialogFragment = new RatingDialogFragment();
            args.putString("rate_title", ratetitle);
            args.putString("rate_message", ratemsg);
            args.putString("FEEDBACK_TITLE", feedback_titel);
            args.putString("FEEDBACK_MSG", feedback_msg);
            args.putString("FEEDBACK_HINT", feedback_hint);
            args.putString("email_feedback","");
            args.putInt("icon", R.mipmap.ic_launcher);
            ratingDialogFragment.setArguments(args);
            ratingDialogFragment.show(fm, "RatingDialog");
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    @Override
    public final void onCreate(Bundle args) {
        super.onCreate(args);
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            this.msg = bundle.getString("rate_message");
            this.feedbackEmail = bundle.getString("email_feedback");
            this.title = bundle.getString("rate_title");
            this.feedback_titel = bundle.getString("FEEDBACK_TITLE");
            this.feedback_msg = bundle.getString("FEEDBACK_MSG");
            this.feedback_hint = bundle.getString("FEEDBACK_HINT");
            this.iconres = bundle.getInt("icon");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle onSaveInstance) {
        View root = inflater.inflate(R.layout.rating_dialog, container, false);
        root.findViewById(R.id.ivClose).setOnClickListener(new RatingClickListener(this, 0));
        if (this.iconres > 0) {
            ImageView icon = root.findViewById(R.id.icon);
            icon.setImageResource(this.iconres);
        }
        MaterialButton btnRatingSend = root.findViewById(R.id.bt_ratingSend);
        btnRatingSend.setOnClickListener(new RatingClickListener(this, 1));
        int[][] states = new int[][]{new int[]{16842910}, new int[]{-16842910}};
        Resources.Theme theme=requireContext().getTheme();
        TypedValue typedValue = new TypedValue();
        theme.resolveAttribute(R.attr.colorSecondary, typedValue, true);
        int Enabledcolor = typedValue.data;

         theme=requireContext().getTheme();
        typedValue = new TypedValue();
        theme.resolveAttribute(R.attr.colorTertiary, typedValue, true);
        int Disabledcolor = typedValue.data;
        int[] colors = new int[]{Enabledcolor, Disabledcolor};

        ColorStateList buttontintcolors = new ColorStateList(states, colors);

        btnRatingSend.setAlpha(this.rate > 0.0f ? 1.0f : 0.5f);
        btnRatingSend.setBackgroundTintList(ColorStateList.valueOf(Color.LTGRAY)) ;
        btnRatingSend.setBackgroundTintList(buttontintcolors);
        ((TextView) root.findViewById(R.id.tv_title)).setText(this.title);
        ((TextView) root.findViewById(R.id.tvMessage)).setText(this.msg);
        ((RatingBar) root.findViewById(R.id.bt_ratingBar)).setOnRatingBarChangeListener(new RatingChangeListener(this, btnRatingSend));
        ImageView ivFifthStarImage = root.findViewById(R.id.ivFifthStarImage);
        Configuration config = requireContext().getResources().getConfiguration();
        if (config.getLayoutDirection() == 1) {
            ivFifthStarImage.setScaleX(-1.0f);
        }

        return root;
    }

    @Override
    public final void onResume() {
        PreferenceStore2.getInstance(requireContext()).prefs.edit().putInt("app_launch_count", 0).apply();
        super.onResume();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setDismissMessage(null);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogBuilder dialog = new DialogBuilder(requireActivity(), 0);
        // Not getLayoutInflater(): a DialogFragment's inflater comes from its dialog, built here.
        LayoutInflater layoutInflater = LayoutInflater.from(requireActivity());
        View view = onCreateView(layoutInflater, null, savedInstanceState);
        ((DialogParams) dialog.params).cancelable = false;
        ((DialogParams) dialog.params).view = view;
        return dialog.create();
    }

    public final void openPlayStore() {
        try {
            String packageName = requireActivity().getPackageName();
            Intent openPlayStoreintent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
            try {
                startActivity(openPlayStoreintent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        } catch (Exception e2) {
            Log.e("RatingDialogFragment", "Unable to open store page", e2);
        }
    }

    public final void showFeedback(Context context, float rate) {
        FragmentManager fragmentHost = ((BaseActivity) context).getSupportFragmentManager();
        FeedbackDialogFragment feedbackDialog = new FeedbackDialogFragment();
        feedbackDialog.supportEmail = this.feedbackEmail;
        feedbackDialog.title = this.feedback_titel;
        feedbackDialog.message = this.feedback_msg;
        feedbackDialog.hint = this.feedback_hint;
        feedbackDialog.rating = rate;
        feedbackDialog.show(fragmentHost, "fragment_rate");
    }
}
