package com.priteza.fenroren.library.base;

/**
 * The base of the fragment-hosting screens; the same lifecycle binding, initView/setListener and
 * loading dialog as BaseActivity.
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
