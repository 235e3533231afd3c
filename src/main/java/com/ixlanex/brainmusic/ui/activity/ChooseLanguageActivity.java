/*
 * Lets the user pick one of three app languages and applies the choice when leaving the screen.
 * initView reads the stored language code, marks the matching row among simplified Chinese,
 * traditional Chinese and English, and hands the rows to the adapter. onBackPressed takes the
 * first checked row, saves its code and applies it to both this activity and the application, then
 * goes back as usual. The row order 0, 1, 2 must stay in step with the codes used in initView,
 * onBackPressed and switchLanguage.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.AppLanguageUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.ChooseLanguageAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.model.LanguageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChooseLanguageActivity extends BaseHandlerFragmentActivity {

    /**
     * Set by the ViewBinder in this package, so it must not be private.
     */
    RecyclerView mLanguageRecyclerView;
    private ChooseLanguageAdapter chooseLanguageAdapter = new ChooseLanguageAdapter();
    /**
     * onBackPressed reads the check flags of these same objects, so whatever check state they hold
     * at that point is what gets saved.
     */
    private List<LanguageBean> languageBeans = new ArrayList<>();

    @Override
    protected void setListener() {

    }

    public void goBack() {
        onBackPressed();
    }

    private boolean darkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the layout inflates with the chosen theme.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_choose_language);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        StatusBarUtil.setTranslucent(this, 0);
    }

    @Override
    protected void initView() {
        mLanguageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mLanguageRecyclerView.setAdapter(chooseLanguageAdapter);
        languageBeans.clear();
        // -1 means no row matches, as with the default "system.auto" or an unknown code, so no row
        // starts checked.
        int selectPosition = -1;
        try {
            // requireNonNull turns a null stored value into an exception. The empty catch absorbs
            // it, leaving selectPosition at -1.
            String selectedValue = Objects.requireNonNull(PreferenceManager.getDefaultSharedPreferences(this).getString(getString(R.string.app_language_pref_key), "system.auto"));
            switch (selectedValue) {
                case "zh":
                    //中文
                    selectPosition = 0;
                    break;
                case "zh-hant":
                    //中文繁體
                    selectPosition = 1;
                    break;
                case "en":
                    //英文
                    selectPosition = 2;
                    break;
            }

        } catch (Exception e) {

        }

        // A row is checked only when its index equals selectPosition. For example, a stored "en"
        // gives 2, so only English is checked.
        for (int i = 0; i < 3; i++) {
            LanguageBean languageBean = new LanguageBean();
            switch (i) {
                case 0:
                    languageBean.setName("简体中文");
                    languageBean.setCheck(selectPosition == i);
                    break;
                case 1:
                    languageBean.setName("繁體中文");
                    languageBean.setCheck(selectPosition == i);
                    break;
                case 2:
                    languageBean.setName("English");
                    languageBean.setCheck(selectPosition == i);
                    break;
            }
            languageBeans.add(languageBean);
        }
        chooseLanguageAdapter.setData(languageBeans);
    }

    @Override
    public void onBackPressed() {
        // Rows map to the position values that switchLanguage expects: row 0 becomes 2 (zh), row 1
        // becomes 3 (zh-hant) and row 2 becomes 1 (en). If no row is checked, switchLanguage is
        // not called and the stored language stays as it was.
        int indexs = 0;
        for (int i = 0; i < languageBeans.size(); i++) {
            if (languageBeans.get(i).isCheck()) {
                switch (i) {
                    case 0:
                        indexs = 2;
                        break;
                    case 1:
                        indexs = 3;
                        break;
                    case 2:
                        indexs = 1;
                        break;
                }
                switchLanguage(indexs);
                // Only the first checked row counts.
                break;
            }
        }
        super.onBackPressed();
    }

    private void switchLanguage(int position) {
        // Any position other than 1, 2 or 3 keeps "system.auto".
        String selectedValue = "system.auto";
        if (position == 2) {
            //中文
            selectedValue = "zh";
        }
        if (position == 3) {
            //中文繁體
            selectedValue = "zh-hant";
        }
        if (position == 1) {
            //英文
            selectedValue = "en";
        }
        // commit writes synchronously, so the new code is stored before the language is applied
        // and the screen closes.
        PreferenceManager.getDefaultSharedPreferences(this).
                edit().putString(getString(R.string.app_language_pref_key), selectedValue).commit();
        // The code is applied to the activity and to the application context, so both use the new
        // language.
        AppLanguageUtils.changeAppLanguage(this, selectedValue);
        AppLanguageUtils.changeAppLanguage(BaseApplicationLike.getInstance().getApplication(), selectedValue);
    }

    @Override
    protected void handler(int what) {

    }
}
