// Stand-in for ExpandableTextView (com.ctetin:expandabletextviewlibrary), which is not served here.
package com.ctetin.expandabletextviewlibrary.model;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

/**
 * Keeps the expand state outside the view, for example in a list item, so a recycled view shows
 * the state of the item it is bound to.
 */
public interface ExpandableStatusFix {
    StatusType getStatus();

    void setStatus(StatusType status);
}
