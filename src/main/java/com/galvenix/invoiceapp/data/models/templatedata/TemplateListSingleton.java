package com.galvenix.invoiceapp.data.models.templatedata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.DefaultConstructorMarker;

/**
 * Holds the process-wide template cache, reached through getInstance.
 */
public final class TemplateListSingleton {
    /**
     * Only Companion.getInstance assigns this and nothing resets it, so every caller gets the same
     * instance once it exists.
     */
    private static TemplateListSingleton INSTANCE;
    public static final Companion Companion = new Companion(null);
    /** The instance under the name Kotlin callers read it by (TemplateListSingleton.instance). */
    public static final TemplateListSingleton instance = Companion.getInstance();
    private boolean isInit;
    private final ArrayList<Template> templateList = new ArrayList<>();

    public static final synchronized TemplateListSingleton getInstance() {
        return Companion.getInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The null check and the creation run under the lock of the single Companion object, so
         * two concurrent first calls still create only one instance.
         */
        public final synchronized TemplateListSingleton getInstance() {
            TemplateListSingleton tmplSingleton;
            if (TemplateListSingleton.INSTANCE == null) {
                TemplateListSingleton.INSTANCE = new TemplateListSingleton();
            }
            tmplSingleton = TemplateListSingleton.INSTANCE;
            return tmplSingleton;
        }
    }

    public final boolean isInitialized() {
        return this.isInit;
    }

    public final List<Template> getTemplateList() {
        // This returns the backing list itself, so a later init clears and refills a list that
        // callers may already hold.
        return this.templateList;
    }

    /** Returns the template with the given id, or an empty default template if none matches. */
    public final Template getTemplate(int templateId) {
        Template t;
        Iterator<Template> it = this.templateList.iterator();
        while (true) {
            if (!it.hasNext()) {
                t = null;
                break;
            }
            t = it.next();
            // When ids repeat, the first match in list order wins.
            if (t.getTemplateId() == templateId) {
                break;
            }
        }
        Template template = t;
        // A miss builds a new default on every call, and that default is never added to the list.
        return template == null ? new Template(0, false, 0, 0, 0, null, null, null, null, null, null, null, null, null, false, null, null, null, null, 0L, null, null, null, null, 16777215, null) : template;
    }

    /**
     * Replaces the cached templates. With a positive dataSize the list counts as initialized only
     * when it holds exactly that many templates, otherwise as soon as it is not empty.
     */
    public final void init(List<Template> list, int dataSize) {
        this.templateList.clear();
        this.templateList.addAll(list);
        // Cleared first so a count mismatch leaves the flag false. Example: dataSize 3 with 2
        // templates gives false, dataSize 0 with 2 gives true, and an empty list never counts.
        this.isInit = false;
        if (dataSize > 0) {
            if (this.templateList.size() == dataSize) {
                this.isInit = true;
                return;
            }
            return;
        }
        if (this.templateList.size() > 0) {
            this.isInit = true;
        }
    }
}
