/*
 * Persists queued operations as rows holding a type and a JSON copy of their data, and rebuilds
 * them through the operation factory when the list is read. The DAO assigns each stored row its
 * id.
 */
package com.meltarix.portal.android.mail.operationqueue.persistence

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationFactory
import dagger.Reusable

@Reusable
class OperationStore(
    private val operationStoreDao: OperationStoreDao,
    private val operationFactory: OperationFactory
) {

    private val objectMapper: ObjectMapper by lazy {
        ObjectMapper().registerKotlinModule().apply {
            disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        }
    }

    /**
     * An id of 0 lets Room generate the key; the returned row id is then written onto the same
     * operation object, which is also returned.
     */
    fun store(operation: Operation<*>): Operation<*> {
        val entity = OperationStoreEntity(
            0,
            operation.type,
            objectMapper.writeValueAsString(operation.data)
        )

        operation.id = operationStoreDao.insertCommand(entity)
        return operation
    }

    /**
     * The entity only carries the operation's id and type; its JSON is left empty.
     */
    fun remove(operation: Operation<*>) {
        operationStoreDao.deleteCommand(
            OperationStoreEntity(
                operation.id,
                operation.type,
                ""
            )
        )
    }

    /**
     * Queried afresh on every access, so each read builds new operation objects.
     */
    val operations: List<Operation<*>> get() {
        return operationStoreDao.getAllCommands().map(operationFactory::recreateOperation)
    }
}
