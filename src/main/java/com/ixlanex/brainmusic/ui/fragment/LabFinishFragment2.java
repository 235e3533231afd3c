/*
 * Fills a result page: a score shown as one to five filled stars, the hbr value as text beside a
 * progress bar, and a title image and tip text picked by scene type. The model travels as a JSON
 * string in the fragment arguments: newInstance writes it, onCreate parses it back into
 * finishModel, and initView reads it to fill the views bound in onCreateView. initView therefore
 * depends on onCreate having run and on the views being bound.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.alibaba.fastjson.JSON;
import com.priteza.fenroren.library.model.LabFinishModel;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;

public class LabFinishFragment2 extends BaseHandlerFragment {

    @Bind(R.id.star_1)
    MyImageView star1;
    @Bind(R.id.star_2)
    MyImageView star2;
    @Bind(R.id.star_3)
    MyImageView star3;
    @Bind(R.id.star_4)
    MyImageView star4;
    @Bind(R.id.star_5)
    MyImageView star5;
    @Bind(R.id.tv_hbr)
    TextView tvHbr;
    @Bind(R.id.progress_hbr)
    RoundCornerProgressBar progressHbr;
    @Bind(R.id.img_lab_title)
    MyImageView imgLabTitle;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    private LabFinishModel finishModel;

    /**
     * Fills the first count stars with the star1 image and the rest with star2; for example count
     * 3 fills stars 1 to 3 and leaves 4 and 5 empty, a count of 5 or more fills all, and 0 or less
     * fills none.
     */
    private void setFishCount(int count) {
        MyImageView[] stars = {star1, star2, star3, star4, star5};
        for (int i = 0; i < stars.length; i++) {
            if (i < count) {
                stars[i].setImageResourceGlide(R.mipmap.fenroren_lab_image_star1);
            } else {
                stars[i].setImageResourceGlide(R.mipmap.fenroren_lab_image_star2);
            }
        }
    }

    public static LabFinishFragment2 newInstance(LabFinishModel model) {
        LabFinishFragment2 fragment = new LabFinishFragment2();
        Bundle arguments = new Bundle();
        // A null model is replaced by a default one, so this factory always stores an argument
        // string.
        arguments.putString("LabFinishModel", JSON.toJSONString(model==null?new LabFinishModel():model));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String data = getArguments() != null ? getArguments().getString("LabFinishModel") : "";
        // The parsed model is a new object built from the string, so later changes to the model
        // passed to newInstance are not seen here.
        finishModel = JSON.parseObject(data, LabFinishModel.class);
    }

    @Override
    protected void initView() {
        // Scores map to stars in bands of 20: below 21 gives 1, 21 to 40 gives 2, 41 to 60 gives
        // 3, 61 to 80 gives 4, and 81 or more gives 5; a score of 55 fails the first two tests and
        // passes < 61, giving 3 stars, and a negative score still gets 1.
        if (finishModel.getScene_score() < 21) {
            setFishCount(1);
        } else if (finishModel.getScene_score() < 41) {
            setFishCount(2);
        } else if (finishModel.getScene_score() < 61) {
            setFishCount(3);
        } else if (finishModel.getScene_score() < 81) {
            setFishCount(4);
        } else {
            setFishCount(5);
        }
        // The text shows getHbr while the bar below uses getHbrMark, so the two figures can
        // differ.
        tvHbr.setText(String.valueOf(finishModel.getHbr()));
        progressHbr.setRadius(getResources().getDimensionPixelSize(R.dimen.dimen80px));
        progressHbr.setProgressBackgroundColor(Color.TRANSPARENT);
        progressHbr.setProgressColor(Color.parseColor("#48C7F9"));
        // The maximum is fixed at 100 before the progress is set, so getHbrMark is shown on a 0 to
        // 100 scale.
        progressHbr.setMax(100);
        // Scene type 1 selects the sleep title and tip; every other value falls through to the
        // focus and attention pair.
        imgLabTitle.setImageResourceGlide(finishModel.getScene_type() == 1 ? R.mipmap.fenroren_lab_image_title_sleep : R.mipmap.fenroren_lab_image_title_focus);
        tvTips.setText(finishModel.getScene_type() == 1 ? R.string.str_tips_detect_type_sleep : R.string.str_tips_detect_type_attention);
        progressHbr.setProgress(finishModel.getHbrMark());
    }

    @Override
    protected void setListener() {

    }

    @Override
    public int initLayoutRes() {
        return R.layout.include_lab_finish_page2;
    }

    @Override
    protected void handler(int what) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the view returned by the superclass, so the bound fields are valid only
        // from here until onDestroyView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears every bound field, so nothing may touch the views after this.
        ButterKnife.unbind(this);
    }
}
