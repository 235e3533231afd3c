/*
 * A compound view that inflates an icon and a name label for one noise sound and tracks whether
 * that sound is playing. bindView makes the view visible, applies the play or pause styling, loads
 * the icon tinted white and stores the id, name and URL for the getters. play() and pause() flip
 * the flag and switch between full and dimmed styling, so callers can toggle state without binding
 * again.
 */
package com.fenroren.sleeplist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.sleeplist.R;

public class NoiseIconView extends RelativeLayout {

    private ImageView mIcon ;
    private TextView mName;
    private boolean isPlay;
    private int mNoiseId;
    private String mNamestr;
    private String mUrl;

    public NoiseIconView(Context context) {
        super(context);
        init(context);
    }

    public NoiseIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NoiseIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each constructor calls this, attaching the layout to this view so mIcon and mName exist
     * before bindView runs.
     */
    private void init(Context context){
        View root = LayoutInflater.from(context).inflate(R.layout.view_noiseicon, this, true);
        mIcon = root.findViewById(R.id.iv_noise);
        mName = root.findViewById(R.id.tv_noise_name);
    }

    public void bindView(Context context, String icon, String text, int noise_id,boolean isPlaying){
        setVisibility(VISIBLE);
        if(isPlaying){
            play();
        }else{
            pause();
        }
        mName.setText(text);
        ImgUtils.load(context,mIcon,icon);
        mIcon.setColorFilter(context.getResources().getColor(android.R.color.white));
        mNoiseId = noise_id;
        mNamestr = text;
        mUrl = icon;
    }

    /**
     * Returns the label as currently shown, whereas getmNamestr returns the text stored by
     * bindView.
     */
    public String getText(){
        return mName.getText().toString();
    }

    public int getmNoiseId() {
        return mNoiseId;
    }

    public boolean isPlay(){
        return isPlay;
    }

    /**
     * Dims the icon to 40% and uses the faded text colour; play() restores full opacity and the
     * normal colour.
     */
    public void pause(){
        isPlay = false;
        mName.setTextColor(getResources().getColor(R.color.BL1_a66));
        mIcon.setAlpha(0.4f);
    }
    public void play(){
        isPlay = true;
        mName.setTextColor(getResources().getColor(R.color.BL1));
        mIcon.setAlpha(1f);
    }

    public String getmNamestr() {
        return mNamestr;
    }

    public String getmUrl() {
        return mUrl;
    }
}
