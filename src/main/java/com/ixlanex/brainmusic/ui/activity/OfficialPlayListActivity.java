/*
 * Hosts an OfficialPlayListTabFragment inside the shared fragment-container screen, titled by
 * titleStr, and adds a header button that opens the "/mys/noiseplaylist" route. If the user is not
 * logged in, the button starts a login flow with request code 101 instead. The route then opens
 * from either the login listener's loginSuccess callback or from onActivityResult when request 101
 * returns RESULT_OK.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.sleeplist.ui.CommonFragmentActivity;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ui.fragment.OfficialPlayListTabFragment;
import com.ixlanex.brainmusic.utils.LoginUtils;

public class OfficialPlayListActivity extends CommonFragmentActivity {

    @Override
    protected Fragment initFragment() {
        OfficialPlayListTabFragment fragment = new OfficialPlayListTabFragment();
        Bundle bundle = new Bundle();
        // Copies the intent's "tag_id" extra into the fragment argument "default_tag_id". If the
        // extra is missing, the value is 0.
        bundle.putInt("default_tag_id", getIntent().getIntExtra("tag_id", 0));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Login state is checked on each tap, not once when the screen is created.
        enableOprButton(R.string.str_play_list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UserInfoRepository.instance().isLogin()){
                    ARouter.getInstance().build("/mys/noiseplaylist").navigation();
                }
                else {
                    loginRequest();
                }
            }
        });
    }

    private void loginRequest(){
        // The request code 101 passed here must match the case handled in onActivityResult.
        LoginUtils.doLogin(this, new LoginUtils.OnLoginListener() {
            @Override
            public void needShowLoadingDialog() {
                showLoadingDialog();
            }

            @Override
            public void needDismissLoadingDialog() {
                dismissLoadingDialog();
            }

            @Override
            public void loginSuccess() {
                ARouter.getInstance().build("/mys/noiseplaylist").navigation();
            }

            @Override
            public void loginFail() {

            }
        }, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results act. A cancelled login does nothing here, and loginFail is also empty.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    ARouter.getInstance().build("/mys/noiseplaylist").navigation();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected String titleStr() {
        return "奇妙播单";
    }
}
