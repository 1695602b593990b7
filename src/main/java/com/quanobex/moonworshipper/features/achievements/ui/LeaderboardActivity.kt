/*
 * Shows a leaderboard screen built with Compose whose body switches between a loading spinner, an
 * error panel with a retry button, and a ranked list, depending on the state the achievements view
 * model emits. The activity creates that view model once in onCreate and asks it to load again on
 * every onResume, so the list is fetched each time the screen comes back to the foreground.
 * LeaderboardScreen collects uiState and picks one of the private composables. A login prompt is
 * added below the body whenever the user is signed out.
 */
package com.quanobex.moonworshipper.features.achievements.ui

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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.features.auth.LoginActivity
import app.utils.AppProvider
import app.theme.XoAlarmTheme
import app.theme.appFontFamily
import com.quanobex.moonworshipper.features.achievements.model.LeaderboardData
import com.quanobex.moonworshipper.features.achievements.model.LeaderboardState
import com.quanobex.moonworshipper.features.achievements.model.LeaderboardUser
import app.achievements2.AchievementsViewModel
import app.login.AuthRepository
import java.text.NumberFormat
import kotlin.random.Random

class LeaderboardActivity : ComponentActivity() {

    /**
     * Assigned in onCreate before setContent runs, because the composables read it, and a lateinit
     * accessed earlier would throw.
     */
    private lateinit var leaderboardViewModel: AchievementsViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory receives three repositories from AppProvider. Scoping the provider to this
        // activity returns the same view model instance after a configuration change, so loaded
        // state is not lost on rotation.
        leaderboardViewModel = ViewModelProvider(
            this,
            AchievementsViewModel.AchievementsViewModelFactory(
                AppProvider.get(this).userRepository,
                AppProvider.get(this).userAchievementRepository,
                AppProvider.get(this).remoteUserAchievementRepository
            )
        ).get(AchievementsViewModel::class.java)

