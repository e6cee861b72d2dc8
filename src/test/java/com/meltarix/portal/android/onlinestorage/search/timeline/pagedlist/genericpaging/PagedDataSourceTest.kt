package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import androidx.lifecycle.MutableLiveData
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.monitoring.Installation
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistencyMonitoring
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState
import com.meltarix.portal.android.onlinestorage.utils.Predicate
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation
import com.meltarix.portal.testing.SignedIn
import java.text.ParseException
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PagedDataSourceTest {

    /**
     * The first page of a timeline cannot be read (here a date in the answer the source cannot parse); the screen
     * stops showing it as loading and shows the failure.
     */
    @Test
    fun aFailedInitialPageEndsTheLoadingWithTheError() {
        val source = object : PagedDataSource<String>(10, 3, 100, detector(), Predicate { false }) {
            override val legendState = MutableLiveData<LegendState>()
            override val ignoreNetworkConnectionErrors = false
            override val isInitialLoadDone = false
            override val isInitialLoadOfflineOnly = false
            override fun updateSearchParams(timelineSearchParams: TimelineSearchParams) {}
            override fun loadInitial(requestedStartPosition: Int, pageSize: Int): InitialLoad<String> =
                throw ParseException("Unparseable date: \"2024-03-01\"", 0)
            override fun loadRange(startPosition: Int, loadSize: Int, ignoreListsSizeInconsistency: Boolean): PageLoad = PageLoad.NoDataChange
            override fun loadPreview(loadSize: Int): List<String> = emptyList()
        }

        source.initialize()

        SignedIn.await { source.initialPageLoadingState.value as? LoadingState.Error }
    }

    private fun detector(): NetworkResponseInconsistencyDetector {
        val app = RuntimeEnvironment.getApplication()
        val logStore = MonitoringLogStore(app)
        val installation = Installation(AppSettingsPreferences(app, PreferencesToRxJavaConverter(), BucketProvider()))
        return NetworkResponseInconsistencyDetector(TimelineInconsistencyMonitoring(app,
            MonitoringContextProvider(PackageInformation(app), installation), MonitoringConfig(app, logStore), logStore))
    }
}
