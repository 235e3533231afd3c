/*
 * Lets the user write a message and post it, together with audio data taken from a LabFinishModel
 * passed in the intent, then opens the saved message's detail screen. initView reads the model,
 * closes the screen when it is missing, and limits input with NameLengthFilter(200). Posting
 * checks the text for emptiness, shows a loading dialog, and sends the raw text and the model's
 * hbr list as JSON to lab/heart. The dialog is dismissed on either result. On status 1 the
 * response becomes an ActionHeartInfoBean that is handed to HeartMessageInfoActivity before this
 * screen finishes.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.NameLengthFilter;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.LabFinishModel;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.HeartMessageList;

import java.util.HashMap;
import java.util.Map;

public class PostHeartMessageActivity extends BaseHandlerActivity {

    TextView tvTitleTitle;
    RelativeLayout layoutGeneralTitleBg;
    MyImageView imgHeart;
    EditText etHeartMessage;
    MyImageView imgTitleRightButton;
    LinearLayout tvTitleBack;
    LinearLayout tvWebviewShare;

    /**
     * Set in initView from the intent extra, and postMessage relies on it being non-null.
     */
    private LabFinishModel labFinishModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_message_save);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this,0);
        labFinishModel = (LabFinishModel) getIntent().getSerializableExtra("LabFinishModel");
        // Without the model there is nothing to attach to the message, so the screen closes at
        // once, and the return skips the input setup.
        if (labFinishModel == null) {
            finish();
            return;
        }
        InputFilter[] filters = {new NameLengthFilter(200)};
        etHeartMessage.setFilters(filters);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void handler(int what) {

    }

    public void onClickPostMessage(){
        // The empty check runs on the text after Utils.replaceAllBlank, but postMessage reads the
        // field again and sends it unaltered.
        String heartMessage = Utils.replaceAllBlank(etHeartMessage.getText().toString());
        if (TextUtils.isEmpty(heartMessage)) {
            Utils.showToast(this, "一颗空心无法保存~");
            return;
        }
        postMessage();
    }

    public void onClickTitleBack(){
        finish();
    }

    private void postMessage() {
        // The dialog is dismissed in both onError and onNext, so either outcome closes it.
        showLoadingDialog();
        String url = FenroRenConfig.getUrl(this, "lab/heart");
        Map<String, String> param = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        param.put("heart_content", String.valueOf(etHeartMessage.getText().toString()));
        // The hbr list is sent as a JSON string because the form parameters are string-to-string.
        param.put("heart_audio", JSON.toJSONString(labFinishModel.getHbrList()));
        header.put("ver", "1");
        HttpUtils.postFormDataAndSig(this, url, param, header, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                dismissLoadingDialog();
                // Statuses other than 1 only dismiss the dialog and leave the editor open for
                // another attempt.
                switch (jsonResult.getStatus()) {
                    case 1:
                        HeartMessageList.ActionHeartInfoBean actionHeartInfoBean = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), HeartMessageList.ActionHeartInfoBean.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ActionHeartInfo", actionHeartInfoBean);
                        startActivity(new Intent(PostHeartMessageActivity.this, HeartMessageInfoActivity.class).putExtras(bundle));
                        // Finishing after startActivity takes this editor off the back stack, so
                        // going back from the detail screen does not return to it.
                        finish();
                        break;
                }
            }
        });
    }

}
