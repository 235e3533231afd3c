/*
 * Profile editing screen built on CameraActivity. loadUserData fills the info rows, third-party
 * icons and phone text from UserInfoRepository and the cached Member. setListener wires dialogs
 * and adapters whose choices call updateInfo with a one-entry map and a type code: 2 sex, 3
 * birthday, 4 area, 5 avatar. An avatar change runs through a permission activity, a 1:1 cropped
 * pick, an upload-token request and a Qiniu upload before updateInfo. One Bundle, mBundle, is
 * reused as the arguments of every dialog.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import chihane.jdaddressselector.AreaPickerDialog;
import chihane.jdaddressselector.OnCitySelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.Province;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.GlideCircleTransform;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.FileUploadToken;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.pay.XinChaoPaySDK;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.LoginThirdTypeAdapter;
import com.ixlanex.brainmusic.adapter.NapTypeAdapter;
import com.ixlanex.brainmusic.adapter.NewUserInfoListAdapter;
import com.ixlanex.brainmusic.api.MemberApi;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.CameraActivity;
import com.ixlanex.brainmusic.model.CityArea;
import com.ixlanex.brainmusic.model.ThirdLoginModel;
import com.ixlanex.brainmusic.model.UserInfoBean;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.camera.CropHelper;
import com.ixlanex.brainmusic.view.DatePickerDialog;
import com.ixlanex.brainmusic.view.PermissionRequestDialogActivity;
import com.ixlanex.brainmusic.view.TextTipDialog;
import com.ixlanex.brainmusic.view.TitleTextTipDialog;
import com.ixlanex.brainmusic.view.UserInfoDialog;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observer;

/**
 * Profile screen: shows the ID, nickname, gender, birthday and area rows, the bound phone and the
 * third-party login icons. It lets the user change the avatar and these fields, and every
 * successful change calls setResult(RESULT_OK) so the caller can refresh.
 */
public class NewUserInfoActivity extends CameraActivity {
    private static final int LOGIN_REQUEST = 976;
    /**
     * The four view fields below are assigned by the ViewBinder's bind and set back to null by its
     * unbind.
     */
    RecyclerView mListRecyclerView;
    RecyclerView mImgRecyclerView;
    ImageView mAvatarImageView;
    TextView mPhoneTextView;
    /**
     * The dialogs are created once per activity and shown again on each request; each show is
     * guarded by isAdded so a second tap does not add the same fragment twice.
     */
    private TextTipDialog mTextTipDialog = new TextTipDialog();
    private TitleTextTipDialog mTitleTextTipDialog = new TitleTextTipDialog();
    private UserInfoDialog mTakePhotoDialog = new UserInfoDialog();
    private UserInfoDialog mSelectSexDialog = new UserInfoDialog();
    private LoginThirdTypeAdapter mLoginThirdTypeAdapter = new LoginThirdTypeAdapter();
    /**
     * Rebuilt from scratch by each loadUserData call and handed to mNewUserInfoListAdapter.
     */
    private List<UserInfoBean> mUserInfoBeans = new ArrayList<>();
    /**
     * Icons of bound third-party accounts; isAddThird scans this list to avoid adding a type
     * twice.
     */
    private List<ThirdLoginModel> mThirdLoginModels = new ArrayList<>();
    private NewUserInfoListAdapter mNewUserInfoListAdapter = new NewUserInfoListAdapter();
    private UploadManager uploadManager;
    /**
     * Formats second-based timestamps (times 1000) as year.month.day, for example "1995.03.07";
     * the date dialog case splits this output on dots, so the pattern must keep three
     * dot-separated numeric parts.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    private DatePickerDialog mDatePickerDialog = new DatePickerDialog();
    /**
     * Set by the NavigationBarUtils callback in setListener and passed to the bottom dialogs as
     * NAVIGATION_BAR_HEIGHT.
     */
    private int mNavigationHeight = 0; //虚拟按键高度
    /**
     * Shared by every dialog, so keys put for one dialog are still present when another is shown;
     * only the date case clears it first.
     */
    private Bundle mBundle = new Bundle();
    /**
     * Month.day only, so checkBirthday matches the chosen birthday to today regardless of year.
     */
    private SimpleDateFormat mBirthdayDateFormat = new SimpleDateFormat("MM.dd");
    private CropOptions cropOptions;
    private static final int REQUEST_UPDATE_NAME = 101;
    private static final int REQUEST_BIND_PHONE = 278;
    private static final int REQUEST_PERMISSION = 332;
    private static final int REQUEST_BIND_THIRD_PARTY_ACCOUNT = 986;
    /**
     * Read once in onCreate from the "AppDarkMode" preference; it selects the theme, status bar
     * style, area picker style and icon style.
     */
    private boolean darkMode;

