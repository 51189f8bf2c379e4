/*
 * A general-purpose holder of five untyped slots plus a kind tag, whose meaning depends on the
 * constructor used: view bindings for inflated layouts, tax and shipping input dialogs, an event
 * send step, a keyed state map that pushes updates to cells, a provider that assembles objects
 * from five sub-providers, and a lazy ViewModel lookup. Only get() consults kind; the other
 * methods cast the slots directly, so each works only on an instance from the matching constructor
 * and otherwise fails with ClassCastException. The static bind and inflate factories look up each
 * child view by id and return null after logging the first id that is missing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.document.Tax;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class DialogBinding implements Supplier2, Lazy<Object> {
    /**
     * The only non-final slot: for the lazy layout it caches the fetched ViewModel, which
     * isInitialized tests, while other layouts set it once at construction to a view, watcher,
     * runtime, map or lambda.
     */
    public Object fifth;
    /**
     * Selects the branch in get(): kinds 5 and 17 have their own cases and every other value falls
     * to the service assembly branch.
     */
    public final int kind;
    public final Object fourth;
    public final Object first;
    public final Object second;
    public final Object third;

    public DialogBinding(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    /**
     * Builds a kind-10 binding for the archived-notice card; the root view itself is cast to
     * MaterialCardView. i is reassigned before each lookup so that the error message names the id
     * that actually failed.
     */
    public static DialogBinding bind(View view) {
        int i = R.id.btnDismissNotice;
        MaterialTextView materialTextView = (MaterialTextView) BindingHelpers.findChildView(view, R.id.btnDismissNotice);
        if (materialTextView != null) {
            i = R.id.btnViewArchived;
            MaterialTextView materialTextView2 = (MaterialTextView) BindingHelpers.findChildView(view, R.id.btnViewArchived);
            if (materialTextView2 != null) {
                MaterialCardView materialCardView = (MaterialCardView) view;
                i = R.id.llArchivedNotice;
                LinearLayout linearLayout = (LinearLayout) BindingHelpers.findChildView(view, R.id.llArchivedNotice);
                if (linearLayout != null) {
                    i = R.id.tvArchivedNotice;
                    TextView textView = (TextView) BindingHelpers.findChildView(view, R.id.tvArchivedNotice);
                    if (textView != null) {
                        return new DialogBinding(materialTextView, materialTextView2, materialCardView, linearLayout, textView);
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName converts the failing numeric id
        // into its resource name for the log before null is returned.
        Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Inflates the common list dialog layout with no parent and attachToRoot false, so the caller
     * must add or host the root itself, which must be a LinearLayout. Binds the two buttons,
     * recycler and title as kind 6, or logs the missing id and returns null.
     */
    public static DialogBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_common_list, null, false);
        int i = R.id.btnCancel;
        MaterialButton materialButton = (MaterialButton) BindingHelpers.findChildView(inflate, R.id.btnCancel);
        if (materialButton != null) {
            i = R.id.btnSave;
            MaterialButton materialButton2 = (MaterialButton) BindingHelpers.findChildView(inflate, R.id.btnSave);
            if (materialButton2 != null) {
                i = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) BindingHelpers.findChildView(inflate, R.id.recyclerView);
                if (recyclerView != null) {
                    i = R.id.tvTitle;
                    TextView textView = (TextView) BindingHelpers.findChildView(inflate, R.id.tvTitle);
                    if (textView != null) {
                        // The six-argument view constructor swaps its second and third arguments,
                        // so btnCancel ends up in third and btnSave in second, with the recycler
                        // in fourth and the title in fifth.
                        return new DialogBinding((LinearLayout) inflate, materialButton, materialButton2, recyclerView, textView, 6);
                    }
                }
            }
        }
        Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Expects the send-step layout: first an EventContext, second a transport name, third a
     * PayloadEncoding, fourth a PayloadTransformer and fifth RuntimeComponents. Builds an
     * EventRecord stamped by both clocks and carrying the encoded transformed payload, then hands
     * a ScheduleTask to the scheduler's executor; this method does not wait for that task.
     */
    public final void fetchTransformed(EventData event, ScheduleCallback callback) {
        RuntimeComponents runtime = (RuntimeComponents) this.fifth;
        EventContext eventContext = (EventContext) this.first;
        String str = (String) this.second;
        PayloadTransformer transformer = (PayloadTransformer) this.fourth;
        if (transformer != null) {
            PayloadEncoding encoding = (PayloadEncoding) this.third;
            EventScheduler scheduler = runtime.scheduler;
            // The stored context is given the incoming event's priority, so the scheduled task
            // carries the event's priority rather than the stored one.
            EventContext prioritized = eventContext.withPriority(event.priority);
            EventBuilder builder = new EventBuilder();
            builder.metadata = new HashMap<>();
            builder.eventMillis = runtime.eventClock.readTime();
            builder.uptimeMillis = runtime.uptimeClock.readTime();
            builder.transportName = str;
            // The transformer turns the event payload into bytes that are paired with the encoding
            // from third.
            builder.encodedPayload = new EncodedData(encoding, (byte[]) transformer.apply(event.payload));
            builder.code = null;
            EventRecord record = builder.build();
            scheduler.executor.execute(new ScheduleTask(scheduler, prioritized, callback, record, 0));
            return;
        }
        // With no transformer nothing is scheduled and this method never calls the callback; only
        // an error is logged.
        Logger2.error("Null transformer");
    }

    /**
     * For the kind-18 map layout: stores value under key str in the backing map in first, then
     * pushes it to the matching state cell in third and to the one in fourth, each only if
     * present. The map keeps a real null but the cells always receive the NULL symbol instead; for
     * example, put2(null, "a") leaves first holding a=null and updates any cell for "a" with
     * NullSymbols.NULL.
     */
    public final void put2(Object value, String str) {
        NullSymbol nullSymbol = NullSymbols.NULL;
        // A null key throws NullPointerException here, before any map is changed.
        str.getClass();
        ((LinkedHashMap) this.first).put(str, value);
        StateCell cell = (StateCell) ((LinkedHashMap) this.third).get(str);
        if (cell != null) cell.update(null, value == null ? nullSymbol : value);
        StateCell cell2 = (StateCell) ((LinkedHashMap) this.fourth).get(str);
        if (cell2 == null) return;
        if (value == null) {
            value = nullSymbol;
        }
        cell2.update(null, value);
    }

    @Override
    public final Object get() {
        // Builds a new object from the five slot providers on every call; nothing is cached in
        // this method, though the sub-providers may cache their own results. Kind 5 yields an
        // EventScheduler and kind 17 an AssembledComponent.
        int i = this.kind;
        Object obj = this.fourth;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            case 5:
                return new EventScheduler((Executor) ((SingletonProvider) obj4).get(), (BackendLookup) ((SingletonProvider) obj3).get(), (WorkPlanner) ((ConstantProvider) obj2).get(), (EventStorage) ((SingletonProvider) obj).get(), (EventStorage) ((SingletonProvider) this.fifth).get());
            case 17:
                return new AssembledComponent((ComponentSource) ((CachedProvider) obj4).get(), (ComponentContext) ((CachedProvider) obj3).get(), (ComponentCache) ((CachedProvider) obj2).get(), (ComponentRegistry) ((CachedProvider) obj).get(), (ComponentPolicy) ((CachedProvider) this.fifth).get());
            default:
                // Any other kind, including the view and dialog layouts, lands here and assumes
                // first is a ConfigHolder; its value is read directly rather than through a
                // provider, so the config is the one held at call time.
                return new AssembledService((ServiceConfig) ((ConfigHolder) obj4).value, (ComponentContext) ((CachedProvider) obj3).get(), (ServiceRegistry) ((CachedProvider) obj2).get(), (ServiceStore) ((CachedProvider) obj).get(), (ServiceClock) ((CachedProvider) this.fifth).get());
        }
    }

    @Override
    public final Object getValue() {
        // Lazy ViewModel lookup for the kind-22 layout: first is the model class and second, third
        // and fourth are functions producing the store, factory and creation extras. On first
        // access those functions are invoked and the model is fetched or created under a key made
        // from the DefaultKey prefix and the class's qualified name; later calls return the
        // instance cached in fifth without invoking them again.
        ViewModel model = (ViewModel) this.fifth;
        if (model == null) {
            ViewModelStore store = (ViewModelStore) ((Function0) this.second).invoke();
            ViewModelProvider.Factory factory = (ViewModelProvider.Factory) ((Function0) this.third).invoke();
            CreationExtras args = (CreationExtras) ((Function0) this.fourth).invoke();
            // Each of the three produced objects is null-checked before the provider is built, so
            // a function returning null throws NullPointerException here.
            store.getClass();
            factory.getClass();
            args.getClass();
            ViewModelProvider jsScope = new ViewModelProvider(store, factory, args);
            KClass modelKey = (KClass) this.first;
            String qualifiedName = modelKey.getQualifiedName();
            // Local and anonymous classes have no qualified name, cannot form the key and
            // therefore reach the error branch.
            if (qualifiedName != null) {
                // cache the created model so later calls return the same instance
                return this.fifth = jsScope.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelKey));
            }
            Unreachable.raise("Local and anonymous classes can not be ViewModels");
            return null;
        }
        return model;
    }

    @Override
    public final boolean isInitialized() {
        // For the lazy layout this is true once the model has been fetched; the other constructors
        // set fifth while constructing, so for them it only reflects whether that value was
        // non-null.
        return this.fifth != null;
    }

    /**
     * Builds the kind-8 tax dialog: inflates its layout, wraps the name and rate fields in a
     * binding kept in third, keeps a DecimalInputWatcher in fifth and the created Dialog in
     * fourth, while first and second hold the tax and formatter for the save click handler. z true
     * gives the new-tax title with an empty name, and false gives the edit title with the name
     * pre-filled. The dialog is created here but not shown.
     */
    public DialogBinding(Context context, boolean z, Tax tax, AmountFormatter amountFormatter, Function1 function1) {
        this.kind = 8;
        context.getClass();
        tax.getClass();
        amountFormatter.getClass();
        this.first = tax;
        this.second = amountFormatter;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        WindowManager.LayoutParams layoutParams = null;
        View inflate = layoutInflater.inflate(R.layout.dialog_new_tax, null, false);
        int i = R.id.etTaxName;
        TextView textView = (TextInputEditText) BindingHelpers.findChildView(inflate, R.id.etTaxName);
        if (textView != null) {
            i = R.id.etTaxRate;
            TextInputEditText textInputEditText = (TextInputEditText) BindingHelpers.findChildView(inflate, R.id.etTaxRate);
            if (textInputEditText != null) {
                this.third = new MultiViewBinding((LinearLayout) inflate, textView, textInputEditText, 15);
                DialogBuilder builder = new DialogBuilder(context, R.style.MaterialAlertDialogTheme);
                DecimalInputWatcher watcher = new DecimalInputWatcher();
                this.fifth = watcher;
                FocusListener focusListener = new FocusListener(5, this);
                ((DialogParams) builder.params).view = (LinearLayout) inflate;
                if (z) {
                    builder.setTitleRes(R.string.text_tax_new);
                } else {
                    builder.setTitleRes(R.string.text_tax_edit);
                    textView.setText(tax.getTaxName());
                }
                // The save handler receives both this binding and function1, so it can read the
                // fields through third and report the result; cancel uses a listener that does
                // nothing extra.
                builder.setPositiveButtonRes(R.string.text_save, new ClickHandler(this, function1, 4));
                builder.setNegativeButtonRes(R.string.text_cancel, new NoOpClickListener());
                Dialog dialog = builder.create();
                Window window = dialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    if (attributes != null) {
                        // Width -1 is WindowManager.LayoutParams.MATCH_PARENT; the height is a
                        // fixed dimension resource rather than wrap content.
                        attributes.width = -1;
                        attributes.height = context.getResources().getDimensionPixelSize(R.dimen.dialog_min_height_tax);
                        layoutParams = attributes;
                    }
                    window.setAttributes(layoutParams);
                }
                this.fourth = dialog;
                BigDecimal valueOf = BigDecimal.valueOf(100L);
                valueOf.getClass();
                // The watcher is bound to the rate field with a count of 2 and a BigDecimal of 100
                // before the initial text is written.
                watcher.bindWithLimit(textInputEditText, 2, valueOf);
                String string = tax.getTaxRate().toPlainString();
                string.getClass();
                String formatted = AmountFormatter.formatNumber(string);
                // The watcher is detached while the formatted rate is set, so that this
                // programmatic setText does not pass through the watcher, and then it is
                // reattached.
                textInputEditText.removeTextChangedListener(watcher);
                textInputEditText.setText(formatted);
                textInputEditText.addTextChangedListener(watcher);
                textInputEditText.setOnFocusChangeListener(focusListener);
                return;
            }
        }
        Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        // After the missing id is logged, throw null raises a NullPointerException, so
        // construction never completes with unset final slots.
        throw null;
    }

    /**
     * Builds the kind-9 shipping dialog in the same way as the tax dialog, with a single amount
     * field held by an EditTextHolder in third. The watcher is sized to the currency's decimal
     * digits and the starting amount is formatted for that currency before it is shown in the
     * field.
     */
    public DialogBinding(Context context, CurrencyInfo currencyInfo, BigDecimal bigDecimal, AmountFormatter amountFormatter, Function1 function1) {
        this.kind = 9;
        currencyInfo.getClass();
        bigDecimal.getClass();
        amountFormatter.getClass();
        this.first = currencyInfo;
        this.second = amountFormatter;
        LayoutInflater from = LayoutInflater.from(context);
        WindowManager.LayoutParams layoutParams = null;
        View inflate = from.inflate(R.layout.dialog_shipping, null, false);
        TextInputEditText textInputEditText = (TextInputEditText) BindingHelpers.findChildView(inflate, R.id.etShipping);
        if (textInputEditText != null) {
            this.third = new EditTextHolder((LinearLayout) inflate, textInputEditText);
            DialogBuilder builder = new DialogBuilder(context, R.style.MaterialAlertDialogTheme);
            DecimalInputWatcher watcher = new DecimalInputWatcher();
            this.fifth = watcher;
            FocusListener focusListener = new FocusListener(6, this);
            ((DialogParams) builder.params).view = (LinearLayout) inflate;
            builder.setTitleRes(R.string.text_shipping);
            builder.setPositiveButtonRes(R.string.text_save, new ClickHandler(function1, this, 6));
            builder.setNegativeButtonRes(R.string.text_cancel, new NoOpClickListener());
            Dialog dialog = builder.create();
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.width = -1;
                    attributes.height = context.getResources().getDimensionPixelSize(R.dimen.dialog_min_height_discount_shipping);
                    layoutParams = attributes;
                }
                window.setAttributes(layoutParams);
            }
            this.fourth = dialog;
            DecimalInputWatcher.bindWithDigits(watcher, textInputEditText, currencyInfo.getDecimalDigits());
            String plainString = bigDecimal.toPlainString();
            plainString.getClass();
            String formatted = AmountFormatter.formatForCurrency(amountFormatter, plainString, currencyInfo);
            textInputEditText.removeTextChangedListener(watcher);
            textInputEditText.setText(formatted);
            textInputEditText.addTextChangedListener(watcher);
            textInputEditText.setOnFocusChangeListener(focusListener);
            return;
        }
        // The only lookup in this constructor is etShipping, so its id is named directly in the
        // error.
        Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.etShipping)));
        throw null;
    }

    /**
     * Stores the first argument in first but swaps the next two, with view going to third and
     * view2 to second; fourth and fifth keep argument order.
     */
    public DialogBinding(LinearLayout linearLayout, View view, View view2, View view3, TextView textView, int i) {
        this.kind = i;
        this.first = linearLayout;
        this.third = view;
        this.second = view2;
        this.fourth = view3;
        this.fifth = textView;
    }

    /**
     * Kind 3: the root linearLayout parameter is not stored; first holds the second LinearLayout,
     * and the two buttons go to third and second in swapped order.
     */
    public DialogBinding(LinearLayout linearLayout, MaterialButton materialButton, MaterialButton materialButton2, TypedDelegate typedDelegate, LinearLayout linearLayout2, RecyclerView recyclerView) {
        this.kind = 3;
        this.third = materialButton;
        this.second = materialButton2;
        this.fourth = typedDelegate;
        this.first = linearLayout2;
        this.fifth = recyclerView;
    }

    /**
     * Kind 4: the root linearLayout parameter is not stored; the delegate goes to first and the
     * RelativeLayout to fourth.
     */
    public DialogBinding(LinearLayout linearLayout, RelativeLayout relativeLayout, TypedDelegate typedDelegate, ImageView imageView, CircularProgressIndicator circularProgressIndicator, ViewPager2 viewPager2) {
        this.kind = 4;
        this.fourth = relativeLayout;
        this.first = typedDelegate;
        this.second = imageView;
        this.third = circularProgressIndicator;
        this.fifth = viewPager2;
    }

    /**
     * Kind 2: the root is not stored; first holds the delegate and the first two buttons are
     * swapped into third and second.
     */
    public DialogBinding(LinearLayout linearLayout, TypedDelegate typedDelegate, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4) {
        this.kind = 2;
        this.first = typedDelegate;
        this.third = materialButton;
        this.second = materialButton2;
        this.fourth = materialButton3;
        this.fifth = materialButton4;
    }

    /**
     * Kind 0: the root is kept in first but the typedDelegate parameter is never stored.
     */
    public DialogBinding(LinearLayout linearLayout, MaterialButton materialButton, RelativeLayout relativeLayout, TypedDelegate typedDelegate, LinearLayout linearLayout2, TextView textView) {
        this.kind = 0;
        this.first = linearLayout;
        this.third = materialButton;
        this.fourth = relativeLayout;
        this.second = linearLayout2;
        this.fifth = textView;
    }

    /**
     * Kind 1: the root is not stored, and the four text views fill second through fifth in
     * argument order.
     */
    public DialogBinding(LinearLayout linearLayout, TypedDelegate typedDelegate, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4) {
        this.kind = 1;
        this.first = typedDelegate;
        this.second = materialTextView;
        this.third = materialTextView2;
        this.fourth = materialTextView3;
        this.fifth = materialTextView4;
    }

    /**
     * Kind 20: the first text view goes to fifth and the remaining four shift into first through
     * fourth.
     */
    public DialogBinding(TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.kind = 20;
        this.fifth = textView;
        this.first = textView2;
        this.second = textView3;
        this.third = textView4;
        this.fourth = textView5;
    }

    /**
     * Kind 10, used by bind: the two text buttons go to second and third, the card root to fourth,
     * and the notice LinearLayout to first.
     */
    public DialogBinding(MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialCardView materialCardView, LinearLayout linearLayout, TextView textView) {
        this.kind = 10;
        this.second = materialTextView;
        this.third = materialTextView2;
        this.fourth = materialCardView;
        this.first = linearLayout;
        this.fifth = textView;
    }

    /**
     * Kind 18: copies the given map into a new LinkedHashMap, so later put2 calls do not change
     * the caller's map. second, third and fourth start empty, and fifth holds a lambda bound to
     * this instance.
     */
    public DialogBinding(Map map) {
        this.kind = 18;
        map.getClass();
        this.first = new LinkedHashMap(map);
        this.second = new LinkedHashMap();
        this.third = new LinkedHashMap();
        this.fourth = new LinkedHashMap();
        this.fifth = new SwitchLambda(3, this);
    }

    /**
     * Kind 22: fifth is left null, so getValue performs the lookup on its first call and
     * isInitialized starts false.
     */
    public DialogBinding(KClass modelKey, Function0 provider, Function0 provider2, Function0 provider3) {
        this.kind = 22;
        this.first = modelKey;
        this.second = provider;
        this.third = provider2;
        this.fourth = provider3;
    }

    /**
     * Kind 23: first starts as an empty ConcurrentHashMap, fourth is set to
     * DefaultEntries.DEFAULT, and requireArgument is given whether hashMap is non-empty.
     */
    public DialogBinding(EntryRegistry entryRegistry, EntryFactory entryFactory, HashMap hashMap) {
        this.kind = 23;
        this.first = new ConcurrentHashMap();
        entryRegistry.getClass();
        this.second = entryRegistry;
        entryFactory.getClass();
        this.third = entryFactory;
        this.fifth = hashMap;
        BindingHelpers.requireArgument(!hashMap.isEmpty());
        this.fourth = DefaultEntries.DEFAULT;
    }
}
