/*
 * Dagger component in the queue scope, built from OperationQueueInjectionModule, that hands out
 * the queue instance and the caller's module adapter.
 */
package com.meltarix.portal.android.mail.operationqueue.di

import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.android.mail.operationqueue.OperationQueueComponent
import com.meltarix.portal.android.mail.operationqueue.OperationQueueModuleAdapter
import dagger.Component

/**
 * The module takes constructor arguments, so a module instance must be given when this component
 * is built.
 */
@OperationQueueScope
@Component(modules = arrayOf(OperationQueueInjectionModule::class))
interface OperationQueueInjectionComponent : OperationQueueComponent {

    fun getOperationQueueInstance(): OperationQueue

    fun getOperationQueueModuleAdapter(): OperationQueueModuleAdapter
}
