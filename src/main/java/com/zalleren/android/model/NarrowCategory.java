/*
 * Describes one filter entry that may have nested sub-entries, together with its selection,
 * expansion and focus state. type selects category (1), normal (2, the default) or tag (3), as
 * read by the is methods.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

public class NarrowCategory implements Serializable {
    public String cid = "";
    public String group = "";
    public String key = "";
    public String display_text = "";
    public int tag_id = 0;
    public String count;
    public boolean is_selected = false;
    public boolean is_expanded = false;
    public boolean is_focused = false;
    @Deprecated
    public boolean is_tag = false;
    private int type = 2;
    public ArrayList<NarrowCategory> subItemList = new ArrayList<NarrowCategory>();
    public int currentIndex = 0;
    public String startDate;
    public String endDate;

    public NarrowCategory() {
        super();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (this == o) {
            return true;
        }
        // Equality depends on cid alone, which matches hashCode, so entries with the same cid
        // count as equal in lists and sets whatever their other fields hold.
        return cid.equals(((NarrowCategory) o).cid);
    }

    @Override
    public int hashCode() {
        return cid.hashCode();
    }


    public boolean isTag() {
        return type == 3;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isNormal() {
        return type == 2;
    }

    public boolean isCategory() {
        return type == 1;
    }

}
