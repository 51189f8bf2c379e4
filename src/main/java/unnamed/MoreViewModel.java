package unnamed;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/**
 * Model of the More tab (and the About screen): the screens and links its cards open go out as
 * intents. actionLiveData (read as event by AboutActivity) carries what the fragment routes by
 * target (MoreFragmentHandler 1); on the activity's shared instance, actionLiveData is launched for
 * a result and viewEvent is started plainly.
 */
public final class MoreViewModel extends AndroidViewModel {
    public final Application application;
    public final LiveEvent actionLiveData = new LiveEvent();
    public final LiveEvent event = this.actionLiveData;
    public final LiveEvent viewEvent = new LiveEvent();

    public MoreViewModel(Application application) {
        super(application);
        this.application = application;
    }

    public final void openScreen(Class screen) {
        this.actionLiveData.setValue(new Intent(this.application, screen));
    }

    public final void showScreen(Class screen) {
        this.viewEvent.setValue(new Intent(this.application, screen));
    }

    /** The app's page on the store (rating). */
    public final void openStorePage() {
        this.actionLiveData.setValue(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + this.application.getPackageName())));
    }

    /** The store's subscription page for this app. */
    public final void openSubscriptions() {
        this.actionLiveData.setValue(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/account/subscriptions?package=" + this.application.getPackageName())));
    }

    public final void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, this.application.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + this.application.getPackageName());
        this.actionLiveData.setValue(intent);
    }

    public final void contactSupport() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, this.application.getString(R.string.app_name));
        this.actionLiveData.setValue(intent);
    }
}
