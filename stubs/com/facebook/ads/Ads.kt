// Stand-in for the Facebook Audience Network SDK: a banner takes no room until loadAd() loads a blue strip.
package com.facebook.ads

import android.content.Context
import android.graphics.Color
import android.view.View

enum class AdSize { BANNER_HEIGHT_50 }

class AdView(context: Context, placementId: String, size: AdSize) : View(context) {
    fun destroy() { visibility = GONE }

    fun loadAd() {
        setBackgroundColor(Color.BLUE)
        minimumHeight = 50
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), minimumHeight)
}
