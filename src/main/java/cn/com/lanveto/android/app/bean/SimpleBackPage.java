/*
 * Catalogues screens that can be opened by a single number: each constant pairs an integer value
 * with a string resource id for its title and the fragment class to show. getPageByValue turns a
 * number back into its constant by scanning values() in declaration order, so the integer is the
 * key passed around, while the class and title are read through getClz and getTitle. The values
 * run from 1 to 57 with 8 absent, plus 777 and 999, and no two are equal, so each matching number
 * resolves to exactly one page. Enum constants are single shared instances, so the setters change
 * a page for every later caller in the process.
 */
package cn.com.lanveto.android.app.bean;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.ui.fragment.AboutFragment;
import cn.com.lanveto.android.app.ui.fragment.AddMyAddressFragment;
import cn.com.lanveto.android.app.ui.fragment.BrowserFragment;
import cn.com.lanveto.android.app.ui.fragment.CategoryAllFragment;
import cn.com.lanveto.android.app.ui.fragment.CategoryListFragmentNew;
import cn.com.lanveto.android.app.ui.fragment.CategoryProductListFragmentNew;
import cn.com.lanveto.android.app.ui.fragment.ChannelDetailFragment;
import cn.com.lanveto.android.app.ui.fragment.EngineerDetailFragment;
import cn.com.lanveto.android.app.ui.fragment.EngineerDocDetailFragment;
import cn.com.lanveto.android.app.ui.fragment.EngineerDocListFragment;
import cn.com.lanveto.android.app.ui.fragment.EngineerListFragment;
import cn.com.lanveto.android.app.ui.fragment.EngineerMapFragment;
import cn.com.lanveto.android.app.ui.fragment.FeedBackFragment;
import cn.com.lanveto.android.app.ui.fragment.GroupPurchaseFragment;
import cn.com.lanveto.android.app.ui.fragment.GrouponDetailFragment;
import cn.com.lanveto.android.app.ui.fragment.IdAuditFragment;
import cn.com.lanveto.android.app.ui.fragment.InventoryPushFragment;
import cn.com.lanveto.android.app.ui.fragment.InventoryReleaseListFragment;
import cn.com.lanveto.android.app.ui.fragment.LogisticsShowFragment;
import cn.com.lanveto.android.app.ui.fragment.LyjTestFragment;
import cn.com.lanveto.android.app.ui.fragment.MyInformationDetailFragment;
import cn.com.lanveto.android.app.ui.fragment.MyMessageFragment;
import cn.com.lanveto.android.app.ui.fragment.MyMessageInquiryFragment;
import cn.com.lanveto.android.app.ui.fragment.MyMessageListFragment;
import cn.com.lanveto.android.app.ui.fragment.MyMessageOrderFragment;
import cn.com.lanveto.android.app.ui.fragment.MyMessageOrderInquiryFragment;
import cn.com.lanveto.android.app.ui.fragment.MyMessageQuoteFragment;
import cn.com.lanveto.android.app.ui.fragment.MyMessageReqFragment;
import cn.com.lanveto.android.app.ui.fragment.MyMessageSwapFragment;
import cn.com.lanveto.android.app.ui.fragment.MyOrderConfirmFragment;
import cn.com.lanveto.android.app.ui.fragment.MyOrderInquiryConfirmFragment;
import cn.com.lanveto.android.app.ui.fragment.OrderPayFragment;
import cn.com.lanveto.android.app.ui.fragment.MyQuoteEquipmentShowFragment;
import cn.com.lanveto.android.app.ui.fragment.MyRequirmentsPushFragment;
import cn.com.lanveto.android.app.ui.fragment.ProductCategoryFragment;
import cn.com.lanveto.android.app.ui.fragment.ProductDetailFragment;
import cn.com.lanveto.android.app.ui.fragment.ProductFragment;
import cn.com.lanveto.android.app.ui.fragment.ProjectRequirementsListFragment;
import cn.com.lanveto.android.app.ui.fragment.ProjectRequirmentsPushFragment;
import cn.com.lanveto.android.app.ui.fragment.QuestFragment;
import cn.com.lanveto.android.app.ui.fragment.RegionChooseFragment;
import cn.com.lanveto.android.app.ui.fragment.RegisterFragment;
import cn.com.lanveto.android.app.ui.fragment.RequirementsReplyFragment;
import cn.com.lanveto.android.app.ui.fragment.ResetPwdFragment;
import cn.com.lanveto.android.app.ui.fragment.RuleFragment;
import cn.com.lanveto.android.app.ui.fragment.SearchViewPageFragment;
import cn.com.lanveto.android.app.ui.fragment.SettingsFragment;
import cn.com.lanveto.android.app.ui.fragment.SettingsNotificationFragment;
import cn.com.lanveto.android.app.ui.fragment.ShoppingcartListShowFragment;
import cn.com.lanveto.android.app.ui.fragment.SupplyAskingListFragment;
import cn.com.lanveto.android.app.ui.fragment.SupplyAskingPushFragment;
import cn.com.lanveto.android.app.ui.fragment.SupplyQuotePushFragment;
import cn.com.lanveto.android.app.ui.fragment.SysUserAddressListFragment;
import cn.com.lanveto.android.app.ui.fragment.UpdateMyAddressFragment;
import cn.com.lanveto.android.app.ui.fragment.UserCenterFragment;

