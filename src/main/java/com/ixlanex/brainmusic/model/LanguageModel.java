/*
 * Language code holder that supplies a display label to a picker view through IPickerViewData.
 */
package com.ixlanex.brainmusic.model;

import com.bigkoo.pickerview.model.IPickerViewData;

public class LanguageModel implements IPickerViewData {
    private String language;

    public LanguageModel() {
    }

    public LanguageModel(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public String getPickerViewText() {
        // Matching is exact and case-sensitive. A null language throws NullPointerException from
        // the switch, and any other code, such as "EN", falls through to the auto label.
        switch (language) {
            case "zh":
                return "简体中文";
            case "zh-hant":
                return "繁体中文";
            case "en":
                return "English";
        }
        return "系统自动(Auto)";
    }
}
