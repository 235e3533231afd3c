/*
 * Shows editor-picked entries in a RecyclerView, followed by one trailing "more" row. getItemCount
 * adds one to the list size, and getItemViewType gives that extra last position TYPE_MORE.
 * onCreateViewHolder therefore inflates a footer holder for that position and a list holder for
 * every other one. List rows open detail screens, passing data converted through fastjson; the
 * footer opens the full article list.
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
import com.fenroren.commonlib.bean.ArticleListBeanWithOutRealm;
import com.dinuscxj.ellipsize.EllipsizeTextView;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.ChoicenessListModel;
import com.ixlanex.brainmusic.model.MainEditorChoiceness;
import com.ixlanex.brainmusic.ui.activity.ArticleInfoActivity;
import com.ixlanex.brainmusic.ui.activity.ArticleListV2Activity;
import com.ixlanex.brainmusic.ui.activity.ChoicenessInfoActivity;

import java.util.List;

public class CommunityMainChoicenessAdapter extends RecyclerView.Adapter<CommunityMainChoicenessAdapter.MyHolder> {

	private Context context;
	private List<MainEditorChoiceness> data;
	private static int TYPE_LIST = 2;
	private static int TYPE_MORE = 1;

	public CommunityMainChoicenessAdapter(Context context, List<MainEditorChoiceness> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getItemViewType(int position) {
		// Example: with three entries, positions 0 to 2 are TYPE_LIST and position 3, which equals
		// data.size(), is TYPE_MORE. With an empty list the footer is the only row.
		if (position == data.size()) {
			return TYPE_MORE;
		}
		return TYPE_LIST;
	}

	@Override
	public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return viewType == TYPE_MORE ? new MyMoreHolder(LayoutInflater.from(context).inflate(R.layout.item_community_main_topics_more, parent, false)) : new MyListHolder(LayoutInflater.from(context).inflate(R.layout.item_community_main_topics, parent, false));
	}

	@Override
	public void onBindViewHolder(MyHolder holder, final int position) {
		if (getItemViewType(position) == TYPE_MORE) {
			((MyMoreHolder) holder).layoutMore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					context.startActivity(
						new Intent(context, ArticleListV2Activity.class)
							.putExtra("listType", 3));
				}
			});
			// Stops here because this holder is a MyMoreHolder, and the cast to MyListHolder below
			// would throw.
			return;
		}
		// Only the first list row gets left padding, while every list row gets bottom padding.
		// Padding is set on each bind, so a recycled holder that was once first loses its left
		// inset.
		holder.itemView.setPadding(
			position == 0 ? context.getResources().getDimensionPixelSize(R.dimen.dimen45px) : 0,
			0, 0,
			context.getResources().getDimensionPixelSize(R.dimen.dimen30px));
		MyListHolder myListHolder = ((MyListHolder) holder);
		myListHolder.tvTopic.setText(String.format("%s%s", context.getResources().getString(R.string.str_community_list_main_choiceness_list_title), data.get(position).getChoice_period()));
		// A null getChoice_article_deputy() leaves the title and content empty instead of
		// throwing.
		myListHolder.tvArticleTitle.setText(data.get(position).getChoice_article_deputy() == null ? "" : data.get(position).getChoice_article_deputy().getArticle_title());
		myListHolder.tvArticleContent.setText(data.get(position).getChoice_article_deputy() == null ? "" : data.get(position).getChoice_article_deputy().getArticle_content());
		myListHolder.tvTopic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Bundle bundle = new Bundle();
				// Turns the entry into a ChoicenessListModel by writing it to JSON and parsing it
				// back, so only fields whose names match carry over.
				bundle.putSerializable("article.choiceness.model", JSON.parseObject(JSON.toJSONString(data.get(position)), ChoicenessListModel.class));
				context.startActivity(
					new Intent(context, ChoicenessInfoActivity.class).putExtras(bundle)
				);
			}
		});
		myListHolder.layoutArticle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens the article only when a linked article exists and its status is 1. In
				// every other case, including a null article, it shows str_post_deleted.
				if (data.get(position).getChoice_article_deputy() != null && data.get(position).getChoice_article_deputy().getArticle_status() == 1) {//帖子没被删除
					Bundle bundle = new Bundle();
					bundle.putSerializable("ArticleListBean", JSON.parseObject(JSON.toJSONString(data.get(position).getChoice_article_deputy()), ArticleListBeanWithOutRealm.class));
					context.startActivity(
						new Intent(context, ArticleInfoActivity.class)
							.putExtras(bundle)
					);
					return;
				}
				Utils.showToast(context, R.string.str_post_deleted);
			}
		});
	}

	@Override
	public int getItemCount() {
		return data.size() + 1;
	}

	/**
	 * Binding in the base constructor makes ButterKnife use the binder for the runtime subclass.
	 * Subclass view fields must not get initializers, because those run after this constructor and
	 * would overwrite the bound views.
	 */
	class MyHolder extends RecyclerView.ViewHolder {
		public MyHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	class MyMoreHolder extends MyHolder {

		TextView tvTopic;
		TextView tvMore2;
		ImageView imgItemArrow2;
		LinearLayout layoutMore;

		public MyMoreHolder(View view) {
			super(view);
		}

	}

	class MyListHolder extends MyHolder {

		TextView tvArticleTitle;
		EllipsizeTextView tvArticleContent;
		TextView tvTopic;
		RoundCornerRelativeLayout layoutArticle;

		public MyListHolder(View view) {
			super(view);
		}
	}
}