/**
 * Each value must stay unique, because getPageByValue returns the first match in declaration order
 * and a duplicate number would leave the later constant unreachable by lookup.
 */
public enum SimpleBackPage {
    // PageName(value,title,clz)
    // value is used to query page. don't modify it !
    SETTING(1, R.string.actionbar_title_setting, SettingsFragment.class),
    SETTING_NOTIFICATION(2, R.string.actionbar_title_setting_notification, SettingsNotificationFragment.class),
    ABOUT(3, R.string.actionbar_title_about, AboutFragment.class),
    QUEST(4, R.string.actionbar_title_quests, QuestFragment.class),
    RULE(5, R.string.actionbar_title_rule, RuleFragment.class),
    FEED_BACK(6, R.string.str_feedback_title, FeedBackFragment.class),
    USER_CENTER(7, R.string.actionbar_title_user_center, UserCenterFragment.class),
    MY_INFORMATION_DETAIL(9, R.string.actionbar_title_my_information, MyInformationDetailFragment.class),
    SEARCH(10, R.string.actionbar_title_search, SearchViewPageFragment.class),
    PRODUCT(11, R.string.home_option_product, ProductFragment.class),
    REGISTER(12, R.string.rigister, RegisterFragment.class),
    RESETPWD(13, R.string.reset_pwd, ResetPwdFragment.class),
    PRODUCTDETAIL(14, R.string.equipment_detail, ProductDetailFragment.class),
    SHOPPINGCART(15, R.string.actionbar_title_shoppingcart, ShoppingcartListShowFragment.class),
    REGIONCHOOSE(16, R.string.actionbar_title_regionchoose, RegionChooseFragment.class),
    ENGINEERDOCS(17, R.string.actionbar_title_engineerdocs, EngineerDocListFragment.class),
    ENGINEERS(18, R.string.actionbar_title_engineers, EngineerListFragment.class),
    ENGINEERDETAIL(19, R.string.actionbar_title_engineer_detail, EngineerDetailFragment.class),
    ENGINEERDOCDETAIL(20, R.string.actionbar_title_engineerdoc_detail, EngineerDocDetailFragment.class),
    /**
     * PRODUCT, PRODUCTCATEGORY, CATEGORYLIST, CATEGORYPRODUCTLIST, CATEGORYTEST and LYJTEST all
     * use the home_option_product title, so the title id does not identify a page.
     */
    PRODUCTCATEGORY(21, R.string.home_option_product, ProductCategoryFragment.class),
    PROJECTREQUIRMENTSPUSH(22, R.string.quick_option_photo, ProjectRequirmentsPushFragment.class),
    SUPPLYASKINGPUSH(23, R.string.actionbar_title_supply_askibg, SupplyAskingPushFragment.class),
    INVENTORYPUSH(24, R.string.quick_option_note, InventoryPushFragment.class),
    CATEGORYLIST(25, R.string.home_option_product, CategoryListFragmentNew.class),
    CATEGORYPRODUCTLIST(26, R.string.home_option_product, CategoryProductListFragmentNew.class),
    SUPPLYQUOTEPUSH(27, R.string.actionbar_title_supplyquotepush, SupplyQuotePushFragment.class),
    SUPPLYASKINGLIST(28, R.string.home_option_supplyasking_info, SupplyAskingListFragment.class),
    PROJECTREQUIREMENTSLIST(29, R.string.home_option_requirements_info, ProjectRequirementsListFragment.class),
    MYMESSAGEINQUIRY(30, R.string.my_message_inquiry, MyMessageInquiryFragment.class),
    MYMESSAGEQUOTE(31, R.string.my_message_quote, MyMessageQuoteFragment.class),
    MYMESSAGEREQ(32, R.string.my_message_req, MyMessageReqFragment.class),
    MYMESSAGESWAP(33, R.string.my_message_swap, MyMessageSwapFragment.class),
    RequirementsReply(34, R.string.my_message_req_reply, RequirementsReplyFragment.class),
    MYREQUIRMENTSPUSH(35, R.string.quick_option_photo, MyRequirmentsPushFragment.class),
    MYQUOTEEQUIPMENTSHOW(36, R.string.home_option_quote_equipment, MyQuoteEquipmentShowFragment.class),
    MYMESSAGEORDER(37, R.string.my_message_order, MyMessageOrderFragment.class),
    MYORDERCONFIRM(38, R.string.actionbar_title_my_order_confirm, MyOrderConfirmFragment.class),
    MYORDERPAY(39, R.string.actionbar_title_my_order_pay, OrderPayFragment.class),
    MYMESSAGE(40, R.string.my_message, MyMessageFragment.class),
    /**
     * This reuses the actionbar_title_rule title that RULE (5) also uses, although it opens a
     * different fragment.
     */
    CHANNELSHOW(41, R.string.actionbar_title_rule, ChannelDetailFragment.class),
    INVENTORYRELEASELIST(42, R.string.home_option_release_info, InventoryReleaseListFragment.class),
    /**
     * This opens the same fragment class as SUPPLYASKINGLIST (28) under a different title, so only
     * the value tells the two pages apart.
     */
    SUPPLYASKINGLISTSHOW(43, R.string.actionbar_title_supplyasking_info, SupplyAskingListFragment.class),
    /**
     * This shares ProjectRequirementsListFragment with PROJECTREQUIREMENTSLIST (29) and differs
     * only in value and title.
     */
    REQUIREMENTSLISTSHOW(44, R.string.actionbar_title_projectrequirements_info, ProjectRequirementsListFragment.class),
    /**
     * This shares InventoryReleaseListFragment with INVENTORYRELEASELIST (42) and differs only in
     * value and title.
     */
    INVENTORYLISTSHOW(45, R.string.actionbar_title_inventoryrelease_info, InventoryReleaseListFragment.class),
    IDAUDIT(46, R.string.actionbar_title_audit, IdAuditFragment.class),
    MYMESSAGELIST(47, R.string.actionbar_title_mes_all, MyMessageListFragment.class),
    GROUPPURCHASE(48, R.string.actionbar_title_group_purchase, GroupPurchaseFragment.class),
    SYSUSERADDRESS(49, R.string.actionbar_title_address, SysUserAddressListFragment.class),
    /**
     * SYSUSERADDRESS, UPDATEMYADDRESS and ADDMYADDRESS show the same actionbar_title_address title
     * over three different fragments.
     */
    UPDATEMYADDRESS(50, R.string.actionbar_title_address, UpdateMyAddressFragment.class),
    ADDMYADDRESS(51, R.string.actionbar_title_address, AddMyAddressFragment.class),
    MYORDERINQUIRYCONFIRM(52, R.string.actionbar_title_my_order_confirm, MyOrderInquiryConfirmFragment.class),
    MYORDERINQUIRYSHOW(53, R.string.actionbar_title_order_inquiry, MyMessageOrderInquiryFragment.class),
    GROUPONDETAIL(54, R.string.actionbar_title_group_purchase, GrouponDetailFragment.class),
    ENGINEERMAP(55, R.string.actionbar_title_engineermap, EngineerMapFragment.class),
    LOGISTICSSHOW(56, R.string.actionbar_title_logistics, LogisticsShowFragment.class),

