/*
 * Runs finishOnboarding on the first-template screen each time it is invoked, whatever its kind,
 * and answers Unit.
 */
package unnamed;

import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateIntroActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 0 (its only caller) ends the onboarding from the first-template screen. */
public final class OnboardingCallback implements Function0<Unit> {
    /**
     * The screen stays referenced for as long as this callback is kept.
     */
    public final SelectTemplateIntroActivity activity;
    public final int kind;

    public OnboardingCallback(SelectTemplateIntroActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        activity.finishOnboarding();
        return Unit.INSTANCE;
    }
}
