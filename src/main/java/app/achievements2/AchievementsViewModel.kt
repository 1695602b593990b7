/*
 * Loads a leaderboard of remote achievement entries and publishes it through a StateFlow that
 * moves from Loading to either a ready state or an Error. loadAchievements resets the state to
 * Loading, then in viewModelScope fetches entries, syncs achievements for the current user when an
 * id exists, maps the entries to ranked rows and emits the result. The nested factory builds the
 * view model from its three repositories.
 */
package app.achievements2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.quanobex.moonworshipper.features.achievements.model.LeaderboardData
import com.quanobex.moonworshipper.features.achievements.model.LeaderboardState
import com.quanobex.moonworshipper.features.achievements.model.LeaderboardUser
import reporting.ErrorReporter
import users.RemoteUserAchievementRepository
import users.UserAchievementRepository
import users.UserRepository

class AchievementsViewModel(
    private val userRepository: UserRepository,
    private val userAchievementRepository: UserAchievementRepository,
    private val remoteUserAchievementRepository: RemoteUserAchievementRepository,
) : ViewModel() {
    /**
     * Starts at Loading, so collectors see a loading state before the first loadAchievements call
     * finishes.
     */
    private val _uiState = MutableStateFlow<LeaderboardState>(LeaderboardState.Loading)

    /**
     * Exposes the mutable flow as a read-only StateFlow, so only this class can change the state.
     */
    val uiState: StateFlow<LeaderboardState>
        get() = _uiState


    fun loadAchievements() {
        _uiState.value = LeaderboardState.Loading

        // Read on the calling thread before the coroutine starts; a null id skips the sync step
        // below.
        val userId = userRepository.getUserId()

        viewModelScope.launch {
            try {
                val userAchievements =
                    remoteUserAchievementRepository.getAchievements(10)

                // The sync runs after the fetch, so the rows shown come from data read before
                // syncing; a sync failure still lands in the catch block and no ready state is
                // emitted.
                userId?.let {
                    remoteUserAchievementRepository.syncAchievements(
                        it
                    )
                }

                val recentAchievements =
                    userAchievements.map { achievement ->
                        val position = (userAchievements.indexOf(achievement) + 1).toString()
                        // A missing nickname becomes an empty string; the score is passed both as
                        // a value and as its text form.
                        LeaderboardUser(position, achievement.nickname.orEmpty(), emptyList(), achievement.score, achievement.score.toString())
                    }

                _uiState.emit(
                    LeaderboardState.LeaderboardReadyState(
                        data = LeaderboardData(
                            recentAchievements,
                            null,
                        ),
                    )
                )
            } catch (e: Exception) {
                // Any Exception from the fetch, sync or mapping replaces the state with Error
                // before it is reported.
                _uiState.emit(LeaderboardState.Error(exception = e))

                ErrorReporter.report(e)
            }
        }
    }

    class AchievementsViewModelFactory(
        private val userRepository: UserRepository,
        private val userAchievementRepository: UserAchievementRepository,
        private val remoteUserAchievementRepository: RemoteUserAchievementRepository,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts AchievementsViewModel or any supertype such as ViewModel
            // itself; the unchecked cast to T holds because the built object is an instance of
            // each such type.
            if (modelClass.isAssignableFrom(AchievementsViewModel::class.java)) {
                return AchievementsViewModel(
                    userRepository = userRepository,
                    userAchievementRepository = userAchievementRepository,
                    remoteUserAchievementRepository = remoteUserAchievementRepository,
                ) as T
            }
            // Any other requested class is rejected rather than built.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
