/*
 * Holds a list of fixed-size pages of nullable entries, which starts empty at a known total and is
 * filled in page by page. Pages sit in a map keyed by page id. get and getPageId find an index by
 * adding up page sizes in id order, so a replacement page of a different length shifts every later
 * index. setPage keeps currentSize equal to the sum of the page sizes. Each page carries a
 * loaded-from-network flag, which isPageSynced reads, and most methods are synchronized on the
 * list.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import java.util.AbstractList
import kotlin.math.ceil

class PagedList<T>(
    initialSize: Int,
    pageSize: Int
) : AbstractList<T>() {

    /**
     * The division rounds up: 25 items with pageSize 10 give 3 pages, and an initialSize of 0
     * gives no pages.
     */
    val numberOfPages: Int = ceil(initialSize.toDouble() / pageSize).toInt()
    private var currentSize: Int = initialSize
    private val storage: HashMap<Int, Page<T>> = HashMap(numberOfPages)

    init {
        // Every page except the last holds pageSize nulls, and the last holds the remainder: for
        // 25 and 10 the sizes are 10, 10 and 5.
        for (i in 0 until numberOfPages) {
            var pageContent: List<T?> =
                if (i < numberOfPages - 1) {
                    List(pageSize) { null }
                } else {
                    List(initialSize - (numberOfPages - 1) * pageSize) { null }
                }
            storage[i] = Page<T>(pageContent, false)
        }
    }

    /**
     * Delegates to java.util.AbstractList, which does not support removal and throws
     * UnsupportedOperationException.
     */
    override fun removeAt(index: Int): T {
        return super.removeAt(index)
    }

    override val size: Int
        get() = currentSize

    @Synchronized
    override fun get(index: Int): T {
        var counter = 0

        for (i in 0 until storage.size) {
            // With page sizes 10, 10 and 5, index 23 passes pages 0 and 1 (counter 20), then 5 +
            // 20 > 23 selects page 2 at offset 3.
            if (storage[i]!!.size + counter > index) {
                @Suppress("UNCHECKED_CAST")
                return storage[i]!!.list[index - counter] as T
            }
            counter += storage[i]!!.size
        }

        throw IndexOutOfBoundsException("List does not contain element of index: $index. List size is: $currentSize")
    }

    @Synchronized
    fun getPageId(index: Int): Int {
        var counter = 0

        for (i in 0 until storage.size) {
            if (storage[i]!!.size + counter > index) {
                return i
            }
            counter += storage[i]!!.size
        }

        throw IndexOutOfBoundsException("List does not contain page of index: $index. List has this many pages: ${storage.size}")
    }

    /**
     * Replaces the content of the page with the given id and adjusts the list size accordingly.
     *
     * @param pageId zero-based id of the page. (first page id = 0)
     * @param page contains new page content.
     */
    @Synchronized
    fun setPage(pageId: Int, page: List<T?>, isLoadedFromNetwork: Boolean) {
        if (pageId >= storage.size) {
            throw IndexOutOfBoundsException("pageId $pageId is bigger than maximum ${storage.size}")
        }
        // diff is the old size minus the new size, so replacing a 10-entry page with 7 entries
        // lowers size by 3.
        val diff = storage[pageId]!!.size - page.size
        storage.put(pageId, Page<T>(page, isLoadedFromNetwork))
        currentSize -= diff
    }

    fun setPageLoadedFromNetworkWithoutChangingContent(pageId: Int) {
        if (pageId >= storage.size) {
            throw IndexOutOfBoundsException("pageId $pageId is bigger than maximum ${storage.size}")
        }
        storage[pageId]!!.isLoadedFromNetwork = true
    }

    @Throws(InterruptedException::class)
    @Synchronized
    fun clone(): List<T> {
        val clone = ArrayList<T>(currentSize)

        for (i in 0 until storage.size) {
            // Checks before each page so a long copy can stop early; Thread.interrupted also
            // clears the flag.
            if (Thread.interrupted()) {
                throw InterruptedException("thread was interrupted")
            }
            @Suppress("UNCHECKED_CAST")
            clone.addAll(this.storage[i]!!.list as List<T>)
        }

        return clone
    }

    @Synchronized
    override fun clear() {
        // Removes the pages themselves, so afterwards every page id is out of range for setPage
        // and isPageSynced.
        storage.clear()
        currentSize = 0
    }

    fun clearLoadedFromNetworkFlag() {
        storage.iterator().forEach {
            it.value.isLoadedFromNetwork = false
        }
    }

    @Synchronized
    fun isPageSynced(pageId: Int): Boolean {
        if (pageId >= storage.size) {
            throw IndexOutOfBoundsException("pageId $pageId is bigger than maximum ${storage.size}")
        }
        val page = storage[pageId]
        // A page with no entries never counts as synced, even when its flag is set.
        return !page!!.isEmpty && storage[pageId]!!.isLoadedFromNetwork
    }

}
