/*
 * Shows one guide, passed serialized in the start intent, as the screen title and body text.
 */
package com.games.huongdan.GuidePokemonFireRedTips

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import kotlinx.android.synthetic.main.guide_detail_layout.*

class GuideDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.guide_detail_layout)

        // Throws if the extra is missing or is not a GuideItem.
        val guideItem = intent.getSerializableExtra(GuideActivity.guideKey) as GuideItem
        title = guideItem.title
        tvContent.text = guideItem.content
    }
}
