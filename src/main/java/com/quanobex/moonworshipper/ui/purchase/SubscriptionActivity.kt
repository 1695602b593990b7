/*
 * Shows a purchase screen with a feature list, a set of selectable plans and a purchase button,
 * and closes itself when the purchase outcome arrives. onCreate builds a SubscriptionViewModel and
 * composes the page. The page reads the view model's plans and selectedPlan flows: tapping a card
 * calls selectPlan, and the button calls purchase. While the activity is started, a featureHolder
 * listener waits for feature changes and hands them to FlavorUtils.ShowFlavor with a success path
 * and an error-dialog path, each of which sets RESULT_OK and finishes. The companion's
 * createIntent builds the launch intent and passes the purchase source to ListenerHolder.
 */
package com.quanobex.moonworshipper.ui.purchase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quanobex.moonworshipper.R
import analytics.events.SubscriptionEvent.SubscriptionSource
import app.features.FeatureRegistry
import features.SubscriptionFeatures
import plans.IconOption
import app.theme.XoAlarmTheme
import app.theme.appFontFamily
import app.utils.AppProvider
import app.utils.FlavorUtils
import app.utils.ListenerHolder

class SubscriptionActivity : ComponentActivity() {

    /**
     * Runs on each feature change reported by featureHolder. It passes two lambdas to
     * FlavorUtils.ShowFlavor: the first leads to showPurchaseSuccess and the second to
     * createErrorDialog.
     */
    private val billingListener = object : FeatureRegistry.FeatureListener {
        override fun onFeaturesChanged() {
            FlavorUtils.ShowFlavor(
                { showPurchaseSuccess() },
                { createErrorDialog() }
            )
        }
    }

