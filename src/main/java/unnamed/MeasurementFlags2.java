/*
 * Combines unrelated helpers with a kind-switched get. Static methods convert a Template to and
 * from JSON with GsonParser, read values from the current theme, join values into a
 * space-separated message and make a protobuf list field mutable before it is changed. get returns
 * toggles for kinds 12 and 13 and configuration values for the rest, most read from
 * FlagDefinitions.registry by name, number and default. An instance also serves as a Glide loader
 * factory for RemoteImageUrl models and as a scale gesture callback whose methods do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.galvenix.invoiceapp.data.converters.TemplateConverter$fromStringToTemplate$type$1;
import com.galvenix.invoiceapp.data.models.templatedata.Template;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

/**
 * kind selects what get returns. The shared instances cover kinds 12 to 29 except 24; any kind
 * without its own case, including 29, reads the audience filter limit.
 */
public final class MeasurementFlags2 implements LoaderFactory, ScaleGestureCallback, ResultSupplier {
    /**
     * Shared instances, one per flag kind; a kind-24 instance built elsewhere would fall to the
     * default branch.
     */
    public static final MeasurementFlags2 flagCase12 = new MeasurementFlags2(12);
    public static final MeasurementFlags2 flagCase13 = new MeasurementFlags2(13);
    public static final MeasurementFlags2 flagCase14 = new MeasurementFlags2(14);
    public static final MeasurementFlags2 flagCase15 = new MeasurementFlags2(15);
    public static final MeasurementFlags2 flagCase16 = new MeasurementFlags2(16);
    public static final MeasurementFlags2 flagCase17 = new MeasurementFlags2(17);
    public static final MeasurementFlags2 flagCase18 = new MeasurementFlags2(18);
    public static final MeasurementFlags2 flagCase19 = new MeasurementFlags2(19);
    public static final MeasurementFlags2 flagCase20 = new MeasurementFlags2(20);
    public static final MeasurementFlags2 flagCase21 = new MeasurementFlags2(21);
    public static final MeasurementFlags2 flagCase22 = new MeasurementFlags2(22);
    public static final MeasurementFlags2 flagCase23 = new MeasurementFlags2(23);
    public static final MeasurementFlags2 flagCase25 = new MeasurementFlags2(25);
    public static final MeasurementFlags2 flagCase26 = new MeasurementFlags2(26);
    public static final MeasurementFlags2 flagCase27 = new MeasurementFlags2(27);
    public static final MeasurementFlags2 flagCase28 = new MeasurementFlags2(28);
    public static final MeasurementFlags2 flagCase29 = new MeasurementFlags2(29);

    public static MeasurementFlags2 cachedInstance;
    public final int kind;

    public MeasurementFlags2(int i) {
        this.kind = i;
    }

    /**
     * The string is ignored; kind 8 has no case in get, so it ends in the default branch.
     */
    public MeasurementFlags2(String obj) {
        this.kind = 8;
    }

    public static Template parseTemplate(String json) {
        // A null json throws NullPointerException here, outside the try, so it is not turned into
        // a default template.
        json.getClass();
        try {
            // The target type comes from that class's getType and tells the parser what to build.
            Type type = new TemplateConverter$fromStringToTemplate$type$1().getType();
            GsonParser gsonParser = new GsonParser();
            Object templateObject = gsonParser.parse(json, type);
            // A null parse result throws here inside the try, so it, like any parse error, yields
            // the all-default Template below.
            templateObject.getClass();
            return (Template) templateObject;
        } catch (Exception e) {
            return new Template(0, false, 0, 0, 0, null, null, null, null, null, null, null, null,
                    null, false, null, null, null, null, 0L, null, null, null, null, 16777215, null);
        }
    }
    public static String toJson(Template template) {
        // A null template throws NullPointerException before anything is serialized.
        template.getClass();
        GsonParser gsonParser = new GsonParser();
        return gsonParser.serialize(template);
    }

