/*
 * Binds the course list rows and drives each row's play button, lock state, show-more toggle and
 * loading spinner. Each row's look comes from the course's needvip flag and play status
 * (101/102/103), together with the adapter-wide isVip and isCategoryAuth flags. resetPlayStatus
 * rewrites the statuses and rebinds everything. One ObjectAnimator spins the loading icon and
 * keeps its angle in rotation so a rebind can continue the turn. setPlayCourseAdapter and
 * setCoursesJson should be called before rows are tapped, because the play and detail clicks pass
 * those values along.
 */
package com.fenroren.guidegoodsleep.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.TimeUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.guidegoodsleep.R;
import com.fenroren.guidegoodsleep.bean.CourseBean;
import com.priteza.libmusic.PlayAudioHelper;

import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseHolder> {

    private List<CourseBean> mCourseBeans = new ArrayList<>();

    private PlayCourseAdapter mPlayCourseAdapter;
    /**
     * Widest intro TextView width seen so far, in pixels. While it is 0, rows learn ellipsis from
     * real layout; after that they estimate it with paint.
     */
    private int mTextWidth = 0;
    private boolean isVip;
    private boolean isCategoryAuth;
    private String mCoursesJson;
    private OnViewClickListener mOnViewClickListener;

    /**
     * Position that last started the loading animation. It is used to decide whether rotation
     * carries over or starts from 0.
     */
    private int mDowningPos = -1;
    private ObjectAnimator animator;

    /**
     * Last angle reported by the animator, so a rebind of the same loading row continues the spin
     * instead of jumping back.
     */
    private float rotation = 0.0f;

    /**
     * Reused for every text measurement in onBindViewHolder to avoid allocating per bind.
     */
    private Paint paint = new Paint();
    private Rect rect = new Rect();

    /**
     * The paint measures at 13sp converted to pixels for this context's density. The estimate of
     * intro width depends on that size.
     */
    public CourseAdapter(Context context) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics()));
    }

    @Override
    public CourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false));
    }

    // play status: 101 idle, 102 playing, 103 loading
    @Override
    public void onBindViewHolder(final CourseHolder holder, final int position) {
        // Labels show 1-based numbers. A course with needvip 0 gets an empty badge.
        holder.mNumTextView.setText(String.valueOf(position + 1));
        holder.mFreeTextView.setText(mCourseBeans.get(position).getNeedvip() == 0 ? "" : "会员");
        holder.mFreeTextView.setTextColor(holder.itemView.getContext().getResources().getColor(mCourseBeans.get(position).getNeedvip() == 1 ? R.color.S3 : R.color.M1));

        // With VIP or category access, no row is locked. Loading (103) dims the button to 40% and
        // shows the loading icon, playing (102) shows stop, and any other status shows play.
        if (isVip || isCategoryAuth) {
            holder.mCircleRoundCornerRelativeLayout.setBgColor(holder.itemView.getContext().getResources().getColor(R.color.M1));
            if (mCourseBeans.get(position).getPlay_status() == 103) {
                holder.mCircleRoundCornerRelativeLayout.setBgColor(holder.itemView.getContext().getResources().getColor(R.color.M1));
                holder.mCircleRoundCornerRelativeLayout.setAlpha(0.4f);
                holder.mPlayIconImageView.setImageResource(R.mipmap.ic_music_loading);
            } else {
                holder.mCircleRoundCornerRelativeLayout.setAlpha(1.0f);
                if (mCourseBeans.get(position).getPlay_status() == 102) {
                    holder.mPlayIconImageView.setImageResource(R.mipmap.ic_music_stop);
                } else {
                    holder.mPlayIconImageView.setImageResource(R.mipmap.ic_music_play);
                }
            }
        } else {
            // Without access, courses that need VIP get the faint background and the lock icon
            // unless they are loading. Free courses behave as in the access branch.
            holder.mCircleRoundCornerRelativeLayout.setBgColor(holder.itemView.getContext().getResources().getColor(mCourseBeans.get(position).getNeedvip() == 0 ? R.color.M1 : R.color.S3_a18));
            if (mCourseBeans.get(position).getPlay_status() == 103) {
                holder.mCircleRoundCornerRelativeLayout.setBgColor(holder.itemView.getContext().getResources().getColor(R.color.M1));
                holder.mCircleRoundCornerRelativeLayout.setAlpha(0.4f);
                holder.mPlayIconImageView.setImageResource(R.mipmap.ic_music_loading);
            } else {
                holder.mCircleRoundCornerRelativeLayout.setAlpha(1.0f);
                if (mCourseBeans.get(position).getNeedvip() == 0) {
                    if (mCourseBeans.get(position).getPlay_status() == 102) {
                        holder.mPlayIconImageView.setImageResource(R.mipmap.ic_music_stop);
                    } else {
                        holder.mPlayIconImageView.setImageResource(R.mipmap.ic_music_play);
                    }
                } else {
                    holder.mPlayIconImageView.setImageResource(R.mipmap.ic_course_lock);
                }
            }
        }
        holder.mCourseNameTextView.setText(mCourseBeans.get(position).getMusicdesc());
        holder.mTimeTextView.setText(TimeUtils.warpDurationH(mCourseBeans.get(position).getMusiclength()));
        // Expanded rows get up to 100 lines; collapsed ones show a single line.
        holder.mIntroTextView.setMaxLines(mCourseBeans.get(position).isHasShowMore() ? 100 : 1);
        holder.mIntroTextView.setText(mCourseBeans.get(position).getResdesc());
        // Until a width is known, the row waits for its first layout and reads the real ellipsis
        // count of the last line. The listener removes itself after one callback, even when the
        // width is still 0, and in that case the show-more visibility stays as it was.
        if (mTextWidth == 0) {
            holder.mIntroTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (holder.mIntroTextView.getWidth() > 0) {
                        holder.mShowMoreLinearLayout.setVisibility(holder.mIntroTextView.getLayout().getEllipsisCount(holder.mIntroTextView.getLineCount() - 1) == 0 ? View.GONE : View.VISIBLE);
                        if (holder.mIntroTextView.getWidth() > mTextWidth) {
                            mTextWidth = holder.mIntroTextView.getWidth();
                        }
                    }
                    holder.mIntroTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            // Estimates whether the intro overflows one line. Example: mTextWidth is 300 and the
            // text measures 450, so "more" shows unless the row is already expanded at 100 lines.
            paint.getTextBounds(mCourseBeans.get(position).getResdesc(), 0, mCourseBeans.get(position).getResdesc().length(), rect);
            if (rect.width() > mTextWidth) {
                if (holder.mIntroTextView.getMaxLines() != 100) {
                    holder.mShowMoreLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.mShowMoreLinearLayout.setVisibility(View.GONE);
                }
            } else {
                holder.mShowMoreLinearLayout.setVisibility(View.GONE);
            }
        }
        holder.mCircleRoundCornerRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CourseBean courseBean = mCourseBeans.get(position);
                // Taps are ignored while the course is loading, so one course cannot start twice.
                if (courseBean.getPlay_status() == 103) {
                    return;
                }
                if (isVip || isCategoryAuth) {
                    PlayAudioHelper.play(courseBean.getId(), mPlayCourseAdapter);
                } else {
                    // Locked rows first ask AudioAuthHelper. A positive code plays the course, and
                    // any other code raises needPay on the listener if one is set.
                    PayProduct payProduct = new PayProduct(courseBean.getMusicdesc(), courseBean.getFunc_type(), courseBean.getFunc_id(), courseBean.getPrice(), courseBean.getPrice_origin());
                    payProduct.setMusic_volume(1.0f);
                    AudioAuthHelper.auth(new AudioAuthHelper.Listener() {
                        @Override
                        public void auth(int code, String tip, List<MusicMeta> musicMetas) {
                            if (code > 0) {
                                PlayAudioHelper.play((int) (courseBean.getId()), mPlayCourseAdapter);
                            } else {
                                if (mOnViewClickListener != null) {
                                    mOnViewClickListener.needPay();
                                }
                            }
                        }
                    }, payProduct);
                }
            }
        });
        holder.mShowMoreLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mShowMoreLinearLayout.setVisibility(View.GONE);
                holder.mIntroTextView.setMaxLines(100);
                // The expanded state is saved on the bean, so a recycled or rebound row stays
                // open.
                mCourseBeans.get(position).setHasShowMore(true);
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.showMore();
                }
            }
        });
        // Opens the detail screen with the full course JSON and this position. A row that needs
        // VIP, when the user has no access, raises needPay instead.
        holder.mCardRoundCornerRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVip || isCategoryAuth) {
                    ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity")
                            .withString("COURSES_BEAN", mCoursesJson)
                            .withInt("COURSES_PLAY_POS", position)
                            .navigation();
                } else {
                    if (mCourseBeans.get(position).getNeedvip() != 0) {
                        if (mOnViewClickListener != null) {
                            mOnViewClickListener.needPay();
                        }
                    } else {
                        ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity")
                                .withString("COURSES_BEAN", mCoursesJson)
                                .withInt("COURSES_PLAY_POS", position)
                                .navigation();
                    }
                }
            }
        });
        //播放状态显示
        if (mCourseBeans.get(position).getPlay_status() == 103) {
            // Loading moved to another row, so the spin restarts from 0 instead of reusing the old
            // row's angle.
            if (mDowningPos != position) {
                rotation = 0;
            }
            // Only one spinner exists. The previous one is cancelled and its icon reset upright
            // before the new one targets this holder.
            if (animator != null) {
                animator.cancel();
                if (animator.getTarget() != null) {
                    ((ImageView) animator.getTarget()).setRotation(0);
                }
            }
            // Turns from the saved angle up to 21600° (60 turns) over 60 s, about one turn per
            // second, repeating without end. Example: a rebind at 900° starts the new run at 900°.
            animator = ObjectAnimator.ofFloat(holder.mPlayIconImageView, "rotation", rotation, 60 * 360);
            animator.setDuration(60000);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // Saves each frame's angle into rotation so the next bind of this row can resume from
            // it.
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    rotation = (float) animation.getAnimatedValue();
                }
            });
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.start();
            mDowningPos = position;
        }
        // Looks at every course for a loading status, not only this row.
        boolean downAnimCancel = true;
        for (int i = 0; i < mCourseBeans.size(); i++) {
            if (mCourseBeans.get(i).getPlay_status() == 103) {
                downAnimCancel = false;
            }
        }
        // Stops the spinner when no course is loading, or when this recycled holder's icon is the
        // animator target but its new course is not loading. Either way the icon is reset upright.
        if (animator != null && (downAnimCancel || (mCourseBeans.get(position).getPlay_status() != 103 && animator.getTarget() == holder.mPlayIconImageView))) {
            animator.cancel();
            if (animator.getTarget() != null) {
                ((ImageView) animator.getTarget()).setRotation(0);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mCourseBeans.size();
    }

    /**
     * Copies the given elements into the adapter's own list and rebinds all rows.
     */
    public void setData(List<CourseBean> courseBeans) {
        mCourseBeans.clear();
        mCourseBeans.addAll(courseBeans);
        notifyDataSetChanged();
    }

    public void setVip(boolean vip) {
        isVip = vip;
        notifyDataSetChanged();
    }

    public void setCategoryAuth(boolean categoryAuth) {
        isCategoryAuth = categoryAuth;
        notifyDataSetChanged();
    }

    public void setPlayCourseAdapter(PlayCourseAdapter playCourseAdapter) {
        mPlayCourseAdapter = playCourseAdapter;
    }

    class CourseHolder extends RecyclerView.ViewHolder {

        private LinearLayout mShowMoreLinearLayout;
        private TextView mIntroTextView;
        private TextView mNumTextView;
        private TextView mCourseNameTextView;
        private TextView mTimeTextView;
        private TextView mFreeTextView;
        private RoundCornerRelativeLayout mCircleRoundCornerRelativeLayout;
        private RoundCornerRelativeLayout mCardRoundCornerRelativeLayout;
        private ImageView mPlayIconImageView;

        public CourseHolder(View itemView) {
            super(itemView);
            mShowMoreLinearLayout = itemView.findViewById(R.id.ll_show_more);
            mIntroTextView = itemView.findViewById(R.id.tv_intro);
            mNumTextView = itemView.findViewById(R.id.tv_course_num);
            mCourseNameTextView = itemView.findViewById(R.id.tv_course_name);
            mTimeTextView = itemView.findViewById(R.id.tv_time);
            mFreeTextView = itemView.findViewById(R.id.tv_free);
            mCardRoundCornerRelativeLayout = itemView.findViewById(R.id.rcrl_card);
            mCircleRoundCornerRelativeLayout = itemView.findViewById(R.id.rcrl_circle);
            mPlayIconImageView = itemView.findViewById(R.id.iv_play_status);
        }
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        mOnViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void showMore();

        void needPay();
    }

    /**
     * Exactly one course can be marked. Every course whose id does not match is reset to idle
     * (101), then all rows are rebound.
     */
    public void resetPlayStatus(long id, boolean isPlaying, boolean isInit) {
        for (int i = 0; i < mCourseBeans.size(); i++) {
            if (mCourseBeans.get(i).getId() == id) {
                if (isInit) {
                    // With isInit true, a matching course that is not yet playing is shown as
                    // loading (103) instead of idle. Example: resetPlayStatus(id, false, true)
                    // marks the course 103, and resetPlayStatus(id, true, false) marks it 102.
                    mCourseBeans.get(i).setPlay_status(isPlaying ? 102 : 103);
                } else {
                    mCourseBeans.get(i).setPlay_status(isPlaying ? 102 : 101);
                }
            } else {
                mCourseBeans.get(i).setPlay_status(101);
            }
        }
        notifyDataSetChanged();
    }

    public String getCoursesJson() {
        return mCoursesJson;
    }

    public void setCoursesJson(String coursesJson) {
        mCoursesJson = coursesJson;
    }

}