    /**
     * Assigned in onCreate before setContent, so every composable that reads it runs after it is
     * initialised.
     */
    private lateinit var subscriptionViewModel: SubscriptionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = SubscriptionViewModel.Factory(AppProvider.get(this))
        // The view model comes from a new ViewModelStore rather than the activity's own store. A
        // recreated activity therefore gets a fresh view model, and the plan selection starts
        // empty again.
        subscriptionViewModel = ViewModelProvider(ViewModelStore(), factory)[SubscriptionViewModel::class.java]
        // Is null when createIntent was called without miniTimer, because the extra is then never
        // put. In that case the message text is skipped in renderPlansColumn.
        val miniTimer = intent.getStringExtra(EXTRA_MESSAGE)
        setContent {
            XoAlarmTheme {
                renderSubscriptionsPage(miniTimer)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The listener is added here and removed in onStop, so feature changes are acted on only
        // while the activity is started.
        AppProvider.get(this).featureHolder.addListener(billingListener)
    }

    override fun onStop() {
        super.onStop()
        AppProvider.get(this).featureHolder.removeListener(billingListener)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun renderAppBar() {
        TopAppBar(
            title = {},
            navigationIcon = {
                Icon(
                    painterResource(id = R.drawable.ic_arrow_back_24dp), null,
                    modifier = Modifier
                        .clickable { finish() }
                        .padding(12.dp),

                    tint = MaterialTheme.colorScheme.onBackground
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
        )
    }

    @Composable
    private fun renderCheckRow(labelId: Int, icon: Int) {
        // SPACING is 8, so each feature row has 8.dp below it.
        Row(modifier = Modifier.padding(bottom = SPACING.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                stringResource(id = labelId),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        }
    }

    @Composable
    private fun renderEntireColumn(messageString: String?, plansList: List<IconOption>) {
        Column {
            renderAppBar()
            // weight(1f) gives the scrolling list all height left after the app bar, the button
            // and the 16.dp spacer. This keeps the button at the bottom of the screen however long
            // the list is.
            renderPlansColumn(
                Modifier
                    .weight(1f)
                    .padding(horizontal = 24.dp),
                messageString,
                plansList
            )
            val viewModel = subscriptionViewModel
            // Collected again here, separately from renderPlansColumn, so the button's enabled
            // state and label recompose when the selection changes.
            val currentViewModel by viewModel.selectedPlan.collectAsState()
            Button(
                { subscriptionViewModel.purchase(this@SubscriptionActivity) },
                Modifier
                    .padding(horizontal = 24.dp)
                    .heightIn(min = 56.dp)
                    .fillMaxWidth(),
                enabled = currentViewModel != null
            ) {
                // The label follows the selected plan's type: Subscription uses the subscribe
                // text, OneTime uses the single-purchase text, and no selection falls back to the
                // generic purchase text.
                val purchase = when (currentViewModel?.type) {
                    SubscriptionViewModel.PlanType.Subscription -> stringResource(id = R.string.purchase_subscribe_action)
                    SubscriptionViewModel.PlanType.OneTime -> stringResource(id = R.string.purchase_single_action)
                    null -> stringResource(id = R.string.purchase_action)
                }
                Text(
                    purchase,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    /**
     * Draws one plan as a card. The plan name is the large line, title is an optional smaller line
     * below it, and info sits at the right. Both the card and its radio button call onClickCard,
     * so a tap anywhere on the card selects the plan.
     */
    @Composable
    private fun renderPlanItem(
        iconId: Int, color: Color = MaterialTheme.colorScheme.onBackground, plan: String, title: String? = null,
        info: String, isSelected: Boolean, onClickCard: () -> Unit = {}
    ) {
        Card(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .clickable { onClickCard() }
                .clip(CardDefaults.shape),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant,
                contentColor = MaterialTheme.colorScheme.onSurface
            )
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    Modifier
                        .padding(vertical = 8.dp)
                        .padding(horizontal = 12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    RadioButton(isSelected, onClick = { onClickCard() })
                }
                // weight(1f) lets the name column take the row's spare width, so info stays at the
                // right edge.
                Column(
                    Modifier
                        .weight(1f)
                        .padding(vertical = 16.dp)
                ) {
                    Text(
                        plan,
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily
                    )
                    if (title != null) {
                        Text(
                            title,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily
                        )
                    }
                }
                Text(
                    info,
                    Modifier.padding(horizontal = 16.dp),
                    color = when (isSelected) {
                        true -> MaterialTheme.colorScheme.primary
                        false -> MaterialTheme.colorScheme.onSurfaceVariant
                    },
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily
                )
            }
        }
    }

    @Composable
    private fun renderPlansColumn(
        modifier: Modifier,
        messageString: String?,
        plansList: List<IconOption>
    ) {
        // Both flows are collected, so the list recomposes when the plans load and when the
        // selection changes.
        val plans by subscriptionViewModel.plans.collectAsState()
        val currentViewModel by subscriptionViewModel.selectedPlan.collectAsState()
        LazyColumn(modifier) {
            // The header is one lazy item holding the title, the optional message, the feature
            // rows, the purchase heading and the note. It scrolls together with the plan cards
            // below it.
            item {
                Text(
                    stringResource(id = R.string.plans_title),
                    Modifier.padding(top = 16.dp, bottom = 16.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily,
                    lineHeight = 40.sp
                )
                if (messageString != null) {
                    Text(
                        messageString,
                        Modifier.padding(top = 16.dp, bottom = 16.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily,
                        lineHeight = 24.sp
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    stringResource(id = R.string.plan_features_title),
                    Modifier.padding(bottom = 24.dp),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily
                )
                // Draws one row per entry of plansList, in list order, as built by
                // renderSubscriptionsPage.
                plansList.forEach {
                    renderCheckRow(it.label, it.icon)
                }

                Text(
                    stringResource(id = R.string.purchase_action),
                    Modifier.padding(top = 24.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily
                )
                // With no plan selected, the note's text is empty but its 8.dp and 24.dp padding
                // is still laid out.
                val note = when (currentViewModel?.type) {
                    SubscriptionViewModel.PlanType.Subscription -> stringResource(id = R.string.purchase_subscribe_note)
                    SubscriptionViewModel.PlanType.OneTime -> stringResource(id = R.string.purchase_single_note)
                    null -> ""
                }
                Text(
                    note,
                    Modifier.padding(top = 8.dp, bottom = 24.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )
            }

            // Plan titles are used as lazy-list keys. Compose rejects duplicate keys, so two plans
            // with the same title would fail at runtime.
            items(plans, key = { it.title }) { plan ->
                renderPlanItem(
                    R.drawable.alarm_tab,
                    plan = plan.title,
                    title = plan.subtitle,
                    info = plan.description,
                    isSelected = plan == currentViewModel,
                    onClickCard = { subscriptionViewModel.selectPlan(plan) }
                )
            }
        }
    }

    @Composable
    private fun renderSubscriptionsPage(miniTimer: String?) {
        // Copies the shared feature list into a mutable list so the inserts below never change
        // SubscriptionFeatures.plans.
        val plans = SubscriptionFeatures.plans.toMutableList()

        // Whenever maxFreeAlarms is below 100, an extra feature row is added.
        if (AppProvider.get(this).purchaseManager.maxFreeAlarms < 100) {
            plans.add(0, IconOption(R.string.notY, R.drawable.money_hand))
        }
        // Both inserts go to index 0, so the later one ends up first. With both conditions true
        // the order is: the plan_feature_extra row, then the notY row, then the
        // SubscriptionFeatures entries.
        if (AppProvider.get(this).purchaseManager.adsEnabled) {
            plans.add(0, IconOption(R.string.plan_feature_extra, R.drawable.ic_plan_feature_extra))
        }

        renderEntireColumn(miniTimer, plans)
    }

    /**
     * Closing the dialog by any route ends the screen. The OK button dismisses it, which fires the
     * dismiss listener, and a back press or outside tap fires the cancel listener. Either way the
     * caller receives RESULT_OK.
     */
    private fun createErrorDialog(): AlertDialog {
        return MaterialAlertDialogBuilder(this)
            .setTitle(R.string.purchase_error)
            .setMessage(R.string.error_msg)
            .setPositiveButton(getString(R.string.ok)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setOnDismissListener {
                setResult(RESULT_OK)
                finish()
            }
            .setOnCancelListener {
                setResult(RESULT_OK)
                finish()
            }.show()
    }

    private fun showPurchaseSuccess() {
        FlavorUtils.ShowFlavor(
            {
                setResult(RESULT_OK)
                finish()
                val intent = PurchaseSuccessfulActivity.createIntent(this)
                startActivity(intent)
            },
            {
                // In this branch only the cancel listener ends the activity. Pressing Close
                // dismisses the dialog and leaves the purchase screen open.
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.purchase_error))
                    .setMessage(getString(R.string.error_msg))
                    .setPositiveButton(getString(R.string.close)) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    .setOnCancelListener {
                        setResult(RESULT_OK)
                        finish()
                    }.show()
            }
        )
    }

    companion object {
        private const val EXTRA_MESSAGE = "message"
        /**
         * Bottom padding, in dp, applied to each feature row.
         */
        private const val SPACING = 8

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, purchaseRoute: SubscriptionSource, miniTimer: String? = null): Intent {
            val intent = Intent(context, SubscriptionActivity::class.java)
            if (miniTimer != null) {
                intent.putExtra(EXTRA_MESSAGE, miniTimer)
            }
            // The purchase source is handed to ListenerHolder while the intent is being built.
            // This happens even if the returned intent is never started.
            ListenerHolder.setListener(purchaseRoute)
            return intent
        }
    }

}
