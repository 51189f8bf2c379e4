/*
 * Pairs a contact id and name with mutable number, email and address lists; data-class equality
 * compares only id and name.
 */
package com.galvenix.invoiceapp.data.models.others

data class ContactData  (val id: String, val name: String) {
    var numbers: ArrayList<String> = ArrayList()
    var emails: ArrayList<String> = ArrayList()
    var addresses: ArrayList<String> = ArrayList()
}
