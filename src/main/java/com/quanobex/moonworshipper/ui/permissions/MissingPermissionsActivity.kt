/*
 * Shows the permissions listed by MissingPermissionsViewModel, one row each, and lets the user
 * request any that are not granted yet. onResume calls loadPermissions on every resume, so the
 * list is refreshed after the user returns from a permission request. The screen observes the view
 * model's permissions flow twice: Compose redraws the rows and the Continue button from it, and a
 * lifecycle coroutine closes the activity once every entry reports granted.
 */
package com.quanobex.moonworshipper.ui.permissions

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.quanobex.moonworshipper.R

import components.PermissionIconHolder

import kotlinx.coroutines.launch

import permission.WakeyPermission

import app.permissions.MissingPermissionsViewModel

import app.theme.XoAlarmTheme as AppTheme
import app.theme.appFontFamily

class MissingPermissionsActivity : ComponentActivity() {

    companion object {
        /**
         * Builds an explicit intent with no extras, so callers only need a Context to open this
         * screen.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, MissingPermissionsActivity::class.java)
        }
    }

    /**
     * Must be assigned in onCreate before setContent and before onResume reads it, otherwise
     * accessing it throws UninitializedPropertyAccessException.
     */
    private lateinit var missingPermissionsViewModel: MissingPermissionsViewModel

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun AppBar() {
        // The transparent container lets the screen background show behind the bar, and the empty
        // title leaves only the back arrow.
        val colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent
        )
        TopAppBar(
            title = {},
            colors = colors,
            navigationIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_nav_arrow_left),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier
                        .clickable(onClick = { finish() })
                        .padding(12.dp)
                )
            }
        )
    }

    private fun requestPermissionIfNeeded(isPermissionGranted: Boolean, wakeyPermission: WakeyPermission) {
        // Both callers also disable themselves when the permission is granted, so this check is a
        // second guard against requesting a permission that is already held.
        if (!isPermissionGranted) {
            wakeyPermission.requestPermissionFrom(this)
        }
    }

    @Composable
    fun PermissionComposable(
        wakeyPermission: WakeyPermission,
        icon: Int,
        title: String,
        description: String,
        isRequired: Boolean
    ) {
        // Reads the grant state directly from the permission object during composition, not from
        // the view model entry. The row only updates when a new emission from the view model
        // triggers recomposition.
        val isPermissionGranted = wakeyPermission.isGranted()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    enabled = !isPermissionGranted,
                    onClick = {
                        requestPermissionIfNeeded(isPermissionGranted, wakeyPermission)
                    }
                )
                .padding(horizontal = 24.dp, vertical = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both slots draw the same drawable, as a 32dp untinted image or a 24dp tinted icon.
            // PermissionIconHolder decides which slot is shown.
            PermissionIconHolder.Content(
                imageContent = {
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = title,
                        modifier = Modifier.size(32.dp)
                    )
                },
                iconContent = {
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = title,
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
            )
            Spacer(modifier = Modifier.width(16.dp))
            // The weight makes the text column take all width left between the icon and the
            // switch, so long descriptions wrap instead of pushing the switch off screen.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )
                // The extra label and its 4dp gap appear only for required permissions.
                if (isRequired) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(id = R.string.permission_required),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = description,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )
            }
            // The switch never flips on its own. The callback only starts a request, and the
            // checked state changes only when a later reload reports the grant.
            Switch(
                checked = isPermissionGranted,
                onCheckedChange = {
                    requestPermissionIfNeeded(isPermissionGranted, wakeyPermission)
                },
                enabled = !isPermissionGranted
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling create directly on the factory builds a new instance instead of fetching one
        // kept in a ViewModelStore, so every onCreate, including after a configuration change,
        // gets a fresh view model.
        missingPermissionsViewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                .create(
                    MissingPermissionsViewModel::class.java
                )
        setContent {
            AppTheme(false) {
                // collectAsState() with no initial value needs a StateFlow, so the first
                // composition uses the flow's current list.
                val missingPermissions by missingPermissionsViewModel.permissions.collectAsState()
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AppBar()

                    missingPermissions.forEach {
                        PermissionComposable(
                            it.permission,
                            it.icon,
                            it.title,
                            it.description,
                            it.isRequired
                        )
                    }
                    // The weighted spacer takes the leftover height and pushes the Continue button
                    // toward the bottom.
                    Spacer(modifier = Modifier.weight(1f))
                    // Continue is enabled once every required permission is granted
                    val checkEnabled = missingPermissions.filter { it.isRequired }.all { it.isGranted }
                    Button(
                        onClick = { finish() },
                        modifier = Modifier.widthIn(min = 140.dp),
                        enabled = checkEnabled,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.primary,
                            contentColor = MaterialTheme.colorScheme.onPrimary
                        )
                    ) {
                        Text(text = stringResource(id = R.string.button_continue_title))
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }

        with(lifecycleScope) {
            launch {
                // Close the screen once every listed permission is granted
                missingPermissionsViewModel.permissions.collect { permissions ->
                    if (permissions.isNotEmpty()) {
                        val allGranted = permissions.all { it.isGranted }
                        if (allGranted) {
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first start and again after returning from any permission request, so both
        // collectors get fresh grant states.
        missingPermissionsViewModel.loadPermissions(this)
    }
}
