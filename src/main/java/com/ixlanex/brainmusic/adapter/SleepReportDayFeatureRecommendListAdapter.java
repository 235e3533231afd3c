/*
 * Lists the sleep-report recommendations as numbered rows and opens the matching target when a row
 * is tapped. Each recommendation bean is copied into a WebViewRedirect by serialising it to JSON
 * and parsing it back, so fields with matching names carry over. For code 10007 the recommend_id
 * is taken from the link's query string before AppJumpUtils.jump runs, and a missing id turns the
 * code into -1.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.fenroren.commonlib.bean.WebViewRedirect;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.sleep.report.SleepReportText;
import com.ixlanex.brainmusic.utils.AppJumpUtils;

import java.util.List;

public class SleepReportDayFeatureRecommendListAdapter extends RecyclerView.Adapter<SleepReportDayFeatureRecommendListAdapter.MyHolder> {

    private Context context;

    private List<SleepReportText.AnalyzeBean.RecommendBean> data;

    public SleepReportDayFeatureRecommendListAdapter(Context context, List<SleepReportText.AnalyzeBean.RecommendBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_sleep_record_day_feature_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.tvTitle.setText(data.get(position).getTitle());
        // Rows are numbered from 1, so position 0 shows 1.
        holder.tvPosition.setText((position + 1) + "");
        // The VIP marker shows only when needcoin is exactly 1; any other value hides it and frees
        // its space.
        holder.tvIconVip.setVisibility(data.get(position).getNeedcoin() == 1 ? View.VISIBLE : View.GONE);

        // The first three rows get stepped background alpha, 0.6, 0.5 and 0.4; later positions do
        // not set it here.
        if (position == 0) {
            holder.imgBg.setAlpha(0.6f);
        }
        if (position == 1) {
            holder.imgBg.setAlpha(0.5f);
        }
        if (position == 2) {
            holder.imgBg.setAlpha(0.4f);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewRedirect webViewRedirect;
                try {
                    // The JSON round trip maps the bean onto WebViewRedirect by field name,
                    // without a hand-written copy of each field.
                    webViewRedirect = JSON.parseObject(JSON.toJSONString(data.get(position)), WebViewRedirect.class);
                    if (webViewRedirect.getCode() == 10007 && !TextUtils.isEmpty(webViewRedirect.getLink())) {
                        // For example, a link ending in ?recommend_id=12 sets recommend_id to 12;
                        // without that parameter the code becomes -1.
                        String recommendId = Uri.parse(webViewRedirect.getLink()).getQueryParameter("recommend_id");
                        if (TextUtils.isEmpty(recommendId)) {
                            webViewRedirect.setCode(-1);
                        } else {
                            webViewRedirect.setRecommend_id(Integer.parseInt(recommendId));
                        }
                    }
                } catch (JSONException e) {
                    // If the bean cannot be converted, the tap does nothing and no jump is made.
                    return;
                }
                AppJumpUtils.jump(context, webViewRedirect, false, null, webViewRedirect.getLink());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {

        MyImageView imgBg;
        TextView tvTitle;
        TextView tvIconVip;
        TextView tvPosition;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
