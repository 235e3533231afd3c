/*
 * Pages of a ViewPager2 reuse fragment instances instead of always building new ones.
 * createFragment takes a pooled fragment from fragmentQueue, or calls the factory when the queue
 * is empty. It then binds the fragment to the page position with bindDataInfo and attaches a
 * lifecycle observer. When the fragment is destroyed, that observer unregisters the listed
 * saved-state keys and puts the fragment back into the queue. instanceFragmentCount counts factory
 * calls only.
 */
package com.gallarex.search.util

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.LinkedList
import java.util.Queue

/**
 * @describe 已过期
 */
@Deprecated("过期")
class CacheFragmentStateAdapter<T>(
    fragment: Fragment,
    private val datas: List<T>,
    val createInstanceFragmentMethod: () -> Fragment,
    val viewModelKey: Array<String>? = null,
    val bindDataInfo: (Fragment, Int) -> Unit,
) :
    FragmentStateAdapter(fragment) {

    /**
     * Grows only when the factory runs, never on reuse. For example, after three pages are built
     * and one destroyed fragment is reused, the count stays 3.
     */
    var instanceFragmentCount = 0
    var isF = true

    override fun getItemCount(): Int = datas.size

    val fragmentQueue: Queue<Fragment> = LinkedList()

    override fun createFragment(position: Int): Fragment {
        val start = "start = $instanceFragmentCount , cache size = ${fragmentQueue.size} ||| "
        val f = if (position == 0 && isF) {
            isF = false
            // poll returns null on an empty queue, so the run block builds and counts a new
            // fragment.
            val cached = fragmentQueue.poll()
            cached ?: run {
                val created = createInstanceFragmentMethod.invoke()
                instanceFragmentCount++
                created
            }
        } else {
            val cached = fragmentQueue.poll()
            cached ?: run {
                val created = createInstanceFragmentMethod.invoke()
                instanceFragmentCount++
                created
            }
        }
        // Runs for reused and new fragments alike, so the callback must overwrite any data left
        // from a previous position.
        bindDataInfo.invoke(f, position)
        // 销毁时注销已注册的状态并将 fragment 放回缓存队列
        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                viewModelKey?.forEach {
                    // SavedStateRegistry throws if a key is registered twice, so these keys are
                    // cleared before the same fragment can register them again on reuse.
                    f.savedStateRegistry.unregisterSavedStateProvider(it)
                }
                fragmentQueue.offer(f)
            }
        }
        // Each createFragment call adds a fresh observer, including when the fragment came from
        // the queue.
        f.lifecycle.addObserver(lifecycleObserver)
        Log.i(
            "instanceFragmentCount",
            start + "end-> = $instanceFragmentCount , cache size = ${fragmentQueue.size}"
        )
        return f
    }
}
