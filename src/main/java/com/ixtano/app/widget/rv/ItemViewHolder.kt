/*
 * Holder with no view lookups of its own, so one holder type serves every inflated layout.
 */
package com.ixtano.app.widget.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
