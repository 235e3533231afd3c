/*
 * Home-screen card that shows one of three types as a title, a description line and a round icon,
 * each held in a text switcher with in and out animations. setType, setNapType and setAlarmTime
 * update fields and call checkUI, which redraws the title, description, background and icon for
 * the current type. A tap routes by type through ARouter or an OttoBus event, and a leftward
 * horizontal swipe toggles between sleep and nap. After such a swipe, setType ignores sleep or nap
 * requests for 60 seconds, so the swiped choice stays on screen.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priteza.fenroren.library.R;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.ActionJump;
import com.priteza.fenroren.library.utils.DensityUtils;
import com.priteza.fenroren.library.utils.ResourceUtil;

public class HomeJumpButton extends RelativeLayout implements View.OnTouchListener {

    /**
     * Type values index titles and choose the branch in checkUI and in the click handler, so a
     * type outside 0–2 makes checkUI throw on the titles lookup.
     */
    public static final int TYPE_BRAIN = 0;
    public static final int TYPE_SLEEP = 1;
    public static final int TYPE_NAP = 2;

    private int type = TYPE_BRAIN;
    private MyTextSwitcher tvTitle;
    private MyTextSwitcher tvDesc;

    private RoundCornerRelativeLayout roundLayout;
    private MyTextSwitcher icon;
    private String[] titles = {"听白噪音", "睡眠", "小憩"};
    private String alarmTime;
    /**
     * Minutes shown in the description only when napType is 0; setNapType stores it only for code
     * 1.
     */
    private int napTime;
    private int napType;
    /**
     * HTML character entities rendered through the icon font, indexed by napType 0–4.
     */
    private String[] nap = {"&#xe6f2;", "&#xe6f4;", "&#xe6f3;", "&#xe6f5;", "&#xe6fa;"};
    private int intAnim, outAnim;
    /**
     * The icon factory reads this when it builds each icon view, and checkUI reapplies it to the
     * existing icon views.
     */
    private int iconColor = Color.parseColor("#8c96fc");

    /**
     * Time in ms of the last swipe toggle. It starts at 0, so the 60-second hold in
     * hasSwitchByUser is off until the first swipe.
     */
    private long lastSwitchByUserTime = 0;

    public HomeJumpButton(Context context) {
        super(context);
        init();
    }

    public HomeJumpButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeJumpButton setType(int type) {
        // Within 60 s of a user swipe only TYPE_BRAIN is applied; sleep or nap requests return
        // without changing anything.
        if (hasSwitchByUser() && (type == TYPE_SLEEP || type == TYPE_NAP)) {
            return this;
        }
        this.type = type;
        checkUI();
        return this;
    }

    /**
     * 设置小憩的类型
     */
    public HomeJumpButton setNapType(int napType, int napTime) {
        // Maps codes 1–5 to nap indexes 0–4, and only code 1 also stores napTime. Any other code
        // leaves napType unchanged. Example: code 3 gives index 2, so the nap card shows the
        // 24-minute text and the icon nap[2].
        switch (napType) {
            case 1:
                this.napType = 0;
                this.napTime = napTime;
                break;
            case 2:
                this.napType = 1;
                break;
            case 3:
                this.napType = 2;
                break;
            case 4:
                this.napType = 3;
                break;
            case 5:
                this.napType = 4;
                break;
        }
        // Runs for every type; the nap fields only affect the display in the nap branch.
        checkUI();
        return this;
    }

    private boolean hasSwitchByUser() {
        return System.currentTimeMillis() - lastSwitchByUserTime < 60 * 1000;
    }

    public HomeJumpButton setAlarmTime(String alarmTime) {
        // The description changes only in sleep mode and only for a non-empty, different value.
        // The value is stored either way, so a later switch to sleep shows it through checkUI.
        if (this.type == TYPE_SLEEP && !TextUtils.isEmpty(alarmTime) && !alarmTime.equals(this.alarmTime)) {
            tvDesc.setText(alarmTime);
        }
        this.alarmTime = alarmTime;
        return this;
    }

    public void setSubDesc(String desc) {
        tvDesc.setText(desc);
    }

    /**
     * 根据当前类型更新UI
     */
    private void checkUI() {
        tvTitle.setText(titles[type]);
        switch (type) {
            case TYPE_BRAIN:
                tvDesc.setText("专注·放松·助眠");
                setBackgroundResource(ResourceUtil.getMipMapId(getContext(), "background_whitenoise"));
                // Both switcher children are recolored because the factory applied the old color
                // only when it created them, and either one may be shown next.
                iconColor = Color.parseColor("#76ddc4");
                ((TextView)icon.getChildAt(0)).setTextColor(iconColor);
                ((TextView)icon.getChildAt(1)).setTextColor(iconColor);
                icon.setText(Html.fromHtml("&#xe6fb;"));
                break;
            case TYPE_SLEEP:
                // With no alarm time, the previous description text stays.
                if (!TextUtils.isEmpty(alarmTime)) {
                    tvDesc.setText(alarmTime);
                }
                setBackgroundResource(ResourceUtil.getMipMapId(getContext(), "background_sleep"));
                iconColor = Color.parseColor("#8c96fc");
                ((TextView)icon.getChildAt(0)).setTextColor(iconColor);
                ((TextView)icon.getChildAt(1)).setTextColor(iconColor);
                icon.setText(Html.fromHtml("&#xe6f8;"));
                break;
            case TYPE_NAP:
                // Index 0 shows the custom minutes; indexes 1–4 show fixed durations.
                switch (napType) {
                    case 0:
                        tvDesc.setText("小睡" + napTime + "分钟");
                        break;
                    case 1:
                        tvDesc.setText("小睡10分钟");
                        break;
                    case 2:
                        tvDesc.setText("小睡24分钟");
                        break;
                    case 3:
                        tvDesc.setText("小睡40分钟");
                        break;
                    case 4:
                        tvDesc.setText("小睡90分钟");
                        break;
                }
                setBackgroundResource(ResourceUtil.getMipMapId(getContext(), "background_nap"));
                iconColor = Color.parseColor("#8c96fc");
                ((TextView)icon.getChildAt(0)).setTextColor(iconColor);
                ((TextView)icon.getChildAt(1)).setTextColor(iconColor);
                icon.setText(Html.fromHtml(nap[napType]));
                break;
        }
    }

    private void init() {
        // onTouch runs before onTouchEvent and returns true for most events, consuming them.
        // Because of that, taps reach the click listener through the performClick call in onTouch.
        setOnTouchListener(this);
        // Left column: a vertical LinearLayout with the title above the description, centered
        // vertically and padded 16 dp from the left edge.
        LinearLayout ll = new LinearLayout(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        addView(ll, lp);
        ll.setPadding(DensityUtils.dp2px(getContext(), 16), 0, 0, 0);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(RelativeLayout.CENTER_VERTICAL);
        // Each switcher gets its own pair of Animation objects, so the three can animate at the
        // same time without sharing animation state.
        Animation inA = AnimationUtils.loadAnimation(getContext(), R.anim.slide_right_in);
        Animation outA = AnimationUtils.loadAnimation(getContext(), R.anim.slide_left_out);
        Animation inAI = AnimationUtils.loadAnimation(getContext(), R.anim.slide_right_in);
        Animation outAI = AnimationUtils.loadAnimation(getContext(), R.anim.slide_left_out);

        Animation inATD = AnimationUtils.loadAnimation(getContext(), R.anim.slide_right_in);
        Animation outATD = AnimationUtils.loadAnimation(getContext(), R.anim.slide_left_out);

        tvTitle = new MyTextSwitcher(getContext());
        LinearLayout.LayoutParams llt = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ll.addView(tvTitle, llt);
        // Each title child is 16 sp bold text in a translucent dark color.
        tvTitle.setFactory(() -> {
            TextView tv = new TextView(getContext());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setTextColor(Color.parseColor("#99161731"));
            return tv;
        });

        tvDesc = new MyTextSwitcher(getContext());
        LinearLayout.LayoutParams llts = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 2 dp gap between the title and the description.
        llts.setMargins(0 , DensityUtils.dp2px(getContext(), 2), 0, 0);
        ll.addView(tvDesc, llts);
        tvDesc.setFactory(() -> {
            TextView tv = new TextView(getContext());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv.setTextColor(Color.parseColor("#80161731"));
            return tv;
        });

        tvTitle.setInAnimation(inA);
        tvTitle.setOutAnimation(outA);
        tvDesc.setInAnimation(inAI);
        tvDesc.setOutAnimation(outAI);

        // Right side: a 32 dp white square with 12 dp corners holds the icon switcher. It is
        // centered vertically and sits 16 dp from the right edge.
        roundLayout = new RoundCornerRelativeLayout(getContext());
        LayoutParams lprl = new LayoutParams(DensityUtils.dp2px(getContext(), 32),
                DensityUtils.dp2px(getContext(), 32));
        roundLayout.setBgColor(Color.WHITE);
        roundLayout.setLayoutRatio(1.f);
        roundLayout.setRadius(DensityUtils.dp2px(getContext(), 12));
        lprl.addRule(RelativeLayout.CENTER_VERTICAL);
        lprl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        lprl.setMargins(0, 0, DensityUtils.dp2px(getContext(), 16), 0);
        addView(roundLayout, lprl);

        icon = new MyTextSwitcher(getContext());
        LayoutParams llti = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llti.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        roundLayout.addView(icon, llti);
        // Icon children are IconTextViews, so entity strings render as font glyphs; their color
        // comes from iconColor at creation time.
        icon.setFactory(() -> {
            IconTextView tv = new IconTextView(getContext());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
            tv.setTextColor(iconColor);
            return tv;
        });
        icon.setInAnimation(inATD);
        icon.setOutAnimation(outATD);
        // Routing uses the type at click time. TYPE_BRAIN navigates with this view's context,
        // TYPE_SLEEP navigates without one, and TYPE_NAP posts an ActionJump on the OttoBus
        // instead of navigating.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case TYPE_BRAIN:
                        ARouter.getInstance().build("/sleeplist/whitenoise").navigation(HomeJumpButton.this.getContext());
                        break;
                    case TYPE_SLEEP:
                        ARouter.getInstance().build("/sleep/run").navigation();
                        break;
                    case TYPE_NAP:
                        OttoBus.getInstance().post(new ActionJump(100002));
                        break;
                }
            }
        });
    }

    public HomeJumpButton initJumpAnimation(int in, int out) {
        intAnim = in;
        outAnim = out;
        return this;
    }

    private void switchSleepOrNap() {
        // Only sleep and nap toggle. A swipe on the TYPE_BRAIN card changes nothing and does not
        // start the hold window.
        if (type != TYPE_NAP && type != TYPE_SLEEP) {
            return;
        }
        // Stamped before the change, so setType holds off sleep or nap updates for the next 60
        // seconds.
        lastSwitchByUserTime = System.currentTimeMillis();
        if (type == TYPE_NAP) {
            type = TYPE_SLEEP;
        } else {
            type = TYPE_NAP;
        }
        checkUI();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Asks the ancestors not to intercept on every event; onTouch hands control back when a
        // move turns mostly vertical.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // A move more than 100 px horizontally from the down point is taken from the children, so
        // this view's own handlers see the swipe. lastX is the same field that onTouch writes.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs((int) ev.getRawX() - lastX) > 100) {
            return true;
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = (int) ev.getRawX();
            lastY = (int) ev.getRawY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Raw screen coordinates of the last down event, shared by onInterceptTouchEvent and onTouch.
     */
    int lastY;
    int lastX;
    private boolean isMoved;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下时的屏幕坐标
                lastY = (int) event.getRawY();
                lastX = (int) event.getRawX();

                break;
            case MotionEvent.ACTION_MOVE:
                isMoved = true;
                // When vertical travel exceeds horizontal travel, the parent may intercept again,
                // for example to scroll.
                if (getParent() != null && Math.abs((int) event.getRawY() - lastY) > Math.abs((int) event.getRawX() - lastX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up or cancel with under 20 px of horizontal and vertical travel counts as a tap.
                // Returning false here lets the event continue.
                if (Math.abs(lastX - (int) event.getRawX()) < 20) {
                    // Under 20 px of horizontal travel but 20 px or more of vertical travel ends
                    // the gesture with neither a click nor a toggle.
                    if (Math.abs(lastY - (int) event.getRawY()) < 20) {
                        performClick();
                    }
                    isMoved = false;
                    return false;
                }
                // Only a leftward swipe of at least 20 px toggles. Example: down at x 300 and up
                // at x 200 gives −100, so sleep and nap swap. A rightward swipe just ends the
                // gesture.
                if ((int) event.getRawX() - lastX < 0) {
                    switchSleepOrNap();
                }
                isMoved = false;
                break;
        }
        // Down and move events are consumed, so this view keeps receiving the rest of the gesture.
        return true;
    }
}
