// Stand-in for the Facebook Audience Network SDK: a banner takes no room until a() loads a blue strip.
package com.facebook.ads

import android.content.Context
import android.graphics.Color
import android.view.View

enum class AdSize { c }

class AdView(context: Context, placementId: String, size: AdSize) : View(context) {
    fun b() { visibility = GONE }

    fun a() {
        setBackgroundColor(Color.BLUE)
        minimumHeight = 50
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), minimumHeight)
}
