/*
 * Binds community list rows through data binding under Robolectric and checks what each row shows,
 * then sends a notification bean through a Parcel and back. Each binding test inflates a generated
 * binding with the application context, sets its bean and runs the pending bindings, so the views
 * hold the bound values before they are read. The parcel test writes the bean, rewinds the parcel
 * and reads it back through the bean's CREATOR.
 */
package com.gallarex.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.gallarex.community.bean.DialogCellBean;
import com.gallarex.community.bean.NotifycationBean;
import com.gallarex.community.bean.TopicBean;
import com.gallarex.community.bean.responed.PlaylistsRecommendsResponed;
import com.gallarex.community.databinding.ItemMusicListRecommendBinding;
import com.gallarex.community.databinding.ItemSimpleDialogTextBinding;
import com.gallarex.community.databinding.LayoutRecommendHotTopiceContentBinding;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Community rows: a more-dialog row shows its cell, a recommended playlist its play count, a hot topic without
 * avatars its name, and a list notification survives the trip between screens.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityRowBindingTest {

    @Test
    public void aDialogRowShowsItsCellTitleInTheCellColour() {
        // The application is the context; inflating with no parent and attachToParent false gives
        // a detached root that is never laid out, so only bound text and colour are checked.
        Context context = RuntimeEnvironment.getApplication();
        // through the app's binder mapper, as the dialogs inflate it
        ItemSimpleDialogTextBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_simple_dialog_text, null, false);

        binding.setBean(new DialogCellBean("2", Color.RED, "举报", null));
        // Data binding defers its work; executePendingBindings applies it now, or the views would
        // still be unbound when read.
        binding.executePendingBindings();

        // The layout's root is the text view itself, so the cast reads the bound cell directly.
        TextView text = (TextView) binding.getRoot();
        assertEquals("举报", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
    }

    @Test
    public void aRecommendedPlaylistWithoutAPlayTextShowsItsPlayCountAlone() {
        Context context = RuntimeEnvironment.getApplication();
        ItemMusicListRecommendBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_music_list_recommend, null, false);

        // The playlist's own texts are left null and its detail carries 12, so the subtitle must
        // read exactly "12", the count with nothing around it.
        binding.setBean(new PlaylistsRecommendsResponed.PlaysBean("助眠歌单", null, null, null, null,
                new PlaylistsRecommendsResponed.PlaysDetailInfo(35, 7, "雨夜", null, null, null, null, 12, null)));
        binding.executePendingBindings();

        assertEquals("12", binding.idSubtitleTv.getText().toString());
    }

    @Test
    public void aHotTopicWithoutAvatarsShowsItsName() {
        Context context = RuntimeEnvironment.getApplication();
        LayoutRecommendHotTopiceContentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_recommend_hot_topice_content, null, false);

        // The topic bean is built from only an id and a name, with no avatars, so the title must
        // still bind.
        binding.setBean1(new TopicBean(1, "失眠互助"));
        binding.executePendingBindings();

        assertEquals("失眠互助", binding.idTopice1TitleTv.getText().toString());
    }

    @Test
    public void aNotificationThatAsksToScrollStillAsksAfterTheParcel() {
        Parcel parcel = Parcel.obtain();
        new NotifycationBean("USER_POSTS_TRAGET", 3, true, 2, true).writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data; it must be rewound to 0, or
        // createFromParcel would read nothing.
        parcel.setDataPosition(0);

        NotifycationBean read = NotifycationBean.CREATOR.createFromParcel(parcel);
        // Recycled only after createFromParcel has read the fields out.
        parcel.recycle();

        assertTrue(read.isNeedScroll());
        assertEquals(2, read.getAction());
        assertEquals(3, read.getPosition());
    }
}
