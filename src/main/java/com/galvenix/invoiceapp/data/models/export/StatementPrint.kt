/*
 * Bundles one StatementHeader, its list of Statement rows and a ClientStatementType into a single
 * read-only value.
 */
package com.galvenix.invoiceapp.data.models.export

import com.galvenix.invoiceapp.data.models.clientitem.ClientStatementType

data class StatementPrint(
    val statementHeader: StatementHeader,
    val statementItem: List<Statement>,
    val statementType: ClientStatementType
)
