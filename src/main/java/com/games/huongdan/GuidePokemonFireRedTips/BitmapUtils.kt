/*
 * Decodes a resource bitmap, first reading only its size to pick a power-of-two sample size.
 */
package com.games.huongdan.GuidePokemonFireRedTips

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapUtils {

    fun decodeSampledBitmap(res: Resources, resId: Int, reqWidth: Int, reqHeight: Int): Bitmap = BitmapFactory.Options().run {
        inJustDecodeBounds = true
        BitmapFactory.decodeResource(res, resId, this)
        inSampleSize = 1
        // Doubles while a further halving keeps both sides at or above the request: 1280x960 for
        // 300x200 gives 4.
        while (outWidth / inSampleSize / 2 >= reqWidth && outHeight / inSampleSize / 2 >= reqHeight)
            inSampleSize *= 2
        inJustDecodeBounds = false
        BitmapFactory.decodeResource(res, resId, this)
    }
}
