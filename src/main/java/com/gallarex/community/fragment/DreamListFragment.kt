/*
 * Shows a list of locally recorded sleep-talk voice items, lets the user pick one and play it, and
 * forwards the picked item when the next button is tapped. The lazily built pageBridge fetches
 * every item in one request. It renders type 0 items as playable rows and type 1 items as a footer
 * tip, and initView appends that footer after each non-empty load. The current pick lives in
 * viewModel.chooseInfo, whose observer refreshes the rows and the next button. Playback goes
 * through the MusicPlayImplViewModel found from the fragment, and its notifications also refresh
 * the list.
 */
package com.gallarex.community.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.core.app.ActivityCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.ui.PermissionRequestDialogActivity
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.bean.DreamMusicInfo
import com.gallarex.community.business.DreamListBusiness
import com.gallarex.community.business.MusicPlayBusiness
import com.gallarex.community.business.itf.ILayoutClickBusiness
import com.gallarex.community.databinding.FragmentDreamListBinding
import com.gallarex.community.databinding.ItemDreamDetailBinding
import com.gallarex.community.databinding.LayoutEndDreamTipBinding
import com.gallarex.community.viewmodel.DreamListViewModel
import com.gallarex.community.viewmodel.MusicPlayImplViewModel
import com.gallarex.community.viewmodel.itf.IDreamListViewModel
import com.gallarex.community.viewmodel.itf.IMusicPlayViewModel
import com.gallarex.community.viewmodel.itf.INotifyDataSetChangedViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.by.dataByArguments
import com.gallarex.core.base.client.IQuickPageLoaderClient
import com.gallarex.core.base.fragment.ViewModelFragment
import com.gallarex.core.base.bean.DefaultShowInfo
import com.gallarex.core.base.page2.PageBridge
import com.gallarex.core.base.page2.SimplePageCall
import com.gallarex.core.databinding.LayoutEmptyDataNormalBinding
import com.gallarex.core.itf.IBusiness
import com.gallarex.core.itf.IClear
import com.gallarex.core.itf.INeed
import com.gallarex.core.itf.ISaveStateHandle
import com.gallarex.core.itf.holder.IHolderNeed
import com.gallarex.core.itf.page.IPageBridge
import com.gallarex.core.util.TextUtil
import com.priteza.fenroren.library.utils.SDUtils
import io.reactivex.rxjava3.core.Observable

/**
 * Saved-state handles, holderNeed and clear-callback registration are all delegated to viewModel,
 * so the fragment keeps none of that state itself.
 */
