// Stand-in for androidx.paging:paging-compose (LazyPagingItems, collectAsLazyPagingItems), which the
// registry does not serve. paging-common is on the class path; this hands on to its PagingDataPresenter
// the way the library does: the flow's PagingData is presented on the main thread, reading an item
// tells the presenter which index is shown (so the next page loads), and every page change recomposes.
package androidx.paging.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.ItemSnapshotList
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Unlike the library's LazyPagingItems, this one has no loadState and collects no load states, so
 * loading and error states never reach the UI, and collectAsLazyPagingItems takes no coroutine
 * context.
 */
class LazyPagingItems<T : Any> internal constructor(private val flow: Flow<PagingData<T>>) {

    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            itemSnapshotList = snapshot()
        }
    }

    /** The items loaded so far, null where a placeholder stands. */
    var itemSnapshotList: ItemSnapshotList<T> by mutableStateOf(presenter.snapshot())
        private set

    val itemCount: Int
        get() = itemSnapshotList.size

    /** The item at index; the presenter learns the index is shown and loads further pages from it. */
    operator fun get(index: Int): T? {
        presenter.get(index)
        return itemSnapshotList[index]
    }

    /** The item at index without asking for more pages. */
    fun peek(index: Int): T? = itemSnapshotList[index]

    fun refresh() = presenter.refresh()

    fun retry() = presenter.retry()

    internal suspend fun collectPagingData() {
        flow.collectLatest { presenter.collectFrom(it) }
    }
}

@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(): LazyPagingItems<T> {
    val lazyPagingItems = remember(this) { LazyPagingItems(this) }
    LaunchedEffect(lazyPagingItems) {
        lazyPagingItems.collectPagingData()
    }
    return lazyPagingItems
}
