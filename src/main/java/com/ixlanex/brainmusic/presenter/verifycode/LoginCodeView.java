/*
 * Screen callbacks that a verification presenter drives: the loading indicator, input reset, the
 * no-code tip, and receiving the resulting member data.
 */
package com.ixlanex.brainmusic.presenter.verifycode;

import com.priteza.fenroren.library.model.Member;

import java.util.Map;

public interface LoginCodeView {
    void clearVerificationView();

    void setLoadingVisibility(int gone);

    void showNoGetCodeTipVisibility();

    void saveMemberData(Member member, Map<String, String> map);
}
