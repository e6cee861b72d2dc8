/*
 * Lets a finished local PCL worker notify observers by posting true; postValue allows the call
 * from a background thread.
 */
package com.meltarix.portal.pcl

import androidx.lifecycle.LiveData
import com.meltarix.portal.android.lib.architecture.SingleLiveData

class PclHandler {
    private val _refreshLocalPCl = SingleLiveData<Boolean>()
    val refreshLocalPClLiveData: LiveData<Boolean> = _refreshLocalPCl

    fun onLocalPCLWorkerFinish() {
        _refreshLocalPCl.postValue(true)
    }
}