        setContent {
            XoAlarmTheme() {
                LeaderboardScreen()
            }
        }
    }

    /**
     * Reloading here rather than only in onCreate means data is requested on first launch and
     * again on each return to the screen, such as coming back from LoginActivity.
     */
    override fun onResume() {
        super.onResume()
        leaderboardViewModel.loadAchievements()
    }

    /**
     * Lays out the ready state as one scrolling column: the heading row, every user in list order
     * drawn as a normal row, then, only when currentUser is non-null, a title and the current
     * user's row.
     */
    @Composable
    private fun Leaderboard(state: LeaderboardData){
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            SomeRow()
            // Rows here pass isCurrent = false, so their right column shows each user's label text
            // rather than formatted points.
            state.users.forEach {
                UserRow(user = it, false)
            }

            // When currentUser is null, this whole section, title included, is left out.
            state.currentUser?.let { user ->
                Column {
                    Text(
                        text = stringResource(id = R.string.achievements_title),
                        modifier = Modifier.padding(24.dp, 16.dp),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily
                    )
                    // Passing true switches the last column to the locale-formatted point count.
                    UserRow(user, isCurrent = true)
                }
            }
        }
    }

    /**
     * Shown for LeaderboardState.Error, with an image, a title, a subtitle and a retry button
     * centered in the available space.
     */
    @Composable
    private fun LeaderboardErrorColumn() {

        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(painter = painterResource(id = R.drawable.leaderboard_error), contentDescription = null)
            Text(
                text = stringResource(id = R.string.level_up_something_went_wrong),
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 24.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            )

            Text(
                text = stringResource(id = R.string.something_went_wrong_subtitle),
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            )

            // Retry calls the same loadAchievements used in onResume, and the screen redraws when
            // the view model emits a new state.
            OutlinedButton(onClick = { leaderboardViewModel.loadAchievements() },
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(vertical = 24.dp)
                    .width(200.dp),
                shape = ButtonDefaults.shape,
                colors = ButtonDefaults.outlinedButtonColors(),
                border = ButtonDefaults.outlinedButtonBorder,
                content = { Text(text = stringResource(id = R.string.try_again)) })
        }
    }

    /**
     * Shown for LeaderboardState.Loading: a 128dp spinner above a loading label, centered on both
     * axes.
     */
    @Composable
    private fun LeaderboardLoading() {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(
                Modifier.size(128.dp),
                color = MaterialTheme.colorScheme.primary,
                strokeWidth = 8.dp
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(id = R.string.loading),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 24.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        }
    }

    /**
     * Drawn by LeaderboardScreen only when AuthRepository.isSignedOut() is true, beneath the body.
     */
    @Composable
    private fun LoginColumn() {
        Column {
            Text(
                text = stringResource(id = R.string.level_up_login_title),
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
            // Starts LoginActivity on top of this one without finishing it, so returning lands
            // back here and onResume reloads the data.
            Button(
                onClick = {
                    startActivity(
                        LoginActivity.createIntent(
                            this@LeaderboardActivity
                        )
                    )
                },
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(vertical = 24.dp)
                    .fillMaxWidth(),
                shape = ButtonDefaults.shape,
                colors = ButtonDefaults.buttonColors(),
                elevation = ButtonDefaults.buttonElevation(),
                content = { Text(text = stringResource(id = R.string.login)) })
        }
    }

    /**
     * Heading row whose widths mirror UserRow: a 24x40dp cell, a 16dp gap, a weighted spacer,
     * another 16dp gap, and a cell at least 40dp wide. The headings stay aligned with the user
     * rows only while both keep these sizes.
     */
    @Composable
    private fun SomeRow(){
        Row(
            modifier = Modifier.padding(24.dp, 8.dp), verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "#",
                modifier = Modifier
                    .size(24.dp, 40.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = appFontFamily,
                textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = stringResource(R.string.notification_opt_name),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = appFontFamily
            )

            // The weighted spacer takes all leftover width, pushing the remaining headings to the
            // right edge.
            Spacer(modifier = Modifier.weight(weight = 1F))
            Text(
                text = stringResource(R.string.param_points),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = appFontFamily,
                textAlign = TextAlign.End
            )
            Spacer(modifier = Modifier.width(16.dp))

            // widthIn(min = 40.dp) matches the last cell of UserRow, so this heading lines up with
            // the values below it.
            Text(
                text = stringResource(
                    id = R.string.leaderboard_header_title
                ),
                modifier = Modifier.widthIn(min = 40.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.End
            )
        }
    }

    /**
     * Draws one user as rank, name, badge and a right-aligned value. isCurrent chooses whether
     * that value is the formatted points or the label string.
     */
    @Composable
    fun UserRow(user: LeaderboardUser, isCurrent: Boolean) {

        Row(
            modifier = Modifier.padding(24.dp, 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = user.rank.toString(),
                modifier = Modifier
                    .size(24.dp, 40.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = user.name,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )

            Spacer(modifier = Modifier.weight(weight = 1F))
            Box {
                // Only the first drawable id in icon is drawn. An empty list draws no image, but
                // the empty Box keeps the row's structure the same.
                user.icon.firstOrNull()?.let {
                    // Random.nextInt(-5, 5) returns -5 to 4 inclusive, in degrees. It is not
                    // remembered, so a new angle is picked on every recomposition of this row.
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        // Tilt the badge by a small random angle
                        modifier = Modifier
                            .rotate(Random.nextInt(-5, 5).toFloat())
                            .padding(start = 12.dp)
                            .size(32.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.width(16.dp))
            // NumberFormat.getNumberInstance() uses the device's default locale. For example,
            // 12345 points displays as "12,345" in an English locale and "12.345" in a German one.
            Text(
                text = if(isCurrent){
                    NumberFormat.getNumberInstance().format(user.points)
                } else user.label,
                modifier = Modifier.widthIn(min = 40.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 22.sp, fontWeight = FontWeight.SemiBold, fontFamily = appFontFamily,
                textAlign = TextAlign.End
            )
        }
    }


    /**
     * The Column places the top bar, then a body with weight 1F that takes all height left over,
     * then the optional login prompt. The prompt therefore stays pinned at the bottom while the
     * body scrolls inside its own area.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun LeaderboardScreen() {
        Column {
            TopAppBar(
                title = { Text(text = stringResource(id = R.string.leaderboard)) },
                navigationIcon = {
                    Icon(
                        painter = painterResource(id = com.quanobex.basepack.R.drawable.ic_back_arrow),
                        contentDescription = null,
                        modifier = Modifier
                            .clickable { finish() }
                            .padding(12.dp),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
            // collectAsState subscribes to the view model's flow and recomposes this screen each
            // time a new state is emitted.
            val state by leaderboardViewModel.uiState.collectAsState()
            // The when inside this column shows exactly one of the three panels for the current
            // state.
            Column(Modifier.weight(1F)) {
                when (state) {
                    is LeaderboardState.Loading -> {
                        LeaderboardLoading()
                    }
                    is LeaderboardState.Error -> {
                        LeaderboardErrorColumn()
                    }
                    is LeaderboardState.LeaderboardReadyState -> {
                        // Kotlin cannot smart-cast a property read through the by delegate, so the
                        // explicit cast is needed to reach data. It cannot fail because the when
                        // branch has already checked the type.
                        Leaderboard((state as LeaderboardState.LeaderboardReadyState).data)
                    }
                }
            }

            // Read directly during composition and not observed as state, so the prompt updates
            // only when something else triggers a recomposition.
            if (AuthRepository.isSignedOut()) {
                LoginColumn()
            }
        }
    }

    companion object {
        /**
         * Gives callers an explicit Intent for this activity, so they do not have to build one
         * themselves.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, LeaderboardActivity::class.java)
        }
    }
}
