/*
 * Renders a mixed list of comment rows and section headers in a RecyclerView, where each
 * CoaxComment's getType picks the layout: 0 a comment, 1 a header, anything else a second header
 * layout. Binding a comment fills avatar, name, VIP badge, praise colour and count, an optional
 * quoted parent for replies, and a relative post time from getCommunityPostTime. Taps on the like
 * icon or count call the listener's praise, a tap on the row calls comment, and long presses are
 * consumed. The dark flag selects colour and string variants, and both setData and setDark redraw
 * every row.
 */
package com.fenroren.idolsleep.adapter;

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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.idolsleep.R;
import com.fenroren.idolsleep.bean.CoaxComment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UserIdolCommentsAdapter extends RecyclerView.Adapter<UserIdolCommentsAdapter.MyViewHolder> {

    /**
     * Rows in display order, headers included; each element's type decides both its layout and how
     * it is bound.
     */
    protected List<CoaxComment> data = new ArrayList<>();
    /**
     * Selects the dark variants of the unpraised colour and of the reply-prefix string.
     */
    private boolean dark = false;

    private CommentPraiseListener mCommentPraiseListener;

    /**
     * The view type comes straight from the bean, so creation and binding both branch on the
     * values 0, 1 and other.
     */
    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    public interface CommentPraiseListener {
        void praise(int id);

        void comment(int id, String name);
    }

    /**
     * Common base so onCreateViewHolder can return either row kind; the subclasses look up their
     * own views with findViewById after this constructor runs.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class MyCommentViewHolder extends MyViewHolder {
        LinearLayout layoutUserIcon;
        RelativeLayout layoutRadioComment;
        ImageView imgUserIcon;
        TextView tvCommentUserName;
        TextView tvCommentPostTime;
        TextView tvComment;
        IconTextView imgComLike;
        TextView tvComLikeCount;
        TextView tvCommentParent;
        RoundCornerRelativeLayout rcrlCommentParent;
        ImageView imgVipLogo, imgVipHead;

        public MyCommentViewHolder(View itemView) {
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

    public class MyHeaderViewHolder extends MyViewHolder {

        TextView tvArticleListTitle;

        public MyHeaderViewHolder(View itemView) {
            super(itemView);
            tvArticleListTitle = itemView.findViewById(R.id.tv_article_list_title);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates a comment row, 1 the first header layout and any other value the second;
        // both header layouts are held by MyHeaderViewHolder, which reads tv_article_list_title
        // from each.
        MyViewHolder viewHolder = null;

        switch (viewType) {
            case 0:
                viewHolder = new MyCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_idol_comment_list, parent, false));
                break;
            case 1:
                viewHolder = new MyHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_idol_comment_header, parent, false));
                break;
            default:
                viewHolder = new MyHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_idol_comment_header2, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            // A missing comment_user gets the default avatar, a placeholder name and no VIP badge;
            // an empty name also gets the placeholder. The like icon and count share one colour
            // rule: has_praised == 1 gives M1, otherwise BL1_a4D when dark and BL5_a4D when light.
            case 0:
                //填充评论Item
                if (data.get(position).getComment_user() != null) {
                    ImgUtils.loadCircle(holder.itemView.getContext(), ((MyCommentViewHolder) holder).imgUserIcon, data.get(position).getComment_user().getAvatar());
                    ((MyCommentViewHolder) holder).tvCommentUserName.setText(TextUtils.isEmpty(data.get(position).getComment_user().getName()) ? "未命名" : data.get(position).getComment_user().getName());
                    ((MyCommentViewHolder) holder).imgVipHead.setVisibility(data.get(position).getComment_user().getIs_vip() == 1 ? View.VISIBLE : View.GONE);
                } else {
                    ImgUtils.loadCircle(holder.itemView.getContext(), ((MyCommentViewHolder) holder).imgUserIcon, R.mipmap.fenroren_user_default_avatar);
                    ((MyCommentViewHolder) holder).tvCommentUserName.setText("未命名");
                    ((MyCommentViewHolder) holder).imgVipHead.setVisibility(View.GONE);
                }
                ((MyCommentViewHolder) holder).imgComLike.setTextColor(holder.itemView.getResources().getColor(data.get(position).getHas_praised() == 1 ? R.color.M1 : dark ? R.color.BL1_a4D : R.color.BL5_a4D));
                ((MyCommentViewHolder) holder).tvComLikeCount.setText(data.get(position).getComment_praise());
                ((MyCommentViewHolder) holder).tvComLikeCount.setTextColor(holder.itemView.getResources().getColor(data.get(position).getHas_praised() == 1 ? R.color.M1 : dark ? R.color.BL1_a4D : R.color.BL5_a4D));
                // A reply is shown only when both the parent comment and its user exist: the
                // parent author's name goes into the reply prefix and the parent is also quoted in
                // its own box. Otherwise the plain content shows and the box is hidden.
                if (data.get(position).getComment_parent() != null && data.get(position).getComment_parent().getComment_user() != null) {
                    // The prefix resource is chosen by dark and takes the parent author's name as
                    // its format argument; the comment content is appended after it.
                    String comment = holder.itemView.getContext().getResources().getString(dark ? R.string.str_broadcast_comment_reply_dark : R.string.str_broadcast_comment_reply, data.get(position).getComment_parent().getComment_user().getName()) + data.get(position).getComment_content();
                    // From API 24 the overload taking a mode flag is used with legacy mode; older
                    // versions only have the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        ((MyCommentViewHolder) holder).tvComment.setText(Html.fromHtml(comment, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        ((MyCommentViewHolder) holder).tvComment.setText(Html.fromHtml(comment));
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
                        // The like icon and the count send the same comment id to praise.
                        if (mCommentPraiseListener != null)
                            mCommentPraiseListener.praise(data.get(position).getComment_id());
                    }
                });
                ((MyCommentViewHolder) holder).tvComLikeCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCommentPraiseListener != null)
                            mCommentPraiseListener.praise(data.get(position).getComment_id());
                    }
                });

                //评论时间
                ((MyCommentViewHolder) holder).tvCommentPostTime.setText(getCommunityPostTime(holder.itemView.getContext(), data.get(position).getCreated_at()));
                // Returning true consumes the long press with no action, so it does not also fire
                // as a click.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row tap requests a reply with the comment id and the author name, or
                        // null for the name when there is no comment_user.
                        if (mCommentPraiseListener != null)
                            mCommentPraiseListener.comment(data.get(position).getComment_id(), data.get(position).getComment_user() != null ? data.get(position).getComment_user().getName() : null);
                    }
                });

                break;
            // Both header types show comment_content as the title.
            case 1:
                //文章列表头
                ((MyHeaderViewHolder) holder).tvArticleListTitle.setText(data.get(position).getComment_content());
                break;
            case 2:
                ((MyHeaderViewHolder) holder).tvArticleListTitle.setText(data.get(position).getComment_content());
                break;
            // Types above 2 get the second header layout in onCreateViewHolder, but nothing is
            // bound to it here.
            default:
                break;
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Clears first, so repeated calls replace rather than append, then redraws every row.
     */
    public void setData(List<CoaxComment> days) {
        data.clear();
        data.addAll(days);
        notifyDataSetChanged();
    }

    public static String getCommunityPostTime(Context context, long time) {
        // Input is Unix seconds; converting to milliseconds matches the scale of
        // System.currentTimeMillis and DateUtils.
        long thisTime = time * 1000L;
        long currentTime = System.currentTimeMillis();
        // A post time later than the device clock returns this literal at once, skipping the
        // resource-based wording below.
        if (thisTime > currentTime) {
            return "刚刚";
        }
        StringBuffer sb = new StringBuffer();
        long seconds;
        long minute;
        long hours;
        long days;
        //今天
        if (DateUtils.isToday(thisTime)) {
            // Same calendar day: choose the largest whole unit of the elapsed time. Example: delta
            // 90,000 ms gives seconds 90, minute ceil(1.5) = 2, hours 1 and days 1, so the minute
            // branch yields 2 with the minutes and ago strings.
            long delta = System.currentTimeMillis() - thisTime;
            // delta / 1000 is long division, so it floors before ceil runs: 1,999 ms gives 1,
            // which fails seconds - 1 > 0 and reads as just now. The other three units divide by a
            // float, so they do round up.
            seconds = (long) Math.ceil(delta / 1000);
            minute = (long) Math.ceil(delta / 60 / 1000.0f);
            hours = (long) Math.ceil(delta / 60 / 60 / 1000.0f);
            days = (long) Math.ceil(delta / 24 / 60 / 60 / 1000.0f);
            // Each test means at least 2 after rounding up; 45,000 ms gives minute ceil(0.75) = 1,
            // so it falls through to 45 seconds.
            if (days - 1 > 0) {
                //几天前
                sb.append(days + context.getResources().getString(R.string.str_sync_date_days));
                sb.append(context.getResources().getString(R.string.str_date_ago));
            } else if (hours - 1 > 0) {
                //几小时前
                if (hours >= 24) {
                    sb.append(context.getResources().getString(R.string.str_sync_date_day));
                } else {
                    sb.append(hours + context.getResources().getString(R.string.str_sync_date_hours));
                }
                sb.append(context.getResources().getString(R.string.str_date_ago));
            } else if (minute - 1 > 0) {
                //几分钟前
                if (minute == 60) {
                    // A delta just under an hour rounds minute up to exactly 60, which is shown
                    // with the single-hour string instead of 60 minutes; the seconds branch does
                    // the same at 60 seconds.
                    sb.append(context.getResources().getString(R.string.str_sync_date_hour));
                } else {
                    sb.append(minute + context.getResources().getString(R.string.str_sync_date_minutes));
                }
                sb.append(context.getResources().getString(R.string.str_date_ago));
            } else if (seconds - 1 > 0) {
                //几秒前
                if (seconds == 60) {
                    sb.append(context.getResources().getString(R.string.str_sync_date_minute));
                } else {
                    sb.append(seconds + context.getResources().getString(R.string.str_sync_date_seconds));
                }
                sb.append(context.getResources().getString(R.string.str_date_ago));
            } else {
                sb.append(context.getResources().getString(R.string.str_sync_just_now));
            }
            return sb.toString();
        }
        // Not today: shift a copy forward one day at a time and ask DateUtils whether it lands on
        // today, to detect yesterday and the day before.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(thisTime);
        SimpleDateFormat dateFormat;
        //昨天
        cal.add(Calendar.DAY_OF_YEAR, 1);
        // Example: a post from yesterday at 23:10 becomes today at 23:10 after one shift, so the
        // result is the yesterday string plus 23:10; the clock time is read from the shifted
        // calendar.
        if (DateUtils.isToday(cal.getTimeInMillis())) {
            dateFormat = new SimpleDateFormat("HH:mm");
            return sb.append(context.getResources().getString(R.string.str_yesterday)).append(dateFormat.format(new Date(cal.getTimeInMillis()))).toString();
        }
        //前天
        cal.add(Calendar.DAY_OF_YEAR, 1);
        if (DateUtils.isToday(cal.getTimeInMillis())) {
            dateFormat = new SimpleDateFormat("HH:mm");
            return sb.append(context.getResources().getString(R.string.str_day_before_yesterday)).append(dateFormat.format(new Date(cal.getTimeInMillis()))).toString();
        }
        //更久
        cal.add(Calendar.DAY_OF_YEAR, -2);
        // The -2 undoes both shifts, so the original date is printed; the year appears only when
        // it differs from the current year.
        if (cal.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            dateFormat = new SimpleDateFormat("MM-dd HH:mm");
            return sb.append(dateFormat.format(new Date(cal.getTimeInMillis()))).toString();
        } else {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sb.append(dateFormat.format(new Date(cal.getTimeInMillis()))).toString();
        }
    }


    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setCommentPraiseListener(CommentPraiseListener commentPraiseListener) {
        this.mCommentPraiseListener = commentPraiseListener;
    }

    /**
     * Redraws all rows because colours and the reply prefix depend on this flag.
     */
    public void setDark(boolean dark) {
        this.dark = dark;
        notifyDataSetChanged();
    }
}
