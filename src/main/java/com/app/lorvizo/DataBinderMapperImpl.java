/*
 * Maps the activity_main layout to its generated binding. LAYOUT_IDS records that layout under
 * internal id 1, b checks the root view's tag and builds a HomeButtonsBinding, and
 * collectDependencies adds the base adapters mapper so its bindings are also consulted.
 */
package com.app.lorvizo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.app.smartswitchmobile.transfermydata.R;

import ui.HomeButtonsBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

    static {
        // SparseIntArray.get returns 0 for unknown keys, so only registered layouts pass the
        // greater-than-zero checks below.
        LAYOUT_IDS.put(R.layout.activity_main, 1);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding b(View view) {
        int i2 = LAYOUT_IDS.get(R.layout.activity_main);
        if (i2 > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (i2) {
                case 1:
                    // Only the tag "layout/activity_main_0" is accepted; any other tag, such as
                    // one from a different layout, fails here.
                    if (!"layout/activity_main_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                    }
                    return new HomeButtonsBinding(view);
                default:
                    return null;
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding c(View[] viewArr) {
        if (viewArr.length != 0) {
            // Only the first view's tag is checked, and every path through this method returns
            // null.
            if (LAYOUT_IDS.get(R.layout.activity_main) > 0 && viewArr[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