    @Override
    protected void handler(int action) {

    }

    public void goBack() {
        finish();
    }

    public void bindPhone() {
        // A -1 entry in the member's third-party type list blocks phone binding with a toast;
        // loadUserData skips the same -1 entries when building icons.
        if (BaseApplicationLike.getInstance().getMember().getThirdPartyTypeNew().contains(-1)) {
            ToastUtils.showCenterMsg("请先绑第三方应用");
            return;
        }
        // With no phone bound, go straight to the bind screen, passing the member as JSON. With a
        // phone bound, first show a confirmation; its sure() in setListener opens the same screen
        // with the same request code.
        if (TextUtils.isEmpty(UserInfoRepository.instance().mobile())) {
            ARouter.getInstance().build("/activity/NewBindPhoneActivity")
                    .withString("member", JSON.toJSONString(BaseApplicationLike.getInstance().getMember()))
                    .navigation(NewUserInfoActivity.this, REQUEST_BIND_PHONE);
        } else {
            if (mTitleTextTipDialog.isAdded()) {
                return;
            }
            mBundle.putString("TIP_SURE_TEXT", "继续绑定");
            mBundle.putString("TIP_CANCEL_TEXT", "取消");
            mBundle.putString("TIP_CONTENT", "更换其他手机号需先解绑当前手机号，是否继续?");
            mBundle.putString("TIP_TITLE", "温馨提示");
            mTitleTextTipDialog.setArguments(mBundle);
            mTitleTextTipDialog.show(getSupportFragmentManager(), "warn_tip");
        }
    }

    public void takePhoto() {
        // Permission types 4 and 7 are requested first. The photo source dialog is only shown from
        // onActivityResult when this activity returns RESULT_OK.
        startActivityForResult(new Intent(this, PermissionRequestDialogActivity.class)
                        .putExtra("permissionTypes", new int[]{4, 7}),
                REQUEST_PERMISSION);

    }

    public void logout() {
        // Opened without a request code, so nothing on this screen reacts when it closes.
        ARouter.getInstance().build("/activity/UserWriteOffActivity").navigation();
    }

    public void signOut() {
        // Only asks for confirmation; the actual sign-out runs in the dialog's sure() set up in
        // setListener.
        if (mTextTipDialog.isAdded()) {
            return;
        }
        mBundle.putString("TIP_SURE_TEXT", getStringRes(R.string.str_exit));
        mBundle.putString("TIP_CANCEL_TEXT", getStringRes(R.string.str_cancel));
        mBundle.putString("TIP_TITLE", getStringRes(R.string.str_sign_out_tips));
        mTextTipDialog.setArguments(mBundle);
        mTextTipDialog.show(getSupportFragmentManager(), "tip");
    }

    public void jumpThird() {
        // Members flagged isOtherArea get no response. The others need a bound phone before the
        // bind-account screen opens. Tapping an icon in the icon list opens the same screen
        // without these checks.
        if (BaseApplicationLike.getInstance().getMember().isOtherArea()) {
            return;
        }
        if (TextUtils.isEmpty(UserInfoRepository.instance().mobile())) {
            ToastUtils.showCenterMsg("请先绑定手机");
            return;
        }
        ARouter.getInstance().build("/activity/BindAccountActivity")
                .navigation(NewUserInfoActivity.this, REQUEST_BIND_THIRD_PARTY_ACCOUNT);
    }

    private String imgPath;

