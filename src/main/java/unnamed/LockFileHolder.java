package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.view.ActionMode;

import com.galvenix.invoiceapp.data.models.others.Selection;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.jvm.functions.Function1;

/**
 * One name for several small holders, told apart by constructor (as the callers build it):
 * a chooser sheet listing actions (labels or {@link Selection}s) that reports the tapped index to
 * its callback; the remaining-exports banner binding (container, label); the manage-backups screen
 * binding (root, toolbarBinding, recyclerView); a plain holder (a lock file name, a native library
 * found in an APK, the crash controller, the action-mode callback delegate); and the shared cache
 * of report items handed out by {@link #provider}.
 */
public class LockFileHolder {
    /** The shared cache (ExportUtils.getSharedInstance). */
    public static volatile LockFileHolder instance;
    private static final ExportUtils SHARED = new ExportUtils(2);
    public static final Supplier<LockFileHolder> provider = SHARED::getSharedInstance;

    public final int kind;
    public final ArrayList<Object> items = new ArrayList<>();
    public Object root;
    public Object container;
    public Object label;
    public Object toolbarBinding;
    public Object recyclerView;
    public String fileName;
    public ZipFile zipFile;
    public ZipEntry zipEntry;
    public Object controller;
    public Object delegate;
    private SelectionSheet sheet;

    public LockFileHolder() {
        this(0);
    }

    public LockFileHolder(int kind) {
        this.kind = kind;
    }

    /** The manage-backups screen binding. */
    public LockFileHolder(View root, Object toolbarBinding, Object recyclerView) {
        this(0);
        this.root = root;
        this.container = root;
        this.toolbarBinding = toolbarBinding;
        this.recyclerView = recyclerView;
    }

    /** A chooser sheet without a title. */
    public LockFileHolder(Context context, List<?> options, Function1 callback) {
        this(context, options, null, callback);
    }

    /** A chooser sheet: options are Selections or plain labels; the callback gets the tapped index. */
    public LockFileHolder(Context context, List<?> options, String title, Function1 callback) {
        this(1);
        ArrayList<Selection> selections = new ArrayList<>(options.size());
        for (Object option : options) {
            selections.add(option instanceof Selection ? (Selection) option : new Selection(0, String.valueOf(option), false));
        }
        this.sheet = new SelectionSheet(context, selections, title, callback);
        this.root = sheet.root;
    }

    /** Binds the remaining-exports banner: the banner itself and its count text. */
    public static LockFileHolder bind(View view) {
        LockFileHolder holder = new LockFileHolder(0);
        holder.root = view;
        holder.container = view;
        holder.label = ViewBindings.findChildViewById(view, R.id.tvExports);
        return holder;
    }

    public void show() {
        sheet.show();
    }

    /** Action-mode callback: hands the mode's end on to the wrapped callback. */
    public void onDestroy(Object mode) {
        if (delegate instanceof ActionMode.Callback) {
            ((ActionMode.Callback) delegate).onDestroyActionMode((ActionMode) mode);
        }
    }

    /** Action-mode callback: lets the wrapped callback refresh the menu. */
    public boolean onPrepare(Object mode, Object menu) {
        return delegate instanceof ActionMode.Callback && ((ActionMode.Callback) delegate).onPrepareActionMode((ActionMode) mode, (Menu) menu);
    }
}
