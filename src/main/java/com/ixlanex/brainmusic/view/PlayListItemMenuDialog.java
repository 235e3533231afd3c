/*
 * Inflates dialog_play_list_item_menu, makes the window background transparent and centres the
 * window. It then fills in the title from the collect given to the constructor. The share row
 * posts a PlayListItemClickMenu carrying that collect on OttoBus and closes; the sharing itself is
 * done by whoever receives the event.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fenroren.commonlib.view.FullScreenDialog;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.PlayListItemClickMenu;
import com.priteza.fenroren.library.base.OttoBus;

/**
 * The "more" menu of one collect on the local play list: its title and "share", which the play
 * list screen takes over the bus (PlayListItemClickMenu). Any tap closes it.
 */
public class PlayListItemMenuDialog extends FullScreenDialog {

    private final BrainMusicCollect collect;

    public PlayListItemMenuDialog(Context context, BrainMusicCollect collect) {
        super(context);
        this.collect = collect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_play_list_item_menu, null);
        Window window = getWindow();
        // A transparent window background leaves only the inflated layout's own backgrounds
        // visible.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        // Once the content is set, the title shows the collect's description, or
        // str_hint_collect_default_title when that description is null or empty.
        setContentView(view);
        ((TextView) view.findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(collect.getCollectDesc())
                ? getContext().getString(R.string.str_hint_collect_default_title) : collect.getCollectDesc());
        // The event is posted before dismiss, carrying the same collect object this menu was built
        // for.
        view.findViewById(R.id.layout_share).setOnClickListener(v -> {
            OttoBus.getInstance().post(new PlayListItemClickMenu(collect));
            dismiss();
        });
        // A tap on dialog_bg closes the menu without posting anything.
        view.findViewById(R.id.dialog_bg).setOnClickListener(v -> dismiss());
    }
}
