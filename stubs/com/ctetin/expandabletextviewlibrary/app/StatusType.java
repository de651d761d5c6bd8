// Stand-in for ExpandableTextView (com.ctetin:expandabletextviewlibrary), which is not served here.
package com.ctetin.expandabletextviewlibrary.app;

/** Whether the text shows in full (expand) or cut to its line limit (contract). */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
