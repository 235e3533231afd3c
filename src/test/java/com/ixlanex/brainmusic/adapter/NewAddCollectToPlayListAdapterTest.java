/*
 * Builds one favourite that holds four sounds, gives the adapter one not-added flag and that
 * favourite, and lays out a real RecyclerView. This way the adapter's own holder creation, binding
 * and click handling all run. Tapping the first row must show the favourite's name and leave
 * exactly one item selected.
 */
package com.ixlanex.brainmusic.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.bean.FavouriteBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Adding favourites to a playlist: a favourite of more than three sounds is picked like any other. */
@RunWith(RobolectricTestRunner.class)
public class NewAddCollectToPlayListAdapterTest {

    @Test
    public void aFavouriteOfFourSoundsIsTitledAndPicked() {
        Context context = RuntimeEnvironment.getApplication();
        FavouriteBean favourite = new FavouriteBean();
        favourite.setFav_name("雨夜");
        List<FavouriteBean.Item> items = new ArrayList<>();
        // Four sounds, one more than three, so the favourite falls into the case named in the
        // class comment.
        for (int i = 1; i <= 4; i++) {
            FavouriteBean.Item item = new FavouriteBean.Item();
            item.setId(i);
            item.setName("sound " + i);
            items.add(item);
        }
        favourite.setItems(items);
        NewAddCollectToPlayListAdapter adapter = new NewAddCollectToPlayListAdapter();
        // The added flags line up with the data by position: a single false for the single
        // favourite.
        adapter.setIsAdds(Collections.singletonList(false));
        adapter.setData(Collections.singletonList(favourite));

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // A fixed 1080 by 1920 measure and layout makes the list create and bind its rows. Without
        // it, findViewHolderForAdapterPosition finds no holder and returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        NewAddCollectToPlayListAdapter.MyHolder holder =
                (NewAddCollectToPlayListAdapter.MyHolder) list.findViewHolderForAdapterPosition(0);
        holder.itemView.performClick();

        assertEquals("雨夜", holder.tvCollectTitle.getText().toString());
        // One selected item after one tap on the only row.
        assertEquals(1, adapter.getSelectItems().size());
    }
}
