/*
 * Exposes the user's achievement history as paged UI models. A Pager with 20-item pages reads from
 * the repository's paging source, each item is mapped through the achievement catalog and a date
 * formatter, and the result is cached in viewModelScope. StatsFlow and StatsFlowCollector wrap the
 * pager flow, so every PagingData emitted upstream is transformed before it reaches the collector.
 */
package app.achievements2

import achievements.UserAchievementUiModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.achievements.catalog.AchievementCatalog
import app.achievements.model.UserAchievement
import format.DateFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import users.UserAchievementRepository
import java.util.Date

class StatsViewModel(
    private val userAchievementRepository: UserAchievementRepository,
) : ViewModel() {
    /**
     * The formatter is created on the first mapped item and then reused for every later item of
     * this view model.
     */
    private val formatterLazy = lazy { DateFormatter() }

    inner class StatsFlowCollector(
        private val downstream: FlowCollector<PagingData<UserAchievementUiModel>>
    ) : FlowCollector<PagingData<UserAchievement>> {
        override suspend fun emit(value: PagingData<UserAchievement>) {
            // Each PagingData is replaced by one whose items are mapped, keeping the paging
            // behaviour of the source.
            downstream.emit(value.map { item ->
                val achievement = AchievementCatalog.getAchievement(item.achievementId)

                // Icon, title, description and points come from the catalog entry for the item's
                // achievementId; only the id and timestamp come from the stored item.
                UserAchievementUiModel(
                    item.id,
                    achievement.iconRes,
                    achievement.titleRes,
                    achievement.descriptionRes,
                    formatterLazy.value.format(Date(item.timestamp)),
                    achievement.points
                )
            })
        }
    }

    inner class StatsFlow(
        private val source: Flow<PagingData<UserAchievement>>
    ) : Flow<PagingData<UserAchievementUiModel>> {
        override suspend fun collect(collector: FlowCollector<PagingData<UserAchievementUiModel>>) {
            // Each collection of StatsFlow collects the source anew, wrapping the downstream
            // collector.
            source.collect(StatsFlowCollector(collector))
        }
    }

    /**
     * cachedIn shares the mapped pages across collectors while viewModelScope lives, so a new
     * collector receives the cached pages instead of starting a new load.
     */
    val stats: Flow<PagingData<UserAchievementUiModel>> =
        StatsFlow(
            Pager(
                config = PagingConfig(pageSize = 20),
                pagingSourceFactory = {
                    userAchievementRepository.getStatsPagingSource()
                }
            ).flow
        ).cachedIn(viewModelScope)

    class StatsViewModelFactory(
        private val userAchievementRepository: UserAchievementRepository,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Same check as the achievements factory: the class or any supertype of it is
            // accepted, and any other class is rejected below.
            if (modelClass.isAssignableFrom(StatsViewModel::class.java)) {
                return StatsViewModel(
                    userAchievementRepository = userAchievementRepository
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
