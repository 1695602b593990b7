/*
 * Draws the larger home-screen widget from plain_old_widget for each widget id, using the app's
 * widgetInfo. It shows the time and weekday text when a time text exists, and an enable prompt
 * otherwise. requestUpdate broadcasts ACTION_APPWIDGET_UPDATE to a provider class, and
 * AppWidgetProvider routes that broadcast to onUpdate with the listed ids.
 */
package com.quanobex.moonworshipper.ui.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.main.MainActivity
import logging.Log
import app.utils.AppProvider
import app.widget.widgetInfo

class BigBoiWidgetProvider : AppWidgetProvider() {

    companion object {


        /**
         * Looks up every placed widget of the given provider class and sends those widgets one
         * explicit update broadcast. A RuntimeException from the widget manager is logged and
         * drops the request, and when no widgets are placed only a debug line is logged.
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
        val firstLetterWeekday = prettyServerTime.weekdayText

        // Construct the RemoteViews object
        val views = RemoteViews(context.packageName, R.layout.plain_old_widget)

        val icon:Int

        // A null timeText selects the disabled look: the line icon and the enable text, with the
        // time and weekday views GONE. Otherwise the block icon and both text views are shown, for
        // example "07:30" with its weekday text.
        if(localDateConverted != null) {
            icon = R.drawable.moon_icon_block
            views.setViewVisibility(R.id.widgetEnableTextView, View.GONE)
            views.setViewVisibility(R.id.widgetTimeTextView, View.VISIBLE)
            views.setViewVisibility(R.id.widgetFirstLetterWeekdayTextView, View.VISIBLE)
            views.setTextViewText(R.id.widgetTimeTextView, localDateConverted)
            views.setTextViewText(R.id.widgetFirstLetterWeekdayTextView, firstLetterWeekday)
        } else {
            icon = R.drawable.moon_icon_line
            views.setViewVisibility(R.id.widgetEnableTextView, View.VISIBLE)
            views.setViewVisibility(R.id.widgetTimeTextView, View.GONE)
            views.setViewVisibility(R.id.widgetFirstLetterWeekdayTextView, View.GONE)
        }

        views.setImageViewResource(R.id.widget_icon, icon)

        // Both click targets use request code 11, but the new-alarm intent carries its own action,
        // so Intent.filterEquals keeps the two PendingIntents apart. FLAG_UPDATE_CURRENT refreshes
        // an existing match, and FLAG_IMMUTABLE states the mutability that newer Android versions
        // require.
        views.setOnClickPendingIntent(R.id.widgetBackground, PendingIntent.getActivity(context, 11,
                Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))

        val alarmAppIntent = Intent(context, MainActivity::class.java)
        alarmAppIntent.action = "com.quanobex.moonworshipper.new_alarm"

        views.setOnClickPendingIntent(R.id.widgetNewAlarmButton, PendingIntent.getActivity(context, 11,
                alarmAppIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)

    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // There may be multiple widgets active, so update all of them
        Log.debug("onUpdate: ${appWidgetIds.size}")
        // Each id gets its own RemoteViews, built from the same current widgetInfo.
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }


}