    /**
     * CATEGORYTEST continues the sequence at 57, while LYJTEST and BROWSER sit apart at 777 and
     * 999, so the numbers 58 to 776 are still free for new pages.
     */
    CATEGORYTEST(57, R.string.home_option_product, CategoryAllFragment.class),
    LYJTEST(777, R.string.home_option_product, LyjTestFragment.class),

    BROWSER(999, R.string.app_name, BrowserFragment.class),
    /**
     * The lone semicolon ends the constant list, which Java requires before an enum can declare
     * fields and methods.
     */
    ;

    /**
     * This is the lookup key matched by getPageByValue; the constructor sets it and setValue can
     * replace it.
     */
    private int value;
    /**
     * This holds a string resource id (an R.string constant), not text, so it must be resolved
     * through resources to get the displayed title.
     */
    private int title;
    /**
     * This is the Class object of the page's fragment, typed Class<?>, so no fragment type is
     * enforced at compile time.
     */
    private Class<?> clz;

    public int getTitle() {
        return title;
    }

    /**
     * This writes to the shared constant, so every later getTitle call anywhere in the process
     * sees the new id.
     */
    public void setTitle(int title) {
        this.title = title;
    }

    public Class<?> getClz() {
        return clz;
    }

    /**
     * As with setTitle, the new class replaces the old one for every later caller, because the
     * constant is one shared instance.
     */
    public void setClz(Class<?> clz) {
        this.clz = clz;
    }

    public int getValue() {
        return value;
    }

    /**
     * Changing the value moves the page in lookups: after SETTING.setValue(100), getPageByValue(1)
     * returns null and getPageByValue(100) returns SETTING. Setting it to a number another
     * constant already uses makes whichever is declared earlier win.
     */
    public void setValue(int value) {
        this.value = value;
    }

    /**
     * This runs once per constant when the enum class initialises, copying the three arguments
     * from each constant declaration.
     */
    private SimpleBackPage(int value, int title, Class<?> clz) {
        this.value = value;
        this.title = title;
        this.clz = clz;
    }

    /**
     * This returns null rather than throwing when no constant holds val, for example
     * getPageByValue(8) or any negative number, so the caller must check the result before calling
     * getClz or getTitle.
     */
    public static SimpleBackPage getPageByValue(int val) {

        // values() returns a fresh array copy on each call, and the scan is linear; with a few
        // dozen constants this costs little, and the order only matters if two values collide.
        for (SimpleBackPage page : SimpleBackPage.values()) {
            // For example, a val of 42 stops here at INVENTORYRELEASELIST and returns it, not
            // INVENTORYLISTSHOW (45), even though both map to the same fragment class.
            if (page.getValue() == val) {
                return page;
            }
        }

        return null;
    }
}
