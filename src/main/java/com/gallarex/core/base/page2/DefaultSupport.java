package com.gallarex.core.base.page2;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.gallarex.core.ExtensionCoreMethod;
import com.gallarex.core.base.bean.DefaultShowInfo;
import com.gallarex.core.databinding.LayoutEmptyDataNormalBinding;

import kotlin.jvm.functions.Function0;

/**
 * A page bridge's empty look: buildEmptyDefault makes the DefaultShowInfo that fills the empty
 * layout when a load ends with no rows (the dark theme takes the second of each pair).
 */
public class DefaultSupport {

    private Function0<DefaultShowInfo> buildEmptyDefault;

    public Function0<DefaultShowInfo> getBuildEmptyDefault() {
        return buildEmptyDefault;
    }

    public void setBuildEmptyDefault(Function0<DefaultShowInfo> buildEmptyDefault) {
        this.buildEmptyDefault = buildEmptyDefault;
    }

    /** Fills the empty layout from buildEmptyDefault; without one the layout is left as it is. */
    public void showEmpty(LayoutEmptyDataNormalBinding binding) {
        if (binding == null || buildEmptyDefault == null) {
            return;
        }
        DefaultShowInfo info = buildEmptyDefault.invoke();
        if (info == null) {
            return;
        }
        int i = ExtensionCoreMethod.isHeatDarkMode() ? 1 : 0;
        if (info.getTip() != null) {
            binding.idEmptyContentTv.setText(info.getTip());
        }
        if (pick(info.getTipColor(), i) != 0) {
            binding.idEmptyContentTv.setTextColor(
                    ContextCompat.getColor(binding.getRoot().getContext(), pick(info.getTipColor(), i)));
        }
        if (pick(info.getCenterRes(), i) != 0) {
            binding.idEmptyIc.setImageResource(pick(info.getCenterRes(), i));
        }
        if (info.getButtonText() == null) {
            binding.idGoTv.setVisibility(View.GONE);
            return;
        }
        binding.idGoTv.setVisibility(View.VISIBLE);
        binding.idGoTv.setText(info.getButtonText());
        if (info.getButtonColor() != null && info.getButtonColor().length > 0) {
            binding.idGoTv.setTextColor(pick(info.getButtonColor(), i));
        }
        if (pick(info.getButtonBg(), i) != 0) {
            binding.idGoTv.setBackgroundResource(pick(info.getButtonBg(), i));
        }
    }

    /** The entry for this theme (the first when there is no second), 0 for none. */
    private static int pick(int[] pair, int i) {
        if (pair == null || pair.length == 0) {
            return 0;
        }
        return pair[Math.min(i, pair.length - 1)];
    }
}