    public static int resolveAttributeData(
            Context context,
            int attrResId
    ) {
        context.getClass();

        TypedValue typedValue = new TypedValue();

        Resources.Theme theme = context.getTheme();
        // With resolveRefs true, references are followed to the final value, so data holds for
        // example a colour and not the id of a colour resource.
        theme.resolveAttribute(attrResId, typedValue, true);

        return typedValue.data;
    }

    public static int resolveAttributeResourceId(
            Context context,
            int attrResId
    ) {
        context.getClass();

        TypedValue typedValue = new TypedValue();

        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(attrResId, typedValue, true);

        // resourceId names the resource the attribute finally points at, such as a drawable, and
        // stays 0 when the value did not come from a resource.
        return typedValue.resourceId;
    }

    public static String formatMessage(
            int i,
            Object... values
    ) {
        // Levels below 3 return an empty string without touching values; from 3 up the values are
        // joined.
        if (3 <= i) {
            StringBuilder sb = new StringBuilder();
            sb.append((CharSequence) "");
            int i2 = 0;
            for (Object next : values) {
                i2++;
                // A space is written before every value after the first, so three values give two
                // separators and no trailing space.
                if (i2 > 1) {
                    sb.append((CharSequence) " ");
                }
                ResultUtils.appendElement(sb, next, null);
            }
            sb.append((CharSequence) "");
            return sb.toString();
        }
        return "";
    }

    public static final ProtobufList ensureMutableList(long offset, Object list) {
        // Reads the list stored in the object's field at the given raw offset.
        ProtobufList mutableList = (ProtobufList) MemoryAccess.getField(offset, list);
        if (!((BaseMessageList) mutableList).mutable) {
            int size = mutableList.size();
            // An immutable list is replaced by a mutable copy with capacity 10 when empty,
            // otherwise double, so 4 elements give room for 8; the copy is written back so later
            // reads of the field see it.
            mutableList = mutableList.copyWithCapacity(size == 0 ? 10 : size + size);
            MemoryAccess.putField(list, offset, mutableList);
        }
        return mutableList;
    }


