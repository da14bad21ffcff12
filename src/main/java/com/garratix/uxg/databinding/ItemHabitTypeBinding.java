/*
 * Binds the item_habit_type layout, whose ConstraintLayout root must contain one text view with id
 * tv_habit_type_name. bind finds it and returns a holder, or throws naming that id.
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

public final class ItemHabitTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvHabitTypeName;

    private ItemHabitTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvHabitTypeName) {
        this.rootView = rootView;
        this.tvHabitTypeName = tvHabitTypeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHabitTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHabitTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when a parent is given, then attaches only if asked, so bind gets
        // the layout root. A true attachToParent needs a non-null parent.
        View view = inflater.inflate(R.layout.item_habit_type, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemHabitTypeBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the break can only leave id equal to R.id.tv_habit_type_name, so
        // that is the only name the error can report.
        missingId: {
            id = R.id.tv_habit_type_name;
            TextView tvHabitTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvHabitTypeName == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new ItemHabitTypeBinding((ConstraintLayout) rootView, tvHabitTypeName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
