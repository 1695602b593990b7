/*
 * Shows every catalog achievement in a two-column grid under a top bar whose back arrow closes the
 * screen. onCreate starts a coroutine that reads each achievement's last-earned timestamp from the
 * user achievement repository into a Compose state map, then sets the content straight away. Until
 * that read finishes the map is empty, so every card is built with a zero time. Writing the map
 * makes the grid recompose, rebuild each AchievedDate and sort again.
 */
package com.quanobex.moonworshipper.features.achievements.ui

import app.achievements.model.Achievement
import app.achievements.catalog.AchievementCatalog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import app.utils.AppProvider
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quanobex.moonworshipper.R
import app.achievements.compose.AchievementsComposables
import app.theme.XoAlarmTheme as AppTheme
import app.theme.appFontFamily

class AchievementsActivity : ComponentActivity() {

    companion object {
        /**
         * The returned Intent carries no extras because the activity loads all of its data itself.
         */
        fun newIntent(context: Context) = Intent(context, AchievementsActivity::class.java)
    }
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun drawAppBar() {
        // Tapping the arrow calls finish(), which returns to whatever activity started this one.
        TopAppBar(
            title = AchievementsComposables.content as @Composable () -> Unit,
            navigationIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.arrow_left),
                    contentDescription = null,
                    modifier = Modifier.clickable { finish() }.padding(12.dp),
                    tint = MaterialTheme.colorScheme.onBackground
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
        )
    }

    @Composable
    fun drawAchievement(achievement: Achievement) {
        // One grid cell, with icon, title, description and earned date stacked and centred.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Color.Unspecified leaves the drawable in its own colours instead of tinting it.
            Icon(
                painter = painterResource(id = achievement.iconRes),
                contentDescription = null,
                modifier = Modifier.padding(vertical = 16.dp).size(112.dp),
                tint = Color.Unspecified
            )
            Text(
                text = stringResource(id = achievement.titleRes),
                modifier = Modifier.padding(bottom = 8.dp),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            )
            // minLines = 2 reserves two lines even for short descriptions, so cells in a row stay
            // closer in height.
            Text(
                text = stringResource(id = achievement.descriptionRes),
                modifier = Modifier.padding(bottom = 16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center,
                minLines = 2
            )
            // The AchievedDate itself is passed as the format argument of the achieved_ago string.
            Text(
                text = stringResource(id = R.string.achieved_ago, achievement.achievedDate),
                modifier = Modifier.padding(bottom = 24.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            )
        }

    }

    /** The time each achievement (by type id) was last earned, 0 for never; read from the table in onCreate. */
    private var achievedTimes by mutableStateOf(emptyMap<Int, Long>())

    /**
     * This is recomputed on every read from the current map, so a card picks up a loaded time on
     * recomposition. An id missing from the map, as before loading, yields 0 together with the
     * not-achieved text.
     */
    private val Achievement.achievedDate: AchievedDate
        get() = AchievedDate(achievedTimes[type.id] ?: 0L, getString(R.string.not_achieved_yet))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // lifecycleScope cancels this load if the activity is destroyed before it completes.
        lifecycleScope.launch {
            val repository = AppProvider.get(this@AchievementsActivity).userAchievementRepository
            // There is one entry per catalog achievement, keyed by type id, and a null repository
            // result becomes 0. For ids 1 and 2 where only 2 has a record with timestamp 1700, the
            // map is {1=0, 2=1700}. If two catalog entries share an id, associate keeps the later
            // value.
            achievedTimes = AchievementCatalog.all().associate { it.type.id to (repository.getUserAchievement(it.type)?.timestamp ?: 0L) }
        }
        setContent {
            AppTheme {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    drawAppBar()
                    // GridCells.Fixed(2) gives two equal columns at any screen width. The sort
                    // below requires AchievedDate to be Comparable, and it runs again whenever
                    // achievedTimes changes.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        contentPadding = PaddingValues(20.dp)
                    ) {
                        // Newest achievements first
                        items(AchievementCatalog.all().sortedByDescending { it.achievedDate }) {
                            // Cells are drawn in sorted order, so a card can move once the
                            // timestamps arrive.
                            drawAchievement(it)
                        }
                    }
                }

            }
        }
    }
}
