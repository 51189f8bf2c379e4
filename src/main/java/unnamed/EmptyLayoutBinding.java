package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/**
 * One binding class for several small layouts, told apart by {@code kind} (as the callers build
 * it): the empty-list placeholder and the share card (bind), the businesses screen (kind 3), the
 * template picker (kind 4) and the client statement dialog (kind 7). Views are held as Object;
 * callers cast them to the type the layout gives.
 */
public class EmptyLayoutBinding {
    public final int kind;
    public final View root;
    /** Empty placeholder (layout_empty): root LinearLayout, icon, title, description. */
    public final Object container;
    public final Object icon;
    public final Object image;
    public final Object title;
    public final Object description;
    /** The same views as some list screens name them. */
    public final Object emptyImage;
    public final Object emptyIcon;
    public final Object emptyTitle;
    public final Object emptyMessage;
    public final Object message;
    public final Object subtitle;
    /** Share card (layout_share_card). */
    public final Object tvShareImageHorizontal;
    public final Object tvShareImageVertical;
    public final Object tvSharePdfHorizontal;
    public final Object tvSharePdfVertical;
    /** The share card's four items in order, as some screens name them. */
    public final Object tvFirstOption;
    public final Object tvSecondOption;
    public final Object tvThirdOption;
    public final Object tvFourthOption;
    /** Kind 3: activity_businesses. */
    public final Object cardNewBusiness;
    public final Object toolbarBinding;
    public final Object proTagView;
    public final Object recyclerView;
    /** Kind 4: activity_select_template. */
    public final Object toolbarHolder;
    public final Object progressBar;
    public final Object progressIndicator;
    public final Object tabLayout;
    public final Object viewPager;
    /** Kind 7: dialog_export_client_statement (download card, print card, statement type). */
    public final Object firstView;
    public final Object secondView;
    public final Object thirdView;

    public EmptyLayoutBinding(View root, Object a, Object b, Object c, int kind) {
        this(root, a, b, c, null, kind);
    }

    public EmptyLayoutBinding(View root, Object a, Object b, Object c, Object d, int kind) {
        this.kind = kind;
        this.root = root;
        this.firstView = a;
        this.secondView = b;
        this.thirdView = c;
        this.container = root;
        this.cardNewBusiness = kind == 3 ? a : null;
        this.toolbarBinding = kind == 3 ? b : null;
        this.proTagView = kind == 3 ? c : null;
        this.recyclerView = kind == 3 ? d : null;
        this.toolbarHolder = kind == 4 ? a : null;
        this.progressBar = kind == 4 ? b : null;
        this.progressIndicator = kind == 4 ? b : null;
        this.tabLayout = kind == 4 ? c : null;
        this.viewPager = kind == 4 ? d : null;
        this.icon = null;
        this.image = null;
        this.title = null;
        this.description = null;
        this.emptyImage = null;
        this.emptyIcon = null;
        this.emptyTitle = null;
        this.emptyMessage = null;
        this.message = null;
        this.subtitle = null;
        this.tvShareImageHorizontal = null;
        this.tvShareImageVertical = null;
        this.tvSharePdfHorizontal = null;
        this.tvSharePdfVertical = null;
        this.tvFirstOption = null;
        this.tvSecondOption = null;
        this.tvThirdOption = null;
        this.tvFourthOption = null;
    }

    protected EmptyLayoutBinding(View root) {
        this.kind = 0;
        this.root = root;
        this.container = root;
        this.icon = root.findViewById(R.id.ivEmptyIcon);
        this.image = this.icon;
        this.title = root.findViewById(R.id.tvEmptyTitle);
        this.description = root.findViewById(R.id.tvEmptyDescription);
        this.emptyImage = this.icon;
        this.emptyIcon = this.icon;
        this.emptyTitle = this.title;
        this.emptyMessage = this.description;
        this.message = this.description;
        this.subtitle = this.description;
        this.tvShareImageHorizontal = root.findViewById(R.id.tvShareImageHorizontal);
        this.tvShareImageVertical = root.findViewById(R.id.tvShareImageVertical);
        this.tvSharePdfHorizontal = root.findViewById(R.id.tvSharePdfHorizontal);
        this.tvSharePdfVertical = root.findViewById(R.id.tvSharePdfVertical);
        this.tvFirstOption = this.tvShareImageHorizontal;
        this.tvSecondOption = this.tvShareImageVertical;
        this.tvThirdOption = this.tvSharePdfHorizontal;
        this.tvFourthOption = this.tvSharePdfVertical;
        this.cardNewBusiness = null;
        this.toolbarBinding = null;
        this.proTagView = null;
        this.recyclerView = null;
        this.toolbarHolder = null;
        this.progressBar = null;
        this.progressIndicator = null;
        this.tabLayout = null;
        this.viewPager = null;
        this.firstView = null;
        this.secondView = null;
        this.thirdView = null;
    }

    /** Binds an included layout_empty or layout_share_card. */
    public static EmptyLayoutBinding bind(View view) {
        return new EmptyLayoutBinding(view);
    }

    public static EmptyLayoutBinding bindEmptyLayout(View view) {
        return bind(view);
    }

    public static EmptyLayoutBinding bindShareCard(View view) {
        return bind(view);
    }

    public View getRoot() {
        return root;
    }

    /** Glide's loader-factory role (MultiFacade.createFactory): this build registers no loaders. */
    public com.bumptech.glide.load.model.ModelLoader resolve(Class modelClass, Class dataClass) {
        return null;
    }
}
