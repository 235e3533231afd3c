/*
 * Connects the six view fields of a daily-task row holder to the views in its row, and clears them
 * again. bind looks up each id in the source through the ButterKnife finder, which requires the
 * view to exist, and casts it to the field's type. unbind nulls the same six fields so the holder
 * stops referencing the row's views.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class PointDailyTaskAdapter$MyHolder$$ViewBinder<T extends PointDailyTaskAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name passed with each lookup is used only to describe the field in the
        // error raised when the view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.img_point_task_icon, "field 'imgPointTaskIcon'");
        target.imgPointTaskIcon = (ImageView) finder.castView(view, R.id.img_point_task_icon, "field 'imgPointTaskIcon'");
        view = finder.findRequiredView(source, R.id.tv_point_task_title, "field 'tvPointTaskTitle'");
        target.tvPointTaskTitle = (TextView) finder.castView(view, R.id.tv_point_task_title, "field 'tvPointTaskTitle'");
        view = finder.findRequiredView(source, R.id.tv_point_task_point, "field 'tvPointTaskPoint'");
        target.tvPointTaskPoint = (TextView) finder.castView(view, R.id.tv_point_task_point, "field 'tvPointTaskPoint'");
        view = finder.findRequiredView(source, R.id.tv_point_task_get, "field 'tvPointTaskGet'");
        target.tvPointTaskGet = (TextView) finder.castView(view, R.id.tv_point_task_get, "field 'tvPointTaskGet'");
        view = finder.findRequiredView(source, R.id.img_point_task_get, "field 'imgPointTaskGet'");
        target.imgPointTaskGet = (ImageView) finder.castView(view, R.id.img_point_task_get, "field 'imgPointTaskGet'");
        view = finder.findRequiredView(source, R.id.img_mission_complete, "field 'imgMissionComplete'");
        target.imgMissionComplete = (ImageView) finder.castView(view, R.id.img_mission_complete, "field 'imgMissionComplete'");
    }

    /**
     * Must list the same fields that bind sets; a field left out here would keep its view after
     * unbinding.
     */
    @Override public void unbind(T target) {
        target.imgPointTaskIcon = null;
        target.tvPointTaskTitle = null;
        target.tvPointTaskPoint = null;
        target.tvPointTaskGet = null;
        target.imgPointTaskGet = null;
        target.imgMissionComplete = null;
    }
}
