/*
 * Shows the achievement named by the id extra, updates its stored record and animates its icon in.
 * onCreate hides the icon, loads the record and catalog entry on the IO dispatcher, writes back a
 * copy with true as the fifth argument, then fills the texts on Main. Sharing hides both buttons,
 * shows row2 and waits 200 ms. It then captures the window into a bitmap, restores the buttons and
 * writes a PNG to the cache dir. The PNG is offered through a chooser using a FileProvider uri.
 */
package com.quanobex.moonworshipper.features.achievements.ui

import users.UserAchievementRepository
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import base.BaseBindingActivity
import app.achievements.catalog.AchievementCatalog
import com.quanobex.moonworshipper.R
import app.binding.RelativeLayoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * Shows a newly unlocked achievement and lets the user share a screenshot of it.
 */
class AchievementUnlockedActivity : BaseBindingActivity<RelativeLayoutBinding>() {

  override fun inflateBinding(inflater: LayoutInflater): RelativeLayoutBinding {
    return RelativeLayoutBinding.inflate(inflater)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Starts transparent at half scale so the animator in onWindowFocusChanged can fade it in and
    // overshoot it to full size.
    binding!!.icon.apply {
      alpha = 0f
      scaleX = .5f
      scaleY = .5f
    }

    findViewById<View>(R.id.confetti)!!.alpha = 0f

    val achievementsRepository: UserAchievementRepository =
      app.userAchievementRepository

    // Defaults to 0 when the extra is absent; createIntent is what sets it.
    val id = intent.getIntExtra(EXTRA_ID, 0)

    lifecycleScope.launch {
      withContext(Dispatchers.IO) {
        val achievementsEntity = achievementsRepository.getAchievement(id)
        // first throws NoSuchElementException if no catalog type id matches, and that includes a
        // null record, because null never equals an id.
        val achievement = AchievementCatalog.all()
          .first { achievementsEntity?.achievementId == it.type.id }

        achievementsRepository.update(achievementsEntity!!.copy(achievementsEntity.id, achievementsEntity.achievementId, achievementsEntity.timestamp, achievementsEntity.isSynced, true))

        // The views are updated only after switching back from IO, because views must be changed
        // on the main thread.
        withContext(Dispatchers.Main) {
          binding!!.apply {
            icon.setImageResource(achievement.iconRes)
            sub.setText(achievement.titleRes)
            cap.setText(achievement.descriptionRes)
            title.text = getString(R.string.message_achievement_unlocked, achievement.points)
          }
        }
      }
    }

    binding!!.buttonSecondary.setOnClickListener { onShareClick(it) }
    binding!!.primaryButton.setOnClickListener { onCloseClick(it) }
  }

  /**
   * Runs on every focus change, gained or lost, and each run animates to the same end state of
   * alpha 1 and scale 1.
   */
  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)

    // start animator
    binding!!.icon.animate().apply {
      alpha(1f)
      scaleX(1f)
      scaleY(1f)
      // The icon starts after 950 ms and settles at about 1350 ms; an overshoot tension of 2
      // carries it briefly past full size.
      startDelay = 950
      duration = 400
      interpolator = OvershootInterpolator(2f)
    }.start()

    binding!!.animationView.animate().apply {
      alpha(0f)
      // animationView fades out from 1800 ms to 2200 ms, after the icon has settled.
      startDelay = 1800
      duration = 400
    }.start()
  }

  /* User click actions */

  private fun onShareClick(v: View) {
    showLoadingState()
  }

  private fun onCloseClick(v: View) {
    finish()
  }

  private fun showLoadingState() {
    binding!!.buttonSecondary.visibility = View.GONE
    binding!!.primaryButton.visibility = View.GONE

    binding!!.row2.visibility = View.VISIBLE

    // The delay gives the hidden buttons and the visible row2 time to be laid out before the
    // window is captured.
    handler.postDelayed({ captureAndShare() }, 200)
  }

  private fun saveAndShareBitmap(captureBitmap: Bitmap) {
    // The millisecond timestamp keeps each share's file name distinct inside cacheDir.
    val bmpFile = File(cacheDir, "achievement_screenshot_${System.currentTimeMillis()}.png")
    val outputStream = FileOutputStream(bmpFile)
    captureBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    outputStream.flush()
    outputStream.close()

    // The authority is the package name plus .file-provider, and it must match a provider declared
    // for this app.
    val path = FileProvider.getUriForFile(
      this, applicationContext.packageName + ".file-provider", bmpFile
    )

    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_STREAM, path)
    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.get_moon_worshipper_link))
    shareIntent.type = "image/png"
    // Lets the receiving app read the content uri without any storage permission of its own.
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    startActivity(
      Intent.createChooser(
        shareIntent, getString(R.string.share_picture_intent)
      )
    )

    // The file is removed only when the VM exits, so the chosen app can still read it after the
    // chooser returns.
    bmpFile.deleteOnExit()
  }

  private fun captureAndShare() {
    val captureBitmap = captureWindow()
    // PixelCopy fills viewBitmap asynchronously and shares it from its completion listener;
    // below API 26 sharing is posted as a separate main-thread message.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      handler.post { showCapturedBitmap(captureBitmap) }
    }
  }

  /**
   * Undoes showLoadingState's visibility changes before the bitmap is saved and shared.
   */
  private fun showCapturedBitmap(captureBitmap: Bitmap) {
    binding!!.buttonSecondary.visibility = View.VISIBLE
    binding!!.primaryButton.visibility = View.VISIBLE
    binding!!.row2.visibility = View.GONE

    saveAndShareBitmap(captureBitmap)
  }

  private fun captureWindow(): Bitmap {
    // The bitmap is sized to the root view; createBitmap throws if the width or height is still 0.
    val view = window.decorView.rootView
    val viewBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val location = IntArray(2)
    // The view's offset in the window becomes the top-left corner of the rectangle that is copied.
    view.getLocationInWindow(location)
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // The listener runs on a main-looper Handler, so showCapturedBitmap touches the views on
        // the main thread.
        PixelCopy.request(
          window,
          Rect(
            location[0],
            location[1],
            location[0] + view.width,
            location[1] + view.height
          ),
          viewBitmap,
          { showCapturedBitmap(viewBitmap) },
          Handler(Looper.getMainLooper())
        )
      }
    } catch (e: IllegalArgumentException) {
      e.printStackTrace()
      // When PixelCopy rejects the request, the bitmap is still shared through a posted
      // main-thread call, without having been filled.
      handler.post { showCapturedBitmap(viewBitmap) }
    }

    // Returned at once, before any asynchronous copy has filled it.
    return viewBitmap
  }

  companion object {
    // Extra name
    private const val EXTRA_ID = "id"

    // Returns an intent that opens this activity for the given achievement id
    fun createIntent(context: Context, id: Int): Intent {
      val intent = Intent(context, AchievementUnlockedActivity::class.java)
      intent.putExtra(EXTRA_ID, id)
      return intent
    }
  }
}
