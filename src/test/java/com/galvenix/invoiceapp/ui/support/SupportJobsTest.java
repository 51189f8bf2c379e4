/*
 * Drives the About, terms and rating screens under Robolectric: each test clicks a real view,
 * reads the intent the shadowed activity recorded, and, where the journey goes on, builds the next
 * activity from that same intent. The About test goes from the More tab to About to the policy
 * page and checks which URL the web view loaded. The rating test uses a helper that returns a
 * MainActivity after a first invoice, then tries the rating dialog's send button with no stars,
 * five stars and two stars. Two stars lead on to a feedback dialog whose send starts a mail
 * intent.
 */
package com.galvenix.invoiceapp.ui.support;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;
import com.galvenix.invoiceapp.ui.home.MainActivity;
import com.galvenix.invoiceapp.ui.more.MoreTabTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MoreFragment;
import unnamed.PreferenceStore2;

/** About with its policy and terms pages; the rate prompt after the first invoice, with feedback for a low rating. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {
    @Before
    public void reset() {
        fresh();
    }

    @Test
    public void aboutOpensThePrivacyPolicyPage() {
        MoreFragment more = MoreTabTest.openMoreTab();
        more._binding.cardAboutUs.performClick();
        // Runs any work the click posted, so the About intent is recorded before it is read.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity pops the oldest recorded intent. Building AboutActivity from it
        // keeps any extras the More tab added.
        Intent started = shadowOf(more.requireActivity()).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
        // A non-empty version label is the only check made of About's own content.
        assertTrue(((TextView) about.findViewById(R.id.tvVersion)).getText().length() > 0);

        // The entry a user taps says what it opens.
        assertEquals(about.getString(R.string.text_privacy_policy), ((TextView) about.findViewById(R.id.tvPolicy)).getText().toString());
        about.findViewById(R.id.tvPolicy).performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        // The tap must target TermsPolicyActivity, and the intent is reused to build it.
        assertEquals(TermsPolicyActivity.class.getName(), page.getComponent().getClassName());
        TermsPolicyActivity terms = Robolectric.buildActivity(TermsPolicyActivity.class, page).setup().get();
        // The terms screen's title is compared with the same string resource as the About entry.
        assertEquals(about.getString(R.string.text_privacy_policy), terms.getSupportActionBar().getTitle().toString());
        WebView web = terms.findViewById(R.id.webViewTerms);
        // Robolectric's WebView shadow records the last URL given to loadUrl without fetching it.
        assertEquals(about.getString(R.string.url_privacy_policy), shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Returns a MainActivity in the state after the user has saved a first invoice. The rating
     * test calls it twice to get a new activity each time.
     */
    private static MainActivity backFromTheFirstInvoice() {
        MainActivity main = start();
        // Each call pops one intent, so the loop empties the queue. Without it, the read after the
        // new-invoice click would return an intent from the start.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        main.binding.btnNew.performClick();
        ShadowLooper.idleMainLooper();
        // The editor intent is kept so that a result can be delivered for it.
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateOrEditInvoiceActivity.class.getName(), editor.getComponent().getClassName());
        // What the editor leaves behind once the invoice is saved.
        PreferenceStore2.getInstance(app()).prefs.edit().putBoolean("first_invoice_created", true).commit();
        // receiveResult returns RESULT_OK for the editor intent as if the editor had finished. The
        // flag written just before is already in place when the main screen handles the result.
        shadowOf(main).receiveResult(editor, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Idles the main looper first, because showing or dismissing a dialog fragment is committed
     * asynchronously. Returns null when no fragment has the tag.
     */
    private static DialogFragment dialog(AppCompatActivity activity, String tag) {
        ShadowLooper.idleMainLooper();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void aHighRatingOpensTheStoreAndALowOneAsksForFeedbackByMail() {
        MainActivity main = backFromTheFirstInvoice();
        DialogFragment rating = dialog(main, "RatingDialog");
        assertNotNull(rating);
        // The dialog cannot be cancelled, so its close button is there to be tapped.
        android.view.View close = rating.getDialog().findViewById(R.id.ivClose);
        // A positive width and height show that the close icon was laid out with a real size.
        assertTrue(close.getWidth() > 0 && close.getHeight() > 0);
        // No star yet: send does nothing.
        rating.getDialog().findViewById(R.id.bt_ratingSend).performClick();
        // Finding the tag again after idling shows the click did not dismiss the dialog.
        assertNotNull(dialog(main, "RatingDialog"));
        ((RatingBar) rating.getDialog().findViewById(R.id.bt_ratingBar)).setRating(5f);
        rating.getDialog().findViewById(R.id.bt_ratingSend).performClick();
        // With five stars, the recorded intent is a VIEW whose data ends with id= and this app's
        // package name, and the dialog is gone afterwards.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=" + main.getPackageName()));
        assertNull(dialog(main, "RatingDialog"));

        // A second MainActivity gives a new rating dialog, since the first one was dismissed.
        MainActivity again = backFromTheFirstInvoice();
        rating = dialog(again, "RatingDialog");
        ((RatingBar) rating.getDialog().findViewById(R.id.bt_ratingBar)).setRating(2f);
        rating.getDialog().findViewById(R.id.bt_ratingSend).performClick();
        // Two stars lead to the feedback dialog tagged fragment_rate.
        DialogFragment feedback = dialog(again, "fragment_rate");
        assertNotNull(feedback);
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail";
        mailApp.activityInfo.name = "mail.Compose";
        // Registers an activity for a mailto SENDTO intent in the shadow package manager, so a
        // query for a handler of that intent finds one.
        shadowOf(again.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:")), mailApp);
        // Typed in: the text goes into the field's own Editable, the one the send button reads.
        ((android.widget.EditText) feedback.getDialog().findViewById(R.id.et_feedback)).getText().append("The PDF margins are too wide");
        feedback.getDialog().findViewById(R.id.bt_feedbackSend).performClick();
        ShadowLooper.idleMainLooper();
        Intent mail = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail body holds the rating formatted as a float, Stars: 2.0, as well as the typed
        // text.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Stars: 2.0"));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("The PDF margins are too wide"));
    }
}
