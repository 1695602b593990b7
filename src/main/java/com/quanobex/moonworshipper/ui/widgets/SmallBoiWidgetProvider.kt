/*
 * Draws the compact home-screen widget from mini_widget. A single text line shows widgetInfo's
 * compactText when a time text exists, or a tap-to-enable string otherwise, beside a matching
 * icon. requestUpdate broadcasts ACTION_APPWIDGET_UPDATE to a provider class so that onUpdate
 * redraws every listed id.
 */
package com.quanobex.moonworshipper.ui.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.main.MainActivity
import logging.Log
import app.utils.AppProvider
import app.widget.widgetInfo

class SmallBoiWidgetProvider : AppWidgetProvider() {

    companion object {


        /**
         * Works like the large widget's lookup: a RuntimeException from the widget manager is
         * logged and ends the request, and an empty id list is only logged at debug level.
         */
        fun requestUpdate(applicationContext: Context, widgetProviderClass: Class<*>) {
            val componentName = ComponentName(applicationContext, widgetProviderClass)
            val widgetIds = try {
                AppWidgetManager.getInstance(applicationContext).getAppWidgetIds(componentName)
            } catch (e: RuntimeException) {
                Log.error(e, "Unable to obtain widget IDs.")
                return
            }
            if (widgetIds.isNotEmpty()) {
                val updateWidgets = Intent(applicationContext, widgetProviderClass).apply {
                    action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
                }

                applicationContext.sendBroadcast(updateWidgets)
            } else {
                Log.debug("There are no widgets to be updated.")
            }
        }

    }

    private fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val app = AppProvider.get(context)
        val prettyServerTime = app.widgetInfo
        val localDateConverted: String? = prettyServerTime.timeText
        val firstLine = prettyServerTime.weekdayText
        val secondLine = prettyServerTime.compactText
        // Construct the RemoteViews object
        val views = RemoteViews(context.packageName, R.layout.mini_widget)

        val icon:Int

        // Only whether timeText is null picks the branch. The text actually shown is compactText
        // or the enable string, never timeText itself.
        if(localDateConverted != null) {
            icon = R.drawable.moon_icon_block
            views.setTextViewText(R.id.widgetTimeTextView, secondLine)
        } else {
            icon = R.drawable.moon_icon_line
            views.setTextViewText(R.id.widgetTimeTextView, context.getString(R.string.widgets_tap_to_enable))
        }

        views.setImageViewResource(R.id.widget_icon, icon)

        // A tap anywhere on the widget opens MainActivity through one immutable PendingIntent.
        // Unlike the large widget, there is no separate new-alarm target here.
        views.setOnClickPendingIntent(R.id.widgetBackground, PendingIntent.getActivity(context, 11,
                Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)

    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // There may be multiple widgets active, so update all of them
        Log.debug("onUpdate: ${appWidgetIds.size}")
        // Each id is redrawn with the same current widgetInfo, so all compact widgets show
        // identical content.
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }


}
