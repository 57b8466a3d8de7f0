/*
 * Maps Android layout resource ids to the binding classes that wrap inflated fragment layouts, and
 * maps tag strings and binding-variable ids back to layout ids and names. A static table turns
 * each R.layout id into a local number from 1 to 76. getDataBinder checks the root view's tag,
 * chooses one of two dispatch methods from that number, and builds the matching binding only when
 * the tag text is exactly the one that layout expects. getLayoutId and convertBrIdToString read
 * the two nested lookup tables. Static initializers fill all the tables before any method can run,
 * and no method here changes them afterwards.
 */
package com.fenvetix.ztk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.databinding.FragmentAboutUsBindingImpl;
import com.fenvetix.ztk.databinding.FragmentAccountBindingImpl;
import com.fenvetix.ztk.databinding.FragmentAgreementWebBindingImpl;
import com.fenvetix.ztk.databinding.FragmentAllianceDefaultBindingImpl;
import com.fenvetix.ztk.databinding.FragmentAllienceCostBindingImpl;
import com.fenvetix.ztk.databinding.FragmentBankBindingImpl;
import com.fenvetix.ztk.databinding.FragmentBankBranchBindingImpl;
import com.fenvetix.ztk.databinding.FragmentBankModifyBindingImpl;
import com.fenvetix.ztk.databinding.FragmentCompaniesBindingImpl;
import com.fenvetix.ztk.databinding.FragmentDsHomeBindingImpl;
import com.fenvetix.ztk.databinding.FragmentDsMainBindingImpl;
import com.fenvetix.ztk.databinding.FragmentDsPersonalBindingImpl;
import com.fenvetix.ztk.databinding.FragmentDsPersonalInfoBindingImpl;
import com.fenvetix.ztk.databinding.FragmentFeeBindingImpl;
import com.fenvetix.ztk.databinding.FragmentFeedbackBindingImpl;
import com.fenvetix.ztk.databinding.FragmentForgotBindingImpl;
import com.fenvetix.ztk.databinding.FragmentHomeBindingImpl;
import com.fenvetix.ztk.databinding.FragmentHomeMenuSubBindingImpl;
import com.fenvetix.ztk.databinding.FragmentIdBindingImpl;
import com.fenvetix.ztk.databinding.FragmentIncomeBindingImpl;
import com.fenvetix.ztk.databinding.FragmentIncomeDetailBindingImpl;
import com.fenvetix.ztk.databinding.FragmentIncomeMonthBindingImpl;
import com.fenvetix.ztk.databinding.FragmentIncomeWaitingBindingImpl;
import com.fenvetix.ztk.databinding.FragmentLoginBindingImpl;
import com.fenvetix.ztk.databinding.FragmentLogoffDetailsBindingImpl;
import com.fenvetix.ztk.databinding.FragmentLogoffSafeCheckBindingImpl;
import com.fenvetix.ztk.databinding.FragmentLogoffSuccessBindingImpl;
import com.fenvetix.ztk.databinding.FragmentMainBindingImpl;
import com.fenvetix.ztk.databinding.FragmentMerchantBindingImpl;
import com.fenvetix.ztk.databinding.FragmentMerchantManageBindingImpl;
import com.fenvetix.ztk.databinding.FragmentMerchantTransDetailBindingImpl;
import com.fenvetix.ztk.databinding.FragmentMessageBindingImpl;
import com.fenvetix.ztk.databinding.FragmentMessageTabBindingImpl;
import com.fenvetix.ztk.databinding.FragmentMessageWebBindingImpl;
import com.fenvetix.ztk.databinding.FragmentPermissionBindingImpl;
import com.fenvetix.ztk.databinding.FragmentPermissopnDetailsBindingImpl;
import com.fenvetix.ztk.databinding.FragmentPersonalBindingImpl;
import com.fenvetix.ztk.databinding.FragmentPersonalInfoBindingImpl;
import com.fenvetix.ztk.databinding.FragmentProxyBindingImpl;
import com.fenvetix.ztk.databinding.FragmentProxyCostBindingImpl;
import com.fenvetix.ztk.databinding.FragmentProxyCostInnerBindingImpl;
import com.fenvetix.ztk.databinding.FragmentProxyCostOuterBindingImpl;
import com.fenvetix.ztk.databinding.FragmentProxyExpandBindingImpl;
import com.fenvetix.ztk.databinding.FragmentProxyExpandInnerBindingImpl;
import com.fenvetix.ztk.databinding.FragmentProxyExpandOuterBindingImpl;
import com.fenvetix.ztk.databinding.FragmentProxyManageBindingImpl;
import com.fenvetix.ztk.databinding.FragmentResetPwdBindingImpl;
import com.fenvetix.ztk.databinding.FragmentRewardAreaBindingImpl;
import com.fenvetix.ztk.databinding.FragmentRewardModeBindingImpl;
import com.fenvetix.ztk.databinding.FragmentRewardQueryBindingImpl;
import com.fenvetix.ztk.databinding.FragmentRewardSelectorBindingImpl;
import com.fenvetix.ztk.databinding.FragmentSafeBindingImpl;
import com.fenvetix.ztk.databinding.FragmentTabProxyBindingImpl;
import com.fenvetix.ztk.databinding.FragmentTabUnionBindingImpl;
import com.fenvetix.ztk.databinding.FragmentTerminalBindingImpl;
import com.fenvetix.ztk.databinding.FragmentTerminalDetailBindingImpl;
import com.fenvetix.ztk.databinding.FragmentTerminalFeeAreaBindingImpl;
import com.fenvetix.ztk.databinding.FragmentTerminalFeeBindingImpl;
import com.fenvetix.ztk.databinding.FragmentTerminalFeeQueryBindingImpl;
import com.fenvetix.ztk.databinding.FragmentTerminalFeeSelectorBindingImpl;
import com.fenvetix.ztk.databinding.FragmentTerminalFeeSettingBindingImpl;
import com.fenvetix.ztk.databinding.FragmentTerminalQueryBindingImpl;
import com.fenvetix.ztk.databinding.FragmentTerminalStatisticsBindingImpl;
import com.fenvetix.ztk.databinding.FragmentTerminalSubProxyBindingImpl;
import com.fenvetix.ztk.databinding.FragmentTerminalTransferAreaBindingImpl;
import com.fenvetix.ztk.databinding.FragmentTerminalTransferBindingImpl;
import com.fenvetix.ztk.databinding.FragmentTerminalTransferQueryBindingImpl;
import com.fenvetix.ztk.databinding.FragmentTerminalTransferSelectorBindingImpl;
import com.fenvetix.ztk.databinding.FragmentTerminalTransferbackAreaBindingImpl;
import com.fenvetix.ztk.databinding.FragmentTerminalTransferbackBindingImpl;
import com.fenvetix.ztk.databinding.FragmentTerminalTransferbackSelectorBindingImpl;
import com.fenvetix.ztk.databinding.FragmentTransferToBindingImpl;
import com.fenvetix.ztk.databinding.FragmentUnionManageBindingImpl;
import com.fenvetix.ztk.databinding.FragmentUploadBankBindingImpl;
import com.fenvetix.ztk.databinding.FragmentWelcomeBindingImpl;
import com.fenvetix.ztk.databinding.FragmentWithdrawBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper, so callers reach these methods through that
 * base type. Four things must stay in step: the LAYOUT_ constants, INTERNAL_LAYOUT_ID_LOOKUP, the
 * switch cases in the two dispatch methods, and InnerLayoutIdLookup. Adding a layout needs all of
 * these: a constant above 0, a put into the lookup, a case in the dispatch method whose block
 * covers the new number, and a tag entry. If one is missing, that layout resolves to null in
 * getDataBinder or to 0 in getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats anything not above 0 as an unmapped layout. This one is in the first
   * block: (1 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_FRAGMENTABOUTUS = 1;

  private static final int LAYOUT_FRAGMENTACCOUNT = 2;

  private static final int LAYOUT_FRAGMENTAGREEMENTWEB = 3;

  private static final int LAYOUT_FRAGMENTALLIANCEDEFAULT = 4;

  private static final int LAYOUT_FRAGMENTALLIENCECOST = 5;

  private static final int LAYOUT_FRAGMENTBANK = 6;

  private static final int LAYOUT_FRAGMENTBANKBRANCH = 7;

  private static final int LAYOUT_FRAGMENTBANKMODIFY = 8;

  private static final int LAYOUT_FRAGMENTCOMPANIES = 9;

  /**
   * Number 10. Each constant is used only as a lookup value and as a switch label, so its number
   * carries no meaning beyond being unique, above 0, and in the block of the method that holds its
   * case.
   */
  private static final int LAYOUT_FRAGMENTDSHOME = 10;

  private static final int LAYOUT_FRAGMENTDSMAIN = 11;

  private static final int LAYOUT_FRAGMENTDSPERSONAL = 12;

  private static final int LAYOUT_FRAGMENTDSPERSONALINFO = 13;

  private static final int LAYOUT_FRAGMENTFEE = 14;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 15;

  private static final int LAYOUT_FRAGMENTFORGOT = 16;

  private static final int LAYOUT_FRAGMENTHOME = 17;

  private static final int LAYOUT_FRAGMENTHOMEMENUSUB = 18;

  private static final int LAYOUT_FRAGMENTID = 19;

  private static final int LAYOUT_FRAGMENTINCOME = 20;

  private static final int LAYOUT_FRAGMENTINCOMEDETAIL = 21;

  private static final int LAYOUT_FRAGMENTINCOMEMONTH = 22;

  private static final int LAYOUT_FRAGMENTINCOMEWAITING = 23;

  /**
   * Number 24. (24 - 1) / 50 = 0, so its case belongs in the first dispatch method together with
   * every other number up to 50.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 24;

  private static final int LAYOUT_FRAGMENTLOGOFFDETAILS = 25;

  private static final int LAYOUT_FRAGMENTLOGOFFSAFECHECK = 26;

  private static final int LAYOUT_FRAGMENTLOGOFFSUCCESS = 27;

  private static final int LAYOUT_FRAGMENTMAIN = 28;

  private static final int LAYOUT_FRAGMENTMERCHANT = 29;

  private static final int LAYOUT_FRAGMENTMERCHANTMANAGE = 30;

  private static final int LAYOUT_FRAGMENTMERCHANTTRANSDETAIL = 31;

  private static final int LAYOUT_FRAGMENTMESSAGE = 32;

  private static final int LAYOUT_FRAGMENTMESSAGETAB = 33;

  private static final int LAYOUT_FRAGMENTMESSAGEWEB = 34;

  private static final int LAYOUT_FRAGMENTPERMISSION = 35;

  private static final int LAYOUT_FRAGMENTPERMISSOPNDETAILS = 36;

  private static final int LAYOUT_FRAGMENTPERSONAL = 37;

  private static final int LAYOUT_FRAGMENTPERSONALINFO = 38;

  private static final int LAYOUT_FRAGMENTPROXY = 39;

  private static final int LAYOUT_FRAGMENTPROXYCOST = 40;

  private static final int LAYOUT_FRAGMENTPROXYCOSTINNER = 41;

  private static final int LAYOUT_FRAGMENTPROXYCOSTOUTER = 42;

  private static final int LAYOUT_FRAGMENTPROXYEXPAND = 43;

  private static final int LAYOUT_FRAGMENTPROXYEXPANDINNER = 44;

  private static final int LAYOUT_FRAGMENTPROXYEXPANDOUTER = 45;

  private static final int LAYOUT_FRAGMENTPROXYMANAGE = 46;

  private static final int LAYOUT_FRAGMENTRESETPWD = 47;

  private static final int LAYOUT_FRAGMENTREWARDAREA = 48;

  private static final int LAYOUT_FRAGMENTREWARDMODE = 49;

  /**
   * At 50 this is the last number of the first block: (50 - 1) / 50 = 0, so its case sits in
   * internalGetViewDataBinding0. Putting the case in the second method would leave it unreachable,
   * because getDataBinder would never send 50 there.
   */
  private static final int LAYOUT_FRAGMENTREWARDQUERY = 50;

  /**
   * (51 - 1) / 50 = 1, so from this number on every case belongs in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTREWARDSELECTOR = 51;

  private static final int LAYOUT_FRAGMENTSAFE = 52;

  private static final int LAYOUT_FRAGMENTTABPROXY = 53;

  private static final int LAYOUT_FRAGMENTTABUNION = 54;

  private static final int LAYOUT_FRAGMENTTERMINAL = 55;

  private static final int LAYOUT_FRAGMENTTERMINALDETAIL = 56;

  private static final int LAYOUT_FRAGMENTTERMINALFEE = 57;

  private static final int LAYOUT_FRAGMENTTERMINALFEEAREA = 58;

  private static final int LAYOUT_FRAGMENTTERMINALFEEQUERY = 59;

  private static final int LAYOUT_FRAGMENTTERMINALFEESELECTOR = 60;

  private static final int LAYOUT_FRAGMENTTERMINALFEESETTING = 61;

  private static final int LAYOUT_FRAGMENTTERMINALQUERY = 62;

  private static final int LAYOUT_FRAGMENTTERMINALSTATISTICS = 63;

  private static final int LAYOUT_FRAGMENTTERMINALSUBPROXY = 64;

  private static final int LAYOUT_FRAGMENTTERMINALTRANSFER = 65;

  private static final int LAYOUT_FRAGMENTTERMINALTRANSFERAREA = 66;

  /**
   * The values here do not follow the order of declaration: the transferback group holds 69 to 71,
   * while the query and selector constants below hold 67 and 68. Only uniqueness and range matter,
   * because the switches match by value. All of 67 to 71 fall in the second block; for example (69
   * - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTTERMINALTRANSFERBACK = 69;

  private static final int LAYOUT_FRAGMENTTERMINALTRANSFERBACKAREA = 70;

  private static final int LAYOUT_FRAGMENTTERMINALTRANSFERBACKSELECTOR = 71;

  /**
   * Declared after 69 to 71, yet numbered 67. The next free number for a new constant therefore
   * has to be found among all values already taken, not by reading the last declared one.
   */
  private static final int LAYOUT_FRAGMENTTERMINALTRANSFERQUERY = 67;

  private static final int LAYOUT_FRAGMENTTERMINALTRANSFERSELECTOR = 68;

  private static final int LAYOUT_FRAGMENTTRANSFERTO = 72;

  private static final int LAYOUT_FRAGMENTUNIONMANAGE = 73;

  private static final int LAYOUT_FRAGMENTUPLOADBANK = 74;

  private static final int LAYOUT_FRAGMENTWELCOME = 75;

  /**
   * The highest number, 76, equals the count of mapped layouts and the capacity given to both
   * layout tables. (76 - 1) / 50 = 1 keeps it in the second block; a third block would only start
   * at 101.
   */
  private static final int LAYOUT_FRAGMENTWITHDRAW = 76;

  /**
   * Keyed by R.layout resource id, with the local number above as the value. SparseIntArray avoids
   * boxing the int keys, and its get returns 0 for any key not put here; that 0 is how
   * getDataBinder turns away layouts it does not map. The capacity of 76 matches the number of
   * puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(76);

  static {
    // Each put pairs a layout resource with its local number. A layout put twice keeps only its
    // last value. Two layouts sharing one number would land in the same switch case, and the
    // second would then fail that case's tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agreement_web, LAYOUT_FRAGMENTAGREEMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alliance_default, LAYOUT_FRAGMENTALLIANCEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_allience_cost, LAYOUT_FRAGMENTALLIENCECOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank, LAYOUT_FRAGMENTBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank_branch, LAYOUT_FRAGMENTBANKBRANCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank_modify, LAYOUT_FRAGMENTBANKMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_companies, LAYOUT_FRAGMENTCOMPANIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ds_home, LAYOUT_FRAGMENTDSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ds_main, LAYOUT_FRAGMENTDSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ds_personal, LAYOUT_FRAGMENTDSPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ds_personal_info, LAYOUT_FRAGMENTDSPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fee, LAYOUT_FRAGMENTFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot, LAYOUT_FRAGMENTFORGOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_menu_sub, LAYOUT_FRAGMENTHOMEMENUSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_id, LAYOUT_FRAGMENTID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_income, LAYOUT_FRAGMENTINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_income_detail, LAYOUT_FRAGMENTINCOMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_income_month, LAYOUT_FRAGMENTINCOMEMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_income_waiting, LAYOUT_FRAGMENTINCOMEWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logoff_details, LAYOUT_FRAGMENTLOGOFFDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logoff_safe_check, LAYOUT_FRAGMENTLOGOFFSAFECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logoff_success, LAYOUT_FRAGMENTLOGOFFSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant, LAYOUT_FRAGMENTMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_manage, LAYOUT_FRAGMENTMERCHANTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_trans_detail, LAYOUT_FRAGMENTMERCHANTTRANSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_tab, LAYOUT_FRAGMENTMESSAGETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_web, LAYOUT_FRAGMENTMESSAGEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission, LAYOUT_FRAGMENTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permissopn_details, LAYOUT_FRAGMENTPERMISSOPNDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal, LAYOUT_FRAGMENTPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_info, LAYOUT_FRAGMENTPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proxy, LAYOUT_FRAGMENTPROXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proxy_cost, LAYOUT_FRAGMENTPROXYCOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proxy_cost_inner, LAYOUT_FRAGMENTPROXYCOSTINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proxy_cost_outer, LAYOUT_FRAGMENTPROXYCOSTOUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proxy_expand, LAYOUT_FRAGMENTPROXYEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proxy_expand_inner, LAYOUT_FRAGMENTPROXYEXPANDINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proxy_expand_outer, LAYOUT_FRAGMENTPROXYEXPANDOUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proxy_manage, LAYOUT_FRAGMENTPROXYMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_pwd, LAYOUT_FRAGMENTRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward_area, LAYOUT_FRAGMENTREWARDAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward_mode, LAYOUT_FRAGMENTREWARDMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward_query, LAYOUT_FRAGMENTREWARDQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward_selector, LAYOUT_FRAGMENTREWARDSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_safe, LAYOUT_FRAGMENTSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_proxy, LAYOUT_FRAGMENTTABPROXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_union, LAYOUT_FRAGMENTTABUNION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal, LAYOUT_FRAGMENTTERMINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_detail, LAYOUT_FRAGMENTTERMINALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_fee, LAYOUT_FRAGMENTTERMINALFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_fee_area, LAYOUT_FRAGMENTTERMINALFEEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_fee_query, LAYOUT_FRAGMENTTERMINALFEEQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_fee_selector, LAYOUT_FRAGMENTTERMINALFEESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_fee_setting, LAYOUT_FRAGMENTTERMINALFEESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_query, LAYOUT_FRAGMENTTERMINALQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_statistics, LAYOUT_FRAGMENTTERMINALSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_sub_proxy, LAYOUT_FRAGMENTTERMINALSUBPROXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_transfer, LAYOUT_FRAGMENTTERMINALTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_transfer_area, LAYOUT_FRAGMENTTERMINALTRANSFERAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_transfer_query, LAYOUT_FRAGMENTTERMINALTRANSFERQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_transfer_selector, LAYOUT_FRAGMENTTERMINALTRANSFERSELECTOR);
    // Puts here follow the resource names, so the transferback entries come after the query and
    // selector ones even though their numbers, 69 to 71, are higher. Insertion order has no effect
    // on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_transferback, LAYOUT_FRAGMENTTERMINALTRANSFERBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_transferback_area, LAYOUT_FRAGMENTTERMINALTRANSFERBACKAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminal_transferback_selector, LAYOUT_FRAGMENTTERMINALTRANSFERBACKSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_to, LAYOUT_FRAGMENTTRANSFERTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_union_manage, LAYOUT_FRAGMENTUNIONMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_bank, LAYOUT_FRAGMENTUPLOADBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
  }

  /**
   * Returns the mappers of the libraries this module's layouts depend on, so the data binding
   * runtime can consult them for ids this class does not map. Each call builds a new list holding
   * new mapper instances, so nothing is shared between calls and no state is kept here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base-adapters mapper comes first. The list keeps the order in which the entries
    // are added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrorio.base.DataBinderMapperImpl());
    result.add(new com.youth.banner.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. The resource id is first turned into a
   * local number. An unknown id gives 0, and the method returns null without reading the tag. For
   * a known id, the view's tag must be present and must equal that layout's expected tag string,
   * or an exception is thrown. Example: layoutId R.layout.fragment_bank gives 6, and (6 - 1) / 50
   * = 0, so internalGetViewDataBinding0 matches case 6. With the tag "layout/fragment_bank_0" it
   * returns a new FragmentBankBindingImpl.
   */
  @SuppressWarnings("unchecked")
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only numbers above 0 are mapped here. A layout id from another module gets 0 from the
    // lookup, skips both switches and ends at the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be mapped, so views of unmapped layouts
      // never reach the null-tag exception.
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag raises a RuntimeException instead of returning null,
      // so this case cannot be confused with an unmapped layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in blocks of 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Integer division picks the block: 1 to 50 give 0, and 51 to 100 give 1. Since 76 is the
      // highest number, only the two cases below are reached. Any other index would fall out of
      // the switch to the null return.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unmapped layouts, and for a block index with no case.
    return null;
  }

  /**
   * Handles local numbers 1 to 50, the first block, with 50 cases. Each case compares the tag with
   * its layout's exact tag string using String.equals. A tag that is not a String, or that differs
   * in any character, fails the test and throws an IllegalArgumentException that names the layout
   * and quotes the received tag. A number with no case here falls through to null. The caller only
   * sends numbers from this block, so that happens only if the constants and cases fall out of
   * step.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        // The case labels are the named constants, so renumbering a constant moves its case with
        // it. The case must still stay in the method whose block contains the new number.
        case  LAYOUT_FRAGMENTABOUTUS: {
          // equals is called on the literal rather than on the tag, so the Object tag needs no
          // cast. A tag of another type simply fails the comparison. The caller has already
          // rejected a null tag.
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(bindingComponent, view);
          }
          // Throwing here, rather than returning null, reports a view whose tag names a different
          // layout along with the tag it carried. For example, a fragment_account tag reaching
          // this case gives a message quoting layout/fragment_account_0.
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAGREEMENTWEB: {
          if ("layout/fragment_agreement_web_0".equals(tag)) {
            return new FragmentAgreementWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_agreement_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLIANCEDEFAULT: {
          if ("layout/fragment_alliance_default_0".equals(tag)) {
            return new FragmentAllianceDefaultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alliance_default is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLIENCECOST: {
          if ("layout/fragment_allience_cost_0".equals(tag)) {
            return new FragmentAllienceCostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_allience_cost is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANK: {
          if ("layout/fragment_bank_0".equals(tag)) {
            return new FragmentBankBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANKBRANCH: {
          if ("layout/fragment_bank_branch_0".equals(tag)) {
            return new FragmentBankBranchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_branch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANKMODIFY: {
          if ("layout/fragment_bank_modify_0".equals(tag)) {
            return new FragmentBankModifyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_modify is invalid. Received: " + tag);
        }
        // The binding gets the same bindingComponent that was passed to getDataBinder, and the
        // very view whose tag was just checked. This method does nothing else with either of them.
        case  LAYOUT_FRAGMENTCOMPANIES: {
          if ("layout/fragment_companies_0".equals(tag)) {
            return new FragmentCompaniesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_companies is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDSHOME: {
          if ("layout/fragment_ds_home_0".equals(tag)) {
            return new FragmentDsHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ds_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDSMAIN: {
          if ("layout/fragment_ds_main_0".equals(tag)) {
            return new FragmentDsMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ds_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDSPERSONAL: {
          if ("layout/fragment_ds_personal_0".equals(tag)) {
            return new FragmentDsPersonalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ds_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDSPERSONALINFO: {
          if ("layout/fragment_ds_personal_info_0".equals(tag)) {
            return new FragmentDsPersonalInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ds_personal_info is invalid. Received: " + tag);
        }
        // fragment_fee and fragment_feedback share a prefix. Because the tag check compares whole
        // strings, layout/fragment_feedback_0 does not satisfy this case; it throws here instead
        // of building the wrong binding.
        case  LAYOUT_FRAGMENTFEE: {
          if ("layout/fragment_fee_0".equals(tag)) {
            return new FragmentFeeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOT: {
          if ("layout/fragment_forgot_0".equals(tag)) {
            return new FragmentForgotBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMENUSUB: {
          if ("layout/fragment_home_menu_sub_0".equals(tag)) {
            return new FragmentHomeMenuSubBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_menu_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTID: {
          if ("layout/fragment_id_0".equals(tag)) {
            return new FragmentIdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_id is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCOME: {
          if ("layout/fragment_income_0".equals(tag)) {
            return new FragmentIncomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_income is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCOMEDETAIL: {
          if ("layout/fragment_income_detail_0".equals(tag)) {
            return new FragmentIncomeDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_income_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCOMEMONTH: {
          if ("layout/fragment_income_month_0".equals(tag)) {
            return new FragmentIncomeMonthBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_income_month is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCOMEWAITING: {
          if ("layout/fragment_income_waiting_0".equals(tag)) {
            return new FragmentIncomeWaitingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_income_waiting is invalid. Received: " + tag);
        }
        // The tag literal is the resource name with the layout/ prefix and the _0 suffix. This is
        // the same text that InnerLayoutIdLookup maps back to R.layout.fragment_login, so the two
        // must change together.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGOFFDETAILS: {
          if ("layout/fragment_logoff_details_0".equals(tag)) {
            return new FragmentLogoffDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logoff_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGOFFSAFECHECK: {
          if ("layout/fragment_logoff_safe_check_0".equals(tag)) {
            return new FragmentLogoffSafeCheckBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logoff_safe_check is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGOFFSUCCESS: {
          if ("layout/fragment_logoff_success_0".equals(tag)) {
            return new FragmentLogoffSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logoff_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMERCHANT: {
          if ("layout/fragment_merchant_0".equals(tag)) {
            return new FragmentMerchantBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMERCHANTMANAGE: {
          if ("layout/fragment_merchant_manage_0".equals(tag)) {
            return new FragmentMerchantManageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merchant_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMERCHANTTRANSDETAIL: {
          if ("layout/fragment_merchant_trans_detail_0".equals(tag)) {
            return new FragmentMerchantTransDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merchant_trans_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGETAB: {
          if ("layout/fragment_message_tab_0".equals(tag)) {
            return new FragmentMessageTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEWEB: {
          if ("layout/fragment_message_web_0".equals(tag)) {
            return new FragmentMessageWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSION: {
          if ("layout/fragment_permission_0".equals(tag)) {
            return new FragmentPermissionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission is invalid. Received: " + tag);
        }
        // The resource name, constant name, binding class and tag literal all share one spelling,
        // so renaming the layout file means changing all four together.
        case  LAYOUT_FRAGMENTPERMISSOPNDETAILS: {
          if ("layout/fragment_permissopn_details_0".equals(tag)) {
            return new FragmentPermissopnDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permissopn_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONAL: {
          if ("layout/fragment_personal_0".equals(tag)) {
            return new FragmentPersonalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALINFO: {
          if ("layout/fragment_personal_info_0".equals(tag)) {
            return new FragmentPersonalInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_info is invalid. Received: " + tag);
        }
        // Number 39. The proxy cases, numbers 39 to 46, form one run in this block, each with its
        // own tag literal and binding class.
        case  LAYOUT_FRAGMENTPROXY: {
          if ("layout/fragment_proxy_0".equals(tag)) {
            return new FragmentProxyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_proxy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROXYCOST: {
          if ("layout/fragment_proxy_cost_0".equals(tag)) {
            return new FragmentProxyCostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_proxy_cost is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROXYCOSTINNER: {
          if ("layout/fragment_proxy_cost_inner_0".equals(tag)) {
            return new FragmentProxyCostInnerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_proxy_cost_inner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROXYCOSTOUTER: {
          if ("layout/fragment_proxy_cost_outer_0".equals(tag)) {
            return new FragmentProxyCostOuterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_proxy_cost_outer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROXYEXPAND: {
          if ("layout/fragment_proxy_expand_0".equals(tag)) {
            return new FragmentProxyExpandBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_proxy_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROXYEXPANDINNER: {
          if ("layout/fragment_proxy_expand_inner_0".equals(tag)) {
            return new FragmentProxyExpandInnerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_proxy_expand_inner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROXYEXPANDOUTER: {
          if ("layout/fragment_proxy_expand_outer_0".equals(tag)) {
            return new FragmentProxyExpandOuterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_proxy_expand_outer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROXYMANAGE: {
          if ("layout/fragment_proxy_manage_0".equals(tag)) {
            return new FragmentProxyManageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_proxy_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPWD: {
          if ("layout/fragment_reset_pwd_0".equals(tag)) {
            return new FragmentResetPwdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREWARDAREA: {
          if ("layout/fragment_reward_area_0".equals(tag)) {
            return new FragmentRewardAreaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reward_area is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREWARDMODE: {
          if ("layout/fragment_reward_mode_0".equals(tag)) {
            return new FragmentRewardModeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reward_mode is invalid. Received: " + tag);
        }
        // Number 50 is the last one that (n - 1) / 50 sends to block 0, so a case for 51 placed
        // here would never be reached.
        case  LAYOUT_FRAGMENTREWARDQUERY: {
          if ("layout/fragment_reward_query_0".equals(tag)) {
            return new FragmentRewardQueryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reward_query is invalid. Received: " + tag);
        }
    }
    // Reached only when the number has no case in this block.
    return null;
  }

  /**
   * Second block, local numbers 51 to 76, reached when (n - 1) / 50 = 1. It works like the first
   * block: an exact tag match builds the binding, and any other tag throws
   * IllegalArgumentException. The 26 cases here and the 50 in the first method together cover all
   * 76 constants, each exactly once.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        // Number 51, since (51 - 1) / 50 = 1, opens this block.
        case  LAYOUT_FRAGMENTREWARDSELECTOR: {
          if ("layout/fragment_reward_selector_0".equals(tag)) {
            return new FragmentRewardSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reward_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAFE: {
          if ("layout/fragment_safe_0".equals(tag)) {
            return new FragmentSafeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABPROXY: {
          if ("layout/fragment_tab_proxy_0".equals(tag)) {
            return new FragmentTabProxyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_proxy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABUNION: {
          if ("layout/fragment_tab_union_0".equals(tag)) {
            return new FragmentTabUnionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_union is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINAL: {
          if ("layout/fragment_terminal_0".equals(tag)) {
            return new FragmentTerminalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALDETAIL: {
          if ("layout/fragment_terminal_detail_0".equals(tag)) {
            return new FragmentTerminalDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_detail is invalid. Received: " + tag);
        }
        // Number 57. The terminal cases from 55 to 63 each check their own full tag, so
        // fragment_terminal_fee_0 does not match the fragment_terminal_fee_area or _query cases
        // that follow.
        case  LAYOUT_FRAGMENTTERMINALFEE: {
          if ("layout/fragment_terminal_fee_0".equals(tag)) {
            return new FragmentTerminalFeeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALFEEAREA: {
          if ("layout/fragment_terminal_fee_area_0".equals(tag)) {
            return new FragmentTerminalFeeAreaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_fee_area is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALFEEQUERY: {
          if ("layout/fragment_terminal_fee_query_0".equals(tag)) {
            return new FragmentTerminalFeeQueryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_fee_query is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALFEESELECTOR: {
          if ("layout/fragment_terminal_fee_selector_0".equals(tag)) {
            return new FragmentTerminalFeeSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_fee_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALFEESETTING: {
          if ("layout/fragment_terminal_fee_setting_0".equals(tag)) {
            return new FragmentTerminalFeeSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_fee_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALQUERY: {
          if ("layout/fragment_terminal_query_0".equals(tag)) {
            return new FragmentTerminalQueryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_query is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALSTATISTICS: {
          if ("layout/fragment_terminal_statistics_0".equals(tag)) {
            return new FragmentTerminalStatisticsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALSUBPROXY: {
          if ("layout/fragment_terminal_sub_proxy_0".equals(tag)) {
            return new FragmentTerminalSubProxyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_sub_proxy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALTRANSFER: {
          if ("layout/fragment_terminal_transfer_0".equals(tag)) {
            return new FragmentTerminalTransferBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALTRANSFERAREA: {
          if ("layout/fragment_terminal_transfer_area_0".equals(tag)) {
            return new FragmentTerminalTransferAreaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_transfer_area is invalid. Received: " + tag);
        }
        // Here the cases run in numeric order, with 67 and 68 before the transferback cases 69 to
        // 71, unlike the declarations of the constants. The switch selects by value, not by
        // position, so either order works.
        case  LAYOUT_FRAGMENTTERMINALTRANSFERQUERY: {
          if ("layout/fragment_terminal_transfer_query_0".equals(tag)) {
            return new FragmentTerminalTransferQueryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_transfer_query is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALTRANSFERSELECTOR: {
          if ("layout/fragment_terminal_transfer_selector_0".equals(tag)) {
            return new FragmentTerminalTransferSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_transfer_selector is invalid. Received: " + tag);
        }
        // fragment_terminal_transferback and fragment_terminal_transfer differ only by the back
        // suffix. Because the equals check is exact, a transfer tag on this layout throws instead
        // of producing the transfer binding.
        case  LAYOUT_FRAGMENTTERMINALTRANSFERBACK: {
          if ("layout/fragment_terminal_transferback_0".equals(tag)) {
            return new FragmentTerminalTransferbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_transferback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALTRANSFERBACKAREA: {
          if ("layout/fragment_terminal_transferback_area_0".equals(tag)) {
            return new FragmentTerminalTransferbackAreaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_transferback_area is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALTRANSFERBACKSELECTOR: {
          if ("layout/fragment_terminal_transferback_selector_0".equals(tag)) {
            return new FragmentTerminalTransferbackSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_transferback_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSFERTO: {
          if ("layout/fragment_transfer_to_0".equals(tag)) {
            return new FragmentTransferToBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transfer_to is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNIONMANAGE: {
          if ("layout/fragment_union_manage_0".equals(tag)) {
            return new FragmentUnionManageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_union_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADBANK: {
          if ("layout/fragment_upload_bank_0".equals(tag)) {
            return new FragmentUploadBankBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        // Number 76, the last mapped layout. A layout numbered 101 or above would need a third
        // dispatch method and a new case in getDataBinder.
        case  LAYOUT_FRAGMENTWITHDRAW: {
          if ("layout/fragment_withdraw_0".equals(tag)) {
            return new FragmentWithdrawBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
        }
    }
    // As in the first block, null here means a number with no matching case.
    return null;
  }

  /**
   * Variant for layouts that inflate into several root views. It returns null for a null or empty
   * array. For a mapped layout it still requires the first view to carry a tag, and throws a
   * RuntimeException if it does not. After that check it builds no binding, because no layout
   * mapped here has a case on this path. The result is null whenever no exception is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The length check comes before views[0] is read, so an empty array cannot cause an index
    // exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unmapped layouts skip the tag check entirely and return null, as in the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag string into its R.layout id through InnerLayoutIdLookup. A null tag and
   * a tag missing from the table both give 0, so the result cannot tell them apart. Example:
   * "layout/fragment_withdraw_0" yields R.layout.fragment_withdraw, which getDataBinder in turn
   * maps to local number 76.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns the same 0 a lookup miss would give, without touching the map.
    if (tag == null) {
      return 0;
    }
    // Held as Integer so that a miss shows up as null and is not unboxed, which would throw a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Ids 0 to 62 return a name. Any
   * other id, including a negative one, returns null, because SparseArray.get yields null for an
   * absent key. Examples: 18 gives "loginModel", and 63 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds binding-variable names indexed by numeric id. The ids run without gaps from 0 to 62, and
   * the capacity of 63 matches that count. The array is public and static; within this class it is
   * read only by convertBrIdToString.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(63);

    static {
      // Id 0 maps to the name _all, and ids 1 to 62 map to variable names in case-sensitive
      // alphabetical order. For example, mInvoiceBeanTPad at 20 comes before main at 21, because
      // uppercase letters sort before lowercase.
      sKeys.put(0, "_all");
      sKeys.put(1, "accountModel");
      sKeys.put(2, "allianceDefaultModel");
      sKeys.put(3, "allienceCostModel");
      sKeys.put(4, "bankCardInfoBean");
      sKeys.put(5, "bankModel");
      sKeys.put(6, "bankModifyModel");
      sKeys.put(7, "common");
      sKeys.put(8, "commonModel");
      sKeys.put(9, "dsHomeModel");
      sKeys.put(10, "forgotModel");
      sKeys.put(11, "homeAgentBaseBean");
      sKeys.put(12, "homeModel");
      sKeys.put(13, "idModel");
      sKeys.put(14, "incomeModel");
      sKeys.put(15, "incomeMonthModel");
      sKeys.put(16, "incomeWaitingModel");
      sKeys.put(17, "invoice");
      sKeys.put(18, "loginModel");
      sKeys.put(19, "mInvoiceBeanCard");
      sKeys.put(20, "mInvoiceBeanTPad");
      sKeys.put(21, "main");
      sKeys.put(22, "merchantManageModel");
      sKeys.put(23, "merchantModel");
      sKeys.put(24, "partnerBaseModel");
      sKeys.put(25, "personalDetailBean");
      sKeys.put(26, "personalInfoModel");
      sKeys.put(27, "personalModel");
      sKeys.put(28, "posBillUpdateBean");
      sKeys.put(29, "posTotalTotalBean");
      sKeys.put(30, "proxyCostModel");
      sKeys.put(31, "proxyExpandModel");
      sKeys.put(32, "proxyManageModel");
      sKeys.put(33, "proxyModel");
      sKeys.put(34, "proxyTabModel");
      sKeys.put(35, "rewardAreaModel");
      sKeys.put(36, "rewardModeModel");
      sKeys.put(37, "rewardQueryModel");
      sKeys.put(38, "rewardSelectorModel");
      sKeys.put(39, "terminalFeeAreaModel");
      sKeys.put(40, "terminalFeeModel");
      sKeys.put(41, "terminalFeeSelectorModel");
      sKeys.put(42, "terminalFeeSettingModel");
      sKeys.put(43, "terminalModel");
      sKeys.put(44, "terminalQueryModel");
      sKeys.put(45, "terminalStatisticsModel");
      sKeys.put(46, "terminalSubProxyModel");
      sKeys.put(47, "terminalTransferAreaModel");
      // terminalTransferBackModel (48) and terminalTransferbackAreaModel (52) differ in the case
      // of one letter and are separate entries. The capital B is also why this name sorts before
      // terminalTransferModel at 49.
      sKeys.put(48, "terminalTransferBackModel");
      sKeys.put(49, "terminalTransferModel");
      sKeys.put(50, "terminalTransferQueryModel");
      sKeys.put(51, "terminalTransferSelectorModel");
      sKeys.put(52, "terminalTransferbackAreaModel");
      sKeys.put(53, "terminalTransferbackSelectorModel");
      sKeys.put(54, "totalElements");
      sKeys.put(55, "transferToModel");
      sKeys.put(56, "unionDetailBean");
      sKeys.put(57, "unionManageModel");
      sKeys.put(58, "unionTabModel");
      sKeys.put(59, "userInfo");
      sKeys.put(60, "userInfoBean");
      sKeys.put(61, "webModel");
      sKeys.put(62, "withdrawModel");
    }

    /**
     * The private constructor stops the class from being created from outside; it only carries its
     * static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * The reverse of the tag checks in the dispatch methods: it maps each accepted tag string to its
   * R.layout id, with 76 entries, one per mapped layout. The capacity of 76 is a starting size for
   * the HashMap, not a limit. A tag must appear both here and as the literal in its switch case
   * for getLayoutId and getDataBinder to agree on it.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Values are boxed Integers; getLayoutId unboxes them only after its null check.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(76);

    static {
      // Keys are the full tag strings, including the layout/ prefix and the _0 suffix. A lookup
      // with only the resource name, such as fragment_about_us, misses, and getLayoutId returns 0.
      sKeys.put("layout/fragment_about_us_0", com.fenvetix.ztk.R.layout.fragment_about_us);
      sKeys.put("layout/fragment_account_0", com.fenvetix.ztk.R.layout.fragment_account);
      sKeys.put("layout/fragment_agreement_web_0", com.fenvetix.ztk.R.layout.fragment_agreement_web);
      sKeys.put("layout/fragment_alliance_default_0", com.fenvetix.ztk.R.layout.fragment_alliance_default);
      sKeys.put("layout/fragment_allience_cost_0", com.fenvetix.ztk.R.layout.fragment_allience_cost);
      sKeys.put("layout/fragment_bank_0", com.fenvetix.ztk.R.layout.fragment_bank);
      sKeys.put("layout/fragment_bank_branch_0", com.fenvetix.ztk.R.layout.fragment_bank_branch);
      sKeys.put("layout/fragment_bank_modify_0", com.fenvetix.ztk.R.layout.fragment_bank_modify);
      sKeys.put("layout/fragment_companies_0", com.fenvetix.ztk.R.layout.fragment_companies);
      sKeys.put("layout/fragment_ds_home_0", com.fenvetix.ztk.R.layout.fragment_ds_home);
      sKeys.put("layout/fragment_ds_main_0", com.fenvetix.ztk.R.layout.fragment_ds_main);
      sKeys.put("layout/fragment_ds_personal_0", com.fenvetix.ztk.R.layout.fragment_ds_personal);
      sKeys.put("layout/fragment_ds_personal_info_0", com.fenvetix.ztk.R.layout.fragment_ds_personal_info);
      sKeys.put("layout/fragment_fee_0", com.fenvetix.ztk.R.layout.fragment_fee);
      sKeys.put("layout/fragment_feedback_0", com.fenvetix.ztk.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_forgot_0", com.fenvetix.ztk.R.layout.fragment_forgot);
      sKeys.put("layout/fragment_home_0", com.fenvetix.ztk.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_menu_sub_0", com.fenvetix.ztk.R.layout.fragment_home_menu_sub);
      sKeys.put("layout/fragment_id_0", com.fenvetix.ztk.R.layout.fragment_id);
      sKeys.put("layout/fragment_income_0", com.fenvetix.ztk.R.layout.fragment_income);
      sKeys.put("layout/fragment_income_detail_0", com.fenvetix.ztk.R.layout.fragment_income_detail);
      sKeys.put("layout/fragment_income_month_0", com.fenvetix.ztk.R.layout.fragment_income_month);
      sKeys.put("layout/fragment_income_waiting_0", com.fenvetix.ztk.R.layout.fragment_income_waiting);
      sKeys.put("layout/fragment_login_0", com.fenvetix.ztk.R.layout.fragment_login);
      sKeys.put("layout/fragment_logoff_details_0", com.fenvetix.ztk.R.layout.fragment_logoff_details);
      sKeys.put("layout/fragment_logoff_safe_check_0", com.fenvetix.ztk.R.layout.fragment_logoff_safe_check);
      sKeys.put("layout/fragment_logoff_success_0", com.fenvetix.ztk.R.layout.fragment_logoff_success);
      sKeys.put("layout/fragment_main_0", com.fenvetix.ztk.R.layout.fragment_main);
      sKeys.put("layout/fragment_merchant_0", com.fenvetix.ztk.R.layout.fragment_merchant);
      sKeys.put("layout/fragment_merchant_manage_0", com.fenvetix.ztk.R.layout.fragment_merchant_manage);
      sKeys.put("layout/fragment_merchant_trans_detail_0", com.fenvetix.ztk.R.layout.fragment_merchant_trans_detail);
      sKeys.put("layout/fragment_message_0", com.fenvetix.ztk.R.layout.fragment_message);
      sKeys.put("layout/fragment_message_tab_0", com.fenvetix.ztk.R.layout.fragment_message_tab);
      sKeys.put("layout/fragment_message_web_0", com.fenvetix.ztk.R.layout.fragment_message_web);
      sKeys.put("layout/fragment_permission_0", com.fenvetix.ztk.R.layout.fragment_permission);
      sKeys.put("layout/fragment_permissopn_details_0", com.fenvetix.ztk.R.layout.fragment_permissopn_details);
      sKeys.put("layout/fragment_personal_0", com.fenvetix.ztk.R.layout.fragment_personal);
      sKeys.put("layout/fragment_personal_info_0", com.fenvetix.ztk.R.layout.fragment_personal_info);
      sKeys.put("layout/fragment_proxy_0", com.fenvetix.ztk.R.layout.fragment_proxy);
      sKeys.put("layout/fragment_proxy_cost_0", com.fenvetix.ztk.R.layout.fragment_proxy_cost);
      sKeys.put("layout/fragment_proxy_cost_inner_0", com.fenvetix.ztk.R.layout.fragment_proxy_cost_inner);
      sKeys.put("layout/fragment_proxy_cost_outer_0", com.fenvetix.ztk.R.layout.fragment_proxy_cost_outer);
      sKeys.put("layout/fragment_proxy_expand_0", com.fenvetix.ztk.R.layout.fragment_proxy_expand);
      sKeys.put("layout/fragment_proxy_expand_inner_0", com.fenvetix.ztk.R.layout.fragment_proxy_expand_inner);
      sKeys.put("layout/fragment_proxy_expand_outer_0", com.fenvetix.ztk.R.layout.fragment_proxy_expand_outer);
      sKeys.put("layout/fragment_proxy_manage_0", com.fenvetix.ztk.R.layout.fragment_proxy_manage);
      sKeys.put("layout/fragment_reset_pwd_0", com.fenvetix.ztk.R.layout.fragment_reset_pwd);
      sKeys.put("layout/fragment_reward_area_0", com.fenvetix.ztk.R.layout.fragment_reward_area);
      sKeys.put("layout/fragment_reward_mode_0", com.fenvetix.ztk.R.layout.fragment_reward_mode);
      sKeys.put("layout/fragment_reward_query_0", com.fenvetix.ztk.R.layout.fragment_reward_query);
      sKeys.put("layout/fragment_reward_selector_0", com.fenvetix.ztk.R.layout.fragment_reward_selector);
      sKeys.put("layout/fragment_safe_0", com.fenvetix.ztk.R.layout.fragment_safe);
      sKeys.put("layout/fragment_tab_proxy_0", com.fenvetix.ztk.R.layout.fragment_tab_proxy);
      sKeys.put("layout/fragment_tab_union_0", com.fenvetix.ztk.R.layout.fragment_tab_union);
      sKeys.put("layout/fragment_terminal_0", com.fenvetix.ztk.R.layout.fragment_terminal);
      sKeys.put("layout/fragment_terminal_detail_0", com.fenvetix.ztk.R.layout.fragment_terminal_detail);
      sKeys.put("layout/fragment_terminal_fee_0", com.fenvetix.ztk.R.layout.fragment_terminal_fee);
      sKeys.put("layout/fragment_terminal_fee_area_0", com.fenvetix.ztk.R.layout.fragment_terminal_fee_area);
      sKeys.put("layout/fragment_terminal_fee_query_0", com.fenvetix.ztk.R.layout.fragment_terminal_fee_query);
      sKeys.put("layout/fragment_terminal_fee_selector_0", com.fenvetix.ztk.R.layout.fragment_terminal_fee_selector);
      sKeys.put("layout/fragment_terminal_fee_setting_0", com.fenvetix.ztk.R.layout.fragment_terminal_fee_setting);
      sKeys.put("layout/fragment_terminal_query_0", com.fenvetix.ztk.R.layout.fragment_terminal_query);
      sKeys.put("layout/fragment_terminal_statistics_0", com.fenvetix.ztk.R.layout.fragment_terminal_statistics);
      sKeys.put("layout/fragment_terminal_sub_proxy_0", com.fenvetix.ztk.R.layout.fragment_terminal_sub_proxy);
      sKeys.put("layout/fragment_terminal_transfer_0", com.fenvetix.ztk.R.layout.fragment_terminal_transfer);
      sKeys.put("layout/fragment_terminal_transfer_area_0", com.fenvetix.ztk.R.layout.fragment_terminal_transfer_area);
      sKeys.put("layout/fragment_terminal_transfer_query_0", com.fenvetix.ztk.R.layout.fragment_terminal_transfer_query);
      sKeys.put("layout/fragment_terminal_transfer_selector_0", com.fenvetix.ztk.R.layout.fragment_terminal_transfer_selector);
      // Entries follow resource-name order here, but HashMap lookups do not depend on insertion
      // order.
      sKeys.put("layout/fragment_terminal_transferback_0", com.fenvetix.ztk.R.layout.fragment_terminal_transferback);
      sKeys.put("layout/fragment_terminal_transferback_area_0", com.fenvetix.ztk.R.layout.fragment_terminal_transferback_area);
      sKeys.put("layout/fragment_terminal_transferback_selector_0", com.fenvetix.ztk.R.layout.fragment_terminal_transferback_selector);
      sKeys.put("layout/fragment_transfer_to_0", com.fenvetix.ztk.R.layout.fragment_transfer_to);
      sKeys.put("layout/fragment_union_manage_0", com.fenvetix.ztk.R.layout.fragment_union_manage);
      sKeys.put("layout/fragment_upload_bank_0", com.fenvetix.ztk.R.layout.fragment_upload_bank);
      sKeys.put("layout/fragment_welcome_0", com.fenvetix.ztk.R.layout.fragment_welcome);
      sKeys.put("layout/fragment_withdraw_0", com.fenvetix.ztk.R.layout.fragment_withdraw);
    }

    /**
     * The private constructor stops the class from being created from outside; its table is
     * reached only through the static field.
     */
    private InnerLayoutIdLookup() {}
  }
}
