/*
 * Hosts a single fragment under a transparent theme, the fragment class coming from the "fragment"
 * intent extra unless a subclass overrides createMainFragment. onCreate styles the status bar,
 * then checkOrder either builds and adds the fragment or, after recreation, finds the restored one
 * by MAIN_FRAGMEN_TAG. The stored fragment then receives forwarded activity results and may choose
 * the back-press exit animation.
 */
package com.gallarex.community.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.fenroren.commonlib.base.BaseActivity
import com.fenroren.commonlib.utils.StatusBarUtils
import com.gallarex.community.R
import com.gallarex.community.business.itf.IOverridePendingTransition
import com.gallarex.core.ExtensionCoreMethod
import com.jaeger.library.StatusBarUtil

open class NormalFragmentWithNoBg2Activity : BaseActivity() {

    /**
     * 唯一的fragment
     */
    lateinit var fragment: Fragment

    companion object {
        const val MAIN_FRAGMEN_TAG = "NormalFragmentWithNoBgActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkStyleModel()
        checkOrder(savedInstanceState)
    }

    protected open fun checkStyleModel() {

        StatusBarUtil.setTranslucent(this, 0)
        StatusBarUtils.statusBarLightMode(this, !ExtensionCoreMethod.isHeatDarkMode())
    }


    override fun initTheme(): Int {
        //toolbar透明
        return R.style.CommunityThemeDay_Transparent
    }

    override fun darkTheme(): Int {
        //toolbar透明
        return R.style.CommunityThemeDark_Transparent
    }

    override fun initLayoutResId(): Int = R.layout.activity_fragment_1
    /**
     * 检查
     */
    private fun checkOrder(savedInstanceState: Bundle?) {
        // Null means a fresh launch; on recreation the FragmentManager restores the fragment
        // itself, so adding again would create a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(
                R.id.id_content_layout,
                createMainFragment().apply {
                    this@NormalFragmentWithNoBg2Activity.fragment = this
                    val extras = intent.extras
                    Log.i("intent.extras", "checkOrder: ${extras}")
                    // Set before the commit and before handlerArguments, so overrides can already
                    // read the extras.
                    arguments = extras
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
        // The extra must name a Fragment class with a public no-argument constructor; a missing
        // extra, an unknown class or another type throws here.
        return Class.forName(fragmentPath).newInstance() as Fragment
    }

    /**
     * 转发
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment.onActivityResult(requestCode, resultCode, data)
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Uses the default no-anim/slide-down pair unless the fragment is initialized, attached
        // and implements IOverridePendingTransition, in which case it supplies its own transition.
        if (!this::fragment.isInitialized || !fragment.isAdded || fragment !is IOverridePendingTransition) {
            overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.slide_down_out)
        } else {
            (fragment as IOverridePendingTransition).overridePendingTransition()
        }
    }

    override fun customTheme(): Boolean {
        return true
    }


    /**
     * 处理
     */
    protected open fun handlerArguments(fragment: Fragment) {

    }

}
