/*
 * Robolectric tests that start the launcher activity and check its background size, numbered guide
 * list, tap handling and ad banners. Helpers start it online or offline, tap a row and read the
 * decoded background. Going offline makes the Google ads fail, which brings in the Facebook banner
 * and lets taps open guides directly.
 */
package com.games.huongdan.GuidePokemonFireRedTips

import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import kotlinx.android.synthetic.main.guide_detail_layout.*
import kotlinx.android.synthetic.main.guide_layout.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun start(online: Boolean = true) = Robolectric.buildActivity(GuideActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).apply {
        // Clearing the active network makes the Google ads report failure when their posted load
        // runs.
        if (!online) shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
    }.setup()

    /**
     * Sends a down then an up event (actions 0 and 1) at the row's corner, then returns the
     * activity started, or null if none was.
     */
    private fun GuideActivity.tap(position: Int) = recyclerView.getChildAt(position).let { row ->
        for (action in 0..1) recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, row.x, row.y, 0))
        shadowOf(this).nextStartedActivity
    }

    private fun background() = (start().get().ivGuide.drawable as BitmapDrawable).bitmap.run { "${width}x$height" }

    @Test
    fun startShowsBackgroundAndDestroysBanners() {
        val activity = start().destroy().get()
        assertEquals(View.GONE, activity.adViewGuide.visibility)
        assertEquals(View.GONE, activity.banner_fb_container.getChildAt(0).visibility)
        assertEquals("320x480", background())
        // Each call starts a new activity, so the background is decoded again under the landscape
        // qualifier.
        RuntimeEnvironment.setQualifiers("+land")
        assertEquals("480x320", background())
    }

    @Test
    fun listShowsNumberedTitles() {
        val activity = start().get()
        assertEquals("1. Getting started|2. Catching tips|3. More soon", (0..2).joinToString("|") { (activity.recyclerView.getChildAt(it) as TextView).text })
        assertEquals("", activity.readGuide("3.txt").content)
    }

    @Test
    fun tapWithoutInterstitialOpensGuide() {
        val detail = Robolectric.buildActivity(GuideDetailActivity::class.java, start(false).get().tap(1)).setup().get()
        assertEquals("Catching tips|Weaken it first.\nSleep helps.\n", "${detail.title}|${detail.tvContent.text}")
    }

    @Test
    fun interstitialShowsBeforeGuide() {
        val activity = start().get()
        for ((position, title) in listOf(2 to "More soon", 0 to "Getting started")) {
            // Online, the tap shows an interstitial instead of opening the guide, and the guide
            // opens only after the looper runs the posted close.
            assertEquals(null, activity.tap(position))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(title, (shadowOf(activity).nextStartedActivity.getSerializableExtra(GuideActivity.guideKey) as GuideItem).title)
        }
    }

    @Test
    fun facebookBannerWhenBannerFails() {
        // The Facebook banner gets height only offline, that is, after the Google banner fails to
        // load.
        for ((online, height) in listOf(true to 0, false to 50))
            assertEquals(height, start(online).get().banner_fb_container.getChildAt(0).apply { measure(0, 0) }.measuredHeight)
    }
}
