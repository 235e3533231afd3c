/*
 * Screen that holds a single RecyclerView from activity_addplaylist. onCreate only finds the list
 * and gives it a vertical LinearLayoutManager.
 */
package com.ixlanex.brainmusic.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.base.BaseActivity;
import com.ixlanex.brainmusic.R;

public class AddPlayListActivity extends BaseActivity {

    private RecyclerView mRecyclerView;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_addplaylist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecyclerView = (RecyclerView) findViewById(R.id.noise_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // VERTICAL is already LinearLayoutManager's default orientation, so this line only makes
        // the orientation explicit.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
    }
}
