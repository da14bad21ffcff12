/*
 * Wraps the item_habit_template layout, a ConstraintLayout root with two images, a text view and a
 * plain view, behind final fields. inflate creates the view tree and hands it to bind, which
 * resolves each child by id and either builds the holder or throws naming the missing id.
 */
package com.garratix.uxg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.uxg.R;

public final class ItemHabitTemplateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivTemplateCheck;

    @NonNull
    public final TextView tvTemplateName;

    @NonNull
    public final View vwTemplateTab;

    /**
     * Reached only from bind once all four children are found, so none of the fields is null.
     */
    private ItemHabitTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
            @NonNull ImageView ivTemplateCheck, @NonNull TextView tvTemplateName,
            @NonNull View vwTemplateTab) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivTemplateCheck = ivTemplateCheck;
        this.tvTemplateName = tvTemplateName;
        this.vwTemplateTab = vwTemplateTab;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHabitTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHabitTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root. Attaching is done below by
        // hand, so bind always receives that root rather than the parent.
        View view = inflater.inflate(R.layout.item_habit_template, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemHabitTemplateBinding bind(@NonNull View rootView) {
        int id;
        // The four lookups run in field order and stop at the first null. If iv_add and
        // iv_template_check exist but tv_template_name does not, id still holds
        // R.id.tv_template_name when the block is left, and vw_template_tab is never searched.
        missingId: {
            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_template_check;
            ImageView ivTemplateCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivTemplateCheck == null) {
                break missingId;
            }

            id = R.id.tv_template_name;
            TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
            if (tvTemplateName == null) {
                break missingId;
            }

            id = R.id.vw_template_tab;
            View vwTemplateTab = ViewBindings.findChildViewById(rootView, id);
            if (vwTemplateTab == null) {
                break missingId;
            }

            return new ItemHabitTemplateBinding((ConstraintLayout) rootView, ivAdd, ivTemplateCheck,
                    tvTemplateName, vwTemplateTab);
        }
        // Converts the remembered id into its resource name for the exception text, so the message
        // shows a readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
