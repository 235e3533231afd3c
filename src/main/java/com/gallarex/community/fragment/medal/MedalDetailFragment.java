/*
 * Shows one medal's detail: a horizontal strip of its levels and a large cover of the chosen
 * level, fed by two view model observers. The detail observer builds the strip on its first
 * delivery, marks the top owned level as chosen, and afterwards only swaps the data. The wear
 * observer binds the chosen level, loads its cover in color or gray, and starts a scale-in
 * animation when the image arrives. The show field orders the animations: the cover scale runs
 * first, then, if the chosen level is unchanged and its process status is 1, both animation
 * layouts play on the next resume.
 */
package com.gallarex.community.fragment.medal;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.fenroren.commonlib.bean.MedalInfo;
import com.fenroren.commonlib.bean.MedalLevelInfo;
import com.fenroren.commonlib.utils.DrawableUtil;
import com.fenroren.commonlib.utils.ImgUtils;
import com.gallarex.community.JumpByCommunitySupport;
import com.gallarex.community.R;
import com.gallarex.community.bean.otto.MedalOperateOtto;
import com.gallarex.community.business.MedalDetailBusiness;
import com.gallarex.community.databinding.FragmentUserMadelDetailBinding;
import com.gallarex.community.databinding.ItemMadelLevelBinding;
import com.gallarex.community.viewmodel.MedalHelpViewModel;
import com.gallarex.core.ExtensionCoreMethod;
import com.gallarex.core.base.adapter.TypeSupportAdaper;
import com.gallarex.core.base.fragment.ViewModelFragment;
import com.gallarex.core.itf.page.ISource;
import com.gallarex.core.util.AdapterBinderHelpKt;
import com.gallarex.core.util.ScreenUtil;
import com.gallarex.core.util.SourceImpl;
import com.squareup.otto.Subscribe;

