/*
 * Each instance runs one provider query chosen by kind. Kind 3 returns an ArrayList of ContactData
 * sorted by display name; the other kinds return a HashMap from contact id text to that contact's
 * values. The contact list and the detail maps therefore join on the contact id string.
 */
package unnamed

import android.provider.ContactsContract
import com.galvenix.invoiceapp.data.models.others.ContactData
import kotlinx.coroutines.CoroutineScope

/**
 * One of the four contact queries of the import from contacts: kind 3 the contacts (id and
 * display name), 2 their phone numbers, 1 their e-mails, 0 their postal addresses, each detail
 * grouped by contact id in the order the provider gives.
 */
class ContactQueryLambda(val contactSource: ContactSource, val completion: Any?, val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // ContentResolver.query can return null; each branch then skips its loop and returns an
        // empty result.
        val resolver = contactSource.getContentResolver()
        if (kind == 3) {
            val contacts = ArrayList<ContactData>()
            resolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME),
                null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Columns 0 and 1 follow the projection order. A row without an id is skipped,
                    // while a missing name becomes an empty string so the contact is still listed.
                    val id = cursor.getString(0) ?: continue
                    contacts.add(ContactData(id, cursor.getString(1) ?: ""))
                }
            }
            return contacts
        }
        // Any kind other than 2 or 1, including 0 and unexpected values, selects postal addresses.
        val (uri, idColumn, valueColumn) = when (kind) {
            2 -> Triple(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            )
            1 -> Triple(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                ContactsContract.CommonDataKinds.Email.ADDRESS
            )
            else -> Triple(
                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
                ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID,
                ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS
            )
        }
        val byContact = HashMap<Any?, ArrayList<String>>()
        resolver.query(uri, arrayOf(idColumn, valueColumn), null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val value = cursor.getString(1)
                // Null or empty values are dropped, so a contact whose only numbers are blank gets
                // no entry in the map.
                if (value.isNullOrEmpty()) continue
                // Values keep provider order and duplicates are kept: two numbers for contact "5"
                // give {"5": [first, second]}.
                byContact.getOrPut(cursor.getString(0)) { ArrayList() }.add(value)
            }
        }
        return byContact
    }
}
