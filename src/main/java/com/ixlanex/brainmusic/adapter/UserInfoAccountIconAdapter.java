/*
 * Shows a row of account icons from a list of integer codes. Each code from 0 to 4 picks a fixed
 * image resource and, for all but code 3, a tint colour; any other code shows a transparent image.
 * A -1 anywhere in the list hides the whole list by reporting zero items.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

import java.util.List;

public class UserInfoAccountIconAdapter extends RecyclerView.Adapter<UserInfoAccountIconAdapter.MyHolder> {

    private Context context;
    private List<Integer> data;


    public UserInfoAccountIconAdapter(Context context, List<Integer> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_icon_account, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Cleared first because holders are recycled: code 3 and the default case set no filter,
        // so without this they would keep the tint of whatever code the view showed before.
        holder.imgIcon.clearColorFilter();
        switch (data.get(position)) {
            case 0:
                holder.imgIcon.setImageResourceGlide(R.mipmap.fenroren_user_icon_oauth_wechat);
                holder.imgIcon.setColorFilter(Color.parseColor("#90CE6C"));
                break;
            case 1:
                holder.imgIcon.setImageResourceGlide(R.mipmap.fenroren_user_icon_oauth_qq);
                holder.imgIcon.setColorFilter(Color.parseColor("#4A88CB"));
                break;
            case 2:
                holder.imgIcon.setImageResourceGlide(R.mipmap.fenroren_user_icon_oauth_weibo);
                holder.imgIcon.setColorFilter(Color.parseColor("#F46C6C"));
                break;
            case 3:
                holder.imgIcon.setImageResourceGlide(R.mipmap.fenroren_user_icon_oauth_google);
                break;
            case 4:
                holder.imgIcon.setImageResourceGlide(R.mipmap.fenroren_user_icon_oauth_facebook);
                holder.imgIcon.setColorFilter(Color.parseColor("#3B5A95"));
                break;
            default:
                // Unknown codes load a transparent colour resource so a recycled view does not
                // keep its previous icon.
                holder.imgIcon.setImageResourceGlide(R.color.transparent);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A list containing -1 counts as empty, e.g. [0, -1, 2] gives 0 rows while [0, 2] gives 2.
        return data.contains(-1) ? 0 : data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        MyImageView imgIcon;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
