package com.meltarix.portal.android.mail.operationqueue

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreEntity

/**
 * Implement this factory for each operation queue module user, in order to recreate an operation from persistence.
 * A class implementing this abstract factory needs just mapping code, no logic.
 */
abstract class OperationFactory {

    /**
     * Unknown JSON properties are ignored, so stored data carrying fields a data class no longer
     * has still deserializes.
     */
    private val mapper : ObjectMapper by lazy {

        ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .registerKotlinModule()
    }

    @Throws(JsonProcessingException::class)
    fun recreateOperation(operationStoreEntity: OperationStoreEntity): Operation<*> {

        // The id is set after construction, so createOperation implementations need not copy it
        // themselves.
        return createOperation(operationStoreEntity, recreateData(operationStoreEntity)).apply {
            id = operationStoreEntity.id
        }
    }

    @Throws(JsonProcessingException::class)
    private fun recreateData(operationStoreEntity: OperationStoreEntity) : OperationData {

        // Throws JsonProcessingException when dataJson cannot be read as the class chosen by
        // mapOperationDataClass.
        return mapper.readValue(operationStoreEntity.dataJson, mapOperationDataClass(operationStoreEntity))
    }

    /**
     * Implement a when statement which maps the type parameter from the operation store entity
     * to the data class object by using its Class<*> instance. We do not know about the type
     * of data here, so the caller (e.g. queue user) needs to implement this.
     */
    abstract fun mapOperationDataClass(operationStoreEntity: OperationStoreEntity) : Class<out OperationData>

    /**
     * Implement a when statement which matches the operation type (string) to its operation object.
     */
    abstract fun createOperation(operationStoreEntity: OperationStoreEntity, operationData: OperationData) : Operation<out OperationData>
}
