/*
 * Backs a pager that shows a media list, one resource at a time. `initialize` filters the incoming
 * list on the IO dispatcher into media plus a selected position, then publishes them to
 * `resources` and `viewPagerPageChanger`. Page selection, item changes and deletes all update
 * `currentResourceIndex` first, then cast the resource at that index and post a sticky
 * `PreviewFragmentSelectedEvent` for it. All work runs in `viewModelScope`, which uses the Main
 * dispatcher with a SupervisorJob and is cancelled in `onCleared`.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser

import android.app.Activity
import android.net.Uri

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.android.onlinestorage.utils.DataHelper

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class MediaBrowserViewModel(
    private val downloadUrlRepository: DownloadUrlRepository,
    private val resourceRepository: ResourceRepository,
    private val timelineAlteredEventBus: TimelineAlteredEventBus,
    private val ioDispatcher: CoroutineDispatcher = CDispatchers.IO,
    private val viewModelScope: CoroutineScope = CoroutineScope(CDispatchers.Main + SupervisorJob())
) : ViewModel() {

    /**
     * Keeps a repeat call to `initialize` from reloading the list. The flag is set inside the
     * coroutine, not before `launch`.
     */
    private var isInitialized = false
    /**
     * `onResourceChanged` joins this job, so `initialize` must run first or the lateinit access
     * throws.
     */
    private lateinit var initializationJob: Job
    internal lateinit var uriLoadingJob: Job

    val resources = MutableLiveData<List<ResourceBasic>>()
    val deleteProgressDialog = MutableLiveData<Boolean>()
    val exception = SingleLiveData<Exception>()
    val alertMessage = SingleLiveData<Int>()
    val castResource = SingleLiveData<ResourceBasic>()
    var viewPagerPageChanger = MutableLiveData<Int>()
    var lastItemDeleted = SingleLiveData<Void>()

    /**
     * Written on the IO dispatcher in `removeResourceFromTheList` and read on Main. It starts at
     * -1, so reading `currentResource` throws until an index is set.
     */
    @Volatile
    private var currentResourceIndex = POSITION_NONE

    /**
     * Throws if `resources` has never been published.
     */
    private val currentResource: ResourceBasic
        get() = resources.value!![currentResourceIndex]

    fun initialize(selectedResource: ResourceBasic, initialResources: List<ResourceBasic>) {
        if (!isInitialized) {
            initializationJob = viewModelScope.launch {
                isInitialized = true
                updateResources(selectedResource, initialResources)
            }
        }
    }

    private suspend fun updateResources(
        selectedResource: ResourceBasic,
        unfilteredResources: List<ResourceBasic>
    ) {

        val (filteredResources, selectedResourcePosition) = getMediaAndSelectedResourcePositionFromList(
            unfilteredResources,
            selectedResource
        )

        // With an empty result the old list stays published, but the selected position is still
        // posted.
        if (filteredResources.isEmpty()) {
            alertMessage.value = R.string.cloud_toast_error_showing_image
        } else {
            resources.value = filteredResources
        }

        viewPagerPageChanger.value = selectedResourcePosition
    }

    internal suspend fun getMediaAndSelectedResourcePositionFromList(resources: List<ResourceBasic>, selectedResource: ResourceBasic): ResourcesWithSelectedPosition =
        withContext(ioDispatcher, MediaBrowserViewModelMediaListBuilder(resources, selectedResource))

    /**
     * Clamps the position, then casts the page and announces it.
     */
    fun onPageSelected(position: Int) = viewModelScope.launch {
        setCurrentResourceIndex(position)
        castResource(currentResource.toResource())
        EventBus.getDefault().postSticky(PreviewFragmentSelectedEvent(currentResource.toResource()))
    }

    fun onResourceChanged(changedResource: Resource) = viewModelScope.launch {
        initializationJob.join()
        // Nothing is reloaded when the changed resource equals the one on screen.
        if (currentResource == changedResource) {
            return@launch
        }

        // The list is rebuilt from the list stored in `DataHelper`, not from `resources`; a
        // missing stored list gives an empty one.
        val resourceList = ArrayList<ResourceBasic>()
        resourceList.addAll(DataHelper.getResources(DataHelper.DataType.IMAGE_BROWSER) ?: ArrayList())

        var index = -1
        for (i in resourceList.indices) {
            if (resourceList[i].resourceId == changedResource.resourceId) {
                index = i
                break
            }
        }

        // The stored list is only rewritten when an entry with the same resourceId exists.
        // Otherwise the changed resource is just used as the selection.
        if (index >=0) {
            resourceList[index] = changedResource
            //Replace the old resource in the stored media list
            DataHelper.putResources(DataHelper.DataType.IMAGE_BROWSER, resourceList)
        }

        updateResources(changedResource, resourceList)
        castResource(currentResource.toResource())
        EventBus.getDefault().postSticky(PreviewFragmentSelectedEvent(currentResource.toResource()))
    }

    /**
     * An index at or past the list size, or a missing list, becomes 0: with 3 items, 5 becomes 0
     * and 2 stays 2. Negative values are kept as they are.
     */
    private fun setCurrentResourceIndex(value: Int) {
        var valueToSet = value
        valueToSet = if (resources.value != null) {
            if (valueToSet >= resources.value!!.size) {
                0
            } else {
                valueToSet
            }
        } else {
            0
        }
        currentResourceIndex = valueToSet
    }

    fun startSharingPickerActivity(activity: Activity) {
        SharingPickerActivity.start(
            activity,
            currentResource.toResource(),
            981
        )
    }

    fun castCurrentResource() = viewModelScope.launch {
        castResource(currentResource.toResource())
    }

    private suspend fun castResource(item : Resource?) {
        // A null item ends the cast silently. `coroutineScope` returns only after the loader and
        // its child coroutines finish.
        item ?: return
        coroutineScope(MediaBrowserViewModelCastResourceLoader(item, this))
    }

    @VisibleForTesting
    internal suspend fun downloadUriForResource(item: Resource): Result<Uri, Exception> {
        return withContext(ioDispatcher) { downloadUrlRepository.getDownloadUriForResource(item) }
    }

    fun deleteCurrentItem() = viewModelScope.launch {
        // On failure the dialog is hidden and the exception is published, and the list stays
        // unchanged.
        deleteProgressDialog.value = true
        try {
            resourceRepository.moveToTrashOrDelete(currentResource)
            //Remove the old resource from the media list
            val resources = removeResourceFromTheList(currentResource)
            deleteProgressDialog.value = false
            Timber.d("Resource successfully moved to the trash")

            alertMessage.value = R.plurals.cloud_info_files_deleted

            // Suppose [A,B,C] shows C at index 2. Deleting it leaves [A,B] and index 1, so B is
            // shown. Deleting A at index 0 leaves [B,C] and index 0, so B is shown.
            if (resources.isEmpty()) {
                lastItemDeleted.call()
            } else {
                updateResources(resources[currentResourceIndex], resources)
                castResource(currentResource.toResource())
                EventBus.getDefault().postSticky(PreviewFragmentSelectedEvent(currentResource.toResource()))
            }

            // The timeline is told about the change whether or not items remain.
            timelineAlteredEventBus.post()
        } catch (exception: Exception) {
            deleteProgressDialog.value = false
            this@MediaBrowserViewModel.exception.value = exception
        }
    }

    private suspend fun removeResourceFromTheList(resource : ResourceBasic) = withContext(ioDispatcher) {
        // Edits a copy so the published LiveData value is not changed in place. `remove` drops the
        // first equal entry.
        val resources =  ArrayList(resources.value!!)

        //Remove the old resource from the list
        resources.remove(resource)

        if (resources.isNotEmpty()) {
            if (currentResourceIndex != 0) {
                // Display the previous resource.
                setCurrentResourceIndex(currentResourceIndex - 1)
            }
        }
        return@withContext resources
    }

    override fun onCleared() {
        // Stops every coroutine still running in this scope, including casts and deletes.
        viewModelScope.cancel()
    }

    companion object {
        private const val POSITION_NONE = -1
    }
}
