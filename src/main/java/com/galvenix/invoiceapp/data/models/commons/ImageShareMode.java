/*
 * Defines how images are shared: off, as separate pages or combined, each constant carrying a
 * stored key. fromKey maps a stored key back to a constant and getStatusText gives a localized
 * status text for it.
 */
package com.galvenix.invoiceapp.data.models.commons;

import android.content.Context;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import java.util.Iterator;

import unnamed.ChangeCounter;
import unnamed.ConstructorMarker;
import unnamed.EnumEntryList;
import unnamed.Intrinsics;
import unnamed.Unreachable;

public enum ImageShareMode {
    OFF("off"),
    SEPARATE("separate_pages"),
    COMBINED("combine_image");

    public static final Companion Companion = new Companion(null);
    /**
     * Built once from values(), so fromKey scans OFF, SEPARATE, COMBINED in that order.
     */
    private static final EnumEntryList entries = ChangeCounter.entriesOf(values());
    public static final int MAX_COMBINED_PAGES = 5;
    /**
     * Fixed per constant at construction; this is the value fromKey compares against.
     */
    private final String key;

    public static final class Companion {
        private Companion() {
        }

        // Falls back to OFF when no entry has the given key.
        public final ImageShareMode fromKey(String value) {
            Object next2;
            // Example: fromKey("combine_image") returns COMBINED; an unknown key like "pdf" ends
            // the scan with next2 null.
            Iterator it = getEntries().iterator();
            while (true) {
                if (it.hasNext()) {
                    next2 = it.next();
                    if (Intrinsics.areEqual(((ImageShareMode) next2).getKey(), value)) {
                        break;
                    }
                } else {
                    next2 = null;
                    break;
                }
            }
            ImageShareMode imageShareMode = (ImageShareMode) next2;
            if (imageShareMode == null) {
                return ImageShareMode.OFF;
            }
            return imageShareMode;
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    ImageShareMode(String str) {
        this.key = str;
    }

    public static EnumEntryList getEntries() {
        return entries;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getStatusText(Context placeHolder) {
        // Throws NullPointerException for a null context; only SEPARATE and COMBINED read a string
        // resource, each checked non-null by getClass().
        placeHolder.getClass();
        switch (this) {
            case OFF:
                return "";
            case SEPARATE: {
                String string = placeHolder.getString(R.string.text_share_seperate_status);
                string.getClass();
                return string;
            }
            case COMBINED: {
                String string2 = placeHolder.getString(R.string.text_share_combine_status);
                string2.getClass();
                return string2;
            }
            default:
                // Reached only by a constant that has no case above.
                Unreachable.fail();
                return null;
        }
    }
}
