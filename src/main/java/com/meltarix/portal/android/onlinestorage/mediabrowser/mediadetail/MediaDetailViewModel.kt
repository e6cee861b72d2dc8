/*
 * Backs a media detail screen: from one resource it fills LiveData with the resource, EXIF-derived
 * date, file and device info, the parent folder and location, then keeps them current by
 * subscribing to the repository's flowable for that resource. initialize must run first, because
 * every other entry point reads resourceLiveData with !! and the rename and description pipelines
 * are only wired there. Rename, move and share-settings completion re-query the resource; rename,
 * move and description writes also post a timeline-altered event. Most subscriptions share
 * disposables, cleared in onCleared; description writes use their own composite.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import android.annotation.SuppressLint

import androidx.core.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UiGeo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * descriptionUpdateFrequency is the debounce window in milliseconds for description edits.
 */
class MediaDetailViewModel(
    private val resourceNameDialogEventBus: ResourceNameDialogEventBus,
    private val exifDataManager: ExifDataManager,
    private val resourceRepository: ResourceRepository,
    private val timelineAlteredEventBus: TimelineAlteredEventBus,
    private val descriptionUpdateFrequency: Long
) : ViewModel() {

    companion object {
        /**
         * Only events posted under this tag reach observeRenameDialog.
         */
        const val RENAME_DIALOG_EVENT_BUS_TAG = "media_detail"
    }

    /**
     * Built on the first geo lookup and reused afterwards; with cache() the repository call runs
     * at most once and later subscribers get the stored result.
     */
    private var getResourceGeoSingle: Single<UiGeo>? = null
    /**
     * Makes initialize do its setup once; later calls are ignored, even with a different resource.
     */
    private var initialized = false

    val showRenameDialogLiveData = SingleLiveData<Resource>()
    val showMoveDialogLiveData = SingleLiveData<Resource>()
    /**
     * Holds the EXIF creation time in milliseconds.
     */
    val dateLiveDate = MutableLiveData<Long>()
    val fileInfoLiveData = MutableLiveData<FileInfo>()
    val parentInfoLiveData = MutableLiveData<Resource>()
    val deviceDetailLiveData = MutableLiveData<DeviceInfo>()
    val locationDataLiveData = LocationDataLiveData()
    val resourceLiveData = MutableLiveData<Resource>()
    /**
     * One-shot event fired when a query returns a resource unequal to the one queried, or when an
     * edited description differs from the stored one.
     */
    val setResultingResourceLiveData = SingleLiveData<Resource>()
    val renameErrorLiveData = SingleLiveData<ResourceNameError>()
    val error = SingleLiveData<Throwable>()
    /**
     * Edits offered before initialize subscribes are dropped, as a PublishProcessor replays
     * nothing.
     */
    private val descriptionChangedEmitter = PublishProcessor.create<String>()
    private val disposables = CompositeDisposable()
    /**
     * Kept apart so clearing it cancels only a pending description write.
     */
    private val updateDescriptionDisposable = CompositeDisposable()

    fun initialize(resource: Resource) {
        if (!initialized) {
            initialized = true
            // Publishing the passed resource first gives the UI data before the repository emits.
            publishNewResource(resource)
            queryResource(resource)
            observeRenameDialog()
            updateDescriptionOnDescriptionChangedEvent()
        }
    }

    private fun queryResource(resource: Resource) {
        // The flowable can emit repeatedly; each Success republishes the resource and reloads EXIF
        // and parent data.
        disposables += resourceRepository.getResourceFlowable(resource.resourceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                when (result) {
                    is Result.Success -> {
                        val resultResource = result.data
                        publishNewResource(resultResource)
                        // Compared against the argument, so after a rename queried with the old
                        // resource the renamed result differs and is sent out.
                        if (resultResource != resource) {
                            setResultingResourceLiveData.value = resultResource
                        }
                    }
                    is Result.Error -> Timber.d(result.error)
                }
            }, MediaDetailViewModelResourceQueryErrorReporter)
    }

    private fun publishNewResource(resultResource: Resource) {
        // Must precede notifyResourceIsReady, which reads the EXIF values this loads.
        exifDataManager.init(resultResource.resourceId)
        notifyResourceIsReady(resultResource)
        initParent(resultResource.parentResourceId)
    }

    private fun initParent(parentId: String) {
        disposables += resourceRepository
            .getResource(parentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                when (result) {
                    is Result.Success -> parentInfoLiveData.value = result.data
                    is Result.Error -> Timber.d(result.error)
                }
            }, MediaDetailViewModelParentLoadErrorReporter)
    }

    private fun notifyResourceIsReady(resource: Resource) {
        resourceLiveData.value = resource
        dateLiveDate.value = exifDataManager.createdTimeMilli
        fileInfoLiveData.value = FileInfo(
            exifDataManager.documentedWidth,
            exifDataManager.documentedHeight,
            exifDataManager.calculatedPixelSize,
            exifDataManager.fileSize,
            exifDataManager.fileName,
            resource.parentResourceId
        )
        deviceDetailLiveData.value = DeviceInfo(
            model = exifDataManager.model,
            exposureTime = exifDataManager.exposureTime,
            fNumber = exifDataManager.fNumber,
            lensLength =  exifDataManager.lensLength,
            ISOValue = exifDataManager.isoValue
        )
        val latLng = exifDataManager.documentedLatLng
        // Geo data is requested only when EXIF carries coordinates.
        if (latLng != null) {
            requestGeoDataData(resource.resourceId, latLng)
        }
    }

    private fun requestGeoDataData(resourceId: String, latLng: Pair<Double, Double>) {
        // On failure the coordinates are still passed on, with a null geo.
        disposables += getOrRequestGeoDataSingle(resourceId)
            .subscribeOn(Schedulers.io())
            .subscribe({ geo ->
                locationDataLiveData.resolveLocationData(latLng.first!!, latLng.second!!, geo)
            }, { e ->
                Timber.i(e)
                locationDataLiveData.resolveLocationData(latLng.first!!, latLng.second!!, null)
            })
    }

    private fun getOrRequestGeoDataSingle(resourceId: String): Single<UiGeo> {
        if (getResourceGeoSingle == null) {
            getResourceGeoSingle = Single.fromCallable {
                resourceRepository.getResourceGeo(resourceId)
            }.cache()
        }
        return getResourceGeoSingle!!
    }

    private fun observeRenameDialog() {
        // SuccessCreating is ignored, so only renames and errors act here.
        disposables += resourceNameDialogEventBus.getEvents(RENAME_DIALOG_EVENT_BUS_TAG)
            .subscribe({ result ->
                when (result) {
                    is ResourceNameDialogResult.SuccessRenaming -> rename(result.resourceToRename, result.newName)
                    is ResourceNameDialogResult.SuccessCreating -> { /* ignored */}
                    is ResourceNameDialogResult.Error -> renameErrorLiveData.value = result.error
                }
            }, MediaDetailViewModelRenameDialogErrorLogger)
    }

    fun openRenameDialog() {
        // Emits null if no resource has been published yet.
        showRenameDialogLiveData.value = resourceLiveData.value
    }

    @SuppressLint("CheckResult")
    private fun rename(resource: Resource, newName: String) {
        // Runs the rename on the io scheduler; on success it requeries with the pre-rename
        // resource so the changed result reaches setResultingResourceLiveData.
        Single.fromCallable {
            resourceRepository.rename(resource, newName)
        }.subscribeOn(Schedulers.io())
            .subscribe( {
                timelineAlteredEventBus.post()
                queryResource(resource)
            }, { e ->
                error.postValue(e)
            })
    }

    override fun onCleared() {
        disposables.clear()
    }

    fun onMoveClicked() {
        showMoveDialogLiveData.value = resourceLiveData.value
    }

    fun onMoveCompleted(newParentResourceId: String) {
        // The !! requires initialize to have published a resource; the new parent id is not read.
        queryResource(resourceLiveData.value!!)
        timelineAlteredEventBus.post()
    }

    fun onShareSettingsCompleted() {
        queryResource(resourceLiveData.value!!)
    }

    private fun updateDescriptionOnDescriptionChangedEvent() {
        // The edited description is published right away; the repository update is debounced
        disposables += descriptionChangedEmitter
            .doOnNext {
                // doOnNext runs on the thread calling onEditedDescription, since a
                // PublishProcessor emits on the caller's thread and subscribeOn does not move it.
                if (shouldUpdateDescription(it)) {
                    setResultingResourceLiveData.value = resourceLiveData.value!!.copy(description = it)
                }
            }.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .debounce(descriptionUpdateFrequency, TimeUnit.MILLISECONDS)
            .filter(this::shouldUpdateDescription)
            .subscribe({ newDescription ->
                updateDescription(newDescription, resourceLiveData.value!!)
            }, MediaDetailViewModelDescriptionEventsErrorReporter)
    }

    private fun updateDescription(newDescription: String, resource: Resource) {
        // Disposes any in-flight write so only the newest description is sent.
        updateDescriptionDisposable.clear()
        updateDescriptionDisposable += Single.fromCallable {
            resourceRepository.updateDescription(resource, newDescription)
            // Posted only if updateDescription returns without throwing.
            timelineAlteredEventBus.post()
        }.subscribeOn(Schedulers.io())
            .subscribe(MediaDetailViewModelDescriptionUpdatedLogger, { e ->
                Timber.e(e)
                // postValue is used because this runs on a background thread.
                error.postValue(e)
            })
    }

    fun onEditedDescription(resourceDescription: String) {
        descriptionChangedEmitter.offer(resourceDescription)
    }

    /**
     * Examples: stored "x" and new "x" gives false; stored null and new "" gives false; stored
     * null and new "a" gives true.
     */
    private fun shouldUpdateDescription(newDescription: String): Boolean {
        return newDescription != resourceLiveData.value!!.description
                && !(newDescription == "" && resourceLiveData.value!!.description == null)
    }
}