    @Override
    public void takeSuccess(TResult result) {
        // Prefers the compressed image and falls back to the original path when the compressed
        // file is missing or checking it throws. The loading dialog shown here stays up until
        // doUpload or updateInfo ends in success or error.
        imgPath = result.getImage().getCompressPath();
        try {
            File f = new File(imgPath);
            if (!f.exists()) {
                imgPath = result.getImage().getOriginalPath();
            }
        } catch (Exception e) {
            imgPath = result.getImage().getOriginalPath();
        }
        showLoadingDialog();
        doUpload(imgPath);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the layout inflates with the chosen
        // NumberPicker style.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.NumberPickerDark);
        } else {
            setTheme(R.style.NumberPickerLight);
        }
        setContentView(R.layout.activity_new_userinfo);
        // Runs NewUserInfoActivity$$ViewBinder, filling the view fields and click handlers that
        // loadUserData and the click methods rely on.
        ButterKnife.bind(this);
        // Registration with OttoBus is paired with the unregister in onDestroy, which runs before
        // super.onDestroy.
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        OttoBus.getInstance().unregister(this);
        super.onDestroy();
    }

    private AreaPickerDialog mAreaPickerDialog;

    @Override
    protected void initView() {
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        StatusBarUtil.setTranslucent(this, 0);
        // Aspect 1 by 1 makes every cropped avatar square, whether it comes from the camera or the
        // gallery.
        cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).create();
        // setListener attaches a listener to mAreaPickerDialog, so initView has to run before it.
        // loadUserData also needs the bound views.
        mAreaPickerDialog = new AreaPickerDialog(this, darkMode);
        initQiniu();
        initSyncTime();
        loadUserData();
        getCityData();
    }

    @Override
    protected void setListener() {
        mTitleTextTipDialog.setOnCancelOrSureListener(new TitleTextTipDialog.OnCancelOrSureListener() {
            @Override
            public void sure() {
                // Reached only after the user confirms unbinding in the dialog shown by bindPhone
                // when a phone is already bound.
                ARouter.getInstance().build("/activity/NewBindPhoneActivity")
                        .withString("member", JSON.toJSONString(BaseApplicationLike.getInstance().getMember()))
                        .navigation(NewUserInfoActivity.this, REQUEST_BIND_PHONE);
            }

            @Override
            public void cancel() {

            }
        });
        mTextTipDialog.setOnCancelOrSureListener(new TextTipDialog.OnCancelOrSureListener() {
            @Override
            public void sure() {
                // Signs out, then shows a loading dialog and finishes the activity from onNext
                // once Utils.delayLoad emits after the 1 * 1000 delay. onError and onCompleted do
                // nothing.
                FenroRenUtils.signOut(NewUserInfoActivity.this, false);
                NewUserInfoActivity.this.showLoadingDialog();
                Utils.delayLoad(1 * 1000, new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        NewUserInfoActivity.this.dismissLoadingDialog();
                        finish();
                    }
                });

            }

            @Override
            public void cancel() {

            }
        });
        // Records the navigation bar height, or 0 when no bar exists, so the bottom dialogs can
        // offset themselves.
        NavigationBarUtils.isNavigationBarExist(this, new NavigationBarUtils.OnNavigationListener() {
            @Override
            public void onNavigationState(boolean b, int i) {
                if (b) {
                    mNavigationHeight = i;
                } else {
                    mNavigationHeight = 0;
                }
            }
        });
        mLoginThirdTypeAdapter.setOnItemClickListener(new NapTypeAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                ARouter.getInstance().build("/activity/BindAccountActivity")
                        .navigation(NewUserInfoActivity.this, REQUEST_BIND_THIRD_PARTY_ACCOUNT);
            }
        });
        mAreaPickerDialog.setOnCitySelectedListener(new OnCitySelectedListener() {
            @Override
            public void onCitySelected(Province province, City city, int selectedTab) {
                mAreaPickerDialog.dismiss();
                Map<String, String> map = new HashMap<>();
                map.put("address", city.getId());
                if (selectedTab == 1) {
                    map.put("addressName", city.getName());
                } else
                    map.put("addressName", province.getName() + city.getName());
                updateInfo(map, 4);
            }
        });
        mDatePickerDialog.setOnDatePickerListener(new DatePickerDialog.OnDatePickerListener() {
            @Override
            public void onDatePicker(long timestamp) {
                // Shows a greeting toast if the chosen day and month equal today's; the timestamp
                // is in seconds, matching the * 1000 in checkBirthday.
                checkBirthday(timestamp);
                Map<String, String> map = new HashMap<>();
                map.put("birthday", String.valueOf(timestamp));
                updateInfo(map, 3);
            }
        });
        mTakePhotoDialog.setOnSelectItemListener(new UserInfoDialog.OnSelectItemListener() {
            @Override
            public void onSelectItem(int item) {
                // Item 0 captures with the camera, item 1 picks from the gallery; both crop into a
                // fresh URI from CropHelper. The result arrives in takeSuccess.
                switch (item) {
                    case 0:
                        getTakePhoto().onPickFromCaptureWithCrop(CropHelper.generateUri(NewUserInfoActivity.this), cropOptions);
                        break;
                    case 1:
                        getTakePhoto().onPickFromGalleryWithCrop(CropHelper.generateUri(NewUserInfoActivity.this), cropOptions);
                        break;
                }
                mTakePhotoDialog.dismissAllowingStateLoss();
            }
        });
        mSelectSexDialog.setOnSelectItemListener(new UserInfoDialog.OnSelectItemListener() {
            @Override
            public void onSelectItem(int item) {
                Map<String, String> map = new HashMap<>();
                // Item index is shifted by one, so item 0 sends "1" and item 1 sends "2", the same
                // codes loadUserData shows as the two genders.
                map.put("sex", String.valueOf(item + 1));
                updateInfo(map, 2);
                mSelectSexDialog.dismissAllowingStateLoss();
            }
        });

        // The type values match the row types set in loadUserData. Row 0, the ID row, has no case
        // here, so tapping it does nothing.
        mNewUserInfoListAdapter.setOnClickTypeListener((int type) -> {
            switch (type) {
                case 1:
                    ARouter.getInstance().build("/activity/UpdateUserNameActivity")
                            .navigation(NewUserInfoActivity.this, REQUEST_UPDATE_NAME);
                    break;
                case 2:
                    if (mSelectSexDialog.isAdded()) {
                        return;
                    }
                    mBundle.putString("ITEM_ONE_TEXT", getString(R.string.str_gender_male));
                    mBundle.putString("ITEM_TWO_TEXT", getString(R.string.str_gender_female));
                    mBundle.putInt("NAVIGATION_BAR_HEIGHT", mNavigationHeight);
                    mSelectSexDialog.setArguments(mBundle);
                    mSelectSexDialog.show(getSupportFragmentManager(), "sex");
                    break;
                case 3:
                    if (mDatePickerDialog.isAdded()) {
                        return;
                    }
                    long birthday = UserInfoRepository.instance().birthday();
                    // Cleared so an earlier date does not carry over when the stored birthday is
                    // the unset value; the dialog then gets no ARG_YEAR, ARG_MONTH or ARG_DAY.
                    mBundle.clear();
                    // 788889601 is the server's "no birthday set" placeholder
                    if (birthday != 788889601L) {
                        String date = mSimpleDateFormat.format(new Date(birthday * 1000));
                        // Split takes a regex, hence "\\.". For "1995.03.07" the arguments are
                        // 1995, 3 and 7.
                        mBundle.putInt("ARG_YEAR", Integer.parseInt(date.split("\\.")[0]));
                        mBundle.putInt("ARG_MONTH", Integer.parseInt(date.split("\\.")[1]));
                        mBundle.putInt("ARG_DAY", Integer.parseInt(date.split("\\.")[2]));
                    }
                    mBundle.putInt("NAVIGATION_BAR_HEIGHT", mNavigationHeight);
                    mDatePickerDialog.setArguments(mBundle);
                    mDatePickerDialog.show(getSupportFragmentManager(), "pick_date");
                    break;
                case 4:
                    selectAreaDialog();
                    break;
            }
        });
    }

    private void initUserAvatar() {
        String avatar = UserInfoRepository.instance().avatar();
        Glide.with(this)
                .load((TextUtils.isEmpty(avatar) || TextUtils.equals("/0", avatar)) ? R.mipmap.fenroren_user_default_avatar : avatar)
                .apply(new RequestOptions().transform(new GlideCircleTransform(this)))
                .error(R.mipmap.fenroren_user_default_avatar)
                .into(mAvatarImageView);
    }

    /**
     * Each call rebuilds all rows, icons and phone text from current data, and also resets layout
     * managers and adapters. This lets it run after any successful or failed update.
     */
    private void loadUserData() {
        initUserAvatar();
        mUserInfoBeans.clear();
        // Builds exactly five rows whose type equals their index 0 to 4; the click listener in
        // setListener dispatches on this type.
        for (int i = 0; i < 5; i++) {
            UserInfoBean userInfoBean = new UserInfoBean();
            switch (i) {
                case 0:
                    userInfoBean.setType(0);
                    userInfoBean.setTitle("小睡眠ID");
                    userInfoBean.setSecTitle(String.valueOf(UserInfoRepository.instance().getUserId()));
                    userInfoBean.setShowGoIcon(false);
                    break;
                case 1:
                    userInfoBean.setType(1);
                    userInfoBean.setTitle("昵称");
                    userInfoBean.setSecTitle(UserInfoRepository.instance().name());
                    userInfoBean.setShowGoIcon(true);
                    break;
                case 2:
                    userInfoBean.setType(2);
                    userInfoBean.setTitle("性别");
                    String sex = "未选择";
                    // Only 1 and 2 map to a gender; any other stored value shows as unselected.
                    int gender = UserInfoRepository.instance().sex();
                    if (gender == 1) {
                        sex = "男";
                    } else if (gender == 2) {
                        sex = "女";
                    }
                    userInfoBean.setSecTitle(sex);
                    userInfoBean.setShowGoIcon(true);
                    break;
                case 3:
                    userInfoBean.setType(3);
                    userInfoBean.setTitle("生日");
                    String birthday = "未选择";
                    if (UserInfoRepository.instance().birthday() != 788889601L) {
                        birthday = mSimpleDateFormat.format(new Date(UserInfoRepository.instance().birthday() * 1000));
                    }
                    userInfoBean.setSecTitle(birthday);
                    userInfoBean.setShowGoIcon(true);
                    break;
                case 4:
                    userInfoBean.setType(4);
                    userInfoBean.setTitle("所在地");
                    String address = "未选择";
                    String address_format = UserInfoRepository.instance().address_format();
                    if (!TextUtils.isEmpty(address_format)) {
                        address = address_format;
                    }
                    userInfoBean.setSecTitle(address);
                    userInfoBean.setShowGoIcon(true);
                    break;
            }
            mUserInfoBeans.add(userInfoBean);
        }
        mListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mListRecyclerView.setAdapter(mNewUserInfoListAdapter);
        mListRecyclerView.setNestedScrollingEnabled(false);
        mNewUserInfoListAdapter.setData(mUserInfoBeans);
        mThirdLoginModels.clear();
        // Entries of -1 are skipped; types 0 to 8 get an icon, and any other type is still added
        // but with no image set.
        List<Integer> thirdList = BaseApplicationLike.getInstance().getMember().getThirdPartyTypeNew();
        for (int i : thirdList) {
            if (i == -1) {
                continue;
            }
            ThirdLoginModel thirdLoginModel = new ThirdLoginModel();
            thirdLoginModel.setThirdType(i);
            switch (i) {
                case 0:
                    thirdLoginModel.setImageRes(R.mipmap.ic_third_login_wx);
                    break;
                case 1:
                    thirdLoginModel.setImageRes(R.mipmap.ic_third_login_qq);
                    break;
                case 2:
                    thirdLoginModel.setImageRes(R.mipmap.ic_third_login_sina);
                    break;
                case 3:
                    thirdLoginModel.setImageRes(R.mipmap.ic_third_login_google);
                    break;
                case 4:
                    thirdLoginModel.setImageRes(R.mipmap.ic_third_login_fb);
                    break;
                case 5:
                    thirdLoginModel.setImageRes(R.mipmap.ic_third_login_hw);
                    break;
                case 6:
                    thirdLoginModel.setImageRes(R.mipmap.ic_third_login_vivo);
                    break;
                case 7:
                    thirdLoginModel.setImageRes(R.mipmap.ic_third_login_oppo);
                    break;
                case 8:
                    thirdLoginModel.setImageRes(R.mipmap.ic_third_login_xm);
                    break;
            }
            mThirdLoginModels.add(thirdLoginModel);
        }
        // For login types 1, 3, 4 and 5, adds third type 5, 6, 7 or 8 respectively. It only adds
        // the icon when the member list lacks that type and the matching repository id is
        // non-empty. For example, login type 3 with a non-empty vivo() and no type 6 adds one type
        // 6 icon.
        switch (XinChaoPaySDK.getCpLoginType()) {
            case 1:
                if (!isAddThird(5) && !TextUtils.isEmpty(UserInfoRepository.instance().huawei())) {
                    ThirdLoginModel thirdLoginModel = new ThirdLoginModel();
                    thirdLoginModel.setThirdType(5);
                    thirdLoginModel.setImageRes(R.mipmap.ic_third_login_hw);
                    mThirdLoginModels.add(thirdLoginModel);
                }
                break;
            case 3:
                if (!isAddThird(6) && !TextUtils.isEmpty(UserInfoRepository.instance().vivo())) {
                    ThirdLoginModel thirdLoginModel = new ThirdLoginModel();
                    thirdLoginModel.setThirdType(6);
                    thirdLoginModel.setImageRes(R.mipmap.ic_third_login_vivo);
                    mThirdLoginModels.add(thirdLoginModel);
                }
                break;
            case 4:
                if (!isAddThird(7) && !TextUtils.isEmpty(UserInfoRepository.instance().oppo())) {
                    ThirdLoginModel thirdLoginModel = new ThirdLoginModel();
                    thirdLoginModel.setThirdType(7);
                    thirdLoginModel.setImageRes(R.mipmap.ic_third_login_oppo);
                    mThirdLoginModels.add(thirdLoginModel);
                }
                break;
            case 5:
                if (!isAddThird(8) && !TextUtils.isEmpty(UserInfoRepository.instance().xiaomi())) {
                    ThirdLoginModel thirdLoginModel = new ThirdLoginModel();
                    thirdLoginModel.setThirdType(8);
                    thirdLoginModel.setImageRes(R.mipmap.ic_third_login_xm);
                    mThirdLoginModels.add(thirdLoginModel);
                }
                break;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mImgRecyclerView.setLayoutManager(layoutManager);
        mImgRecyclerView.setAdapter(mLoginThirdTypeAdapter);
        mImgRecyclerView.setNestedScrollingEnabled(false);
        // Sets type 101 on the adapter before setData.
        mLoginThirdTypeAdapter.setType(101);
        mLoginThirdTypeAdapter.setData(mThirdLoginModels, darkMode);
        mPhoneTextView.setText(TextUtils.isEmpty(UserInfoRepository.instance().mobile()) ? "未绑定" : UserInfoRepository.instance().mobile());
    }

    public void initSyncTime() {
    }

    public void clearCache() {
        // Asks the server to clear "content"; on success it shows the sign-out confirmation, and
        // errors are ignored.
        CoHttp.api(MemberApi.class).clearCache("content")
                .call(this, new CoCallBack<CoInfo>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(CoInfo coInfo) {
                        signOut();
                    }

                    @Override
                    public void onCache(CoInfo coInfo) {
                    }

                    @Override
                    public void onError(CoApiError e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PERMISSION:
                if (resultCode == RESULT_OK) {
                    // Reached only after the permission activity returns RESULT_OK; the dialog
                    // then offers camera or album.
                    if (mTakePhotoDialog.isAdded()) {
                        return;
                    }
                    mBundle.putString("ITEM_ONE_TEXT", getString(R.string.str_user_info_take_image_camera));
                    mBundle.putString("ITEM_TWO_TEXT", getString(R.string.str_user_info_take_image_album));
                    mBundle.putInt("NAVIGATION_BAR_HEIGHT", mNavigationHeight);
                    mTakePhotoDialog.setArguments(mBundle);
                    mTakePhotoDialog.show(getSupportFragmentManager(), "take_photo");
                }
                break;
            case REQUEST_UPDATE_NAME:
                // A resultCode of -1 is RESULT_OK; these branches refresh the screen from updated
                // data.
                if (resultCode == -1) {
                    loadUserData();
                }
                break;
            case LOGIN_REQUEST:
                // On any outcome other than OK with a logged-in user, the activity finishes; a
                // result of 562 is passed back to the caller first.
                if (resultCode == -1 && FenroRenUtils.isLogin()) {
                    loadUserData();
                } else {
                    if (resultCode == 562) {
                        setResult(562);
                    }
                    finish();
                }
                break;
            case REQUEST_BIND_PHONE:
            case REQUEST_BIND_THIRD_PARTY_ACCOUNT:
                if (resultCode == -1) {
                    loadUserData();
                }
                break;
        }
    }

    private void doUpload(String path) {
        // Gets a fresh upload token for each avatar. A null token or an API error dismisses the
        // loading dialog and shows the upload error toast.
        CoHttp.api(MemberApi.class).getFileUploadToken()
                .call(this, new CoCallBack<FileUploadToken>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(FileUploadToken model) {
                        if (model != null) {
                            upLoadQiniu(path, model);
                        } else {
                            dismissLoadingDialog();
                            ToastUtils.showCenterMsg("上传图片错误");
                        }
                    }

                    @Override
                    public void onCache(FileUploadToken o) {

                    }

                    @Override
                    public void onError(CoApiError e) {
                        dismissLoadingDialog();
                        ToastUtils.showCenterMsg("上传图片错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void upLoadQiniu(String path, final FileUploadToken imgToken) {
        File file = new File(path);
        String key = imgToken.getFilename();
        String token = imgToken.getUpToken();
        // The final null is the upload options argument. On success the stored avatar is the
        // token's base URL, a slash and the returned key, so url "u" and key "k" give "u/k".
        uploadManager.put(file, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("avatar", imgToken.getUrl() + "/" + key);
                    updateInfo(map, 5);
                } else {
                    dismissLoadingDialog();
                    ToastUtils.showCenterMsg("上传图片错误");
                }
            }
        }, null);
    }

    private void initQiniu() {
        // Sizes are in bytes: 256 KiB chunks, and 512 KiB as the put threshold. Timeouts are 10 s
        // to connect and 60 s for a response, against a fixed zone. uploadManager must exist
        // before any upLoadQiniu call, so initView creates it before any photo can be taken.
        Configuration config = new Configuration.Builder()
                .chunkSize(256 * 1024)
                .putThreshhold(512 * 1024)
                .connectTimeout(10)
                .responseTimeout(60)
                .zone(FixedZone.zone0)
                .build();
        uploadManager = new UploadManager(config);
    }

    private void updateInfo(Map<String, String> content, final int type) {
        // Returns before showing a loading dialog when not logged in, so the caller's own loading
        // dialog, as for an avatar upload, is the only one left open.
        if (!UserInfoRepository.instance().isLogin()) return;
        showLoadingDialog();
        CoHttp.api(MemberApi.class).updateUserInfo(content)
                .call(this, new CoCallBack<CoInfo>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(CoInfo coInfo) {
                        // On success the cached Member is updated from the same map entry sent to
                        // the server, chosen by type. A parse failure is caught, and the Member is
                        // still saved and the screen refreshed.
                        Member member = BaseApplicationLike.getInstance().getMember();
                        try {
                            switch (type) {
                                case 1:
                                    member.setName(content.get("name"));
                                    break;
                                case 2:
                                    member.setSex(Integer.parseInt(content.get("sex")));
                                    break;
                                case 3:
                                    member.setBirthday(Long.parseLong(content.get("birthday")));
                                    break;
                                case 4:
                                    member.setAddress(Integer.parseInt(content.get("address")));
                                    member.setAddress_format(content.get("addressName"));
                                    break;
                                case 5:
                                    member.setAvatar(content.get("avatar"));
                                    break;
                            }
                        } catch (Exception e) {

                        }
                        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                        loadUserData();
                        // RESULT_OK tells the caller that a profile field changed.
                        setResult(RESULT_OK);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onCache(CoInfo coInfo) {

                    }

                    @Override
                    public void onError(CoApiError e) {
                        // After a failure the rows are rebuilt from stored data, which drops any
                        // value only chosen in a dialog.
                        loadUserData();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //所在地点弹窗
    private void selectAreaDialog() {
        mAreaPickerDialog.show();
    }

    private void getCityData() {
        // A non-empty cached "CITY_DATA" string is used as is and no request is made. If parsing
        // it throws, the error is only printed and the picker stays without data.
        if (!TextUtils.isEmpty(BaseApplicationLike.getInstance().sp.getString("CITY_DATA", ""))) {
            try {
                mAreaPickerDialog.initCityData(BaseApplicationLike.getInstance().sp.getString("CITY_DATA", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        CoHttp.api(MemberApi.class).getArea()
                .call(this, new CoCallBack<List<CityArea>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<CityArea> cityAreas) {
                        // The list is cached as JSON before parsing. If the picker rejects it, the
                        // cache is reset to "" so the next getCityData fetches again.
                        BaseApplicationLike.getInstance().saveSharePreference("CITY_DATA", JSON.toJSONString(cityAreas));
                        try {
                            mAreaPickerDialog.initCityData(JSON.toJSONString(cityAreas));
                        } catch (Exception e) {
                            BaseApplicationLike.getInstance().saveSharePreference("CITY_DATA", "");
                        }
                    }

                    @Override
                    public void onCache(List<CityArea> cityAreas) {

                    }

                    @Override
                    public void onError(CoApiError e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private String getUpdateTime(long updateTime) {
        // A time of 0 means never synced; any other value is seconds since the epoch and goes to
        // getStandardDate.
        if (updateTime == 0) {
            return getResources().getString(R.string.str_user_sync_never);
        } else {
            return getStandardDate(updateTime);
        }
    }

    //计算同步时间
    private String getStandardDate(long timeStr) {
        StringBuffer sb = new StringBuffer();

        // Elapsed time in milliseconds. For t = 90000 ms: seconds = 90, min = ceil(1.5) = 2, hour
        // = ceil(0.025) = 1, day = 1. That takes the minutes branch and produces "2" plus the
        // minutes text plus the "ago" text.
        long t = System.currentTimeMillis() - (timeStr * 1000);
        long seconds = (long) Math.ceil(t / 1000);
        long min = (long) Math.ceil(t / 60 / 1000.0F);
        long hour = (long) Math.ceil(t / 60 / 60 / 1000.0F);
        long day = (long) Math.ceil(t / 24 / 60 / 60 / 1000.0F);
        boolean isShowJustNow = false;
        // Checks run from days down to seconds, and each "x - 1 > 0" means the rounded-up count is
        // at least 2. When every count is at most 1, the just-now text is used and no "ago" suffix
        // is added.
        if (day - 1 > 0) {
            sb.append(day + getResources().getString(R.string.str_sync_date_days));
        } else {
            if (hour - 1 > 0) {
                if (hour >= 24) {
                    sb.append(getResources().getString(R.string.str_sync_date_day));
                } else {
                    sb.append(hour + getResources().getString(R.string.str_sync_date_hours));
                }
            } else {
                if (min - 1 > 0) {
                    if (min == 60) {
                        sb.append(getResources().getString(R.string.str_sync_date_hour));
                    } else {
                        sb.append(min + getResources().getString(R.string.str_sync_date_minutes));
                    }
                } else {
                    if (seconds - 1 > 0) {
                        if (seconds == 60) {
                            sb.append(getResources().getString(R.string.str_sync_date_minute));
                        } else {
                            sb.append(seconds + getResources().getString(R.string.str_sync_date_seconds));
                        }
                    } else {
                        isShowJustNow = true;
                        sb.append(getResources().getString(R.string.str_sync_just_now));
                    }
                }
            }
        }
        if (!isShowJustNow) {
            sb.append(getResources().getString(R.string.str_date_ago));
        }

        return sb.toString();
    }

    private void checkBirthday(long timestamp) {
        // Compares month.day only, in the default time zone, so a birthday in any year matches
        // today's date.
        String date = mBirthdayDateFormat.format(new Date(timestamp * 1000));
        String nowDate = mBirthdayDateFormat.format(System.currentTimeMillis());
        if (date.equals(nowDate)) {
            ToastUtils.showCenterMsg("🎂生日快乐");
        }
    }

    /**
     * Linear scan of the icons built so far, used so the login-type icon added in loadUserData is
     * not added twice.
     */
    private boolean isAddThird(int type) {
        boolean isAdd = false;
        for (ThirdLoginModel thirdLoginModel : mThirdLoginModels) {
            if (type == thirdLoginModel.getThirdType()) {
                isAdd = true;
                break;
            }
        }
        return isAdd;
    }
}
