package unnamed;

import kotlin.Unit;
import android.net.Uri;
import android.widget.Toast;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.home.MainActivity;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The main screen's CSV item import, once the selected business is loaded (ActionLambda 6): each
 * row of the chosen file (read by CursorUtilReader: a quoted cell may hold commas, line breaks and
 * doubled quotes, as the items export writes them) becomes an item of that business. The first row
 * names the columns, unless its second cell reads as a price (as the readItemsFromFile
 * tells a heading row), when it is the first item and the columns go by place; the item's name is
 * read from the column "name" (or "item_name", or the items export's "Item name", else the first
 * column), its price from "price" (or "item_price", or "Item price", else the second), its unit
 * from "unit" (or "item_unit", or "Unit of measure") and its description from "description" (or
 * "item_description", or "Item description").
 * options may rename a column (its key the field, its value the column's heading). A message
 * tells that none came in; otherwise MainActivityCallback's item import result takes the count.
 */
public final class LinkHandler implements Function1<Object, Object> {
    public final MainActivity activity;
    public final Uri uri;
    public final Map options;
    public final int kind;

    public LinkHandler(MainActivity activity, Uri uri, Map options, int kind) {
        this.activity = activity;
        this.uri = uri;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        Business business = (Business) value;
        if (business == null || activity.isFinishing() || activity.isDestroyed()) {
            return Unit.INSTANCE;
        }
        List<Item> items = new ArrayList<>();
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            if (in != null) {
                CursorUtilReader reader = new CursorUtilReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                List<String> header = null;
                String[] row;
                while ((row = reader.readNext()) != null) {
                    // A blank row (",,," as a spreadsheet writes an empty line) is no heading: the first
                    // commit's readItemsFromFile skips rows without a name before it looks for one.
                    if (String.join("", row).trim().isEmpty()) {
                        continue;
                    }
                    List<String> cells = Arrays.asList(row);
                    if (header == null) {
                        header = new ArrayList<>();
                        if (cells.size() < 2 || number(cells.get(1)) == null) {
                            for (String cell : cells) {
                                header.add(cell.trim().toLowerCase(Locale.ROOT));
                            }
                            continue;
                        }
                    }
                    String name = cell(cells, header, "name", "item_name", heading(R.string.text_item_name), 0);
                    if (name.isEmpty()) {
                        continue;
                    }
                    Item item = new Item();
                    item.setItemBusinessId(business.getBusinessId());
                    item.setItemName(name);
                    item.setItemPrice(amount(cell(cells, header, "price", "item_price", heading(R.string.text_item_price), 1)));
                    item.setItemUnit(cell(cells, header, "unit", "item_unit", heading(R.string.text_unit_of_measure), -1));
                    item.setItemDescription(cell(cells, header, "description", "item_description", heading(R.string.text_item_description), -1));
                    items.add(item);
                }
            }
        } catch (Exception e) {
            items.clear();
        }
        if (items.isEmpty()) {
            Toast.makeText(activity, R.string.text_no_items_found_for_import, Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        // As the import merges them (InvoiceSyncContinuation 25): a row of an item stored under the same
        // name and price gives it its description and unit when they are given and differ, else it is left out.
        ItemDao dao = AppDatabase.getInstance(activity).itemDao();
        Map<List<Object>, Item> stored = new HashMap<>();
        for (Item item : dao.getItems(business.getBusinessId())) {
            stored.put(key(item.getItemName(), item.getItemPrice()), item);
        }
        int saved = 0;
        for (Item row : items) {
            Item item = stored.get(key(row.getItemName(), row.getItemPrice()));
            if (item == null) {
                dao.insert(row);
                saved++;
                continue;
            }
            boolean changed = false;
            if (!row.getItemDescription().isEmpty() && !row.getItemDescription().equals(item.getItemDescription())) {
                item.setItemDescription(row.getItemDescription());
                changed = true;
            }
            if (!row.getItemUnit().isEmpty() && !row.getItemUnit().equals(item.getItemUnit())) {
                item.setItemUnit(row.getItemUnit());
                changed = true;
            }
            if (changed) {
                dao.update(item);
                saved++;
            }
        }
        // The import is done: its dialog closes, and the main screen's item import result (the
        // count) refreshes the tabs and tells how many came in.
        if (activity.pendingAction != null) {
            activity.pendingAction.dismiss();
        }
        new MainActivityCallback(activity, 7).handleEvent(saved);
        return Unit.INSTANCE;
    }

    private String cell(List<String> cells, List<String> header, String field, String alternative, String exported, int fallback) {
        Object renamed = options == null ? null : options.get(field);
        int at = renamed != null ? header.indexOf(renamed.toString().toLowerCase(Locale.ROOT)) : -1;
        if (at < 0) {
            at = header.indexOf(field);
        }
        if (at < 0) {
            at = header.indexOf(alternative);
        }
        if (at < 0) {
            at = header.indexOf(exported);
        }
        if (at < 0) {
            at = fallback;
        }
        return at >= 0 && at < cells.size() ? cells.get(at).trim() : "";
    }

    /** The heading the items export (ClientDeleteJob) writes for a column, as the header row is read. */
    private String heading(int id) {
        return ClientDeleteJob.label(activity, id).toLowerCase(Locale.ROOT);
    }

    /** A cell's number (a comma as the decimal point), or null when it holds none. */
    private static BigDecimal number(String text) {
        try {
            return new BigDecimal(text.trim().replace(",", "."));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** An item's name and price as they are matched, the price compared by value whatever its scale. */
    private static List<Object> key(String name, BigDecimal price) {
        return Arrays.asList(name, price == null ? null : price.stripTrailingZeros());
    }

    private static BigDecimal amount(String text) {
        BigDecimal number = number(text);
        return number == null ? BigDecimal.ZERO : number;
    }
}
