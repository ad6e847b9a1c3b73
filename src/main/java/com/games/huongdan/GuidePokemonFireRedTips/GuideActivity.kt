/*
 * Lists guides read from text files in the app's assets "folder" directory and opens
 * GuideDetailActivity for the one tapped. onCreate builds the list through loadGuides, which calls
 * readGuide once per asset file. A tap opens the detail screen at once unless an interstitial is
 * loaded. In that case the ad is shown first, and onAdClosed opens the guide, with
 * selectedPosition carrying the tapped index from the click handler to the ad listener. The Google
 * banner is requested first, and the com.facebook.ads banner is loaded only when that request
 * fails.
 */
package com.games.huongdan.GuidePokemonFireRedTips

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

import kotlinx.android.synthetic.main.guide_layout.*

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class GuideActivity : AppCompatActivity() {
    private var fbBannerAd: AdView? = null
    private lateinit var mInterstitialAd: InterstitialAd
    /**
     * Stays -1 until a click takes the first branch below; onAdClosed() reads it to pick the
     * guide to open.
     */
    var selectedPosition = -1

    /**
     * Builds one GuideItem from an asset file. For a file with the lines "A", "b" and "c", the
     * title is "A" and "b\nc\n" is appended to the item's starting content. On an IOException the
     * item keeps whatever was read before the error.
     */
    fun readGuide(file:String): GuideItem {
        val guideItem = GuideItem()
        var buf: BufferedReader? = null
        try {
            println("ccccc $file")
            // The name is prefixed with "folder/", so callers pass a bare file name as returned by
            // assets.list("folder").
            buf = BufferedReader(InputStreamReader(assets.open("folder/$file")))
            var line: String? = buf?.readLine()
            var count = 0
            // The first line is the title, the rest is the content
            while (line != null) {
                if (count==0){
                    guideItem.title = line
                    count++
                }else{
                    guideItem.content += line + "\n"
                }
                println(line)
                line = buf?.readLine()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // A failure while closing is ignored, so the item built so far is still returned.
                buf?.close()
            } catch (e: IOException) {
            }

        }
        return guideItem
    }


    /**
     * Numbers guides from 1 in the order assets.list returns them, so the third file gets header
     * 3. If listing the directory throws, the result is an empty list.
     */
    private fun loadGuides(path: String): ArrayList<GuideItem> {
        val arrayList = ArrayList<GuideItem>()
        try {
            val list: Array<String> = assets.list(path)
            var header = 1
            println("size = ${list.size}")
            for (index in list.indices) {
                if (list.isNotEmpty()) {
                    val guide = readGuide(list[index])
                    guide.header=header
                    arrayList.add(guide)
                    header++
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return arrayList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.guide_layout)


        // The banner is only added to its container here; it is loaded later as the fallback in
        // adViewGuide's failure callback.
        fbBannerAd = AdView(this, getString(R.string.ad2_fb_placement_id), AdSize.BANNER_HEIGHT_50)
        (findViewById(R.id.banner_fb_container) as LinearLayout).addView(fbBannerAd)

        //Dimensions
        val displayMetrics = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels
        val screenWidth = displayMetrics.widthPixels

        // Background adjustment
        val bitmap = BitmapUtils.decodeSampledBitmap(resources, if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) R.drawable.background_guide_l else R.drawable.background_guide, screenWidth, screenHeight)
        ivGuide.setImageBitmap(bitmap)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.setAdUnitId(getString(R.string.ad3_unit_id))
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        // The adapter starts empty so the click listener and the ad listener can capture it;
        // guides are filled in after it is attached to the RecyclerView.
        val adapter = GuideAdapter(this, ArrayList())
        recyclerView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        recyclerView.addOnItemTouchListener(RecyclerItemClickListener(this, recyclerView, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show()
                    // Recorded so onAdClosed() of the interstitial listener can open the item
                    // that was clicked.
                    selectedPosition = position

                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.")
                    val intent = Intent(baseContext, GuideDetailActivity::class.java)
                    // The GuideItem is passed whole under guideKey, so GuideDetailActivity must
                    // read the extra with the same key.
                    intent.putExtra(GuideActivity.guideKey, adapter.getItem(position))
                    startActivity(intent)
                }
            }

            override fun onLongItemClick(view: View, position: Int) {}
        }))


        mInterstitialAd.setAdListener(object : AdListener() {
            override fun onAdFailedToLoad(i: Int) {
            }

            override fun onAdOpened() {
            }

            override fun onAdLoaded() {
            }


            override fun onAdLeftApplication() {
            }

            override fun onAdClosed() {
                print("onAdClosed")
                // Requests the next interstitial before navigating, so a later tap can show an ad
                // again.
                mInterstitialAd.loadAd(AdRequest.Builder().build())
                val intent = Intent(baseContext, GuideDetailActivity::class.java)
                intent.putExtra(GuideActivity.guideKey, adapter.getItem(selectedPosition))
                startActivity(intent)
            }
        })

        recyclerView.setAdapter(adapter)
        adapter.setGuides(loadGuides("folder"))


        // Request for banner
        adViewGuide.loadAd(AdRequest.Builder().build())
        // When the Google banner fails to load, the com.facebook.ads banner is loaded in its
        // place.
        adViewGuide.setAdListener(object : AdListener() {
            override fun onAdFailedToLoad(i: Int) {
                print("onAdFailedToLoad $i")
                if(fbBannerAd!=null)
                    fbBannerAd!!.loadAd()

            }

            override fun onAdOpened() {
                print("onAdOpened")
            }

            override fun onAdLoaded() {
                print("onAdLoaded")
            }


            override fun onAdLeftApplication() {
            }

            override fun onAdClosed() {
            }
        })
    }

    /**
     * Both banners are destroyed before super.onDestroy().
     */
    override fun onDestroy() {
        if (fbBannerAd != null)
            fbBannerAd!!.destroy()

        if (adViewGuide != null)
            adViewGuide.destroy()
        super.onDestroy()
    }

    companion object {

        /**
         * The extra key shared with GuideDetailActivity; its setter is private, so other classes
         * can only read it.
         */
        var guideKey = "KEY_GUIDE"
            private set
    }

}
