package com.meltarix.portal.android.mail.operationqueue.persistence

import androidx.room.Room
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationData
import com.meltarix.portal.android.mail.operationqueue.OperationFactory
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.android.mail.operationqueue.OperationQueueModuleAdapter
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.android.mail.operationqueue.graph.GraphDependencyHandler
import com.meltarix.portal.android.mail.operationqueue.graph.Node
import com.meltarix.portal.android.mail.operationqueue.graph.NodeDependencies
import com.meltarix.portal.android.mail.operationqueue.graph.NodeParams
import com.meltarix.portal.android.mail.operationqueue.graph.OperationGraph
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlin.concurrent.thread

/**
 * Queued operations survive in the store: they come back in the order they were queued, with
 * their data and ids, and a removed one stays gone; the queue works them off the store.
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

    @Test
    fun synchronousTriggerReturnsOnceTheStoredOperationHasRun() {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OperationStoreDatabase::class.java)
            .allowMainThreadQueries().build()
        val store = OperationStore(database.commandStoreDao(), factory)
        store.store(MoveOperation(MoveData(7, "spam")))
        val noDependencies = object : GraphDependencyHandler {
            override fun handleExistingNode(nodeParams: NodeParams, existingNode: Node) = NodeDependencies(emptySet(), emptySet())
        }
        // The queue's tasks run only once the caller waits in triggerQueueWork (or has returned):
        // its distribution has not begun when the caller decides whether to wait.
        val callerInside = CountDownLatch(1)
        val pool = Executors.newCachedThreadPool()
        val queue = OperationQueue(OperationGraph(noDependencies), store,
            Schedulers.from { task -> pool.execute { callerInside.await(); task.run() } },
            object : OperationQueue.RetryOperationsCallback { override fun onRetryNeeded() {} },
            object : OperationQueueModuleAdapter { override fun addBreadCrumb(message: String, category: String, data: Map<String, String>) {} })

        var leftAtReturn = -1
        val caller = thread { queue.triggerQueueWork(); leftAtReturn = store.operations.size }
        while (caller.isAlive && caller.state != Thread.State.WAITING) Thread.sleep(10)
        callerInside.countDown()
        caller.join(10_000)

        assertEquals(0, leftAtReturn)
        pool.shutdown()
        database.close()
    }
}
