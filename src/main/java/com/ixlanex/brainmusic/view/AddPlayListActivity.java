/*
 * Opens the add-to-playlist screen with the layout that initLayoutResId returns, and gives its
 * RecyclerView a vertical LinearLayoutManager.
 */
package com.ixlanex.brainmusic.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.base.BaseActivity;
import com.ixlanex.brainmusic.R;

public class AddPlayListActivity extends BaseActivity {

    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookup needs the content view to be in place by the time super.onCreate returns; if
        // it is not, mRecyclerView is null and setLayoutManager throws.
        mRecyclerView = (RecyclerView) findViewById(R.id.noise_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_addplaylist;
    }

}
