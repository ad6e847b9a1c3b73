/*
 * Turns single taps on RecyclerView rows into item-click callbacks by watching touches before the
 * rows see them.
 */
package com.games.huongdan.GuidePokemonFireRedTips

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class RecyclerItemClickListener(context: Context, recyclerView: RecyclerView, private val listener: OnItemClickListener) : RecyclerView.SimpleOnItemTouchListener() {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
        fun onLongItemClick(view: View, position: Int)
    }

    /**
     * Reports true only when a touch ends a single tap, so drags and flings produce no click.
     */
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent) = true
    })

    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        val child = view.findChildViewUnder(e.x, e.y)
        if (child != null && gestureDetector.onTouchEvent(e))
            listener.onItemClick(child, view.getChildAdapterPosition(child))
        // Returning false leaves every event to the list, so scrolling and the row views still
        // work.
        return false
    }
}
