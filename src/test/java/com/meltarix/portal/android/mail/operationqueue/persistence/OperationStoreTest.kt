package com.meltarix.portal.android.mail.operationqueue.persistence

import androidx.room.Room
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationData
import com.meltarix.portal.android.mail.operationqueue.OperationFactory
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Queued operations survive in the store: they come back in the order they were queued, with
 * their data and ids, and a removed one stays gone.
 */
@RunWith(RobolectricTestRunner::class)
class OperationStoreTest {

    data class MoveData(val mailId: Long = 0, val folder: String = "") : OperationData

    class MoveOperation(data: MoveData) : Operation<MoveData>(data) {
        override val type: OperationType = OperationStoreConverters().fromStringToOperationType("move")
        override fun onExecute(): OperationResult = OperationResult.SUCCESS()
        override fun preQueueStep() {}
        override fun onError(operationResult: OperationResult) {}
    }

    private val factory = object : OperationFactory() {
        override fun mapOperationDataClass(operationStoreEntity: OperationStoreEntity) = MoveData::class.java
        override fun createOperation(operationStoreEntity: OperationStoreEntity, operationData: OperationData) =
            MoveOperation(operationData as MoveData)
    }

    @Test
    fun operationsComeBackInQueueOrder() {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OperationStoreDatabase::class.java)
            .allowMainThreadQueries().build()
        val store = OperationStore(database.commandStoreDao(), factory)

        val first = store.store(MoveOperation(MoveData(7, "spam")))
        val second = store.store(MoveOperation(MoveData(8, "trash")))

        assertEquals(listOf(first.id, second.id), store.operations.map { it.id })
        assertEquals(listOf(MoveData(7, "spam"), MoveData(8, "trash")), store.operations.map { it.data })

        store.remove(first)
        assertEquals(listOf(MoveData(8, "trash")), store.operations.map { it.data })
        database.close()
    }
}
