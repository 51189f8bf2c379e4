/*
 * Loads statement data for an id and posts it to the callback. Selector 0 runs a business sum
 * query on the ledger database, 1 loads a summary, and any other value loads a report.
 */
package unnamed

suspend fun loadPages(callback: LiveEvent<Any?>, summaryViewModel: SummaryViewModel, id: Long, i: Int) {
    callback.setResult(
        when (i) {
            0 -> {
                RoomCalls.runQuery(
                    (summaryViewModel.ledgerRepository.dao as LedgerDaoImpl).database,
                    true,
                    false,
                    BusinessSumQuery(8, id)
                )
            }

            1 -> {
                summaryViewModel.summaryRepository.loadSummary(id)
            }

            else -> {
                summaryViewModel.reportRepository.loadReport(id)
            }
        }
    )

}
