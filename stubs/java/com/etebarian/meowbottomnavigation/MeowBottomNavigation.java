/*
 * A horizontal LinearLayout of equal-width ImageView tabs, each tagged with its Model. A tap, or
 * show, selects the matching tab and passes its Model to the click listener. show ignores
 * enableAnimation.
 */
package com.etebarian.meowbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for MeowBottomNavigation (not served): a plain row of tab icons. A tap on a tab, or
 * show(id, ...), marks it and reports it to the click listener.
 */
public class MeowBottomNavigation extends LinearLayout {
    public static class Model {
        private final int id;
        private final int icon;

        public Model(int id, int icon) {
            this.id = id;
            this.icon = icon;
        }

        public int getId() {
            return id;
        }
    }

    private Function1<? super Model, Unit> onClickMenuListener;

    public MeowBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void add(Model model) {
        ImageView tab = new ImageView(getContext());
        tab.setImageResource(model.icon);
        tab.setTag(model);
        tab.setOnClickListener(v -> show(model.id, true));
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setOnClickMenuListener(Function1<? super Model, Unit> listener) {
        onClickMenuListener = listener;
    }

    public void show(int id, boolean enableAnimation) {
        for (int i = 0; i < getChildCount(); i++) {
            Model model = (Model) getChildAt(i).getTag();
            getChildAt(i).setSelected(model.id == id);
            if (model.id == id && onClickMenuListener != null) {
                onClickMenuListener.invoke(model);
            }
        }
    }
}
