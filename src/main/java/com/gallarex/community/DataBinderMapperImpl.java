/*
 * Maps each layout resource of this module to the binding class that wraps a view inflated from
 * it, and translates binding variable ids and root tags into names and layout ids. A static
 * SparseIntArray turns an R.layout id into a dense index from 1 to 98. getDataBinder switches on
 * that index, checks the root view's tag string and constructs the matching binding, with the
 * cases split across two methods at index 50. getLayoutId runs the reverse path from a tag string
 * to an R.layout id through a HashMap, and convertBrIdToString reads a 26-entry name table.
 * collectDependencies returns four further mappers, one from androidx and three from other
 * modules.
 */
package com.gallarex.community;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.databinding.ActivityCommunityNewsBindingImpl;
import com.gallarex.community.databinding.ActivityFollowAndFansBindingImpl;
import com.gallarex.community.databinding.CommunityTitleBindingImpl;
import com.gallarex.community.databinding.DialogCancelFollowBindingImpl;
import com.gallarex.community.databinding.DialogCancelFollowUserBindingImpl;
import com.gallarex.community.databinding.DialogCommentFloatOperateBindingImpl;
import com.gallarex.community.databinding.DialogOtherInfoDetailBindingImpl;
import com.gallarex.community.databinding.DialogOtherReportEditBindingImpl;
import com.gallarex.community.databinding.DialogReportSomethingsBindingImpl;
import com.gallarex.community.databinding.DialogShare2BindingImpl;
import com.gallarex.community.databinding.DialogSimpleCenterTipBindingImpl;
import com.gallarex.community.databinding.DialogUserMoreBindingImpl;
import com.gallarex.community.databinding.FragmentAchieveDetailBindingImpl;
import com.gallarex.community.databinding.FragmentAtUserSearchBindingImpl;
import com.gallarex.community.databinding.FragmentAtUserSearchBindingLandImpl;
import com.gallarex.community.databinding.FragmentChooseBgCoverBindingImpl;
import com.gallarex.community.databinding.FragmentChooseFollowerBindingImpl;
import com.gallarex.community.databinding.FragmentChooseTopicesBindingImpl;
import com.gallarex.community.databinding.FragmentCommentDetailDataBindingImpl;
import com.gallarex.community.databinding.FragmentCommunityMainBindingImpl;
import com.gallarex.community.databinding.FragmentCommunitySquareBindingImpl;
import com.gallarex.community.databinding.FragmentDreamListBindingImpl;
import com.gallarex.community.databinding.FragmentHotTopicsBindingImpl;
import com.gallarex.community.databinding.FragmentMyCommunityDetailBindingImpl;
import com.gallarex.community.databinding.FragmentMyMedalListBindingImpl;
import com.gallarex.community.databinding.FragmentOtherUserMadelShowBindingImpl;
import com.gallarex.community.databinding.FragmentPostsAddBindingImpl;
import com.gallarex.community.databinding.FragmentPostsDetailBindingImpl;
import com.gallarex.community.databinding.FragmentPostsEditContentBindingImpl;
import com.gallarex.community.databinding.FragmentRealTimeChildBindingImpl;
import com.gallarex.community.databinding.FragmentRealTimePostsBindingImpl;
import com.gallarex.community.databinding.FragmentRecycleBindingImpl;
import com.gallarex.community.databinding.FragmentReplyCommentBindingImpl;
import com.gallarex.community.databinding.FragmentTopiceMainBindingImpl;
import com.gallarex.community.databinding.FragmentUserInfoEditBindingImpl;
import com.gallarex.community.databinding.FragmentUserMadelDetailBindingImpl;
import com.gallarex.community.databinding.FragmentUserMessageBindingImpl;
import com.gallarex.community.databinding.FragmentWearMedalBindingImpl;
import com.gallarex.community.databinding.ItemAchieveDetailBindingImpl;
import com.gallarex.community.databinding.ItemAnyListenCardBindingImpl;
import com.gallarex.community.databinding.ItemAtUserBindingImpl;
import com.gallarex.community.databinding.ItemBgCoverBindingImpl;
import com.gallarex.community.databinding.ItemCommentListBindingImpl;
import com.gallarex.community.databinding.ItemDreamDetailBindingImpl;
import com.gallarex.community.databinding.ItemDreamMusicBindingImpl;
import com.gallarex.community.databinding.ItemFollowOrFansBindingImpl;
import com.gallarex.community.databinding.ItemHotTopic2BindingImpl;
import com.gallarex.community.databinding.ItemHotTopicBindingImpl;
import com.gallarex.community.databinding.ItemMadelLevelBindingImpl;
import com.gallarex.community.databinding.ItemMedalBindingImpl;
import com.gallarex.community.databinding.ItemMedalSimpleBindingImpl;
import com.gallarex.community.databinding.ItemMesageCollectBindingImpl;
import com.gallarex.community.databinding.ItemMusic1BindingImpl;
import com.gallarex.community.databinding.ItemMusicListRecommendBindingImpl;
import com.gallarex.community.databinding.ItemMusicListenerBindingImpl;
import com.gallarex.community.databinding.ItemMusicPlayRecycleBindingImpl;
import com.gallarex.community.databinding.ItemMusicPostBindingImpl;
import com.gallarex.community.databinding.ItemParentAchieveBindingImpl;
import com.gallarex.community.databinding.ItemPostsCommentBindingImpl;
import com.gallarex.community.databinding.ItemPostsDreamCardBindingImpl;
import com.gallarex.community.databinding.ItemPostsMusicCardBindingImpl;
import com.gallarex.community.databinding.ItemRealTimeUserInfoBindingImpl;
import com.gallarex.community.databinding.ItemRecommendActivityCardBindingImpl;
import com.gallarex.community.databinding.ItemRecommendFindFriendBindingImpl;
import com.gallarex.community.databinding.ItemRecommendFindFriendCardBindingImpl;
import com.gallarex.community.databinding.ItemRecommendHotTopiceContentCardBindingImpl;
import com.gallarex.community.databinding.ItemRecommendUserLikeBindingImpl;
import com.gallarex.community.databinding.ItemRecommendUserLikeCardBindingImpl;
import com.gallarex.community.databinding.ItemSelectFollowerBindingImpl;
import com.gallarex.community.databinding.ItemSimpleDialogTextBindingImpl;
import com.gallarex.community.databinding.ItemSimpleMusicBindingImpl;
import com.gallarex.community.databinding.ItemSimpleMusicInfoBindingImpl;
import com.gallarex.community.databinding.ItemSimpleTopiceBindingImpl;
import com.gallarex.community.databinding.ItemText1BindingImpl;
import com.gallarex.community.databinding.ItemText2BindingImpl;
import com.gallarex.community.databinding.ItemTextImageBindingImpl;
import com.gallarex.community.databinding.ItemTopiceHotTipBindingImpl;
import com.gallarex.community.databinding.ItemTopiceTagBindingImpl;
import com.gallarex.community.databinding.ItemUserArticleStateBindingImpl;
import com.gallarex.community.databinding.ItemUserCommentBindingImpl;
import com.gallarex.community.databinding.ItemUserNotifyBindingImpl;
import com.gallarex.community.databinding.ItemUserRecycleBindingImpl;
import com.gallarex.community.databinding.ItemUserShow1BindingImpl;
import com.gallarex.community.databinding.LayoutAnyListenMusicBindingImpl;
import com.gallarex.community.databinding.LayoutCommunityContractBindingImpl;
import com.gallarex.community.databinding.LayoutCommunityOpearteBindingImpl;
import com.gallarex.community.databinding.LayoutCommunityRecommendPostsTopHeadBindingImpl;
import com.gallarex.community.databinding.LayoutCommunitySquareEmptyBindingImpl;
import com.gallarex.community.databinding.LayoutEndDreamTipBindingImpl;
import com.gallarex.community.databinding.LayoutIconsBindingImpl;
import com.gallarex.community.databinding.LayoutPostsOperate1BindingImpl;
import com.gallarex.community.databinding.LayoutRecomendActivityBindingImpl;
import com.gallarex.community.databinding.LayoutRecommendFindFriendBindingImpl;
import com.gallarex.community.databinding.LayoutRecommendHotTopiceContentBindingImpl;
import com.gallarex.community.databinding.LayoutRecommendUserLikeBindingImpl;
import com.gallarex.community.databinding.LayoutSmalMedalBindingImpl;
import com.gallarex.community.databinding.LayoutSquareTipTitleBindingImpl;
import com.gallarex.community.databinding.LayoutTagCommentLayoutBindingImpl;
import com.gallarex.community.databinding.MyMedalAchieveAllDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own. Every lookup reads static tables that the static
 * initializers fill once and nothing writes afterwards. The dense indexes from 1 to 98 are private
 * to this class and serve only as switch keys, so renumbering them affects nothing outside this
 * file.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key, so
   * 0 can only mean the layout id is not registered here. The constants follow the alphabetical
   * order of the layout file names. Each appears in exactly one put in the static block and one
   * case label.
   */
  private static final int LAYOUT_ACTIVITYCOMMUNITYNEWS = 1;

  private static final int LAYOUT_ACTIVITYFOLLOWANDFANS = 2;

  /**
   * Dialog layouts take indexes 3 to 11, right after the two activity layouts.
   */
  private static final int LAYOUT_DIALOGCANCELFOLLOW = 3;

  private static final int LAYOUT_DIALOGCANCELFOLLOWUSER = 4;

  private static final int LAYOUT_DIALOGCOMMENTFLOATOPERATE = 5;

  private static final int LAYOUT_DIALOGOTHERINFODETAIL = 6;

  private static final int LAYOUT_DIALOGOTHERREPORTEDIT = 7;

  private static final int LAYOUT_DIALOGREPORTSOMETHINGS = 8;

  private static final int LAYOUT_DIALOGSHARE2 = 9;

  private static final int LAYOUT_DIALOGSIMPLECENTERTIP = 10;

  private static final int LAYOUT_DIALOGUSERMORE = 11;

  /**
   * Fragment layouts run from 12 to 37, in the alphabetical order of their file names.
   */
  private static final int LAYOUT_FRAGMENTACHIEVEDETAIL = 12;

  /**
   * One index covers both the default and the landscape file of this layout, because they share
   * one R.layout id. The case for this index tells them apart by tag.
   */
  private static final int LAYOUT_FRAGMENTATUSERSEARCH = 13;

  private static final int LAYOUT_FRAGMENTCHOOSEBGCOVER = 14;

  private static final int LAYOUT_FRAGMENTCHOOSEFOLLOWER = 15;

  private static final int LAYOUT_FRAGMENTCHOOSETOPICES = 16;

  /**
   * The binding built for this index is FragmentCommentDetailDataBindingImpl, not a class named
   * after the layout file, so a search by layout name alone will miss it.
   */
  private static final int LAYOUT_FRAGMENTCOMMENTDETAIL = 17;

  private static final int LAYOUT_FRAGMENTCOMMUNITYMAIN = 18;

  private static final int LAYOUT_FRAGMENTCOMMUNITYSQUARE = 19;

  private static final int LAYOUT_FRAGMENTDREAMLIST = 20;

  private static final int LAYOUT_FRAGMENTHOTTOPICS = 21;

  /**
   * The index is placed by its layout file name, fragment_medal_all, but its case builds
   * MyMedalAchieveAllDataBindingImpl. The constant name and the class name do not match.
   */
  private static final int LAYOUT_FRAGMENTMEDALALL = 22;

  private static final int LAYOUT_FRAGMENTMYCOMMUNITYDETAIL = 23;

  private static final int LAYOUT_FRAGMENTMYMEDALLIST = 24;

  private static final int LAYOUT_FRAGMENTOTHERUSERMADELSHOW = 25;

  private static final int LAYOUT_FRAGMENTPOSTSADD = 26;

  private static final int LAYOUT_FRAGMENTPOSTSDETAIL = 27;

  private static final int LAYOUT_FRAGMENTPOSTSEDITCONTENT = 28;

  private static final int LAYOUT_FRAGMENTREALTIMECHILD = 29;

  private static final int LAYOUT_FRAGMENTREALTIMEPOSTS = 30;

  private static final int LAYOUT_FRAGMENTRECYCLE = 31;

  private static final int LAYOUT_FRAGMENTREPLYCOMMENT = 32;

  private static final int LAYOUT_FRAGMENTTOPICEMAIN = 33;

  private static final int LAYOUT_FRAGMENTUSERINFOEDIT = 34;

  private static final int LAYOUT_FRAGMENTUSERMADELDETAIL = 35;

  private static final int LAYOUT_FRAGMENTUSERMESSAGE = 36;

  private static final int LAYOUT_FRAGMENTWEARMEDAL = 37;

  /**
   * Item layouts begin here at 38 and run to 82.
   */
  private static final int LAYOUT_ITEMACHIEVEDETAIL = 38;

  private static final int LAYOUT_ITEMANYLISTENCARD = 39;

  private static final int LAYOUT_ITEMATUSER = 40;

  private static final int LAYOUT_ITEMBGCOVER = 41;

  private static final int LAYOUT_ITEMCOMMENTLIST = 42;

  private static final int LAYOUT_ITEMDREAMDETAIL = 43;

  private static final int LAYOUT_ITEMDREAMMUSIC = 44;

  private static final int LAYOUT_ITEMFOLLOWORFANS = 45;

  private static final int LAYOUT_ITEMHOTTOPIC = 46;

  private static final int LAYOUT_ITEMHOTTOPIC2 = 47;

  private static final int LAYOUT_ITEMMADELLEVEL = 48;

  private static final int LAYOUT_ITEMMEDAL = 49;

  /**
   * 50 is the last index handled inside getDataBinder's own switch. Indexes above it go to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMMEDALSIMPLE = 50;

  /**
   * 51 is the first index handled by internalGetViewDataBinding1. An index gets a binding only if
   * it has a case in one of the two switches, whichever switch that is.
   */
  private static final int LAYOUT_ITEMMESAGECOLLECT = 51;

  private static final int LAYOUT_ITEMMUSIC1 = 52;

  private static final int LAYOUT_ITEMMUSICLISTRECOMMEND = 53;

  private static final int LAYOUT_ITEMMUSICLISTENER = 54;

  private static final int LAYOUT_ITEMMUSICPLAYRECYCLE = 55;

  private static final int LAYOUT_ITEMMUSICPOST = 56;

  private static final int LAYOUT_ITEMPARENTACHIEVE = 57;

  private static final int LAYOUT_ITEMPOSTSCOMMENT = 58;

  private static final int LAYOUT_ITEMPOSTSDREAMCARD = 59;

  private static final int LAYOUT_ITEMPOSTSMUSICCARD = 60;

  private static final int LAYOUT_ITEMREALTIMEUSERINFO = 61;

  private static final int LAYOUT_ITEMRECOMMENDACTIVITYCARD = 62;

  private static final int LAYOUT_ITEMRECOMMENDFINDFRIEND = 63;

  private static final int LAYOUT_ITEMRECOMMENDFINDFRIENDCARD = 64;

  private static final int LAYOUT_ITEMRECOMMENDHOTTOPICECONTENTCARD = 65;

  private static final int LAYOUT_ITEMRECOMMENDUSERLIKE = 66;

  private static final int LAYOUT_ITEMRECOMMENDUSERLIKECARD = 67;

  private static final int LAYOUT_ITEMSELECTFOLLOWER = 68;

  private static final int LAYOUT_ITEMSIMPLEDIALOGTEXT = 69;

  private static final int LAYOUT_ITEMSIMPLEMUSIC = 70;

  private static final int LAYOUT_ITEMSIMPLEMUSICINFO = 71;

  private static final int LAYOUT_ITEMSIMPLETOPICE = 72;

  private static final int LAYOUT_ITEMTEXT1 = 73;

  private static final int LAYOUT_ITEMTEXT2 = 74;

  private static final int LAYOUT_ITEMTEXTIMAGE = 75;

  private static final int LAYOUT_ITEMTOPICEHOTTIP = 76;

  private static final int LAYOUT_ITEMTOPICETAG = 77;

  private static final int LAYOUT_ITEMUSERARTICLESTATE = 78;

  private static final int LAYOUT_ITEMUSERCOMMENT = 79;

  private static final int LAYOUT_ITEMUSERNOTIFY = 80;

  private static final int LAYOUT_ITEMUSERRECYCLE = 81;

  private static final int LAYOUT_ITEMUSERSHOW1 = 82;

  /**
   * Layouts whose file names start with layout_ take indexes 83 to 98.
   */
  private static final int LAYOUT_LAYOUTANYLISTENMUSIC = 83;

  private static final int LAYOUT_LAYOUTCOMMUNITYCONTRACT = 84;

  private static final int LAYOUT_LAYOUTCOMMUNITYOPEARTE = 85;

  private static final int LAYOUT_LAYOUTCOMMUNITYRECOMMENDPOSTSTOPHEAD = 86;

  private static final int LAYOUT_LAYOUTCOMMUNITYSQUAREEMPTY = 87;

  /**
   * This index sits between square_empty and end_dream_tip because its layout file is
   * layout_community_title. Its case builds CommunityTitleBindingImpl.
   */
  private static final int LAYOUT_LAYOUTCOMMUNITYTITLE = 88;

  private static final int LAYOUT_LAYOUTENDDREAMTIP = 89;

  private static final int LAYOUT_LAYOUTICONS = 90;

  private static final int LAYOUT_LAYOUTPOSTSOPERATE1 = 91;

  private static final int LAYOUT_LAYOUTRECOMENDACTIVITY = 92;

  private static final int LAYOUT_LAYOUTRECOMMENDFINDFRIEND = 93;

  private static final int LAYOUT_LAYOUTRECOMMENDHOTTOPICECONTENT = 94;

  private static final int LAYOUT_LAYOUTRECOMMENDUSERLIKE = 95;

  private static final int LAYOUT_LAYOUTSMALMEDAL = 96;

  private static final int LAYOUT_LAYOUTSQUARETIPTITLE = 97;

  /**
   * 98 is the highest index and also the number of entries put into INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_LAYOUTTAGCOMMENTLAYOUT = 98;

  /**
   * Keyed by R.layout id, with the dense index as the value. The initial capacity of 98 equals the
   * number of puts below, so filling the array never has to grow it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(98);

  static {
    // The LAYOUT_ constants are compile-time constants, so they already hold their values when
    // this block runs during class initialisation. SparseIntArray keeps its keys sorted by itself,
    // so the order of these puts does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_news, LAYOUT_ACTIVITYCOMMUNITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_and_fans, LAYOUT_ACTIVITYFOLLOWANDFANS);
    // The dialog mappings start here, with R.layout.dialog_cancel_follow mapped to index 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_follow, LAYOUT_DIALOGCANCELFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_follow_user, LAYOUT_DIALOGCANCELFOLLOWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment_float_operate, LAYOUT_DIALOGCOMMENTFLOATOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_other_info_detail, LAYOUT_DIALOGOTHERINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_other_report_edit, LAYOUT_DIALOGOTHERREPORTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report_somethings, LAYOUT_DIALOGREPORTSOMETHINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share2, LAYOUT_DIALOGSHARE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_simple_center_tip, LAYOUT_DIALOGSIMPLECENTERTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_more, LAYOUT_DIALOGUSERMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_achieve_detail, LAYOUT_FRAGMENTACHIEVEDETAIL);
    // Only one entry is needed for fragment_at_user_search, even though the layout has a landscape
    // file as well, because both files resolve to the same R.layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_at_user_search, LAYOUT_FRAGMENTATUSERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_bg_cover, LAYOUT_FRAGMENTCHOOSEBGCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_follower, LAYOUT_FRAGMENTCHOOSEFOLLOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_topices, LAYOUT_FRAGMENTCHOOSETOPICES);
    // Maps fragment_comment_detail to 17, whose case builds a binding class that is not named
    // after the layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_detail, LAYOUT_FRAGMENTCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_main, LAYOUT_FRAGMENTCOMMUNITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_square, LAYOUT_FRAGMENTCOMMUNITYSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dream_list, LAYOUT_FRAGMENTDREAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot_topics, LAYOUT_FRAGMENTHOTTOPICS);
    // R.layout.fragment_medal_all maps to 22. A view later checked under this index must carry the
    // tag layout/fragment_medal_all_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medal_all, LAYOUT_FRAGMENTMEDALALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_community_detail, LAYOUT_FRAGMENTMYCOMMUNITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_medal_list, LAYOUT_FRAGMENTMYMEDALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_user_madel_show, LAYOUT_FRAGMENTOTHERUSERMADELSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_posts_add, LAYOUT_FRAGMENTPOSTSADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_posts_detail, LAYOUT_FRAGMENTPOSTSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_posts_edit_content, LAYOUT_FRAGMENTPOSTSEDITCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_real_time_child, LAYOUT_FRAGMENTREALTIMECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_real_time_posts, LAYOUT_FRAGMENTREALTIMEPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycle, LAYOUT_FRAGMENTRECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reply_comment, LAYOUT_FRAGMENTREPLYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topice_main, LAYOUT_FRAGMENTTOPICEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info_edit, LAYOUT_FRAGMENTUSERINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_madel_detail, LAYOUT_FRAGMENTUSERMADELDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_message, LAYOUT_FRAGMENTUSERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wear_medal, LAYOUT_FRAGMENTWEARMEDAL);
    // Item layouts start here, mapped to 38 onward.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_achieve_detail, LAYOUT_ITEMACHIEVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_any_listen_card, LAYOUT_ITEMANYLISTENCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_at_user, LAYOUT_ITEMATUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bg_cover, LAYOUT_ITEMBGCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_list, LAYOUT_ITEMCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dream_detail, LAYOUT_ITEMDREAMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dream_music, LAYOUT_ITEMDREAMMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_or_fans, LAYOUT_ITEMFOLLOWORFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_topic, LAYOUT_ITEMHOTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_topic2, LAYOUT_ITEMHOTTOPIC2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_madel_level, LAYOUT_ITEMMADELLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medal, LAYOUT_ITEMMEDAL);
    // item_medal_simple maps to 50, the last index resolved in getDataBinder's own switch. Every
    // key put after this one resolves in internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medal_simple, LAYOUT_ITEMMEDALSIMPLE);
    // From here on, every index is above 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mesage_collect, LAYOUT_ITEMMESAGECOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_1, LAYOUT_ITEMMUSIC1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_list_recommend, LAYOUT_ITEMMUSICLISTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_listener, LAYOUT_ITEMMUSICLISTENER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_play_recycle, LAYOUT_ITEMMUSICPLAYRECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_post, LAYOUT_ITEMMUSICPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parent_achieve, LAYOUT_ITEMPARENTACHIEVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_posts_comment, LAYOUT_ITEMPOSTSCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_posts_dream_card, LAYOUT_ITEMPOSTSDREAMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_posts_music_card, LAYOUT_ITEMPOSTSMUSICCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_real_time_user_info, LAYOUT_ITEMREALTIMEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_activity_card, LAYOUT_ITEMRECOMMENDACTIVITYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_find_friend, LAYOUT_ITEMRECOMMENDFINDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_find_friend_card, LAYOUT_ITEMRECOMMENDFINDFRIENDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_hot_topice_content_card, LAYOUT_ITEMRECOMMENDHOTTOPICECONTENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_user_like, LAYOUT_ITEMRECOMMENDUSERLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_user_like_card, LAYOUT_ITEMRECOMMENDUSERLIKECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_follower, LAYOUT_ITEMSELECTFOLLOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_dialog_text, LAYOUT_ITEMSIMPLEDIALOGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_music, LAYOUT_ITEMSIMPLEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_music_info, LAYOUT_ITEMSIMPLEMUSICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_topice, LAYOUT_ITEMSIMPLETOPICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_1, LAYOUT_ITEMTEXT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_2, LAYOUT_ITEMTEXT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_image, LAYOUT_ITEMTEXTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topice_hot_tip, LAYOUT_ITEMTOPICEHOTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topice_tag, LAYOUT_ITEMTOPICETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_article_state, LAYOUT_ITEMUSERARTICLESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_comment, LAYOUT_ITEMUSERCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_notify, LAYOUT_ITEMUSERNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_recycle, LAYOUT_ITEMUSERRECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_show_1, LAYOUT_ITEMUSERSHOW1);
    // The layout_ files begin here, at index 83.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_any_listen_music, LAYOUT_LAYOUTANYLISTENMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_community_contract, LAYOUT_LAYOUTCOMMUNITYCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_community_opearte, LAYOUT_LAYOUTCOMMUNITYOPEARTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_community_recommend_posts_top_head, LAYOUT_LAYOUTCOMMUNITYRECOMMENDPOSTSTOPHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_community_square_empty, LAYOUT_LAYOUTCOMMUNITYSQUAREEMPTY);
    // R.layout.layout_community_title maps to 88, which builds CommunityTitleBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_community_title, LAYOUT_LAYOUTCOMMUNITYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_end_dream_tip, LAYOUT_LAYOUTENDDREAMTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_icons, LAYOUT_LAYOUTICONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_posts_operate_1, LAYOUT_LAYOUTPOSTSOPERATE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recomend_activity, LAYOUT_LAYOUTRECOMENDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_find_friend, LAYOUT_LAYOUTRECOMMENDFINDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_hot_topice_content, LAYOUT_LAYOUTRECOMMENDHOTTOPICECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_user_like, LAYOUT_LAYOUTRECOMMENDUSERLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_smal_medal, LAYOUT_LAYOUTSMALMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_square_tip_title, LAYOUT_LAYOUTSQUARETIPTITLE);
    // This is the last entry. Adding a layout means adding a constant, a put here, a case in one
    // of the two switches and a tag entry in InnerLayoutIdLookup. If the case is left out,
    // getDataBinder returns null for a registered layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tag_comment_layout, LAYOUT_LAYOUTTAGCOMMENTLAYOUT);
  }

  /**
   * Builds the binding object for a single root view. The layout id must match the view's tag: a
   * registered id with an untagged view throws RuntimeException, a registered id with a foreign
   * tag throws IllegalArgumentException, and an unregistered id returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id not put into the table yields 0, including ids of other modules. For example,
    // R.layout.dialog_share2 gives 9, which selects the LAYOUT_DIALOGSHARE2 case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive index belongs to this module. Anything else skips straight to the final null
    // without looking at the view.
    if(localizedLayoutId > 0) {
      // The root tag records which layout file the view was inflated from. It is used to pick
      // among variant binding classes and to reject a view whose file does not match the requested
      // layout id.
      final Object tag = view.getTag();
      // A registered layout with no tag on its root cannot be matched, so the method fails with a
      // RuntimeException instead of returning null. Null is kept for layout ids this module does
      // not own.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the cases from 1 to 50 either returns or throws. Control leaves this switch only
      // for indexes 51 to 98, which fall through to the helper call.
      switch(localizedLayoutId) {
        // Each comparison calls equals on the string literal. A tag that is not a String fails the
        // match and reaches the throw, where concatenation prints it through toString.
        case  LAYOUT_ACTIVITYCOMMUNITYNEWS: {
          // For example, a view tagged layout/activity_community_news_0 with
          // R.layout.activity_community_news returns a new ActivityCommunityNewsBindingImpl built
          // over that view.
          if ("layout/activity_community_news_0".equals(tag)) {
            return new ActivityCommunityNewsBindingImpl(component, view);
          }
          // A mismatch means the view came from a different layout file than the id asks for. The
          // message names the expected layout and shows the tag that was actually received.
          throw new IllegalArgumentException("The tag for activity_community_news is invalid. Received: " + tag);
        }
        // Same pattern as above: exactly one accepted tag, and any other tag throws.
        case  LAYOUT_ACTIVITYFOLLOWANDFANS: {
          if ("layout/activity_follow_and_fans_0".equals(tag)) {
            return new ActivityFollowAndFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_and_fans is invalid. Received: " + tag);
        }
        // dialog_cancel_follow and dialog_cancel_follow_user differ only by suffix, but each case
        // accepts only its own exact tag, so a view from one can never be bound as the other.
        case  LAYOUT_DIALOGCANCELFOLLOW: {
          if ("layout/dialog_cancel_follow_0".equals(tag)) {
            return new DialogCancelFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELFOLLOWUSER: {
          if ("layout/dialog_cancel_follow_user_0".equals(tag)) {
            return new DialogCancelFollowUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_follow_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMENTFLOATOPERATE: {
          if ("layout/dialog_comment_float_operate_0".equals(tag)) {
            return new DialogCommentFloatOperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comment_float_operate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOTHERINFODETAIL: {
          if ("layout/dialog_other_info_detail_0".equals(tag)) {
            return new DialogOtherInfoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_other_info_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOTHERREPORTEDIT: {
          if ("layout/dialog_other_report_edit_0".equals(tag)) {
            return new DialogOtherReportEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_other_report_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORTSOMETHINGS: {
          if ("layout/dialog_report_somethings_0".equals(tag)) {
            return new DialogReportSomethingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report_somethings is invalid. Received: " + tag);
        }
        // The tag for dialog_share2 is layout/dialog_share2_0. The layout name already ends in a
        // digit before the suffix is added.
        case  LAYOUT_DIALOGSHARE2: {
          if ("layout/dialog_share2_0".equals(tag)) {
            return new DialogShare2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIMPLECENTERTIP: {
          if ("layout/dialog_simple_center_tip_0".equals(tag)) {
            return new DialogSimpleCenterTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simple_center_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERMORE: {
          if ("layout/dialog_user_more_0".equals(tag)) {
            return new DialogUserMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACHIEVEDETAIL: {
          if ("layout/fragment_achieve_detail_0".equals(tag)) {
            return new FragmentAchieveDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_achieve_detail is invalid. Received: " + tag);
        }
        // This case accepts two tags. The landscape file's tag builds
        // FragmentAtUserSearchBindingLandImpl, and the default file's tag builds
        // FragmentAtUserSearchBindingImpl. The strings are distinct exact values, so the order of
        // the two checks does not change the result.
        case  LAYOUT_FRAGMENTATUSERSEARCH: {
          // The landscape tag starts with layout-land/ instead of layout/, which is how the two
          // files of this layout are told apart at runtime.
          if ("layout-land/fragment_at_user_search_0".equals(tag)) {
            return new FragmentAtUserSearchBindingLandImpl(component, view);
          }
          if ("layout/fragment_at_user_search_0".equals(tag)) {
            return new FragmentAtUserSearchBindingImpl(component, view);
          }
          // Reached only when the tag matches neither of the two variants.
          throw new IllegalArgumentException("The tag for fragment_at_user_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEBGCOVER: {
          if ("layout/fragment_choose_bg_cover_0".equals(tag)) {
            return new FragmentChooseBgCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_bg_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEFOLLOWER: {
          if ("layout/fragment_choose_follower_0".equals(tag)) {
            return new FragmentChooseFollowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_follower is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSETOPICES: {
          if ("layout/fragment_choose_topices_0".equals(tag)) {
            return new FragmentChooseTopicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_topices is invalid. Received: " + tag);
        }
        // The only accepted tag is layout/fragment_comment_detail_0. On a match the case builds
        // FragmentCommentDetailDataBindingImpl.
        case  LAYOUT_FRAGMENTCOMMENTDETAIL: {
          if ("layout/fragment_comment_detail_0".equals(tag)) {
            return new FragmentCommentDetailDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYMAIN: {
          if ("layout/fragment_community_main_0".equals(tag)) {
            return new FragmentCommunityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYSQUARE: {
          if ("layout/fragment_community_square_0".equals(tag)) {
            return new FragmentCommunitySquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_square is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDREAMLIST: {
          if ("layout/fragment_dream_list_0".equals(tag)) {
            return new FragmentDreamListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dream_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTTOPICS: {
          if ("layout/fragment_hot_topics_0".equals(tag)) {
            return new FragmentHotTopicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot_topics is invalid. Received: " + tag);
        }
        // The layout file name and the constructed class name do not match here. Renaming either
        // one means updating this case, the put in the static block and the InnerLayoutIdLookup
        // entry together.
        case  LAYOUT_FRAGMENTMEDALALL: {
          if ("layout/fragment_medal_all_0".equals(tag)) {
            // The tag check still uses the layout file name, fragment_medal_all, not the class
            // name.
            return new MyMedalAchieveAllDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medal_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOMMUNITYDETAIL: {
          if ("layout/fragment_my_community_detail_0".equals(tag)) {
            return new FragmentMyCommunityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_community_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYMEDALLIST: {
          if ("layout/fragment_my_medal_list_0".equals(tag)) {
            return new FragmentMyMedalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_medal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERUSERMADELSHOW: {
          if ("layout/fragment_other_user_madel_show_0".equals(tag)) {
            return new FragmentOtherUserMadelShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_user_madel_show is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTSADD: {
          if ("layout/fragment_posts_add_0".equals(tag)) {
            return new FragmentPostsAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_posts_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTSDETAIL: {
          if ("layout/fragment_posts_detail_0".equals(tag)) {
            return new FragmentPostsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_posts_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTSEDITCONTENT: {
          if ("layout/fragment_posts_edit_content_0".equals(tag)) {
            return new FragmentPostsEditContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_posts_edit_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREALTIMECHILD: {
          if ("layout/fragment_real_time_child_0".equals(tag)) {
            return new FragmentRealTimeChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_real_time_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREALTIMEPOSTS: {
          if ("layout/fragment_real_time_posts_0".equals(tag)) {
            return new FragmentRealTimePostsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_real_time_posts is invalid. Received: " + tag);
        }
        // fragment_recycle and item_user_recycle are separate layouts with separate indexes and
        // tags. A view from one passed under the other's id throws.
        case  LAYOUT_FRAGMENTRECYCLE: {
          if ("layout/fragment_recycle_0".equals(tag)) {
            return new FragmentRecycleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPLYCOMMENT: {
          if ("layout/fragment_reply_comment_0".equals(tag)) {
            return new FragmentReplyCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reply_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPICEMAIN: {
          if ("layout/fragment_topice_main_0".equals(tag)) {
            return new FragmentTopiceMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topice_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERINFOEDIT: {
          if ("layout/fragment_user_info_edit_0".equals(tag)) {
            return new FragmentUserInfoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_info_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERMADELDETAIL: {
          if ("layout/fragment_user_madel_detail_0".equals(tag)) {
            return new FragmentUserMadelDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_madel_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERMESSAGE: {
          if ("layout/fragment_user_message_0".equals(tag)) {
            return new FragmentUserMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEARMEDAL: {
          if ("layout/fragment_wear_medal_0".equals(tag)) {
            return new FragmentWearMedalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wear_medal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACHIEVEDETAIL: {
          if ("layout/item_achieve_detail_0".equals(tag)) {
            return new ItemAchieveDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_achieve_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANYLISTENCARD: {
          if ("layout/item_any_listen_card_0".equals(tag)) {
            return new ItemAnyListenCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_any_listen_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATUSER: {
          if ("layout/item_at_user_0".equals(tag)) {
            return new ItemAtUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_at_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBGCOVER: {
          if ("layout/item_bg_cover_0".equals(tag)) {
            return new ItemBgCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bg_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTLIST: {
          if ("layout/item_comment_list_0".equals(tag)) {
            return new ItemCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDREAMDETAIL: {
          if ("layout/item_dream_detail_0".equals(tag)) {
            return new ItemDreamDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dream_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDREAMMUSIC: {
          if ("layout/item_dream_music_0".equals(tag)) {
            return new ItemDreamMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dream_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWORFANS: {
          if ("layout/item_follow_or_fans_0".equals(tag)) {
            return new ItemFollowOrFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow_or_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTTOPIC: {
          if ("layout/item_hot_topic_0".equals(tag)) {
            return new ItemHotTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_topic is invalid. Received: " + tag);
        }
        // item_hot_topic and item_hot_topic2 are distinct entries. The digit comes before the _0
        // suffix in the tag, giving layout/item_hot_topic2_0.
        case  LAYOUT_ITEMHOTTOPIC2: {
          if ("layout/item_hot_topic2_0".equals(tag)) {
            return new ItemHotTopic2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_topic2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMADELLEVEL: {
          if ("layout/item_madel_level_0".equals(tag)) {
            return new ItemMadelLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_madel_level is invalid. Received: " + tag);
        }
        // For example, a view tagged layout/item_medal_0 with R.layout.item_medal returns
        // ItemMedalBindingImpl. The same view passed with R.layout.item_medal_simple resolves to
        // index 50, whose tag check fails and throws.
        case  LAYOUT_ITEMMEDAL: {
          if ("layout/item_medal_0".equals(tag)) {
            return new ItemMedalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_medal is invalid. Received: " + tag);
        }
        // Index 50 is the last case in this switch. Any index from 51 up skips every case here.
        case  LAYOUT_ITEMMEDALSIMPLE: {
          if ("layout/item_medal_simple_0".equals(tag)) {
            return new ItemMedalSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_medal_simple is invalid. Received: " + tag);
        }
      }
      // Layout ids above 50 are resolved by the second lookup block
      return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. The view is never
    // inspected in that case.
    return null;
  }

  /**
   * Resolves indexes 51 to 98 for the single-view getDataBinder. It expects an index taken from
   * INTERNAL_LAYOUT_ID_LOOKUP and a tag its caller has already checked. It has no null check of
   * its own: a null tag would fail every equals and throw IllegalArgumentException, not the
   * RuntimeException that getDataBinder throws.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Every index from 51 to 98 has a case here, and each one returns or throws. The trailing null
    // is reached only for an index outside that range.
    switch(localizedLayoutId) {
      // For example, R.layout.item_mesage_collect maps to 51, and a view tagged
      // layout/item_mesage_collect_0 becomes an ItemMesageCollectBindingImpl.
      case  LAYOUT_ITEMMESAGECOLLECT: {
        if ("layout/item_mesage_collect_0".equals(tag)) {
          return new ItemMesageCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mesage_collect is invalid. Received: " + tag);
      }
      // The tag for item_music_1 is layout/item_music_1_0. The layout's own digit and the suffix
      // are each preceded by an underscore.
      case  LAYOUT_ITEMMUSIC1: {
        if ("layout/item_music_1_0".equals(tag)) {
          return new ItemMusic1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_music_1 is invalid. Received: " + tag);
      }
      // item_music_list_recommend and item_music_listener share a prefix but have separate
      // indexes, 53 and 54, and separate exact tags.
      case  LAYOUT_ITEMMUSICLISTRECOMMEND: {
        if ("layout/item_music_list_recommend_0".equals(tag)) {
          return new ItemMusicListRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_music_list_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMUSICLISTENER: {
        if ("layout/item_music_listener_0".equals(tag)) {
          return new ItemMusicListenerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_music_listener is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMUSICPLAYRECYCLE: {
        if ("layout/item_music_play_recycle_0".equals(tag)) {
          return new ItemMusicPlayRecycleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_music_play_recycle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMUSICPOST: {
        if ("layout/item_music_post_0".equals(tag)) {
          return new ItemMusicPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_music_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARENTACHIEVE: {
        if ("layout/item_parent_achieve_0".equals(tag)) {
          return new ItemParentAchieveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parent_achieve is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOSTSCOMMENT: {
        if ("layout/item_posts_comment_0".equals(tag)) {
          return new ItemPostsCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_comment is invalid. Received: " + tag);
      }
      // item_posts_dream_card and item_posts_music_card are separate cases, 59 and 60. A dream
      // card view passed with the music card id throws here.
      case  LAYOUT_ITEMPOSTSDREAMCARD: {
        if ("layout/item_posts_dream_card_0".equals(tag)) {
          return new ItemPostsDreamCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_dream_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOSTSMUSICCARD: {
        if ("layout/item_posts_music_card_0".equals(tag)) {
          return new ItemPostsMusicCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_music_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREALTIMEUSERINFO: {
        if ("layout/item_real_time_user_info_0".equals(tag)) {
          return new ItemRealTimeUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_real_time_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDACTIVITYCARD: {
        if ("layout/item_recommend_activity_card_0".equals(tag)) {
          return new ItemRecommendActivityCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_activity_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDFINDFRIEND: {
        if ("layout/item_recommend_find_friend_0".equals(tag)) {
          return new ItemRecommendFindFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_find_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDFINDFRIENDCARD: {
        if ("layout/item_recommend_find_friend_card_0".equals(tag)) {
          return new ItemRecommendFindFriendCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_find_friend_card is invalid. Received: " + tag);
      }
      // The exception message for this long layout name is split across two source lines. The text
      // is unchanged: the layout name, then the received tag.
      case  LAYOUT_ITEMRECOMMENDHOTTOPICECONTENTCARD: {
        if ("layout/item_recommend_hot_topice_content_card_0".equals(tag)) {
          return new ItemRecommendHotTopiceContentCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_hot_topice_content_card is invalid. Received: "
            + tag);
      }
      // item_recommend_user_like and item_recommend_user_like_card are different layouts, 66 and
      // 67. Each accepts only its own tag, so the _card suffix must match exactly.
      case  LAYOUT_ITEMRECOMMENDUSERLIKE: {
        if ("layout/item_recommend_user_like_0".equals(tag)) {
          return new ItemRecommendUserLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_user_like is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDUSERLIKECARD: {
        if ("layout/item_recommend_user_like_card_0".equals(tag)) {
          return new ItemRecommendUserLikeCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_user_like_card is invalid. Received: " + tag);
      }
      // Index 68. The tag must be layout/item_select_follower_0, otherwise the case throws.
      case  LAYOUT_ITEMSELECTFOLLOWER: {
        if ("layout/item_select_follower_0".equals(tag)) {
          return new ItemSelectFollowerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_follower is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMPLEDIALOGTEXT: {
        if ("layout/item_simple_dialog_text_0".equals(tag)) {
          return new ItemSimpleDialogTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_dialog_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMPLEMUSIC: {
        if ("layout/item_simple_music_0".equals(tag)) {
          return new ItemSimpleMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMPLEMUSICINFO: {
        if ("layout/item_simple_music_info_0".equals(tag)) {
          return new ItemSimpleMusicInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_music_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMPLETOPICE: {
        if ("layout/item_simple_topice_0".equals(tag)) {
          return new ItemSimpleTopiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_topice is invalid. Received: " + tag);
      }
      // item_text_1 and item_text_2 are mapped to 73 and 74. Their tags differ only in the digit
      // before the _0 suffix.
      case  LAYOUT_ITEMTEXT1: {
        if ("layout/item_text_1_0".equals(tag)) {
          return new ItemText1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEXT2: {
        if ("layout/item_text_2_0".equals(tag)) {
          return new ItemText2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEXTIMAGE: {
        if ("layout/item_text_image_0".equals(tag)) {
          return new ItemTextImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPICEHOTTIP: {
        if ("layout/item_topice_hot_tip_0".equals(tag)) {
          return new ItemTopiceHotTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topice_hot_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPICETAG: {
        if ("layout/item_topice_tag_0".equals(tag)) {
          return new ItemTopiceTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topice_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERARTICLESTATE: {
        if ("layout/item_user_article_state_0".equals(tag)) {
          return new ItemUserArticleStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_article_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERCOMMENT: {
        if ("layout/item_user_comment_0".equals(tag)) {
          return new ItemUserCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERNOTIFY: {
        if ("layout/item_user_notify_0".equals(tag)) {
          return new ItemUserNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERRECYCLE: {
        if ("layout/item_user_recycle_0".equals(tag)) {
          return new ItemUserRecycleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_recycle is invalid. Received: " + tag);
      }
      // Index 82 is the last item layout. The layout_ files follow from 83.
      case  LAYOUT_ITEMUSERSHOW1: {
        if ("layout/item_user_show_1_0".equals(tag)) {
          return new ItemUserShow1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_show_1 is invalid. Received: " + tag);
      }
      // The first of the layout_ cases, index 83.
      case  LAYOUT_LAYOUTANYLISTENMUSIC: {
        if ("layout/layout_any_listen_music_0".equals(tag)) {
          return new LayoutAnyListenMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_any_listen_music is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYCONTRACT: {
        if ("layout/layout_community_contract_0".equals(tag)) {
          return new LayoutCommunityContractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_contract is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYOPEARTE: {
        if ("layout/layout_community_opearte_0".equals(tag)) {
          return new LayoutCommunityOpearteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_opearte is invalid. Received: " + tag);
      }
      // As in the other long names, the message is split only across source lines. It still names
      // the layout and prints the received tag.
      case  LAYOUT_LAYOUTCOMMUNITYRECOMMENDPOSTSTOPHEAD: {
        if ("layout/layout_community_recommend_posts_top_head_0".equals(tag)) {
          return new LayoutCommunityRecommendPostsTopHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_recommend_posts_top_head is invalid. Received: "
            + tag);
      }
      case  LAYOUT_LAYOUTCOMMUNITYSQUAREEMPTY: {
        if ("layout/layout_community_square_empty_0".equals(tag)) {
          return new LayoutCommunitySquareEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_square_empty is invalid. Received: " + tag);
      }
      // Index 88 builds CommunityTitleBindingImpl. The class name drops the layout_ prefix of the
      // file name, but the tag check still uses the full file name.
      case  LAYOUT_LAYOUTCOMMUNITYTITLE: {
        if ("layout/layout_community_title_0".equals(tag)) {
          return new CommunityTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTENDDREAMTIP: {
        if ("layout/layout_end_dream_tip_0".equals(tag)) {
          return new LayoutEndDreamTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_end_dream_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTICONS: {
        if ("layout/layout_icons_0".equals(tag)) {
          return new LayoutIconsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_icons is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOSTSOPERATE1: {
        if ("layout/layout_posts_operate_1_0".equals(tag)) {
          return new LayoutPostsOperate1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_posts_operate_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECOMENDACTIVITY: {
        if ("layout/layout_recomend_activity_0".equals(tag)) {
          return new LayoutRecomendActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recomend_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECOMMENDFINDFRIEND: {
        if ("layout/layout_recommend_find_friend_0".equals(tag)) {
          return new LayoutRecommendFindFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommend_find_friend is invalid. Received: " + tag);
      }
      // Index 94, whose message string is wrapped the same way as the other long ones.
      case  LAYOUT_LAYOUTRECOMMENDHOTTOPICECONTENT: {
        if ("layout/layout_recommend_hot_topice_content_0".equals(tag)) {
          return new LayoutRecommendHotTopiceContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommend_hot_topice_content is invalid. Received: "
            + tag);
      }
      case  LAYOUT_LAYOUTRECOMMENDUSERLIKE: {
        if ("layout/layout_recommend_user_like_0".equals(tag)) {
          return new LayoutRecommendUserLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommend_user_like is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMALMEDAL: {
        if ("layout/layout_smal_medal_0".equals(tag)) {
          return new LayoutSmalMedalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_smal_medal is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSQUARETIPTITLE: {
        if ("layout/layout_square_tip_title_0".equals(tag)) {
          return new LayoutSquareTipTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_square_tip_title is invalid. Received: " + tag);
      }
      // Index 98 is the final case. Any higher index would miss every case and return null.
      case  LAYOUT_LAYOUTTAGCOMMENTLAYOUT: {
        if ("layout/layout_tag_comment_layout_0".equals(tag)) {
          return new LayoutTagCommentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tag_comment_layout is invalid. Received: " + tag);
      }
    }
    // Unreachable for indexes that come from INTERNAL_LAYOUT_ID_LOOKUP, since each of 51 to 98 has
    // a case above.
    return null;
  }

  /**
   * Builds a binding for a layout that arrives as several root views. For a registered layout it
   * reads the tag of the first view only, and throws if that tag is null. The switch below has no
   * case labels, so every other path, registered or not, returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from
    // throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so an unregistered id yields 0 here as well.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on the remaining views are not examined.
      final Object tag = views[0].getTag();
      // Same rule as for a single view: a registered layout whose first root has no tag is an
      // error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, execution passes straight through to the final return.
      switch(localizedLayoutId) {
      }
    }
    // Returned for every input that does not throw above.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to an R.layout id, backed by InnerLayoutIdLookup. It
   * returns 0 for a null or unknown tag. For example, both layout-land/fragment_at_user_search_0
   * and layout/fragment_at_user_search_0 return R.layout.fragment_at_user_search.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, without touching the map or forcing InnerLayoutIdLookup
    // to initialise.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initialises InnerLayoutIdLookup and runs its static block once.
    // Later calls only read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test is needed because unboxing a null Integer into the int return value
    // would throw NullPointerException. An unknown tag therefore gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. SparseArray.get returns null
   * for a missing key, so any id outside 0 to 25 yields null instead of throwing. For example, 18
   * gives model and 25 gives viewmodel.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup, and its static block fills the 26 entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding a new instance of each of four other mappers. The
   * first comes from the androidx base adapters package, and the others are the
   * DataBinderMapperImpl classes of three other packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each call builds a fresh instance rather than reusing a shared one. The order of the adds is
    // the order of the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenroren.commonlib.DataBinderMapperImpl());
    result.add(new com.gallarex.core.DataBinderMapperImpl());
    result.add(new com.gallarex.search.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-name table. As a nested static class, it is initialised on first use of
   * sKeys, not together with the outer class, so the names are loaded only when
   * convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * Keys run contiguously from 0 to 25, and the capacity of 26 equals the number of puts.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // Id 0 maps to _all. The other names follow in alphabetical order, one id per name.
      sKeys.put(0, "_all");
      sKeys.put(1, "authorBean");
      sKeys.put(2, "bean");
      sKeys.put(3, "bean1");
      sKeys.put(4, "bean2");
      sKeys.put(5, "bean3");
      sKeys.put(6, "bianjijingxuanBean");
      sKeys.put(7, "business");
      sKeys.put(8, "coMediaItem");
      sKeys.put(9, "content");
      sKeys.put(10, "current");
      sKeys.put(11, "extraBean");
      sKeys.put(12, "extraInfo");
      // The names are stored exactly as written. Lookups compare them case-sensitively, so
      // coMediaItem sorts before content.
      sKeys.put(13, "heartBean");
      sKeys.put(14, "index");
      sKeys.put(15, "leftBean");
      sKeys.put(16, "medalBean");
      sKeys.put(17, "medalBusiness");
      sKeys.put(18, "model");
      sKeys.put(19, "moreBean");
      sKeys.put(20, "posts");
      sKeys.put(21, "rightBean");
      sKeys.put(22, "titleBean");
      // topic_id and topic_title keep their underscores. convertBrIdToString returns these strings
      // unchanged.
      sKeys.put(23, "topic_id");
      sKeys.put(24, "topic_title");
      // viewmodel, at 25, is the last id. model, at 18, is a separate entry.
      sKeys.put(25, "viewmodel");
    }
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId. Like InnerBrLookup, it is initialised only
   * on first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * There are 99 keys, one more than the 98 layouts, because fragment_at_user_search is
     * reachable through two tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(99);

    static {
      // com.gallarex.community.R is the same R class used unqualified in
      // INTERNAL_LAYOUT_ID_LOOKUP, since this file is in that package. Each value here is a key of
      // that SparseIntArray.
      sKeys.put("layout/activity_community_news_0", com.gallarex.community.R.layout.activity_community_news);
      sKeys.put("layout/activity_follow_and_fans_0", com.gallarex.community.R.layout.activity_follow_and_fans);
      sKeys.put("layout/dialog_cancel_follow_0", com.gallarex.community.R.layout.dialog_cancel_follow);
      sKeys.put("layout/dialog_cancel_follow_user_0", com.gallarex.community.R.layout.dialog_cancel_follow_user);
      sKeys.put("layout/dialog_comment_float_operate_0", com.gallarex.community.R.layout.dialog_comment_float_operate);
      sKeys.put("layout/dialog_other_info_detail_0", com.gallarex.community.R.layout.dialog_other_info_detail);
      sKeys.put("layout/dialog_other_report_edit_0", com.gallarex.community.R.layout.dialog_other_report_edit);
      sKeys.put("layout/dialog_report_somethings_0", com.gallarex.community.R.layout.dialog_report_somethings);
      sKeys.put("layout/dialog_share2_0", com.gallarex.community.R.layout.dialog_share2);
      sKeys.put("layout/dialog_simple_center_tip_0", com.gallarex.community.R.layout.dialog_simple_center_tip);
      sKeys.put("layout/dialog_user_more_0", com.gallarex.community.R.layout.dialog_user_more);
      sKeys.put("layout/fragment_achieve_detail_0", com.gallarex.community.R.layout.fragment_achieve_detail);
      // Both the landscape and default tags of fragment_at_user_search map to the same R.layout
      // id. getLayoutId cannot tell the variants apart; only getDataBinder distinguishes them.
      sKeys.put("layout-land/fragment_at_user_search_0", com.gallarex.community.R.layout.fragment_at_user_search);
      sKeys.put("layout/fragment_at_user_search_0", com.gallarex.community.R.layout.fragment_at_user_search);
      sKeys.put("layout/fragment_choose_bg_cover_0", com.gallarex.community.R.layout.fragment_choose_bg_cover);
      sKeys.put("layout/fragment_choose_follower_0", com.gallarex.community.R.layout.fragment_choose_follower);
      sKeys.put("layout/fragment_choose_topices_0", com.gallarex.community.R.layout.fragment_choose_topices);
      sKeys.put("layout/fragment_comment_detail_0", com.gallarex.community.R.layout.fragment_comment_detail);
      sKeys.put("layout/fragment_community_main_0", com.gallarex.community.R.layout.fragment_community_main);
      sKeys.put("layout/fragment_community_square_0", com.gallarex.community.R.layout.fragment_community_square);
      sKeys.put("layout/fragment_dream_list_0", com.gallarex.community.R.layout.fragment_dream_list);
      sKeys.put("layout/fragment_hot_topics_0", com.gallarex.community.R.layout.fragment_hot_topics);
      // The tag uses the file name fragment_medal_all, although the binding built for it is
      // MyMedalAchieveAllDataBindingImpl.
      sKeys.put("layout/fragment_medal_all_0", com.gallarex.community.R.layout.fragment_medal_all);
      sKeys.put("layout/fragment_my_community_detail_0", com.gallarex.community.R.layout.fragment_my_community_detail);
      sKeys.put("layout/fragment_my_medal_list_0", com.gallarex.community.R.layout.fragment_my_medal_list);
      sKeys.put("layout/fragment_other_user_madel_show_0", com.gallarex.community.R.layout.fragment_other_user_madel_show);
      sKeys.put("layout/fragment_posts_add_0", com.gallarex.community.R.layout.fragment_posts_add);
      sKeys.put("layout/fragment_posts_detail_0", com.gallarex.community.R.layout.fragment_posts_detail);
      sKeys.put("layout/fragment_posts_edit_content_0", com.gallarex.community.R.layout.fragment_posts_edit_content);
      sKeys.put("layout/fragment_real_time_child_0", com.gallarex.community.R.layout.fragment_real_time_child);
      sKeys.put("layout/fragment_real_time_posts_0", com.gallarex.community.R.layout.fragment_real_time_posts);
      sKeys.put("layout/fragment_recycle_0", com.gallarex.community.R.layout.fragment_recycle);
      sKeys.put("layout/fragment_reply_comment_0", com.gallarex.community.R.layout.fragment_reply_comment);
      sKeys.put("layout/fragment_topice_main_0", com.gallarex.community.R.layout.fragment_topice_main);
      sKeys.put("layout/fragment_user_info_edit_0", com.gallarex.community.R.layout.fragment_user_info_edit);
      sKeys.put("layout/fragment_user_madel_detail_0", com.gallarex.community.R.layout.fragment_user_madel_detail);
      sKeys.put("layout/fragment_user_message_0", com.gallarex.community.R.layout.fragment_user_message);
      sKeys.put("layout/fragment_wear_medal_0", com.gallarex.community.R.layout.fragment_wear_medal);
      sKeys.put("layout/item_achieve_detail_0", com.gallarex.community.R.layout.item_achieve_detail);
      sKeys.put("layout/item_any_listen_card_0", com.gallarex.community.R.layout.item_any_listen_card);
      sKeys.put("layout/item_at_user_0", com.gallarex.community.R.layout.item_at_user);
      sKeys.put("layout/item_bg_cover_0", com.gallarex.community.R.layout.item_bg_cover);
      sKeys.put("layout/item_comment_list_0", com.gallarex.community.R.layout.item_comment_list);
      sKeys.put("layout/item_dream_detail_0", com.gallarex.community.R.layout.item_dream_detail);
      sKeys.put("layout/item_dream_music_0", com.gallarex.community.R.layout.item_dream_music);
      sKeys.put("layout/item_follow_or_fans_0", com.gallarex.community.R.layout.item_follow_or_fans);
      sKeys.put("layout/item_hot_topic_0", com.gallarex.community.R.layout.item_hot_topic);
      sKeys.put("layout/item_hot_topic2_0", com.gallarex.community.R.layout.item_hot_topic2);
      sKeys.put("layout/item_madel_level_0", com.gallarex.community.R.layout.item_madel_level);
      sKeys.put("layout/item_medal_0", com.gallarex.community.R.layout.item_medal);
      // Every tag follows the pattern layout/, then the file name, then _0, except the single
      // layout-land/ entry above.
      sKeys.put("layout/item_medal_simple_0", com.gallarex.community.R.layout.item_medal_simple);
      sKeys.put("layout/item_mesage_collect_0", com.gallarex.community.R.layout.item_mesage_collect);
      sKeys.put("layout/item_music_1_0", com.gallarex.community.R.layout.item_music_1);
      sKeys.put("layout/item_music_list_recommend_0", com.gallarex.community.R.layout.item_music_list_recommend);
      sKeys.put("layout/item_music_listener_0", com.gallarex.community.R.layout.item_music_listener);
      sKeys.put("layout/item_music_play_recycle_0", com.gallarex.community.R.layout.item_music_play_recycle);
      sKeys.put("layout/item_music_post_0", com.gallarex.community.R.layout.item_music_post);
      sKeys.put("layout/item_parent_achieve_0", com.gallarex.community.R.layout.item_parent_achieve);
      sKeys.put("layout/item_posts_comment_0", com.gallarex.community.R.layout.item_posts_comment);
      sKeys.put("layout/item_posts_dream_card_0", com.gallarex.community.R.layout.item_posts_dream_card);
      sKeys.put("layout/item_posts_music_card_0", com.gallarex.community.R.layout.item_posts_music_card);
      sKeys.put("layout/item_real_time_user_info_0", com.gallarex.community.R.layout.item_real_time_user_info);
      sKeys.put("layout/item_recommend_activity_card_0", com.gallarex.community.R.layout.item_recommend_activity_card);
      sKeys.put("layout/item_recommend_find_friend_0", com.gallarex.community.R.layout.item_recommend_find_friend);
      sKeys.put("layout/item_recommend_find_friend_card_0", com.gallarex.community.R.layout.item_recommend_find_friend_card);
      sKeys.put("layout/item_recommend_hot_topice_content_card_0", com.gallarex.community.R.layout.item_recommend_hot_topice_content_card);
      sKeys.put("layout/item_recommend_user_like_0", com.gallarex.community.R.layout.item_recommend_user_like);
      sKeys.put("layout/item_recommend_user_like_card_0", com.gallarex.community.R.layout.item_recommend_user_like_card);
      sKeys.put("layout/item_select_follower_0", com.gallarex.community.R.layout.item_select_follower);
      sKeys.put("layout/item_simple_dialog_text_0", com.gallarex.community.R.layout.item_simple_dialog_text);
      sKeys.put("layout/item_simple_music_0", com.gallarex.community.R.layout.item_simple_music);
      sKeys.put("layout/item_simple_music_info_0", com.gallarex.community.R.layout.item_simple_music_info);
      sKeys.put("layout/item_simple_topice_0", com.gallarex.community.R.layout.item_simple_topice);
      sKeys.put("layout/item_text_1_0", com.gallarex.community.R.layout.item_text_1);
      sKeys.put("layout/item_text_2_0", com.gallarex.community.R.layout.item_text_2);
      sKeys.put("layout/item_text_image_0", com.gallarex.community.R.layout.item_text_image);
      sKeys.put("layout/item_topice_hot_tip_0", com.gallarex.community.R.layout.item_topice_hot_tip);
      sKeys.put("layout/item_topice_tag_0", com.gallarex.community.R.layout.item_topice_tag);
      sKeys.put("layout/item_user_article_state_0", com.gallarex.community.R.layout.item_user_article_state);
      sKeys.put("layout/item_user_comment_0", com.gallarex.community.R.layout.item_user_comment);
      sKeys.put("layout/item_user_notify_0", com.gallarex.community.R.layout.item_user_notify);
      sKeys.put("layout/item_user_recycle_0", com.gallarex.community.R.layout.item_user_recycle);
      sKeys.put("layout/item_user_show_1_0", com.gallarex.community.R.layout.item_user_show_1);
      sKeys.put("layout/layout_any_listen_music_0", com.gallarex.community.R.layout.layout_any_listen_music);
      sKeys.put("layout/layout_community_contract_0", com.gallarex.community.R.layout.layout_community_contract);
      sKeys.put("layout/layout_community_opearte_0", com.gallarex.community.R.layout.layout_community_opearte);
      sKeys.put("layout/layout_community_recommend_posts_top_head_0", com.gallarex.community.R.layout.layout_community_recommend_posts_top_head);
      sKeys.put("layout/layout_community_square_empty_0", com.gallarex.community.R.layout.layout_community_square_empty);
      // This tag leads back to R.layout.layout_community_title, the layout bound by
      // CommunityTitleBindingImpl.
      sKeys.put("layout/layout_community_title_0", com.gallarex.community.R.layout.layout_community_title);
      sKeys.put("layout/layout_end_dream_tip_0", com.gallarex.community.R.layout.layout_end_dream_tip);
      sKeys.put("layout/layout_icons_0", com.gallarex.community.R.layout.layout_icons);
      sKeys.put("layout/layout_posts_operate_1_0", com.gallarex.community.R.layout.layout_posts_operate_1);
      sKeys.put("layout/layout_recomend_activity_0", com.gallarex.community.R.layout.layout_recomend_activity);
      sKeys.put("layout/layout_recommend_find_friend_0", com.gallarex.community.R.layout.layout_recommend_find_friend);
      sKeys.put("layout/layout_recommend_hot_topice_content_0", com.gallarex.community.R.layout.layout_recommend_hot_topice_content);
      sKeys.put("layout/layout_recommend_user_like_0", com.gallarex.community.R.layout.layout_recommend_user_like);
      sKeys.put("layout/layout_smal_medal_0", com.gallarex.community.R.layout.layout_smal_medal);
      sKeys.put("layout/layout_square_tip_title_0", com.gallarex.community.R.layout.layout_square_tip_title);
      // This is the last entry. A layout added to INTERNAL_LAYOUT_ID_LOOKUP without a tag entry
      // here makes getLayoutId return 0 for its tag.
      sKeys.put("layout/layout_tag_comment_layout_0", com.gallarex.community.R.layout.layout_tag_comment_layout);
    }
  }
}
