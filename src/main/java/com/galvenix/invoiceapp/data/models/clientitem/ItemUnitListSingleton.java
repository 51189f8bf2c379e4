/*
 * Holds one shared, lazily created list of ItemUnit objects that init fills and getItemUnit
 * searches by unit code. init must run with a non-empty list before isInitialized reports true;
 * until then the list is empty and every lookup returns null.
 */
package com.galvenix.invoiceapp.data.models.clientitem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ConstructorMarker;
import unnamed.StringUtils;

public final class ItemUnitListSingleton {
    public static final Companion Companion = new Companion(null);
    private static ItemUnitListSingleton INSTANCE;
    private boolean isInit;
    /**
     * Final and owned here: init replaces its contents rather than the list, and getItemUnitList
     * hands out this same list, so caller edits affect lookups.
     */
    private final ArrayList<ItemUnit> itemUnitList = new ArrayList<>();

    public static final class Companion {
        private Companion() {
        }

        public final synchronized ItemUnitListSingleton getInstance() {
            if (ItemUnitListSingleton.INSTANCE == null) {
                ItemUnitListSingleton.INSTANCE = new ItemUnitListSingleton(null);
            }
            return ItemUnitListSingleton.INSTANCE;
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    private ItemUnitListSingleton() {
    }

    public ItemUnitListSingleton(ConstructorMarker marker) {
        this();
    }

    public static synchronized ItemUnitListSingleton getInstance() {
        return Companion.getInstance();
    }

    // Unit codes are matched ignoring case.
    public final ItemUnit getItemUnit(String unitCode) {
        Object next;
        unitCode.getClass();
        // Returns the first match in list order, or null when none matches, e.g. "KG" finds a unit
        // coded "kg".
        Iterator<ItemUnit> it = this.itemUnitList.iterator();
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                if (StringUtils.equals(((ItemUnit) next).getUnitCode(), unitCode, true)) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        return (ItemUnit) next;
    }

    public final List<ItemUnit> getItemUnitList() {
        return this.itemUnitList;
    }

    public final void init(List<ItemUnit> list) {
        list.getClass();
        this.itemUnitList.clear();
        this.itemUnitList.addAll(list);
        // isInit is never reset, so a later init with an empty list empties the units yet
        // isInitialized stays true.
        if (this.itemUnitList.size() > 0) {
            this.isInit = true;
        }
    }

    public final boolean isInitialized() {
        return this.isInit;
    }
}
