/*
 * Inflates or wraps the item_habit_task layout and keeps direct references to its eight named
 * child views, so callers can fill them without repeated lookups. Both inflate overloads end in
 * bind, which finds each child by id under the root and builds the holder, or throws if any child
 * is absent.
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

public final class ItemHabitTaskBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It is typed ConstraintLayout because bind casts
     * the given root to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivHabitClock;

    @NonNull
    public final TextView tvHabitBottom;

    @NonNull
    public final TextView tvHabitTaskName;

    @NonNull
    public final TextView tvHabitTaskRemark;

    @NonNull
    public final TextView tvHabitTaskStatus;

    @NonNull
    public final TextView tvHabitTime;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final View vwHabitTask;

    /**
     * Only bind calls this, after checking every argument for null, so each public field refers to
     * a real view.
     */
    private ItemHabitTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHabitClock,
            @NonNull TextView tvHabitBottom, @NonNull TextView tvHabitTaskName,
            @NonNull TextView tvHabitTaskRemark, @NonNull TextView tvHabitTaskStatus,
            @NonNull TextView tvHabitTime, @NonNull TextView tvLeft, @NonNull View vwHabitTask) {
        this.rootView = rootView;
        this.ivHabitClock = ivHabitClock;
        this.tvHabitBottom = tvHabitBottom;
        this.tvHabitTaskName = tvHabitTaskName;
        this.tvHabitTaskRemark = tvHabitTaskRemark;
        this.tvHabitTaskStatus = tvHabitTaskStatus;
        this.tvHabitTime = tvHabitTime;
        this.tvLeft = tvLeft;
        this.vwHabitTask = vwHabitTask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHabitTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHabitTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to true the inflater would return the parent rather than the layout
        // root, and bind would search the wrong view. Passing false still lets a non-null parent
        // supply layout parameters.
        View view = inflater.inflate(R.layout.item_habit_task, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemHabitTaskBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so a break leaves id naming the first missing
        // view in the order listed. For example, if tv_habit_bottom is absent, the clock image is
        // found, id becomes R.id.tv_habit_bottom, and the later views are never searched.
        missingId: {
            id = R.id.iv_habit_clock;
            ImageView ivHabitClock = ViewBindings.findChildViewById(rootView, id);
            if (ivHabitClock == null) {
                break missingId;
            }

            id = R.id.tv_habit_bottom;
            TextView tvHabitBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvHabitBottom == null) {
                break missingId;
            }

            id = R.id.tv_habit_task_name;
            TextView tvHabitTaskName = ViewBindings.findChildViewById(rootView, id);
            if (tvHabitTaskName == null) {
                break missingId;
            }

            id = R.id.tv_habit_task_remark;
            TextView tvHabitTaskRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvHabitTaskRemark == null) {
                break missingId;
            }

            id = R.id.tv_habit_task_status;
            TextView tvHabitTaskStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvHabitTaskStatus == null) {
                break missingId;
            }

            id = R.id.tv_habit_time;
            TextView tvHabitTime = ViewBindings.findChildViewById(rootView, id);
            if (tvHabitTime == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.vw_habit_task;
            View vwHabitTask = ViewBindings.findChildViewById(rootView, id);
            if (vwHabitTask == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a ConstraintLayout.
            return new ItemHabitTaskBinding((ConstraintLayout) rootView, ivHabitClock, tvHabitBottom,
                    tvHabitTaskName, tvHabitTaskRemark, tvHabitTaskStatus, tvHabitTime,
                    tvLeft, vwHabitTask);
        }
        // getResourceName turns the numeric id into its full resource name so the exception text
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
