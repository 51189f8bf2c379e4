/*
 * Static helpers for packing durations, picking localized labels, building gradients and checking
 * values. Durations are packed into one long whose low bit is clear for nanoseconds and set for
 * milliseconds: each duration helper stores nanoseconds when the value fits and otherwise clamps a
 * millisecond count, finishing in encodeNanos or encodeLongRange. The label getters compare the
 * default locale's language against a fixed list of codes, with English as the fallback.
 * createShaderGradient turns explicit colors or a GradientDrawable into a LinearGradient for a
 * SquircleConstraintLayout. The rest covers number-string limits, Kotlin function arity checks,
 * range clamping and a few delegating lookups; apart from the two abstract instance methods, every
 * method is static.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.juky.squircleview.views.SquircleConstraintLayout;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function1;

public abstract class AppUtils {

    public static SharedHolder sharedHolder;
    public static final TaxListConverter lock = new TaxListConverter();
    public static final byte[] VERSION_015 = {48, 49, 53, 0};
    public static final byte[] VERSION_010 = {48, 49, 48, 0};
    public static final byte[] VERSION_009 = {48, 48, 57, 0};
    public static final byte[] VERSION_005 = {48, 48, 53, 0};
    public static final byte[] VERSION_001 = {48, 48, 49, 0};
    public static final byte[] METADATA_VERSION_001 = {48, 48, 49, 0};
    public static final byte[] METADATA_VERSION_002 = {48, 48, 50, 0};

    public AppUtils() {}

    /**
     * Converts a count in the scale's TimeUnit to the packed form. l2 is the largest count in that
     * unit whose nanosecond value stays under the fixed bound (TimeUnit.convert truncates), so
     * counts within ±l2 are stored exactly as nanoseconds and larger ones are converted to
     * milliseconds, clamped and stored with the low bit set. With seconds, l2 is 4611686018, so 5
     * becomes 5000000000 ns and is returned as 10000000000.
     */
    public static final long durationFromLong(long l, DurationScale duration) {
        TimeUnit sourceUnit = duration.timeUnit;
        TimeUnit TargetUnit = TimeUnit.NANOSECONDS;
        long l2 = sourceUnit.convert(4611686018426999999L, TargetUnit);

        if (-l2 <= l && l <= l2) {
            return encodeNanos(TargetUnit.convert(l, sourceUnit));
        } else {
            // The clamp keeps the doubled value plus its low bit inside a long, so encodeLongRange
            // cannot overflow on anything this branch passes in.
            return encodeLongRange(coerceInLong(TimeUnit.MILLISECONDS.convert(l, sourceUnit), -4611686018427387903L, 4611686018427387903L));
        }
    }

    /**
     * Acts only when the view model carries a SavedStateController under this tag and that
     * controller is not yet attached; otherwise it returns without running the callback. After
     * attachTo, the callback runs at once when the lifecycle is INITIALIZED, STARTED or RESUMED,
     * and is deferred to the first ON_START when it is CREATED or DESTROYED.
     */
    public static final void observeSavedState(ViewModelInstance viewModel, Runnable regexMatch,
            Lifecycle fragment) {
        SavedStateController savedStateHandlesVM = (SavedStateController) viewModel.getTag("androidx.lifecycle.savedstate.vm.tag");
        if (savedStateHandlesVM != null) {
            if (!savedStateHandlesVM.attached) {
                savedStateHandlesVM.attachTo(regexMatch, fragment);
                Lifecycle.State state = fragment.getCurrentState();
                if (state != Lifecycle.State.INITIALIZED && state.compareTo(Lifecycle.State.STARTED) < 0) {
                    // The observer removes itself before running the callback, so the callback
                    // fires once, on the first ON_START only.
                    fragment.addObserver(new LifecycleEventObserver() { public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) { if (event == Lifecycle.Event.ON_START) { fragment.removeObserver(this); regexMatch.run(); } } });
                } else {
                    regexMatch.run();
                }
            }
        }
    }

    /**
     * Caps input at 10000 characters before any parsing. The message shows only the first 30
     * characters, which always exist because the string is longer than 10000.
     */
    public static void checkNumberLength(String str) {
        if (str.length() > 10000) {
            throw new NumberFormatException("Number string too large: " + str.substring(0, 30) + "...");
        }
    }

    /**
     * Clamps into [min, maximumValue]: 5 with 0..3 gives 3, and -1 gives 0. The test is written as
     * !(min > maximumValue), so a NaN bound does not throw, and equal bounds are allowed.
     */
    public static float coerceInFloat(float coerceIn, float min, float maximumValue) {
        if (!(min > maximumValue)) {
            return coerceIn < min ? min : coerceIn > maximumValue ? maximumValue : coerceIn;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + min + '.');
    }

    /**
     * Long counterpart of coerceInFloat. It throws only when min exceeds maximumValue, and a value
     * lying on either bound comes back unchanged.
     */
    public static long coerceInLong(long coerceIn, long min, long maximumValue) {
        if (min <= maximumValue) {
            return coerceIn < min ? min : coerceIn > maximumValue ? maximumValue : coerceIn;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + min + '.');
    }

    /**
     * Millisecond input in [-4611686018426, 4611686018427) is multiplied by 1000000 and kept as
     * nanoseconds, so 1500 becomes 1500000000 ns and is returned as 3000000000. Outside that
     * window the millisecond count itself is clamped and tagged with the low bit.
     */
    public static final long durationOfMillis(long j) {
        if (-4611686018426L <= j && j < 4611686018427L) {
            return encodeNanos(j * 1000000L);
        }
        return encodeLongRange(coerceInLong(j, -4611686018427387903L, 4611686018427387903L));
    }

    /**
     * Scales that compare at or before DurationScale.SECONDS convert the int straight to
     * nanoseconds with no range check. Later scales go through durationFromLong, which picks
     * nanoseconds or milliseconds by range.
     */
    public static final long durationOfSeconds(int toDuration, DurationScale duration) {
        if (duration.compareTo(DurationScale.SECONDS) <= 0) {
            TimeUnit timeUnit = TimeUnit.NANOSECONDS;
            return encodeNanos(timeUnit.convert(toDuration, duration.timeUnit));
        } else {
            return durationFromLong(toDuration, duration);
        }
    }

    // Low bit set: the value is held in milliseconds.
    public static final long encodeLongRange(long j) {
        int unitDiscriminiator = DurationState.unitDiscriminator;
        int lsb = DurationBits.lsb;
        // The shift drops the top bit, so the input must already lie within the range the callers
        // clamp to; for example, 3 becomes 7.
        return (j << 1) + 1;
    }

    // Low bit clear: the value is held in nanoseconds.
    public static final long encodeNanos(long j) {
        int unitDiscriminiator = DurationState.unitDiscriminator;
        int lsb = DurationBits.lsb;
        // 3 ns becomes 6. Because the shift drops the top bit, the nanosecond value must fit in 63
        // bits for its sign to survive.
        return j << 1;
    }

    /**
     * Runs each code through normalizeLanguage so both sides of the comparison are in Locale's own
     * form. The first match wins, and a language that is not listed returns "All Clients". The
     * default language is read on every call, so a locale change takes effect without any cache.
     */
    public static String getAllClientsLabel() {
        String s = "Alle Kunden";
        String language = Locale.getDefault().getLanguage();
        if (Intrinsics.areEqual(language, normalizeLanguage("de"))) {
            s = "Alle Kunden";
        } else {
            if (Intrinsics.areEqual(language, normalizeLanguage("es"))) {
                s = "Todos los clientes";
            } else {
                if (Intrinsics.areEqual(language, normalizeLanguage("fil"))) {
                    s = "Lahat ng Kliyente";
                } else {
                    if (Intrinsics.areEqual(language, normalizeLanguage("fr"))) {
                        s = "Tous les clients";
                    } else {
                        if (Intrinsics.areEqual(language, normalizeLanguage("hi"))) {
                            s = "सभी ग्राहक";
                        } else {
                            if (Intrinsics.areEqual(language, normalizeLanguage("in"))) {
                                s = "Semua Klien";
                            } else {
                                if (Intrinsics.areEqual(language, normalizeLanguage("it"))) {
                                    s = "Tutti i clienti";
                                } else {
                                    if (Intrinsics.areEqual(language, normalizeLanguage("ja"))) {
                                        s = "すべてのクライアント";
                                    } else {
                                        if (Intrinsics.areEqual(language, normalizeLanguage("ms"))) {
                                            s = "Semua Pelanggan";
                                        } else {
                                            if (Intrinsics.areEqual(language, normalizeLanguage("pt"))) {
                                                s = "Todos os clientes";
                                            } else {
                                                if (Intrinsics.areEqual(language, normalizeLanguage("ru"))) {
                                                    s = "Все клиенты";
                                                } else {
                                                    if (Intrinsics.areEqual(language, normalizeLanguage("zh"))) {
                                                        s = "所有客户端";
                                                    } else {
                                                        if (Intrinsics.areEqual(language, normalizeLanguage("ar"))) {
                                                            s = "جميع العملاء";
                                                        } else if (Intrinsics.areEqual(language, normalizeLanguage("uk"))) {
                                                            s = "Усі клієнти";
                                                        } else {
                                                            return "All Clients";
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return s;
    }

    /**
     * Same lookup as getAllClientsLabel over its own list of languages, with "All Vendors" for any
     * language that is not listed.
     */
    public static String getAllVendorsLabel() {
        String s = "Alle Lieferant";
        String language = Locale.getDefault().getLanguage();
        if (Intrinsics.areEqual(language, normalizeLanguage("de"))) {
            s = "Alle Lieferant";
        } else {
            if (Intrinsics.areEqual(language, normalizeLanguage("es"))) {
                s = "Todos los Proveedor";
            } else {
                if (Intrinsics.areEqual(language, normalizeLanguage("fil"))) {
                    s = "Lahat ng Vendor";
                } else {
                    if (Intrinsics.areEqual(language, normalizeLanguage("fr"))) {
                        s = "Tous les Fournisseur";
                    } else {
                        if (Intrinsics.areEqual(language, normalizeLanguage("hi"))) {
                            s = "सभी विक्रेता";
                        } else {
                            if (Intrinsics.areEqual(language, normalizeLanguage("in"))) {
                                s = "Semua Vendor";
                            } else {
                                if (Intrinsics.areEqual(language, normalizeLanguage("it"))) {
                                    s = "Tutti i Fornitore";
                                } else {
                                    if (Intrinsics.areEqual(language, normalizeLanguage("ja"))) {
                                        s = "すべてのベンダー";
                                    } else {
                                        if (Intrinsics.areEqual(language, normalizeLanguage("ms"))) {
                                            s = "Semua Pembekal";
                                        } else {
                                            if (Intrinsics.areEqual(language, normalizeLanguage("pt"))) {
                                                s = "Todos os fornecedores";
                                            } else {
                                                if (Intrinsics.areEqual(language, normalizeLanguage("ru"))) {
                                                    s = "Все поставщики";
                                                } else {
                                                    if (Intrinsics.areEqual(language, normalizeLanguage("zh"))) {
                                                        s = "所有供应商";
                                                    } else if (Intrinsics.areEqual(language, normalizeLanguage("ar"))) {
                                                        s = "جميع الموردين";
                                                    } else {
                                                        return "All Vendors";
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return s;
    }

    /**
     * Builds a repeating LinearGradient across the layout, and returns null only when both colors
     * are -1 (the same int as opaque white) and no drawable is given. Without a drawable, the type
     * picks the start and end points through SqlPlaceholderHelper and the two given colors are
     * used. With a drawable, the given colors are ignored and the drawable's colors are used
     * instead.
     */
    public static LinearGradient createShaderGradient(SquircleConstraintLayout squircleConstraintLayout, int type, int startColor, int endColor, GradientDrawable gradientDrawable) {
        Integer endColorValue = null;
        if (startColor == -1 && endColor == -1 && gradientDrawable == null) {
            return null;
        }
        if (gradientDrawable == null) {
            GradientPoints points = SqlPlaceholderHelper.gradientPointsFor(squircleConstraintLayout, type);
            return new LinearGradient(points.startX, points.startY, points.endX, points.endY, startColor, endColor, Shader.TileMode.REPEAT);
        }
        GradientPoints points;
        if (type == 9) {
            // Type 9 takes its direction from the drawable's own orientation.
            int orientationType;
            // Each mapped case from 1 to 8 is passed on as the same type number, so the drawable's
            // orientation chooses the points. An unmatched ordinal reaches
            // Unreachable.noBranchMatched, and the method returns null.
            switch (aa1.$SwitchMap$android$graphics$drawable$GradientDrawable$Orientation[gradientDrawable.getOrientation().ordinal()]) {
                case 1:
                    orientationType = 1;
                    break;
                case 2:
                    orientationType = 2;
                    break;
                case 3:
                    orientationType = 3;
                    break;
                case 4:
                    orientationType = 4;
                    break;
                case 5:
                    orientationType = 5;
                    break;
                case 6:
                    orientationType = 6;
                    break;
                case 7:
                    orientationType = 7;
                    break;
                case 8:
                    orientationType = 8;
                    break;
                default:
                    Unreachable.noBranchMatched();
                    return null;
            }
            points = SqlPlaceholderHelper.gradientPointsFor(squircleConstraintLayout, orientationType);
        } else {
            points = SqlPlaceholderHelper.gradientPointsFor(squircleConstraintLayout, type);
        }
        // Only the first two drawable colors are used, and each missing one falls back to
        // transparent. Null or empty colors give transparent at both ends, and a single color
        // gives that color at the start and transparent at the end.
        int[] colors = gradientDrawable.getColors();
        Integer startColorValue;
        if (colors == null || colors.length <= 0) {
            startColorValue = null;
        } else {
            startColorValue = colors[0];
        }
        int resolvedStart = startColorValue == null ? squircleConstraintLayout.getContext().getColor(android.R.color.transparent) : startColorValue;
        int[] colors2 = gradientDrawable.getColors();
        if (colors2 != null && 1 < colors2.length) {
            endColorValue = colors2[1];
        }
        int resolvedEnd = endColorValue == null ? squircleConstraintLayout.getContext().getColor(android.R.color.transparent) : endColorValue;
        return new LinearGradient(points.startX, points.startY, points.endX, points.endY, resolvedStart, resolvedEnd, Shader.TileMode.REPEAT);
    }

    /**
     * Same lookup pattern as the other label getters; any language that is not listed gets
     * "Unknown Client".
     */
    public static String getUnknownClientLabel() {
        String s = "Unbekannter Kunde";
        String language = Locale.getDefault().getLanguage();
        if (Intrinsics.areEqual(language, normalizeLanguage("de"))) {
            s = "Unbekannter Kunde";
        } else {
            if (Intrinsics.areEqual(language, normalizeLanguage("es"))) {
                s = "Cliente desconocido";
            } else {
                if (Intrinsics.areEqual(language, normalizeLanguage("fil"))) {
                    s = "Hindi Kilalang Kliyente";
                } else {
                    if (Intrinsics.areEqual(language, normalizeLanguage("fr"))) {
                        s = "Client inconnu";
                    } else {
                        if (Intrinsics.areEqual(language, normalizeLanguage("hi"))) {
                            s = "अज्ञात ग्राहक";
                        } else {
                            if (Intrinsics.areEqual(language, normalizeLanguage("in"))) {
                                s = "Klien Tidak Dikenal";
                            } else {
                                if (Intrinsics.areEqual(language, normalizeLanguage("it"))) {
                                    s = "Cliente sconosciuto";
                                } else {
                                    if (Intrinsics.areEqual(language, normalizeLanguage("ja"))) {
                                        s = "不明なクライアント";
                                    } else {
                                        if (Intrinsics.areEqual(language, normalizeLanguage("ms"))) {
                                            s = "Pelanggan Tidak Dikenali";
                                        } else {
                                            if (Intrinsics.areEqual(language, normalizeLanguage("pt"))) {
                                                s = "Cliente desconhecido";
                                            } else {
                                                if (Intrinsics.areEqual(language, normalizeLanguage("ru"))) {
                                                    s = "Неизвестный клиент";
                                                } else {
                                                    if (Intrinsics.areEqual(language, normalizeLanguage("zh"))) {
                                                        s = "未知客户";
                                                    } else {
                                                        if (Intrinsics.areEqual(language, normalizeLanguage("ar"))) {
                                                            s = "عميل غير معروف";
                                                        } else if (Intrinsics.areEqual(language, normalizeLanguage("uk"))) {
                                                            s = "Невідомий клієнт";
                                                        } else {
                                                            return "Unknown Client";
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return s;
    }

    /**
     * Same lookup pattern as the other label getters; any language that is not listed gets
     * "Unknown Vendor". defaultVendorName returns this value.
     */
    public static String getUnknownVendorLabel() {
        String s = "Unbekannter Lieferant";
        String language = Locale.getDefault().getLanguage();
        if (Intrinsics.areEqual(language, normalizeLanguage("de"))) {
            s = "Unbekannter Lieferant";
        } else {
            if (Intrinsics.areEqual(language, normalizeLanguage("es"))) {
                s = "Proveedor desconocido";
            } else {
                if (Intrinsics.areEqual(language, normalizeLanguage("fil"))) {
                    s = "Hindi Kilalang Vendor";
                } else {
                    if (Intrinsics.areEqual(language, normalizeLanguage("fr"))) {
                        s = "Fournisseur inconnu";
                    } else {
                        if (Intrinsics.areEqual(language, normalizeLanguage("hi"))) {
                            s = "अज्ञात विक्रेता";
                        } else {
                            if (Intrinsics.areEqual(language, normalizeLanguage("in"))) {
                                s = "Vendor Tidak Dikenal";
                            } else {
                                if (Intrinsics.areEqual(language, normalizeLanguage("it"))) {
                                    s = "Fornitore sconosciuto";
                                } else {
                                    if (Intrinsics.areEqual(language, normalizeLanguage("ja"))) {
                                        s = "不明なベンダー";
                                    } else {
                                        if (Intrinsics.areEqual(language, normalizeLanguage("ms"))) {
                                            s = "Pembekal Tidak Dikenali";
                                        } else {
                                            if (Intrinsics.areEqual(language, normalizeLanguage("pt"))) {
                                                s = "Fornecedor desconhecido";
                                            } else {
                                                if (Intrinsics.areEqual(language, normalizeLanguage("ru"))) {
                                                    s = "Неизвестный поставщик";
                                                } else {
                                                    if (Intrinsics.areEqual(language, normalizeLanguage("zh"))) {
                                                        s = "未知供应商";
                                                    } else if (Intrinsics.areEqual(language, normalizeLanguage("ar"))) {
                                                        s = "المورد غير معروف";
                                                    } else {
                                                        return "Unknown Vendor";
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return s;
    }

    // Maps a single-bit type flag (1, 2, 4, ... 512) to its bit position.
    public static int typeToIndex(int type) {
        // For example, 64 maps to 6 and 512 maps to 9.
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            case 512:
                return 9;
            default:
                // Any value that is not one of the listed bits, such as 0, 3 or 1024, lands here,
                // and 0 is returned if Unreachable.illegalArgument returns.
                Unreachable.illegalArgument("type needs to be >= FIRST and <= LAST, type=" + type);
                return 0;
        }
    }

    /**
     * True only for a Kotlin function whose arity equals type. A FunctionBase reports its arity
     * directly; otherwise the FunctionN interface it implements gives 0 to 6, and anything else
     * gives -1. A non-function is always false, so a Function2 lambda checked with type 2 is true
     * and with type 1 is false.
     */
    public static boolean isInstanceOfType(int type, Object value) {
        return (value instanceof kotlin.Function) && ((value instanceof kotlin.jvm.internal.FunctionBase) ? ((kotlin.jvm.internal.FunctionBase) value).getArity() : value instanceof kotlin.jvm.functions.Function0 ? 0 : value instanceof Function1 ? 1 : (value instanceof kotlin.jvm.functions.Function2) ? 2 : (value instanceof kotlin.jvm.functions.Function3) ? 3 : value instanceof kotlin.jvm.functions.Function4 ? 4 : (value instanceof kotlin.jvm.functions.Function5) ? 5 : (value instanceof kotlin.jvm.functions.Function6) ? 6 : -1) == type;
    }

    /**
     * The length is checked before the BigDecimal constructor sees the string, and then the scale
     * must have a magnitude under 10000; "1E-20000" parses with scale 20000 and is rejected. The
     * scale is widened to long so that Math.abs cannot return a negative value for
     * Integer.MIN_VALUE.
     */
    public static BigDecimal parseBigDecimal(String str) {
        checkNumberLength(str);
        BigDecimal bigDecimal = new BigDecimal(str);
        if (Math.abs((long) bigDecimal.scale()) < 10000) {
            return bigDecimal;
        }
        throw new NumberFormatException("Number has unsupported scale: " + str);
    }

    public abstract boolean isReady();

    public abstract View findViewById(int n);

    /**
     * A null value passes, as does a function whose arity equals requiredParameterCount. Anything
     * else fails with a ClassCastException naming kotlin.jvm.functions.FunctionN for that count.
     */
    public static void checkFunctionType(int requiredParameterCount, Object obj) {
        if (obj == null || isInstanceOfType(requiredParameterCount, obj)) {
            return;
        }
        throwClassCast(obj, "kotlin.jvm.functions.Function" + requiredParameterCount);
        // Never reached, because throwClassCast always throws.
        throw null;
    }

    // Cubic Bezier value at t for control values p0..p3.
    public static double bezierPoint(float t, float p0, float p1, float p2, float p3) {
        // The last term is multiplied in float before it is added to the doubles. t = 0 gives p0,
        // t = 1 gives p3, and t = 0.5 gives (p0 + 3p1 + 3p2 + p3) / 8.
        double tDouble = (double) t;
        double oneMinusT = 1.0 - tDouble;
        return (p2 * 3.0 * oneMinusT * tDouble * tDouble) + ((p1 * 3.0 * oneMinusT * oneMinusT * tDouble) + (p0 * oneMinusT * oneMinusT * oneMinusT)) + (p3 * t * t * t);
    }

    /**
     * Builds "<class name> cannot be cast to <str>", using "null" for a null object. It passes the
     * exception to Intrinsics.sanitizeStackTrace with this class's name, then always throws it.
     */
    public static void throwClassCast(Object obj, String str) {
        String name;
        if (obj == null) {
            name = "null";
        } else {
            name = obj.getClass().getName();
        }
        ClassCastException classCastException = new ClassCastException(StringUtils2.concat(name, " cannot be cast to ", str));
        Intrinsics.sanitizeStackTrace(classCastException, AppUtils.class.getName());
        throw classCastException;
    }

    /**
     * Round-trips a code through Locale so it compares equal to what Locale.getLanguage() reports
     * for the default locale.
     */
    public static String normalizeLanguage(String str) {
        String language = new Locale(str).getLanguage();
        return language;
    }

    /**
     * Builds a half-open range: until(0, 5) becomes IntSpan(0, 4, 1). When i2 is
     * Integer.MIN_VALUE, i2 - 1 would wrap around to Integer.MAX_VALUE, so EMPTY is returned
     * instead.
     */
    public static IntSpan until(int i, int i2) {
        if (i2 <= Integer.MIN_VALUE) {
            IntSpan empty = IntSpan.EMPTY;
            return empty;
        }
        return new IntSpan(i, i2 - 1, 1);
    }

    public AppUtils(int i) {}

    // The view lookup and date helpers some screens reach under this name; see ViewFinder.
    public static View findChildViewById(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }

    public static String formatDate(String pattern, long millis) {
        return ViewFinder.formatDate(pattern, millis);
    }

    /** The label for an expense without a vendor, under the name ExpenseDetailActivity uses. */
    public static String defaultVendorName() {
        return getUnknownVendorLabel();
    }
}
