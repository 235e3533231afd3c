/*
 * Lets the user edit or delete one saved delivery address. onCreate applies the day or dark theme
 * from a stored flag. initView loads the UserDelivery record from Realm by the key "<member
 * id>_<delivery id>", fills the form, builds the confirm dialogs and the area picker, then runs
 * checkSave and checkUpdate. Every text change and every picker choice reruns checkSave, whose
 * mCanSave flag gates goUpdate; updateInfo and deleteInfo send the change to the server and finish
 * with a result code. Area data is cached in shared preferences as AREA_DATA next to AREA_HASH, is
 * refreshed when the server hash changes, and is checked again when the bus posts
 * "phoneNetChange".
 */
package com.ixlanex.brainmusic.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import chihane.jdaddressselector.AreaPickerDialog;

import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.JsonUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.EmojiUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.FenrorenAlertDialog;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.AddressAndGoodApi;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.AreaHash;
import com.ixlanex.brainmusic.model.user.UserDelivery;
import com.squareup.otto.Subscribe;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class EditAddressActivity extends BaseHandlerActivity {

    /**
     * These view fields are assigned by the ViewBinder's bind and set back to null by its unbind.
     */
    EditText mPhoneTextView;
    TextView mUpdateTextView;
    TextView mTitleTextView;
    TextView mRightTextView;
    EditText mPersonNameTextView;
    TextView mSelectAreaTextView;
    EditText mAddressDetailTextView;
    RelativeLayout mTitleRelativeLayout;
    SwitchCompat mDefaultAddressSwitchCompat;

    /**
     * Stays -1 when the intent has no "edit_address_id"; the same value builds the Realm key and
     * is sent as delivery_id in both the update and the delete request.
     */
    private int mDeliveryId = -1;
    /**
     * Stays null when no Realm record matches the key; initView then leaves the form empty.
     */
    private UserDelivery mUserDelivery;
    private FenrorenAlertDialog mEditCancelOrSureDialog;
    private FenrorenAlertDialog mDeleteCancelOrSureDialog;
    private AreaPickerDialog mAreaPickerDialog;
    /**
     * mProvince, mCity and mArea hold the chosen region: they start from the stored record, the
     * picker replaces them, and they are sent as province, city and county.
     */
    private String mProvince;
    private String mArea;
    /**
     * Recomputed by every checkSave call; goUpdate sends a request only while it is true.
     */
    private boolean mCanSave = false;
    private String mCity;
    /**
     * Read once in onCreate; it sets the theme, the status bar icon style and the picker style.
     */
    private boolean mDarkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated views resolve the chosen theme's
        // attributes.
        mDarkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode",false);
        if(mDarkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_edit_address);
    }

    @Override
    protected void initView() {
        // Registration lets netListener receive bus events; onDestroy unregisters to match.
        OttoBus.getInstance().register(this);
        TypedValue typedValue = new TypedValue();
        TypedValue textValue = new TypedValue();
        Resources.Theme theme = getTheme();
        // With resolveRefs true the attribute resolves to a color resource id, which
        // ContextCompat.getColor then turns into the color used for the status bar and the title
        // bar.
        theme.resolveAttribute(R.attr.color_menu_bg3, typedValue, true);
        theme.resolveAttribute(R.attr.color_mode_text, textValue, true);

        // Dark status bar icons are asked for only in day mode, so they stay readable on the light
        // title colour.
        StatusBarUtils.statusBarLightMode(this, !mDarkMode);
        Utils.setStatusBarColor(this, ContextCompat.getColor(this,typedValue.resourceId));
        mTitleRelativeLayout.setBackgroundColor(ContextCompat.getColor(this,typedValue.resourceId));
        mDeliveryId = getIntent().getIntExtra("edit_address_id", -1);
        mTitleTextView.setText("编辑地址");
        mTitleTextView.setAlpha(0.8f);
        mRightTextView.setVisibility(View.VISIBLE);
        mRightTextView.setText("删除");
        mRightTextView.setAlpha(0.8f);
        // getDimensionPixelSize returns pixels, so the size is set in COMPLEX_UNIT_PX; passing it
        // as sp would scale it a second time.
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.dimen36px));
        mTitleTextView.setTextColor(ContextCompat.getColor(this,textValue.resourceId));
        mRightTextView.setTextColor(ContextCompat.getColor(this,textValue.resourceId));
        // Key example: member id 7 and delivery id 12 give "7_12". If findFirst finds nothing, the
        // first getter throws, the catch logs it, and the form stays empty.
        try {
            mUserDelivery = Realm.getDefaultInstance().where(UserDelivery.class)
                        .equalTo("key", BaseApplicationLike.getInstance().getMember().getId() + "_" + mDeliveryId)
                        .findFirst();
            mPersonNameTextView.setText(mUserDelivery.getUsername());
            mPhoneTextView.setText(mUserDelivery.getTel_number());
            mAddressDetailTextView.setText(mUserDelivery.getAddr());
            mCity = mUserDelivery.getCity();
            mProvince = mUserDelivery.getProvince();
            mArea = mUserDelivery.getCounty();
            mSelectAreaTextView.setText(mProvince + " " + mCity + " " + mArea);
            // An is_choose value of 1 marks the default address; updateInfo writes it back as "1"
            // or "0".
            mDefaultAddressSwitchCompat.setChecked(mUserDelivery.getIs_choose() == 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the inserted text contains any emoji, the whole insertion is replaced by an empty
        // string, not just the emoji; otherwise the text is kept as typed or pasted.
        mPersonNameTextView.setFilters(new InputFilter[]{new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (EmojiUtils.isContainEmoji(source.toString())) {
                    return "";
                } else {
                    return source;
                }
            }
        }});
        mAddressDetailTextView.setFilters(new InputFilter[]{new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (EmojiUtils.isContainEmoji(source.toString())) {
                    return "";
                } else {
                    return source;
                }
            }
        }});
        // Confirming this dialog runs deleteInfo; cancelling only closes it.
        mDeleteCancelOrSureDialog = new FenrorenAlertDialog(this,
                "温馨提示", "确定删除该收货地址吗？", "确定", "取消", new FenrorenAlertDialog.OnClickListener() {

            @Override
            public void onCommit(DialogInterface dialog) {
                deleteInfo();
            }

            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        // Confirming this dialog closes the screen and drops the unsaved edits.
        mEditCancelOrSureDialog = new FenrorenAlertDialog(this,
                "温馨提示", "是否退出本次编辑", "确定", "再想想", new FenrorenAlertDialog.OnClickListener() {

            @Override
            public void onCommit(DialogInterface dialog) {
                EditAddressActivity.this.finish();
            }

            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        mAreaPickerDialog = new AreaPickerDialog(this,mDarkMode);
        // A malformed cached area string makes initAreaData throw; the catch clears AREA_DATA, so
        // selectArea shows its wait message and the next checkUpdate downloads the data again.
        try {
            mAreaPickerDialog.initAreaData(BaseApplicationLike.getInstance().sp.getString("AREA_DATA", ""));
        } catch (Exception e) {
            BaseApplicationLike.getInstance().saveSharePreference("AREA_DATA", "");
        }
        // checkSave sets the update button's opacity from the loaded values; checkUpdate then
        // refreshes the area data from the server.
        checkSave();
        checkUpdate();
    }

    @Override
    protected void setListener() {
        // Each of the three text watchers reruns checkSave after every edit, so the button opacity
        // and mCanSave follow the form.
        mPersonNameTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSave();
            }
        });
        mAddressDetailTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSave();
            }
        });
        mPhoneTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSave();
            }
        });
        // The street value is ignored. The three names are stored, shown joined by single spaces,
        // and checkSave runs again because the area text has changed.
        mAreaPickerDialog.setOnAddressSelectedListener((province, city, county, street) -> {
            mAreaPickerDialog.dismiss();
            mProvince = province.getName();
            mCity = city.getName();
            mArea = county.getName();
            mSelectAreaTextView.setText(mProvince + " " + mCity + " " + mArea);
            checkSave();
        });
    }

    /**
     * Otto passes every String posted on the bus to this method; only "phoneNetChange" triggers a
     * new area check, so data can be fetched once the network returns.
     */
    @Subscribe
    public void netListener(String event) {
        if ("phoneNetChange".equals(event)) {
            checkUpdate();
        }
    }

    /**
     * The two toasts only explain a bad phone or a short address; mCanSave makes the real
     * decision. For example, a 10-character phone shows the phone toast and then returns. An empty
     * name shows no toast but still returns, because mCanSave is false.
     */
    public void goUpdate() {
        if (mPhoneTextView.getText().length() != 11) {
            mPhoneTextView.requestFocus();
            ToastUtils.showCenterMsg("请输入11位手机号码");
        } else if (mAddressDetailTextView.getText().length() < 5) {
            mAddressDetailTextView.requestFocus();
            ToastUtils.showCenterMsg("详细地址不得少于5个字");
        }
        if (!mCanSave) {
            return;
        }
        updateInfo();
    }

    /**
     * Asks for confirmation when any of the four fields holds text, and otherwise closes the
     * screen at once; onKeyDown applies the same rule to the hardware back key.
     */
    public void goBack() {
        if (checkHasInfo()) {
            mEditCancelOrSureDialog.show();
        } else {
            finish();
        }
    }

    public void deleteAddress() {
        mDeleteCancelOrSureDialog.show();
    }

    /**
     * The picker opens only when AREA_DATA is not empty; otherwise a toast asks the user to retry
     * once online.
     */
    public void selectArea() {
        if (!TextUtils.isEmpty(BaseApplicationLike.getInstance().sp.getString("AREA_DATA", ""))) {
            selectAreaDialog();
        } else {
            ToastUtils.show("数据获取中，请确保联网后重试");
        }
    }

    /**
     * mCanSave starts as true and the first failing rule sets it to false. The rules are: name,
     * detail and area are not empty, the phone is exactly 11 characters, and the detail is at
     * least 5 characters. Lengths count characters, not digits. Example: a 10-character phone
     * gives false and 0.6 opacity.
     */
    private void checkSave() {
        mCanSave = true;
        if (TextUtils.isEmpty(mPersonNameTextView.getText())) {
            mCanSave = false;
        } else if (TextUtils.isEmpty(mAddressDetailTextView.getText())) {
            mCanSave = false;
        } else if (TextUtils.isEmpty(mSelectAreaTextView.getText())) {
            mCanSave = false;
        } else if (TextUtils.isEmpty(mPhoneTextView.getText())) {
            mCanSave = false;
        } else if (mPhoneTextView.getText().length() != 11) {
            mCanSave = false;
        } else if (mAddressDetailTextView.getText().length() < 5) {
            mCanSave = false;
        }
        mUpdateTextView.setAlpha(mCanSave ? 1.0f : 0.6f);
    }

    /**
     * Sends the whole form as string fields. The loading dialog is shown in onStart and dismissed
     * in onComplete, and onError does nothing.
     */
    private void updateInfo() {
        Map<String, String> data = new HashMap<>();
        data.put("delivery_id", String.valueOf(mDeliveryId));
        data.put("username", mPersonNameTextView.getText().toString());
        data.put("tel_number", mPhoneTextView.getText().toString());
        data.put("province", mProvince);
        data.put("city", mCity);
        data.put("county", mArea);
        data.put("addr", mAddressDetailTextView.getText().toString());
        data.put("is_choose", mDefaultAddressSwitchCompat.isChecked() ? "1" : "0");
        CoHttp.api(AddressAndGoodApi.class)
                .editUserDelivery(data)
                .call(this, new CoCallBack<CoInfo>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CoInfo info) {
                        ToastUtils.show(info.getMsg());
                        // On success the screen returns result code 102, which tells an edit apart
                        // from the RESULT_OK returned after a delete.
                        setResult(102, null);
                        finish();
                    }

                    @Override
                    public void onCache(CoInfo o) {

                    }

                    @Override
                    public void onError(CoApiError e) {
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * The record is deleted on the server first; only after the server reports success is the
     * local Realm copy removed.
     */
    private void deleteInfo() {
        CoHttp.api(AddressAndGoodApi.class)
                .deleteUserDelivery(String.valueOf(mDeliveryId))
                .call(this, new CoCallBack<CoInfo>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(CoInfo info) {
                        ToastUtils.show(info.getMsg());
                        try {
                            // The local record is found with the same member_delivery key as in
                            // initView. Any exception during the lookup or the transaction is
                            // caught, so the screen still returns RESULT_OK and closes.
                            UserDelivery delivery = Realm.getDefaultInstance().where(UserDelivery.class)
                                    .equalTo("key", BaseApplicationLike.getInstance().getMember().getId() + "_" + mDeliveryId)
                                    .findFirst();
                            Realm.getDefaultInstance().executeTransaction(realm -> {
                                delivery.deleteFromRealm();
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onCache(CoInfo o) {

                    }

                    @Override
                    public void onError(CoApiError e) {
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    private void selectAreaDialog() {
        mAreaPickerDialog.show();
    }

    /**
     * Asks the server for the current area hash. Data is downloaded again when that hash differs
     * from AREA_HASH or when AREA_DATA is empty; otherwise the picker is rebuilt from the cache.
     */
    private void checkUpdate() {
        CoHttp.api(AddressAndGoodApi.class)
                .checkUpdateArea("1")
                .call(this, new CoCallBack<AreaHash>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(AreaHash o) {
                        // Example: stored hash "a" and server hash "b" store "b" and download. The
                        // hash is saved before the download, but the empty-data test still retries
                        // a failed first download on the next check.
                        if (!o.getHash().equals(BaseApplicationLike.getInstance().sp.getString("AREA_HASH", ""))
                                || TextUtils.isEmpty(BaseApplicationLike.getInstance().sp.getString("AREA_DATA", "")) ){
                            BaseApplicationLike.getInstance().saveSharePreference("AREA_HASH", o.getHash());
                            getAreaData();
                        } else {
                            try {
                                mAreaPickerDialog.initAreaData(BaseApplicationLike.getInstance().sp.getString("AREA_DATA", ""));
                            } catch (Exception e) {
                                BaseApplicationLike.getInstance().saveSharePreference("AREA_DATA", "");
                            }
                        }
                    }

                    @Override
                    public void onCache(AreaHash areaHash) {

                    }

                    @Override
                    public void onError(CoApiError e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Serializes the response object to a JSON string, caches it as AREA_DATA and feeds it to the
     * picker. If parsing fails the cache is cleared, and a failed request shows the server's
     * message.
     */
    private void getAreaData() {
        CoHttp.api(AddressAndGoodApi.class)
                .getAreaData("0")
                .call(this, new CoCallBack<Object>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        BaseApplicationLike.getInstance().saveSharePreference("AREA_DATA", JsonUtils.toJsonStr(o));
                        try {
                            mAreaPickerDialog.initAreaData(BaseApplicationLike.getInstance().sp.getString("AREA_DATA", ""));
                        } catch (Exception e) {
                            BaseApplicationLike.getInstance().saveSharePreference("AREA_DATA", "");
                        }
                    }

                    @Override
                    public void onCache(Object o) {

                    }

                    @Override
                    public void onError(CoApiError e) {
                        ToastUtils.show(e.comsg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns true when at least one of the four fields has text and false only when all four are
     * empty.
     */
    private boolean checkHasInfo() {
        return !(TextUtils.isEmpty(mPersonNameTextView.getText()) &&
                TextUtils.isEmpty(mPhoneTextView.getText()) &&
                TextUtils.isEmpty(mSelectAreaTextView.getText()) &&
                TextUtils.isEmpty(mAddressDetailTextView.getText()));
    }

    @Override
    protected void handler(int what) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    /**
     * The back key is consumed when the confirm dialog opens; in every other case default handling
     * runs, so an empty form closes without asking.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (checkHasInfo()) {
                mEditCancelOrSureDialog.show();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
