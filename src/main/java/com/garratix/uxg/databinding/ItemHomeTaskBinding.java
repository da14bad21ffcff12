/*
 * Binds the item_home_task layout, a ConstraintLayout whose children's ids name common-task and
 * habit-task parts: two Group helpers plus images, text views and plain views. inflate creates the
 * tree, and bind resolves all fifteen children in one pass. The resulting holder exposes them as
 * final fields so callers can fill either part and show or hide it. The holder is immutable and
 * does not track which part is visible.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.uxg.R;

public final class ItemHomeTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group is itself a view whose visibility is applied to every view it
     * references. Setting this field's visibility therefore shows or hides a set of children at
     * once rather than a single view.
     */
    @NonNull
    public final Group gpCommonTask;

    /**
     * The second Group works the same way. Which children each group covers is decided by the
     * layout, not here.
     */
    @NonNull
    public final Group gpHabitTask;

    @NonNull
    public final ImageView ivAlarmStatus;

    @NonNull
    public final ImageView ivHabitStatus;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final TextView tvHabitSubName;

    @NonNull
    public final TextView tvHabitTaskDesc;

    @NonNull
    public final TextView tvHabitTaskName;

    @NonNull
    public final TextView tvHabitTime;

    @NonNull
    public final TextView tvTaskName;

    @NonNull
    public final TextView tvTaskTime;

    @NonNull
    public final TextView tvTaskTitle;

    @NonNull
    public final View vwCommonTask;

    @NonNull
    public final View vwHabitTask;

    @NonNull
    public final View vwHabitTaskSub;

    /**
     * Called only from bind after every lookup succeeded. The argument order must match bind's
     * final call, since many parameters share a type and a swap would still compile.
     */
    private ItemHomeTaskBinding(@NonNull ConstraintLayout rootView, @NonNull Group gpCommonTask,
            @NonNull Group gpHabitTask, @NonNull ImageView ivAlarmStatus,
            @NonNull ImageView ivHabitStatus, @NonNull TextView tvBottom,
            @NonNull TextView tvHabitSubName, @NonNull TextView tvHabitTaskDesc,
            @NonNull TextView tvHabitTaskName, @NonNull TextView tvHabitTime,
            @NonNull TextView tvTaskName, @NonNull TextView tvTaskTime, @NonNull TextView tvTaskTitle,
            @NonNull View vwCommonTask, @NonNull View vwHabitTask, @NonNull View vwHabitTaskSub) {
        this.rootView = rootView;
        this.gpCommonTask = gpCommonTask;
        this.gpHabitTask = gpHabitTask;
        this.ivAlarmStatus = ivAlarmStatus;
        this.ivHabitStatus = ivHabitStatus;
        this.tvBottom = tvBottom;
        this.tvHabitSubName = tvHabitSubName;
        this.tvHabitTaskDesc = tvHabitTaskDesc;
        this.tvHabitTaskName = tvHabitTaskName;
        this.tvHabitTime = tvHabitTime;
        this.tvTaskName = tvTaskName;
        this.tvTaskTime = tvTaskTime;
        this.tvTaskTitle = tvTaskTitle;
        this.vwCommonTask = vwCommonTask;
        this.vwHabitTask = vwHabitTask;
        this.vwHabitTaskSub = vwHabitTaskSub;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself, which bind needs.
        // With a non-null parent, the root still receives that parent's layout parameters.
        View view = inflater.inflate(R.layout.item_home_task, parent, false);
        // addView is invoked on parent directly, so passing true with a null parent throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemHomeTaskBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and the first null breaks out with id holding that view's
        // id. If gp_common_task and gp_habit_task are found but iv_alarm_status is not, the later
        // views are never searched and the error names iv_alarm_status.
        missingId: {
            id = R.id.gp_common_task;
            // A Group is found like any other child because ConstraintLayout helpers sit in the
            // view tree as views.
            Group gpCommonTask = ViewBindings.findChildViewById(rootView, id);
            if (gpCommonTask == null) {
                break missingId;
            }

            id = R.id.gp_habit_task;
            Group gpHabitTask = ViewBindings.findChildViewById(rootView, id);
            if (gpHabitTask == null) {
                break missingId;
            }

            id = R.id.iv_alarm_status;
            ImageView ivAlarmStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivAlarmStatus == null) {
                break missingId;
            }

            id = R.id.iv_habit_status;
            ImageView ivHabitStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivHabitStatus == null) {
                break missingId;
            }

            id = R.id.tv_bottom;
            TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.tv_habit_sub_name;
            TextView tvHabitSubName = ViewBindings.findChildViewById(rootView, id);
            if (tvHabitSubName == null) {
                break missingId;
            }

            id = R.id.tv_habit_task_desc;
            TextView tvHabitTaskDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvHabitTaskDesc == null) {
                break missingId;
            }

            id = R.id.tv_habit_task_name;
            TextView tvHabitTaskName = ViewBindings.findChildViewById(rootView, id);
            if (tvHabitTaskName == null) {
                break missingId;
            }

            id = R.id.tv_habit_time;
            TextView tvHabitTime = ViewBindings.findChildViewById(rootView, id);
            if (tvHabitTime == null) {
                break missingId;
            }

            id = R.id.tv_task_name;
            TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskName == null) {
                break missingId;
            }

            id = R.id.tv_task_time;
            TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskTime == null) {
                break missingId;
            }

            id = R.id.tv_task_title;
            TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskTitle == null) {
                break missingId;
            }

            id = R.id.vw_common_task;
            View vwCommonTask = ViewBindings.findChildViewById(rootView, id);
            if (vwCommonTask == null) {
                break missingId;
            }

            id = R.id.vw_habit_task;
            View vwHabitTask = ViewBindings.findChildViewById(rootView, id);
            if (vwHabitTask == null) {
                break missingId;
            }

            id = R.id.vw_habit_task_sub;
            View vwHabitTaskSub = ViewBindings.findChildViewById(rootView, id);
            if (vwHabitTaskSub == null) {
                break missingId;
            }

            // Fifteen children are passed by position, so the many TextView arguments must stay in
            // the constructor's parameter order. The cast also requires a ConstraintLayout root
            // and throws ClassCastException otherwise.
            return new ItemHomeTaskBinding((ConstraintLayout) rootView, gpCommonTask, gpHabitTask,
                    ivAlarmStatus, ivHabitStatus, tvBottom, tvHabitSubName, tvHabitTaskDesc,
                    tvHabitTaskName, tvHabitTime, tvTaskName, tvTaskTime, tvTaskTitle, vwCommonTask,
                    vwHabitTask, vwHabitTaskSub);
        }
        // Turns the numeric id of the first missing child into a resource name so the exception
        // identifies which view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
