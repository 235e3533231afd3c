/*
 * Lets the user enter a delivery address and post it to the server: a name, an 11-digit phone, a
 * province/city/county taken from a picker dialog, a street detail and a default flag. Every edit
 * re-runs checkSave, which sets mCanSave and dims the save button. saveInfo sends the request only
 * when that flag is true, and on success it stores the address in Realm and returns its id to the
 * caller. The picker's region data is cached in shared preferences under AREA_DATA and is
 * refreshed when the server's area hash changes or the network changes. Leaving with any field
 * filled first shows a confirm dialog.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import chihane.jdaddressselector.AreaPickerDialog;

import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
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
import com.ixlanex.brainmusic.model.user.UserDeliveryId;
import com.squareup.otto.Subscribe;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class AddAddressActivity extends BaseHandlerActivity {
    TextView mSaveTextView;
    EditText mPhoneTextView;
    TextView mTitleTextView;
    EditText mPersonNameTextView;
    TextView mSelectAreaTextView;
    EditText mAddressDetailTextView;
    RelativeLayout mTitleRelativeLayout;
    SwitchCompat mDefaultAddressSwitchCompat;

    /**
     * Read once in onCreate from AppDarkMode. It picks the theme, the status-bar icon style and
     * the picker's look.
     */
    private boolean mDarkMode;

    /**
     * Taken from the address_num extra, default 1. It only chooses the save label: a value of 0 or
     * less gives the longer "save and use" wording.
     */
    private int num = 1;
    /**
     * Recomputed by checkSave after every edit of the name, phone or detail field and after every
     * area pick. Only this flag decides whether addUserDelivery runs.
     */
    private boolean mCanSave = false;
    private AreaPickerDialog mAreaPickerDialog;
    /**
     * Set only by the picker callback, at the same time as the area label. They are read both for
     * the request and for the local record.
     */
    private String mProvince, mCity, mArea;
    private FenrorenAlertDialog mCancelOrSureDialog;

    /**
     * Runs the same check as the hardware back key in onKeyDown, so the title back arrow and
     * system back both ask before discarding typed input.
     */
    public void goBack() {
        if (checkHasInfo()) {
            mCancelOrSureDialog.show();
            return;
        }
        finish();
    }

    public void saveInfo() {
        // Shows at most one hint, and the phone is checked before the detail. For example, a
        // 10-digit phone with a 3-character detail only gets the phone hint. A missing name or
        // area gives no hint, only the dimmed button.
        if (mPhoneTextView.getText().length() != 11) {
            mPhoneTextView.requestFocus();
            ToastUtils.showCenterMsg("请输入11位手机号码");
        } else if (mAddressDetailTextView.getText().length() < 5) {
            mAddressDetailTextView.requestFocus();
            ToastUtils.showCenterMsg("详细地址不得少于5个字");
        }
        if (!mCanSave) return;
        addUserDelivery();
    }

    public void selectArea() {
        // The picker can open only once region data is cached. An empty AREA_DATA means the data
        // was never downloaded, or it failed to parse and was cleared, so the user is asked to
        // retry when online.
        if (!TextUtils.isEmpty(BaseApplicationLike.getInstance().sp.getString("AREA_DATA", ""))) {
            selectAreaDialog();
        } else {
            ToastUtils.show("数据获取中，请确保联网后重试");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView, or the inflated views would not take on
        // its attributes.
        mDarkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (mDarkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_add_address);
    }

    @Override
    protected void handler(int what) {

    }

    @Override
    protected void initView() {
        // Registering lets netListener receive bus events; onDestroy undoes it.
        OttoBus.getInstance().register(this);

        TypedValue typedValue = new TypedValue();//背景色
        TypedValue typedValueColor = new TypedValue();//文字颜色
        Resources.Theme theme = this.getTheme();
        // Both attributes resolve to color resource ids in the current theme, so the title bar and
        // status bar follow dark or day mode without branching here.
        theme.resolveAttribute(R.attr.color_menu_bg3, typedValue, true);
        theme.resolveAttribute(R.attr.color_mode_text, typedValueColor, true);
        StatusBarUtils.statusBarLightMode(this, !mDarkMode);
        Utils.setStatusBarColor(this, ContextCompat.getColor(this, typedValue.resourceId));
        mTitleRelativeLayout.setBackgroundColor(ContextCompat.getColor(this, typedValue.resourceId));
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen36px));
        mTitleTextView.setText("收货地址");
        mTitleTextView.setAlpha(0.8f);
        mTitleTextView.setTextColor(ContextCompat.getColor(this, typedValueColor.resourceId));
        if (getIntent() != null) {
            num = getIntent().getIntExtra("address_num", 1);
        }

        mSaveTextView.setText(num > 0 ? "保存" : "保存并使用");
        // Each filter rejects a whole insertion that contains any emoji by returning an empty
        // replacement; for example, pasting two letters followed by an emoji inserts nothing.
        // Other input passes through unchanged.
        mPersonNameTextView.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        if (EmojiUtils.isContainEmoji(source.toString())) {
                            return "";
                        }
                        return source;
                    }
                }
        });

        mAddressDetailTextView.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        if (EmojiUtils.isContainEmoji(source.toString())) {
                            return "";
                        }
                        return source;
                    }
                }
        });

        mAreaPickerDialog = new AreaPickerDialog(this, mDarkMode);
        // Loads the cached region data at once so the picker works without a network round trip.
        // If parsing fails, the cache is cleared, so checkUpdate downloads it again and selectArea
        // refuses to open the picker until then.
        try {
            mAreaPickerDialog.initAreaData(BaseApplicationLike.getInstance().sp.getString("AREA_DATA", ""));
        } catch (Exception e) {
            BaseApplicationLike.getInstance().saveSharePreference("AREA_DATA", "");
        }
        // Confirm dialog shared by goBack and onKeyDown: confirming finishes the activity,
        // cancelling keeps editing.
        mCancelOrSureDialog = new FenrorenAlertDialog(this, "温馨提示", "是否退出本次编辑", "确定", "再想想", new FenrorenAlertDialog.OnClickListener() {
            @Override
            public void onCommit(DialogInterface dialog) {
                finish();
            }

            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        // Runs once so the save button starts dimmed while the fields are empty, before any
        // watcher has fired.
        checkSave();
        checkUpdate();
    }

    /**
     * Relies on mAreaPickerDialog, which initView creates, so initView must have run first. Each
     * of the three text watchers and the picker callback re-runs checkSave.
     */
    @Override
    protected void setListener() {
        mPersonNameTextView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkSave();
            }
        });
        mAddressDetailTextView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkSave();
            }
        });
        mPhoneTextView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkSave();
            }
        });
        // The picker returns four levels, but only province, city and county are kept. The label
        // is the three names joined by single spaces, such as "A B C".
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
     * Starts from true and clears the flag at the first rule that fails, in this order: name,
     * detail, area and phone non-empty, phone exactly 11 characters, detail at least 5. For
     * example, all fields filled with a 4-character detail gives false and a button alpha of 0.6.
     */
    private void checkSave() {
        mCanSave = true;
        if (TextUtils.isEmpty(mPersonNameTextView.getText())) mCanSave = false;
        else if (TextUtils.isEmpty(mAddressDetailTextView.getText())) mCanSave = false;
        else if (TextUtils.isEmpty(mSelectAreaTextView.getText())) mCanSave = false;
        else if (TextUtils.isEmpty(mPhoneTextView.getText())) mCanSave = false;
        else if (mPhoneTextView.getText().length() != 11) mCanSave = false;
        else if (mAddressDetailTextView.getText().length() < 5) mCanSave = false;
        mSaveTextView.setAlpha(mCanSave ? 1 : 0.6f);
    }

    /**
     * Sends the form as a string map, with is_choose set to "1" when the default switch is on and
     * "0" otherwise. Province, city and county come from the fields the picker set.
     */
    private void addUserDelivery() {
        Map<String, String> map = new HashMap<>();
        map.put("username", mPersonNameTextView.getText().toString());
        map.put("tel_number", mPhoneTextView.getText().toString());
        map.put("province", mProvince);
        map.put("city", mCity);
        map.put("county", mArea);
        map.put("addr", mAddressDetailTextView.getText().toString());
        map.put("is_choose", mDefaultAddressSwitchCompat.isChecked() ? "1" : "0");
        CoHttp.api(AddressAndGoodApi.class).addUserDelivery(map).call(this, new CoCallBack<UserDeliveryId>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(UserDeliveryId result) {
                ToastUtils.show("成功");
                // The local copy mirrors what was sent plus the server's delivery id. Its key
                // joins the member id and delivery id, so member 42 with delivery 7 gives "42_7".
                // If reading the member throws, hid and key stay unset and the record is still
                // written.
                UserDelivery userDelivery = new UserDelivery();
                userDelivery.setDelivery_id(result.getDelivery_id());
                try {
                    userDelivery.setHid(BaseApplicationLike.getInstance().getMember().getId());
                    userDelivery.setKey(BaseApplicationLike.getInstance().getMember().getId() + "_" + userDelivery.getDelivery_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                userDelivery.setProvince(mProvince);
                userDelivery.setCity(mCity);
                userDelivery.setCounty(mArea);
                userDelivery.setIs_choose(mDefaultAddressSwitchCompat.isChecked() ? 1 : 0);
                userDelivery.setUsername(mPersonNameTextView.getText().toString());
                userDelivery.setTel_number(mPhoneTextView.getText().toString());
                userDelivery.setAddr(mAddressDetailTextView.getText().toString());
                Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.insertOrUpdate(userDelivery);
                    }
                });
                // The caller receives RESULT_OK with the new id under add_address_id, then this
                // screen closes.
                Intent intent = new Intent();
                intent.putExtra("add_address_id", result.getDelivery_id());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onCache(UserDeliveryId result) {

            }

            @Override
            public void onError(CoApiError error) {

            }

            // Hides the loading dialog that onStart opened.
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
     * from AREA_HASH or when AREA_DATA is empty; for example, on first run AREA_DATA is empty, so
     * it downloads whatever the hash is. Otherwise the cached data is parsed into the picker
     * again.
     */
    private void checkUpdate() {
        CoHttp.api(AddressAndGoodApi.class).checkUpdateArea("1").call(this, new CoCallBack<AreaHash>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(AreaHash result) {
                if (!result.getHash().equals(BaseApplicationLike.getInstance().sp.getString("AREA_HASH", "")) || TextUtils.isEmpty(BaseApplicationLike.getInstance().sp.getString("AREA_DATA", ""))) {
                    BaseApplicationLike.getInstance().saveSharePreference("AREA_HASH", result.getHash());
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
            public void onCache(AreaHash result) {

            }

            @Override
            public void onError(CoApiError error) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void getAreaData() {
        // Downloads the region tree, stores it as a JSON string under AREA_DATA, then loads it
        // into the picker. A parse failure clears the cache again, and server errors are shown as
        // a toast.
        CoHttp.api(AddressAndGoodApi.class).getAreaData("0").call(this, new CoCallBack<Object>() {
            @Override
            public void onStart() {

            }


            @Override
            public void onSuccess(Object result) {
                BaseApplicationLike.getInstance().saveSharePreference("AREA_DATA", JsonUtils.toJsonStr(result));
                try {
                    mAreaPickerDialog.initAreaData(BaseApplicationLike.getInstance().sp.getString("AREA_DATA", ""));
                } catch (Exception e) {
                    BaseApplicationLike.getInstance().saveSharePreference("AREA_DATA", "");
                }
            }

            @Override
            public void onCache(Object result) {

            }

            @Override
            public void onError(CoApiError error) {
                ToastUtils.show(error.comsg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * True when any of the name, phone, area label or detail has text, so one filled field is
     * enough to trigger the confirm dialog.
     */
    private boolean checkHasInfo() {
        return !TextUtils.isEmpty(mPersonNameTextView.getText()) || !TextUtils.isEmpty(mPhoneTextView.getText()) || !TextUtils.isEmpty(mSelectAreaTextView.getText()) || !TextUtils.isEmpty(mAddressDetailTextView.getText());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press so the dialog decides; when all fields are empty,
        // the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (checkHasInfo()) {
                mCancelOrSureDialog.show();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Otto delivers posted String events here. A "phoneNetChange" action runs the area-hash check
     * again after a network change.
     */
    @Subscribe
    public void netListener(String action) {
        if ("phoneNetChange".equals(action)) {
            checkUpdate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }
}
