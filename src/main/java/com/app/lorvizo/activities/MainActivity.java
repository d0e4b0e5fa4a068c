/*
 * Sets activity_main as the content, gets the data binding for the views that call added, and
 * gives it an ItemViewModel whose observable field starts with a fixed string.
 */
package com.app.lorvizo.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.lorvizo.listeners.ScreenHost;

import com.app.smartswitchmobile.transfermydata.R;

import model.ItemViewModel;

import kotlin.jvm.internal.Intrinsics;

import ui.TextViewDataBinding;

public final class MainActivity extends ScreenHost {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The ObservableField starts as "changed in on Create", and views bound to it show that
        // value once the binding receives the model.
        ItemViewModel itemViewModel = new ItemViewModel(new ObservableField<>("changed in on Create"));
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        this.setContentView(R.layout.activity_main);

        // Bind the views that setContentView added to the content frame
        ViewDataBinding viewDataBinding;
        // android.R.id.content is the frame that setContentView fills, so its children are the
        // layout's root views.
        ViewGroup group = (ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content);
        int childCount = group.getChildCount();
        int viewCount = childCount + 0;
        // With exactly one child, that root goes to b; with zero or several children, every child
        // is copied in order into an array for c, so zero children gives an empty array.
        if (viewCount == 1) {
            View root = group.getChildAt(childCount - 1);
            viewDataBinding = DataBindingUtil.a.b(root);
        } else {
            View[] contentChildren = new View[viewCount];
            for (int i = 0; i < viewCount; ++i) {
                View child = group.getChildAt(i + 0);
                contentChildren[i] = child;
            }
            viewDataBinding = DataBindingUtil.a.c(contentChildren);
        }
        ((TextViewDataBinding) viewDataBinding).setItem(itemViewModel);

        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "setContentView<ActivityM\u2026it.user=userObj\n        }");
        TextViewDataBinding activityMainBinding = (TextViewDataBinding) viewDataBinding;
    }
}