import kotlin.jvm.functions.Function1;

 public class MedalDetailFragment extends ViewModelFragment<MedalHelpViewModel, FragmentUserMadelDetailBinding>  {
    /**
     * Animation stage: 0 means nothing has run, 1 means the cover scale has started, and 2 means
     * the layout animations are queued; it is never reset, so each stage happens at most once per
     * fragment instance.
     */
    int show = 0;
    /**
     * The last level delivered by the wear observer; at the end of the cover animation it is
     * compared by id with the chosen level.
     */
    private com.fenroren.commonlib.bean.MedalLevelInfo startLevelInfo;


    @Override
    public void initView() {
        // Registration is needed for the @Subscribe method onMessage to receive MedalOperateOtto
        // events.
        ExtensionCoreMethod.registerOtto(this);
        //获取勋章档位信息
        getViewModel().observerMedalDetailInfo(this, info -> {
            // An update with no medals is dropped entirely, including the business assignment at
            // the end.
            if(info.getMedals() ==null || info.getMedals().isEmpty()){
                return;
            }
            RecyclerView idHorizontalScrollViewRecyclerView = getDataBinding().idHorizontalScrollViewRecyclerView;
            MedalLevelInfo hadTopLevelMadel = info.getHadTopLevelMadel();
            // The top owned level becomes the chosen one; it is stored in the view model even when
            // it is null.
            if(hadTopLevelMadel!=null) {
                hadTopLevelMadel.setChoose(true);
            }
            getViewModel().setChooseWearMedalInfo(hadTopLevelMadel);
            // The first delivery builds the adapter; later deliveries reuse it and only replace
            // its data.
            if(idHorizontalScrollViewRecyclerView.getAdapter()==null) {
                ISource<MedalLevelInfo> source = new SourceImpl<>();
                source.realData().addAll(info.getMedals());
                // Disables item animations, so full data-set refreshes redraw the items without
                // change animations.
                getDataBinding().idHorizontalScrollViewRecyclerView.setItemAnimator(null);
                ExtensionCoreMethod.linearLayoutManager(getDataBinding().idHorizontalScrollViewRecyclerView, RecyclerView.HORIZONTAL, new Function1<LinearLayoutManager, RecyclerView.Adapter<?>>() {
                    @Nullable
                    @Override
                    public RecyclerView.Adapter<?> invoke(LinearLayoutManager linearLayoutManager) {
                        return ExtensionCoreMethod.adapter(source, ItemMadelLevelBinding.class, (binding, info, integer) -> {
                            // The tap clears the previous choice flag, marks this level, stores it
                            // as chosen, and scrolls to its position.
                            binding.idCoverIv.setOnClickListener(view -> {
                                MedalLevelInfo chooseWearMedalInfo = getViewModel().getChooseWearMedalInfo();
                                if(chooseWearMedalInfo!=null) {
                                    chooseWearMedalInfo.setChoose(false);
                                }
                                info.setChoose(true);
                                getViewModel().setChooseWearMedalInfo(info);
                                idHorizontalScrollViewRecyclerView.scrollToPosition(integer);
                            });
                            // A level without process info, or one that is owned, loads in color;
                            // any other level loads in gray.
                            if (info.getProcess_info() == null || info.getProcess_info().isHad()) {
                                ImgUtils.load(requireActivity(),binding.idCoverIv, info.getCover_small());
                            } else {
                                AdapterBinderHelpKt.imageLoadNormalGray(binding.idCoverIv, info.getCover_small(), 0);
                            }

                            // The chosen level is drawn fully opaque and every other level at 0.4
                            // alpha.
                            if(info.getChoose()){
                                binding.idCoverIv.setAlpha(1f);
                            }else{
                                binding.idCoverIv.setAlpha(0.4f);
                            }
                           // Green connector only where an owned level is followed by an unowned
                           // one. Example with owned, owned, unowned: index 0 is plain (its next
                           // level is owned), index 1 is green, and index 2 has no connector
                           // because it is the last.
                           if( info.getProcess_info()!=null && info.getProcess_info().isHad() && (integer+1 < source.realData().size()) && source.realData().get(integer+1).getProcess_info()!=null &&
                                   !source.realData().get(integer+1).getProcess_info().isHad()){
                               binding.idLine.setImageResource(R.mipmap.ic_samll_line_green);
                           }else{
                               binding.idLine.setImageResource(R.mipmap.ic_small_line);
                           }
                            // Hides the connector on the last item, where integer + 1 equals the
                            // list size.
                            AdapterBinderHelpKt.viewVisibility(binding.idLine,integer+1!=source.realData().size());
                            return null;
                        });
                    }
                });
                // Brings the worn level into view after the adapter is attached.
                runOnUiThread(()->{
                  idHorizontalScrollViewRecyclerView.scrollToPosition(info.getWearIndex());
                });

            }else{
                // Only a TypeSupportAdaper offers changeData; any other adapter type is left
                // unchanged.
                if(idHorizontalScrollViewRecyclerView.getAdapter() instanceof TypeSupportAdaper){
                    TypeSupportAdaper adapter = (TypeSupportAdaper) idHorizontalScrollViewRecyclerView.getAdapter();
                    adapter.changeData(info.getMedals());
                    adapter.notifyDataSetChanged();
                }
            }
            // Business comes from the holder; when it is null, the previously bound business stays
            // in place.
            MedalDetailBusiness next = getViewModel().getHolderNeed().getNext(MedalDetailBusiness.class);
            if(next!=null) {
                getDataBinding().setBusiness(next);
            }
        });


        // Keeps a 1170:888 aspect ratio tied to the screen width; for example, 1080 px gives 1080
        // / 1170 * 888 ≈ 819.7, which becomes 819 after the int cast.
        getDataBinding().idLightAnimLayout.getLayoutParams().height = (int) (ScreenUtil.INSTANCE.getScreenWidth()/1170f*888f);
        getViewModel().observerWearMedalInfo(this,startLevelInfo -> {
            Log.i("observerWearMedalInfo", "initView: " + startLevelInfo);
            if(startLevelInfo == null){
                return;
            }
            MedalInfo medal_info = startLevelInfo.getMedal_info();
            // Saved for the id check in showCoverAnim's end listener; the lambda parameter shadows
            // this field.
            this.startLevelInfo = startLevelInfo;
            runOnUiThread(()->{
                boolean wearMedal = startLevelInfo.isHad();
                // If the layout animation is still playing and the newly delivered level is not
                // owned, it is hidden and stopped.
                if(getDataBinding().idBoomAnimLayout.isAnimating() && !wearMedal){
                    AdapterBinderHelpKt.viewVisibility(getDataBinding().idBoomAnimLayout,false);
                    getDataBinding().idBoomAnimLayout.cancelAnimation();
                }
            });
            // Refreshes the strip so item alpha follows the new choice.
            RecyclerView.Adapter adapter = getDataBinding().idHorizontalScrollViewRecyclerView.getAdapter();
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
            getDataBinding().setBean(startLevelInfo);
            if(medal_info!=null) {
                // An unowned level gets a gray cover; status 1 from the loader starts the cover
                // animation, and only when show is still 0.
                if (!startLevelInfo.isHad()) {
                    AdapterBinderHelpKt.imageLoadNormalGray(getDataBinding().idCoverIv, startLevelInfo.getCover_big(), 0, status -> {
                        runOnUiThread(()->{
                            if(status==1&&show==0){
                                show =1;
                               showCoverAnim();
                            }
                        });
                        return null;
                    });
                }else{
                    String cover_big = startLevelInfo.getCover_big();
                    // An owned level is loaded as a bitmap, so the animation starts only once the
                    // image is actually set on the view.
                    Glide.with(requireActivity()).asBitmap().load(cover_big).into( new ImageViewTarget<Bitmap>(getDataBinding().idCoverIv){
                        @Override
                        protected void setResource( Bitmap resource) {
                            runOnUiThread(()->{
                                getDataBinding().idCoverIv.setImageBitmap(resource);
                                if(show==0){
                                    show=1;
                                    showCoverAnim();
                                }
                            });

                        }
                    });
                }
            }

            // These backgrounds are reapplied on every delivery of a level.
            getDataBinding().idRewardLayout.setBackground(DrawableUtil.getRadiusDrawable(ScreenUtil.getDp(8),Color.parseColor("#E8B969"),0.1f));
            getDataBinding().idGetRewardTv.setBackground(DrawableUtil.getRadiusStrokeDrawable(ScreenUtil.getDp(4),0,ScreenUtil.getDp(1),Color.parseColor("#33FAE6BE"),1f));
        });


    }

     /**
      * Acts only at stage 1 and moves to stage 2, so it runs at most once; the layouts animate
      * only when the process status is 1.
      */
     private void showLinghtAnim(MedalLevelInfo startLevelInfo) {
         if (show == 1) {
             show = 2;
             if(startLevelInfo.getProcess_info()!=null && startLevelInfo.getProcess_info().getStatus()==1){
                 // A newly added lifecycle observer is brought up to the current state, so this
                 // fires right away if the fragment is already resumed; removing itself keeps it
                 // to a single run.
                 getLifecycle().addObserver(new DefaultLifecycleObserver() {
                     @Override
                     public void onResume(@NonNull LifecycleOwner owner) {
                         getDataBinding().idLightAnimLayout.setAnimation(JumpByCommunitySupport.medalDetailJson());
                         getDataBinding().idBoomAnimLayout.setAnimation(JumpByCommunitySupport.medalDetailBoomJson());
                         getDataBinding().idLightAnimLayout.playAnimation();
                         getDataBinding().idBoomAnimLayout.playAnimation();
                         owner.getLifecycle().removeObserver(this);
                     }
                 });
             }
         }
     }

     /**
      * Scales the cover from 0 to 1 over 500 ms through the keyframes 0, 0.4, 0.8, 0.95 and 1.
      */
     final void showCoverAnim(){
        ValueAnimator objectAnimator = ValueAnimator.ofFloat( 0f,0.4f,0.8f, .95f,1f);
        objectAnimator.setDuration(500).addUpdateListener(animator -> {
            getDataBinding().idCoverLayout.setScaleX((float) animator.getAnimatedValue());
            getDataBinding().idCoverLayout.setScaleY((float) animator.getAnimatedValue());
        });
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart( Animator animator) {

            }

            @Override
            public void onAnimationEnd( Animator animator) {
                MedalLevelInfo chooseWearMedalInfo = getViewModel().getChooseWearMedalInfo();
                 // If the user picked a different level while the cover was scaling, the ids
                 // differ and the layout animations are skipped.
                 if(startLevelInfo!=null && chooseWearMedalInfo!=null && chooseWearMedalInfo.getId()==startLevelInfo.getId()){
                     showLinghtAnim(chooseWearMedalInfo);
                 }
            }

            @Override
            public void onAnimationCancel( Animator animator) {

            }

            @Override
            public void onAnimationRepeat( Animator animator) {

            }
        });
        objectAnimator.start();
    }

    @Subscribe
    public void onMessage(MedalOperateOtto medalOperateOtto){
        // Operate types 1 and 2 set the current bean on the binding again; any other type is
        // ignored.
        if (medalOperateOtto.getOperateType() == 1 ||medalOperateOtto.getOperateType() == 2) {
            MedalLevelInfo bean = getDataBinding().getBean();
            getDataBinding().setBean(bean);
        }
    }

    @Override
    public void initEvent() {
        // Each emitted medal id starts a load; its result arrives through observerMedalDetailInfo
        // in initView.
        getViewModel().observerMedalId(this, integer -> {
            getViewModel().loaderUserMedalDetailInfo(integer);
        });
    }
}