class DreamListFragment :
    ViewModelFragment<DreamListViewModel, FragmentDreamListBinding>(),
    IQuickPageLoaderClient, IMusicPlayViewModel, INotifyDataSetChangedViewModel {

    companion object {
        /**
         * Read through dataByArguments into action, which is handed unchanged to
         * startActionByDreamListFragment when next is tapped.
         */
        const val ACTION_BUNDLE_KEY = "ADD_POST_ACTION_BUNDLE_KEY"
        const val HAD_CHOOSE_BUNDLE_KEY = "HAD_CHOOSE_BUNDLE_KEY"
        /**
         * Request code for the permission dialog started by checkInfoAndPlay; onActivityResult
         * only logs it and does not retry playback.
         */
        const val REQUES_READ = 152
        /**
         * Assigned to mMusicPLayViewModel.target when the player view model is first accessed.
         */
        const val DREAM_LIST_TARGET="DREAM_LIST_TARGET"

        fun newInstance(): DreamListFragment {
            return DreamListFragment()
        }
    }

    private val hadChooses: ArrayList<Int>? by dataByArguments {
        HAD_CHOOSE_BUNDLE_KEY
    }
    private val action: Int? by dataByArguments {
        ACTION_BUNDLE_KEY
    }

    /**
     * Removes itself on the first onResume it receives and then simulates a tap on the next
     * button, so each registration fires at most once.
     */
    val perfClick: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            dataBinding.idNextTv.performClick()
        }
    }

    /**
     * The !! makes first access throw if topInstance finds no MusicPlayImplViewModel.
     * createPlayerModel and target are set before the observer is registered, and every
     * notification refreshes the list through notifyDataSetChanged2(1).
     */
    val mMusicPLayViewModel: MusicPlayImplViewModel by lazy {
        val item = ExtensionCoreMethod.topInstance(
            MusicPlayImplViewModel::class.java,
            this@DreamListFragment
        )!!
        item.apply {
            createPlayerModel = 1
            target = DREAM_LIST_TARGET
            observerTargetNotifycationBean(this@DreamListFragment) {
                Log.i(this@DreamListFragment.TAG, ": observerTargetNotifycationBean ibuteId,111111")
                this@DreamListFragment.notifyDataSetChanged2(1)
            }
        }
    }

    /**
     * pageSize is Int.MAX_VALUE and getRemoteData ignores page and pageSize. Together with
     * isLoadMore and isRefresh returning false, the list is filled by a single request.
     */
    private val pageBridge: IPageBridge<DreamMusicInfo> by lazy {
        PageBridge.createPageLoaderByLinearLayoutManager(this@DreamListFragment,
            object : SimplePageCall<DreamMusicInfo>(this@DreamListFragment) {
                override fun pageSize(): Int {
                    return Int.MAX_VALUE
                }

                override fun getRemoteData(
                    page: Int,
                    pageSize: Int
                ): Observable<ListRespone<DreamMusicInfo>> {
                   return IDreamListViewModel.getDreamVoiceObservable(requireActivity())
                }

            }) {
            // Looked up once, when the bridge is built. It is null if the player has no holderNeed
            // or no MusicPlayBusiness, and in that case no row can pass the play-state check
            // below.
            val userDrawable = (mMusicPLayViewModel as IHolderNeed).holderNeed?.getNext(
                MusicPlayBusiness::class.java
            )

            // A transparent thumb hides the seek handle on rows that are not the active playback.
            val unSelectDrawable = ColorDrawable(0)
            val selectDrawableFirst = ActivityCompat.getDrawable(
                requireContext(),
                R.drawable.sleep_report_audio_seek_bar_thumb_dark2
            )

            // The view type comes from each item's type field: 1 binds the footer tip, 0 binds a
            // dream row.
            ExtensionCoreMethod.adapter(this) { get(it).type }
                .plusConvert(1, LayoutEndDreamTipBinding::class.java) { dataBinding, item, pos ->
                    dataBinding.apply {
                        // Without LinkMovementMethod the ClickableSpan would never receive taps.
                        idTipTv.movementMethod = LinkMovementMethod.getInstance()
                        val target = "此处仅展示7天内的本地梦话\n点击 睡眠报告 查看更多内容哦"
                        val sleepStr = "睡眠报告"
                        // The keyword sits after the first line, the newline and "点击 ", so
                        // firstIndex is 17 and sleepEnd is 21. All three spans cover exactly those
                        // four characters.
                        val firstIndex = target.indexOf(sleepStr)
                        val sleepEnd = firstIndex + sleepStr.length
                        val spannableString = SpannableStringBuilder(target) as Spannable

                        // The click, background and foreground spans are applied in sequence, each
                        // call taking the previous result, so the keyword ends up tappable and
                        // highlighted.
                        val clickString = TextUtil.setSpanClick(spannableString, firstIndex, sleepEnd,
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    JumpByCommunitySupport.starSleepReportListActivity()
                                }
                            })
                        val spanableString=TextUtil.setBackgroundColorText(
                            clickString,
                            firstIndex,
                            sleepEnd,
                            if (ExtensionCoreMethod.isHeatDarkMode()) Color.parseColor("#242227")
                            else ExtensionCoreMethod.androidColorGet(R.color.BL3)
                        )
                        idTipTv.setText(
                            TextUtil.setForegroundColorText(spanableString,
                            firstIndex,
                            sleepEnd,
                            ExtensionCoreMethod.androidColorGet(R.color.M1))
                        )
                    }
                }
                .plusConvert(0, ItemDreamDetailBinding::class.java) { item, pos, dataType ->
                    val isHeart = ExtensionCoreMethod.isHeatDarkMode()
                    DreamListViewModel.setChoose(item.idChooseView, pos)

                    // The last argument is true only while this row's seek bar is being dragged,
                    // because onStartTrackingTouch stores the row's id in opearteId.
                    val checkPlayInfo =
                        DreamListViewModel.checkPlayState(
                            item.idVoicePlayIv,
                            item.progressAudioTimer,
                            item.lav2,
                            pos,
                            userDrawable,
                            dataType,
                            pos.getAttributeId()==viewModel.opearteId
                        )
                    val playState = userDrawable?.mdreamPlayState?.state
                    // A row is drawn as active only when it matches the current playback and the
                    // player state is 1 or 3. Any other state falls to the inactive styling in the
                    // else branch.
                    if (checkPlayInfo && (playState == 1 || playState == 3)) {
                        item.progressAudioTimer.setEnabled(true)
                        item.progressAudioTimer.setThumb(selectDrawableFirst)

                        item.progressAudioTimer.setOnSeekBarChangeListener(object :
                            SeekBar.OnSeekBarChangeListener {
                            override fun onProgressChanged(
                                seekBar: SeekBar?,
                                progress: Int,
                                fromUser: Boolean
                            ) {
                                Log.d(TAG, "onProgressChanged: ${progress}")
                            }

                            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                                // Marks this row as being dragged, so rebinds during the drag pass
                                // true for it.
                                viewModel.opearteId=pos.getAttributeId()
                            }

                            // Clears the drag mark before seeking. The new position is 10 ×
                            // progress × duration; for example, progress 50 and duration 2000 give
                            // 1,000,000. The row is then rechecked with the drag flag false.
                            override fun onStopTrackingTouch(seekBar: SeekBar) {
                                viewModel.opearteId=""
                                mMusicPLayViewModel.musicProgress =
                                    if (seekBar.progress == 0) 0L else
                                        ((10f * seekBar.progress) * pos.duration).toLong()
                                DreamListViewModel.checkPlayState(
                                    item.idVoicePlayIv,
                                    item.progressAudioTimer,
                                    item.lav2,
                                    pos,
                                    userDrawable,
                                    dataType,
                                    false
                                )
                            }

                        })

                        item.idPlayLayout.setBackgroundResource(R.drawable.circle_white_80)

                        item.idProgressTv.setTextColor(ExtensionCoreMethod.androidColorGet(R.color.BL1_80))
                        item.idDreamPlayLayout.setBackgroundResource(
                            if(isHeart)
                                R.drawable.shape_gray_dark_run_12 else R.drawable.shape_gray_day_run_11
                        )
                        item.idVoicePlayIv.setTextColor(ExtensionCoreMethod.androidColorGet(R.color.M1))
                    } else {
                        item.progressAudioTimer.setEnabled(false)
                        item.progressAudioTimer.setThumb(unSelectDrawable)
                        item.idVoicePlayIv.setTextColor(Color.WHITE)
                        item.idPlayLayout.setBackgroundResource(
                           if(isHeart) R.drawable.circle_m1_80 else R.drawable.circle_m1)
                        item.idDreamPlayLayout.setBackgroundResource(
                            if(isHeart)
                            R.drawable.shape_gray_dark_normal_12 else R.drawable.shape_gray_day_normal_11)
                        item.idProgressTv.setTextColor(
                            ExtensionCoreMethod.androidColorGet(if(isHeart) R.color.BL1_60 else R.color.BL5_60)
                        )
                    }
                    item.idDreamPlayLayout.setOnClickListener {
                    }
                    item.business = object : ILayoutClickBusiness {
                        override var target: String? = null

                        override fun layoutClick(v: View?) {
                            // The tap toggles chooseFlag. Tapping the already chosen row keeps it
                            // only if still flagged, so a second tap sets chooseInfo to null.
                            // Tapping another row unflags the previous choice and makes this row
                            // the choice, so at most one row stays flagged.
                            pos.chooseFlag = pos.chooseFlag.not()
                            val it = if (viewModel.chooseInfo?.getAttributeId() == pos.getAttributeId()) {
                                pos.takeIf { it.chooseFlag }
                            } else {
                                viewModel.chooseInfo?.chooseFlag = false
                                pos
                            }
                            viewModel.chooseInfo = it
                        }

                        override fun playClick(v: View?) {
                            checkInfoAndPlay(pos)
                        }

                        // This business has no chained successor.
                        override fun <Next : IBusiness> getNext(businessClass: Class<Next>): Next? {
                            return null
                        }

                        override fun whiteSoundClick(v: View?) {

                        }

                    }

                }
        }
    }

    /**
     * Storage permission is checked first. Without it, the permission dialog is started for
     * REQUES_READ and the method returns, so the user must tap play again after granting. If the
     * voice file exists, the info is handed to the player through playInfo; if not, a tip dialog
     * explains that recordings stay on the device where they were made.
     */
    fun checkInfoAndPlay(pos: DreamMusicInfo) {
        val activity = requireActivity()
         if(!JumpByCommunitySupport.checkSdPermission(activity)){
             activity.startActivityForResult(
                 Intent(activity,
                     PermissionRequestDialogActivity::class.java)
                     .putExtra("permissionType",9),REQUES_READ)
             return
         }
        if (SDUtils.pathIsExist(pos.voicePath)) {
            mMusicPLayViewModel.playInfo = DreamListViewModel.asSimplePlayInfo(pos).apply {
                ExtensionCoreMethod.isDebugMode()
            }
        } else {
            JumpByCommunitySupport.showTipDialog(
                childFragmentManager,
                "未发现录音",
                "录音是敏感数据，仅存本地，不会多设备间同步保存。所以，去另一台设备上找找看？",
                "好",
                ""
            )
        }
    }

    /**
     * Rebinds every row, which reapplies the play state and selection styling; it does nothing
     * before the adapter is attached.
     */
    override fun notifyDataSetChanged() {
        dataBinding.idRecyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Only delegates to the default implementation.
     */
    override fun notifyDataSetChanged2(state: Int) {
        super.notifyDataSetChanged2(state)
    }

    /**
     * The index is ignored and the state passed on is always 1.
     */
    override fun notifyDataSetChangedOnly(i: Int) {
        notifyDataSetChanged2(1)
    }

    override fun initView() {
        // Placeholder item of type 1, kept at the end of the list to show the tip footer
        val item = DreamMusicInfo(0L, 0L, 0, 0L, 0L, 0, 0, type = 1)
        // Runs on each page data change. The first non-empty result sets initFlag once. Removing
        // the placeholder before adding it keeps a single footer at the end even when the same
        // list passes through again. Empty results get no footer, so the empty layout can still
        // show.
        pageBridge.holderPageEngine.holderDataChangeListeners?.addOnPageDataChange { result, datatype ->
            if (!viewModel.initFlag && result.size > 0) {
                viewModel.initFlag = true
            }
            result.takeIf { it.size > 0 }?.apply {
                remove(item)
                add(item)
            }
        }
        // Clears any choice left in the view model from earlier use.
        viewModel.chooseInfo = null
        // Each choice change rebinds the rows and updates the next button from the new choice,
        // which may be null.
        viewModel.observerChooseItem(this) {
            notifyDataSetChangedOnly()
            handlerNextBtn(it)
        }
        // Playback business setup runs only after the first non-empty load has set initFlag.
        viewModel.observerInitFlag(this) {
            if (it == true) {
                (mMusicPLayViewModel as IHolderNeed).holderNeed?.getNext(
                    MusicPlayBusiness::class.java
                )?.initAll(this)
            }
        }
        dataBinding.idNextTv.setBackgroundResource(
            if(isDark()) R.drawable.selector_next_dark
            else R.drawable.selector_next_day
        )
    }

    private fun handlerNextBtn(it: DreamMusicInfo?) {
        // A null choice, or a choice whose flag was cleared, leaves the next button disabled.
        val isNextVisible = it?.chooseFlag ?: false
        dataBinding.idNextTv.isEnabled=isNextVisible
        if(isNextVisible){
            dataBinding.idNextTv.setTextColor(ExtensionCoreMethod.androidColorGet(if(isDark())  R.color.BL1_90 else R.color.BL5))
        }else{
            dataBinding.idNextTv.setTextColor(
                if(isDark())
                    ExtensionCoreMethod.androidColorGet(R.color.BL1_40)
                else Color.parseColor("#a2a2a2") )
        }
    }

    override fun initEvent() {
        // Starts the single load that fills the list and triggers the data-change listener
        // registered in initView.
        pageBridge.refresh()
        dataBinding.idNextTv.setOnClickListener {
            // action may be null when no argument was supplied; chooseInfo is null if nothing is
            // picked, though the button is disabled then.
            JumpByCommunitySupport.startActionByDreamListFragment(
                requireActivity(),
                action,
                viewModel.chooseInfo
            )
        }
        dataBinding.idEmpty.apply {
            // Starts the sleep-recording activity and closes the host activity, so back does not
            // return to this empty list.
            idGoTv.setOnClickListener {
                JumpByCommunitySupport.starNewSleepRunActivity()
                requireActivity().finish()
            }
            idEmptyContentTv.movementMethod = LinkMovementMethod.getInstance()
        }

        // Builds the empty-state content. tipColor and buttonBg hold resource ids while
        // buttonColor holds resolved color ints, so each array is read differently.
        pageBridge.defaultSupport?.setBuildEmptyDefault {
            DefaultShowInfo.asDefaultShowInfo("没有找到你最近的梦话\n开启记录睡眠就有机会录到哦").apply {
                tipColor=intArrayOf(R.color.BL5_40,R.color.BL1_50)
                buttonText = "记录睡眠"
                buttonColor =
                    intArrayOf(ExtensionCoreMethod.androidColorGet(R.color.BL1), ExtensionCoreMethod.androidColorGet(R.color.BL1_80))
                buttonBg = intArrayOf(R.drawable.shape_bule_1_8, R.drawable.shape_bule_1_8_80)
            }
        }
        // Hands over the bridge's live data list together with the recycler view and the
        // idCreateTime view, so the scroll handling sees later loads as well.
        DreamListBusiness.handlerScrollerRecycle(
            dataBinding.idRecyclerView,
            dataBinding.idCreateTime,
            pageBridge.realData()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(TAG, "onActivityResult: ${requestCode} , resultCode = ${resultCode}")
    }

    /**
     * The empty layout shown by the page loader is the one included in this fragment's binding.
     */
    override fun getDefualtDataBinding(): LayoutEmptyDataNormalBinding {
        return dataBinding.idEmpty
    }

    override fun recycleView()= dataBinding.idRecyclerView


    override fun isLoadMore(): Boolean {
        return false
    }

    override fun isRefresh() = false

    override fun getNotifycationViewModel(): INotifyDataSetChangedViewModel? {
        return this
    }

    override fun getLocalSavedStateHandle(): ISaveStateHandle {
        return viewModel.localSavedStateHandle
    }

    /**
     * The setter discards its value, so the handle always comes from viewModel.
     */
    override var holderSavedStateHandle: ISaveStateHandle
        get() {
        return viewModel.holderSavedStateHandle
    }
        set(savedStateHandle) {
        }

    /**
     * The page engine is cleared after the base teardown, which drops the data it holds.
     */
    override fun onDestroy() {
        super.onDestroy()
        pageBridge.holderPageEngine.clearNow()
    }

    override val holderNeed: INeed
        get() {
        return viewModel.holderNeed
    }

    override fun addOnClearCall(lifecycleOwner: LifecycleOwner?, clear: IClear) {
        viewModel.addOnClearCall(lifecycleOwner, clear)
    }

    override fun removeOnClearCall(clear: IClear): Boolean {
        return viewModel.removeOnClearCall(clear)
    }

    /**
     * A fixed string that identifies this screen's playback to the music play interface.
     */
    override fun getPlayInfoTarget(): String {
        return "DreamListTarget"
    }

}
