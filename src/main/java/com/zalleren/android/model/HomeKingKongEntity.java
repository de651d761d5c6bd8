/*
 * Holds one home-page icon grid template: its layout numbers, some int flags and an ordered list
 * of icon entries, each carrying an image URL, a jump target, a position and titles in two forms.
 * The class does no parsing or validation, so its values are set from outside, either through the
 * public fields or through the setters. The getters and setters read and write the same public
 * fields, so both paths always agree. The two toString methods nest, so printing the entity also
 * prints every icon.
 */
package com.zalleren.android.model;

import java.util.List;

public class HomeKingKongEntity {
    public int id;
    public String templateName;
    public int rows;
    public int columns;
    /**
     * slide, openNew and showUser are plain ints; nothing in this class limits their range or
     * gives them a meaning.
     */
    public int slide;
    public int openNew;
    public int showUser;
    public String showUserDesc;
    /**
     * Stays null until set. The getter returns this same reference, not a copy, so a caller that
     * edits the returned list changes this entity.
     */
    public List<IconListBean> iconList;

    public int getColumns() {
        return columns;
    }

    public List<IconListBean> getIconList() {
        return iconList;
    }

    public int getId() {
        return id;
    }

    public int getOpenNew() {
        return openNew;
    }

    public int getRows() {
        return rows;
    }

    public int getShowUser() {
        return showUser;
    }

    public String getShowUserDesc() {
        return showUserDesc;
    }

    public int getSlide() {
        return slide;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * here.
     */
    public void setIconList(List<IconListBean> iconList) {
        this.iconList = iconList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOpenNew(int openNew) {
        this.openNew = openNew;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setShowUser(int showUser) {
        this.showUser = showUser;
    }

    public void setShowUserDesc(String showUserDesc) {
        this.showUserDesc = showUserDesc;
    }

    public void setSlide(int slide) {
        this.slide = slide;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    /**
     * One icon tile in the grid. Static, so it can be built without an outer entity.
     */
    public static class IconListBean {
        public int iconId;
        public int templateId;
        public String iconUrl;
        public String jumpUrl;
        /**
         * Typed as Object so any JSON value type fits here; callers must check the runtime type
         * before using it.
         */
        public Object jumpCategoryId;
        public Object jumpCategoryUrl;
        /**
         * Only stored; nothing here sorts iconList by this value, so list order is whatever order
         * the list was filled in.
         */
        public int iconPosition;
        public String iconTitle;
        public String iconTitleEn;
        public int getIconId() {
            return iconId;
        }

        public int getIconPosition() {
            return iconPosition;
        }

        public String getIconTitle() {
            return iconTitle;
        }

        public String getIconTitleEn() {
            return iconTitleEn;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public Object getJumpCategoryId() {
            return jumpCategoryId;
        }

        public Object getJumpCategoryUrl() {
            return jumpCategoryUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getTemplateId() {
            return templateId;
        }

        public void setIconId(int iconId) {
            this.iconId = iconId;
        }

        public void setIconPosition(int iconPosition) {
            this.iconPosition = iconPosition;
        }

        public void setIconTitle(String iconTitle) {
            this.iconTitle = iconTitle;
        }

        public void setIconTitleEn(String iconTitleEn) {
            this.iconTitleEn = iconTitleEn;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setJumpCategoryId(Object jumpCategoryId) {
            this.jumpCategoryId = jumpCategoryId;
        }

        public void setJumpCategoryUrl(Object jumpCategoryUrl) {
            this.jumpCategoryUrl = jumpCategoryUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setTemplateId(int templateId) {
            this.templateId = templateId;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and the Object fields are not; any null
            // field prints as null.
            return "IconListBean{" +
                    "iconId=" + iconId +
                    ", templateId=" + templateId +
                    ", iconUrl='" + iconUrl + '\'' +
                    ", jumpUrl='" + jumpUrl + '\'' +
                    ", jumpCategoryId=" + jumpCategoryId +
                    ", jumpCategoryUrl=" + jumpCategoryUrl +
                    ", iconPosition=" + iconPosition +
                    ", iconTitle='" + iconTitle + '\'' +
                    ", iconTitleEn='" + iconTitleEn + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // iconList is printed by the list's own toString, which for the standard list types lists
        // each IconListBean.toString inside brackets; a null list prints as null.
        return "HomeKingKongEntity{" +
                "id=" + id +
                ", templateName='" + templateName + '\'' +
                ", rows=" + rows +
                ", columns=" + columns +
                ", slide=" + slide +
                ", openNew=" + openNew +
                ", showUser=" + showUser +
                ", showUserDesc='" + showUserDesc + '\'' +
                ", iconList=" + iconList +
                '}';
    }
}
