/*
 * Shows a mixed comment list in a RecyclerView. Each RadioComment's type picks either a full
 * comment row or one of two header rows that show only the comment content as a title. Binding a
 * comment row fills avatar, name, VIP badge, like state, reply text and post time, and sends like
 * and row taps to a CommentPraiseListener set from outside. setData replaces the list and setDark
 * switches the colours; both rebind every row. getCommunityPostTime turns a post time in seconds
 * into relative or date text.
 */
package com.fenroren.goodnightradio.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.goodnightradio.R;
import com.fenroren.goodnightradio.bean.RadioComment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RadioCommentListAdapter extends RecyclerView.Adapter<RadioCommentListAdapter.MyViewHolder> {

    protected List<RadioComment> data = new ArrayList<>();
    private CommentPraiseListener mCommentPraiseListener;
    /**
     * Chooses the idle like colour and the reply string resource; it is changed only through
     * setDark.
     */
    private boolean dark = false;

    public RadioCommentListAdapter() {
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes straight from the data, so it must be 0, 1 or 2 to get content bound;
        // other values get the type-2 layout but nothing bound.
        return data.get(position).getType();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates the comment layout; types 1 and 2 use different header layouts but share
        // MyHeaderViewHolder, which the bind step relies on when casting.
        switch (viewType) {
            case 0:
                return new MyCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good_night_comment_list, parent, false));
            case 1:
                return new MyHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate((R.layout.item_good_night_comment_header), parent, false));
            case 2:
            default:
                return new MyHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate((R.layout.item_good_night_comment_header2), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Each case casts the holder to the class onCreateViewHolder made for the same type, so
        // the two switches must stay in step.
        switch (getItemViewType(position)) {
            case 0:
                // Without comment_user the default avatar, no VIP badge and the placeholder name
                // are shown. An empty name shows the fixed placeholder text too.
                if (data.get(position).getComment_user() != null) {
                    int errorImg = R.mipmap.fenroren_user_default_avatar;
                    ImgUtils.loadCircle(holder.itemView.getContext(), ((MyCommentViewHolder) holder).imgUserIcon, data.get(position).getComment_user().getAvatar());
                    ((MyCommentViewHolder) holder).tvCommentUserName.setText(TextUtils.isEmpty(data.get(position).getComment_user().getName()) ? "未命名" : data.get(position).getComment_user().getName());
                    ((MyCommentViewHolder) holder).imgVipHead.setVisibility(data.get(position).getComment_user().getIs_vip() == 1 ? View.VISIBLE : View.GONE);
                } else {
                    ImgUtils.loadCircle(holder.itemView.getContext(), ((MyCommentViewHolder) holder).imgUserIcon, R.mipmap.fenroren_user_default_avatar);
                    ((MyCommentViewHolder) holder).tvCommentUserName.setText("未命名");
                    ((MyCommentViewHolder) holder).imgVipHead.setVisibility(View.GONE);
                }
                ((MyCommentViewHolder) holder).imgComLike.setTextColor(holder.itemView.getResources().getColor(data.get(position).getHas_praised() == 1 ? R.color.M1 : (dark ? R.color.BL1_a4D : R.color.BL5_a4D)));
                ((MyCommentViewHolder) holder).tvComLikeCount.setText(data.get(position).getComment_praise());
                ((MyCommentViewHolder) holder).tvComLikeCount.setTextColor(holder.itemView.getResources().getColor(data.get(position).getHas_praised() == 1 ? R.color.M1 : (dark ? R.color.BL1_a4D : R.color.BL5_a4D)));
                //有父评论
                // A parent comment without a user is shown like a comment without a parent.
                if (data.get(position).getComment_parent() != null && data.get(position).getComment_parent().getComment_user() != null) {
                    // The reply prefix is a string resource formatted with the parent's user name,
                    // followed by the comment. Both are HTML-escaped so characters such as < and &
                    // show as text instead of being parsed by Html.fromHtml. String.valueOf turns
                    // a null name or content into the word null.
                    String str = (holder.itemView.getContext().getResources().getString(dark ? R.string.str_broadcast_comment_reply_dark : R.string.str_broadcast_comment_reply, TextUtils.htmlEncode(String.valueOf(data.get(position).getComment_parent().getComment_user().getName())))) + TextUtils.htmlEncode(String.valueOf(data.get(position).getComment_content()));
                    // API 24 and newer use the flags overload, while older releases only have the
                    // one-argument fromHtml.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        ((MyCommentViewHolder) holder).tvComment.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        ((MyCommentViewHolder) holder).tvComment.setText(Html.fromHtml(str));
                    }
                    ((MyCommentViewHolder) holder).rcrlCommentParent.setVisibility(View.VISIBLE);

                    ((MyCommentViewHolder) holder).tvCommentParent.setText(data.get(position).getComment_parent().getComment_user().getName() + "：" + data.get(position).getComment_parent().getComment_content());
                } else {
                    ((MyCommentViewHolder) holder).tvComment.setText(data.get(position).getComment_content());
                    ((MyCommentViewHolder) holder).rcrlCommentParent.setVisibility(View.GONE);
                }
                ((MyCommentViewHolder) holder).imgComLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is read at click time from the position captured when this row
                        // was bound; with no listener set, the tap does nothing.
                        if (RadioCommentListAdapter.this.mCommentPraiseListener != null) {
                            RadioCommentListAdapter.this.mCommentPraiseListener.praise(RadioCommentListAdapter.this.data.get(position).getComment_id());
                        }
                    }
                });
                ((MyCommentViewHolder) holder).tvComLikeCount.setOnClickListener(new View.OnClickListener() {
                    // The like count is a second tap target that makes the same praise call.
                    @Override
                    public void onClick(View v) {
                        if (RadioCommentListAdapter.this.mCommentPraiseListener != null) {
                            RadioCommentListAdapter.this.mCommentPraiseListener.praise(RadioCommentListAdapter.this.data.get(position).getComment_id());
                        }
                    }
                });
                ((MyCommentViewHolder) holder).tvCommentPostTime.setText(getCommunityPostTime(holder.itemView.getContext(), data.get(position).getCreated_at()));
                ((MyCommentViewHolder) holder).itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning true consumes the long press, so the row's click listener does
                        // not also fire after it.
                        return true;
                    }
                });
                ((MyCommentViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCommentPraiseListener != null) {
                            // With no comment user the fixed placeholder name is passed. Otherwise
                            // getName is passed as is, so an empty name is not replaced here as it
                            // is in the displayed name.
                            mCommentPraiseListener.comment(RadioCommentListAdapter.this.data.get(position).getComment_id(), RadioCommentListAdapter.this.data.get(position).getComment_user() == null ? "未命名" : RadioCommentListAdapter.this.data.get(position).getComment_user().getName());
                        }
                    }
                });
                break;
            case 1:
            case 2:
                ((MyHeaderViewHolder) holder).tvArticleListTitle.setText(data.get(position).getComment_content());
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<RadioComment> listData) {
        // Clearing before copying means the adapter never keeps a reference to the caller's list;
        // a null list fails at addAll after the old rows are already gone.
        data.clear();
        data.addAll(listData);
        notifyDataSetChanged();
    }

    /**
     * Formats a post time given in seconds: relative for today, otherwise as a date.
     */
    public static String getCommunityPostTime(Context context, long postTime) {
        // postTime is in seconds and is multiplied by 1000 before each comparison with millisecond
        // clocks; a time in the future returns the fixed just-posted text at once.
        long nowDate = System.currentTimeMillis();
        if ((postTime * 1000l) > nowDate) {
            return "刚刚";
        }
        StringBuffer result = new StringBuffer();
        boolean nowMin = false;
        // Today's posts get relative text, with counts rounded up from truncated integer
        // divisions. For a 150,000 ms gap, seconds is 150, minutes ceil(2500/1000)=3, hours
        // ceil(41/1000)=1 and days 1, so the minutes branch runs and shows 3 minutes plus the ago
        // suffix.
        if (DateUtils.isToday(postTime * 1000l)) {
            long distance = System.currentTimeMillis() - (postTime * 1000l);
            long seconds = (long) Math.ceil((distance / 1000));
            long minutes = (long) Math.ceil((float) (distance / 60) / 1000f);
            long substring = (long) Math.ceil((float) (distance / 60 / 60) / 1000f);
            long days = (long) Math.ceil((float) (distance / 24 / 60 / 60) / 1000f);
            // Each branch tests the count minus 1, so a unit is shown only once it rounds up to at
            // least 2. A 30,000 ms gap has minutes 1 and falls through to 30 seconds, and a gap
            // under 2,000 ms has seconds at most 1 and reaches just now.
            if (days - 1 > 0) {
                result.append(days + context.getResources().getString(R.string.str_sync_date_days));
            } else if (substring - 1 > 0) {
                // Near a full day the hour count can round up to 24, for example at 23.5 hours,
                // which shows the single-day string instead of a number.
                if (substring >= 24) {
                    result.append(context.getResources().getString(R.string.str_sync_date_day));
                } else {
                    result.append(substring + context.getResources().getString(R.string.str_sync_date_hours));
                }
            } else if (minutes - 1 > 0) {
                // A count of exactly 60 after rounding, for example from a gap of 3,550,000 ms,
                // shows the single-hour string rather than 60 minutes.
                if (minutes == 60) {
                    result.append(context.getResources().getString(R.string.str_sync_date_hour));
                } else {
                    result.append(minutes + context.getResources().getString(R.string.str_sync_date_minutes));
                }
            } else if (seconds - 1 > 0) {
                // Likewise, seconds equal to 60, reached here only for gaps of 60,000 to 60,059
                // ms, show the single-minute string.
                if (seconds == 60) {
                    result.append(context.getResources().getString(R.string.str_sync_date_minute));
                } else {
                    result.append(seconds + context.getResources().getString(R.string.str_sync_date_seconds));
                }
            } else {
                nowMin = true;
                result.append(context.getResources().getString(R.string.str_sync_just_now));
            }
            // The just-now text is the only relative result without the ago suffix.
            if (!nowMin) {
                result.append(context.getResources().getString(R.string.str_date_ago));
            }
        } else {
            // For older posts, the post date is moved forward one day at a time and compared with
            // today. A post from yesterday gets the yesterday label, and one from two days ago the
            // day-before label, each followed by HH:mm formatted from the shifted instant.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis((postTime * 1000l));
            calendar.add(Calendar.DAY_OF_YEAR, +1);
            if (DateUtils.isToday(calendar.getTimeInMillis())) {
                result.append(context.getResources().getString(R.string.str_yesterday));
                result.append(new SimpleDateFormat("HH:mm").format(new Date(calendar.getTimeInMillis())));
            } else {
                calendar.add(Calendar.DAY_OF_YEAR, +1);
                if (DateUtils.isToday(calendar.getTimeInMillis())) {
                    result.append(context.getResources().getString(R.string.str_day_before_yesterday));
                    result.append(new SimpleDateFormat("HH:mm").format(new Date(calendar.getTimeInMillis())));
                } else {
                    // Going back 2 days restores the post date before the year check: posts from
                    // the current year drop the year, and older ones show yyyy-MM-dd HH:mm.
                    calendar.add(Calendar.DAY_OF_YEAR, -2);
                    if (calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
                        result.append(new SimpleDateFormat("MM-dd HH:mm").format(new Date(calendar.getTimeInMillis())));
                    } else {
                        result.append(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(calendar.getTimeInMillis())));
                    }

                }
            }
        }
        return result.toString();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife binds in the base constructor; the subclasses then fill their fields
            // with findViewById after super returns.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 标题二级标题
     */
    public class MyHeaderViewHolder extends MyViewHolder {
        TextView tvArticleListTitle;

        public MyHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            tvArticleListTitle = itemView.findViewById(R.id.tv_article_list_title);
        }
    }

    /**
     * 评论
     */
    public class MyCommentViewHolder extends MyViewHolder {
        ImageView imgUserIcon;
        ImageView imgVipHead;
        TextView tvCommentUserName;
        ImageView imgVipLogo;
        TextView tvCommentPostTime;
        IconTextView imgComLike;
        TextView tvComLikeCount;
        TextView tvComment;
        TextView tvCommentParent;
        LinearLayout layoutUserIcon;
        RoundCornerRelativeLayout rcrlCommentParent;
        RelativeLayout layoutRadioComment;

        public MyCommentViewHolder(@NonNull View itemView) {
            super(itemView);
            imgUserIcon = itemView.findViewById(R.id.img_user_icon);
            tvCommentUserName = itemView.findViewById(R.id.tv_comment_user_name);
            tvCommentPostTime = itemView.findViewById(R.id.tv_comment_post_time);
            tvComment = itemView.findViewById(R.id.tv_comment);
            imgComLike = itemView.findViewById(R.id.img_com_like);
            tvComLikeCount = itemView.findViewById(R.id.tv_com_like_count);
            layoutRadioComment = itemView.findViewById(R.id.layout_article_comment);
            tvCommentParent = itemView.findViewById(R.id.tv_comment_parent);
            rcrlCommentParent = itemView.findViewById(R.id.rcrl_comment_parent);
            imgVipLogo = itemView.findViewById(R.id.tv_vip_logo);
            imgVipHead = itemView.findViewById(R.id.img_vip_head_float);
        }
    }

    /**
     * Implemented outside the adapter. praise receives a comment id from the like icon or count,
     * and comment receives the id and author name from a tap on the whole row.
     */
    public interface CommentPraiseListener {
        void praise(int commentId);

        void comment(int commentId, String name);
    }

    public void setCommentPraiseListener(CommentPraiseListener commentPraiseListener) {
        mCommentPraiseListener = commentPraiseListener;
    }

    public void setDark(boolean isDark) {
        // Rebinds every row so the like colours and the reply text resource switch at once.
        this.dark = isDark;
        notifyDataSetChanged();
    }

}
