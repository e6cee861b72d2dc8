/*
 * Holds a list header row and keeps its title TextView, which is looked up once by R.id.title at
 * construction.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.mail.maillist.R

class MailListHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var title: TextView = view.findViewById(R.id.title)
}
