/*
 * Shows the user's unlocked achievements as a paged list, or an illustration with a hint when
 * there are none. onCreate takes the repository from the App application object, builds a
 * StatsViewModel through its factory and only then sets the Compose content, because the screen
 * reads viewModel.stats while composing. Tapping a row opens AchievementUnlockedActivity for that
 * achievement's id, the floating button opens AchievementsActivity, and the back arrow finishes
 * this activity.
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import achievements.UserAchievementUiModel
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import app.achievements2.StatsViewModel
import app.theme.XoAlarmTheme
import app.theme.appFontFamily

class UserAchievementsActivity : ComponentActivity() {

    /**
     * Set in onCreate before setContent; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: StatsViewModel

    companion object {
        /**
         * Builds an explicit intent with no extras, so callers only need a Context to start this
         * screen.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, UserAchievementsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws ClassCastException if the running Application is not App.
        val application = this.application as App
        val repository = application.userAchievementRepository
        // With this activity as owner, the provider hands back the same StatsViewModel after a
        // configuration change; the factory, and with it the repository, is only used when no
        // instance exists yet.
        viewModel = ViewModelProvider(
            this,
            StatsViewModel.StatsViewModelFactory(repository)
        )[StatsViewModel::class.java]

        setContent {
            XoAlarmTheme {
                UserAchievementsScreen()
            }
        }
    }

    @Composable
    fun UserAchievementsScreen() {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            AppBar()
            Box {
                // itemCount is zero both when there are no achievements and before the first page
                // has loaded, so EmptyState shows in both cases and is replaced once items arrive.
                val stats = viewModel.stats.collectAsLazyPagingItems()
                if (stats.itemCount == 0) {
                    EmptyState()
                } else {
                    AchievementsList(stats)
                }
                // Composed after the list inside the same Box, so it draws on top and the button
                // floats 24dp in from the bottom-right corner over the rows.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 24.dp, vertical = 24.dp),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    ExtendedFloatingActionButton(
                        onClick = {
                            startActivity(AchievementsActivity.newIntent(this@UserAchievementsActivity))
                        },
                        containerColor = MaterialTheme.colorScheme.primary,
                        contentColor = MaterialTheme.colorScheme.onPrimary
                    ) {
                        // The icon's own click handler starts the same intent as the button's
                        // onClick.
                        Icon(
                            painter = painterResource(id = R.drawable.moon),
                            contentDescription = null,
                            modifier = Modifier.clickable {
                                startActivity(AchievementsActivity.newIntent(this@UserAchievementsActivity))
                            }
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        Text(
                            text = "Possible Achievements",
                            fontWeight = FontWeight.Bold,
                            fontFamily = appFontFamily
                        )
                    }
                }
            }
        }


    }

    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Composable
    private fun AppBar() {
        // The single argument to topAppBarColors is the container color, so the bar shows whatever
        // lies behind it.
        TopAppBar(
            title = { Text(text = "My Achievements") },
            navigationIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_left_moon),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable {
                            // Closes this activity, returning to the one below it in the back
                            // stack.
                            finish()
                        }
                        .padding(12.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(Color.Transparent)
        )
    }

    @Composable
    private fun EmptyState() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Centered vertically together with the two texts below because the column fills the
            // screen with Arrangement.Center.
            Image(
                painter = painterResource(id = R.drawable.dark_moon_plain),
                contentDescription = "Moon Illustration"
            )
            androidx.compose.material3.Text(
                text = "Quiet Beginnings",
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            )

            androidx.compose.material3.Text(
                text = "No achievements to show yet. Take it easy, enjoy the calm. You can lookup possible achievements by tapping below.",
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            )

        }
    }

    @Composable
    private fun AchievementsList(items: LazyPagingItems<UserAchievementUiModel>) {
        LazyColumn {
            // Each row is keyed by its achievement id, so a row keeps its composition state when
            // items before it are inserted or removed.
            items(
                count = items.itemCount,
                key = { index -> items[index]!!.id }
            ) { index ->
                val item = items[index] ?: return@items
                AchievementRow(item)
            }
            // Leaves 96dp after the last row so it can scroll above the floating button, which
            // sits 24dp from the bottom.
            item {
                Spacer(modifier = Modifier.height(96.dp))
            }
        }
    }

    @Composable
    private fun AchievementRow(item: UserAchievementUiModel) {
        Row(
            modifier = Modifier
                .clickable {
                    // Passes only the id; the detail screen looks up the rest itself.
                    this@UserAchievementsActivity.startActivity(
                        AchievementUnlockedActivity.createIntent(this@UserAchievementsActivity, id = item.id)
                    )

                }
                .padding(horizontal = 24.dp, vertical = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // achievementIcon is a drawable resource id carried by the UI model.
            Image(
                painter = painterResource(id = item.achievementIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(88.dp)
            )

            Spacer(modifier = Modifier.width(16.dp))

            // Weight gives this column all width left after the fixed parts; on a 360dp screen
            // that is 360 − 48 padding − 88 icon − 16 spacer = 208dp.
            Column(modifier = Modifier.weight(1f)) {
                // SpaceBetween pins the name to the left edge and the score to the right edge of
                // the column.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // achievementName is a string resource id resolved through the activity's
                    // getString, which throws Resources.NotFoundException for an unknown id.
                    Text(
                        text = getString(item.achievementName),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily
                    )

                    // Renders the raw score with a suffix, for example a score of 150 shows as
                    // "150 pts".
                    Text(
                        text = "${item.score} pts",
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                // Resolved the same way as the name, from a string resource id.
                Text(
                    text = getString(item.achievementDescription),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Already formatted by the UI model, so it is shown as is with the muted
                // onSurfaceVariant color.
                Text(
                    text = item.formattedRelativeDateTime,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = appFontFamily
                )
            }
        }
    }
}
