/*
 * A LinearLayoutManager subclass that AlarmListRecyclerView installs when no layout manager is
 * set. Its only change is how it reports vertical scrolling.
 */
package com.quanobex.moonworshipper.ui.main.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class AlarmListLayoutManager extends LinearLayoutManager {

    public AlarmListLayoutManager(Context context) {
        super(context);
    }

    /**
     * This four-argument signature is the one RecyclerView uses when a layout manager is named in
     * XML.
     */
    public AlarmListLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * canScrollVertically() always returns true, regardless of layout state.
     */
    @Override public boolean canScrollVertically() {
        return true;
    }


}
