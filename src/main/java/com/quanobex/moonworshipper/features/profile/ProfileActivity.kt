/*
 * Shows the signed-in or offline profile screen in Compose, drawing every value from a
 * ProfileViewModel built in onCreate. The screen collects the view model's profile, achievements,
 * edit-dialog and user-info flows as state. The cards, buttons and dialog send user actions back
 * to the view model: sign out, edit, save name and dismiss. The new values flow back down and
 * recompose the screen. Stats are reloaded on every onResume, so returning from the leaderboard,
 * achievements or login screens refreshes them. The view model must be assigned before setContent,
 * because every composable here reads it.
 */
package com.quanobex.moonworshipper.features.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModelProvider
import achievements.BasicUserAchievementUiModel
import auth.LoginState
import app.theme.XoAlarmTheme
import app.theme.appFontFamily
import user.UserInfo
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.features.auth.LoginActivity
import com.quanobex.moonworshipper.features.achievements.ui.LeaderboardActivity
import com.quanobex.moonworshipper.features.achievements.ui.UserAchievementsActivity

/**
 * Hosts the profile UI, and every composable here is a member so it can reach profileViewModel and
 * start activities through this@ProfileActivity.
 */
class ProfileActivity : ComponentActivity() {

    /**
     * Assigned once in onCreate and read by the composables, so nothing may touch it before
     * onCreate runs.
     */
    private lateinit var profileViewModel: ProfileViewModel

