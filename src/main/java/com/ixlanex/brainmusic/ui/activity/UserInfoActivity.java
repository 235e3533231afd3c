/*
 * Shows and edits the signed-in member's profile: avatar, name, sex, birthday, area, VIP state,
 * phone and third-party bindings, plus last sync time and sign-out. loadUserData reads the member
 * from the application object and repaints every view and the list adapter. Every edit goes
 * through updateInfo, which posts the change and, on success, updates and saves the local member
 * before repainting. List row taps and string commands arrive over the Otto bus, so the activity
 * registers in onCreate and unregisters in onDestroy. An avatar change runs as a chain: photo pick
 * and crop, an upload-token request, a Qiniu upload, and finally updateInfo.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.FileUploadToken;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.GlideCircleTransform;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.FenrorenAlertDialog;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.guide.ScreenUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.UserInfoListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.CameraActivity;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainTagModel;
import com.ixlanex.brainmusic.model.CityArea;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.SexModel;
import com.ixlanex.brainmusic.model.UserInfoList;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.utils.OnSyncListener;
import com.ixlanex.brainmusic.utils.camera.CropHelper;
import com.ixlanex.brainmusic.utils.sync.SyncCollectUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions.RxPermissions;

import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observer;

/**
 * Extends CameraActivity, which supplies the photo hooks (getTakePhoto, takeSuccess, takeFail,
 * takeCancel), the realm field, the loading dialog, and the initView/setListener/handler template
 * methods used here.
 */