    @Override
    public Object get() {
        // Cases 12 and 13 return Boolean toggles and 15 a String setting; every other case first
        // calls FlagSnapshot.instance.get() and discards the result, then reads its flag from the
        // registry.
        switch (this.kind) {
            case 12: {
                PrimaryToggles toggles = (PrimaryToggles) PrimaryToggleSource.instance.holder.value;
                boolean enabled = (Boolean) PrimaryToggles.toggle.get();
                return enabled;
            }
            case 13: {
                SecondaryToggles toggles = (SecondaryToggles) SecondaryToggleSource.instance.holder.value;
                boolean enabled = (Boolean) SecondaryToggles.toggle.get();
                return enabled;
            }
            case 14: {
                List defaults = MeasurementDefaults.items;
                FlagSnapshot snapshot = FlagSnapshot.instance;
                snapshot.get();
                return (String) FlagDefinitions.registry.stringFlag("measurement.gbraid_campaign.campaign_params_triggering_info_update", 4, "gclid,gbraid,gad_campaignid").get();
            }
            case 15: {
                List defaults = MeasurementDefaults.items;
                ListSettings settings = (ListSettings) ListSettingSource.instance.holder.value;
                return (String) ListSettings.setting.get();
            }
            case 16: {
                List defaults = MeasurementDefaults.items;
                FlagSnapshot snapshot = FlagSnapshot.instance;
                snapshot.get();
                // The Long flag is narrowed by a cast, so values beyond the int range wrap; the
                // result is boxed as Integer.
                return (int) ((Long) FlagDefinitions.registry.longFlag(72, "measurement.upload.max_public_events_per_day", 50000L).get()).longValue();
            }
            case 17: {
                List defaults = MeasurementDefaults.items;
                FlagSnapshot snapshot = FlagSnapshot.instance;
                snapshot.get();
                return (int) ((Long) FlagDefinitions.registry.longFlag(20, "measurement.store.max_stored_events_per_app", 100000L).get()).longValue();
            }
            case 18: {
                List defaults = MeasurementDefaults.items;
                FlagSnapshot snapshot = FlagSnapshot.instance;
                snapshot.get();
                return (String) FlagDefinitions.registry.stringFlag("measurement.sgtm.service_upload_apps_list", 44, "").get();
            }
            case 19: {
                List defaults = MeasurementDefaults.items;
                FlagSnapshot snapshot = FlagSnapshot.instance;
                snapshot.get();
                // The default of 86400000 milliseconds, the unit the flag name gives, is 24 hours.
                return (Long) FlagDefinitions.registry.longFlag(29, "measurement.monitoring.sample_period_millis", 86400000L).get();
            }
            case 20: {
                List defaults = MeasurementDefaults.items;
                FlagSnapshot snapshot = FlagSnapshot.instance;
                snapshot.get();
                return (Long) FlagDefinitions.registry.longFlag(43, "measurement.sgtm.batch.retry_max_wait", 21600000L).get();
            }
            case 21: {
                List defaults = MeasurementDefaults.items;
                FlagSnapshot snapshot = FlagSnapshot.instance;
                snapshot.get();
                return (int) ((Long) FlagDefinitions.registry.longFlag(46, "measurement.sgtm.upload.batches_retrieval_limit", 5L).get()).longValue();
            }
            case 22: {
                List defaults = MeasurementDefaults.items;
                FlagSnapshot snapshot = FlagSnapshot.instance;
                snapshot.get();
                return (Long) FlagDefinitions.registry.longFlag(49, "measurement.sgtm.upload.min_delay_after_broadcast", 1000L).get();
            }
            case 23: {
                List defaults = MeasurementDefaults.items;
                FlagSnapshot snapshot = FlagSnapshot.instance;
                snapshot.get();
                return (Long) FlagDefinitions.registry.longFlag(5, "measurement.config.cache_time", 86400000L).get();
            }
            case 25: {
                List defaults = MeasurementDefaults.items;
                FlagSnapshot snapshot = FlagSnapshot.instance;
                snapshot.get();
                return (Long) FlagDefinitions.registry.longFlag(9, "measurement.upload.debug_upload_interval", 1000L).get();
            }
            case 26: {
                List defaults = MeasurementDefaults.items;
                FlagSnapshot snapshot = FlagSnapshot.instance;
                snapshot.get();
                return (Long) FlagDefinitions.registry.longFlag(53, "measurement.upload.stale_data_deletion_interval", 86400000L).get();
            }
            case 27: {
                List defaults = MeasurementDefaults.items;
                FlagSnapshot snapshot = FlagSnapshot.instance;
                snapshot.get();
                return (String) FlagDefinitions.registry.stringFlag("measurement.config.url_scheme", 8, "https").get();
            }
            case 28: {
                List defaults = MeasurementDefaults.items;
                FlagSnapshot snapshot = FlagSnapshot.instance;
                snapshot.get();
                return (Long) FlagDefinitions.registry.longFlag(73, "measurement.upload.max_queue_time", 518400000L).get();
            }
            default: {
                List defaults = MeasurementDefaults.items;
                FlagSnapshot snapshot = FlagSnapshot.instance;
                snapshot.get();
                return (int) ((Long) FlagDefinitions.registry.longFlag(22, "measurement.audience.filter_result_max_count", 200L).get()).longValue();
            }
        }
    }

    /**
     * The scale gesture callbacks do nothing, so gestures reaching an instance are ignored.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onScale(float f) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public ObjectLoader createLoader(com.bumptech.glide.load.model.MultiModelLoaderFactory pz) {
        // Wraps the loader the factory builds for RemoteImageUrl to InputStream, passing 1 as the
        // extra argument.
        return new UrlStreamLoader(pz.build(RemoteImageUrl.class, InputStream.class), 1);
    }

}
