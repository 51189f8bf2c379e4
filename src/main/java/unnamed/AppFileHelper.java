/*
 * Collects unrelated helpers: caching template previews and logos as WebP files in the app cache,
 * decoding and downscaling images from content URIs, finding native libraries inside the installed
 * APK and its splits, creating background workers by reflection, converting a string-keyed
 * preference map to and from a protobuf message, reading protobuf unknown fields, and small
 * logging, number and byte-array utilities. The instance methods implement the listed interfaces,
 * so one of the shared instances can be passed wherever one of them is wanted. getTemplateFile,
 * getCachedTemplateFile and saveTemplatePreview all build on getTemplateCacheDir, so a preview
 * written once is found by the same path later. findLibraryAbis and findNativeLibrary both walk
 * the list from getApkPaths, and readFrom and writeTo are inverse halves of one serializer.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.work.WorkerParameters;

import com.galvenix.invoiceapp.data.models.businessdata.BusinessLogo;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.bumptech.glide.request.RequestOptions;
import androidx.fragment.app.FragmentActivity;
import androidx.work.ListenableWorker;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class AppFileHelper implements TypeProvider, ObjectCloser, ValueInterceptor, ChartBaseline, CallbackHandler, ObjectLoaderFactory, Transformer, LogSink, ErrorCallback2, ProtoSerializer, ExecutorFactory {
    /**
     * The class declares no instance fields, so all ten constants behave the same; each only gives
     * callers a distinct reference.
     */
    public static final AppFileHelper INSTANCE_A = new AppFileHelper();
    public static final AppFileHelper INSTANCE_B = new AppFileHelper();
    public static final AppFileHelper INSTANCE_C = new AppFileHelper();
    public static final AppFileHelper INSTANCE_D = new AppFileHelper();
    public static final AppFileHelper INSTANCE_E = new AppFileHelper();
    public static final AppFileHelper INSTANCE_F = new AppFileHelper();
    public static final AppFileHelper INSTANCE_G = new AppFileHelper();
    public static final AppFileHelper INSTANCE_H = new AppFileHelper();
    public static final AppFileHelper INSTANCE_I = new AppFileHelper();
    public static final AppFileHelper INSTANCE_J = new AppFileHelper();

    /**
     * With z set, previews go to the "templates/dlnote" folder of the app cache, otherwise to
     * "templates"; getTemplateFile and saveTemplatePreview make the same choice, so reads and
     * writes meet.
     */
    public static final File getTemplateCacheDir(Context context, boolean z) {
        return z ? new File(context.getCacheDir(), "templates/dlnote") : new File(context.getCacheDir(), "templates");
    }

    /**
     * The file name prefix also follows z: id "42" maps to templates/dlnote/tpldln_42.webp when z
     * is true and to templates/tpl_42.webp when false. No directory is created here.
     */
    public static final File getTemplateFile(Context context, String str, boolean z) {
        File templateCacheDir = getTemplateCacheDir(context, z);
        return z ? new File(templateCacheDir, StringConcat.join("tpldln_", str, ".webp")) : new File(templateCacheDir, StringConcat.join("tpl_", str, ".webp"));
    }

    @Override
    public byte[] transform(byte[] bArr, int i, int i2) {
        // i is the start offset and i2 the length, so the end bound is i + i2; offset 2 and length
        // 3 give bytes 2, 3 and 4. Arrays.copyOfRange throws on a bad offset and pads with zeros
        // when i + i2 passes the end.
        return Arrays.copyOfRange(bArr, i, i2 + i);
    }

    /**
     * The base APK path comes first, followed by any split APK paths in their given order; with no
     * splits the array holds only the base path. Both library searches below scan APKs in this
     * order.
     */
    public static final String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] strArr2 = applicationInfo.splitSourceDirs;
        if (strArr2 != null && strArr2.length != 0) {
            String[] strArr3 = new String[strArr2.length + 1];
            strArr3[0] = applicationInfo.sourceDir;
            System.arraycopy(strArr2, 0, strArr3, 1, strArr2.length);
            return strArr3;
        }
        return new String[]{applicationInfo.sourceDir};
    }

    @Override
    public float getBaseline(LineDataSet valueRange, LineChart lineChart) {
        float yChartMax = lineChart.getYChartMax();
        float yChartMin = lineChart.getYChartMin();
        LineData lineData = lineChart.getLineData();
        if (valueRange.getYMax() > 0.0f && valueRange.getYMin() < 0.0f) {
            return 0.0f;
        }
        if (lineData.getYMax() > 0.0f) {
            yChartMax = 0.0f;
        }
        if (lineData.getYMin() < 0.0f) {
            yChartMin = 0.0f;
        }
        return valueRange.getYMin() >= 0.0f ? yChartMin : yChartMax;
    }

    /**
     * Lists the ABI folders under which the named library appears, e.g. the entry
     * "lib/arm64-v8a/libfoo.so" searched for "libfoo.so" yields "arm64-v8a". The set drops
     * duplicates found in several APKs, and the order of the result is unspecified.
     */
    public static final String[] findLibraryAbis(Context context, String str) {
        char c = File.separatorChar;
        // The middle group excludes the separator, so only entries exactly one folder below lib
        // match, and matches() requires the whole entry name to fit.
        Pattern pattern = Pattern.compile("lib" + c + "([^\\" + c + "]*)" + c + str);
        HashSet<String> hashSet = new HashSet<>();
        for (String str2 : getApkPaths(context)) {
            ZipFile zipFile;
            try {
                // Mode 1 is ZipFile.OPEN_READ; an APK that cannot be opened is skipped rather than
                // failing the whole lookup.
                zipFile = new ZipFile(new File(str2), 1);
            } catch (IOException unused) {
                continue;
            }
            try {
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    Matcher matcher = pattern.matcher(entries.nextElement().getName());
                    if (matcher.matches()) {
                        hashSet.add(matcher.group(1));
                    }
                }
            } finally {
                // Closing in finally keeps the archive from staying open if reading its entries
                // throws.
                closeQuietly(zipFile);
            }
        }
        return hashSet.toArray(new String[hashSet.size()]);
    }

    /**
     * This callback and the two below do nothing, so events routed to this object are dropped.
     */
    @Override
    public void onCallback(FragmentActivity activityContext) {
    }

    @Override
    public void onError(Exception exc) {
    }

    @Override
    public void onLog(int i, String str) {
    }

    @Override
    public ObjectLoader createFactory(EmptyLayoutBinding emptyLayoutBinding) {
        // Ignores the binding and returns a new ConstantLoader built with 1 on every call.
        return new ConstantLoader(1);
    }

    public void logVerbose(String str) {
        // Level 2 is Log.VERBOSE, which isLoggable passes only when the tag is enabled at that
        // level on the device.
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", str, null);
        }
    }

    /**
     * Accepts null and swallows an IOException from close, so it can sit in a finally block
     * without hiding an earlier exception.
     */
    public static final void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Returns the first APK entry lib/<abi>/<name> found, trying the ABIs in array order, so
     * earlier ABIs win within an APK. The holder keeps the ZipFile open along with its entry, so
     * the caller owns the archive and must close it; null means no APK had the library.
     */
    public static final LockFileHolder findNativeLibrary(Context context, String[] strArr, String str) {
        String[] apkPaths = getApkPaths(context);
        int length = apkPaths.length;
        int i = 0;
        while (i < length) {
            String str2 = apkPaths[i];
            ZipFile zipFile = null;
            int i3 = 0;
            // Opens the APK up to five times, retrying on IOException; if every attempt fails
            // zipFile stays null and the APK is skipped.
            while (true) {
                int i4 = i3 + 1;
                if (i3 >= 5) {
                    break;
                }
                try {
                    zipFile = new ZipFile(new File(str2), 1);
                } catch (IOException unused) {
                    i3 = i4;
                    continue;
                }
                break;
            }
            if (zipFile != null) {
                int i5 = 0;
                // The ABI list is scanned in up to five passes over the same open archive, and a
                // match in any pass returns at once.
                while (true) {
                    int i6 = i5 + 1;
                    if (i5 >= 5) {
                        break;
                    }
                    for (String str3 : strArr) {
                        char c = File.separatorChar;
                        String str4 = "lib" + c + str3 + c + str;
                        Object[] objArr = new Object[2];
                        objArr[0] = str4;
                        objArr[1] = str2;
                        Log.v("ReLinker", String.format(java.util.Locale.US, "Looking for %s in APK %s...", objArr));
                        ZipEntry entry = zipFile.getEntry(str4);
                        if (entry != null) {
                            LockFileHolder lockFileHolder = new LockFileHolder();
                            lockFileHolder.zipFile = zipFile;
                            lockFileHolder.zipEntry = entry;
                            return lockFileHolder;
                        }
                    }
                    i5 = i6;
                }
                // Reached only when no ABI matched, so the archive is closed before the next APK;
                // a close failure is ignored.
                try {
                    zipFile.close();
                } catch (IOException unused2) {
                }
            }
            i++;
        }
        return null;
    }

    /**
     * Loads the class by name, checks that it extends ListenableWorker and builds it through its
     * (Context, WorkerParameters) constructor. A failure in either step is logged with the class
     * name and rethrown unchanged, including the ClassCastException from asSubclass when the class
     * is not a worker.
     */
    public ListenableWorker createWorker2(Context context, String str, WorkerParameters workerParameters) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // A null class name fails here with NullPointerException before any lookup.
        str.getClass();
        Class<? extends ListenableWorker> workerClass;
        try {
            workerClass = Class.forName(str).asSubclass(ListenableWorker.class);
        } catch (Throwable th) {
            androidx.work.Logger.get().error(androidx.work.Logger.tagWithPrefix("WorkerFactory"), "Invalid class: ".concat(str), th);
            throw th;
        }
        ListenableWorker baseWorker;
        try {
            Object obj = workerClass.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(context, workerParameters);
            obj.getClass();
            baseWorker = (ListenableWorker) obj;
        } catch (Throwable th) {
            androidx.work.Logger.get().error(androidx.work.Logger.tagWithPrefix("WorkerFactory"), "Could not instantiate ".concat(str), th);
            throw th;
        }
        // A worker instance may run only once, so an instance already marked as used is rejected
        // instead of returned.
        if (baseWorker.isUsed()) {
            throw new IllegalStateException("WorkerFactory (" + getClass().getName() + ") returned an instance of a ListenableWorker (" + str + ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.");
        }
        return baseWorker;
    }

    /**
     * With z set, decodes at a power-of-two sample size that keeps the image at least i wide and
     * i2 high, shrinks it to 60% and round-trips it through WebP at quality 80. Without z, the
     * image is decoded at full size. Returns null when the provider gives no stream or the decoded
     * stream yields no bitmap.
     */
    public static final Bitmap loadScaledBitmap(Context context, Uri uri, boolean z, int i, int i2) throws IOException {
        InputStream openInputStream2;
        Bitmap decodeStream2;
        context.getClass();
        uri.getClass();
        if (z) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions into outWidth and outHeight without
            // allocating pixels, which is why the content is opened twice.
            options.inJustDecodeBounds = true;
            InputStream openInputStream3 = context.getContentResolver().openInputStream(uri);
            if (openInputStream3 != null) {
                try {
                    BitmapFactory.decodeStream(openInputStream3, null, options);
                } catch (Throwable th) {
                    // closeFinally closes the stream while keeping the decode exception as the
                    // primary one.
                    kotlin.io.CloseableKt.closeFinally(openInputStream3, th);
                    throw th;
                }
                openInputStream3.close();
            }
            int i3 = options.outHeight;
            int i4 = options.outWidth;
            int i5 = 1;
            // Doubles the sample while the half dimensions divided by it still meet both targets.
            // For 4000x3000 with i = 1000 and i2 = 750, the halves are 2000 and 1500; samples 1
            // and 2 pass, sample 4 gives 1500 / 4 = 375 < 750 and stops, so inSampleSize is 4 and
            // the decode yields 1000x750. An image within both bounds keeps 1.
            if (i3 > i2 || i4 > i) {
                int i6 = i3 / 2;
                int i7 = i4 / 2;
                int i8 = 1;
                while (true) {
                    int i9 = i6 / i8;
                    if (i9 < i2 || i7 / i8 < i) {
                        break;
                    }
                    i8 *= 2;
                }
                i5 = i8;
            }
            options.inSampleSize = i5;
            options.inJustDecodeBounds = false;
            // The bounds pass consumed the first stream, so a fresh one is opened for the real
            // decode.
            InputStream openInputStream4 = context.getContentResolver().openInputStream(uri);
            if (openInputStream4 == null) {
                return null;
            }
            try {
                decodeStream2 = BitmapFactory.decodeStream(openInputStream4, null, options);
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(openInputStream4, th);
                throw th;
            }
            openInputStream4.close();
            if (decodeStream2 == null) {
                return null;
            }
            // A 1000x750 decode becomes 600x450 here; the int casts drop any fraction.
            final Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeStream2, (int) (decodeStream2.getWidth() * 0.6f), (int) (decodeStream2.getHeight() * 0.6f), true);
            // WEBP_LOSSLESS exists only from API 30, so older devices use the lossy WEBP format
            // and the round-tripped pixels differ by OS version.
            Bitmap.CompressFormat compressFormat = Build.VERSION.SDK_INT >= 30 ? Bitmap.CompressFormat.WEBP_LOSSLESS : Bitmap.CompressFormat.WEBP;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            createScaledBitmap.compress(compressFormat, 80, byteArrayOutputStream);
            // The result is decoded from the compressed bytes, so it carries the WebP encoding
            // rather than being the scaled bitmap itself.
            final Bitmap decodeByteArray = BitmapFactory.decodeByteArray(byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.size());
            return decodeByteArray;
        }
        ContentResolver contentResolver = context.getContentResolver();
        contentResolver.getClass();
        // Without z, API 30 and later decode straight from the stream; older versions use a
        // read-only file descriptor, which is closed after decoding.
        if (Build.VERSION.SDK_INT >= 30) {
            openInputStream2 = contentResolver.openInputStream(uri);
            if (openInputStream2 == null) {
                return null;
            }
            try {
                decodeStream2 = BitmapFactory.decodeStream(openInputStream2);
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(openInputStream2, th);
                throw th;
            }
            openInputStream2.close();
            return decodeStream2;
        }
        final ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(uri, "r");
        final Bitmap decodeFileDescriptor = BitmapFactory.decodeFileDescriptor(openFileDescriptor != null ? openFileDescriptor.getFileDescriptor() : null);
        if (openFileDescriptor != null) {
            openFileDescriptor.close();
        }
        return decodeFileDescriptor;
    }

    @Override
    public Class getTargetType() {
        return InputStream.class;
    }

    @Override
    public Object wrapStream(byte[] bArr) {
        // ByteArrayInputStream reads the given array in place, so later changes to the array show
        // through the stream.
        return new ByteArrayInputStream(bArr);
    }

    /**
     * Writes the bitmap to cache/logos/logo_<id>.webp, e.g. logo_7.webp for id 7, creating the
     * folder on first use. The bitmap is recycled in every case, so callers must not draw it
     * afterwards; an IOException is printed and otherwise ignored.
     */
    public static final void saveLogoToCache(Context context, BusinessLogo businessLogo, Bitmap bitmap) {
        context.getClass();
        businessLogo.getClass();
        File file = new File(context.getCacheDir(), "logos");
        if (!file.exists()) {
            file.mkdirs();
        }
        int id = businessLogo.getId();
        File file2 = new File(new File(context.getCacheDir(), "logos"), CompilerHelpers.concat("logo_", id, ".webp"));
        try {
            BitmapUtils.saveBitmap(bitmap, file2);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * Renders the view off screen at the height-to-width ratio of the two page dimension resources
     * and saves it as the cached preview for the template's id, in the dlnote folder when z is
     * set. As in saveLogoToCache, the rendered bitmap is always recycled and save failures are
     * only printed.
     */
    public static final void saveTemplatePreview(Context context, View view, Template template, boolean z) {
        context.getClass();
        view.getClass();
        template.getClass();
        final int dimensionPixelOffset = context.getResources().getDimensionPixelOffset(R.dimen.page_width_210_dp);
        final int dimensionPixelOffset2 = context.getResources().getDimensionPixelOffset(R.dimen.page_height_297dp);
        int previewWidth = getPreviewWidth(context);
        // With a page of 630 by 891 pixels and a preview width of 864, the height is (891 * 864) /
        // 630 = 1221 after integer division; multiplying first keeps the precision that dividing
        // first would lose.
        int i = (dimensionPixelOffset2 * previewWidth) / dimensionPixelOffset;
        // 1073741824 is View.MeasureSpec.EXACTLY, so the view is measured at exactly the preview
        // size.
        final int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(previewWidth, 1073741824);
        final int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(i, 1073741824);
        view.measure(makeMeasureSpec, makeMeasureSpec2);
        // Layout bounds come from the view's layout params, not from the measured size, and the
        // bitmap below takes its size from this layout.
        view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);
        String.valueOf(previewWidth);
        String.valueOf(i);
        Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(createBitmap));
        File templateCacheDir = getTemplateCacheDir(context, z);
        if (!templateCacheDir.exists()) {
            templateCacheDir.mkdirs();
        }
        // The file is named from the template's customized-or-template id, which
        // getCachedTemplateFile must receive with the same z to find it.
        File templateFile = getTemplateFile(context, template.getCustomizedOrTemplateIdForCache(), z);
        try {
            BitmapUtils.saveBitmap(createBitmap, templateFile);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            createBitmap.recycle();
        }
    }

    public static final int getPreviewWidth(Context context) {
        context.getClass();
        // Takes four fifths of the first value of the screen size; dividing before multiplying
        // truncates, e.g. 1082 gives 1082 / 5 = 216, then 864.
        return ((Number) PageUtils.getScreenSize(context).first).intValue() / 5 * 4;
    }

    @Override
    public Object readFrom(FileInputStream fileInputStream) {
        try {
            PreferencesMessage mapFieldOrNull;
            try {
                // lets the catch below compile when parseFrom declares no checked exception
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                mapFieldOrNull = PreferencesMessage.parseFrom(fileInputStream);
            } catch (InvalidProtocolBufferException e) {
                throw new CorruptionException("Unable to parse preferences proto.", e);
            }
            // The pair array is always empty, so this block only checks that the writer is mutable
            // and adds nothing.
            final PreferencePair[] pairArr = new PreferencePair[0];
            final DatabaseWriter databaseWriter = new DatabaseWriter(false);
            PreferencePair[] pairCopy = Arrays.copyOf(pairArr, 0);
            databaseWriter.checkMutable();
            if (pairCopy.length > 0) {
                PreferencePair pair = pairCopy[0];
                throw null;
            }
            Map map = mapFieldOrNull.getMap();
            map.getClass();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                final String str = (String) entry.getKey();
                PreferenceValue preferenceValue = (PreferenceValue) entry.getValue();
                str.getClass();
                preferenceValue.getClass();
                int valueCase = preferenceValue.getValueCase();
                // A value case of 0 maps to -1 and fails as corrupt; other cases go through the
                // enum switch map, where entry 9 fails as "value not set".
                switch (valueCase == 0 ? -1 : WhenMappings.$EnumSwitchMapping$0[CompilerHelpers.ordinal(valueCase)]) {
                    case -1:
                        throw new CorruptionException("Value case is null.", null);
                    case 1:
                        databaseWriter.put(new PreferenceKey(str), Boolean.valueOf(preferenceValue.getBool()));
                        continue;
                    case 2:
                        databaseWriter.put(new PreferenceKey(str), Float.valueOf(preferenceValue.getFloat()));
                        continue;
                    case 3:
                        databaseWriter.put(new PreferenceKey(str), Double.valueOf(preferenceValue.getDouble()));
                        continue;
                    case 4:
                        databaseWriter.put(new PreferenceKey(str), Integer.valueOf(preferenceValue.getInt()));
                        continue;
                    case 5:
                        databaseWriter.put(new PreferenceKey(str), Long.valueOf(preferenceValue.getLong()));
                        continue;
                    case 6: {
                        PreferenceKey preferenceKey = new PreferenceKey(str);
                        String string = preferenceValue.getString();
                        string.getClass();
                        databaseWriter.put(preferenceKey, string);
                        continue;
                    }
                    case 7: {
                        PreferenceKey preferenceKey2 = new PreferenceKey(str);
                        ProtoList valuesList = preferenceValue.getStringSet().getValuesList();
                        valuesList.getClass();
                        // The repeated string field becomes a Kotlin set, so duplicate strings
                        // collapse into one.
                        databaseWriter.put(preferenceKey2, kotlin.collections.CollectionsKt.toSet(valuesList));
                        continue;
                    }
                    case 8: {
                        PreferenceKey preferenceKey3 = new PreferenceKey(str);
                        ImmutableBytes bytes = preferenceValue.getBytes();
                        int size = bytes.size();
                        byte[] bArr;
                        // An empty bytes field reuses the shared empty array; otherwise the
                        // contents are copied into a new array of the same size.
                        if (size == 0) {
                            bArr = androidx.datastore.preferences.protobuf.Internal.EMPTY_BYTE_ARRAY;
                        } else {
                            bArr = new byte[size];
                            bytes.copyTo(size, bArr);
                        }
                        bArr.getClass();
                        databaseWriter.put(preferenceKey3, bArr);
                        continue;
                    }
                    case 9:
                        throw new CorruptionException("Value not set.", null);
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
            }
            Map resultMap = databaseWriter.getMap();
            // The result wraps a copy of the map, so later changes through the working writer do
            // not reach it.
            LinkedHashMap copiedMap = new LinkedHashMap<>(resultMap);
            return new DatabaseWriter(copiedMap, true);
        } catch (Throwable th) {
            // sneakyThrow passes checked exceptions such as CorruptionException or IOException
            // through unchanged although this override declares none.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void writeTo(Object obj, OutputStream protoWriter) throws IOException {
        Map map = ((DatabaseWriter) obj).getMap();
        MessageBuilder newBuilder3 = PreferencesMessage.newBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            PreferenceKey preferenceKey = (PreferenceKey) entry.getKey();
            Object value = entry.getValue();
            final String name = preferenceKey.name;
            PreferenceValue preferenceValue;
            if (value instanceof Boolean) {
                MessageBuilder newBuilder = PreferenceValue.newBuilder();
                boolean booleanValue = (Boolean) value;
                // copyOnWrite runs before every direct change to a builder's instance so that a
                // message already built from that builder is not altered.
                newBuilder.copyOnWrite();
                PreferenceValue.setBool((PreferenceValue) newBuilder.instance, booleanValue);
                preferenceValue = (PreferenceValue) newBuilder.build();
            } else if (value instanceof Float) {
                MessageBuilder newBuilder = PreferenceValue.newBuilder();
                float floatValue = ((Number) value).floatValue();
                newBuilder.copyOnWrite();
                PreferenceValue.setFloat((PreferenceValue) newBuilder.instance, floatValue);
                preferenceValue = (PreferenceValue) newBuilder.build();
            } else if (value instanceof Double) {
                MessageBuilder newBuilder = PreferenceValue.newBuilder();
                double doubleValue = ((Number) value).doubleValue();
                newBuilder.copyOnWrite();
                PreferenceValue.setDouble((PreferenceValue) newBuilder.instance, doubleValue);
                preferenceValue = (PreferenceValue) newBuilder.build();
            } else if (value instanceof Integer) {
                MessageBuilder newBuilder = PreferenceValue.newBuilder();
                int intValue = ((Number) value).intValue();
                newBuilder.copyOnWrite();
                PreferenceValue.setInt((PreferenceValue) newBuilder.instance, intValue);
                preferenceValue = (PreferenceValue) newBuilder.build();
            } else if (value instanceof Long) {
                MessageBuilder newBuilder = PreferenceValue.newBuilder();
                long longValue = ((Number) value).longValue();
                newBuilder.copyOnWrite();
                PreferenceValue.setLong((PreferenceValue) newBuilder.instance, longValue);
                preferenceValue = (PreferenceValue) newBuilder.build();
            } else if (value instanceof String) {
                MessageBuilder newBuilder = PreferenceValue.newBuilder();
                String string = (String) value;
                newBuilder.copyOnWrite();
                PreferenceValue.setString((PreferenceValue) newBuilder.instance, string);
                preferenceValue = (PreferenceValue) newBuilder.build();
            } else if (value instanceof Set) {
                MessageBuilder newBuilder = PreferenceValue.newBuilder();
                MessageBuilder newBuilder2 = StringSetMessage.newBuilder();
                final Set set = (Set) value;
                newBuilder2.copyOnWrite();
                StringSetMessage.addAllStrings((StringSetMessage) newBuilder2.instance, set);
                newBuilder.copyOnWrite();
                PreferenceValue.setStringSet((PreferenceValue) newBuilder.instance, (StringSetMessage) newBuilder2.build());
                preferenceValue = (PreferenceValue) newBuilder.build();
            } else {
                // A byte array is the last type handled; any other value is reported with its
                // class name and the method returns before writing the message.
                if (!(value instanceof byte[])) {
                    CoroutineErrors.report("PreferencesSerializer does not support type: ".concat(value.getClass().getName()));
                    return;
                }
                MessageBuilder newBuilder = PreferenceValue.newBuilder();
                byte[] bArr = (byte[]) value;
                final ImmutableBytes copyFrom = ImmutableBytes.copyFrom(bArr, 0, bArr.length);
                newBuilder.copyOnWrite();
                PreferenceValue.setBytes((PreferenceValue) newBuilder.instance, copyFrom);
                preferenceValue = (PreferenceValue) newBuilder.build();
            }
            newBuilder3.copyOnWrite();
            PreferencesMessage.getMutableMap((PreferencesMessage) newBuilder3.instance).put(name, preferenceValue);
        }
        PreferencesMessage message = (PreferencesMessage) newBuilder3.build();
        int serializedSize = message.getSerializedSize();
        Logger logger = ProtoOutputEncoder.logger;
        // The encoder buffer is the message size capped at 4096, e.g. a 300-byte message gets a
        // 300-byte buffer and a 10000-byte one gets 4096.
        int bufferSize = serializedSize > 4096 ? 4096 : serializedSize;
        ProtoOutputEncoder encoder = new ProtoOutputEncoder(protoWriter, bufferSize);
        message.writeTo(encoder);
        // Bytes still held in the encoder buffer reach the stream only through this flush.
        if (encoder.position > 0) {
            encoder.flush();
        }
    }

    @Override
    public Object newEmptyPreferences() {
        // Starts from an empty map built with the same true flag that readFrom uses for its
        // result.
        return new DatabaseWriter(true);
    }

    @Override
    public Object createExecutor(DependencyContainer dependencyContainer) {
        // Looks up the Executor registered under BackgroundQualifier and wraps it as a coroutine
        // dispatcher, so coroutines dispatched to it run on that executor; the getClass call
        // rejects a null lookup result.
        Object obj = dependencyContainer.get(new DependencyKey(BackgroundQualifier.class, Executor.class));
        obj.getClass();
        return kotlinx.coroutines.ExecutorsKt.from((Executor) obj);
    }

    @Override
    public Reusable passThrough(Reusable reusable, RequestOptions requestOptions) {
        // Returns the resource unchanged and ignores the request options.
        return reusable;
    }

    /**
     * Returns the preview file only when it already exists on disk, otherwise null; nothing is
     * created here.
     */
    public static final File getCachedTemplateFile(Context context, String str, boolean z) {
        context.getClass();
        str.getClass();
        File templateFile = getTemplateFile(context, str, z);
        if (templateFile.exists()) {
            return templateFile;
        }
        return null;
    }

    /**
     * Draws the bitmap over opaque white (-1 is 0xFFFFFFFF), so transparent areas turn white, then
     * scales to 250 pixels wide keeping the ratio: 1000x1414 gives (1414 * 250) / 1000 = 353.5,
     * truncated to 353. The input bitmap is not recycled.
     */
    public static final Bitmap createThumbnail(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawColor(-1);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        return Bitmap.createScaledBitmap(createBitmap, 250, (int) ((double) (height * 250) / width), true);
    }

    /**
     * Messages start out sharing a default store; the first access swaps in a fresh one so fields
     * added to one message never land in the shared instance.
     */
    public static final UnknownFieldStore getUnknownFields(Object obj) {
        GeneratedMessageBase generatedMessageBase = (GeneratedMessageBase) obj;
        UnknownFieldStore unknownFieldStore = generatedMessageBase.unknownFields;
        if (unknownFieldStore == UnknownFieldStore.DEFAULT_INSTANCE) {
            unknownFieldStore = UnknownFieldStore.create();
            generatedMessageBase.unknownFields = unknownFieldStore;
        }
        return unknownFieldStore;
    }

    /**
     * Reads one unknown field whose tag is already in fieldReader.tag and stores it in obj under
     * that tag. The low three bits of the tag give the wire type and the rest the field number, so
     * field 7 as a varint has tag 56. i is the group nesting depth, starting at 0; true means a
     * field was stored, false that an end-group tag closed the current group.
     */
    public static final boolean parseUnknownField(int i, FieldReader fieldReader, Object obj) throws IOException {
        ProtoReader protoReader = (ProtoReader) fieldReader.reader;
        int i3 = fieldReader.tag;
        int i4 = i3 >>> 3;
        int i5 = i3 & 7;
        if (i5 != 0) {
            if (i5 != 1) {
                if (i5 != 2) {
                    if (i5 != 3) {
                        if (i5 != 4) {
                            if (i5 != 5) {
                                ProtoErrors.invalidWireType();
                                return false;
                            }
                            // Wire type 5 is a fixed 32-bit value.
                            fieldReader.requireWireType(5);
                            int fixed32 = protoReader.readFixed32();
                            ((UnknownFieldStore) obj).storeField((i4 << 3) | 5, fixed32);
                            return true;
                        }
                        // At depth 0 there is no open group, so an end-group tag is an error;
                        // inside a group, false ends the caller's loop.
                        if (i != 0) {
                            return false;
                        }
                        ProtoErrors.raise("Protocol message end-group tag did not match expected tag.");
                        return false;
                    }
                    // A start-group field gathers its nested fields into a new store one level
                    // deeper, with depth capped below 100 to bound recursion. For field 7 the
                    // start tag is 59 and the closing tag must be 60.
                    UnknownFieldStore create = UnknownFieldStore.create();
                    int i6 = i4 << 3;
                    int i7 = i + 1;
                    if (i7 < 100) {
                        // read nested fields until the end of the group
                        while (fieldReader.readTag() != Integer.MAX_VALUE && parseUnknownField(i7, fieldReader, create)) {
                        }
                        if ((i6 | 4) == fieldReader.tag) {
                            // The nested store is marked as no longer mutable before it is stored
                            // under the start-group tag.
                            if (create.mutable) {
                                create.mutable = false;
                            }
                            ((UnknownFieldStore) obj).storeField(i6 | 3, create);
                            return true;
                        }
                        ProtoErrors.raise("Protocol message end-group tag did not match expected tag.");
                        return false;
                    }
                    ProtoErrors.raise("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                    return false;
                }
                // Length-delimited data (wire type 2) is kept as raw bytes.
                final ByteChunk readBytes = fieldReader.readBytes();
                ((UnknownFieldStore) obj).storeField((i4 << 3) | 2, readBytes);
                return true;
            }
            // Wire type 1 is a fixed 64-bit value.
            fieldReader.requireWireType(1);
            final long readFixed64 = protoReader.readFixed64();
            ((UnknownFieldStore) obj).storeField((i4 << 3) | 1, readFixed64);
            return true;
        }
        // Wire type 0 is a varint; its stored tag is only the shifted field number because the
        // type bits are 0.
        fieldReader.requireWireType(0);
        final long readVarint64 = protoReader.readVarint64();
        ((UnknownFieldStore) obj).storeField(i4 << 3, readVarint64);
        return true;
    }

    public void logWarning(String str, Exception exc) {
        // Level 5 is Log.WARN, which isLoggable always passes, so warnings are always written
        // together with the exception.
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", str, exc);
        }
    }

    public boolean isLoggable(int i) {
        // Levels 4 (INFO) and above always pass; lower levels such as DEBUG and VERBOSE depend on
        // whether the tag is enabled on the device.
        return i >= 4 || Log.isLoggable("FirebaseCrashlytics", i);
    }

    public static final BigDecimal parseBigDecimal(String str) {
        BigDecimal parse;
        BigDecimal bigDecimal = BigDecimal.ZERO;
        bigDecimal.getClass();
        // Null, empty or unparseable text yields BigDecimal.ZERO: "12.50" gives 12.50 and "abc"
        // gives 0.
        return (str == null || TextChecks.isEmpty(str) || (parse = kotlin.text.StringsKt.toBigDecimalOrNull(str)) == null) ? bigDecimal : parse;
    }

    public void logDebug(String str) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", str, null);
        }
    }

    /**
     * Returns "" for null; otherwise the text never has an exponent, e.g. 1E+3 becomes "1000".
     */
    public static final String toPlainString(BigDecimal bigDecimal) {
        String plainString;
        if (bigDecimal != null && (plainString = bigDecimal.toPlainString()) != null) {
            return plainString;
        }
        return "";
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so any Throwable can be thrown here; the method never
        // returns, and callers write "throw sneakyThrow(th)" only so the compiler sees the path
        // end.
        throw (T) thrown;
    }
}
