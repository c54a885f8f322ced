/*
 * A LinearLayout with one label. Each click flips between LEFT ("OFF") and RIGHT ("ON"), starting
 * at LEFT, and reports the new side to the listener.
 */
package com.polyak.iconswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for IconSwitch (not served): a two-sided switch; a tap moves it and reports the side. */
public class IconSwitch extends LinearLayout {
    public enum Checked { LEFT, RIGHT }

    public interface CheckedChangeListener {
        void onCheckChanged(Checked current);
    }

    private Checked checked = Checked.LEFT;
    private CheckedChangeListener listener;
    private final TextView label;

    public IconSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setText("OFF");
        addView(label);
        setOnClickListener(v -> {
            checked = checked == Checked.LEFT ? Checked.RIGHT : Checked.LEFT;
            label.setText(checked == Checked.LEFT ? "OFF" : "ON");
            if (listener != null) {
                listener.onCheckChanged(checked);
            }
        });
    }

    public void setCheckedChangeListener(CheckedChangeListener listener) {
        this.listener = listener;
    }
}
