package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlanex.brainmusic.model.CoaxFansDetails;
import com.moxun.tagcloudlib.view.TagsAdapter;

import java.util.List;

/**
 * The star's fans in the tag cloud: one name per fan, the fans who lit the star most standing out.
 * The list is kept by reference, so the caller changes it and then calls notifyDataSetChanged.
 */
public class CoaxTagAdapter extends TagsAdapter {

    private List<CoaxFansDetails> data;

    public CoaxTagAdapter(List<CoaxFansDetails> data, Context context) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public View getView(Context context, int position, ViewGroup parent) {
        TextView textView = new TextView(context);
        textView.setText(data.get(position).getFans_name());
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(12);
        textView.setSingleLine(true);
        return textView;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getPopularity(int position) {
        return data.get(position).getLighten_score();
    }

    @Override
    public void onThemeColorChanged(View view, int themeColor) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(themeColor);
        }
    }
}
