package unnamed;

import androidx.activity.ComponentActivity;

/**
 * View model producers of CreateOrEditInvoiceActivity (see ActivityViewModelParts). The editor
 * numbers them out of step with index modulo 3, so each index names its part here: the factories
 * are 0, 3, 6, 9, 10, 13, 16, 19, 23, 26; the stores 1, 4, 7, 11, 14, 17, 20, 21, 24, 27; the rest
 * are creation extras.
 */
public final class StoreLambda extends ActivityViewModelParts {

    public StoreLambda(ComponentActivity activity, int index) {
        super(activity, index);
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0: case 3: case 6: case 9: case 10: case 13: case 16: case 19: case 23: case 26:
                return activity.getDefaultViewModelProviderFactory();
            case 1: case 4: case 7: case 11: case 14: case 17: case 20: case 21: case 24: case 27:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
