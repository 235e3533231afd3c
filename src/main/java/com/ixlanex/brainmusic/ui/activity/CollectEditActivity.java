/*
 * Edits the description of one stored BrainMusicCollect, chosen by the Intent's int id extra.
 * initView loads the row from the inherited realm and fills the text field. onClickSave writes the
 * text back in an async Realm transaction, then posts a refresh string on OttoBus and closes the
 * screen. A missing or unknown id closes the screen early.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenroren.commonlib.utils.NameLengthFilter;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.BrainMusicCollect;

import io.realm.Realm;

public class CollectEditActivity extends BaseHandlerActivity {

    @Bind(R.id.tv_title_back_text)
    TextView tvTitleBackText;
    @Bind(R.id.tv_title_back)
    LinearLayout tvTitleBack;
    @Bind(R.id.tv_title_title)
    TextView tvTitleTitle;
    @Bind(R.id.tv_select_music_next)
    TextView tvSelectMusicNext;
    @Bind(R.id.layout_general_title_bg)
    RelativeLayout layoutGeneralTitleBg;
    @Bind(R.id.view_none)
    View viewNone;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.et_send_content)
    EditText etSendContent;
    @Bind(R.id.rootView)
    LinearLayout rootView;

    private int id;
    private BrainMusicCollect collect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_edit);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this,0);
        // -1 is the fallback when no id extra is present, and it ends the screen at once.
        id = getIntent().getIntExtra("id",-1);
        if (id==-1){
            finish();
            return;
        }
        // The count check makes sure a row exists before findFirst, so collect is set whenever
        // initView gets past this branch.
        if (realm.where(BrainMusicCollect.class).equalTo("id",id).findAll().size()>0) {
            collect = realm.where(BrainMusicCollect.class).equalTo("id",id).findFirst();
        }else {
            finish();
            return;
        }
        etSendContent.setText(collect.getCollectDesc());
        tvSelectMusicNext.setText(R.string.str_save);
        tvSelectMusicNext.setTextColor(Color.parseColor("#E2646E"));
        // Input length is capped by NameLengthFilter with 15. This replaces any filters set on the
        // field before.
        InputFilter[] filters={new NameLengthFilter(15)};
        etSendContent.setFilters(filters);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void handler(int msgWhat) {

    }

    @OnClick(R.id.tv_select_music_next)
    public void onClickSave() {
        // The text is read on the UI thread into a final local, because the transaction body runs
        // on a background thread.
        final String desc = etSendContent.getText().toString();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The record is fetched again inside the transaction because a Realm object
                // belongs to the Realm and thread that loaded it. The collect field therefore
                // cannot be used here.
                BrainMusicCollect collect=realm.where(BrainMusicCollect.class).equalTo("id",id).findFirst();
                collect.setCollectDesc(desc);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                OttoBus.getInstance().post("collectAdapterNotifyDataSetChanged");
                Utils.showToast(CollectEditActivity.this,R.string.str_save_success);
                finish();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                Utils.showToast(CollectEditActivity.this,R.string.str_save_fail);
                finish();
            }
        });
    }

    @OnClick(R.id.tv_title_back)
    public void onClickBack() {
        // Leaves without saving, so any edit in the text field is discarded.
        finish();
    }


}
