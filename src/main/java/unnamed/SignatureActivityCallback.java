/*
 * One callback type that serves the signatures activity in nine roles, chosen by callbackType.
 * invoke casts its argument to whatever that role expects and always returns Unit. Role 0 handles
 * action codes, roles 1 and 2 save a picked or captured bitmap, role 3 reloads after a save, roles
 * 4 to 7 start intents or launchers, and every other value refreshes the adapter with a new
 * signature list. A save observes its result with a new role-3 callback, so the list reloads only
 * when the save returns a positive id.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.galvenix.invoiceapp.data.models.document.Signature;
import com.galvenix.invoiceapp.ui.document.signature.CreateSignatureActivity;
import com.galvenix.invoiceapp.ui.document.signature.SignaturesActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class SignatureActivityCallback implements UnaryCallback {

    /**
     * Selects the branch in invoke. Any value outside 0 to 7 falls to the list-refresh branch.
     */
    public final int callbackType;
    public final SignaturesActivity activity;

    public SignatureActivityCallback(SignaturesActivity activity, int callbackType) {
        this.callbackType = callbackType;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        // Stays null so that an intent without a component gives a null class name.
        String str = null;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (callbackType) {
            case 0: {
                int it = (Integer) arg;
                int requestCode = SignaturesActivity.requestCode;
                // Code 0 sends an intent for CreateSignatureActivity through the view model's
                // navigationEvent, 1 enters selection mode and 2 exits it. Any other code does
                // nothing.
                if (it != 0) {
                    if (it != 1) {
                        if (it == 2) {
                            activity.getSelectionViewModel().exitSelectionMode();
                        }
                    } else {
                        activity.getSelectionViewModel().enterSelectionMode();
                    }
                } else {
                    SignatureViewModel viewModel = activity.getSignatureViewModel();
                    // requireNonNull throws when the view model has no context.
                    Intent signatureActivity = new Intent(Objects.requireNonNull(viewModel.context), CreateSignatureActivity.class);
                    viewModel.navigationEvent.setValue(signatureActivity);
                }

                return unit;
            }
            case 1: {
                Bitmap bitmap = (Bitmap) arg;
                int requestCode = SignaturesActivity.requestCode;
                // A null bitmap only shows a toast, and 0 is Toast.LENGTH_SHORT.
                if (bitmap != null) {
                    SignatureViewModel signatureViewModel = activity.getSignatureViewModel();
                    // The bitmap is saved for the activity's businessId. The result is observed
                    // through an ActionConsumer that wraps a role-3 callback.
                    ResultCallback result = signatureViewModel.saveSignature(bitmap, activity.businessId, false);
                    SignatureActivityCallback callback = new SignatureActivityCallback(activity, 3);
                    result.observe(activity, new ActionConsumer(25, callback));
                } else {
                    Toast.makeText(activity, "Unable to choose the signature", 0).show();
                }

                return unit;
            }
            case 2: {
                Bitmap bitmap2 = (Bitmap) arg;
                int requestCode = SignaturesActivity.requestCode;
                if (bitmap2 != null) {
                    SignatureViewModel signatureViewModel = activity.getSignatureViewModel();
                    // Takes the same save path as role 1, for a bitmap from the capture flow.
                    ResultCallback result = signatureViewModel.saveSignature(bitmap2, activity.businessId, false);
                    SignatureActivityCallback callback = new SignatureActivityCallback(activity, 3);
                    result.observe(activity, new ActionConsumer(25, callback));
                } else {
                    Toast.makeText(activity, "Unable to capture the signature", 0).show();
                }

                return unit;
            }
            case 3: {
                long savedId = (Long) arg;
                int requestCode = SignaturesActivity.requestCode;
                // An id of 0 or less leaves the list as it is.
                if (savedId > 0) {
                    activity.loadSignatures();
                }

                return unit;
            }
            case 4: {
                Intent intent = (Intent) arg;
                int requestCode = SignaturesActivity.requestCode;
                ComponentName component = intent.getComponent();
                String className = component != null ? component.getClassName() : str;
                // An intent aimed at CreateSignatureActivity gets the business id as the
                // business_id extra and goes through signLauncher. Any other intent is started
                // directly.
                if (StringUtils2.matchesClass(CreateSignatureActivity.class, className)) {
                    intent.putExtra("business_id", activity.businessId);
                    activity.signLauncher.launch(intent);
                } else {
                    activity.startActivity(intent);
                }

                return unit;
            }
            case 5: {
                Intent cameraIntent = (Intent) arg;
                activity.cameraLauncher.launch(cameraIntent);

                return unit;
            }
            case 6: {
                DataPair result = (DataPair) arg;
                int requestCode = SignaturesActivity.requestCode;
                // The pair's first value is kept on the activity as imageUri before its second
                // value is handed to the gallery launcher.
                activity.imageUri = (Uri) result.first;
                activity.galleryLauncher.launch(result.second);

                return unit;
            }
            case 7: {
                Intent intent2 = (Intent) arg;
                int requestCode = SignaturesActivity.requestCode;
                activity.startActivity(intent2);

                return unit;
            }
            default: {
                List signatures = (List) arg;
                ListActionHolder adapter = activity.signatureAdapter;
                if (adapter != null) {
                    // Replaces the adapter's contents wholesale and redraws every row before any
                    // reordering.
                    ArrayList adapterItems = adapter.items;
                    adapterItems.clear();
                    adapterItems.addAll(signatures);
                    adapter.notifyDataSetChanged();
                    // Finds the first signature whose id equals activity.signatureId.
                    // selectedIndex stays -1 when none matches.
                    int selectedIndex = -1;
                    Iterator iterator = signatures.iterator();
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Signature signature = (Signature) iterator.next();
                        if (signature.getSignatureId() == activity.signatureId) {
                            selectedIndex = index;
                            break;
                        }
                        ++index;
                    }
                    int selectedSignatureIndex = selectedIndex;
                    // Move the currently selected signature to the top of the list.
                    if (selectedSignatureIndex != -1 && selectedSignatureIndex > 0) {
                        ListActionHolder movedAdapter = activity.signatureAdapter;
                        if (movedAdapter != null) {
                            ListActionHolder $this$moveItemToTopAdapter = movedAdapter;
                            ArrayList items = $this$moveItemToTopAdapter.items;
                            // For example, a match at index 3 is removed there and put back at 0,
                            // with a separate removal and insertion notified. A match at index 0
                            // is already first and is left alone.
                            Signature movedItem = (Signature) items.remove(selectedSignatureIndex);
                            $this$moveItemToTopAdapter.notifyItemRemoved(selectedSignatureIndex);
                            movedItem.getClass();
                            items.add(0, movedItem);
                            $this$moveItemToTopAdapter.notifyItemInserted(0);
                        } else {
                            RuntimeChecks.throwUninitialized("adapter");
                            throw null;
                        }
                    }

                    // Runs after every refresh, whether or not an item moved.
                    activity.updateEmptyState();

                    return unit;
                } else {
                    // A null adapter raises an error naming adapter.
                    RuntimeChecks.throwUninitialized("adapter");
                    throw null;
                }
            }
        }
    }
}
