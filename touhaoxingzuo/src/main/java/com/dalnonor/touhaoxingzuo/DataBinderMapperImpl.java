/*
 * Turns Android layout resource ids and layout root tags into concrete ViewDataBinding objects for
 * 72 layouts, and names five binding variable ids. A layout id first passes through
 * INTERNAL_LAYOUT_ID_LOOKUP, which gives a small local code from 1 to 72. getDataBinder switches
 * on that code, checks the root view's tag against the one string expected for that layout, and
 * builds the matching binding class. getLayoutId goes the other way, from a tag string back to the
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. Every
 * table is static, filled once in a static initializer and only read afterwards, and
 * collectDependencies returns four more mappers from other packages.
 */
package com.dalnonor.touhaoxingzuo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnonor.touhaoxingzuo.databinding.ActivityDetailVideoPlayerBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.ActivityMainBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentAboutBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentAccountDetailsBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentAccountSecurityBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentAddRecordBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentAttentionBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentAuthNameBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentBannedListBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentChatBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentChatContentBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentCloseAccountBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentCollectBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentCommentBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentConnOrderBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentConsultBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentConsultEnterBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentConsultInfoBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentConsultLevelBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentConsultLevelHelpBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentDisLuckBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentDisLuckShareBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentDiscoverBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentDiscoverNewBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentExitLiveBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentFeedbackBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentFinishMeRecordBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentHepanBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentInteractBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentLevelUpdateBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentLiveBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentLiveDetailsBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentLiveUserInfoBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentLiveVideoBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentLiveVideoListBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentLoginBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentLucktabBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentMainBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentMeBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentMeDiscountBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentMsgBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentMyFriendsBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentOpenDreamBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentOrderDetailsBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentOrderListBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentPartnerBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentPayListBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentRechargeDetailsBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentRechargeRecordBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentRecommendBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentRecordListBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentRegisterBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentRespondenceBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentSearchBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentSettingBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentStarFriendsBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentStarbillBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentStartLiveBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentTestQuestionBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentThreeBindBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentUnbindPhoneBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentUserExitLiveBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentUserInfoBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentVideoBriefBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentVideoDetailsBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentWalletBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentWebBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentWebTaluoBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.FragmentWelcomeTxtSetBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.IncludeDiscoverMenuBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.IncludeListBindingImpl;
import com.dalnonor.touhaoxingzuo.databinding.IncludeRecyclerviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, only static tables, so every instance behaves identically and creating
 * several costs nothing beyond the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the local codes 1 to 72. SparseIntArray.get
   * returns 0 for a missing key, which is why no code is 0: getDataBinder reads 0 as "not a layout
   * of this mapper". The capacity of 72 equals the number of put calls in the static block, so
   * filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(72);

  /**
   * The local codes are switch labels, not resource ids, and need only be distinct and above zero.
   * A code can be renumbered without changing behaviour as long as the lookup put and the case
   * both refer to it by constant name.
   */
  private static final int LAYOUT_ACTIVITYDETAILVIDEOPLAYER = 1;

  /**
   * activity_main (2) and fragment_main (38) have separate codes, tag strings and binding classes,
   * so the one cannot stand in for the other.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_FRAGMENTABOUT = 3;

  private static final int LAYOUT_FRAGMENTACCOUNTDETAILS = 4;

  private static final int LAYOUT_FRAGMENTACCOUNTSECURITY = 5;

  private static final int LAYOUT_FRAGMENTADDRECORD = 6;

  private static final int LAYOUT_FRAGMENTATTENTION = 7;

  private static final int LAYOUT_FRAGMENTAUTHNAME = 8;

  private static final int LAYOUT_FRAGMENTBANNEDLIST = 9;

  private static final int LAYOUT_FRAGMENTCHAT = 10;

  private static final int LAYOUT_FRAGMENTCHATCONTENT = 11;

  private static final int LAYOUT_FRAGMENTCLOSEACCOUNT = 12;

  private static final int LAYOUT_FRAGMENTCOLLECT = 13;

  private static final int LAYOUT_FRAGMENTCOMMENT = 14;

  private static final int LAYOUT_FRAGMENTCONNORDER = 15;

  private static final int LAYOUT_FRAGMENTCONSULT = 16;

  private static final int LAYOUT_FRAGMENTCONSULTENTER = 17;

  private static final int LAYOUT_FRAGMENTCONSULTINFO = 18;

  private static final int LAYOUT_FRAGMENTCONSULTLEVEL = 19;

  private static final int LAYOUT_FRAGMENTCONSULTLEVELHELP = 20;

  /**
   * DISCOVER is 23 and DISCOVERNEW is 24, yet both are declared before DISLUCK, which is 21.
   * Declaration order differs from numeric order here, and nothing in the class depends on either
   * order.
   */
  private static final int LAYOUT_FRAGMENTDISCOVER = 23;

  private static final int LAYOUT_FRAGMENTDISCOVERNEW = 24;

  /**
   * Codes 21 and 22 follow straight on from CONSULTLEVELHELP at 20, so the sequence 1 to 72 has no
   * gaps even though it is declared out of order.
   */
  private static final int LAYOUT_FRAGMENTDISLUCK = 21;

  private static final int LAYOUT_FRAGMENTDISLUCKSHARE = 22;

  private static final int LAYOUT_FRAGMENTEXITLIVE = 25;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 26;

  private static final int LAYOUT_FRAGMENTFINISHMERECORD = 27;

  private static final int LAYOUT_FRAGMENTHEPAN = 28;

  private static final int LAYOUT_FRAGMENTINTERACT = 29;

  private static final int LAYOUT_FRAGMENTLEVELUPDATE = 30;

  private static final int LAYOUT_FRAGMENTLIVE = 31;

  private static final int LAYOUT_FRAGMENTLIVEDETAILS = 32;

  private static final int LAYOUT_FRAGMENTLIVEUSERINFO = 33;

  private static final int LAYOUT_FRAGMENTLIVEVIDEO = 34;

  private static final int LAYOUT_FRAGMENTLIVEVIDEOLIST = 35;

  private static final int LAYOUT_FRAGMENTLOGIN = 36;

  private static final int LAYOUT_FRAGMENTLUCKTAB = 37;

  /**
   * fragment_main gets 38, distinct from activity_main's 2; a resource id is tied to one code, so
   * the two never share a case.
   */
  private static final int LAYOUT_FRAGMENTMAIN = 38;

  private static final int LAYOUT_FRAGMENTME = 39;

  private static final int LAYOUT_FRAGMENTMEDISCOUNT = 40;

  private static final int LAYOUT_FRAGMENTMSG = 41;

  private static final int LAYOUT_FRAGMENTMYFRIENDS = 42;

  private static final int LAYOUT_FRAGMENTOPENDREAM = 43;

  private static final int LAYOUT_FRAGMENTORDERDETAILS = 44;

  private static final int LAYOUT_FRAGMENTORDERLIST = 45;

  private static final int LAYOUT_FRAGMENTPARTNER = 46;

  private static final int LAYOUT_FRAGMENTPAYLIST = 47;

  private static final int LAYOUT_FRAGMENTRECHARGEDETAILS = 48;

  private static final int LAYOUT_FRAGMENTRECHARGERECORD = 49;

  private static final int LAYOUT_FRAGMENTRECOMMEND = 50;

  private static final int LAYOUT_FRAGMENTRECORDLIST = 51;

  private static final int LAYOUT_FRAGMENTREGISTER = 52;

  private static final int LAYOUT_FRAGMENTRESPONDENCE = 53;

  private static final int LAYOUT_FRAGMENTSEARCH = 54;

  private static final int LAYOUT_FRAGMENTSETTING = 55;

  /**
   * STARBILL is 57 and STARFRIENDS is 56, the reverse of declaration order; as with the discover
   * constants, only uniqueness and a positive value matter.
   */
  private static final int LAYOUT_FRAGMENTSTARBILL = 57;

  private static final int LAYOUT_FRAGMENTSTARFRIENDS = 56;

  private static final int LAYOUT_FRAGMENTSTARTLIVE = 58;

  private static final int LAYOUT_FRAGMENTTESTQUESTION = 59;

  private static final int LAYOUT_FRAGMENTTHREEBIND = 60;

  private static final int LAYOUT_FRAGMENTUNBINDPHONE = 61;

  private static final int LAYOUT_FRAGMENTUSEREXITLIVE = 62;

  private static final int LAYOUT_FRAGMENTUSERINFO = 63;

  private static final int LAYOUT_FRAGMENTVIDEOBRIEF = 64;

  private static final int LAYOUT_FRAGMENTVIDEODETAILS = 65;

  private static final int LAYOUT_FRAGMENTWALLET = 66;

  private static final int LAYOUT_FRAGMENTWEB = 67;

  private static final int LAYOUT_FRAGMENTWEBTALUO = 68;

  private static final int LAYOUT_FRAGMENTWELCOMETXTSET = 69;

  private static final int LAYOUT_INCLUDEDISCOVERMENU = 70;

  private static final int LAYOUT_INCLUDELIST = 71;

  /**
   * 72 is the highest code and equals both the number of layouts and the capacities passed to the
   * two 72-sized tables. A further layout would take 73; the capacity hints would then just be
   * exceeded, which makes the tables grow and does not fail.
   */
  private static final int LAYOUT_INCLUDERECYCLERVIEW = 72;

  static {
    // Java runs static initializers in textual order, so this block needs
    // INTERNAL_LAYOUT_ID_LOOKUP, declared above it, to be assigned first, and the order in the
    // file guarantees that. Example: R.layout.activity_detail_video_player is put with code 1, so
    // a later get with that resource id returns 1 and selects the first case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.activity_detail_video_player, LAYOUT_ACTIVITYDETAILVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    // fragment_account_details and fragment_account_security get adjacent but separate codes, 4
    // and 5; each resource id must have its own put or getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_account_details, LAYOUT_FRAGMENTACCOUNTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_account_security, LAYOUT_FRAGMENTACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_add_record, LAYOUT_FRAGMENTADDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_attention, LAYOUT_FRAGMENTATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_auth_name, LAYOUT_FRAGMENTAUTHNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_banned_list, LAYOUT_FRAGMENTBANNEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_chat_content, LAYOUT_FRAGMENTCHATCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_close_account, LAYOUT_FRAGMENTCLOSEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_collect, LAYOUT_FRAGMENTCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_comment, LAYOUT_FRAGMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_conn_order, LAYOUT_FRAGMENTCONNORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_consult, LAYOUT_FRAGMENTCONSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_consult_enter, LAYOUT_FRAGMENTCONSULTENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_consult_info, LAYOUT_FRAGMENTCONSULTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_consult_level, LAYOUT_FRAGMENTCONSULTLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_consult_level_help, LAYOUT_FRAGMENTCONSULTLEVELHELP);
    // fragment_dis_luck gets code 21 although its put comes after code 20 and before the discover
    // layouts at 23 and 24. Put order does not matter, because SparseIntArray keeps its keys
    // sorted itself and finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_dis_luck, LAYOUT_FRAGMENTDISLUCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_dis_luck_share, LAYOUT_FRAGMENTDISLUCKSHARE);
    // The discover layouts get 23 and 24 here, matching their constants, so the puts carry the
    // out-of-order numbering through unchanged.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_discover_new, LAYOUT_FRAGMENTDISCOVERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_exit_live, LAYOUT_FRAGMENTEXITLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_finish_me_record, LAYOUT_FRAGMENTFINISHMERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_hepan, LAYOUT_FRAGMENTHEPAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_interact, LAYOUT_FRAGMENTINTERACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_level_update, LAYOUT_FRAGMENTLEVELUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_live_details, LAYOUT_FRAGMENTLIVEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_live_user_info, LAYOUT_FRAGMENTLIVEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_live_video, LAYOUT_FRAGMENTLIVEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_live_video_list, LAYOUT_FRAGMENTLIVEVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_lucktab, LAYOUT_FRAGMENTLUCKTAB);
    // Example: R.layout.fragment_main maps to 38; getDataBinder then looks for the tag
    // "layout/fragment_main_0" and builds FragmentMainBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_me_discount, LAYOUT_FRAGMENTMEDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_msg, LAYOUT_FRAGMENTMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_my_friends, LAYOUT_FRAGMENTMYFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_open_dream, LAYOUT_FRAGMENTOPENDREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_order_details, LAYOUT_FRAGMENTORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_partner, LAYOUT_FRAGMENTPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_pay_list, LAYOUT_FRAGMENTPAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_recharge_details, LAYOUT_FRAGMENTRECHARGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_recharge_record, LAYOUT_FRAGMENTRECHARGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_recommend, LAYOUT_FRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_record_list, LAYOUT_FRAGMENTRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_respondence, LAYOUT_FRAGMENTRESPONDENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    // fragment_star_friends is put with 56 before fragment_starbill with 57; the values come from
    // the constants, not from the position of the line.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_star_friends, LAYOUT_FRAGMENTSTARFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_starbill, LAYOUT_FRAGMENTSTARBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_start_live, LAYOUT_FRAGMENTSTARTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_test_question, LAYOUT_FRAGMENTTESTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_three_bind, LAYOUT_FRAGMENTTHREEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_unbind_phone, LAYOUT_FRAGMENTUNBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_user_exit_live, LAYOUT_FRAGMENTUSEREXITLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_video_brief, LAYOUT_FRAGMENTVIDEOBRIEF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_video_details, LAYOUT_FRAGMENTVIDEODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_web_taluo, LAYOUT_FRAGMENTWEBTALUO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.fragment_welcome_txt_set, LAYOUT_FRAGMENTWELCOMETXTSET);
    // The three include_ layouts take the last codes, 70 to 72, and are looked up exactly like the
    // activity and fragment layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.include_discover_menu, LAYOUT_INCLUDEDISCOVERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.include_list, LAYOUT_INCLUDELIST);
    // The R.layout values must be pairwise distinct: if two names shared a resource id, the later
    // put would overwrite the earlier code and the first layout's case would never be selected.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnonor.touhaoxingzuo.R.layout.include_recyclerview, LAYOUT_INCLUDERECYCLERVIEW);
  }

  /**
   * Builds the binding for a layout inflated under a single root view. The resource id becomes a
   * local code; code 0 (unknown) skips everything and returns null. Otherwise the root must carry
   * a non-null tag, and the case for the code compares that tag by exact string equality with the
   * one expected value, returning a new binding on a match and throwing on a mismatch. A new
   * binding object is constructed on every call; nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_login yields 36, while a resource id that was never put into the
    // table yields 0 and so ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so a missing tag fails in the same way whatever
      // the layout, and a null tag never reaches the string comparisons.
      final Object tag = view.getTag();
      // This throws RuntimeException, whereas the per-layout checks throw
      // IllegalArgumentException; a caller that catches only IllegalArgumentException will not
      // catch a missing tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The LAYOUT_ constants are compile-time constant ints, which is what allows them as case
      // labels; dispatch is by value, so the order of the cases does not matter.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDETAILVIDEOPLAYER: {
          // The literal is the receiver of equals, so a tag of any type can be compared: a String
          // with other text or a non-String object simply gives false and leads to the throw
          // below. Only the variant ending in "_0" is accepted.
          if ("layout/activity_detail_video_player_0".equals(tag)) {
            return new ActivityDetailVideoPlayerBindingImpl(component, view);
          }
          // The received tag is concatenated into the message, so the actual value appears in the
          // exception text, for instance a tag belonging to a different layout.
          throw new IllegalArgumentException("The tag for activity_detail_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Trace: layoutId R.layout.fragment_about gives code 3 and lands here; tag
        // "layout/fragment_about_0" returns a FragmentAboutBindingImpl, while tag
        // "layout/fragment_about_1" or "layout/fragment_me_0" throws IllegalArgumentException.
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        // If a view tagged "layout/fragment_account_security_0" arrives with the resource id of
        // fragment_account_details, this case throws instead of building the wrong binding class
        // for that view.
        case  LAYOUT_FRAGMENTACCOUNTDETAILS: {
          if ("layout/fragment_account_details_0".equals(tag)) {
            return new FragmentAccountDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSECURITY: {
          if ("layout/fragment_account_security_0".equals(tag)) {
            return new FragmentAccountSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_security is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRECORD: {
          if ("layout/fragment_add_record_0".equals(tag)) {
            return new FragmentAddRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATTENTION: {
          if ("layout/fragment_attention_0".equals(tag)) {
            return new FragmentAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHNAME: {
          if ("layout/fragment_auth_name_0".equals(tag)) {
            return new FragmentAuthNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANNEDLIST: {
          if ("layout/fragment_banned_list_0".equals(tag)) {
            return new FragmentBannedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_banned_list is invalid. Received: " + tag);
        }
        // fragment_chat and fragment_chat_content have separate cases;
        // "layout/fragment_chat_content_0" is not equal to "layout/fragment_chat_0", so one
        // layout's tag never satisfies the other's check.
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATCONTENT: {
          if ("layout/fragment_chat_content_0".equals(tag)) {
            return new FragmentChatContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOSEACCOUNT: {
          if ("layout/fragment_close_account_0".equals(tag)) {
            return new FragmentCloseAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_close_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECT: {
          if ("layout/fragment_collect_0".equals(tag)) {
            return new FragmentCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENT: {
          if ("layout/fragment_comment_0".equals(tag)) {
            return new FragmentCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNORDER: {
          if ("layout/fragment_conn_order_0".equals(tag)) {
            return new FragmentConnOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conn_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONSULT: {
          if ("layout/fragment_consult_0".equals(tag)) {
            return new FragmentConsultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consult is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONSULTENTER: {
          if ("layout/fragment_consult_enter_0".equals(tag)) {
            return new FragmentConsultEnterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consult_enter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONSULTINFO: {
          if ("layout/fragment_consult_info_0".equals(tag)) {
            return new FragmentConsultInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consult_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONSULTLEVEL: {
          if ("layout/fragment_consult_level_0".equals(tag)) {
            return new FragmentConsultLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consult_level is invalid. Received: " + tag);
        }
        // Here the cases run in numeric order 20, 21, 22, 23 although the constants were declared
        // with 23 and 24 first; since dispatch is by value, neither order affects which case runs.
        case  LAYOUT_FRAGMENTCONSULTLEVELHELP: {
          if ("layout/fragment_consult_level_help_0".equals(tag)) {
            return new FragmentConsultLevelHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consult_level_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISLUCK: {
          if ("layout/fragment_dis_luck_0".equals(tag)) {
            return new FragmentDisLuckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dis_luck is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISLUCKSHARE: {
          if ("layout/fragment_dis_luck_share_0".equals(tag)) {
            return new FragmentDisLuckShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dis_luck_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVER: {
          if ("layout/fragment_discover_0".equals(tag)) {
            return new FragmentDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
        }
        // The comparison is exact, not by prefix: the tag "layout/fragment_discover_0" fails here
        // and throws, even though it shares its start with "layout/fragment_discover_new_0".
        case  LAYOUT_FRAGMENTDISCOVERNEW: {
          if ("layout/fragment_discover_new_0".equals(tag)) {
            return new FragmentDiscoverNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXITLIVE: {
          if ("layout/fragment_exit_live_0".equals(tag)) {
            return new FragmentExitLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exit_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINISHMERECORD: {
          if ("layout/fragment_finish_me_record_0".equals(tag)) {
            return new FragmentFinishMeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finish_me_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEPAN: {
          if ("layout/fragment_hepan_0".equals(tag)) {
            return new FragmentHepanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hepan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERACT: {
          if ("layout/fragment_interact_0".equals(tag)) {
            return new FragmentInteractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEVELUPDATE: {
          if ("layout/fragment_level_update_0".equals(tag)) {
            return new FragmentLevelUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_level_update is invalid. Received: " + tag);
        }
        // fragment_live and its longer-named relatives (details, user info, video, video list)
        // each need their own exact tag; codes 31 to 35 keep them apart.
        case  LAYOUT_FRAGMENTLIVE: {
          if ("layout/fragment_live_0".equals(tag)) {
            return new FragmentLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEDETAILS: {
          if ("layout/fragment_live_details_0".equals(tag)) {
            return new FragmentLiveDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEUSERINFO: {
          if ("layout/fragment_live_user_info_0".equals(tag)) {
            return new FragmentLiveUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEVIDEO: {
          if ("layout/fragment_live_video_0".equals(tag)) {
            return new FragmentLiveVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEVIDEOLIST: {
          if ("layout/fragment_live_video_list_0".equals(tag)) {
            return new FragmentLiveVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLUCKTAB: {
          if ("layout/fragment_lucktab_0".equals(tag)) {
            return new FragmentLucktabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lucktab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        // "layout/fragment_me_0" and "layout/fragment_me_discount_0" are different strings, so
        // codes 39 and 40 each accept only their own tag.
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDISCOUNT: {
          if ("layout/fragment_me_discount_0".equals(tag)) {
            return new FragmentMeDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSG: {
          if ("layout/fragment_msg_0".equals(tag)) {
            return new FragmentMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFRIENDS: {
          if ("layout/fragment_my_friends_0".equals(tag)) {
            return new FragmentMyFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENDREAM: {
          if ("layout/fragment_open_dream_0".equals(tag)) {
            return new FragmentOpenDreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_dream is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERDETAILS: {
          if ("layout/fragment_order_details_0".equals(tag)) {
            return new FragmentOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new FragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARTNER: {
          if ("layout/fragment_partner_0".equals(tag)) {
            return new FragmentPartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYLIST: {
          if ("layout/fragment_pay_list_0".equals(tag)) {
            return new FragmentPayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGEDETAILS: {
          if ("layout/fragment_recharge_details_0".equals(tag)) {
            return new FragmentRechargeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGERECORD: {
          if ("layout/fragment_recharge_record_0".equals(tag)) {
            return new FragmentRechargeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMEND: {
          if ("layout/fragment_recommend_0".equals(tag)) {
            return new FragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDLIST: {
          if ("layout/fragment_record_list_0".equals(tag)) {
            return new FragmentRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESPONDENCE: {
          if ("layout/fragment_respondence_0".equals(tag)) {
            return new FragmentRespondenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_respondence is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        // The case for code 56 comes before the one for 57, matching the numeric values rather
        // than the order in which the constants were declared.
        case  LAYOUT_FRAGMENTSTARFRIENDS: {
          if ("layout/fragment_star_friends_0".equals(tag)) {
            return new FragmentStarFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_star_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARBILL: {
          if ("layout/fragment_starbill_0".equals(tag)) {
            return new FragmentStarbillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_starbill is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTLIVE: {
          if ("layout/fragment_start_live_0".equals(tag)) {
            return new FragmentStartLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTQUESTION: {
          if ("layout/fragment_test_question_0".equals(tag)) {
            return new FragmentTestQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHREEBIND: {
          if ("layout/fragment_three_bind_0".equals(tag)) {
            return new FragmentThreeBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_three_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNBINDPHONE: {
          if ("layout/fragment_unbind_phone_0".equals(tag)) {
            return new FragmentUnbindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unbind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSEREXITLIVE: {
          if ("layout/fragment_user_exit_live_0".equals(tag)) {
            return new FragmentUserExitLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_exit_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERINFO: {
          if ("layout/fragment_user_info_0".equals(tag)) {
            return new FragmentUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOBRIEF: {
          if ("layout/fragment_video_brief_0".equals(tag)) {
            return new FragmentVideoBriefBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_brief is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEODETAILS: {
          if ("layout/fragment_video_details_0".equals(tag)) {
            return new FragmentVideoDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLET: {
          if ("layout/fragment_wallet_0".equals(tag)) {
            return new FragmentWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
        }
        // fragment_web (67) and fragment_web_taluo (68) are matched separately; the shorter tag is
        // not accepted for the longer layout, nor the other way round.
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBTALUO: {
          if ("layout/fragment_web_taluo_0".equals(tag)) {
            return new FragmentWebTaluoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_taluo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOMETXTSET: {
          if ("layout/fragment_welcome_txt_set_0".equals(tag)) {
            return new FragmentWelcomeTxtSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_txt_set is invalid. Received: " + tag);
        }
        // The include_ layouts follow the same rule as the others: a tag with the "layout/" prefix
        // and the "_0" suffix, compared exactly.
        case  LAYOUT_INCLUDEDISCOVERMENU: {
          if ("layout/include_discover_menu_0".equals(tag)) {
            return new IncludeDiscoverMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_discover_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELIST: {
          if ("layout/include_list_0".equals(tag)) {
            return new IncludeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_list is invalid. Received: " + tag);
        }
        // include_recyclerview is the one layout whose binding constructor takes a View array.
        // This single-view path wraps the root in a one-element array, so both getDataBinder
        // overloads reach the same constructor.
        case  LAYOUT_INCLUDERECYCLERVIEW: {
          if ("layout/include_recyclerview_0".equals(tag)) {
            // The array has length 1 and holds just the view passed in, so the binding sees
            // exactly one root when called through this overload.
            return new IncludeRecyclerviewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the code is 0, that is, for a resource id not in the table: every code put
    // into the table has a case above, and each case either returns or throws. null signals that
    // this mapper has no binding for the id.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views, passed as an array; only
   * include_recyclerview is handled here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also ensures views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload: resource id to local code, with 0 meaning the
    // layout is not one of this mapper's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on the other views in the array are not checked
      // here, and a null element at index 0 would fail at this call.
      final Object tag = views[0].getTag();
      // A missing tag on the first root throws RuntimeException, as in the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only include_recyclerview has a case. Any other known code, for example 36 for
      // fragment_login, passes through the switch untouched and ends at the null return, just like
      // an unknown id.
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDERECYCLERVIEW: {
          if ("layout/include_recyclerview_0".equals(tag)) {
            // The whole array is passed to the constructor, not just views[0], so the binding
            // receives every root the caller supplied.
            return new IncludeRecyclerviewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
        }
      }
    }
    // Returned for an empty or null array, an unknown id, or a known layout other than
    // include_recyclerview.
    return null;
  }

  /**
   * Reverse mapping from a layout tag string to its R.layout resource id, with 0 meaning "no such
   * layout".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so that nested class is not even
    // initialized for this call.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers InnerLayoutIdLookup's static initializer, since Java
    // initializes a nested class on first use, so the HashMap is built once and only when needed.
    // Example: "layout/fragment_wallet_0" gives R.layout.fragment_wallet, while
    // "layout/fragment_wallet_1" gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null check is needed because unboxing a null Integer throws
    // NullPointerException; 0 serves as the "not found" value, the same one SparseIntArray.get
    // uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so ids outside 0 to 4 give null. Example: 3
    // gives "viewmodel", 4 gives "vm", 5 gives null. The first call initializes InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is returned as is, null included; callers must accept a null name.
    return tmpVal;
  }

  /**
   * Returns four other DataBinderMapper instances alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 4 matches the four adds below. A fresh list and fresh mapper objects are built
    // on every call, and the list order is the order of the adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The mapper belonging to the data binding library's own base adapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This and the next two adds come from other library packages; each is a separate
    // DataBinderMapper subclass with its own tables, built here with its no-argument constructor.
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    // The fourth dependency, from another library package; like the others it is a new instance on
    // each call.
    result.add(new com.dalnonor.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built only when convertBrIdToString first reads it. Ids run
   * consecutively from 0; id 0 is "_all" and ids 1 to 4 hold the remaining names in alphabetical
   * order.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 5 matches the five puts below; the keys are dense ids 0 to 4.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 maps to "_all"; any lookup of 0 through convertBrIdToString returns this string.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "handler");
      sKeys.put(3, "viewmodel");
      // The last id is 4; any higher id has no entry and yields null.
      sKeys.put(4, "vm");
    }
  }

  /**
   * Holder for the tag-to-layout map read only by getLayoutId. Its keys must match, character for
   * character, the strings the getDataBinder cases accept, and its values must be the same
   * R.layout ids put into INTERNAL_LAYOUT_ID_LOOKUP. A layout added to one table but not the
   * others makes one method return 0 or null while the other still works.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A capacity of 72 rounds up to a 128-slot table with a threshold of 96 at HashMap's default
     * load factor of 0.75, so all 72 puts fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(72);

    static {
      // Every key has the "layout/" prefix and the "_0" suffix, as in the getDataBinder checks.
      // Putting the same key twice would silently keep only the later value.
      sKeys.put("layout/activity_detail_video_player_0", com.dalnonor.touhaoxingzuo.R.layout.activity_detail_video_player);
      sKeys.put("layout/activity_main_0", com.dalnonor.touhaoxingzuo.R.layout.activity_main);
      sKeys.put("layout/fragment_about_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_about);
      sKeys.put("layout/fragment_account_details_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_account_details);
      sKeys.put("layout/fragment_account_security_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_account_security);
      sKeys.put("layout/fragment_add_record_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_add_record);
      sKeys.put("layout/fragment_attention_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_attention);
      sKeys.put("layout/fragment_auth_name_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_auth_name);
      sKeys.put("layout/fragment_banned_list_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_banned_list);
      sKeys.put("layout/fragment_chat_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_content_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_chat_content);
      sKeys.put("layout/fragment_close_account_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_close_account);
      sKeys.put("layout/fragment_collect_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_collect);
      sKeys.put("layout/fragment_comment_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_comment);
      sKeys.put("layout/fragment_conn_order_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_conn_order);
      sKeys.put("layout/fragment_consult_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_consult);
      sKeys.put("layout/fragment_consult_enter_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_consult_enter);
      sKeys.put("layout/fragment_consult_info_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_consult_info);
      sKeys.put("layout/fragment_consult_level_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_consult_level);
      sKeys.put("layout/fragment_consult_level_help_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_consult_level_help);
      // These keys map the dis_luck layouts to their resource ids; this map holds resource ids and
      // no local codes, so the 21-to-24 ordering of the codes plays no part here.
      sKeys.put("layout/fragment_dis_luck_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_dis_luck);
      sKeys.put("layout/fragment_dis_luck_share_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_dis_luck_share);
      sKeys.put("layout/fragment_discover_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_discover);
      sKeys.put("layout/fragment_discover_new_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_discover_new);
      sKeys.put("layout/fragment_exit_live_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_exit_live);
      sKeys.put("layout/fragment_feedback_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_finish_me_record_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_finish_me_record);
      sKeys.put("layout/fragment_hepan_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_hepan);
      sKeys.put("layout/fragment_interact_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_interact);
      sKeys.put("layout/fragment_level_update_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_level_update);
      sKeys.put("layout/fragment_live_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_live);
      sKeys.put("layout/fragment_live_details_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_live_details);
      sKeys.put("layout/fragment_live_user_info_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_live_user_info);
      sKeys.put("layout/fragment_live_video_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_live_video);
      sKeys.put("layout/fragment_live_video_list_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_live_video_list);
      sKeys.put("layout/fragment_login_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_login);
      sKeys.put("layout/fragment_lucktab_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_lucktab);
      // Example: "layout/fragment_main_0" maps to R.layout.fragment_main, which
      // INTERNAL_LAYOUT_ID_LOOKUP in turn maps to code 38, so a round trip through both tables
      // reaches the fragment_main case.
      sKeys.put("layout/fragment_main_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_main);
      sKeys.put("layout/fragment_me_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_me);
      sKeys.put("layout/fragment_me_discount_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_me_discount);
      sKeys.put("layout/fragment_msg_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_msg);
      sKeys.put("layout/fragment_my_friends_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_my_friends);
      sKeys.put("layout/fragment_open_dream_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_open_dream);
      sKeys.put("layout/fragment_order_details_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_order_details);
      sKeys.put("layout/fragment_order_list_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_order_list);
      sKeys.put("layout/fragment_partner_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_partner);
      sKeys.put("layout/fragment_pay_list_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_pay_list);
      sKeys.put("layout/fragment_recharge_details_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_recharge_details);
      sKeys.put("layout/fragment_recharge_record_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_recharge_record);
      sKeys.put("layout/fragment_recommend_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_recommend);
      sKeys.put("layout/fragment_record_list_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_record_list);
      sKeys.put("layout/fragment_register_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_register);
      sKeys.put("layout/fragment_respondence_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_respondence);
      sKeys.put("layout/fragment_search_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_search);
      sKeys.put("layout/fragment_setting_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_setting);
      // The two star layouts appear in the same order as in the other tables; order makes no
      // difference to a HashMap.
      sKeys.put("layout/fragment_star_friends_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_star_friends);
      sKeys.put("layout/fragment_starbill_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_starbill);
      sKeys.put("layout/fragment_start_live_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_start_live);
      sKeys.put("layout/fragment_test_question_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_test_question);
      sKeys.put("layout/fragment_three_bind_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_three_bind);
      sKeys.put("layout/fragment_unbind_phone_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_unbind_phone);
      sKeys.put("layout/fragment_user_exit_live_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_user_exit_live);
      sKeys.put("layout/fragment_user_info_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_user_info);
      sKeys.put("layout/fragment_video_brief_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_video_brief);
      sKeys.put("layout/fragment_video_details_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_video_details);
      sKeys.put("layout/fragment_wallet_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_wallet);
      sKeys.put("layout/fragment_web_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_web);
      sKeys.put("layout/fragment_web_taluo_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_web_taluo);
      sKeys.put("layout/fragment_welcome_txt_set_0", com.dalnonor.touhaoxingzuo.R.layout.fragment_welcome_txt_set);
      sKeys.put("layout/include_discover_menu_0", com.dalnonor.touhaoxingzuo.R.layout.include_discover_menu);
      sKeys.put("layout/include_list_0", com.dalnonor.touhaoxingzuo.R.layout.include_list);
      // The last entry; its tag is the one both getDataBinder overloads accept for
      // include_recyclerview, so this key must stay equal to those two literals.
      sKeys.put("layout/include_recyclerview_0", com.dalnonor.touhaoxingzuo.R.layout.include_recyclerview);
    }
  }
}
