/*
 * Adds no behaviour; the context-and-attributes constructor lets layouts inflate it by class name.
 */
package com.pelnenia.haiantrip.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 底部 tab 按钮
 */
public class TntRadioButton extends RadioButton {
    public TntRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
