package com.meltarix.portal.ui.maildetails.mailheader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Loads a mail's full header once; the dialog shows its fields, or an error.
 */
class RfcHeaderViewModel(private val commandExecutor: RxCommandExecutor) : ViewModel() {

    private val _headerFields = MutableLiveData<List<Pair<String, String>>>()
    val headerFields: LiveData<List<Pair<String, String>>> = _headerFields
    private val _loadingFailed = MutableLiveData<Boolean>()
    val loadingFailed: LiveData<Boolean> = _loadingFailed
    private var disposable: Disposable? = null

    fun load(command: RfcHeaderCommand) {
        if (disposable != null) {
            return
        }
        disposable = commandExecutor.execute(command, { fields ->
            _headerFields.value = fields
        }, { error ->
            Timber.w(error, "Mail header not loaded")
            _loadingFailed.value = true
        })
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }
}
