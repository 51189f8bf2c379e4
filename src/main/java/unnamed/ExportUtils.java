/*
 * Holds static export and number-formatting helpers, plus an object tagged with a kind that
 * implements several small interfaces. exportImages and exportPdf lay out each view at a page size
 * taken from the screen width and the A4 dimension resources, then draw it. They hand the drawn
 * result to a coroutine on the IO dispatcher that writes it to a file named by getExportFile.
 * formatCurrency and formatAmount build a DecimalFormat through createDecimalFormat, where an
 * integer code picks the separator style. Instance methods such as createDigest and
 * getCipherInstance choose their product by kind, and getSharedInstance lazily creates one shared
 * LockFileHolder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;

import com.galvenix.invoiceapp.data.models.document.PaymentMethod;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.crypto.KeyAgreement;
import javax.crypto.Mac;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public class ExportUtils implements ResourceProvider, EngineFactory, Digest, Resettable, ValueSupplier, EventProvider, FileOpener, Distribution {
    /**
     * Picks the behaviour of createDigest (4, 13 or other) and of getCipherInstance (0 or other).
     */
    public final int kind;

    public ExportUtils(int kind) {
        this.kind = kind;
    }

    /**
     * Both arguments are ignored. The instance only gets kind 12, which createDigest treats as its
     * default SHA-256 case.
     */
    public ExportUtils(ComponentRegistry registry, ComponentOptions options) {
        this.kind = 12;
    }

    /**
     * Measuring, laying out and drawing every view into an ARGB_8888 bitmap happen on the calling
     * thread. Only the work of ImageExportCoroutine, which gets the bitmaps, the share flag and
     * the page width, runs on Dispatchers.getIO().
     */
    public static Object exportImages(Context context, String fileNameTemplate, ArrayList views, boolean share, Continuation continuation) {
        int heightOffset = context.getResources().getDimensionPixelOffset(R.dimen.page_height_297dp);
        int width = context.getResources().getDimensionPixelOffset(R.dimen.page_width_210_dp);
        int a4Width = ((Number) PageUtils.getScreenSize(context).first).intValue();
        // Keeps the A4 proportion: height = screen width × page-height resource / page-width
        // resource. For example, a width of 1080 with resources of 297 and 210 pixels gives 320760
        // / 210 = 1527 after integer division. Multiplying first keeps the precision that dividing
        // first would lose.
        int a4Height = (a4Width * heightOffset) / width;
        // 1073741824 is View.MeasureSpec.EXACTLY (1 << 30), so each view is measured at exactly
        // this width and height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(a4Width, 1073741824);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(a4Height, 1073741824);
        ArrayList bitmaps = new ArrayList<>(views.size());
        for (View view : (ArrayList<View>) views) {
            view.measure(widthSpec, heightSpec);
            // Layout and bitmap size come from the layout params, not from the measured size. The
            // params therefore need fixed positive pixel sizes, because createBitmap throws
            // IllegalArgumentException for a width or height of zero or less.
            view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // -1 is the colour int 0xFFFFFFFF, opaque white, so transparent parts of the view come
            // out on a white background.
            canvas.drawColor(-1);
            view.draw(canvas);
            bitmaps.add(bitmap);
        }
        // The image file name comes from getExportFile with SHARE_AS_IMAGE. A directory named
        // "dir_" plus the template is made alongside it, and both paths go to the coroutine.
        File webpFile = getExportFile(context, fileNameTemplate, Context2.SHARE_AS_IMAGE);
        File fileImage = PageUtils.getFile(context, "dir_" + fileNameTemplate);
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
        return CoroutineLauncher.withContext(Dispatchers.getIO(), new ImageExportCoroutine(bitmaps, share, a4Width, webpFile, fileImage, fileNameTemplate, null), continuation);
    }

    /**
     * Each view becomes one page of a single PdfDocument. The still-open document is then handed
     * to PdfExportCoroutine on the IO dispatcher, together with the file that getExportFile picks
     * for the given Context2 value.
     */
    public static Object exportPdf(Context context, String fileNameTemplate, Context2 Share, ArrayList views, Continuation continuation) {
        File pdfFile;
        PdfDocument pdfDocument = new PdfDocument();
        int heightOffset = context.getResources().getDimensionPixelOffset(R.dimen.page_height_297dp);
        int width = context.getResources().getDimensionPixelOffset(R.dimen.page_width_210_dp);
        int a4Width = ((Number) PageUtils.getScreenSize(context).first).intValue();
        int a4Height = (a4Width * heightOffset) / width;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(a4Width, 1073741824);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(a4Height, 1073741824);
        Iterator iterator = views.iterator();
        int pageNumber = 0;
        while (iterator.hasNext()) {
            // Incremented before use, so the first page gets number 1 and the numbers follow the
            // order of the list.
            pageNumber++;
            View view = (View) iterator.next();
            view.measure(widthSpec, heightSpec);
            view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);
            int measuredWidth = view.getLayoutParams().width;
            // The page size equals the view's layout-param size, so one view pixel is drawn as one
            // PDF point.
            PdfDocument.PageInfo pageInfoCreate = new PdfDocument.PageInfo.Builder(measuredWidth, view.getLayoutParams().height, pageNumber).create();
            PdfDocument.Page pageStartPage = pdfDocument.startPage(pageInfoCreate);
            view.draw(pageStartPage.getCanvas());
            // Each page has to be finished before the next startPage, because PdfDocument does not
            // allow two pages open at once.
            pdfDocument.finishPage(pageStartPage);
        }
        pdfFile = getExportFile(context, fileNameTemplate, Share);
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
        return CoroutineLauncher.withContext(Dispatchers.getIO(), new PdfExportCoroutine(pdfFile, pdfDocument), continuation);
    }

    /**
     * Chooses the file by enum ordinal, so reordering Context2 constants changes which file is
     * produced. Ordinal 2 gets a timestamped name, so repeated exports don't share a path. Ordinal
     * 4 writes .webp, and every other ordinal writes .pdf.
     */
    public static File getExportFile(Context context, String fileName, Context2 component) {
        int ordinal = component.ordinal();
        if (ordinal != 2) {
            if (ordinal != 4) {
                return PageUtils.getFile(context, fileName + ".pdf");
            }
            return PageUtils.getFile(context, fileName + ".webp");
        }
        // Unlike the other two branches, this path comes from ColorResolver.fromPath without the
        // context, not from PageUtils.getFile.
        return ColorResolver.fromPath(fileName + "_" + StringUtils2.currentTimestamp() + ".pdf");
    }

    /**
     * The details' export choice, Download or Print: the answer goes to onChoice (true downloads),
     * as the detail listeners hand it to their screen's handler.
     */
    public static void askDownloadOrPrint(Activity activity, kotlin.jvm.functions.Function1<Object, ?> onChoice) {
        // which is the index of the tapped item: 0 for Download and 1 for Print. The boolean
        // passed on is therefore true only for Download.
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(R.string.text_export)
                .setItems(new CharSequence[] {activity.getString(R.string.text_download), activity.getString(R.string.text_print)},
                        (dialog, which) -> onChoice.invoke(which == 0))
                .show();
    }

    /**
     * Opens the share sheet that a document's send or share hands back to the screen, while the
     * screen is alive; a download hands back an intent without an action, which opens nothing.
     */
    public static void startShareSheet(Activity activity, Object intent) {
        // A result can arrive after the screen started closing; the isFinishing and isDestroyed
        // checks keep startActivity from running on a screen that is going away.
        if (intent instanceof Intent && ((Intent) intent).getAction() != null && activity != null
                && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.startActivity((Intent) intent);
        }
    }

    /**
     * The getClass calls are null checks that throw NullPointerException before any formatting.
     * Currency format codes below 6 pick their own pattern from DatePickerDialogs.patterns, and
     * larger codes fall back to pattern 0.
     */
    public static String formatCurrency(BigDecimal bigDecimal, CurrencyInfo currencyInfo, RoundingMode roundingMode) {
        bigDecimal.getClass();
        currencyInfo.getClass();
        roundingMode.getClass();
        String currencyFormat = currencyInfo.getCurrencyFormat() < 6 ? DatePickerDialogs.patterns[currencyInfo.getCurrencyFormat()] : DatePickerDialogs.patterns[0];
        // The same code also picks the separators, so the pattern and its symbols stay paired. For
        // example, code 1 uses ',' as the decimal mark and '.' for grouping.
        DecimalFormat iDecimalFormat = createDecimalFormat(currencyInfo.getCurrencyFormat(), currencyFormat);
        DecimalFormat iDecimalFormat2 = iDecimalFormat;
        // Setting both minimum and maximum to the currency's decimal digits fixes the count. With
        // 2 digits, 5 prints with two decimals, and 5.129 becomes 5.12 under DOWN or 5.13 under
        // HALF_UP.
        iDecimalFormat2.setMinimumFractionDigits(currencyInfo.getDecimalDigits());
        iDecimalFormat2.setMaximumFractionDigits(currencyInfo.getDecimalDigits());
        iDecimalFormat2.setRoundingMode(roundingMode);
        String iResult = iDecimalFormat2.format(bigDecimal);
        iResult.getClass();
        return iResult;
    }

    /**
     * Always shows exactly two decimals and truncates toward zero with RoundingMode.DOWN. For
     * example, 12.349 gives 12.34 and -12.349 gives -12.34. The code i and pattern str go to
     * createDecimalFormat unchanged, so str must be non-null.
     */
    public static String formatAmount(int i, String str, BigDecimal bigDecimal) {
        RoundingMode roundingMode = RoundingMode.DOWN;
        DecimalFormat iDecimalFormat = createDecimalFormat(i, str);
        DecimalFormat iDecimalFormat2 = iDecimalFormat;
        iDecimalFormat2.setMinimumFractionDigits(2);
        iDecimalFormat2.setMaximumFractionDigits(2);
        iDecimalFormat2.setRoundingMode(roundingMode);
        String iResult = iDecimalFormat2.format(bigDecimal);
        iResult.getClass();
        return iResult;
    }

    public static DecimalFormat createDecimalFormat(int i, String str) {
        String grouping;
        char decimal;
        str.getClass();
        // The symbols come from a default DecimalFormat, so they start from the default locale;
        // only the decimal separator, the grouping separator and the zero digit are fixed below.
        DecimalFormat decimalFormat = new DecimalFormat();
        DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
        // Codes 0 and 3 give '.' decimal with ',' grouping, and 1 and 4 give ',' with '.'. Code 2
        // gives '.' with space grouping, 5 gives ',' with space, and any other code falls back to
        // the first style.
        switch (i) {
            case 0:
            case 3:
                decimal = '.';
                grouping = ",";
                break;
            case 1:
            case 4:
                decimal = ',';
                grouping = ".";
                break;
            case 2:
                decimal = '.';
                grouping = " ";
                break;
            case 5:
                decimal = ',';
                grouping = " ";
                break;
            default:
                decimal = '.';
                grouping = ",";
                break;
        }
        symbols.setDecimalSeparator(decimal);
        // charAt(0) is enough because every grouping string set above is exactly one character.
        char groupingSeparator = grouping.charAt(0);
        symbols.setGroupingSeparator(groupingSeparator);
        // Forcing '0' as the zero digit makes locales with other native digits still print ASCII
        // digits.
        symbols.setZeroDigit('0');
        // The pattern is applied with these symbols; a pattern that DecimalFormat cannot parse
        // makes this constructor throw IllegalArgumentException.
        DecimalFormat newDecimal = new DecimalFormat(str, symbols);
        return newDecimal;
    }

    /**
     * A null payMethods fails the getClass check outside the try and throws NullPointerException.
     * Inside the try, the TypeToken keeps the List<PaymentMethod> element type that erasure would
     * otherwise lose.
     */
    public static List parsePaymentMethods(String payMethods) {
        payMethods.getClass();
        try {
            Type typeMType = new TypeToken<List<PaymentMethod>>() {}.getType();
            Object objFromJson = new GsonParser().fromJson(payMethods, typeMType);
            objFromJson.getClass();
            List courseRow = (List) objFromJson;
            return courseRow;
        } catch (Exception e) {
            List<String> strings = new ArrayList<>();
            return strings;
        }
    }

    /**
     * Moves the indicator horizontally from activeView's rect toward tabView's by the fraction
     * percentY, keeping its current top and bottom. For example, a left edge going from 0 to 200
     * at 0.25 becomes 50.
     */
    public void adjustIndicatorBounds(TabLayout tabLayout, View activeView, View tabView, float percentY, Drawable indicatorRect) {
        RectF rectFViewRect2 = getViewRect(tabLayout, activeView);
        RectF rectFViewRect = getViewRect(tabLayout, tabView);
        int xA = AnimationUtils.lerp((int) rectFViewRect2.left, (int) rectFViewRect.left, percentY);
        int top = indicatorRect.getBounds().top;
        int xB = AnimationUtils.lerp((int) rectFViewRect2.right, (int) rectFViewRect.right, percentY);
        int xBottom = indicatorRect.getBounds().bottom;
        indicatorRect.setBounds(xA, top, xB, xBottom);
    }

    /**
     * Wraps the factory's Uri-to-AssetFileDescriptor loader in a StringLoader, so string models
     * are turned into Uris and loaded through that loader.
     */
    @Override
    public ModelLoader createUriLoader(MultiModelLoaderFactory multiFactoryGlideModule) {
        StringLoader uriStreamLoaderFactory = new StringLoader(multiFactoryGlideModule.build(Uri.class, AssetFileDescriptor.class));
        return uriStreamLoaderFactory;
    }

    @Override
    public Class getStreamClass() {
        Class<?> cls = InputStream.class;
        return cls;
    }

    /**
     * Matches getStreamClass: every stream here is an InputStream, and any other object causes a
     * ClassCastException.
     */
    @Override
    public void closeStream(Object stream) throws IOException {
        ((InputStream) stream).close();
    }

    /**
     * Each call returns a new object. Kind 4 gives an ArrayList, kind 13 an EmptyContainer, and
     * any other kind a DigestWrapper over a fresh SHA-256 MessageDigest. The null branch is taken
     * only if SHA-256 is missing, which every Java platform is required to provide.
     */
    @Override
    public Object createDigest() {
        switch (kind) {
            case 4:
                return new ArrayList<>();
            case 13:
                return new EmptyContainer();
            default:
                DigestWrapper digest;
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                    digest = new DigestWrapper(messageDigest);
                } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
                    ImmutableErrors.report(noSuchAlgorithmException);
                    digest = null;
                }
                return digest;
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public void onEvent(int event, Object arg) {
    }

    /**
     * A null view gives an empty rect at the origin, so lerping toward it pulls the indicator to
     * the left edge. Coordinates are relative to the view's parent.
     */
    public static RectF getViewRect(TabLayout tabLayout, View view) {
        if (view == null) {
            RectF rectF = new RectF();
            return rectF;
        }
        // When the indicator is not full width, a ContentSizedView gives its content size centred
        // in the view, at least 24dp wide. For example, a view spanning 100 to 300 with 30px
        // content at density 2 uses 48px, giving 176 to 224.
        if (!tabLayout.isTabIndicatorFullWidth() && (view instanceof ContentSizedView)) {
            ContentSizedView contentSizedView = (ContentSizedView) view;
            int contentWidth = contentSizedView.getContentWidth();
            int contentHeight = contentSizedView.getContentHeight();
            int dpToPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, contentSizedView.getResources().getDisplayMetrics());
            if (contentWidth < dpToPx) {
                contentWidth = dpToPx;
            }
            int left = contentSizedView.getLeft();
            int centerX = (contentSizedView.getRight() + left) / 2;
            int top = contentSizedView.getTop();
            int centerY = (contentSizedView.getBottom() + top) / 2;
            // The halves use integer division, so an odd width loses a pixel: a width of 49 gives
            // halves of 24 and a rect 48 wide.
            RectF rectF2 = new RectF(centerX - (contentWidth / 2), centerY - (contentHeight / 2), (contentWidth / 2) + centerX, (contentHeight / 2) + centerY);
            return rectF2;
        }
        // Any other view, and every view when the indicator is full width, uses its full bounds.
        RectF rectF3 = new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rectF3;
    }

    @Override
    public Object openStream(File file) throws FileNotFoundException {
        // The file is opened at once, so a missing file throws FileNotFoundException to the caller
        // here, not at the first read.
        return new FileInputStream(file);
    }

    @Override
    public Object get() {
        // Every call returns the same shared AbsentValue.INSTANCE.
        Object obj = AbsentValue.INSTANCE;
        return obj;
    }

    /**
     * Kind 0 gives a KeyAgreement and any other kind a Mac, for the algorithm name str. A null
     * provider lets the platform search its installed providers. Checked exceptions such as
     * NoSuchAlgorithmException reach the caller unchanged, though they are not declared.
     */
    @Override
    public Object getCipherInstance(String str, Provider provider) {
        try {
            switch (kind) {
                case 0:
                    if (provider == null) {
                        return KeyAgreement.getInstance(str);
                    }
                    return KeyAgreement.getInstance(str, provider);
                default:
                    if (provider == null) {
                        return Mac.getInstance(str);
                    }
                    return Mac.getInstance(str, provider);
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw never runs. It only lets the compiler
            // accept that the method ends here.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The first read skips the lock. If that read sees null, the field is checked again while
     * holding the lock on this object, so concurrent first calls through this instance create only
     * one LockFileHolder(2).
     */
    public LockFileHolder getSharedInstance() {
        LockFileHolder lockFileHolder = LockFileHolder.instance;
        if (lockFileHolder == null) {
            LockFileHolder lockFileHolder2;
            synchronized (this) {
                lockFileHolder2 = LockFileHolder.instance;
                if (lockFileHolder2 == null) {
                    lockFileHolder2 = new LockFileHolder(2);
                    LockFileHolder.instance = lockFileHolder2;
                }
            }
            return lockFileHolder2;
        }
        return lockFileHolder;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. At the
        // call site T is inferred as RuntimeException, which needs no throws clause.
        throw (T) thrown;
    }
}
