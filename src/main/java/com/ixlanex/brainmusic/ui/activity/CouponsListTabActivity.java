/*
 * Shows the coupon list on top of CommonFragmentActivity, which asks this class for its title and
 * content fragment. Logged-out users get an EmptyFragment; logged-in users get a
 * CouponsTabFragment. An "兑换券" button that opens a web page appears only when the application
 * holds a non-empty exchange URL. Every container is painted one background colour chosen by the
 * inherited isDark flag. The screen is registered on OttoBus from onCreate until onDestroy.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.sleeplist.ui.CommonFragmentActivity;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.priteza.fenroren.library.base.OttoBus;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.ui.fragment.CouponsTabFragment;
import com.ixlanex.brainmusic.ui.fragment.EmptyFragment;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

public class CouponsListTabActivity extends CommonFragmentActivity
{
	@Override
	protected String titleStr()
	{
		return "优惠券";
	}

	@Override
	protected Fragment initFragment()
	{
		// Login state is checked only when the fragment is created, so logging in later does not
		// swap it.
		if (!FenroRenUtils.isLogin())
			return new EmptyFragment();
		Bundle bundle = new Bundle();
		CouponsTabFragment couponsTabFragment = new CouponsTabFragment();
		couponsTabFragment.setArguments(bundle);
		return couponsTabFragment;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindView();
		// Registration is balanced by the unregister in onDestroy.
		OttoBus.getInstance().register(this);
		NavigationBarUtils.isNavigationBarExist(this, new NavigationBarUtils.OnNavigationListener() {
			@Override
			public void onNavigationState(boolean show, int height) {
				View view = findViewById(android.R.id.content);
				if (null != view) {
					// Bottom padding equals the navigation bar height when the bar is shown and 0
					// otherwise; the other sides keep their padding.
					view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), show == false ? 0 : height);
				}
			}
		});
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		try
		{
			// A failed unregister is printed and ignored, so it cannot break destruction.
			OttoBus.getInstance().unregister(this);
		}
		catch (Throwable t)
		{
			t.printStackTrace();
		}
	}

	private void bindView()
	{
		hideMusicIcon(View.INVISIBLE);
		setMusicIconSize(0, 0);
		// The exchange button is added only when the URL is non-empty; clicks go through
		// DelayOnClickListener and open WebViewActivity with the URL under "webViewUrl".
		if (!TextUtils.isEmpty(BaseApplicationLike.getInstance().coupon_ticket_exchange)) {
			setOprButtonTextStyle(16f, DarkThemeUtils.isDark() ? getResources().getColor(R.color.c_a60_6D79FE) : getResources().getColor(R.color.c_6D79FE));
			enableOprButton("兑换券", new DelayOnClickListener(v -> {
				Intent intent = new Intent(CouponsListTabActivity.this, WebViewActivity.class);
				intent.putExtra("webViewUrl", BaseApplicationLike.getInstance().coupon_ticket_exchange);
				startActivity(intent);
			}));
		}
		// The same dark or light colour goes on each layer below, so no mismatched strip shows
		// while the toolbar collapses.
		mMainContainer.setBackgroundColor(Color.parseColor(isDark ? "#0F0E11" : "#F6F7FC"));
		CollapsingToolbarLayout coll_title = findViewById(R.id.mcollapsing);
		coll_title.setContentScrim(new ColorDrawable(Color.parseColor(isDark ? "#0F0E11" : "#F6F7FC")));
		View headView = findViewById(R.id.head_layout);
		headView.setBackgroundColor(Color.parseColor(isDark ? "#0F0E11" : "#F6F7FC"));
		View rl_small_title = findViewById(R.id.rl_small_title);
		rl_small_title.setBackgroundColor(Color.parseColor(isDark ? "#0F0E11" : "#F6F7FC"));
		View view = findViewById(android.R.id.content);
		if (null != view) {
			view.setBackgroundColor(Color.parseColor(isDark ? "#0F0E11" : "#F6F7FC"));
		}
	}
}
