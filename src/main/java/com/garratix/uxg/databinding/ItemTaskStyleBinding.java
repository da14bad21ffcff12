/*
 * Binds the item_task_style layout, a ConstraintLayout root with one text view, tv_task_num, and
 * exposes both through final fields. inflate creates the tree detached, attaches it on request,
 * then passes it to bind, which looks up the child or throws.
 */
package com.garratix.uxg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.uxg.R;

public final class ItemTaskStyleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTaskNum;

    /**
     * Only bind constructs this, after tv_task_num was found, so the field is never null.
     */
    private ItemTaskStyleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTaskNum) {
        this.rootView = rootView;
        this.tvTaskNum = tvTaskNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaskStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_task_style, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemTaskStyleBinding bind(@NonNull View rootView) {
        int id;
        // There is one lookup, so any failure reports R.id.tv_task_num.
        missingId: {
            id = R.id.tv_task_num;
            TextView tvTaskNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskNum == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemTaskStyleBinding((ConstraintLayout) rootView, tvTaskNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
