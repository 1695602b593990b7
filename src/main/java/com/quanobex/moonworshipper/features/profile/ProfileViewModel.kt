/*
 * Backs a profile screen by turning the current Firebase user into either a login prompt or an
 * editable name, and by mapping locally observed achievements into UI models. Remote stats are
 * fetched into userInfo only when loadStats is called. A rename goes through Firebase first, then
 * nudges the profile flow through displayName, then updates the remote name. State lives in
 * private MutableStateFlows that are exposed read-only.
 */
package com.quanobex.moonworshipper.features.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.achievements.catalog.AchievementCatalog
import app.achievements.model.UserAchievement
import reporting.ErrorReporter
import app.login.AuthRepository
import app.model.UserNameUpdate
import user.UserInfo
import users.RemoteUserAchievementRepository
import users.UserAchievementRepository
import users.UserRepository
import achievements.BasicUserAchievementUiModel
import com.google.firebase.auth.FirebaseUser
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.features.profile.ProfileState.DisplayProfileState
import com.quanobex.moonworshipper.features.profile.ProfileState.EditableProfileState
import com.quanobex.moonworshipper.features.profile.ProfileState.NamedProfileState
import format.DateFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.Date

class ProfileViewModel(
    private val app: App,
    private val userRepository: UserRepository,
    private val userAchievementRepository: UserAchievementRepository,
    private val remoteUserAchievementRepository: RemoteUserAchievementRepository
) : ViewModel() {

    private val dateFormatter by lazy { DateFormatter() }
    /**
     * Its value is never read. Setting it in updateDisplayName makes the combine below emit again
     * and re-read the user's current name. Setting the same value twice does not re-emit, because
     * a StateFlow ignores equal values.
     */
    private val displayName = MutableStateFlow("")

    val profile: Flow<NamedProfileState> =
        combine(AuthRepository.authStateFlow, displayName) { user, _ ->
            mapUserInfo(user)
        }

    /**
     * Each emitted list is converted item by item through mapAchievement.
     */
    val achievements: Flow<List<BasicUserAchievementUiModel>> =
        userAchievementRepository.observeAchievements(3)
            .map { userAchievements ->
                userAchievements.map { userAchievement -> mapAchievement(userAchievement) }
            }

    private val userInfoState = MutableStateFlow<UserInfo?>(null)
    val userInfo: StateFlow<UserInfo?> = userInfoState

    private val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState

    private fun mapAchievement(userAchievement: UserAchievement): BasicUserAchievementUiModel {
        // first throws NoSuchElementException when no catalog entry has a matching type id. That
        // exception would end this flow.
        val achievementType = AchievementCatalog.all()
            .first { it.type.id == userAchievement.achievementId }

        val iconRes = achievementType.iconRes
        val nameRes = achievementType.titleRes
        val descriptionRes = achievementType.descriptionRes
        return BasicUserAchievementUiModel(
            iconRes,
            nameRes,
            descriptionRes,
            dateFormatter.format(Date(userAchievement.timestamp))
        )
    }

    /**
     * A signed-out user gets a read-only login prompt. For a signed-in user with a null or empty
     * name, the shown name falls back to the anonymous string while the editable value is "". This
     * means the edit field starts blank rather than prefilled with the placeholder.
     */
    private fun mapUserInfo(user: FirebaseUser?): NamedProfileState = if (user == null) {
        DisplayProfileState(
            app.getString(R.string.please_login)
        )
    } else {
        EditableProfileState(
            user.displayName.takeIf { !it.isNullOrEmpty() } ?: app.getString(R.string.anonymous),
            user.displayName.takeIf { !it.isNullOrEmpty() } ?: ""
        )
    }

    private val editDialogState = MutableStateFlow(false)

    /** Whether the rename dialog is open; editProfile opens it, dismissEditDialog closes it. */
    val editDialogVisible: StateFlow<Boolean> = editDialogState

    fun editProfile() {
        editDialogState.value = true
    }

    fun dismissEditDialog() {
        editDialogState.value = false
    }

    /**
     * The loading flags are only toggled by callers; loadStats does not touch them.
     */
    fun hideLoading() {
        loadingState.value = false
    }

    fun loadStats() {
        viewModelScope.launch {
            // Without a user id, nothing is fetched and userInfo stays as it was.
            val userId = userRepository.getUserId() ?: return@launch
            try {
                val stats = remoteUserAchievementRepository.fetchAchievements(userId)
                // The email comes from the auth state at this moment, and a null nickname becomes
                // the anonymous string. Any failure is reported, and userInfo is left unchanged.
                userInfoState.value = UserInfo(AuthRepository.authStateFlow.value?.email, stats.score, stats.nickname ?: app.getString(R.string.anonymous))
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
        }
    }

    fun showLoading() {
        loadingState.value = true
    }

    fun signOut() {
        AuthRepository.signOut()
    }

    /**
     * Steps run in order. If the Firebase name update or the verification send throws, the error
     * is reported and nothing else changes.
     */
    fun updateDisplayName(displayName: String) {
        viewModelScope.launch {
            try {
                AuthRepository.updateDisplayName(displayName)
                AuthRepository.sendVerification()
            } catch (e: Exception) {
                ErrorReporter.report(e)
                return@launch
            }
            // Qualified because the parameter shadows the property. This triggers the profile
            // refresh before the remote call.
            this@ProfileViewModel.displayName.value = displayName

            try {
                // A null user id makes the !! throw NullPointerException, which is caught here and
                // reported. A failure at this step does not undo the Firebase rename.
                remoteUserAchievementRepository.updateUserName(
                    UserNameUpdate(
                        userId = userRepository.getUserId()!!,
                        name = displayName
                    )
                )
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
        }
    }

    class ProfileViewModelFactory(
        private val app: App,
        private val userRepository: UserRepository,
        private val userAchievementRepository: UserAchievementRepository,
        private val remoteUserAchievementRepository: RemoteUserAchievementRepository
    ) : ViewModelProvider.Factory {
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            // This passes for ProfileViewModel or any supertype, such as ViewModel, which makes
            // the cast below hold. Any other class throws.
            if (modelClass.isAssignableFrom(ProfileViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ProfileViewModel(app, userRepository, userAchievementRepository, remoteUserAchievementRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
