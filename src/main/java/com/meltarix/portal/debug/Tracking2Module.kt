/*
 * Builds a debug drawer panel for tracking settings: it loads each stored setting into a switch or
 * number field, writes every edit back to the tracking data store, and keeps a stored-events count
 * updated from the collector. onCreateView inflates the binding and wires the buttons. It then
 * runs one coroutine that fills the fields on the main thread, attaches the edit listeners, and
 * finally starts collecting events. onStop cancels that coroutine and any pending writes, and
 * onStart starts collection again only after a stop. Every store access resolves the lazy manager
 * inside a coroutine on the module's scope.
 */
package com.meltarix.portal.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.mail.databinding.DebugModuleTracking2Binding
import com.meltarix.portal.manager.Tracking2DataStoreManager
import dagger.Lazy
import io.palaima.debugdrawer.base.DebugModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Tracking2Module(
    internal val collector: Collector,
    internal val preferences: Preferences,
    internal val tracking2DataStoreManager: Lazy<Tracking2DataStoreManager>,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : DebugModule {

    /**
     * The context passed in has no Job, so CoroutineScope adds one; cancelChildren therefore
     * cancels the launched work while leaving the scope usable for later launches.
     */
    internal val scope: CoroutineScope = CoroutineScope(coroutineDispatcher)
    /**
     * This starts false, so the first onStart does nothing and collection begins only in
     * onCreateView, which avoids running two collectors at once.
     */
    private var stopped = false
    internal lateinit var binding: DebugModuleTracking2Binding

    override fun onStart() {
        if (stopped) {
            stopped = false
            // onStart can run before onCreateView, and reading an uninitialised lateinit binding
            // would throw.
            if (::binding.isInitialized) {
                scope.launch {
                    collector.eventsPerAccount.collectLatest(Tracking2ModuleStoredEventsCountUpdater(binding, this@Tracking2Module))
                }
            }
        }
    }

    override fun onStop() {
        // Cancelling the scope's children stops pending store writes and the events collection;
        // onStart starts the collection again.
        stopped = true
        scope.coroutineContext.cancelChildren()
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onOpened() {
    }

    override fun onClosed() {
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = DebugModuleTracking2Binding.inflate(inflater).apply {
            tracking2StoreDummyEvent.setOnClickListener {
                // With no default account, the click does nothing.
                preferences.defaultAccount?.let { account ->
                    scope.launch(block = Tracking2ModuleDebugMenuScreenViewTracker(this@Tracking2Module, account))
                }
            }

            tracking2FlushEventStorage.setOnClickListener {
                preferences.accounts.forEach {
                    collector.flush(it.uuid)
                }
            }
        }

        scope.launch {
            // Lazy.get runs on the scope's dispatcher, which is IO by default, so the manager is
            // resolved off the main thread.
            val tracking2DataStore = tracking2DataStoreManager.get()
            withContext(Dispatchers.Main) { with(binding) {
                debugTracking2EnabledSwitch.setOnCheckedChangeListener { _, checked ->
                    onTracking2Toggled(checked)
                }

                val isEnabledByDebugDrawer = tracking2DataStore.debugDrawerIsTracking2EnabledFlow.first()
                // If the stored value differs from the switch's current state, this fires the
                // listener set just above, so loading writes the same value back and refreshes the
                // enabled state.
                debugTracking2EnabledSwitch.isChecked = isEnabledByDebugDrawer

                val maxEventsToStore = tracking2DataStore.debugDrawerMaxEventCountToStoreFlow.first()
                debugTracking2MaxEventsToStore.setText("$maxEventsToStore")
                // Each watcher is attached only after setText, so filling in a stored value does
                // not trigger a write.
                debugTracking2MaxEventsToStore.addTextChangedListener(Tracking2MaxEventsCountToStoreTextWatcher())

                val batchSize = tracking2DataStore.debugDrawerBatchSizeFlow.first()
                debugTracking2BatchSize.setText("$batchSize")
                debugTracking2BatchSize.addTextChangedListener(Tracking2BatchSizeTextWatcher())

                val expireThreshold = tracking2DataStore.debugDrawerExpireThresholdInMinutesFlow.first()
                debugTracking2ExpireThreshold.setText("$expireThreshold")
                debugTracking2ExpireThreshold.addTextChangedListener(Tracking2ExpireThresholdInMinutesTextWatcher())

                val sendInterval = tracking2DataStore.debugDrawerSendIntervalInSecondsFlow.first()
                debugTracking2SendInterval.setText("$sendInterval")
                debugTracking2SendInterval.addTextChangedListener(Tracking2SendIntervalTextWatcher())
            } }
            // This runs after withContext returns, so it sees the loaded switch state.
            setTracking2ParamsEnabled()
            // collectLatest suspends until the scope's children are cancelled, so it must be the
            // last step of this coroutine.
            collector.eventsPerAccount.collectLatest(Tracking2ModuleStoredEventsCountUpdater(binding, this@Tracking2Module))
        }
        return binding.root
    }

    private fun onTracking2Toggled(isChecked: Boolean) {
        scope.launch {
            val tracking2DataStore = tracking2DataStoreManager.get()
            tracking2DataStore.setIsEnabledByDebugDrawer(isChecked)
        }
        // The store write runs asynchronously, but the enabled state is read from the switch
        // itself, so the fields update without waiting for that write.
        setTracking2ParamsEnabled()
    }

    private fun setTracking2ParamsEnabled() {
        // post runs the block on the view's thread, which lets it be called from the background
        // coroutine in onCreateView.
        binding.root.post {
            val checked = binding.debugTracking2EnabledSwitch.isChecked
            binding.debugTracking2MaxEventsToStore.isEnabled = checked
            binding.debugTracking2BatchSize.isEnabled = checked
            binding.debugTracking2ExpireThreshold.isEnabled = checked
            binding.debugTracking2SendInterval.isEnabled = checked
            binding.tracking2StoreDummyEvent.isEnabled = checked
            binding.tracking2FlushEventStorage.isEnabled = checked
        }
    }

    /**
     * Text that is not empty and does not parse as an Int is ignored. Each edit launches its own
     * write.
     */
    private inner class Tracking2BatchSizeTextWatcher : AppSettingsModule.AfterTextChangedWatcher(
        callback = watcher@{
            val text = binding.debugTracking2BatchSize.text.toString()
            // an empty field falls back to the default batch size
            val batchSize = if (text.isNotEmpty()) text.toIntOrNull() ?: return@watcher else 100

            scope.launch {
                val tracking2DataStore = tracking2DataStoreManager.get()
                tracking2DataStore.setBatchSizeByDebugDrawer(batchSize)
            }
        }
    )

    /**
     * Parsing and saving happen in a separate callback object that receives this module.
     */
    private inner class Tracking2MaxEventsCountToStoreTextWatcher : AppSettingsModule.AfterTextChangedWatcher(
        callback = Tracking2ModuleMaxEventsCountToStoreSaver(this@Tracking2Module)
    )

    private inner class Tracking2ExpireThresholdInMinutesTextWatcher : AppSettingsModule.AfterTextChangedWatcher(
        callback = watcher@{
            val text = binding.debugTracking2ExpireThreshold.text.toString()
            // an empty field falls back to the default threshold of one week
            val expireThreshold =
                if (text.isNotEmpty()) text.toIntOrNull() ?: return@watcher else 10080

            scope.launch {
                val tracking2DataStore = tracking2DataStoreManager.get()
                tracking2DataStore.setExpireThresholdInMinutesByDebugDrawer(expireThreshold)
            }
        }
    )

    /**
     * As with the max-events field, the callback is a separate object built with this module.
     */
    private inner class Tracking2SendIntervalTextWatcher : AppSettingsModule.AfterTextChangedWatcher(
        callback = Tracking2ModuleSendIntervalSaver(this@Tracking2Module)
    )
}
