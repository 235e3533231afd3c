package com.gallarex.community.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.fenroren.commonlib.utils.StatusBarUtils
import com.gallarex.community.R
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.activity.BaseHeartActivity
import com.jaeger.library.StatusBarUtil

/**
 * 传入 fragment 的路径，在混淆过程，fragment还能跳转
 *
 * Intent 必须带如下的参数
 *
 * String fragment : fragment 的路径
 */
open class ContainerFragmentActivity : BaseHeartActivity() {
    companion object {
        const val MAIN_FRAGMEN_TAG = "ContainerFragmentActivity"
    }

    /**
     * Assigned in checkOrder; onActivityResult throws if it runs before this is set.
     */
    lateinit var fragment: Fragment

    override fun initLayoutResId(): Int = R.layout.activity_fragment_1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkStyleModel()
        checkOrder(savedInstanceState)
    }

    protected open fun checkStyleModel() {
        //先切换为日间模式，再切换为夜间模式，必须在初始化过程出来
        StatusBarUtil.setTranslucentForCoordinatorLayout(this, 0)
        StatusBarUtils.statusBarLightMode(this, !ExtensionCoreMethod.isHeatDarkMode())
    }

    private fun checkOrder( savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            // The fragment is added only on a first start; on restore the fragment manager has
            // already re-created it.
            supportFragmentManager.beginTransaction()
                .add(R.id.id_content_layout, createMainFragment().apply {
                    fragment = this
                    // Arguments are set before handlerArguments, so overrides can read or change
                    // them.
                    arguments = intent.extras
                    handlerArguments(this)
                }, MAIN_FRAGMEN_TAG).commitAllowingStateLoss()
        } else {
            // Throws if nothing was restored under MAIN_FRAGMEN_TAG.
            fragment =
                supportFragmentManager.findFragmentByTag(MAIN_FRAGMEN_TAG)!!
        }
    }

    /**
     * 选择性的处理一下 Fragment 的默认行为
     */
    protected open fun handlerArguments(arguments: Fragment) {

    }

    /**
     * 创建 MainFragment
     */
    protected open fun createMainFragment(): Fragment {
        val fragment = intent.getStringExtra("fragment")!!
        // Throws if the extra is missing, the class is not found, it has no accessible no-argument
        // constructor, or it is not a Fragment.
        return Class.forName(fragment).newInstance() as Fragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed to the hosted fragment explicitly after the base handling.
        fragment.onActivityResult(requestCode, resultCode, data)
    }

}
