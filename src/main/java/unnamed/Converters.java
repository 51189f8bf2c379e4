/*
 * Turns stored column text into model values and back through static methods that share one Gson.
 * Most names are aliases that call one implementation, so changing toTaxList also changes
 * parseTaxList and toTaxListWithFallback. Lists read through list() come back as a new mutable
 * ArrayList. Attachments and notes differ: a null column stays null rather than becoming an empty
 * list.
 */
package unnamed;

import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.commons.DiscountType;
import com.galvenix.invoiceapp.data.models.commons.RoundOffMethod;
import com.galvenix.invoiceapp.data.models.document.Attachment;
import com.galvenix.invoiceapp.data.models.document.NoteItem;
import com.galvenix.invoiceapp.data.models.document.PaymentMethod;
import com.galvenix.invoiceapp.data.models.document.Tax;
import com.galvenix.invoiceapp.data.models.document.TermsConditions;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The type converters of the database: how a column's text becomes a field of a model and back.
 * Amounts are stored as plain decimal text, enums by name, lists and the template as JSON. A null
 * column gives null (an empty list for the lists the models never leave null). The query code
 * calls these under several class names (DecimalConverter, TaxListConverter, NoteListConverter...),
 * which extend this class and so reach the same methods.
 */
public class Converters {
    /**
     * Gson instances are thread-safe, so one shared instance serves queries on any thread.
     */
    protected static final Gson GSON = new Gson();

    /**
     * Protected so that only the alias subclasses are built; every method is static and needs no
     * instance.
     */
    protected Converters() {
    }

    /**
     * An empty string is treated like null, and a JSON null literal parses to null; both give an
     * empty list. The copy makes the result a mutable ArrayList whatever list type Gson built.
     */
    private static <T> List<T> list(String json, Type type) {
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        List<T> parsed = GSON.fromJson(json, type);
        return parsed == null ? new ArrayList<>() : new ArrayList<>(parsed);
    }

    /** Any list, template or other value as its stored JSON text; null stays null. */
    public static String toJson(Object value) {
        // Gson.toJson(null) would give the text "null"; the check keeps a null field as a null
        // column.
        return value == null ? null : GSON.toJson(value);
    }

    public static BigDecimal parseBigDecimal(String text) {
        // Empty text becomes null instead of reaching the BigDecimal constructor, which would
        // throw NumberFormatException; other non-numeric text still throws.
        return text == null || text.isEmpty() ? null : new BigDecimal(text);
    }

    public static BigDecimal toBigDecimal(String text) {
        return parseBigDecimal(text);
    }

    public static String fromBigDecimal(BigDecimal value) {
        // Plain text avoids exponent form, so 1E+3 is stored as "1000", and the scale is kept, so
        // 12.50 stays "12.50".
        return value == null ? null : value.toPlainString();
    }

    public static DiscountType toDiscountType(String name) {
        // valueOf throws IllegalArgumentException for a name no constant has, so stored names must
        // match the enum's constants exactly.
        return name == null ? null : DiscountType.valueOf(name);
    }

    public static DiscountType parseDiscountType(String name) {
        return toDiscountType(name);
    }

    public static RoundOffMethod toRoundOffMethod(String name) {
        // Same rule as discount types: an unknown stored name throws rather than giving null.
        return name == null ? null : RoundOffMethod.valueOf(name);
    }

    public static RoundOffMethod parseRoundOffMethod(String name) {
        return toRoundOffMethod(name);
    }

    public static RoundOffMethod getRoundOffMethod(String name) {
        return toRoundOffMethod(name);
    }

    public static Template toTemplate(String json) {
        return json == null ? null : GSON.fromJson(json, Template.class);
    }

    public static Template parseTemplate(String json) {
        return toTemplate(json);
    }

    public static List<Item> parseItemList(String json) {
        // The anonymous TypeToken subclass keeps List<Item> at run time, so Gson builds Item
        // objects rather than generic maps.
        return list(json, new TypeToken<List<Item>>() { }.getType());
    }

    public static List<Item> toItemList(String json) {
        return parseItemList(json);
    }

    public static List<Tax> toTaxList(String json) {
        return list(json, new TypeToken<List<Tax>>() { }.getType());
    }

    /** The tax list; a null or empty column falls back to an empty list. */
    public static List<Tax> toTaxListWithFallback(String json) {
        return toTaxList(json);
    }

    public static List<Tax> parseTaxList(String json) {
        return toTaxList(json);
    }

    public static List<TermsConditions> toTermsConditionsList(String json) {
        return list(json, new TypeToken<List<TermsConditions>>() { }.getType());
    }

    public static List<TermsConditions> parseTermsConditions(String json) {
        return toTermsConditionsList(json);
    }

    public static List<TermsConditions> parseTermsConditionsList(String json) {
        return toTermsConditionsList(json);
    }

    public static List<TermsConditions> parseTermsList(String json) {
        return toTermsConditionsList(json);
    }

    public static List<PaymentMethod> toPaymentMethodList(String json) {
        return list(json, new TypeToken<List<PaymentMethod>>() { }.getType());
    }

    public static List<PaymentMethod> parsePaymentMethods(String json) {
        return toPaymentMethodList(json);
    }

    public static List<Attachment> toAttachments(String json) {
        // Unlike the other lists, a null column stays null here, while an empty string still gives
        // an empty list.
        return json == null ? null : list(json, new TypeToken<List<Attachment>>() { }.getType());
    }

    public static List<Attachment> parseAttachments(String json) {
        return toAttachments(json);
    }

    public static List<Attachment> toAttachmentList(String json) {
        return toAttachments(json);
    }

    public static List<Attachment> getAttachments(String json) {
        return toAttachments(json);
    }

    public static List<NoteItem> toNoteList(String json) {
        // Same null-keeping rule as attachments: null gives null, and empty text gives an empty
        // list.
        return json == null ? null : list(json, new TypeToken<List<NoteItem>>() { }.getType());
    }

    public static List<NoteItem> parseNoteList(String json) {
        return toNoteList(json);
    }

    public static List<NoteItem> getNoteList(String json) {
        return toNoteList(json);
    }

    public static List<NoteItem> parseNotes(String json) {
        return toNoteList(json);
    }

    public static List<ExpenseItem> parseExpenseItems(String json) {
        // Expense items take the empty-list fallback for both null and empty text.
        return list(json, new TypeToken<List<ExpenseItem>>() { }.getType());
    }
}
