# Writes README's "Left out of the build" list: each excluded file with why (static look at its names).
import re, os, collections, fnmatch, subprocess
os.chdir(subprocess.run(['git', 'rev-parse', '--show-toplevel'], capture_output=True, text=True).stdout.strip())
pom = open('pom.xml').read()
ex = re.findall(r'<exclude>(.*?)</exclude>', re.search(r'<!--EXCLUDES-->\n(.*?)</excludes>', pom, re.S).group(1))
tex = re.findall(r'<testExclude>(.*?)</testExclude>', pom)
files = []
for root, _, fs in os.walk('src/main/java'):
    for f in fs:
        files.append(os.path.relpath(os.path.join(root, f), 'src/main/java'))
excluded = set(f for f in files if any(fnmatch.fnmatchcase(f, e) for e in ex))
declared = set()
for root in ('src/main/java', 'stubs', 'target/generated-sources/aapt'):
    for r, _, fs in os.walk(root):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                declared.add(f.rsplit('.', 1)[0].split('$')[0])
                try:
                    for m in re.finditer(r'\b(?:class|interface|object|enum class|typealias|annotation class)\s+([A-Za-z_]\w*)', open(os.path.join(r, f), encoding='utf-8', errors='ignore').read()):
                        declared.add(m.group(1))
                except Exception: pass
excl_names = {f.rsplit('/', 1)[-1].rsplit('.', 1)[0].split('$')[0] for f in excluded}
incl_decl = set()
for f in files:
    if f not in excluded:
        incl_decl.add(f.rsplit('/', 1)[-1].rsplit('.', 1)[0])
