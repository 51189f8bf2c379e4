/*
 * Handles activity results for the backup screen, and the mode given at construction picks the
 * branch. Mode 0 starts a Drive restore of the chosen backup id, and mode 1 turns a picked
 * document Uri into a local file path and passes it on. Mode 2 refreshes the Drive status, and
 * every other mode finishes a Google sign-in and builds a Drive client. All branches act on the
 * shared activity, and a result that is not RESULT_OK in mode 0 or 1 posts the activity's deferred
 * task.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.backup.BackupAndRestoreActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.api.services.drive.Drive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class BackupResultHandler implements ActivityResultCallback {

	/**
	 * Selects the branch in onActivityResult. Values 0, 1 and 2 have their own cases, and every
	 * other value falls through to the sign-in handling.
	 */
	public final int mode;
	public final BackupAndRestoreActivity activity;

	public BackupResultHandler(BackupAndRestoreActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onActivityResult(Object resultObject) {
		BackupAndRestoreActivity activity = this.activity;
		// The cast requires this callback to be registered with a contract that yields
		// ActivityResult; any other result type throws ClassCastException here.
		ActivityResult result = (ActivityResult) resultObject;
		switch (mode) {
			case 0: {
				int requestCodeSD = BackupAndRestoreActivity.UNSET_VALUE;
				if (result.getResultCode() == Activity.RESULT_OK) {
					Intent data = result.getData();
					if (data != null) {
						// A missing intent, a missing id or a null Drive client all fall through
						// to the selection-error toast below.
						String backupId = data.getStringExtra("selected_backup_file_id");
						if (backupId != null) {
							Drive driveActual = activity.getDriveAuthViewModel().getDrive();
							if (driveActual != null) {
								activity.showLoadingMessage(R.string.text_loading_restore);

								HomeViewModel backupViewModel = activity.getBackupViewModel();
								LiveEvent restoreResult = new LiveEvent();
								// The restore runs in the backup view model's scope and reports to
								// restoreResult, which the activity observes just below.
								CoroutineLauncher.launch(ViewModelScopes.scopeOf(backupViewModel), null, null,
										new DriveRestoreTask(backupViewModel, backupId, driveActual, restoreResult, null), 3);
								ActivityCallback callback = new ActivityCallback(activity, 7);
								restoreResult.observe(activity, new ObserverAdapter(4, callback));
								// Returning here keeps the error toast for the failure paths only.
								return;
							}
						}
					}
					String message = activity.getString(R.string.text_backup_selection_error);

					Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
				} else {
					activity.postDeferredTask();
				}
				return;
			}

			case 1: {
				int requestCodeSO = BackupAndRestoreActivity.UNSET_VALUE;
				if (result.getResultCode() == Activity.RESULT_OK) {
					Intent data = result.getData();
					if (data != null) {
						// A result without a Uri does nothing: no toast and no deferred task.
						Uri uri = data.getData();
						if (uri != null) {
							String path = null;
							// Document Uris are resolved by provider authority; plain content and
							// file schemes are handled further down.
							if (DocumentsContract.isDocumentUri(activity, uri)) {
								if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
									String docId = DocumentsContract.getDocumentId(uri);

									// Split the document id on ':' and drop trailing empty parts
									Pattern compile = Pattern.compile(":");
									Matcher matcher = compile.matcher(docId);
									List split;
									// With no ':' the whole id becomes one element. Later lines
									// read segments[1], so the id is expected to contain a ':'
									// with text after it.
									if (!matcher.find()) {
										split = ListFactory.listOf(docId.toString());
									} else {
										ArrayList list = new ArrayList(10);
										int index = 0;
										do {
											// Each piece between matches is added, and the tail
											// after the last ':' is added after the loop. For
											// example, "primary:Docs/a.db" yields ["primary",
											// "Docs/a.db"].
											list.add(docId.subSequence(index, matcher.start()).toString());
											index = matcher.end();
										} while (matcher.find());
										list.add(docId.subSequence(index, docId.length()).toString());
										split = list;
									}
									Collection lastSegments = java.util.Collections.emptyList();
									if (!split.isEmpty()) {
										ListIterator iterator = split.listIterator(split.size());
										while (iterator.hasPrevious()) {
											if (((String) iterator.previous()).length() != 0) {
												// After previous(), nextIndex() is the index of the
												// element just returned. For ["a", "b", ""], the
												// scan skips "" and stops at "b" with nextIndex 1,
												// so subList(0, 2) keeps ["a", "b"].
												lastSegments = split.subList(0, iterator.nextIndex() + 1);
												break;
											}
										}
									}
									String[] segments = (String[]) lastSegments.toArray(new String[0]);

									String type = segments[0];
									String documentPath = segments[1];
									String relativePath = "/" + documentPath;
									String local = null;
									// Only a "primary" volume, in any letter case, maps to the
									// external storage root. Other volumes go straight to the
									// environment-variable fallbacks.
									if ("primary".equalsIgnoreCase(type)) {
										local = Environment.getExternalStorageDirectory() + relativePath;
									}
									// The fallbacks try SECONDARY_STORAGE and then
									// EXTERNAL_STORAGE, and the last candidate is kept whether or
									// not it exists.
									if (local == null || !new File(local).exists()) {
										local = System.getenv("SECONDARY_STORAGE") + relativePath;
										if (!new File(local).exists()) {
											local = System.getenv("EXTERNAL_STORAGE") + relativePath;
											new File(local).exists();
										}
									}
									if (local != "") {
										path = local;
									}
								} else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
									// The downloads provider is first tried by display name under
									// the public Download folder. The cursor is closed in finally
									// even if the query or read throws.
									Cursor cursor = null;
									String downloadPath = null;
									String colname = "_display_name";
									try {
										cursor = activity.getContentResolver().query(uri, new String[]{colname}, null, null, null);
										if (cursor != null && cursor.moveToFirst()) {
											String fileName = cursor.getString(0);
											String candidate = Environment.getExternalStorageDirectory() + "/Download/" + fileName;
											// The candidate is accepted only when the name is
											// non-empty and a file with that name really exists.
											if (!TextUtils.isEmpty(fileName) && new File(candidate).exists()) {
												downloadPath = candidate;
											}
										}
									} finally {
										if (cursor != null) {
											cursor.close();
										}
									}

									if (downloadPath != null) {
										path = downloadPath;
									} else {
										String docId = DocumentsContract.getDocumentId(uri);
										if (!TextUtils.isEmpty(docId)) {
											// A "raw:" id already carries a file path. For
											// example, "raw:/sdcard/Download/a.db" becomes
											// "/sdcard/Download/a.db".
											if (docId.startsWith("raw:")) {
												Pattern compileRaw = Pattern.compile("raw:");
												Matcher matcher = compileRaw.matcher(docId);
												path = matcher.replaceFirst("");
											} else {
												String[] contentUriPrefixesToTry = new String[]{"content://downloads/public_downloads", "content://downloads/my_downloads"};
												String contentUriPrefix = contentUriPrefixesToTry[0];
												try {
													Uri contentUri = ContentUris.withAppendedId(
															Uri.parse(contentUriPrefix), Long.valueOf(docId));
													String pathStr = CommonUtils.getDataPathFromUri(activity, contentUri, null, null);
													path = pathStr;
												} catch (NumberFormatException e) {
													String uriPath = uri.getPath();
													Pattern documentRaw = Pattern.compile("^/document/raw:");
													String stripped = documentRaw.matcher(uriPath).replaceFirst("");
													Pattern raw = Pattern.compile("^raw:");
													path = raw.matcher(stripped).replaceFirst("");
												}
											}
										}
									}
								} else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
									// A media id such as "image:57" splits into its type and row
									// id. The type chooses the MediaStore collection, and "57"
									// fills the "_id=?" selection.
									String docId = DocumentsContract.getDocumentId(uri);
									Pattern compile = Pattern.compile(":");
									Matcher matcher = compile.matcher(docId);
									List split;
									if (!matcher.find()) {
										split = ListFactory.listOf(docId.toString());
									} else {
										ArrayList list = new ArrayList(10);
										int index = 0;
										do {
											list.add(docId.subSequence(index, matcher.start()).toString());
											index = matcher.end();
										} while (matcher.find());
										list.add(docId.subSequence(index, docId.length()).toString());
										split = list;
									}
									Collection lastSegments = java.util.Collections.emptyList();
									if (!split.isEmpty()) {
										ListIterator iterator = split.listIterator(split.size());
										while (iterator.hasPrevious()) {
											if (((String) iterator.previous()).length() != 0) {
												lastSegments = split.subList(0, iterator.nextIndex() + 1);
												break;
											}
										}
									}
									String[] segments = (String[]) lastSegments.toArray(new String[0]);

									Uri contentUri = null;
									String type = segments[0];
									if ("image".equals(type)) {
										contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
									} else if ("video".equals(type)) {
										contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
									} else if ("audio".equals(type)) {
										contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
									} else if ("document".equals(type)) {
										contentUri = MediaStore.Files.getContentUri("external");
									}
									String whereClause = "_id=?";
									String[] whereArgs = new String[]{segments[1]};
									String pathStr = CommonUtils.getDataPathFromUri(activity, contentUri, whereClause, whereArgs);
									path = pathStr;
								} else if ("com.google.android.apps.docs.storage".equals(uri.getAuthority())
										|| "com.google.android.apps.docs.storage.legacy".equals(uri.getAuthority())) {
									// Documents from the Drive storage providers are copied into
									// the cache, and the path returned for that copy is used.
									String str = CommonUtils.copyUriToCache(activity, uri);
									path = str;
								}
							} else if ("content".equalsIgnoreCase(uri.getScheme())) {
								if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
									// For the photos provider, the last path segment of the Uri is
									// taken as the path.
									path = uri.getLastPathSegment();
								} else if ("com.google.android.apps.docs.storage".equals(uri.getAuthority())
										|| "com.google.android.apps.docs.storage.legacy".equals(uri.getAuthority())) {
									String str = CommonUtils.copyUriToCache(activity, uri);
									path = str;
								} else {
									// Other content Uris are copied into the app's files
									// directory. The query supplies the display name, and new
									// File(name).getName() drops any directory parts from it.
									Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
									int nameIndex = cursor.getColumnIndex("_display_name");
									int sizeIndex = cursor.getColumnIndex("_size");
									cursor.moveToFirst();
									String name = cursor.getString(nameIndex);
									String size = Long.toString(cursor.getLong(sizeIndex));
									cursor.close();
									File file = new File(activity.getFilesDir(), new File(name).getName());
									try (InputStream inputStream = activity.getContentResolver().openInputStream(uri);
											FileOutputStream outputStream = new FileOutputStream(file)) {
										// available() may report 0, so fall back to the full buffer size
										int available = inputStream.available();
										// The buffer size is the reported available bytes capped
										// at 1 MiB. For example, 300000 available gives a
										// 300000-byte buffer, while 0 gives 1048576.
										byte[] buf = new byte[available > 0 ? Math.min(available, 1024 * 1024) : 1024 * 1024];
										int bytesRead;
										while ((bytesRead = inputStream.read(buf)) != -1) {
											outputStream.write(buf, 0, bytesRead);
										}
										Log.e("File Size", "Size " + file.length());
										inputStream.close();
										outputStream.close();
										Log.e("File Path", "Path " + file.getPath());
										Log.e("File Size", "Size " + file.length());
									} catch (Exception e) {
										// A failed copy is only logged, and the file path is still
										// returned below even if the file is partial or empty.
										String error = e.getMessage();

										Log.e("Exception", String.valueOf(error), e);
									}
									String pathStr = file.getPath();
									path = pathStr;
								}
							} else if ("file".equalsIgnoreCase(uri.getScheme())) {
								// A file Uri already holds a filesystem path.
								String pathStr = uri.getPath();
								path = pathStr;
							}

							// Only a resolved path reaches UriCallback; Uris that no branch could
							// resolve are dropped silently.
							if (path != null) {
								UriCallback uriCallback = new UriCallback(path, activity, uri, 0);
								Parameters.invokeCallback(activity, uriCallback);
							}
						}
					}
				} else {
					activity.postDeferredTask();
				}
				return;
			}

			case 2: {
				int requestCodeMkdir = BackupAndRestoreActivity.UNSET_VALUE;

				// This mode ignores the result code and data and always refreshes the Drive
				// status.
				activity.updateDriveStatus();
				return;
			}

			default: {
				int requestCodeDri = BackupAndRestoreActivity.UNSET_VALUE;
				if (result.getResultCode() == Activity.RESULT_OK) {
					Intent data = result.getData();
					if (data != null) {
						// The sign-in outcome is rebuilt from the intent extras, and the Drive
						// client is built from the application held by the auth view model.
						DriveSession driveSession = activity.getDriveAuthViewModel();
						ActionLambda signInCallback = new ActionLambda(0, activity);
						Application application = driveSession.application;

						// Read the sign-in outcome carried by the result intent
						Status statusExtra = data.getParcelableExtra("googleSignInStatus");
						GoogleSignInAccount accountExtra = data.getParcelableExtra("googleSignInAccount");
						SignInResult signInResult;
						// A missing account gives a failure that carries the status extra, or
						// RESULT_INTERNAL_ERROR if that extra is absent. A present account counts
						// as success whatever status was sent.
						if (accountExtra == null) {
							signInResult = new SignInResult(null, statusExtra == null ? Status.RESULT_INTERNAL_ERROR : statusExtra);
						} else {
							signInResult = new SignInResult(accountExtra, Status.RESULT_SUCCESS);
						}
						Status status = signInResult.status;
						GoogleSignInAccount account;
						com.google.android.gms.tasks.Task<GoogleSignInAccount> signInTask;
						if (status.isSuccess() && (account = signInResult.account) != null) {
							// The task is already complete, so the listeners just below run at
							// once through the main-thread executor.
							signInTask = com.google.android.gms.tasks.Tasks.forResult(account);
						} else {
							signInTask = com.google.android.gms.tasks.Tasks.forException(new com.google.android.gms.common.api.ApiException(status));
						}

						// On success, signInCallback gets the Drive client of the account; on failure,
						// it runs without one.
						java.util.concurrent.Executor executor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;
						signInTask.addOnSuccessListener(executor, signedIn -> signInCallback.invoke(DriveServiceHelper.createDriveService(application, signedIn), null));
						signInTask.addOnFailureListener(executor, error -> signInCallback.invoke(null, null));
					} else {
						// Only the paths that have no result data clear awaitingDriveLogin here.
						activity.awaitingDriveLogin = false;
						String message = activity.getString(R.string.text_gdrive_login_error);

						Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
					}
				} else {
					activity.awaitingDriveLogin = false;
				}
				return;
			}
		}
	}
}