    companion object {
        /**
         * Builds a plain explicit intent with no extras, so the screen needs no arguments to
         * start.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ProfileActivity::class.java)
        }
    }

    /**
     * The view model is created before setContent, so the first composition can already collect
     * its flows.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider keeps the same view model across configuration changes, and the
        // factory is only used the first time. It receives the App and three repositories taken
        // from it.
        profileViewModel = ViewModelProvider(
            this,
            ProfileViewModel.ProfileViewModelFactory(
                getApp(),
                getApp().userRepository,
                getApp().userAchievementRepository,
                getApp().remoteUserAchievementRepository
            )
        )[ProfileViewModel::class.java]
        setContent {
            XoAlarmTheme {
                ProfileScreen()
            }
        }
    }

    /**
     * This runs after onCreate and again each time the activity comes back to the foreground, so
     * the stats are reloaded after every return from a child screen.
     */
    override fun onResume() {
        super.onResume()
        profileViewModel.loadStats()
    }

    /**
     * The app bar sits outside the scrolling column, so it stays fixed while the cards scroll
     * under it.
     */
    @Composable
    fun ProfileScreen() {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppBar()
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // The initial value is the loading state. Until the flow emits, the card area
                // shows the loading label.
                val profileState by profileViewModel.profile.collectAsState(ProfileState.LoadingProfileState.INSTANCE)

                // Any state other than LoadingProfileState must be a NamedProfileState, or the
                // cast below throws during composition.
                if (profileState is ProfileState.LoadingProfileState) {
                    Text(text = stringResource(R.string.label_loading))
                } else {
                    ProfileCard(profileState as ProfileState.NamedProfileState)
                }

                // This starts as an empty list, so the achievements card and its spacer stay
                // hidden until at least one achievement arrives.
                val userAchievements by profileViewModel.achievements.collectAsState(emptyList())
                if (userAchievements.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(24.dp))
                    AchievementsCard(userAchievements)
                }

                // The dialog appears only when both conditions hold: the profile is editable and
                // the view model's flag is true. For example, a signed-out state with the flag set
                // shows nothing.
                val editDialogVisible by profileViewModel.editDialogVisible.collectAsState(false)
                if (profileState is ProfileState.EditableProfileState && editDialogVisible) {
                    EditProfileDialog(profileState as ProfileState.EditableProfileState)
                }

                Spacer(modifier = Modifier.height(24.dp))

                // The leaderboard card receives the state but decides what to show from LoginState
                // and userInfo, so it renders even while the profile is loading.
                LeaderboardCard(profileState)
            }
        }
    }

    @Composable
    private fun LeaderboardCard(profileState: ProfileState) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.elevatedCardColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant,
                contentColor = MaterialTheme.colorScheme.onSurfaceVariant
            )
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = 24.dp,
                        vertical = 16.dp
                    )
                    .fillMaxWidth()
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(R.string.label_score),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily
                    )

                    // A weighted spacer takes all the free width in the row, which pushes the icon
                    // to the trailing edge.
                    Spacer(modifier = Modifier.weight(1f))

                    Icon(
                        painter = painterResource(id = R.drawable.ic_leaderboard),
                        contentDescription = "",
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // This starts as null, so a signed-in user first sees the loading message until
                // the view model emits user info.
                val userInfo by profileViewModel.userInfo.collectAsState(null)
                if (LoginState.safeLoginCheck()) {
                    if (userInfo != null) {
                        // The double bang is needed because a delegated state property cannot be
                        // smart-cast after the null check.
                        UserRow(userInfo!!)
                    } else {
                        Text(
                            text = stringResource(R.string.message_loading),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily
                        )
                    }
                } else {
                    Text(
                        text = stringResource(R.string.dialog_view_offline_stats),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily
                    )
                }

                Box(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // This opens the full leaderboard. onResume reloads the stats when the user
                    // comes back.
                    TextButton(
                        onClick = {
                            startActivity(
                                LeaderboardActivity.createIntent(this@ProfileActivity)
                            )
                        }
                    ) {
                        Text(stringResource(R.string.action_view_all))
                    }
                }
            }
        }
    }

    @Composable
    private fun AchievementsCard(userAchievements: List<BasicUserAchievementUiModel>) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.elevatedCardColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant,
                contentColor = MaterialTheme.colorScheme.onSurfaceVariant
            )
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = 24.dp,
                        vertical = 16.dp
                    )
                    .fillMaxWidth()
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(R.string.label_achievements),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily
                    )

                    Spacer(modifier = Modifier.weight(1f))

                    Icon(
                        painter = painterResource(id = R.drawable.ic_achievements),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                Column {
                    userAchievements.forEach {
                        AchievementRow(it)
                    }
                }
                Box(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    TextButton(
                        onClick = {
                            startActivity(
                                UserAchievementsActivity.newIntent(this@ProfileActivity)
                            )
                        }
                    ) {
                        Text(stringResource(R.string.action_view_all))
                    }
                }
            }
        }
    }

    @Composable
    private fun EditProfileDialog(profile: ProfileState.EditableProfileState) {
        // The text field is seeded once from displayNameForEdit when the dialog enters
        // composition. Because the dialog leaves composition on dismiss, reopening it resets the
        // field to the current name.
        var nameState by remember { mutableStateOf(profile.displayNameForEdit) }

        // Every exit path ends in dismissEditDialog, which clears the visibility flag that
        // ProfileScreen checks, so the dialog does not reappear on the next recomposition.
        AlertDialog(
            onDismissRequest = { profileViewModel.dismissEditDialog() },
            confirmButton = {
                TextButton(onClick = {
                    profileViewModel.updateDisplayName(nameState)
                    profileViewModel.dismissEditDialog()
                }) {
                    Text(stringResource(R.string.action_save))
                }
            },
            dismissButton = {
                TextButton(onClick = { profileViewModel.dismissEditDialog() }) {
                    Text(stringResource(R.string.action_cancel))
                }
            },
            icon = {
                Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
            },
            title = {
                Text(stringResource(R.string.title_edit_profile))
            },
            text = {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Validity is recomputed on every keystroke. For example, "Al" (2 chars) shows
                    // the error text and a red field, while "Alice" (5 chars) clears both.
                    OutlinedTextField(
                        value = nameState,
                        onValueChange = { nameState = it },
                        label = { Text(stringResource(R.string.label_display_name)) },
                        supportingText = {
                            if (!isValidDisplayName(nameState)) {
                                Material3Text(stringResource(R.string.message_auth_invalid_name))
                            }
                        },
                        isError = !isValidDisplayName(nameState)
                    )
                }
            },
            properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
        )
    }

    @Composable
    private fun AchievementRow(
        achievement: BasicUserAchievementUiModel
    ) {
        // The icon has a fixed 56dp size. The text column beside it holds the name above the
        // relative time.
        Row(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // achievementIcon and achievementName must be valid resource IDs, or the resource lookup
            // throws at composition.
            Image(
                painter = painterResource(id = achievement.achievementIcon),
                contentDescription = null,
                modifier = Modifier.size(56.dp)
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column {
                Text(
                    text = stringResource(achievement.achievementName),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = achievement.formattedRelativeDateTime,
                    color = MaterialTheme.colorScheme.outline,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = appFontFamily
                )
            }
        }
    }

    @Composable
    private fun SignedOutButtons() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            Button(
                onClick = { startActivity(LoginActivity.createIntent(this@ProfileActivity)) },
                modifier = Modifier.fillMaxWidth(),
                shape = ButtonDefaults.shape,
                colors = ButtonDefaults.buttonColors(),
                elevation = ButtonDefaults.buttonElevation()
            ) {
                Text(stringResource(R.string.action_login))
            }
        }
    }

    @Composable
    private fun SignedInButtons() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            TextButton(
                onClick = { profileViewModel.signOut() },
                modifier = Modifier.weight(1f)
            ) {
                Text(stringResource(R.string.action_sign_out))
            }
            Spacer(Modifier.width(24.dp))
            TextButton(
                onClick = { profileViewModel.editProfile() },
                modifier = Modifier.weight(1f)
            ) {
                Text(stringResource(R.string.action_edit_profile))
            }
        }
    }

    @Composable
    private fun ProfileCard(profile: ProfileState.NamedProfileState) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                contentColor = MaterialTheme.colorScheme.onPrimaryContainer
            )
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = 24.dp,
                        vertical = 16.dp
                    )
                    .fillMaxWidth()
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The weight lets a long display name take the spare width and leaves the icon
                    // pinned at the end.
                    Text(
                        text = profile.displayName,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily
                    )

                    Icon(
                        painter = painterResource(id = R.drawable.ic_profile),
                        contentDescription = "",
                        tint = MaterialTheme.colorScheme.onPrimaryContainer
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                if (profile is ProfileState.EditableProfileState) {
                    SignedInButtons()
                } else {
                    SignedOutButtons()
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun AppBar() {
        // The container colour is transparent, so the bar shows the screen's background instead of
        // a solid surface.
        TopAppBar(
            title = { Text(stringResource(R.string.title_profile)) },
            navigationIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { this@ProfileActivity.finish() }
                        .padding(12.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
        )
    }

    @Composable
    fun DataPoint(title: String, value: String) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = value,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily
            )
            Text(
                text = title,
                color = MaterialTheme.colorScheme.outline,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        }
    }

    @Composable
    fun UserRow(user: UserInfo) {
        Row(
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
        ) {
            DataPoint(stringResource(R.string.label_email), user.email.toString())
            Spacer(modifier = Modifier.width(32.dp))
            DataPoint(stringResource(R.string.label_gems), user.points.toString())
            Spacer(modifier = Modifier.width(32.dp))
            DataPoint(stringResource(R.string.label_nick), user.name)
        }
    }

    /**
     * The cast assumes the manifest registers App as the application class. Any other application
     * type throws here, inside onCreate.
     */
    private fun getApp(): App {
        return (application as App)
    }

    // Display names must be 3 to 16 characters long.
    private fun isValidDisplayName(displayName: String): Boolean {
        // Length counts UTF-16 chars. For example, a 17-char name fails, and an empty string fails
        // too.
        return displayName.length in 3..16
    }
}
