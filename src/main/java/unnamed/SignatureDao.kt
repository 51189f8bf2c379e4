/*
 * Maps Signature objects to and from rows of the signatures table through the query, insert and
 * delete helpers inherited from TableDao; toSignature is the row reader that getSignatures hands
 * to query.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import com.galvenix.invoiceapp.data.models.document.Signature

/** The signatures' DAO (table signatures). */
class SignatureDao(db: AppDatabase) : TableDao(db) {
    /**
     * One business's rows, newest created_at first.
     */
    fun getSignatures(businessId: Long): List<Signature> =
        query("SELECT * FROM signatures WHERE signature_business_id=? ORDER BY created_at DESC", businessId) { it.toSignature() }

    fun insert(signature: Signature): Long = insert("signatures", "signature_id", ContentValues().apply {
        put("signature_id", signature.signatureId)
        put("signature_business_id", signature.signatureBusinessId)
        put("signature_data", signature.signatureData)
        // The flag is stored as 1 or 0 and read back through flag in toSignature.
        put("make_auto_bold", if (signature.makeAutoBold) 1 else 0)
        put("created_at", signature.createdOn)
    })

    fun delete(signature: Signature): Int = delete("signatures", "signature_id", signature.signatureId)

    /**
     * A null signature_data column becomes an empty byte array, so signatureData is never null.
     */
    private fun Cursor.toSignature() = Signature(
        signatureId = long("signature_id"), signatureBusinessId = long("signature_business_id"),
        signatureData = getBlob(getColumnIndexOrThrow("signature_data")) ?: ByteArray(0),
        makeAutoBold = flag("make_auto_bold"), createdOn = long("created_at")
    )
}
