/*
 * Shows a horizontal list of AI voices for one function. onCreate binds the views, seeds the list
 * with a built-in default entry and then fetches voices from the server page by page, appending
 * each page. When paging stops while the dialog is still showing, the accumulated list is handed
 * to the adapter together with the ids passed to the constructor. Dismissing the dialog also
 * clears and releases the audition manager.
 */
package com.ixlanex.brainmusic.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.bean.MessageMetaData;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.DrawableUtil;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.priteza.audition.AuditionManager;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.MusicVoiceConfigAdapter;
import com.ixlanex.brainmusic.api.MusicConfigApi;
import com.ixlanex.brainmusic.model.player.AIVoiceModel;
import com.ixlanex.brainmusic.utils.AppJumpUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectSoundVoiceDialog extends FullScreenDialog {
    /**
     * These fields are package-private so the ButterKnife binder can assign them in onCreate.
     */
    RecyclerView mVoicesRecyclerView;
    TextView mIntroduceTextView;

    private MusicVoiceConfigAdapter musicVoiceConfigAdapter;
    int func_type;
    int func_id;
    int aid;
    /**
     * Shared by all page callbacks. The default entry is always at index 0 because it is added
     * before the first request.
     */
    private List<AIVoiceModel> musicVoiceModels = new ArrayList<>();

    public void dismissLayout() {
        dismiss();
    }

    /**
     * The constructor takes func_id before func_type, while the voice request passes func_type
     * first; keep this order in mind when calling.
     */
    public SelectSoundVoiceDialog(@NonNull Context context, int func_id,int func_type,int aid) {
        super(context);
        this.func_type=func_type;
        this.func_id=func_id;
        this.aid=aid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_select_voice, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.AnimationSlide);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(view);
        ButterKnife.bind(this);
        initView();
        setListener();
        // Added before the request starts, so even an empty or failed load shows the default
        // entry.
        musicVoiceModels.add(getDefaultAIVoiceModel());
        requestVoiceData(0);
    }

    private void initView() {
        mIntroduceTextView.setBackground(DrawableUtil.getRadiusStrokeDrawable(
                ConverUtils.dp2px(6.0F),
                DarkThemeUtils.isDark() ? Color.parseColor("#FFFFFF") : Color.parseColor("#161731"),
                0.1f,
                ConverUtils.dp2px(1.0F))
        );
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mVoicesRecyclerView.setLayoutManager(linearLayoutManager);
        musicVoiceConfigAdapter=new MusicVoiceConfigAdapter();
        mVoicesRecyclerView.setAdapter(musicVoiceConfigAdapter);
    }

    private void setListener() {
        mIntroduceTextView.setOnClickListener(v -> {
            MessageMetaData messageMetaData=new MessageMetaData();
            messageMetaData.setCode(10064);
            messageMetaData.setId(209);
            AppJumpUtils.jump(getContext(),messageMetaData,false);
        });
    }

    // Loads pages of 20 until a short page arrives
    private void requestVoiceData(int page) {
        MusicConfigApi musicConfigApi = CoHttp.api(MusicConfigApi.class);
        musicConfigApi.getAiVoices(func_type, String.valueOf(func_id), page).call(new CoCallBack<List<AIVoiceModel>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<AIVoiceModel> data) {
                // Stops the chain once the dialog has been dismissed, so no further pages are
                // fetched and the adapter is not updated.
                if (!isShowing()) {
                    return;
                }
                if (ListUtils.isNotEmpty(data)) {
                    musicVoiceModels.addAll(data);
                    // A full page of 20 asks for the next page. For example, pages of 20, 20 and 5
                    // request pages 0, 1 and 2 and leave 46 entries, counting the default. A page
                    // of exactly 20 followed by an empty page ends in the empty branch below.
                    if (data.size() == 20) {
                        requestVoiceData(page + 1);
                    } else{
                        initVoicesRecyclerView();
                    }
                } else {
                    initVoicesRecyclerView();
                }
            }

            @Override
            public void onCache(List<AIVoiceModel> data) {

            }

            // On error the entries loaded so far, including the default entry, are shown.
            @Override
            public void onError(CoApiError error) {
                if (isShowing()) {
                    initVoicesRecyclerView();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void initVoicesRecyclerView() {
        // Fewer than two entries means nothing arrived beyond the default, so one extra entry is
        // added with only its type set to 8802. The list is then handed to the adapter with the
        // constructor's ids.
        if (musicVoiceModels.size()<2){
            AIVoiceModel aiVoiceModel = new AIVoiceModel();
            aiVoiceModel.setType(8802);
            musicVoiceModels.add(aiVoiceModel);
        }
        musicVoiceConfigAdapter.setData(musicVoiceModels,func_id,func_type,aid);
    }

    /**
     * Built locally with keyword labels, an intro, a name and no coin requirement; it does not
     * come from the server.
     */
    private AIVoiceModel getDefaultAIVoiceModel(){
        AIVoiceModel aiVoiceModel=new AIVoiceModel();
        List<String> labels = new ArrayList<>();
        labels.add("有爱");
        labels.add("有温度");
        aiVoiceModel.setKeyword(labels);
        aiVoiceModel.setIs_needcoin(false);
        aiVoiceModel.setIntro("窗外有风景，窗内有我们，星夜与你共度美好时光");
        aiVoiceModel.setAvatar("");
        aiVoiceModel.setName("星夜团队");
        return aiVoiceModel;
    }

    @Override
    public void dismiss() {
        AuditionManager.getInstance().getCurrentAuditionBeans().clear();
        AuditionManager.getInstance().release();
        super.dismiss();
    }
}
