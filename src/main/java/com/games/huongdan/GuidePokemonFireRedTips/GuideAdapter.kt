/*
 * Shows guide items in a RecyclerView as single built-in text rows.
 */
package com.games.huongdan.GuidePokemonFireRedTips

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

class GuideAdapter(private val context: Context, private var guides: ArrayList<GuideItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Swaps in the caller's list without copying and redraws all rows.
     */
    fun setGuides(guides: ArrayList<GuideItem>) {
        this.guides = guides
        notifyDataSetChanged()
    }

    fun getItem(position: Int) = guides[position]

    override fun getItemCount() = guides.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

    /**
     * The row's root view is the text view itself, so it is cast directly; header 2 and title
     * "Catching tips" show as "2. Catching tips".
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = guides[position].run { "$header. $title" }
    }
}
