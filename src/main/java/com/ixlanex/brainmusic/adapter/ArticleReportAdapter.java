/*
 * Shows a menu of ArticleReportMenu entries as text rows and hands the tapped entry to the
 * MenuClickListener given to the constructor. Each row's text comes from the entry itself, and
 * only the last row hides its divider.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.ArticleReportMenu;

import java.util.List;

public class ArticleReportAdapter extends RecyclerView.Adapter<ArticleReportAdapter.MyViewHolder> {
    private Context context;
    private List<ArticleReportMenu> data;
    private MenuClickListener onMenuClickListener;

    public ArticleReportAdapter(Context context, List<ArticleReportMenu> data, MenuClickListener onMenuClickListener) {
        this.context = context;
        this.data = data;
        this.onMenuClickListener = onMenuClickListener;
    }

    @Override
    public ArticleReportAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_article_long_click, parent, false));
    }

    @Override
    public void onBindViewHolder(ArticleReportAdapter.MyViewHolder holder, final int position) {
        // The entry resolves its own title against the adapter's context.
        holder.tvArticleLongClick.setText(data.get(position).getTitleText(context));
        // Only the last row hides its divider: with three entries, positions 0 and 1 show it and
        // position 2 does not.
        holder.divider.setVisibility(position == data.size() - 1? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is read at click time from the captured position. With a null listener
                // a tap does nothing.
                ArticleReportMenu menu = data.get(position);
                if(onMenuClickListener!=null){
                    onMenuClickListener.onClick(menu);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    final class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvArticleLongClick;
        View divider;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped entry itself rather than its position.
     */
    public interface MenuClickListener {
        void onClick(ArticleReportMenu menu);
    }

}
