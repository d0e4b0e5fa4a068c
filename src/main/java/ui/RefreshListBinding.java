/*
 * Has two shapes behind untyped fields. The view constructor stores a SwipeRefreshLayout screen's
 * list, layout and vacant label. The sp2 constructor stores the source and the flags, and
 * allocates list and vacant as boolean arrays whose length is source.a.
 */
package ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import o7.sp2;

public final class RefreshListBinding {

    public RefreshListBinding(final SwipeRefreshLayout rootView, final RecyclerView list,
                              final SwipeRefreshLayout swipeLayout, final TextView vacant) {
        this.rootView = rootView;
        this.list = list;
        this.swipeLayout = swipeLayout;
        this.vacant = vacant;
    }

    public final Object rootView;

    public final Object list;

    public final Object swipeLayout;

    public final Object vacant;


    public RefreshListBinding(sp2 source, boolean[] flags) {
        this.rootView = source;
        this.swipeLayout = flags;
        int size = source.a;
        this.list = new boolean[size];
        this.vacant = new boolean[size];
    }
}
