// Stand-in for the Google Mobile Ads SDK: an ad is served later while a network is connected. No ad is drawn.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

abstract class AdListener {
    open fun onAdFailedToLoad(i: Int) {}
    open fun onAdOpened() {}
    open fun onAdLoaded() {}
    open fun onAdLeftApplication() {}
    open fun onAdClosed() {}
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

// A banner: no room until an ad is served, then a grey strip
open class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    protected var listener: AdListener? = null
    protected var loaded = false

    init { setBackgroundColor(Color.LTGRAY) }

    fun setAdListener(listener: AdListener) { this.listener = listener }

    fun destroy() { visibility = GONE }

    fun loadAd(request: AdRequest) = Handler(Looper.getMainLooper()).post {
        loaded = context.getSystemService(ConnectivityManager::class.java).activeNetworkInfo?.isConnected == true
        if (loaded) listener?.onAdLoaded() else listener?.onAdFailedToLoad(2)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), if (loaded) 50 else 0)
}

// Shown, an interstitial opens and closes at once
class InterstitialAd(context: Context) : AdView(context, null) {
    fun setAdUnitId(adUnitId: String) {}

    fun isLoaded() = loaded

    fun show() {
        loaded = false
        Handler(Looper.getMainLooper()).post {
            listener?.onAdOpened()
            listener?.onAdClosed()
        }
    }
}
