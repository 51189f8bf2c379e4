package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateIntroActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Steps of the first-template screen, by kind: 0 shows the templates (once their previews are in
 * the cache) and lets the select button continue, 1 ends the onboarding once the chosen template
 * has been saved.
 */
public final class TemplateOptions implements Function0<Unit> {
    public final SelectTemplateIntroActivity activity;
    public final int kind;

    public TemplateOptions(SelectTemplateIntroActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void execute() {
        invoke();
    }

    @Override
    public final Unit invoke() {
        SelectTemplateIntroActivity activity = this.activity;
        if (kind == 1) {
            activity.finishOnboarding();
            return Unit.INSTANCE;
        }
        TemplateIntroBinding binding = activity.binding;
        binding.third.setVisibility(View.GONE);
        ((RelativeLayout) binding.btnSelectTemplate).setOnClickListener(v -> activity.onContinue());
        TemplateListViewModel vm = (TemplateListViewModel) activity.navigationViewModel.getValue();
        vm.getTemplates().observe(activity, new ActionConsumer(22, new TemplateIntroAction(activity, 3)));
        return Unit.INSTANCE;
    }
}
