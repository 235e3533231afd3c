/*
 * Shows community topics, each with one article, followed by a single "more" footer row.
 * getItemCount reserves one slot past the data, getItemViewType marks that slot as the footer, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder fills the topic
 * rows and wires taps that open TopicInfoActivity with the topic, while the footer opens
 * ArticleListV2Activity. The list is kept by reference, so callers who change it must notify the
 * adapter.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.TopicModel;
import com.dinuscxj.ellipsize.EllipsizeTextView;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.MainTopicModel;
import com.ixlanex.brainmusic.ui.activity.ArticleListV2Activity;
import com.ixlanex.brainmusic.ui.activity.TopicInfoActivity;

import java.util.List;

public class CommunityMainTopicAdapter extends RecyclerView.Adapter<CommunityMainTopicAdapter.MyHolder> {

	private Context context;
	private List<MainTopicModel> data;
	/**
	 * These two view type values only need to differ from each other, because getItemViewType and
	 * onCreateViewHolder only compare against them.
	 */
	private static int TYPE_MORE = 1;
	private static int TYPE_LIST = 2;

	public CommunityMainTopicAdapter(Context context, List<MainTopicModel> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getItemViewType(int position) {
		// With three topics, positions 0 to 2 are topic rows and position 3 (equal to data.size())
		// is the footer. An empty list yields only the footer.
		return position == data.size() ? TYPE_MORE : TYPE_LIST;
	}

	@Override
	public MyHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
		// 在这里判断是否需要加载多一个布局
		return viewType == TYPE_MORE ? new MyMoreHolder(LayoutInflater.from(context).inflate(R.layout.item_community_main_topics_more, parent, false)) : new MyListHolder(LayoutInflater.from(context).inflate(R.layout.item_community_main_topics, parent, false));
	}

	@Override
	public void onBindViewHolder(MyHolder holder, final int position) {
		// The footer carries no data, so binding it only sets the tap that opens the article list
		// with listType 2.
		if (getItemViewType(position) == TYPE_MORE) {
			((MyMoreHolder)holder).layoutMore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					context.startActivity(new Intent(context, ArticleListV2Activity.class)
							.putExtra("listType", 2));
				}
			});
		} else {
			// Only the first row gets a left inset of dimen45px, and every row gets a bottom gap
			// of dimen30px. Setting the left inset back to 0 for other rows matters because a
			// recycled holder may last have been bound at position 0.
			holder.itemView.setPadding(position == 0 ? context.getResources().getDimensionPixelSize(R.dimen.dimen45px) : 0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.dimen30px));
			((MyListHolder)holder).tvTopic.setText("#" + data.get(position).getTopic_name() + "#");
			((MyListHolder)holder).tvArticleTitle.setText(data.get(position).getTopic_article().getArticle_title());
			((MyListHolder)holder).tvArticleContent.setText(data.get(position).getTopic_article().getArticle_content());
			((MyListHolder)holder).tvTopic.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The topic is converted by writing the MainTopicModel to JSON and parsing it
					// as a TopicModel, so only fields whose JSON names match are carried over. A
					// null result shows a failure toast instead of opening the screen.
					TopicModel topicModel = JSON.parseObject(JSON.toJSONString(data.get(position)), TopicModel.class);
					if (topicModel == null) {
						Utils.showToast(context, R.string.str_get_topic_fail);
						return;
					}
					Bundle bundle = new Bundle();
					// TopicInfoActivity receives the converted topic under the key "topic.info".
					bundle.putSerializable("topic.info", topicModel);
					context.startActivity(new Intent(context, TopicInfoActivity.class).putExtras(bundle));
				}
			});
			((MyListHolder)holder).layoutArticle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					TopicModel topicModel = JSON.parseObject(JSON.toJSONString(data.get(position)), TopicModel.class);
					if (topicModel == null) {
						Utils.showToast(context, R.string.str_get_topic_fail);
						return;
					}
					Bundle bundle = new Bundle();
					bundle.putSerializable("topic.info", topicModel);
					// Unlike a tap on the topic label, a tap on the article area also passes
					// listType 0 to the same screen.
					bundle.putInt("listType", 0);
					context.startActivity(new Intent(context, TopicInfoActivity.class).putExtras(bundle));
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		// The extra slot is the footer row that getItemViewType reports for position data.size().
		return data.size() + 1;
	}

	class MyHolder extends RecyclerView.ViewHolder {

		public MyHolder(View itemView) {
			super(itemView);
			// ButterKnife resolves the binder from the holder's runtime class, so a MyListHolder
			// or MyMoreHolder gets its own fields filled while this super constructor runs.
			ButterKnife.bind(this, itemView);
		}
	}

	class MyListHolder extends MyHolder {

		/**
		 * These fields have no initializers, so the values set during the super constructor
		 * survive. Writing "= null" here would erase the bindings after super returns.
		 */
		TextView tvArticleTitle;
		EllipsizeTextView tvArticleContent;
		TextView tvTopic;
		RoundCornerRelativeLayout layoutArticle;

		public MyListHolder(View itemView) {
			super(itemView);
		}
	}

	class MyMoreHolder extends MyHolder {

		TextView tvTopic;
		TextView tvMore2;
		ImageView imgItemArrow2;
		LinearLayout layoutMore;

		public MyMoreHolder(View itemView) {
			super(itemView);
		}
	}
}
