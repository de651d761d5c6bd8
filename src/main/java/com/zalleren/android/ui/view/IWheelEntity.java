package com.zalleren.android.ui.view;

/**
 * An entry of a WheelPickerView that supplies its own display text.
 */
public interface IWheelEntity {
    String getWheelText();
}
