// A stand-in for androidx.paging:paging-runtime-ktx 2.1.2 (not served by Maven Central): the
// toLiveData extension the tree calls, handed on to paging-runtime's LivePagedListBuilder.
package androidx.paging

import androidx.lifecycle.LiveData

/**
 * Builds a LiveData of PagedLists over this DataSource.Factory, pages of pageSize items.
 */
fun <Key : Any, Value : Any> DataSource.Factory<Key, Value>.toLiveData(
    pageSize: Int,
    initialLoadKey: Key? = null,
    boundaryCallback: PagedList.BoundaryCallback<Value>? = null
): LiveData<PagedList<Value>> =
    LivePagedListBuilder(this, pageSize)
        .setInitialLoadKey(initialLoadKey)
        .setBoundaryCallback(boundaryCallback)
        .build()
