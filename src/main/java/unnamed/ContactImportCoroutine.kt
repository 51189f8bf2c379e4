/*
 * Turns device contacts into new Client records: four ContactQueryLambda jobs started with async
 * on the given scope run at the same time and are all awaited. Their per-id maps of phone numbers,
 * e-mails and addresses are merged into each ContactData. Each contact then becomes one Client for
 * businessId, and the resulting list is passed to callback.g only after all four queries have
 * finished.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.clientitem.Client
import com.galvenix.invoiceapp.data.models.others.ContactData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun ContactImportCoroutine(
    scope: CoroutineScope,
    contactSource: ContactSource,
    businessId: Long,
    callback: b02<List<Client>>
) {
    // Contacts, numbers, e-mails and addresses are queried in parallel
    val contactsJob = scope.async(
        block = ContactQueryLambda(contactSource, null, 3) as suspend CoroutineScope.() -> Any?
    )
    val numbersJob = scope.async(
        block = ContactQueryLambda(contactSource, null, 2) as suspend CoroutineScope.() -> Any?
    )
    val emailsJob = scope.async(
        block = ContactQueryLambda(contactSource, null, 1) as suspend CoroutineScope.() -> Any?
    )
    val addressesJob = scope.async(
        block = ContactQueryLambda(contactSource, null, 0) as suspend CoroutineScope.() -> Any?
    )
    // Each cast assumes its query kind returns the matching shape, either the contact list or a
    // map keyed by contact id; any other shape throws ClassCastException here, and await rethrows
    // a failure of its job.
    val list: ArrayList<ContactData> = contactsJob.await() as ArrayList<ContactData>
    val numbersById: HashMap<Any?, ArrayList<String>> = numbersJob.await() as HashMap<Any?, ArrayList<String>>
    val emailsById: HashMap<Any?, ArrayList<String>> = emailsJob.await() as HashMap<Any?, ArrayList<String>>
    val addressesById: HashMap<Any?, ArrayList<String>> = addressesJob.await() as HashMap<Any?, ArrayList<String>>
    for (contactData in list) {
        // A contact with no entry in a map keeps the list it already had, so an id missing from
        // one query clears nothing.
        val numbers = numbersById[contactData.id]
        if (numbers != null) {
            contactData.numbers = numbers
        }
        val emails = emailsById[contactData.id]
        if (emails != null) {
            contactData.emails = emails
        }
        val addresses = addressesById[contactData.id]
        if (addresses != null) {
            contactData.addresses = addresses
        }
    }
    val clients: MutableList<Client> = ArrayList<Client>()
    for (contactData in list) {
        // Each Client is built with 0L and businessId, and it keeps only the first phone, e-mail
        // and address. An empty list gives an empty string; for example, numbers [a, b] sets
        // clientPhone to a, and no e-mails sets clientEmail to "".
        val client: Client = Client(0L, businessId)
        client.clientName = contactData.name
        val phone: String
        if (contactData.numbers.isNotEmpty()) {
            phone = contactData.numbers[0]
        } else {
            phone = ""
        }
        client.clientPhone = phone
        val email: String
        if (contactData.emails.isNotEmpty()) {
            email = contactData.emails[0]
        } else {
            email = ""
        }
        client.clientEmail = email
        val address: String
        if (contactData.addresses.isNotEmpty()) {
            address = contactData.addresses[0]
        } else {
            address = ""
        }
        client.clientBillingAddressL1 = address
        clients.add(client)
    }
    callback.g(clients)
}