public class UserInfoActivity extends CameraActivity {
    /**
     * These request codes tell apart the results that come back in onActivityResult.
     */
    private static final int REQUEST_BIND_PHONE = 278;
    private static final int REQUEST_BIND_THIRD_PARTY_ACCOUNT = 986;
    /**
     * LOGIN_REQUEST is passed to LoginUtils.doLogin, so the login screen's result comes back under
     * this code.
     */
    private static final int LOGIN_REQUEST = 976;
    @Bind(R.id.et_user_name_edit)
    EditText etUserName;
    @Bind(R.id.img_user_name_edit)
    ImageView imgUserNameEdit;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_id)
    TextView tvUserId;
    @Bind(R.id.tv_vip_logo)
    MyImageView tvVipLogo;
    @Bind(R.id.tv_vip_expires)
    TextView tvVipExpires;
    @Bind(R.id.img_vip_head)
    ImageView imgVipHead;
    @Bind(R.id.layout_user_vip_date)
    LinearLayout layoutUserVipDate;
    @Bind(R.id.img_user_sex)
    ImageView imgUserSex;
    @Bind(R.id.layout_root)
    RelativeLayout layoutRoot;
    @Bind(R.id.img_top_bg)
    MyImageView imgTopBg;
    @Bind(R.id.img_user_icon)
    ImageView imgUserIcon;
    @Bind(R.id.layout_user_info_avatar)
    RelativeLayout layoutUserInfoAvatar;
    @Bind(R.id.rv_user_info)
    RecyclerView rvUserInfo;
    @Bind(R.id.tv_sign_out)
    TextView tvSignOut;
    @Bind(R.id.layout_title)
    RelativeLayout layoutTitle;
    /**
     * This is the cached member that every view is painted from and whose token authorizes
     * requests. updateInfo changes it only after the server accepts an edit.
     */
    Member member;
    private UserInfoListAdapter adapter;

    private UploadManager uploadManager;

    private PopupWindow popSetAvatar;
    private boolean darkMode;
    private OptionsPickerView pvLocation;
    private List<SexModel> sexModels;
    private OptionsPickerView pvSex;
    /**
     * Set by doUpload from the upload-token reply and read by upLoadQiniu. It stays null when the
     * server answers with a status other than 1.
     */
    private FileUploadToken imgToken;
    /**
     * Formats VIP expiry times. The server gives those in seconds, so they are multiplied by 1000
     * before formatting.
     */
    private SimpleDateFormat vipDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * Provinces fetched once per activity are cached here. cityAreaSub keeps their sub-area lists
     * at the same indexes, so the picker's first and second positions address both lists.
     */
    private List<CityArea> cityArea = new ArrayList<>();
    private List<List<CityArea.AreaSubBean>> cityAreaSub = new ArrayList<>();

    /**
     * The annotation matches the listeners that the view binder wires for the pencil icon and the
     * name text.
     */
    @OnClick({R.id.img_user_name_edit, R.id.tv_user_name})
    public void onClickUserNameEdit() {
        setUserNameEditMode(true);
    }

    /**
     * The theme is chosen from the saved dark-mode flag before setContentView, because a theme
     * applied after inflation does not restyle views that already exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_userinfo);
        ButterKnife.bind(this);
        // Registering with the bus lets onSubString and onClickListItem receive events. It is
        // paired with unregister in onDestroy.
        OttoBus.getInstance().register(this);
    }

    /**
     * Lays the header out under a transparent status bar, sets up the info list, and then fills
     * it. The adapter must exist before loadUserData calls its setters. initQiniu must run before
     * any avatar upload.
     */
    @Override
    protected void initView() {

        // Above KitKat, the root is pulled up and the header image is shifted up by one status-bar
        // height. The title gets a margin of twice that height so it clears both the shift and the
        // bar. For example, with a 24px bar the title sits 48px below the top edge of the root.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            int statusbarHeight = ScreenUtils.getStatusBarHeight(this);
            layoutRoot.setPadding(0, -statusbarHeight, 0, 0);
            imgTopBg.setTranslationY(-statusbarHeight);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutTitle.getLayoutParams();
            params.setMargins(0, 2 * ScreenUtils.getStatusBarHeight(this), 0, 0);
            layoutTitle.setLayoutParams(params);
        } else {
            imgTopBg.setTranslationY(-ScreenUtils.getStatusBarHeight(this));
        }
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        StatusBarUtil.setTranslucentForImageView(this, 0, imgTopBg);
        adapter = new UserInfoListAdapter(this, FenroRenConfig.isRelease(this));
        rvUserInfo.setAdapter(adapter);
        rvUserInfo.setLayoutManager(new LinearLayoutManager(this));
        // The order here matters: the member data fills the adapter, and checkUpdateTime fills its
        // last-sync row.
        loadUserData();
        initQiniu();
        initAvatarPopWindow();
        checkUpdateTime();
    }

    /**
     * Unregisters from the bus so a destroyed activity no longer receives events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    /**
     * Repaints the whole screen from the member held by the application. Edits call it after they
     * save to show the new value, and after they fail to undo what the user typed.
     */
    private void loadUserData() {
        try {
            member = BaseApplicationLike.getInstance().getMember();
            int errorImage;
            // Sex 1 and 2 pick the matching default avatar and sex icon. Any other value, such as
            // 0, uses the unknown-sex avatar and a transparent icon.
            switch (member.getSex()) {
                case 1:
                    errorImage = R.mipmap.fenroren_user_default_avatar_male;
                    int imgVipId = R.mipmap.fenroren_user_icon_male;
                    Glide.with(this)
                            .load(imgVipId)
                            .into(imgUserSex);
                    break;
                case 2:
                    errorImage = R.mipmap.fenroren_user_default_avatar_female;
                    imgVipId = R.mipmap.fenroren_user_icon_female;
                    Glide.with(this)
                            .load(imgVipId)
                            .into(imgUserSex);
                    break;
                default:
                    errorImage = R.mipmap.fenroren_user_default_avatar_sex_unknow;
                    imgVipId = R.color.transparent;
                    imgUserSex.setImageResource(imgVipId);
                    break;
            }
            // An empty avatar or the value "/0" loads the sex-based default image directly.
            // Otherwise the URL is loaded, cropped to a circle, with that default used as
            // placeholder and error image.
            Glide.with(this)
                    .load(TextUtils.isEmpty(member.getAvatar()) || TextUtils.equals("/0", member.getAvatar()) ? errorImage : member.getAvatar())
                    .apply(new RequestOptions()
                            .transform(new GlideCircleTransform(this))
                            .placeholder(errorImage)
                            .error(errorImage))
                    .into(imgUserIcon);
            tvUserName.setText(member.getName());
            etUserName.setText(member.getName());
            adapter.setPhone(member.getMobile());
            adapter.setBirthday(member.getBirthday());
            adapter.setLoacation(member.getAddress_format());
            adapter.setSex(member.getSex());
            adapter.setThirdPartyIcon(member.getThirdPartyTypeNew());
            tvUserId.setText("ID:" + member.getId());
            // Members from another area cannot bind a phone, so the adapter disables that row.
            // onClickListItem also ignores row 4 for them.
            if (member.isOtherArea()) {
                adapter.setBindPhoneDisable();
            }
            adapter.notifyDataSetChanged();
            tvUserName.setText(member.getName());
            tvVipLogo.setVisibility(member.isVip() ? View.VISIBLE : View.GONE);
            imgVipHead.setVisibility(member.isVip() && BaseApplicationLike.getInstance().isShowChristmas() ? View.VISIBLE : View.INVISIBLE);
            if (member.isVip()) {
                // An expiry of 0 or less hides the date but still shows the VIP layout. For
                // example, 1700000000 seconds becomes 1700000000000 ms before formatting.
                if (member.getVip_expires() > 0) {
                    tvVipExpires.setText(getString(R.string.str_vip_expires, vipDateFormat.format(member.getVip_expires() * 1000L)));
                } else {
                    tvVipExpires.setText("");
                }
                layoutUserVipDate.setVisibility(View.VISIBLE);
            } else {
                layoutUserVipDate.setVisibility(View.GONE);
                tvVipExpires.setText("");
            }
            // Every repaint ends in display mode, which also takes the name field out of edit mode
            // after a save or an undo.
            setUserNameEditMode(false);
        } catch (Exception e) {
            loginRequest();
        }
    }

    /**
     * On login success the screen is repainted. On failure the activity closes.
     */
    private void loginRequest() {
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
                loadUserData();
            }

            @Override
            public void loginFail() {
                finish();
            }
        }, LOGIN_REQUEST);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The name field saves when it loses focus. The Done key only removes focus, so both paths end
     * in the focus handler.
     */
    @Override
    protected void setListener() {
        etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The new name is compared after trimming. If it is empty or the same as the
                // current name, the screen is repainted instead of sent, which just leaves edit
                // mode.
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(etUserName.getText().toString().trim()) && !TextUtils.equals(etUserName.getText().toString().trim(), member.getName())) {
                        // Names longer than 16 characters after trimming are refused with a toast,
                        // and the old name is restored. A name of exactly 16 characters is sent as
                        // type -1.
                        if (etUserName.getText().toString().trim().length() > 16) {
                            Utils.showToast(UserInfoActivity.this, R.string.str_user_name_too_long_tips);
                            loadUserData();
                        } else {
                            Map<String, String> content = new HashMap<>();
                            content.put("name", etUserName.getText().toString().trim());
                            updateInfo(content, -1);
                        }
                    } else {
                        loadUserData();
                    }
                }
            }
        });
        etUserName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Making the field unfocusable drops its focus, which fires the focus listener
                    // above and saves the name. Re-allowing touch-mode focus lets a later tap edit
                    // it again.
                    v.setFocusable(false);
                    v.setFocusableInTouchMode(true);
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * In edit mode the pencil icon and the name text are hidden and the edit field is shown. The
     * name text becomes INVISIBLE rather than GONE, so it still takes up its space in the layout.
     */
    private void setUserNameEditMode(boolean enable) {
        imgUserNameEdit.setVisibility(enable ? View.GONE : View.VISIBLE);
        tvUserName.setVisibility(enable ? View.INVISIBLE : View.VISIBLE);
        etUserName.setVisibility(enable ? View.VISIBLE : View.GONE);
        if (enable) {
            // Entering edit mode focuses the field, shows the keyboard, and puts the cursor after
            // the last character.
            etUserName.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            etUserName.setSelection(etUserName.getText().toString().length());
        }
    }

    @Override
    protected void handler(int what) {

    }

    /**
     * A successful phone or account binding repaints the screen. A failed or cancelled login
     * closes the activity, and a result code of 562 is passed on to the caller before finishing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_BIND_PHONE:
                if (resultCode == RESULT_OK) {
                    loadUserData();
                }
                break;
            case LOGIN_REQUEST:
                if (resultCode == RESULT_OK && FenroRenUtils.isLogin()) {
                    loadUserData();
                } else {
                    if (resultCode == 562) {
                        setResult(562);
                    }
                    finish();
                }
                break;
            case REQUEST_BIND_THIRD_PARTY_ACCOUNT:
                if (resultCode == RESULT_OK) {
                    loadUserData();
                }
                break;
        }
    }

    @OnClick(R.id.tv_sign_out)
    public void onClickSignOut() {
        openSignOutTips();
    }

    /**
     * Receives string commands from the bus. Any string that matches neither case is ignored.
     */
    @Subscribe
    public void onSubString(String event) {
        switch (event) {
            case "UserInfoCollectSyncFull":
                showLoadingDialog();
                // A start time of 0L requests a full sync. Only a successful sync refreshes the
                // last-sync time shown in the list.
                SyncCollectUtils.syncCollect(this, 0L, new OnSyncListener() {
                    @Override
                    public void onSuccess() {
                        Utils.showToast(UserInfoActivity.this, R.string.str_success);
                        dismissLoadingDialog();
                        checkUpdateTime();
                    }

                    @Override
                    public void onError() {
                        Utils.showToast(UserInfoActivity.this, R.string.str_fail);
                        dismissLoadingDialog();
                    }
                }, realm, false);
                break;
            case "userInfoGoToFeedBack":
                // In languages other than Chinese, feedback is sent by email. Otherwise the help
                // screen opens only if camera permission is granted, and nothing happens when it
                // is denied.
                if (!Utils.isZhLanguage(this)) {
                    Utils.sendFeedBackEmail(this);
                } else {
                    RxPermissions permissions = new RxPermissions(this);
                    permissions.request(Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                if (granted) {
                                    Intent intent = new Intent(this, HelpActivity.class);
                                    startActivity(intent);
                                }
                            });
                }
                break;
        }
    }

    /**
     * Handles list-row taps sent over the bus. Each row id selects an editor or screen, and ids
     * not matched here, such as 5, do nothing.
     */
    @Subscribe
    public void onClickListItem(UserInfoList item) {
        switch (item.getId()) {
            case 1:
                showSexSelector();
                break;
            case 2:
                getCountryList();
                break;
            case 3:
                // A third-party type list that contains -1 blocks phone binding with a toast.
                // Otherwise the result comes back under REQUEST_BIND_PHONE.
                if (member.getThirdPartyTypeNew().contains(-1)) {
                    Utils.showToast(this, "请先绑第三方应用");
                } else {
                    startActivityForResult(new Intent(this, BindPhoneActivity.class), REQUEST_BIND_PHONE);
                }
                break;
            case 4:
                // Account binding needs a bound mobile number first. Members from another area get
                // no response to this row at all.
                if (!member.isOtherArea()) {
                    if (TextUtils.isEmpty(member.getMobile())) {
                        Utils.showToast(this, "请先绑定手机");
                    } else {
                        startActivityForResult(new Intent(this, BindAccountActivity.class), REQUEST_BIND_THIRD_PARTY_ACCOUNT);
                    }
                }
                break;
            case 0:
                setBirthday();
                break;
            case 6:
                clearCache();
                break;
            case 7:
                startActivity(new Intent(this, UserWriteOffActivity.class));
                break;
        }
    }

    /**
     * Posts to the "sucide" endpoint with the member's token. Only a reply with status 1 goes on
     * to the sign-out confirmation dialog.
     */
    public void clearCache() {
        String url = FenroRenConfig.getReleaseServer(this) + "sucide";
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        content.put("content", "content");
        header.put("ver", "1");
        header.put("token", member.getToken());
        HttpUtils.postFormDataAndSig(this, url, content, header, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() == 1) {
                    onClickSignOut();
                }
            }
        });
    }

    @OnClick(R.id.tv_title_back)
    public void onClickBack() {
        finish();
    }

    /**
     * The picker shows only year, month and day, as set by the type flags. The chosen date is
     * saved as type 0.
     */
    private void setBirthday() {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Map<String, String> content = new HashMap<>();
                // The server stores the birthday in seconds, so milliseconds are divided by 1000.
                // For example, 946684800000 ms is sent as "946684800".
                content.put("birthday", String.valueOf(date.getTime() / 1000L));
                updateInfo(content, 0);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        Calendar calendar = Calendar.getInstance();
        // Seeds the picker with the saved birthday, converted back from seconds to milliseconds.
        calendar.setTimeInMillis(member.getBirthday() * 1000L);
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /**
     * The area list is fetched only while either cache is empty. After the first successful fetch
     * and display, later taps reuse it.
     */
    private void getCountryList() {
        if (ListUtils.isEmpty(cityArea) || ListUtils.isEmpty(cityAreaSub)) {
            showLoadingDialog();
            String url = FenroRenConfig.getReleaseServer(this) + "common/area";
            Map<String, String> header = new HashMap<>();
            Map<String, String> content = new HashMap<>();
            content.put("a", "a");
            header.put("ver", "1");
            HttpUtils.getByMap(this, url, content, header, new JsonResultSubscriber(this) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    dismissLoadingDialog();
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
                    if (jsonResult.getStatus() == 1) {
                        List<CityArea> tempAreas = JSON.parseArray(JSON.toJSONString(jsonResult.getData()),
                                CityArea.class);
                        if (!ListUtils.isEmpty(tempAreas)) {
                            // New areas are appended and the dialog opens only when the reply
                            // holds at least one area. An empty or failed reply leaves the cache
                            // empty, so the next tap fetches again.
                            cityArea.addAll(tempAreas);
                            showAreaDialog();
                        }
                    }
                }
            });
        } else {
            showAreaDialog();
        }
    }

    /**
     * Builds a two-level picker over cityArea and cityAreaSub and saves the chosen sub-area as
     * type 2.
     */
    private void showAreaDialog() {
        pvLocation = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Map<String, String> content = new HashMap<>();
                //返回的分别是三个级别的选中位置
                content.put("address", String.valueOf(cityAreaSub.get(options1).get(option2).getArea_id()));
                // When a province has a single sub-area, only that sub-area's name is saved.
                // Otherwise the province name is put in front, so a province "A" with sub-area "B"
                // is saved as "AB".
                if (cityAreaSub.get(options1).size() == 1) {
                    content.put("addressName", String.valueOf(cityAreaSub.get(options1).get(option2).getPickerViewText()));
                } else {
                    content.put("addressName", String.valueOf(cityArea.get(options1).getPickerViewText() + cityAreaSub.get(options1).get(option2).getPickerViewText()));
                }
                updateInfo(content, 2);
            }
        }).build();
        // Each area adds one entry here, with an empty list when it has no sub-areas, so index i
        // in cityAreaSub still matches cityArea.get(i).
        for (CityArea area : cityArea) {
            if (!ListUtils.isEmpty(area.getArea_sub())) {
                cityAreaSub.add(area.getArea_sub());
            } else {
                cityAreaSub.add(new ArrayList<>());
            }
        }
        pvLocation.setPicker(cityArea, cityAreaSub);
        pvLocation.show();
    }

    /**
     * The two choices, sex 1 and 2, are built once. The picked position maps to its value, so
     * position 1 sends "2".
     */
    private void showSexSelector() {
        if (ListUtils.isEmpty(sexModels)) {
            sexModels = new ArrayList<>();
            sexModels.add(new SexModel(1));
            sexModels.add(new SexModel(2));
        }
        pvSex = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Map<String, String> content = new HashMap<>();
                //返回的分别是三个级别的选中位置
                content.put("sex", String.valueOf(sexModels.get(options1).getSex()));
                updateInfo(content, 1);
            }
        }).build();
        pvSex.setPicker(sexModels);
        pvSex.show();
    }

    /**
     * Sends one changed field to user/updateInfo. The type code says which member field to update
     * on success: -2 avatar, -1 name, 0 birthday, 1 sex, 2 address. Nothing is sent while member
     * is null.
     */
    private void updateInfo(Map<String, String> content, int type) {
        if (member != null) {
            showLoadingDialog();
            String url = FenroRenConfig.getReleaseServer(this) + "user/updateInfo";
            Map<String, String> header = new HashMap<>();
            header.put("ver", "1");
            header.put("token", member.getToken());
            HttpUtils.postFormDataAndSig(this, url, content, header, new JsonResultSubscriber(this) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dismissLoadingDialog();
                    loadUserData();
                }

                @Override
                public void onNext(JsonResult jsonResult) {
                    super.onNext(jsonResult);
                    dismissLoadingDialog();
                    // Only status 1 updates the member. Every other status, and a network error,
                    // repaints from the unchanged member, which undoes what the user entered.
                    if (jsonResult.getStatus() == 1) {
                        Utils.showToast(UserInfoActivity.this, jsonResult.getMsg());
                        switch (type) {
                            case 2:
                                member.setAddress(Integer.parseInt(content.get("address")));
                                member.setAddress_format(content.get("addressName"));
                                break;
                            case 1:
                                member.setSex(Integer.parseInt(content.get("sex")));
                                break;
                            case 0:
                                member.setBirthday(Long.parseLong(content.get("birthday")));
                                break;
                            case -1:
                                member.setName(content.get("name"));
                                break;
                            case -2:
                                member.setAvatar(content.get("avatar"));
                                break;
                        }
                        // Saves the changed member, repaints, and reports RESULT_OK so the calling
                        // screen can tell that the profile changed.
                        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                        loadUserData();
                        setResult(RESULT_OK);
                    } else {
                        loadUserData();
                    }
                }
            });
        }
    }

    /**
     * Needs both storage and camera permission. A second tap while the popup is open closes it.
     */
    @OnClick(R.id.img_user_avatar)
    void showAvatarPopup() {
        final RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted && popSetAvatar != null) {
                        if (popSetAvatar.isShowing()) {
                            popSetAvatar.dismiss();
                        } else {
                            popSetAvatar.showAtLocation((View) findViewById(R.id.layout_root), Gravity.BOTTOM, 0, 0);
                            // Dims the window behind the popup. The dismiss listener set in
                            // initAvatarPopWindow restores full opacity.
                            Utils.backgroundAlpha(this, 0.5f);
                        }
                    }
                });
    }

    /**
     * Sets up the camera, album and cancel popup. Both pick options crop to a 1:1 square, and
     * their results arrive in takeSuccess.
     */
    private void initAvatarPopWindow() {
        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).create();
        View.OnClickListener itemsOnClick = v -> {
            switch (v.getId()) {
                case R.id.btn_dialog_pop_select_general_1:
                    getTakePhoto().onPickFromCaptureWithCrop(CropHelper.generateUri(this), cropOptions);
                    popSetAvatar.dismiss();
                    break;
                case R.id.btn_dialog_pop_select_general_2:
                    getTakePhoto().onPickFromGalleryWithCrop(CropHelper.generateUri(this), cropOptions);
                    popSetAvatar.dismiss();
                    break;
                case R.id.btn_dialog_pop_select_general_3:
                    popSetAvatar.dismiss();
                    break;
                default:
                    break;
            }
        };
        popSetAvatar = Utils.getSelectPopWindow(this, itemsOnClick, getString(R.string.str_user_info_take_image_camera), getString(R.string.str_user_info_take_image_album), getString(R.string.str_cancel_with_gap));
        popSetAvatar.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popSetAvatar.setOnDismissListener(() -> Utils.backgroundAlpha(this, 1f));
    }

    private void toastFail() {
        Utils.showToast(this, "上传图片失败,请稍后再试");
    }

    /**
     * Path of the last image that was picked and cropped.
     */
    String imgPath;

    /**
     * Starts the upload chain with the loading dialog showing. Every failure step below dismisses
     * it, and on success updateInfo dismisses it.
     */
    @Override
    public void takeSuccess(TResult result) {
        imgPath = result.getImage().getOriginalPath();
        showLoadingDialog();
        doUpload(imgPath);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        toastFail();
    }

    @Override
    public void takeCancel() {
        Utils.showToast(this, "已取消");
    }

    /**
     * Asks the server for an upload token. A valid token moves on to upLoadQiniu with the same
     * path.
     */
    private void doUpload(String path) {
        Map<String, String> header = new HashMap<>();
        header.put("token", member.getToken());
        header.put("ver", "1");
        Map<String, String> content = new HashMap<>();
        content.put("a", "a");
        String url = FenroRenConfig.getReleaseServer(this) + "user/uploadToken";
        HttpUtils.getByMap(this, url, content, header, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
                toastFail();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                if (jsonResult == null) {
                    dismissLoadingDialog();
                    toastFail();
                } else {
                    super.onNext(jsonResult);
                    // Only status 1 yields a token. Any other status closes the dialog with no
                    // toast, while a null reply or a network error shows the failure toast.
                    imgToken = jsonResult.getStatus() == 1 ? JSON.parseObject(JSON.toJSONString(jsonResult.getData()), FileUploadToken.class) : null;
                    if (imgToken != null) {
                        upLoadQiniu(path);
                    } else {
                        dismissLoadingDialog();
                    }
                }
            }
        });
    }

    /**
     * Uploads the file under the server-given filename as its key. The upload runs without extra
     * options, so the last argument is null.
     */
    private void upLoadQiniu(String path) {
        final File file = new File(path);
        String key = imgToken.getFilename();
        String token = imgToken.getUpToken();
        uploadManager.put(file, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    Map<String, String> content = new HashMap<>();
                    // The new avatar URL joins the token's base URL and the stored key with "/".
                    // It is then saved as type -2.
                    content.put("avatar", imgToken.getUrl() + "/" + key);
                    updateInfo(content, -2);
                } else {
                    dismissLoadingDialog();
                    Utils.showToast(UserInfoActivity.this, "上传图片错误");
                }
            }
        }, null);
    }

    /**
     * Files over 512 KB upload in 256 KB chunks. The connect timeout is 10 seconds and the
     * response timeout is 60 seconds.
     */
    private void initQiniu() {
        Configuration config = new Configuration.Builder()
                .chunkSize(256 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(512 * 1024)    // 启用分片上传阀值
                .connectTimeout(10)            // 链接超时，单位秒
                .responseTimeout(60)        // 服务器响应超时，单位秒
                .zone(FixedZone.zone0)        // 设置区域
                .build();
        // 重用uploadManager。一般地，只需要创建一个uploadManager对象
        uploadManager = new UploadManager(config);
    }

    /**
     * Takes the newest timestamp across the four synced Realm tables and shows it as the last sync
     * time. Each query is sorted descending, so first() is the newest row.
     */
    private void checkUpdateTime() {
        RealmResults<BrainMusicCollect> resultsCollect = realm.where(BrainMusicCollect.class).findAllSorted("updateTime", Sort.DESCENDING);
        RealmResults<HumanListModel> resultsHuman = realm.where(HumanListModel.class).findAllSorted("updated_at", Sort.DESCENDING);
        RealmResults<MusicPlusBrainListModel> resultsBrain = realm.where(MusicPlusBrainListModel.class).findAllSorted("updated_at", Sort.DESCENDING);
        RealmResults<BrainTagModel> resultsTag = realm.where(BrainTagModel.class).findAllSorted("updated_at", Sort.DESCENDING);
        // Starting from 0 means empty tables leave the time at 0, which getUpdateTime shows as
        // never synced.
        long updateTime = 0L;
        if (!resultsCollect.isEmpty() && resultsCollect.first().getUpdateTime() > updateTime) {
            updateTime = resultsCollect.first().getUpdateTime();
        }

        if (!resultsHuman.isEmpty() && resultsHuman.first().getUpdated_at() > updateTime) {
            updateTime = resultsHuman.first().getUpdated_at();
        }

        if (!resultsBrain.isEmpty() && resultsBrain.first().getUpdated_at() > updateTime) {
            updateTime = resultsBrain.first().getUpdated_at();
        }

        if (!resultsTag.isEmpty() && resultsTag.first().getUpdated_at() > updateTime) {
            updateTime = resultsTag.first().getUpdated_at();
        }
        adapter.setLastUpdateTime(getUpdateTime(updateTime));
    }

    /**
     * A time of 0 means no synced data exists. Any other value is formatted as a relative time.
     */
    private String getUpdateTime(long updateTime) {
        return updateTime == 0L ? getResources().getString(R.string.str_user_sync_never) : getStandardDate(updateTime);
    }

    /**
     * Turns a time in seconds into relative text. It checks days, then hours, minutes and seconds,
     * and adds the "ago" string except for "just now". For example, 90 s ago gives minute 2, hour
     * 1 and day 1, so the text is "2" plus the minutes string plus the ago string.
     */
    private String getStandardDate(long t) {
        StringBuffer sb = new StringBuffer();
        // t is in seconds and is scaled to milliseconds before subtracting from the current time.
        long time = (System.currentTimeMillis() - (t * 1000));
        // The larger units divide as whole numbers before the float step, then round up. For
        // example, 3 hours (10,800,000 ms) gives hour 3, day 1 and minute 180.
        long mill = (long) Math.ceil(time / 1000);//秒前
        long minute = (long) Math.ceil(time / 60 / 1000.0f);// 分钟前
        long hour = (long) Math.ceil(time / 60 / 60 / 1000.0f);// 小时
        long day =  (long) Math.ceil(time / 24 / 60 / 60 / 1000.0f);// 天前
        boolean justNow = false;
        // Each "- 1 > 0" test means the unit rounded up to 2 or more. Because of this, 1 to 24
        // rounded hours within the first day use the hour branch, and at 24 they show the
        // single-day string.
        if (day - 1 > 0) {
            sb.append(day + getResources().getString(R.string.str_sync_date_days));
        } else if (hour - 1 > 0) {
            if (hour >= 24) {
                sb.append(getResources().getString(R.string.str_sync_date_day));
            } else {
                sb.append(hour + getResources().getString(R.string.str_sync_date_hours));
            }
        } else if (minute - 1 > 0) {
            if (minute == 60) {
                sb.append(getResources().getString(R.string.str_sync_date_hour));
            } else {
                sb.append(minute + getResources().getString(R.string.str_sync_date_minutes));
            }
        } else if (mill - 1 > 0) {
            // When exactly 60 whole seconds still round to one minute, the single-minute string is
            // shown. Below 2 seconds the result is "just now".
            if (mill == 60) {
                sb.append(getResources().getString(R.string.str_sync_date_minute));
            } else {
                sb.append(mill + getResources().getString(R.string.str_sync_date_seconds));
            }
        } else {
            justNow = true;
            sb.append(getResources().getString(R.string.str_sync_just_now));
        }

        // "Just now" is the only case that gets no ago suffix.
        if (!justNow) {
            sb.append(getResources().getString(R.string.str_date_ago));
        }
        return sb.toString();
    }

    /**
     * Nothing happens on cancel. On exit, the member is signed out and a loading dialog shows for
     * 1000 ms before the activity closes.
     */
    private void openSignOutTips() {
        new FenrorenAlertDialog(UserInfoActivity.this,
                getStringRes(R.string.str_warm_tips),
                getStringRes(R.string.str_sign_out_tips),
                getStringRes(R.string.str_exit),
                getStringRes(R.string.str_cancel),
                new FenrorenAlertDialog.OnClickListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }

                    @Override
                    public void onCommit(DialogInterface dialog) {
                        FenroRenUtils.signOut(UserInfoActivity.this, false);
                        showLoadingDialog();
                        // The activity closes in onNext after the delay. onError does nothing, so
                        // if the delay fails the activity does not close here.
                        Utils.delayLoad(1000L, new Observer<Long>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Long aLong) {
                                dismissLoadingDialog();
                                UserInfoActivity.this.finish();
                            }
                        });

                        dialog.dismiss();
                    }
                }).show();
    }
}
