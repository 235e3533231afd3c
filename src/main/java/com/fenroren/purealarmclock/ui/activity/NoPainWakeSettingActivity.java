/*
 * Shows a full-screen chooser for a wake-time option and returns the picked value to the caller.
 * The caller passes the current value in the "no_pain_wake_time" int extra. setData builds four
 * fixed options (0, 1, 5, 10), marks the one that matches and fills the list. Tapping a row runs
 * the adapter's callback, which moves the mark and returns the chosen time under the same key with
 * RESULT_OK. onCreate must call findView, initView and setData in that order, because setData
 * fills the list and adapter that initContent creates.
 */
package com.fenroren.purealarmclock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.NoPainWakeUtil;
import com.fenroren.commonlib.utils.StatusBarUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.purealarmclock.R;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NoPainWakeSettingActivity extends BaseActivity {

    private View vRoot;
    private RoundCornerRelativeLayout vBg;
    private TextView vTitle;
    private RecyclerView vList;

    /**
     * Read in onCreate and again in initStatusBarAndBg. It sets the card and title colors once,
     * while rows check DarkThemeUtils again on each bind.
     */
    private boolean isDarkTheme;

    private ListAdapter mListAdapter;
    /**
     * The backing list, which ListAdapter reads by position. It stays empty until setData adds the
     * options.
     */
    private ArrayList<NoPainModel> mListItems;
    /**
     * The option last chosen. saveAndFinish reads its time, so it must be set before that call.
     */
    private NoPainModel mChooseNoPainModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature must run before any content view is set, so this window setup stays ahead
        // of super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent background with a match-parent layout lets the screen overlay the previous
        // one, and only the card is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        super.onCreate(savedInstanceState);
        isDarkTheme = DarkThemeUtils.isDark();
        findView();
        initView();
        setData();
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.pure_alarm_clock_activity_no_pain_wake_setting;
    }

    private void findView() {
        vRoot = findViewById(R.id.root);
        vBg = findViewById(R.id.bg);
        vTitle = findViewById(R.id.title);
        vList = findViewById(R.id.list);
    }

    private void initView() {
        initStatusBarAndBg();
        initContent();
    }

    private void initStatusBarAndBg() {
        isDarkTheme = DarkThemeUtils.isDark();
        StatusBarUtils.statusBarLightMode(this, !isDarkTheme);
        StatusBarUtil.setTranslucent(this, 0);
    }

    private void initContent() {
        // A tap on the root area outside the card closes the screen without setting a result, so
        // the caller keeps its old value.
        vRoot.setOnClickListener(new DelayOnClickListener(v -> finish()));
        // A clickable card consumes its own taps, so touches on it do not fall through to the
        // root's close listener.
        vBg.setClickable(true);
        vBg.setBgColor(isDarkTheme ? getResColor(R.color.clock_18181C)
                : getResColor(R.color.clock_white));
        vTitle.setTextColor(isDarkTheme ? getResColor(R.color.clock_a80_FFFFFF)
                : getResColor(R.color.clock_161731));

        mListItems = new ArrayList<>();

        // Clearing every flag before setting the tapped one keeps exactly one row marked.
        // notifyDataSetChanged rebinds all rows so the old mark is drawn as cleared.
        mListAdapter = new ListAdapter(model -> {
            mChooseNoPainModel = model;
            for (NoPainModel listModel : mListItems) {
                listModel.isSelect = false;
            }
            model.isSelect = true;
            mListAdapter.notifyDataSetChanged();
            saveAndFinish();
        });

        vList.setLayoutManager(new LinearLayoutManager(this));
        vList.setAdapter(mListAdapter);

    }

    private void setData() {
        // Arrays.asList gives a fixed-size list. Its elements are copied into mListItems below,
        // which is the list the adapter reads.
        List<NoPainModel> models = Arrays.asList(
                new NoPainModel(0, NoPainWakeUtil.getNoPainWakeTimeDesc(this, 0)),
                new NoPainModel(1, NoPainWakeUtil.getNoPainWakeTimeDesc(this, 1)),
                new NoPainModel(5, NoPainWakeUtil.getNoPainWakeTimeDesc(this, 5)),
                new NoPainModel(10, NoPainWakeUtil.getNoPainWakeTimeDesc(this, 10)));

        // -1 means the extra is missing, so the screen closes at once. The options built above are
        // discarded in that case.
        int time = getIntent().getIntExtra("no_pain_wake_time", -1);
        if (time == -1) {
            finish();
            return;
        }

        // A value that matches none of 0, 1, 5 or 10 marks no row, and mChooseNoPainModel stays
        // null until a row is tapped. For example, time 5 marks the third row.
        for (NoPainModel model : models) {
            if (model.time == time) {
                mChooseNoPainModel = model;
                model.isSelect = true;
            }
        }

        mListItems.addAll(models);
        mListAdapter.notifyDataSetChanged();

    }

    @Override
    public void finish() {
        super.finish();
        // The exit transition is set after super.finish, so the fade-out applies on every close
        // path, including the root tap and saveAndFinish.
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_tag_list_activity_fade_out2);
    }

    /**
     * Uses the same extra key the screen was started with, so the caller reads the value in and
     * out under one key.
     */
    private void saveAndFinish() {
        Intent intent = new Intent();
        intent.putExtra("no_pain_wake_time", mChooseNoPainModel.time);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * time is the value returned to the caller and content is the label from NoPainWakeUtil.
     * isSelect is the only mutable field, and it drives the row's highlight and check icon.
     */
    private static final class NoPainModel {
        final int time;
        final String content;
        boolean isSelect;

        public NoPainModel(int time, String content) {
            this.time = time;
            this.content = content;
        }
    }

    private int getResColor(int resId) {
        return ContextCompat.getColor(this, resId);
    }

    public interface Callback {
        void onChooseValue(NoPainModel model);
    }


    /**
     * An inner class, so it reads mListItems and getResColor straight from the activity.
     */
    private final class ListAdapter extends RecyclerView.Adapter<ListAdapter.Holder> {

        private final Callback mCallback;

        public ListAdapter(Callback callback) {
            this.mCallback = callback;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new Holder(inflater.inflate(R.layout.pure_alarm_clock_item_no_pain_wake, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            NoPainModel model = mListItems.get(position);

            // A selected row uses the accent color in both themes. The other rows follow the
            // dark-theme check made at bind time.
            if (model.isSelect){
                holder.vTitle.setTextColor(getResColor(R.color.clock_606DFF));
            } else {
                holder.vTitle.setTextColor(DarkThemeUtils.isDark()
                        ? getResColor(R.color.clock_a80_FFFFFF)
                        : getResColor(R.color.clock_161731));
            }

            holder.vTitle.setText(model.content);

            if (model.isSelect){
                holder.vSelectIcon.setVisibility(View.VISIBLE);
            } else {
                holder.vSelectIcon.setVisibility(View.GONE);
            }

            // The listener is set again on every bind, so a recycled holder reports the model at
            // its current position.
            holder.itemView.setOnClickListener(new DelayOnClickListener(view -> mCallback.onChooseValue(model)));

        }

        @Override
        public int getItemCount() {
            return mListItems.size();
        }

        private final class Holder extends RecyclerView.ViewHolder {
            private final TextView vTitle;
            private final ImageView vSelectIcon;

            public Holder(View itemView) {
                super(itemView);
                vTitle = itemView.findViewById(R.id.title);
                vSelectIcon = itemView.findViewById(R.id.select_icon);
            }
        }
    }
}
