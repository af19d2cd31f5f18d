/*
 * Posts one reminder notification each time WorkManager runs this worker. doWork picks a title and
 * text pair of string resources at random and builds a tap intent aimed at MainActivity or
 * SplashActivity, depending on which activity the app reports as current. It wraps that intent in
 * a PendingIntent, makes sure the notification channel exists on Android 8 and later, and posts
 * under a fixed id. Any exception thrown along the way ends the run with Result.failure().
 */
package com.valsanor.timewarp.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.valsanor.timewarp.App
import com.valsanor.timewarp.ui.activity.MainActivity
import com.valsanor.timewarp.ui.activity.SplashActivity
import com.timewarp.timewarpfilter.facescanner.warpscan.R

import java.util.Random

class DailyNotifyWorker(val context: Context, params: WorkerParameters) : Worker(context, params) {
    /**
     * The builder and the NotificationChannel both use this id, so they must match or Android 8+
     * will drop the notification.
     */
    private val channelId = "com.valsanor.timewarp.channel.worker.daily_id"
    /**
     * A constant id means each run replaces the reminder still showing from an earlier run instead
     * of stacking a new one.
     */
    private val notificationId = 1999
    private val channelName = "com.valsanor.timewarp.name.worker.daily_channel"
    private val bundleExtraKey = "bundle"
    override fun doWork(): Result {
        try {
            val bundle = Bundle()
            val random = Random()
            // nextInt(6) yields 0 to 5. Values 4 and 5 match no branch below and keep the first
            // title and content assigned above. For example, 4 gives daily_title_1, so that pair
            // comes up for three of the six values.
            val index = random.nextInt(6)
            context.getString(R.string.daily_title_1)
            context.getString(R.string.daily_content_1)
            var titleNotify = context.getString(R.string.daily_title_1)
            var contentNotify = context.getString(R.string.daily_content_1)
            when (index) {
                0 -> {
                    titleNotify = context.getString(R.string.daily_title_1)
                    contentNotify = context.getString(R.string.daily_content_1)
                }
                1 -> {
                    titleNotify = context.getString(R.string.daily_title_2)
                    contentNotify = context.getString(R.string.daily_content_2)
                }
                2 -> {
                    titleNotify = context.getString(R.string.daily_title_3)
                    contentNotify = context.getString(R.string.daily_content_3)
                }
                3 -> {
                    titleNotify = context.getString(R.string.daily_title_4)
                    contentNotify = context.getString(R.string.daily_content_4)
                }
            }
            // If no current activity is recorded, or it is anything other than MainActivity, the
            // tap opens SplashActivity.
            val intent = if (App.instance.currentActivity?.get() is MainActivity) {
                Intent(context, MainActivity::class.java)
            } else {
                Intent(context, SplashActivity::class.java)
            }
            // NEW_TASK is required because the activity is started from a worker context, not an
            // activity. CLEAR_TOP reuses an existing instance in the task and drops activities
            // above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The bundle carries no entries; it is attached under bundleExtraKey.
            intent.putExtra(bundleExtraKey, bundle)
            val pendingIntent: PendingIntent
            // The fixed request code 8998 plus FLAG_UPDATE_CURRENT makes every run reuse one
            // PendingIntent and overwrite its extras. FLAG_IMMUTABLE only exists from API 23,
            // hence the version check.
            pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(
                    context,
                    8998,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    context,
                    8998,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            val notificationManagerCompat =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val builder: NotificationCompat.Builder =
                NotificationCompat.Builder(context, channelId)
                    .setContentTitle(titleNotify)
                    .setContentText(contentNotify)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSmallIcon(R.drawable.logo_app)
                    .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis())
                    .setFullScreenIntent(
                        PendingIntent.getBroadcast(
                            context,
                            0,
                            Intent(""),
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
                        ),
                        false
                    )
            // Channels exist only from API 26. Creating a channel whose id already exists does not
            // reset the importance the user chose, so calling this on every run is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel =
                    NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
                channel.setShowBadge(true)
                channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                channel.description = "NOTIFY_REMIND_RECENT"
                notificationManagerCompat.createNotificationChannel(channel)
            }
            notificationManagerCompat.notify(notificationId, builder.build())
            return Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.failure()
        }
    }
}