# Why each excluded file stays out, in groups: (why, names, detail). detail=True lists each file with
# what it misses; otherwise names only. A file in no group is listed on its own with its reasons.
GROUPS = [
 ('First-commit click, result, share and delete handlers, dialogs and row holders of screens that are in the build. Each screen now wires its own listeners and dialogs (EstimatesFragment its FilterClickListener, ArchiveDlNotesFragment its DeliveryNoteItemHandler, InvoiceTemplateController its own list, ExportFragment asks for the storage permission itself, deletes confirm through the ConfirmDialog family), so nothing constructs these, and each calls members or classes its screen no longer has (more than a small mend)',
  'ActivityResultHandler2 AdapterRefresher DeleteConfirmDialog DeleteConfirmationTask DeliveryNoteActionListener DeliveryNoteFragmentCallback EstimateDetailCallback EstimateDetailClickListener ExpenseItemEditCallback ExportPermissionDialog ShareActionHandler ItemClickListener'),
 ('First-commit loaders and coroutine bodies of view models and repositories. The view models in the build load, save, print and export through their own loaders and repositories (e.g. EstimateViewModel.queryEstimates through EstimateRepository.fetchEstimates, the expense lists through ExpenseQueryCoroutine, PaymentMethodViewModel and TermsViewModel in their own coroutine blocks), nothing calls these, and each needs repository or DAO members or classes that the build does not have',
  'AttachmentImportRoutine ExpenseListRoutine ExpenseItemIdResolver ExportInvoicesAction InvoiceListFilterLoader LayoutPdfCoroutine LoadPagesCoroutine PaymentMethodSyncTask RecentDeliveryNoteSaver ReportAmountLoader2 ReportPrintRoutine ScopedRunCoroutine SortedInvoiceLoader StatementPdfExport TaskRunnerCoroutine TaxFetchTask TermsConditionsPublisher VendorSaveContinuation DeliveryNotePdfContinuation PrintOrShareTask SalesReportLambda OverdueInvoiceTotals InvoiceSyncContinuation SuspendEstimateLambda'),
 ('Decompiled continuation objects of the templates Repository\'s suspend functions process and query, which that Kotlin class in the build does not have (kotlinc makes the continuations of the app\'s suspend functions itself, so nothing resumes these)',
  'ContinuationState SuspendContinuation SuspendContinuation2 UnpaidAdvanceContinuation FlowContinuation ResumableCallContinuation SuspendStateMachine'),
 ('A custom view that no layout or screen in the build uses: ZoomImageView needs the missing ScaleListener, ZoomTouchListener and kg0 (new classes for an unused view), and ZoomImageViewHolder holds a ZoomImageView',
  'ZoomImageView ZoomImageViewHolder'),
 ('Library internals of Google Play services and Firebase (measurement, Crashlytics, sessions, installations, heartbeat, remote config, phenotype flags, sign-in, binder proxies, safe-parcelables, data-transport encoders) that nothing of the app calls; the app reaches these services through the stand-ins named under "Stand-ins"',
  'DataBinderMapperImpl AnalyticsEventForwarder AndroidClientInfo ApiResultRequest ApiTelemetryCallback AppMeasurementCopier AssignmentsEncoder AudienceFlags AuthScopes BackendRegistry BinderProxy BinderProxy2 BinderServiceClient BinderServiceProxy BinderWrapper BusinessInfoEncoder ChangeObserver ClientInfo ComplianceData CrashlyticsReportWithSessionId DataCollectionStatus DeviceData DocumentAccessor EncoderConfig EncoderDispatch ExternalPrivacyContext FailedRequest FileEntryEncoder FileOperationFunction FlagProto FlagRemoteProxy GmsClient GmsConnectionClient GmsServiceConnection GoogleSignInParcel HeartbeatTask InstallationResponse LogEventEncoder LongPreference MeasurementFlags MetricRecord MultiStepFunction NetworkConnectionInfo ParcelableHolder ParcelableNamedLong ParcelableSettings PhenotypeUris ProcessDetails ProcessInfoBuilder ProcessInfoEncoder RemoteBinderProxy RemoteClientProxy RemoteConfigFetchContinuation RetryEventsTask RolloutVariant ServiceBinderProxy SessionData SessionReportEncoder SerializerRegistry SgtmFlags SingletonHolder StackFrame StateChangeHandler StateUpdateTask StringCacheEntry TaskUtils TelemetryServiceClient UserAttribute v91 zf4 zg BaseFlaggedRequest BaseScopedComponent ReceiverAdapter NullTaskBase'),
 ('Library internals of protobuf and Tink (generated messages, wire sizes, UTF-8 checks, AEAD keys and primitives) that nothing of the app calls',
  'AesGcmSivParameters BoundedBytes ByteArraySlice ChaCha20Poly1305Aead CombinedMessageInfoFactory DeliveryNoteProto FieldSizeCalculator ImmutableWrapperList ItemMessage KeysetAead MapEntryCodec MessageInfo MessageSchema2 MessageSchemas PrimitiveFactory PrimitiveRegistration PrimitiveSetWrapper ProtoBase ProtoField ProtoGeneratedBuilder ProtoMessage ProtoMessage2 ProtoSettings ProtoSource SerializedBytes TaskCallback TextRecord UnknownFieldSet UnknownFieldsWrapper Utf8Utils ValueHolder2 VersionedKey ObjectArrayList'),
 ('Library internals of WorkManager (its Room DAOs, scheduler, worker wrapper, tracing) that nothing of the app calls; the app uses WorkManager through the real library',
  'AsyncTraceEnder CacheWrapper CleanupWorkTask DatabaseHolder RecordStore ReportHolder SerialExecutor2 ServiceContainer TaskRunner2 WorkEnqueuer WorkForegroundTags WorkerWrapperLambda ComponentHolder DispatchRunnable SetQueryCoroutine DriveTaskListener'),
 ('Library internals of DataStore that nothing of the app calls; the app uses the real datastore-preferences library',
  'DataObserverCoroutine DataStoreInitializer DataStoreUpdateLambda EstimateListCollector FlowResultCollector MultiplexCallback ReportRetryLambda ResultWrapperContinuation SafeFileReader SharedCounterHolder SuspendAction SuspendedUpdate SuspendContinuation3 AtomicReferenceCollector'),
 ('Library internals of Kotlin coroutines and the Kotlin runtime (dispatchers, jobs, flow collectors, continuations, serializers) that nothing of the app calls; the app uses the real kotlinx-coroutines',
  'AbstractCollector Cancellable CancellableRegistration ConsumerAdapter CoroutineDispatcher CounterTracker DefaultDelayHolder DelegatingSuspendRunner DispatchingSubscriber DisposeHandlersOnCancel EmptyResult EmptyState ErrorResult FilterFlowCollector FilteredCollector FirstDistinctValueLambda ItemPosition RemovedEntry ResumableCall ResumableContinuation ResumableTask RootJobNode SafeFlowBlock SelectionProvider Signal StringSerializer ValueMapper CompletionTracker IntRangeIterator MappedIterator MarginText ReversedList TrieIterator'),
 ('Library internals of Gson (type adapters, reflective binding) that nothing of the app calls; the app uses the real Gson',
  'ArrayTypeAdapterFactory AtomicNumberTypeAdapter ReflectiveFieldBinding ReflectiveFieldMap SqlTimeAdapter TimestampTypeAdapter UnusableTypeAdapterFactory ValueTypeAdapter ju2 JsonPoolConfig'),
 ('Library internals of Guava and of the Google HTTP/API client (immutable collections, futures, encodings, JSON bodies) that nothing of the app calls',
  'AbstractCollectionBase ArrayBackedImmutableList ArraySet ArraySetBuilder CompleterPendingFuture CompleterTagFuture DelegatingFuture Encoding FieldDescriptor FlushScheduler FrozenMap FutureCombiner HexEncoding ImmutableEntryList ImmutableList ImmutableWrapper LinkedEntryMap MapEntryIterator MapKeySet NeverMatchPredicate ReadOnlySortedSet RegularImmutableList RegularImmutableSortedSet ReversedListView SubRangeSet SynchronizedAtomicHelper ScheduledFutureDelegate JsonContent ServerErrorCallbackChain Waiter WaiterNode Base64Codec CacheRegistry CachedRecord EmptyIntArraySets'),
 ('Library internals of Glide (request tracking, fetchers, decoders, byte pools) that nothing of the app calls; the app uses the real Glide',
  'BufferedPoolOutputStream DataDecoder LocalUriFetcher RequestManagerRetriever SchemeFilteringLoader TransformationWrapper s81 zg2 StreamMediaDataSource'),
 ('Library internals of Material components (text-field end icons, chips, floating-button matrix animation, date and time pickers, tabs, sheets, shapes, elevation, button progress) that nothing of the app calls; the app uses the real Material library',
  'AnimationUpdateListener BehaviorAnimatorListener BehaviorLayoutParams ChipExploreHelper CircularAnimatorListener ClearTextEndIconDelegate CornerRadiusProperty DatePickerDialogFragment DeferredCallback DoubleTapListener ElevationOverlayConfig ErrorMessageRunnable ExpandOnPreDrawListener ProgressProperty ShapeOutlineProvider SheetClickDispatcher TabLayoutPageChangeListener TextLayoutBuilder ViewOffsetBehavior CheckedSavedState MatrixEvaluator'),
 ('Library internals of AppCompat and AndroidX (action modes, back handling, night mode, locales, insets, emoji, accessibility, RecyclerView, ViewPager2, lifecycle and view-model plumbing, transitions) that nothing of the app calls; the app uses the real AndroidX libraries',
  'ActivityDelegate ActivityLifecycleObserver AnimatorStarter AppMultiAutoCompleteTextView AsyncHandlers BackCallbackFactory BackInvokeCompat CallbackQueue CharacterMap CollapsibleActionViewWrapper ContextualActionMode CustomTextView DefaultPlaceholder EdgeInsets EdgeSide EmojiInputConnection FontLoadHandler HideActionBarRunnable Impl30WindowInsets InsetsApplier ItemAccessibilityDelegate ItemAnimatorListener ItemIterator ItemRecord LifecycleDispatcher LifecycleEventDispatcher LocaleSyncTask NightModeReceiver PagerScrollListener PlaceholderAnimator PlaceholderImpl RoundedOutlineProvider SavedState ScrollIdleListener SlideEdgeHelper StateChangeListener TransitionAnimatorListener TransitionImpl ViewModelFactory ViewPropertyAdapter va zg0 GravityHelper'),
 ('Library internals of ConstraintLayout\'s solver that nothing of the app calls', 'ChainState CriticalPath Guideline2 LinearRow'),
 ('Library internals of MPAndroidChart (pooled points, axis, point moves) that nothing of the app calls; the charts run on the stand-in in stubs/', 'ChartAxis PointD PointMoveTask'),
 ('Library internals of a JavaScript expression engine that nothing of the app calls', 'ExpressionComparator JsNumber PointProvider UndefinedValue WrappedStringIterator'),
 ('Library internals of logging and tracing (Flogger, OpenCensus-style spans and trace contexts) that nothing of the app calls',
  'DisabledLogger EndSpanOptions LogConfig LoggingInputStream PhloggerHolder RootTraceContext SampledSpanRegistry SkipTrace BindingMap TokenListenerAdapter ThemedDescriptor LoadSlot'),
 ('Internals of outside libraries under guessed names whose base classes or collaborators are missing (RouteSelectorBase, PendingCall, BaseSettings, DefaultsStore, RejectionHandler, SourceManager, ...), or whose guessed base name belongs to a different, final class in the build (AbstractBaseHolder over SqlPlaceholderHelper, TimestampValue over ValueHolder); nothing of the app calls them',
  'AbstractBaseHolder AbstractRouteSelector ActionRunnable ArrayAllocator ContentViewHolder ControllerBase DefaultSettings DefaultsHolder FallbackExecutor FieldSupplier FileOutputSink ItemPredicate KeyedCache NoOpProvider NullableValue ObjectFactory OrdinalMapHolder PlatformAdapterHolder ProgressClickListener ProviderHolder RandomProvider RecursionDepthGuard RetryState ScanState SerialExecutor ServiceLocator SingletonSupplier Size SourceHolder StoreOwner Supplier TaskRunner TimestampValue TypedKey TypedVariant ValueWrapper'),
]
# What runs instead, for some of the app's own files (shown before what the file misses).
NOTES = {
 'ExportInvoicesAction': "BusinessDataTask in the build is the dashboard's block, with no (viewModel, businessId, filter, currency) form; it calls ReportViewModel's groupByDay in another form",
 'SuspendContinuation': "Repository (the templates' repository) has no process",
 'ResumableCallContinuation': "Repository (the templates' repository) has no query, and this continuation overrides resumeWith with a non-void return",
 'ActivityResultHandler2': "no editor launcher opens the notes, taxes, terms or payment-method lists (the estimate editor's results come through the first commit's ActivityResultHandler); its signature case reads logoViewModel.loadSignatures, which neither the activity nor LogoViewModel has, and CommonUtils has no getParcelable",
 'ExpenseItemEditCallback': 'CreateOrEditExpenseItemActivity does these jobs in its own first-commit lambdas (menu, saved id); the callback reads its private members, its unit view model as a Lazy (unitViewModel.value) and menu ids action_save/action_delete that are not the screen\'s menu_save/menu_delete',
 'ItemClickListener': 'nothing implements or calls it',
 'DeleteConfirmationTask': 'its DeleteDialog is wanted in four constructor forms, and its default case casts to InvoiceTemplateController (the Invoices tab, another developer\'s)',
 'RecentDeliveryNoteSaver': 'DeliveryNoteViewModel has no recentDeliveryNoteRepository',
 'InvoiceSyncContinuation': 'its start-up clean-up and PDF-export cases run as AppContextTask and PdfExportCoroutine',
 'ReportPrintRoutine': 'reports print and share through ReportState',
 'StatementPdfExport': 'statements print through StatementPrintAdapter (InvoicePrinter)',
 'LayoutPdfCoroutine': 'invoices lay out through PrintLayoutCoroutine (InvoicePrintAdapter)',
 'AdapterRefresher': 'InvoiceTemplateController has no adapter, removeItem or showEmptyState',
 'PrintOrShareTask': 'reports print and share through ReportState, whose printScope is a CoroutineScope, not the PrintScope ReportPrintAdapter takes; FileHelper has no getUriForFile(activity, file) and LocaleUtils no handleSavedFile',
 'VendorSaveContinuation': 'the vendor DAO has no countById or queryById',
 'ExportPermissionDialog': 'ExportActivity shows its words and asks for the storage permission itself; ExportListener is missing and BackgroundTintHelper is another, abstract type in the build',
 'ExpenseListRoutine': 'the expense lists load through ExpenseQueryCoroutine; ReadQueryFunction has no post',
}
DETAIL = 4  # the first groups (the app's own files) list each file with what it misses
lines = collections.OrderedDict()
for f in sorted(excluded):
    t = open('src/main/java/' + f, encoding='utf-8', errors='ignore').read()
    imported = set(re.findall(r'^import\s+[\w.]+\.(\w+)\s*;?\s*$', t, re.M))
    lib_imported = set(re.findall(r'^import\s+(?!unnamed\.|com\.galvenix\.)[\w.]+\.(\w+)', t, re.M))
    pkg_unnamed = 'package unnamed' in t
    own = f.rsplit('/', 1)[-1].rsplit('.', 1)[0].split('$')[0]
    t = re.sub(r'/\*.*?\*/|//[^\n]*', '', t, flags=re.S)  # names in comments are no needs
    cand = re.findall(r'(?<![\w.])([A-Z][A-Za-z0-9_]*|[a-z]{1,3}\d{1,3}[a-z]?)(?=\s*[.(<\[)]|\s+\w+\s*[=;,)])', t)
    cand = re.findall(r'\b(?:extends|implements)\s+([A-Z]\w*)', t) + re.findall(r'^\s*(?:(?:abstract|open|data|final)\s+)*class\s+\w+[^\n{]*?:\s*([A-Z]\w*)', t, re.M) + cand
    missing, left = [], []
    for c in dict.fromkeys(cand):
        if c == own or c in lib_imported: continue
        if c in excl_names and c not in incl_decl:
            left.append(c)
        elif c not in declared and (c in imported or pkg_unnamed) and not c.isupper() and c not in dir(__builtins__):
            if re.match(r'^(String|Object|Integer|Long|Boolean|Double|Float|Math|System|Thread|Class|Exception|RuntimeException|Override|Character|Byte|Short|Number|Iterable|Comparable|Runnable|StringBuilder|Void|Throwable|Error|Enum|Deprecated|SuppressWarnings|FunctionalInterface|SafeVarargs|Any|Int|Unit|Nothing|List|Map|Set|Array|Pair|Triple|Result|Lazy|Suppress|JvmField|JvmStatic|JvmOverloads|Volatile|Synchronized|IllegalStateException|IllegalArgumentException|NullPointerException|UnsupportedOperationException|IndexOutOfBoundsException|ClassCastException|ArithmeticException|InterruptedException|CloneNotSupportedException|Cloneable|AutoCloseable|CharSequence|Iterator|Collection|Process|Record|StrictMath|ThreadLocal|StackTraceElement|AssertionError|OutOfMemoryError|NoSuchFieldException|NoSuchMethodException|ClassNotFoundException|SecurityException|ReflectiveOperationException|IllegalAccessException|InstantiationException|NumberFormatException|ArrayIndexOutOfBoundsException|StringIndexOutOfBoundsException|ConcurrentModificationException|NoSuchElementException|ExceptionInInitializerError|LinkageError|StackOverflowError|VirtualMachineError|Appendable|Readable|ClassLoader|Package|Module|Runtime|Boxing|Char|Sequence|MutableList|MutableMap|MutableSet|ArrayList|HashMap|BigDecimal|CoroutineSingletons|R)$', c): continue
            missing.append(c)
    why = []
    if missing: why.append('needs ' + ', '.join(missing[:4]) + (' (missing)' if len(missing) <= 4 else ' and more (missing)'))
    if left: why.append('uses ' + ', '.join(left[:4]) + (' (left out)' if len(left) <= 4 else ' and more (left out)'))
    if not why: why.append('does not compile yet against what is in the build (calls members that are not there yet)')
    lines[f] = '; '.join(why)
