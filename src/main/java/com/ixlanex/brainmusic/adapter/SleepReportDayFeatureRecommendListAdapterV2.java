/*
 * Lists the recommendations from a sleep report analysis. Each row shows a title, a ranked number
 * image for the first three rows, an optional VIP marker, and spacer views that pad the top and
 * bottom of the list. The list is fixed at construction. A tap converts the row's data into a
 * WebViewRedirect through a JSON round trip, fills in a recommend id parsed from the link for one
 * specific code, and hands the result to AppJumpUtils.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.fenroren.commonlib.bean.WebViewRedirect;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.sleep.report.SleepReportText;
import com.ixlanex.brainmusic.utils.AppJumpUtils;

import java.util.List;

public class SleepReportDayFeatureRecommendListAdapterV2 extends RecyclerView.Adapter<SleepReportDayFeatureRecommendListAdapterV2.MyHolder> {

    /**
     * Held by reference and read on every bind; its size decides which row counts as the last.
     */
    private final List<SleepReportText.AnalyzeBean.RecommendBean> data;

    public SleepReportDayFeatureRecommendListAdapterV2(List<SleepReportText.AnalyzeBean.RecommendBean> data) {
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new MyHolder(inflater.inflate(R.layout.item_sleep_record_day_feature_recommend_v2, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        Context context = holder.itemView.getContext();
        Resources resources = context.getResources();
        boolean isDark = DarkThemeUtils.isDark();
        final SleepReportText.AnalyzeBean.RecommendBean itemModel = data.get(position);
        boolean isFirstPosition = position == 0;
        // Example with three items: row 0 gets a 14dp top space, row 1 an 8dp top space, and row 2
        // an 8dp top space plus a 14dp bottom space. A single-item list takes only the first
        // branch, so that row has no bottom space.
        boolean isLastPosition = position == data.size() - 1;
        if (isFirstPosition) {
            holder.vTopSpace.setVisibility(View.VISIBLE);
            holder.vBottomSpace.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = holder.vTopSpace.getLayoutParams();
            params.height = ConverUtils.dp2px(14);
            holder.vTopSpace.setLayoutParams(params);
        } else if (!isLastPosition) {
            holder.vTopSpace.setVisibility(View.VISIBLE);
            holder.vBottomSpace.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = holder.vTopSpace.getLayoutParams();
            params.height = ConverUtils.dp2px(8);
            holder.vTopSpace.setLayoutParams(params);
        } else {
            holder.vTopSpace.setVisibility(View.VISIBLE);
            holder.vBottomSpace.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = holder.vTopSpace.getLayoutParams();
            params.height = ConverUtils.dp2px(8);
            holder.vTopSpace.setLayoutParams(params);
            params = holder.vBottomSpace.getLayoutParams();
            params.height = ConverUtils.dp2px(14);
            holder.vBottomSpace.setLayoutParams(params);
        }
        holder.tvTitle.setText(itemModel.getTitle());
        // The title color is set on every bind so recycled rows follow the current theme.
        holder.tvTitle.setTextColor(isDark ? resources.getColor(R.color.c_CCFFFFFF) : resources.getColor(R.color.c_161731));
        int resId = -1;
        // position + 1 is the 1-based rank. Rows 0 to 2 get the 01 to 03 image for the current
        // theme, while any later row keeps resId at -1 and hides the image.
        if (position + 1 == 1) {
            resId = isDark ? R.mipmap.report_recommend_number_01_dark : R.mipmap.report_recommend_number_01_light;
        } else if (position + 1 == 2) {
            resId = isDark ? R.mipmap.report_recommend_number_02_dark : R.mipmap.report_recommend_number_02_light;
        } else if (position + 1 == 3) {
            resId = isDark ? R.mipmap.report_recommend_number_03_dark : R.mipmap.report_recommend_number_03_light;
        }
        if (resId != -1) {
            holder.tvPosition.setVisibility(View.VISIBLE);
            holder.tvPosition.setImageResource(resId);
        } else {
            holder.tvPosition.setVisibility(View.GONE);
        }
        // The VIP marker shows only when needcoin is exactly 1.
        holder.tvIconVip.setVisibility(itemModel.getNeedcoin() == 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = holder.itemView.getContext();
                WebViewRedirect webViewRedirect;
                try {
                    // Serializing the bean and parsing it back as WebViewRedirect copies every
                    // field whose JSON name matches, so both classes must keep matching field
                    // names for data to carry over.
                    webViewRedirect = JSON.parseObject(JSON.toJSONString(itemModel), WebViewRedirect.class);
                    // The recommend_id query parameter is read only for code 10007 with a
                    // non-empty link. For example, a link ending in ?recommend_id=42 sets
                    // recommend id 42, while a link without that parameter has its code changed to
                    // -1 instead.
                    if (webViewRedirect.getCode() == 10007 && !TextUtils.isEmpty(webViewRedirect.getLink())) {
                        Uri uri = Uri.parse(webViewRedirect.getLink());
                        String recommend_id = uri.getQueryParameter("recommend_id");
                        if (TextUtils.isEmpty(recommend_id)) {
                            webViewRedirect.setCode(-1);
                        } else {
                            // A recommend_id that is not a decimal integer makes Integer.parseInt
                            // throw NumberFormatException, which the JSONException catch below
                            // does not handle.
                            webViewRedirect.setRecommend_id(Integer.parseInt(recommend_id));
                        }
                    }
                } catch (JSONException ignored) {
                    // A JSON failure ends the click with no jump.
                    return;
                }
                // The link is passed both inside the redirect object and as a separate argument.
                AppJumpUtils.jump(context, webViewRedirect, false, null, webViewRedirect.getLink());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Fields are package-visible so the ViewBinder can assign them; tvPosition holds the rank
     * image.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        View vTopSpace;
        TextView tvTitle;
        TextView tvIconVip;
        ImageView tvPosition;
        View vBottomSpace;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
