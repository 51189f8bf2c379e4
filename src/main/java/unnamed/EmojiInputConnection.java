/*
 * Wraps a text view's input connection so that deletions go through AttachmentConverter's handling
 * first, and reports emoji metadata to the editor. The constructor writes a metadata version and a
 * replaceAll flag of false into editorInfo.extras, but only when the kq0 checks pass and an
 * EditorInfo is given. Each delete call hands the view's Editable to deleteSurroundingInternal and
 * uses the wrapped connection only when that returns false.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final TextView textView;
    public final AttachmentConverter emojiHelper;

    public EmojiInputConnection(EditorInfo editorInfo, InputConnection inputConnection, TextView editText) {
        // Passing false makes the wrapper immutable, so a later setTarget call throws instead of
        // swapping the wrapped connection.
        super(inputConnection, false);
        this.textView = editText;
        this.emojiHelper = new AttachmentConverter(28);
        if (kq0.k != null) {
            kq0 emojiCompat = kq0.a();
            if (emojiCompat.b() == 1) {
                // With no EditorInfo there is nowhere to report the metadata, so the constructor
                // stops here.
                if (editorInfo == null) {
                    return;
                }
                // Extras are created when absent so that the putInt and putBoolean calls below
                // have a bundle to write to.
                if (editorInfo.extras == null) {
                    editorInfo.extras = new Bundle();
                }
                i8 metadataRepo = emojiCompat.e;
                metadataRepo.getClass();
                BaseBundle bundle = editorInfo.extras;
                Object obj = metadataRepo.c;
                ViewPropertyBase viewPropertyBase = (MetadataTable) ((EmptyLayoutBinding) obj).placeholder;
                // Read the metadata version field from the loaded emoji metadata
                int __offset = viewPropertyBase.getOffset(4);
                // An offset of 0 means the field is absent from the table, and the version then
                // reported is 0; otherwise the int is read at the field offset plus the table's
                // start.
                int metadataVersion = __offset != 0 ? ((ByteBuffer) viewPropertyBase.buffer).getInt(__offset + viewPropertyBase.tableOffset) : 0;
                bundle.putInt("android.support.text.emoji.emojiCompat_metadataVersion", metadataVersion);
                editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
            }
        }
    }

    @Override
    public final boolean deleteSurroundingText(int n, int n2) {
        Editable editableText = this.textView.getEditableText();
        this.emojiHelper.getClass();
        // The short-circuit means the wrapped connection is never asked to delete when the helper
        // already handled it; n and n2 are the lengths before and after the cursor.
        return AttachmentConverter.deleteSurroundingInternal(this, editableText, n, n2, false) || super.deleteSurroundingText(n, n2);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int n, int n2) {
        Editable editableText = this.textView.getEditableText();
        this.emojiHelper.getClass();
        // Same flow as deleteSurroundingText, but the final true tells the helper that the lengths
        // count code points rather than chars.
        return AttachmentConverter.deleteSurroundingInternal(this, editableText, n, n2, true) || super.deleteSurroundingTextInCodePoints(n, n2);
    }
}
