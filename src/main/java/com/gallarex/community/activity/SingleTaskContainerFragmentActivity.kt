/*
 * Single-fragment container on BaseHeartActivity whose fragment class comes from the "fragment"
 * extra or a createMainFragment override. onCreate sets a coordinator-layout translucent status
 * bar, then checkOrder adds the fragment with the intent extras as arguments, or re-finds it by
 * tag after recreation. The stored fragment receives forwarded activity results and, if it
 * implements IFragmentLife, any intent delivered to this existing instance.
 */
package com.gallarex.community.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fenroren.commonlib.utils.StatusBarUtils
import com.gallarex.community.R
import com.gallarex.community.client.IFragmentLife
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.activity.BaseHeartActivity
import com.jaeger.library.StatusBarUtil

open class SingleTaskContainerFragmentActivity : BaseHeartActivity() {

    /**
     * 唯一的fragment
     */
    lateinit var fragment: Fragment

    companion object {
        const val MAIN_FRAGMEN_TAG = "SingleTaskContainerFragmentActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkStyleModel()
        checkOrder(savedInstanceState)

    }

    protected open fun checkStyleModel() {
        StatusBarUtil.setTranslucentForCoordinatorLayout(this, 0)
        StatusBarUtils.statusBarLightMode(this, !ExtensionCoreMethod.isHeatDarkMode())
    }


    override fun initLayoutResId(): Int = R.layout.activity_fragment_1
    /**
     * 检查
     */
    private fun checkOrder(savedInstanceState: Bundle?) {
        // Only a fresh launch creates the fragment; a restored FragmentManager already holds it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(
                R.id.id_content_layout,
                createMainFragment().apply {
                    this@SingleTaskContainerFragmentActivity.fragment = this
                    arguments = intent.extras
                    // Called after arguments are assigned, so overrides see the intent extras.
                    handlerArguments(this)
                }, MAIN_FRAGMEN_TAG
            )
                .commitAllowingStateLoss()
        } else {

            this.fragment =
                supportFragmentManager.findFragmentByTag(MAIN_FRAGMEN_TAG)!!
        }

    }

    /**
     * 创建mainfragment
     */

    protected open fun createMainFragment(): Fragment {
        val fragmentPath = intent.getStringExtra("fragment")!!
        // Throws if the extra is absent or names a class that is not an instantiable Fragment.
        return Class.forName(fragmentPath).newInstance() as Fragment
    }

    /**
     * 转发
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent?) {
        // Android calls this when an intent reaches an existing instance rather than creating a
        // new one.
        super.onNewIntent(intent)
        if (fragment is IFragmentLife){
            (fragment as IFragmentLife).onNewIntent(intent)
        }
    }


    /**
     * 处理
     */
    protected open fun handlerArguments(arguments: Fragment) {

    }


}
