/*
 * Pages rows from AchievementDao.getPage by offset for Paging 3. A failing query becomes
 * LoadResult.Error, which Paging reports to the list.
 */
package users

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.achievements.dao.AchievementDao
import app.achievements.model.UserAchievement

/**
 * The earned achievements, newest first, a page at a time; the key is the offset of the page's
 * first row.
 */
class UserAchievementPagingSource(private val achievementDao: AchievementDao) : PagingSource<Int, UserAchievement>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserAchievement> {
        val offset = params.key ?: 0
        return try {
            val rows = achievementDao.getPage(offset, params.loadSize)
            // With loadSize 20, a page at offset 40 gets prevKey 20, a page at offset 10 gets 0,
            // and the first page gets none. A short page ends the list: 7 rows of 20 give no
            // nextKey, while 20 rows at offset 40 give 60.
            LoadResult.Page(
                data = rows,
                prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
                nextKey = if (rows.size < params.loadSize) null else offset + rows.size
            )
        } catch (e: Exception) {
            // Any exception from the query becomes an error page, not only database ones.
            LoadResult.Error(e)
        }
    }

    /** After an invalidation, loading starts again around the row last shown. */
    override fun getRefreshKey(state: PagingState<Int, UserAchievement>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
}