out = []
group_of = {}
for gi, (why, names) in enumerate(GROUPS):
    for n in names.split(): group_of[n] = gi
short = lambda f: f.rsplit('/', 1)[-1].rsplit('.', 1)[0]
shown = lambda f: short(f) if f.startswith('unnamed/') else f
out.append('In groups, each with why it stays out (the app\'s own files first, each with what it misses; then library internals, under `unnamed/` unless a folder is given):')
for gi, (why, names) in enumerate(GROUPS):
    fs = [f for f in lines if group_of.get(short(f)) == gi]
    if not fs: continue
    if gi < DETAIL:
        out.append('\n%s (%d):' % (why, len(fs)))
        for f in fs:
            why = lines[f]
            if short(f) in NOTES:
                why = NOTES[short(f)] + ('' if why.startswith('does not compile yet') else '; ' + why)
            out.append('- `%s`: %s' % (f, why))
    else:
        out.append('\n%s (%d): %s.' % (why, len(fs), ', '.join('`%s`' % shown(f) for f in fs)))
rest = [f for f in lines if short(f) not in group_of]
if rest:
    out.append('\nNot yet grouped (%d):' % len(rest))
    for f in rest: out.append('- `%s`: %s' % (f, lines[f]))
if tex:
    out.append('\nTests kept out until the classes they test compile (`testExcludes` in `pom.xml`):')
    for t in tex: out.append('- `%s`' % t)
body = '\n'.join(out).strip()
r = open('README.md').read()
r = re.sub(r'(<!--EXCLUDED-->\n).*?(<!--/EXCLUDED-->)', lambda m: m.group(1) + body + '\n' + m.group(2), r, flags=re.S)
open('README.md', 'w').write(r)
print(len(lines), 'files')
