/*
 * One guide's number, title and text, serializable to travel in intents.
 */
package com.games.huongdan.GuidePokemonFireRedTips

import java.io.Serializable

class GuideItem : Serializable {
    var title = ""
    var content = ""
    var header = 0
}
