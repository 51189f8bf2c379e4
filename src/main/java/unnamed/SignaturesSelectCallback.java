/*
 * Handles every event of SignaturesSelectActivity in a single callback class; the int given at
 * construction picks the branch in invoke. The branches cover the loaded signature list, the
 * add-options choice, captured or chosen bitmaps, save results, returning the chosen signature,
 * and launching intents through the activity's launchers. The save branches create a further
 * instance of type 4 to observe the save result. That instance reloads the list when a positive id
 * comes back. Each branch works on the activity's adapter, binding and fields, and returns the
 * unit value.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.galvenix.invoiceapp.data.models.document.Signature;
import com.galvenix.invoiceapp.ui.document.signature.CreateSignatureActivity;
import com.galvenix.invoiceapp.ui.document.signature.SignaturesSelectActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class SignaturesSelectCallback implements Invokable, Function1Callback<Object, Object> {
    /**
     * Branch selector for invoke. Values 0 to 8 each pick a case, and any other value starts the
     * given intent.
     */
    public final int type;
    public final SignaturesSelectActivity activity;

    public SignaturesSelectCallback(SignaturesSelectActivity signaturesSelectActivity, int i) {
        this.type = i;
        this.activity = signaturesSelectActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = UnitValue.INSTANCE;
        SignaturesSelectActivity signaturesSelectActivity = this.activity;
        String str = null;
        switch (this.type) {
            case 0: {
                List list = (List) obj;
                SignatureSelectAdapter signatureAdapter = signaturesSelectActivity.signatureAdapter;
                if (signatureAdapter == null) {
                    ArrayUtils.throwUninitialized("adapter");
                    throw null;
                }
                ArrayList signatures = signatureAdapter.signatures;
                // The adapter's list is replaced wholesale. A full change notification then
                // redraws it before any move.
                signatures.clear();
                signatures.addAll(list);
                signatureAdapter.notifyAllChanged();
                // Find the position of the previously selected signature
                Iterator iterator = list.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (((Signature) iterator.next()).getSignatureId() == signaturesSelectActivity.signatureId) {
                        break;
                    }
                    index++;
                }
                // Example: ids [5, 9, 3] with signatureId 3 give index 2. That entry moves to the
                // front, giving [3, 5, 9], and selectedPosition becomes 0. Index 0 needs no move.
                // Index -1 leaves the selection as it was.
                if (index != -1) {
                    if (index > 0) {
                        SignatureSelectAdapter movingAdapter = signaturesSelectActivity.signatureAdapter;
                        if (movingAdapter == null) {
                            ArrayUtils.throwUninitialized("adapter");
                            throw null;
                        }
                        ArrayList movingSignatures = movingAdapter.signatures;
                        Signature signature = (Signature) movingSignatures.remove(index);
                        movingAdapter.notifyRemoved(index);
                        movingSignatures.add(0, signature);
                        movingAdapter.notifyInserted(0);
                    }
                    SignatureSelectAdapter selectingAdapter = signaturesSelectActivity.signatureAdapter;
                    if (selectingAdapter == null) {
                        ArrayUtils.throwUninitialized("adapter");
                        throw null;
                    }
                    selectingAdapter.selectedPosition = 0;
                }
                SettingsViewModel viewModel = signaturesSelectActivity.getViewModel();
                SignatureSelectAdapter countingAdapter = signaturesSelectActivity.signatureAdapter;
                if (countingAdapter == null) {
                    ArrayUtils.throwUninitialized("adapter");
                    throw null;
                }
                int size = countingAdapter.signatures.size();
                PreferenceStore2 preferences = viewModel.preferences;
                // Only free users have the list size stored under free_signatures_created. For
                // premium users the stored count is left untouched.
                if (!preferences.isPremium()) {
                    PreferenceEditor edit = (PreferenceEditor) preferences.sharedPreferences.edit();
                    edit.putInt("free_signatures_created", size);
                    edit.apply();
                }
                SignatureSelectAdapter visibilityAdapter = signaturesSelectActivity.signatureAdapter;
                if (visibilityAdapter == null) {
                    ArrayUtils.throwUninitialized("adapter");
                    throw null;
                }
                int currentSize = visibilityAdapter.signatures.size();
                SignaturesSelectBinding binding = signaturesSelectActivity.binding;
                // With at least one signature, the header and list are shown (0 is VISIBLE) and
                // the empty state is hidden (8 is GONE). With none, it is the reverse.
                if (currentSize > 0) {
                    if (binding == null) {
                        ArrayUtils.throwUninitialized("binding");
                        throw null;
                    }
                    binding.signaturesHeader.setVisibility(0);
                    SignaturesSelectBinding binding2 = signaturesSelectActivity.binding;
                    if (binding2 == null) {
                        ArrayUtils.throwUninitialized("binding");
                        throw null;
                    }
                    binding2.signaturesList.setVisibility(0);
                    SignaturesSelectBinding binding3 = signaturesSelectActivity.binding;
                    if (binding3 == null) {
                        ArrayUtils.throwUninitialized("binding");
                        throw null;
                    }
                    ((LinearLayout) binding3.emptyState.root).setVisibility(8);
                } else {
                    if (binding == null) {
                        ArrayUtils.throwUninitialized("binding");
                        throw null;
                    }
                    binding.signaturesHeader.setVisibility(8);
                    SignaturesSelectBinding binding2 = signaturesSelectActivity.binding;
                    if (binding2 == null) {
                        ArrayUtils.throwUninitialized("binding");
                        throw null;
                    }
                    binding2.signaturesList.setVisibility(8);
                    SignaturesSelectBinding binding3 = signaturesSelectActivity.binding;
                    if (binding3 == null) {
                        ArrayUtils.throwUninitialized("binding");
                        throw null;
                    }
                    ((LinearLayout) binding3.emptyState.root).setVisibility(0);
                }
                return unit;
            }
            case 1: {
                int intValue = (Integer) obj;
                // Option 0 posts an intent for CreateSignatureActivity through the view model's
                // navigation event. Option 1 picks an image, 2 takes a photo, and any other value
                // does nothing.
                if (intValue != 0) {
                    if (intValue != 1) {
                        if (intValue == 2) {
                            signaturesSelectActivity.getSelectionViewModel().takePhoto();
                        }
                    } else {
                        signaturesSelectActivity.getSelectionViewModel().pickImage();
                    }
                } else {
                    SignatureViewModel signatureViewModel = (SignatureViewModel) signaturesSelectActivity.signatureViewModel.getValue();
                    // requireNonNull throws NullPointerException when the view model holds no
                    // context.
                    Intent intent = new Intent(Objects.requireNonNull(signatureViewModel.context), CreateSignatureActivity.class);
                    signatureViewModel.navigationEvent.setValue(intent);
                }
                return unit;
            }
            case 2: {
                Bitmap bitmap = (Bitmap) obj;
                if (bitmap != null) {
                    // The bitmap is saved for the activity's business id. The returned event is
                    // observed by a new type 4 callback.
                    SingleLiveEvent saveResult = ((SignatureViewModel) signaturesSelectActivity.signatureViewModel.getValue()).saveSignature(bitmap, signaturesSelectActivity.businessId, false);
                    SignaturesSelectCallback savedCallback = new SignaturesSelectCallback(signaturesSelectActivity, 4);
                    saveResult.observe(signaturesSelectActivity, new ObserverAdapter(26, savedCallback));
                } else {
                    // A null bitmap means nothing was captured, so a short toast (duration 0) is
                    // shown and nothing is saved.
                    Toast.makeText(signaturesSelectActivity, "Unable to capture the signature", 0).show();
                }
                return unit;
            }
            case 3: {
                Bitmap bitmap = (Bitmap) obj;
                // Same flow as case 2, but for a chosen image. Only the toast text differs.
                if (bitmap != null) {
                    SingleLiveEvent saveResult = ((SignatureViewModel) signaturesSelectActivity.signatureViewModel.getValue()).saveSignature(bitmap, signaturesSelectActivity.businessId, false);
                    SignaturesSelectCallback savedCallback = new SignaturesSelectCallback(signaturesSelectActivity, 4);
                    saveResult.observe(signaturesSelectActivity, new ObserverAdapter(26, savedCallback));
                } else {
                    Toast.makeText(signaturesSelectActivity, "Unable to choose the signature", 0).show();
                }
                return unit;
            }
            case 4: {
                Long savedId = (Long) obj;
                // Only a positive id counts as a successful save. An id of 0 or below leaves the
                // list as it is.
                if (savedId > 0L) {
                    signaturesSelectActivity.loadSignatures();
                }
                return unit;
            }
            case 5: {
                Intent intent = new Intent();
                SignatureSelectAdapter signatureAdapter = signaturesSelectActivity.signatureAdapter;
                if (signatureAdapter == null) {
                    ArrayUtils.throwUninitialized("adapter");
                    throw null;
                }
                ArrayList signatures = signatureAdapter.signatures;
                Signature signature;
                // The selection is used only when it is non-negative and inside the list;
                // otherwise the extra is null. Example: selectedPosition 1 with 3 signatures
                // returns the id of the second signature.
                if (signatureAdapter.selectedPosition > -1) {
                    int size = signatures.size();
                    int selectedPosition = signatureAdapter.selectedPosition;
                    if (size > selectedPosition) {
                        signature = (Signature) signatures.get(selectedPosition);
                    } else {
                        signature = null;
                    }
                } else {
                    signature = null;
                }
                intent.putExtra("signature_id",
                        (Serializable) (signature != null ? Long.valueOf(signature.getSignatureId()) : null));
                // -1 is RESULT_OK. The caller receives it even when nothing is selected, and the
                // id is then null.
                signaturesSelectActivity.setResult(-1, intent);
                signaturesSelectActivity.finish();
                return unit;
            }
            case 6: {
                Intent intent = (Intent) obj;
                ComponentName component = intent.getComponent();
                // An intent without a component yields a null class name. That fails the
                // comparison below, so such an intent is started directly.
                if (component != null) {
                    str = component.getClassName();
                }
                if (CreateSignatureActivity.class.getName().equals(str)) {
                    // Only the create-signature screen goes through signLauncher, and it gets the
                    // business id added first.
                    intent.putExtra("business_id", signaturesSelectActivity.businessId);
                    signaturesSelectActivity.signLauncher.launch(intent);
                } else {
                    signaturesSelectActivity.startActivity(intent);
                }
                return unit;
            }
            case 7: {
                Intent intent = (Intent) obj;
                signaturesSelectActivity.cameraLauncher.launch(intent);
                return unit;
            }
            case 8: {
                DataPair imagePickerStrategy = (DataPair) obj;
                // The pair's first element is kept as the activity's imageUri. The second element
                // is the input passed to the gallery launcher.
                signaturesSelectActivity.imageUri = (Uri) imagePickerStrategy.first;
                signaturesSelectActivity.galleryLauncher.launch(imagePickerStrategy.second);
                return unit;
            }
            default: {
                signaturesSelectActivity.startActivity((Intent) obj);
                return unit;
            }
        }
    }
}
