package unnamed;

import com.galvenix.invoiceapp.data.models.others.ViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits an invoice's sections and item rows over pages. The page orders of the template builder
 * (target) list section indices as InvoicePrinter builds them (0 header, 1 address, 2 item column fields,
 * 4 totals, 5 terms, 6 footer, 7 bottom spacer) and ROWS where the item rows go.
 */
public final class SectionPaginator {
    /** The place of the item rows in a page order: 3, the item rows' view type. */
    public static final int ROWS = 3;

    public final int kind;
    public final Object target;

    public SectionPaginator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Height of one part of page pageIndex laid out with every remaining row: part 0 the sections
     * before the rows, 1 the rows, 2 the sections after them.
     */
    public final int sectionHeight(int pageIndex, int part, List sections, List itemViews) {
        InvoiceTemplateBuilder builder = (InvoiceTemplateBuilder) this.target;
        int[] order = pageIndex == 0 ? builder.firstPageOrder : builder.nextPageOrder;
        int height = 0;
        boolean afterRows = false;
        for (int slot : order) {
            if (slot == ROWS) {
                afterRows = true;
                if (part == 1) {
                    for (Object row : itemViews) {
                        height += ((ViewInfo) row).getMeasureHeight();
                    }
                }
            } else if ((part == 0 && !afterRows) || (part == 2 && afterRows)) {
                height += ((ViewInfo) sections.get(slot)).getMeasureHeight();
            }
        }
        return height;
    }

    /**
     * The views of one page in order. The first rowCount rows are taken off itemViews, so the next
     * page starts with the rows that did not fit.
     */
    public static ArrayList arrange(int[] order, List sections, List itemViews, int rowCount) {
        ArrayList page = new ArrayList();
        for (int slot : order) {
            if (slot == ROWS) {
                int count = Math.min(rowCount, itemViews.size());
                for (int i = 0; i < count; i++) {
                    page.add(itemViews.remove(0));
                }
            } else {
                page.add(sections.get(slot));
            }
        }
        return page;
    }
}
