/*
 * Async steps for a file-backed store, where each kind is a different stage: hand back the pending
 * future, read or write the file at the store's Uri, or restore a backup. Kinds 1 and 2 take the
 * Uri from the owner's uriFuture, while the default kind receives the Uri as its input. Results
 * come back as futures, and the default kind turns I/O errors into a failed future.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.measurement.zzsk;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class FileOperationFunction implements AsyncTransform {
    public final int kind;
    public final FileDataStore owner;

    public FileOperationFunction(FileDataStore owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final ListenableFuture apply(Object value) throws IOException {
        int kind = this.kind;
        FileDataStore owner = this.owner;
        switch (kind) {
            case 0: {
                synchronized (owner.lock) {
                    return (ListenableFuture) owner.pendingFuture;
                }
            }
            case 1: {
                // The input is ignored; this step only reads.
                Void v = (Void) value;
                ListenableFuture future = (ListenableFuture) owner.uriFuture;
                Object directAwait = FutureUtils.getDone((ListenableFuture) future);
                Uri uri = (Uri) directAwait;
                // read runs right here, so an IOException from it leaves apply directly instead of
                // as a failed future.
                return FutureUtils.immediateFuture(owner.read(uri));
            }
            case 2: {
                ListenableFuture future = (ListenableFuture) owner.uriFuture;
                Object directAwait = FutureUtils.getDone((ListenableFuture) future);
                Uri uri = (Uri) directAwait;
                // The value to store is this step's input, and the write completes before the
                // empty done future is returned.
                owner.write(uri, value);
                return DoneFuture.EMPTY;
            }
            default: {
                Uri uri = (Uri) value;
                String path = uri.getPath();
                // The backup sits next to the file: path /data/store.pb gives /data/store.pb.bak.
                String backupPath = String.valueOf(path).concat(".bak");
                Uri backupUri = uri.buildUpon().path(backupPath).build();
                try {
                    BackendRegistry store = (BackendRegistry) owner.storage;
                    ResolvedUri backupEntry = store.resolve(backupUri);
                    boolean hasBackup = backupEntry.backend.exists(backupEntry.target);
                    // With no backup nothing is moved, and the step still succeeds.
                    if (hasBackup) {
                        ResolvedUri backupTarget = store.resolve(backupUri);
                        ResolvedUri targetEntry = store.resolve(uri);
                        StorageBackend accessor1 = backupTarget.backend;
                        StorageBackend accessor2 = targetEntry.backend;
                        // The backup and the target must resolve to the same backend, because a
                        // single backend performs the move.
                        if (accessor1 != accessor2) {
                            throw new zzsk("Cannot rename file across backends");
                        }
                        accessor1.moveDocument(backupTarget.target, targetEntry.target);
                    }
                } catch (IOException e) {
                    return FutureUtils.immediateFailedFuture(e);
                }
                return DoneFuture.EMPTY;
            }
        }
    }
}
