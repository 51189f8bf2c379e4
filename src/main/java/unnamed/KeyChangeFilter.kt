package unnamed

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the names of the entities whose version changed since the previous
 * emission; on the first emission all names are passed on.
 */
class KeyChangeFilter(
    private val versionsRef: Ref.ObjectRef<IntArray?>,
    private val downstream: FlowCollector<Set<String>>,
    private val entities: Array<String>,
    private val entityIndices: IntArray
) : FlowCollector<IntArray> {
    /**
     * Only positions listed in entityIndices are compared, so both version arrays must be long
     * enough for every listed index.
     */
    override suspend fun emit(newVersions: IntArray) {
        val oldVersions = versionsRef.element
        if (oldVersions == null) {
            downstream.emit(entities.toSet())
        } else {
            val changedEntities = mutableListOf<String>()
            entities.forEachIndexed { index, entityName ->
                val oldVersion = checkNotNull(versionsRef.element)[entityIndices[index]]
                val newVersion = newVersions[entityIndices[index]]
                if (oldVersion != newVersion) {
                    changedEntities.add(entityName)
                }
            }
            // When nothing changed, nothing goes downstream, but the new versions are still stored
            // below.
            if (changedEntities.isNotEmpty()) {
                downstream.emit(changedEntities.toSet())
            }
        }
        versionsRef.element = newVersions
    }
}
