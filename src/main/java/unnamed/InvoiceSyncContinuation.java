/*
 * Runs a set of unrelated background jobs from one object: merging twelve item groups into one
 * list, loading an image file into a view, uploading a file to Google Drive or deleting one there,
 * passing a file path or null to a zx0, clearing a folder under the app files directory, writing a
 * PdfDocument to disk, reconciling two item lists, and converting invoice items. A caller gets a
 * runnable copy from l, which pairs this state's capture and argument with a completion, and
 * invoke then runs o on that copy with Unit. The stateIndex must match the runtime types of
 * capture and argument, because every case casts them without checking. Throwables raised inside o
 * leave it unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import android.content.Context;
import android.graphics.pdf.PdfDocument;

import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity;
import com.google.api.services.drive.Drive;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Several suspend lambdas share this class; stateIndex selects which body runs.
public final class InvoiceSyncContinuation extends yx2 implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch in invoke, l and o; it is final and is passed unchanged to every copy l
     * makes, except that any index outside 0 to 28 becomes 29 in the copy.
     */
    public final int stateIndex;

    /**
     * Not final, because for states 4, 23, 26, 27 and the default l fills it after construction
     * with the value passed to invoke; for every other state it is set by the four-argument
     * constructor and copied as is.
     */
    public Object capture;

    /**
     * Second input of the body, fixed at construction; its runtime type depends on stateIndex, for
     * example a File in states 1 and 2, a String in state 3 and a Context in state 23.
     */
    public final Object argument;
    /**
     * Used for states whose body needs two inputs known before the job starts, such as a
     * DriveStorage together with the File to upload.
     */
    public InvoiceSyncContinuation(Object capture, Object argument, n50 continuation, int stateIndex) {
        super(2, continuation);
        this.stateIndex = stateIndex;
        this.capture = capture;
        this.argument = argument;
    }
    /**
     * Leaves capture null; only the states whose l stores the invoke value in capture use this
     * form, so the body never reads a null capture when l is used.
     */
    public InvoiceSyncContinuation(Object argument, n50 continuation, int stateIndex) {
        super(2, continuation);
        this.stateIndex = stateIndex;
        this.argument = argument;
    }

    /**
     * Every case builds a fresh copy through l and runs its body with Unit, so calling invoke
     * again never reuses state from an earlier run. States 2, 4, 24, 25, 28 and the default return
     * what o produced; the others return Unit and discard the body's value.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (stateIndex) {
            case 0 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                continuation.o(unit);
                return unit;
            }
            case 1 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                continuation.o(unit);
                return unit;
            }
            case 2 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                // The Drive file id from o is the result here, which is why this state returns the
                // body's value and does not discard it.
                return continuation.o(unit);
            }
            case 3 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                continuation.o(unit);
                return unit;
            }
            case 4 -> {
                // State 4 takes an ev2 as first input instead of an l60; l stores it as capture so
                // that the body can compare it with argument.
                ev2 rank = (ev2) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, rank);
                kotlin.Unit unit = Unit.INSTANCE;
                return continuation.o(unit);
            }
            case 5 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                continuation.o(unit);
                return unit;
            }
            case 6 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                continuation.o(unit);
                return unit;
            }
            case 7 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                continuation.o(unit);
                return unit;
            }
            case 8 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                continuation.o(unit);
                return unit;
            }
            case 9 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                continuation.o(unit);
                return unit;
            }
            case 10 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                continuation.o(unit);
                return unit;
            }
            case 11 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                continuation.o(unit);
                return unit;
            }
            case 12 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                continuation.o(unit);
                return unit;
            }
            case 13 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                continuation.o(unit);
                return unit;
            }
            case 14 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                continuation.o(unit);
                return unit;
            }
            case 15 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                continuation.o(unit);
                return unit;
            }
            case 16 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                continuation.o(unit);
                return unit;
            }
            case 17 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                continuation.o(unit);
                return unit;
            }
            case 18 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                continuation.o(unit);
                return unit;
            }
            case 19 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                continuation.o(unit);
                return unit;
            }
            case 20 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                continuation.o(unit);
                return unit;
            }
            case 21 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                continuation.o(unit);
                return unit;
            }
            case 22 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                continuation.o(unit);
                return unit;
            }
            case 23 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                continuation.o(unit);
                return unit;
            }
            case 24 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                return continuation.o(unit);
            }
            case 25 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                return continuation.o(unit);
            }
            case 26 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                continuation.o(unit);
                return unit;
            }
            case 27 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                continuation.o(unit);
                throw null;
            }
            case 28 -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                return continuation.o(unit);
            }
            default -> {
                l60 coroutineScope = (l60) p1;
                InvoiceSyncContinuation continuation = (InvoiceSyncContinuation) l((n50) p2, coroutineScope);
                kotlin.Unit unit = Unit.INSTANCE;
                return continuation.o(unit);
            }
        }
    }
    /**
     * Builds the instance that invoke runs, so the original object stays a reusable template. The
     * cases that copy capture keep the values given at construction, while states 4, 23, 26, 27
     * and the default take value, the first invoke input, as their capture.
     */
    @Override
    public final n50 l(n50 completion, Object value) {
        // Read once before the switch; each case then casts it to the type its body expects, and a
        // mismatch surfaces here as a ClassCastException.
        Object arg = this.argument;
        switch (stateIndex) {
            case 0 -> {
                return new InvoiceSyncContinuation((ResultCallback) capture, (ItemGroups) arg, completion, 0);
            }
            case 1 -> {
                return new InvoiceSyncContinuation((CreateOrEditDeliveryNoteActivity) capture, (File) arg, completion, 1);
            }
            case 2 -> {
                return new InvoiceSyncContinuation((DriveStorage) capture, (File) arg, completion, 2);
            }
            case 3 -> {
                return new InvoiceSyncContinuation((DriveStorage) capture, (String) arg, completion, 3);
            }
            case 4 -> {
                // The three-argument constructor leaves capture empty, so the value passed to
                // invoke is stored just after construction, before the copy runs.
                InvoiceSyncContinuation continuation = new InvoiceSyncContinuation((ev2) arg, completion, 4);
                continuation.capture = value;
                return continuation;
            }
            case 5 -> {
                return new InvoiceSyncContinuation((zx0) capture, (File) arg, completion, 5);
            }
            case 6 -> {
                return new InvoiceSyncContinuation((Exception) capture, (zx0) arg, completion, 6);
            }
            case 7 -> {
                return new InvoiceSyncContinuation((zx0) capture, (File) arg, completion, 7);
            }
            case 8 -> {
                return new InvoiceSyncContinuation((Exception) capture, (zx0) arg, completion, 8);
            }
            case 9 -> {
                return new InvoiceSyncContinuation((zx0) capture, (File) arg, completion, 9);
            }
            case 10 -> {
                return new InvoiceSyncContinuation((Exception) capture, (zx0) arg, completion, 10);
            }
            case 11 -> {
                return new InvoiceSyncContinuation((zx0) capture, (File) arg, completion, 11);
            }
            case 12 -> {
                return new InvoiceSyncContinuation((Exception) capture, (zx0) arg, completion, 12);
            }
            case 13 -> {
                return new InvoiceSyncContinuation((zx0) capture, (File) arg, completion, 13);
            }
            case 14 -> {
                return new InvoiceSyncContinuation((Exception) capture, (zx0) arg, completion, 14);
            }
            case 15 -> {
                return new InvoiceSyncContinuation((zx0) capture, (File) arg, completion, 15);
            }
            case 16 -> {
                return new InvoiceSyncContinuation((Exception) capture, (zx0) arg, completion, 16);
            }
            case 17 -> {
                return new InvoiceSyncContinuation((zx0) capture, (File) arg, completion, 17);
            }
            case 18 -> {
                return new InvoiceSyncContinuation((Exception) capture, (zx0) arg, completion, 18);
            }
            case 19 -> {
                return new InvoiceSyncContinuation((zx0) capture, (File) arg, completion, 19);
            }
            case 20 -> {
                return new InvoiceSyncContinuation((Exception) capture, (zx0) arg, completion, 20);
            }
            case 21 -> {
                return new InvoiceSyncContinuation((zx0) capture, (File) arg, completion, 21);
            }
            case 22 -> {
                return new InvoiceSyncContinuation((Exception) capture, (zx0) arg, completion, 22);
            }
            case 23 -> {
                // value is the l60 from invoke; the body reads it as capture but uses only the
                // Context to find the folder.
                InvoiceSyncContinuation coroutine = new InvoiceSyncContinuation((Context) arg, completion, 23);
                coroutine.capture = value;
                return coroutine;
            }
            case 24 -> {
                return new InvoiceSyncContinuation((File) capture, (PdfDocument) arg, completion, 24);
            }
            case 25 -> {
                return new InvoiceSyncContinuation((List<Item>) capture, (ArrayList<Item>) arg, completion, 25);
            }
            case 26 -> {
                InvoiceSyncContinuation coroutine = new InvoiceSyncContinuation((so1) arg, completion, 26);
                coroutine.capture = value;
                return coroutine;
            }
            case 27 -> {
                InvoiceSyncContinuation coroutine = new InvoiceSyncContinuation((lw1) arg, completion, 27);
                coroutine.capture = value;
                return coroutine;
            }
            case 28 -> {
                return new InvoiceSyncContinuation((ok3) capture, (ka1) arg, completion, 28);
            }
            default -> {
                // An explicit 29 is used, so an unknown index on the template still runs the
                // default body in the copy.
                InvoiceSyncContinuation coroutine = new InvoiceSyncContinuation((Function2<Object, Object, Object>) arg, completion, 29);
                coroutine.capture = value;
                return coroutine;
            }
        }
    }

    /**
     * Runs the body chosen by stateIndex with the value handed in by invoke. Each case calls gv3.t
     * on value before its work; states 23 and 24 read capture and argument first, and that order
     * has no effect because those reads do not touch value.
     */
    @Override
    public final Object o(Object value) {
        // The single outer catch wraps every state, so checked exceptions such as the IOException
        // from a Drive execute call reach the caller as they were thrown.
        try {
            switch (stateIndex) {
                case 0 -> {
                    gv3.t(value);
                    ResultCallback resultCallback = (ResultCallback) capture;
                    ItemGroups itemGroups = (ItemGroups) argument;
                    ItemGroupSet groupSet = itemGroups.groupSet;
                    // The array names the groups from twelfth down to first, so that order decides
                    // which item comes first within each round of the merge below.
                    List result = xe1.q(new List[]{
                            groupSet.twelfth, groupSet.eleventh, groupSet.tenth, groupSet.ninth, groupSet.eighth, groupSet.seventh,
                            groupSet.sixth, groupSet.fifth, groupSet.fourth, groupSet.third, groupSet.second, groupSet.first});

                    Iterator iterator = result.iterator();
                    // Stays null only when result holds no lists, and the null check below then
                    // turns it into 0; compareTo is reached only after a first size has been read.
                    Integer maxSize = iterator.hasNext() ? ((List) iterator.next()).size() : null;
                    while (iterator.hasNext()) {
                        Integer curentMax = ((List) iterator.next()).size();
                        if (maxSize.compareTo(curentMax) < 0) {
                            maxSize = curentMax;
                        }
                    }

                    // interleave the lists by index, then reverse and append the extras
                    int maxLength = maxSize != null ? maxSize : 0;
                    // Round i takes the i-th item of each list that is long enough. Example, if
                    // result holds the twelve lists in array order, with twelfth as [a1, a2],
                    // eleventh as [b1] and all others empty: maxLength is 2, round 0 adds a1 and
                    // b1, round 1 adds a2, giving [a1, b1, a2].
                    ArrayList<Object> arrayList = new ArrayList<>();
                    for (int i = 0; i < maxLength; i++) {
                        for (List<Object> groupItems : (List<List<Object>>) result) {
                            if (i < groupItems.size()) {
                                arrayList.add(groupItems.get(i));
                            }
                        }
                    }
                    // Continuing the example, the reverse gives [a2, b1, a1], so the last round,
                    // which holds the longest lists' tail items, now comes first.
                    Collections.reverse(arrayList);
                    // Extras are added after the reverse, so they always stay at the end in their
                    // own order; with all twelve lists empty the callback receives only the
                    // extras.
                    arrayList.addAll(groupSet.extras);
                    resultCallback.onResult(arrayList);
                    return Unit.INSTANCE;
                }
                case 1 -> {
                    gv3.t(value);
                    CreateOrEditDeliveryNoteActivity activity = (CreateOrEditDeliveryNoteActivity) capture;
                    File file = (File) argument;
                    // Builds a Glide request for the image file bound to this activity, then binds
                    // it to the image view of the activity's binding.
                    vg2 request = (vg2) com.bumptech.glide.a.b(activity).c(activity).o(file).e();
                    ActivityBinding activityBinding = activity.binding;
                    // binding is set later than the activity itself, so a null means the view was
                    // never inflated; the Kotlin helper then throws an uninitialized-property
                    // error naming binding, and the throw null after it is never reached.
                    if (activityBinding != null) {
                        request.A(activityBinding.imageView);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return Unit.INSTANCE;
                }
                case 2 -> {
                    gv3.t(value);
                    DriveStorage storage = (DriveStorage) capture;
                    File file = (File) argument;
                    storage.getClass();
                    Drive drive = storage.drive;
                    String string = storage.getFolderId();
                    // With no stored folder id, a folder is created in Drive first and the id
                    // returned by that call becomes the parent of the upload. setFields("id")
                    // limits the response to the id.
                    if (string.length() <= 0) {
                        com.google.api.services.drive.model.File file2 = new com.google.api.services.drive.model.File();
                        file2.setName("InvoiceMaker-QuickEasy");
                        file2.setMimeType("application/vnd.google-apps.folder");
                        string = ((com.google.api.services.drive.model.File) drive.files()
                                .create(file2)
                                .setFields("id")
                                .execute()
                        )
                                .getId();
                        // The Drive call's id is used as the parent below, so this call stops the
                        // job with a NullPointerException at this point if the id is null, before
                        // the upload starts.
                        string.getClass();
                    }
                    file.getClass();
                    // Only the name and one parent are set on the metadata; the upload body is
                    // built from the local file, and the new file's id is the state's result.
                    com.google.api.services.drive.model.File file3 = new com.google.api.services.drive.model.File();
                    sz0 fileContent = new sz0(file);
                    file3.setName(file.getName());
                    ArrayList<String> arrayList = new ArrayList<>(1);
                    arrayList.add(string);
                    file3.setParents(arrayList);
                    String id = ((com.google.api.services.drive.model.File) drive.new Files()
                            .create(file3, fileContent)
                            .setFields("id")
                            .execute()
                    ).getId();
                    id.getClass();
                    return id;
                }
                case 3 -> {
                    gv3.t(value);
                    DriveStorage storage = (DriveStorage) capture;
                    String str = (String) argument;
                    // Deletes the Drive file whose id is argument; a failing request throws out of
                    // execute, and the outer catch passes it on to the caller.
                    storage.drive.files()
                            .delete(str)
                            .execute();
                    return Unit.INSTANCE;
                }
                case 4 -> {
                    gv3.t(value);
                    ev2 rank = (ev2) capture;
                    ev2 right = (ev2) argument;
                    // Yields true only when capture is a gd0 and its field a is no larger than
                    // that of argument; any other ev2 in capture gives false without comparing.
                    return rank instanceof gd0 && rank.a <= right.a;
                }
                case 5 -> {
                    // States 5 to 22 come in pairs: each odd state hands the absolute path of its
                    // File to j of its zx0, and the even state after it prints its Exception and
                    // hands null to j of its zx0.
                    gv3.t(value);
                    ((zx0) capture).j(((File) argument).getAbsolutePath());
                    return Unit.INSTANCE;
                }
                case 6 -> {
                    // Prints the stack trace before calling j(null), so the trace appears even if
                    // j throws.
                    gv3.t(value);
                    ((Exception) capture).printStackTrace();
                    ((zx0) argument).j(null);
                    return Unit.INSTANCE;
                }
                case 7 -> {
                    gv3.t(value);
                    ((zx0) capture).j(((File) argument).getAbsolutePath());
                    return Unit.INSTANCE;
                }
                case 8 -> {
                    gv3.t(value);
                    ((Exception) capture).printStackTrace();
                    ((zx0) argument).j(null);
                    return Unit.INSTANCE;
                }
                case 9 -> {
                    gv3.t(value);
                    ((zx0) capture).j(((File) argument).getAbsolutePath());
                    return Unit.INSTANCE;
                }
                case 10 -> {
                    gv3.t(value);
                    ((Exception) capture).printStackTrace();
                    ((zx0) argument).j(null);
                    return Unit.INSTANCE;
                }
                case 11 -> {
                    gv3.t(value);
                    ((zx0) capture).j(((File) argument).getAbsolutePath());
                    return Unit.INSTANCE;
                }
                case 12 -> {
                    gv3.t(value);
                    ((Exception) capture).printStackTrace();
                    ((zx0) argument).j(null);
                    return Unit.INSTANCE;
                }
                case 13 -> {
                    gv3.t(value);
                    ((zx0) capture).j(((File) argument).getAbsolutePath());
                    return Unit.INSTANCE;
                }
                case 14 -> {
                    gv3.t(value);
                    ((Exception) capture).printStackTrace();
                    ((zx0) argument).j(null);
                    return Unit.INSTANCE;
                }
                case 15 -> {
                    gv3.t(value);
                    ((zx0) capture).j(((File) argument).getAbsolutePath());
                    return Unit.INSTANCE;
                }
                case 16 -> {
                    gv3.t(value);
                    ((Exception) capture).printStackTrace();
                    ((zx0) argument).j(null);
                    return Unit.INSTANCE;
                }
                case 17 -> {
                    gv3.t(value);
                    ((zx0) capture).j(((File) argument).getAbsolutePath());
                    return Unit.INSTANCE;
                }
                case 18 -> {
                    gv3.t(value);
                    ((Exception) capture).printStackTrace();
                    ((zx0) argument).j(null);
                    return Unit.INSTANCE;
                }
                case 19 -> {
                    gv3.t(value);
                    ((zx0) capture).j(((File) argument).getAbsolutePath());
                    return Unit.INSTANCE;
                }
                case 20 -> {
                    gv3.t(value);
                    ((Exception) capture).printStackTrace();
                    ((zx0) argument).j(null);
                    return Unit.INSTANCE;
                }
                case 21 -> {
                    gv3.t(value);
                    ((zx0) capture).j(((File) argument).getAbsolutePath());
                    return Unit.INSTANCE;
                }
                case 22 -> {
                    gv3.t(value);
                    ((Exception) capture).printStackTrace();
                    ((zx0) argument).j(null);
                    return Unit.INSTANCE;
                }
                case 23 -> {
                    l60 scope = (l60) capture;
                    gv3.t(value);
                    Context context = (Context) argument;
                    try {
                        // Deletes the direct entries of the intent_extra_transport folder under
                        // the app files directory. list is null when the folder is missing or not
                        // a directory, and an empty folder is skipped.
                        File file = new File(context.getFilesDir(), "intent_extra_transport");
                        String[] list = file.list();
                        if (list != null) {
                            if (list.length != 0) {
                                // Deletion runs only when t01.U returns false for the folder.
                                if (!t01.U(file)) {
                                    // File.delete returns false and leaves the entry in place for
                                    // a non-empty subfolder or a failed delete; the results are
                                    // not checked and the loop goes on with the next name.
                                    for (String fileName : list) {
                                        File file2 = new File(file, fileName);
                                        file2.delete();
                                    }
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                    return Unit.INSTANCE;
                }
                case 24 -> {
                    File file = (File) capture;
                    PdfDocument document = (PdfDocument) argument;
                    gv3.t(value);
                    try {
                        try {
                            // Writes the whole PdfDocument to file, replacing any content the file
                            // held before.
                            FileOutputStream outputStream = new FileOutputStream(file);
                            try {
                                document.writeTo(outputStream);
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } catch (Throwable th2) {
                                    // When writeTo fails, x81.g gets the stream and the original
                                    // error before that error is thrown again, so the outer catch
                                    // sees the error from writeTo.
                                    x81.g(outputStream, th);
                                    throw th2;
                                }
                            }
                            // Reached only on success; on that path the stream is closed before
                            // file is returned.
                            outputStream.close();
                        } catch (Exception e) {
                            // A failed open, write or close results in null, not an exception, so
                            // a caller must check for null before using the file.
                            e.printStackTrace();
                            return null;
                        }
                        return file;
                    } finally {
                        // Runs on both the success and the null paths, so the PdfDocument can't be
                        // used after this state, whatever the outcome.
                        document.close();
                    }
                }
                case 25 -> {
                    gv3.t(value);
                    List<Item> itemList = (List<Item>) capture;
                    ArrayList<Item> items = (ArrayList<Item>) argument;
                    // The map is sized from the existing list through nu1.u and xz.L, and never
                    // below 16 entries.
                    int capacity = nu1.u(xz.L(itemList, 10));
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    // LinkedHashMap keeps the existing items in list order. Two items with the
                    // same name and price share one key, so the later one replaces the earlier and
                    // only that one can be matched.
                    Map<Object, Object> map = new LinkedHashMap<Object, Object>(capacity);
                    for (Object element : itemList) {
                        Item item = (Item) element;
                        // The key pairs name and price, so an item matches only when both are
                        // equal, with Pair comparing them through equals.
                        map.put(new Pair(item.getItemName(), item.getItemPrice()), element);
                    }

                    ArrayList<Item> newItems = new ArrayList<>();
                    Iterator rowIterator = items.iterator();
                    rowIterator.getClass();
                    while (true) {
                        // The outer loop runs once: when the iterator runs out, the list is
                        // returned. Each incoming row either updates a matching existing item or
                        // is added as a new row.
                        while (rowIterator.hasNext()) {
                            Object rowElement = rowIterator.next();
                            rowElement.getClass();
                            Item row = (Item) rowElement;
                            // Example: existing ("Pen", 2.0) has description "blue" and unit
                            // "pcs"; row ("Pen", 2.0) has description "" and unit "box". The empty
                            // description is ignored, the unit changes to "box", and the existing
                            // item, not the row, is added to the result.
                            Item item = (Item) map.get(new Pair(row.getItemName(), row.getItemPrice()));
                            if (item != null) {
                                boolean shouldUpdate = false;
                                // A non-empty incoming value replaces a different stored one; an
                                // empty incoming value never clears the stored one.
                                if (row.getItemDescription().length() > 0 && !Intrinsics.areEqual(item.getItemDescription(), row.getItemDescription())) {
                                    item.setItemDescription(row.getItemDescription());
                                    shouldUpdate = true;
                                }
                                if (row.getItemUnit().length() > 0 && !Intrinsics.areEqual(item.getItemUnit(), row.getItemUnit())) {
                                    item.setItemUnit(row.getItemUnit());
                                    shouldUpdate = true;
                                }
                                // A matched item whose description and unit are unchanged is left
                                // out, so the result holds only changed items and new rows. The
                                // changes are made on the objects in the existing list.
                                if (shouldUpdate) {
                                    newItems.add(item);
                                }
                            } else {
                                // No existing item has this name and price, so the row itself is
                                // added as a new item.
                                newItems.add(row);
                            }
                        }
                        return newItems;
                    }
                }
                case 26 -> {
                    gv3.t(value);
                    l60 scope = (l60) capture;
                    so1 record = (so1) argument;
                    cp1 registry = record.n;
                    // registry.a receives the record only when registry.d is at or beyond
                    // qo1.INITIALIZED; otherwise y81.e is called with the scope's context and
                    // null.
                    if (registry.d.compareTo(qo1.INITIALIZED) >= 0) {
                        registry.a(record);
                    } else {
                        y81.e(scope.m(), null);
                    }
                    return Unit.INSTANCE;
                }
                case 27 -> {
                    gv3.t(value);
                    l60 scope = (l60) capture;
                    throw null;
                }
                case 28 -> {
                    gv3.t(value);
                    // The list read from field o of the ok3 is mapped in order, so result index i
                    // holds converter.g applied to the items of invoice i.
                    ArrayList<Invoice> all = (ArrayList<Invoice>) ((ok3) capture).o;
                    ka1 converter = (ka1) argument;
                    // The list's starting capacity comes from xz.L on the invoice list; the number
                    // of entries still comes from the loop.
                    ArrayList<Object> result = new ArrayList<Object>(xz.L(all, 10));
                    for (Invoice invoice : all) {
                        result.add(converter.g(invoice.getItems()));
                    }
                    return result;
                }
                default -> {
                    gv3.t(value);
                    // The element stored under key cq0.o is taken from the context of the l60 in
                    // capture; the getClass call stops the job with a NullPointerException at this
                    // point if that element is missing.
                    d60 context = ((l60) capture).m();
                    f60 continuationElement = (f60) context.v(cq0.o);
                    continuationElement.getClass();
                    kk1 holder = sa2.a();
                    // argument is the block to run; em pairs it with holder, which is later read
                    // through P and F.
                    em coroutine = new em(holder, (Function2<Object, Object, Object>) argument, null, 16);
                    // The new context comes from gv3.f with dr0.n and the found element. When it
                    // is not tn0.a and holds no element under cq0.o, tn0.a is added to it.
                    d60 newContext = gv3.f(dr0.n, continuationElement, true);
                    if (newContext != tn0.a && newContext.v(cq0.o) == null) {
                        lh0 dispatcher = tn0.a;
                        newContext = newContext.s(dispatcher);
                    }
                    p coroutine2 = new zu2(newContext, true);
                    // The block is started with o60.UNDISPATCHED before the loop below.
                    coroutine2.g0(o60.UNDISPATCHED, coroutine2, coroutine);
                    // The try body returns on its first pass, so the loop runs at most once;
                    // holder.F() is reached only when holder.P() is already true right after the
                    // start.
                    while (!holder.P()) {
                        try {
                            // keeps the InterruptedException handler legal in Java
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            // hn3.v is called with the found element and a yf over holder, and its
                            // result becomes the state's result.
                            return hn3.v(continuationElement, new yf(holder, null, 7));
                        } catch (InterruptedException ignored) {
                        }
                    }
                    return holder.F();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is not checked at run time, so the original throwable, checked or not, leaves
        // the method, and since the method never returns normally, its caller can write throw
        // before the call.
        throw (T) thrown;
    }
}
