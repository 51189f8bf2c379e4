package unnamed

import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Shows message in a dialog that cannot be cancelled; its OK button runs onDismiss. */
fun BaseActivity.showMessage(message: String, onDismiss: () -> Unit) {
    MaterialAlertDialogBuilder(this)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok) { _, _ -> onDismiss() }
        .show()
}

/** getParcelableFromIntent in the receiver form the expense item screen calls. */
fun <T : android.os.Parcelable> android.content.Intent.getParcelableFromIntent(name: String, clazz: Class<T>): T? =
    getParcelableFromIntent(this, name, clazz)
