/*
 * Names the integer identifiers of the app's views, so code can pass a readable constant wherever
 * the platform's view lookup or a view's id comparison expects an int. Every member is a public
 * static final int set from a literal, which makes each one a compile-time constant that switch
 * labels can use and that the compiler copies into every class that reads it. The class has no
 * state, no methods and no required call order. Callers read the fields through the class name.
 */
package com.velnovex.android;

/**
 * Because each value is inlined into the classes that read it, editing a number here changes
 * nothing in classes that were already compiled until they are rebuilt. A caller built against one
 * set of values and run against another would ask for views by numbers that no longer match their
 * names. Being final and holding only constants, the class has no behavior to extend.
 */
public final class R$id
{
    /**
     * Declarations run by name in character-code order. Capital letters sort before lowercase ones
     * and the underscore sorts between them, so this entry and the next three come ahead of
     * aboutlayout. The values do not follow that order: aboutlayout is 2131099976, while account,
     * just after it, is 2131100032.
     */
    public static final int Chinagemahall_ImageView01 = 2131100024;
    /**
     * Java names are case-sensitive, so RelativeLayout01 (2131099953) and Relativelayout01
     * (2131099950) are two separate constants. Passing one where the other was meant looks up a
     * different number, and either finds another view or finds nothing.
     */
    public static final int RelativeLayout01 = 2131099953;
    public static final int Relativelayout01 = 2131099950;
    /**
     * ScrollView is 2131100069 and the lowercase scrollview further down is 2131099724. Like the
     * pair above, they differ only in case, yet they are not interchangeable.
     */
    public static final int ScrollView = 2131100069;
    public static final int aboutlayout = 2131099976;
    public static final int account = 2131100032;
    /**
     * Word order is part of the name: address_list is 2131099931, while list_address, much further
     * down, is 2131099901. The same holds for address_list_layout and list_address_m. Each must be
     * referenced exactly as written.
     */
    public static final int add_address = 2131099932;
    public static final int address_button = 2131099705;
    public static final int address_layout = 2131100068;
    public static final int address_list = 2131099931;
    public static final int address_list_layout = 2131099933;
    /**
     * agolayout1, agopay and agolayout2 hold 2131100037, 2131100038 and 2131100039 in turn, so by
     * value agopay sits between the two layouts even though it sorts after both by name. Code
     * should name the constant it needs rather than add an offset to a neighbor, because this
     * class keeps no rule that related values stay adjacent.
     */
    public static final int agolayout1 = 2131100037;
    public static final int agolayout2 = 2131100039;
    public static final int agopay = 2131100038;
    public static final int alipay_client = 2131099765;
    public static final int alipay_web = 2131099767;
    public static final int alipay_web_lay = 2131099758;
    public static final int arrow = 2131099885;
    public static final int auto_focus = 2131099662;
    public static final int back = 2131099727;
    public static final int balance = 2131100034;
    public static final int balancetext = 2131100033;
    public static final int base_message_tv = 2131099742;
    public static final int base_radiogroup = 2131099760;
    public static final int basepay_layout = 2131099762;
    public static final int bg_reg_edit = 2131099745;
    public static final int bmapsView = 2131099909;
    public static final int both = 2131099656;
    public static final int bottom = 2131099651;
    public static final int bottom_layout = 2131099722;
    public static final int bought = 2131099872;
    public static final int bt_capture = 2131099814;
    public static final int bt_codeproduce = 2131099823;
    public static final int bt_codescanning = 2131099822;
    public static final int bt_exit = 2131099815;
    /**
     * bt_login (2131099738), btn_login (2131099960) and login_btn (2131100103) are three unrelated
     * numbers despite their similar names. Only the exact name picks the intended view. The same
     * care applies to bt_reg, register_btn, register_btn03 and login_tv_register.
     */
    public static final int bt_login = 2131099738;
    public static final int bt_reg = 2131099752;
    public static final int btn_cancel = 2131100064;
    public static final int btn_login = 2131099960;
    public static final int btn_more_photo = 2131100063;
    public static final int btn_pick_photo = 2131100062;
    public static final int btn_qq = 2131099741;
    public static final int btn_qq_login = 2131100051;
    public static final int btn_sina = 2131099740;
    public static final int btn_suggestion_back = 2131099854;
    public static final int btn_suggestion_send = 2131099855;
    public static final int btn_take_photo = 2131100061;
    public static final int buy = 2131099865;
    public static final int buy_lay = 2131099930;
    public static final int buy_max_hint = 2131099772;
    public static final int buy_root = 2131099770;
    public static final int buyaheadlayout = 2131100027;
    public static final int cache_info = 2131099971;
    public static final int cancelorder = 2131099994;
    public static final int carnumid = 2131099935;
    public static final int cash = 2131100040;
    public static final int ccount = 2131099884;
    public static final int change_phone = 2131099792;
    public static final int check = 2131100059;
    /**
     * check_for_updates is 2131099972 and tv_check_for_updates is 2131099973. They are separate
     * identifiers, so a lookup by one never returns the view tagged with the other, even though
     * their values are one apart.
     */
    public static final int check_for_updates = 2131099972;
    public static final int choose_1 = 2131099977;
    public static final int choose_2 = 2131099978;
    public static final int choose_3 = 2131099979;
    public static final int city = 2131100015;
    public static final int clear_cache = 2131099970;
    public static final int closebutton = 2131099709;
    public static final int code_img = 2131099988;
    public static final int comment_et = 2131099917;
    public static final int comment_tv = 2131099916;
    public static final int connect_error = 2131100022;
    public static final int consignee = 2131099796;
    public static final int consignee_lab = 2131099794;
    public static final int consignee_sep = 2131099795;
    public static final int consume_time = 2131099912;
    public static final int cost = 2131099997;
    public static final int count = 2131099812;
    public static final int county = 2131100018;
    public static final int coupon_title = 2131099911;
    public static final int coupons_button = 2131099689;
    public static final int couponsclosetime = 2131099986;
    public static final int couponscontent = 2131099982;
    public static final int couponsorderid = 2131099983;
    public static final int couponssmallimg = 2131099981;
    public static final int cs_phone = 2131099894;
    public static final int customer_service = 2131099677;
    public static final int dangermsg = 2131099715;
    public static final int dateline = 2131100056;
    public static final int ddnumber = 2131099833;
    public static final int deal_about_content = 2131099862;
    public static final int deal_about_content_lay = 2131099929;
    public static final int deal_about_favorite = 2131099859;
    public static final int deal_about_progress = 2131099860;
    public static final int deal_about_share = 2131099858;
    public static final int deal_dateline = 2131099873;
    public static final int deal_detail_info = 2131099861;
    public static final int deal_isnew = 2131099867;
    public static final int deal_layout = 2131099892;
    public static final int deal_menu = 2131099893;
    public static final int deal_news = 2131099879;
    public static final int deal_num = 2131099781;
    /**
     * Rows here come as a label, a value and a separator: deal_num_lab, deal_num and deal_num_sep
     * are 2131099780, 2131099781 and 2131099782. deal_title, total and delivery_time follow the
     * same naming, but freight breaks the value pattern: freight_lab is 2131099786, freight
     * 2131099787 and freight_hint 2131099788, with no separator entry at all.
     */
    public static final int deal_num_lab = 2131099780;
    public static final int deal_num_sep = 2131099782;
    public static final int deal_pic = 2131099910;
    public static final int deal_price = 2131099778;
    public static final int deal_price_lab = 2131099777;
    public static final int deal_price_sep = 2131099779;
    public static final int deal_ratingbar = 2131099883;
    public static final int deal_ratingbar1 = 2131099914;
    public static final int deal_ratingbar2 = 2131099915;
    public static final int deal_search = 2131099904;
    public static final int deal_search_clear_btn = 2131099924;
    public static final int deal_search_go_btn = 2131099926;
    public static final int deal_search_gridview = 2131099927;
    public static final int deal_search_item_txt = 2131099928;
    public static final int deal_search_separation = 2131099925;
    public static final int deal_search_txt = 2131099923;
    /**
     * deal_title_ll (2131099773) precedes deal_title_lab (2131099774) by value but follows
     * deal_title and deal_title_lab by name. Finding one entry does not tell where its related
     * entries sit in either ordering.
     */
    public static final int deal_title = 2131099775;
    public static final int deal_title_lab = 2131099774;
    public static final int deal_title_ll = 2131099773;
    public static final int deal_title_sep = 2131099776;
    public static final int deallist = 2131099906;
    public static final int dealnews_layout = 2131099878;
    public static final int decode = 2131099663;
    public static final int decode_failed = 2131099664;
    public static final int decode_succeeded = 2131099665;
    /**
     * Each text field and its delete control have separate constants. For login, log_username is
     * 2131099733 and del_login_username 2131099734, then log_pwd_layout 2131099735, log_pwd
     * 2131099736 and del_login_pwd 2131099737. The registration entries mirror this from
     * reg_username_layout through del_reg_pwd.
     */
    public static final int del_login_pwd = 2131099737;
    public static final int del_login_username = 2131099734;
    public static final int del_reg_pwd = 2131099751;
    public static final int del_reg_username = 2131099748;
    public static final int delete_img = 2131099755;
    public static final int delivery_address_layout = 2131099720;
    public static final int delivery_comment = 2131099805;
    public static final int delivery_comment_lab = 2131099803;
    public static final int delivery_comment_sep = 2131099804;
    public static final int delivery_remark = 2131099802;
    public static final int delivery_remark_lab = 2131099800;
    public static final int delivery_remark_sep = 2131099801;
    public static final int delivery_time = 2131099799;
    public static final int delivery_time_lab = 2131099797;
    public static final int delivery_time_sep = 2131099798;
    public static final int delorderLayout = 2131100001;
    public static final int detail = 2131099952;
    public static final int detail_layout = 2131099871;
    public static final int dialog_layout = 2131100060;
    public static final int disabled = 2131099653;
    public static final int dynamic_sumtext = 2131099840;
    public static final int edit_password = 2131099958;
    public static final int edit_username = 2131099957;
    public static final int encode_failed = 2131099666;
    public static final int encode_succeeded = 2131099667;
    public static final int et_number = 2131099842;
    public static final int expandtab_view = 2131099905;
    public static final int expirerefund = 2131099809;
    public static final int express_radiogroup = 2131099941;
    public static final int expressmoney = 2131100030;
    public static final int expressmoney_layout = 2131100029;
    public static final int fav_list = 2131099943;
    public static final int favid = 2131099942;
    public static final int favorite = 2131099945;
    public static final int favorite_button = 2131099690;
    public static final int feedback_content_edit = 2131100065;
    public static final int feedback_layout = 2131099975;
    public static final int flip = 2131099661;
    public static final int frameLayout1 = 2131099990;
    public static final int freight = 2131099787;
    public static final int freight_hint = 2131099788;
    public static final int freight_lab = 2131099786;
    /**
     * The name is used as it stands. A reference that spells it any other way is a compile error,
     * not a quiet miss, because no such field exists.
     */
    public static final int goods_chocie_sv = 2131100005;
    public static final int goods_num = 2131100042;
    public static final int goods_num_lab = 2131100041;
    public static final int goods_order_sv = 2131099836;
    public static final int grv_content = 2131099920;
    public static final int haschild = 2131099813;
    public static final int hidden_id = 2131099761;
    public static final int hits = 2131099881;
    public static final int horizontalScrollView1 = 2131099918;
    public static final int image_view = 2131100057;
    public static final int imageviews = 2131099919;
    public static final int img = 2131099946;
    public static final int img2 = 2131099947;
    public static final int img7 = 2131099948;
    public static final int img_expirerefund = 2131099877;
    public static final int img_icon = 2131099754;
    public static final int img_servenrefund = 2131099875;
    public static final int indicatorLayout = 2131100044;
    public static final int infoButton = 2131099891;
    public static final int initiallayout = 2131099839;
    public static final int inputaddresslayout = 2131099847;
    public static final int inputphonelayout = 2131099845;
    public static final int iv_result = 2131099818;
    public static final int jia = 2131099843;
    public static final int jian = 2131099841;
    public static final int juanstate = 2131099831;
    public static final int launch_product_query = 2131099668;
    public static final int lianxir = 2131099824;
    public static final int line2 = 2131099766;
    public static final int line3 = 2131099768;
    public static final int linearLayout1 = 2131099934;
    public static final int linearLayout2 = 2131099980;
    public static final int linearLayout4 = 2131099984;
    public static final int linearlayout = 2131099707;
    public static final int linkname = 2131099825;
    /**
     * listView (2131100100) and listView2 (2131100101) sort before every list_ entry because an
     * uppercase V has a lower character code than the underscore. The list_ entries carry their
     * own, unrelated values.
     */
    public static final int listView = 2131100100;
    public static final int listView2 = 2131100101;
    public static final int list_address = 2131099901;
    public static final int list_address_m = 2131099903;
    public static final int list_bought = 2131099900;
    public static final int list_dealinfo_image = 2131099895;
    public static final int list_detail = 2131099902;
    public static final int list_image = 2131099951;
    public static final int list_price = 2131099897;
    public static final int list_regular_price = 2131099898;
    public static final int list_title = 2131099899;
    public static final int loading_layout = 2131099868;
    public static final int loading_pro = 2131099870;
    public static final int log_pwd = 2131099736;
    public static final int log_pwd_layout = 2131099735;
    public static final int log_username = 2131099733;
    public static final int log_username_layout = 2131099732;
    public static final int login_btn = 2131100103;
    public static final int login_check_display = 2131099959;
    public static final int login_layout = 2131099731;
    public static final int login_progress = 2131099961;
    public static final int login_reg_btn = 2131099729;
    public static final int login_reg_layout = 2131099730;
    public static final int login_to = 2131099684;
    public static final int login_tv_register = 2131099962;
    public static final int logout_button = 2131099706;
    public static final int logout_button2 = 2131099721;
    public static final int lookwzid = 2131099940;
    public static final int main = 2131099853;
    public static final int main_radio = 2131099964;
    public static final int main_webview = 2131099963;
    public static final int manualOnly = 2131099657;
    public static final int menu_exit = 2131100128;
    public static final int menu_home = 2131100127;
    public static final int merchant_address = 2131099888;
    public static final int merchant_layout = 2131099886;
    public static final int merchant_name = 2131099887;
    public static final int merchant_phone = 2131099890;
    public static final int merchant_phone_layout = 2131099889;
    public static final int merchant_rate_layout = 2131099882;
    public static final int message = 2131100055;
    public static final int message_tv = 2131099743;
    public static final int messagelayout = 2131099850;
    public static final int messagetext = 2131099851;
    public static final int messagetextview = 2131099708;
    public static final int modifytext = 2131099846;
    public static final int money = 2131100031;
    public static final int morecontent = 2131099969;
    public static final int myGrid = 2131099726;
    public static final int mybutton = 2131100070;
    public static final int myorderdetail = 2131099989;
    public static final int name = 2131099811;
    public static final int no_login = 2131099682;
    public static final int nodataid = 2131099907;
    public static final int nodataviewid = 2131100023;
    public static final int nologin_msg = 2131099683;
    public static final int none = 2131099648;
    public static final int ok_button = 2131099723;
    public static final int openquicklayout = 2131099717;
    /**
     * Each order count has a paired container: orderNonum_layout 2131099693 with orderNonum
     * 2131099694, orderPaynum_layout 2131099695 with orderPaynum 2131099696, and so on up to
     * orderTuinum at 2131099700. Name sorting places each uppercase-suffixed name before its
     * _layout partner, the reverse of their value order.
     */
    public static final int orderNoTuinum = 2131099698;
    public static final int orderNoTuinum_layout = 2131099697;
    public static final int orderNonum = 2131099694;
    public static final int orderNonum_layout = 2131099693;
    public static final int orderPaynum = 2131099696;
    public static final int orderPaynum_layout = 2131099695;
    public static final int orderTuinum = 2131099700;
    public static final int orderTuinum_layout = 2131099699;
    public static final int order_lab = 2131099771;
    public static final int order_submit = 2131099852;
    public static final int ordercontent = 2131099992;
    public static final int ordercost = 2131100004;
    public static final int orderid = 2131099993;
    public static final int orders_button = 2131099714;
    public static final int ordersmallimg = 2131099991;
    public static final int ordersum = 2131100002;
    public static final int ordertime = 2131099995;
    public static final int pager = 2131100043;
    public static final int password = 2131099985;
    /**
     * password_confirm_layout, _text and _edittext are 2131100116 to 2131100118, and
     * password_register_layout, _text and _edittext are 2131100113 to 2131100115. Confirm sorts
     * before register by name while holding the higher values, so neither ordering can stand in
     * for the other.
     */
    public static final int password_confirm_edittext = 2131100118;
    public static final int password_confirm_layout = 2131100116;
    public static final int password_confirm_text = 2131100117;
    public static final int password_layout = 2131100102;
    public static final int password_register_edittext = 2131100115;
    public static final int password_register_layout = 2131100113;
    public static final int password_register_text = 2131100114;
    public static final int pay = 2131099987;
    public static final int pay_back_orderid = 2131099830;
    public static final int pay_back_sum_money = 2131100026;
    public static final int pay_back_title = 2131099829;
    public static final int pay_radiogroup = 2131099764;
    public static final int paymlayout = 2131099759;
    public static final int paypassword_action = 2131099703;
    public static final int paypassword_content = 2131099702;
    public static final int paypassword_tips = 2131099704;
    public static final int payrightnow = 2131100000;
    public static final int paytype = 2131100035;
    public static final int phone = 2131099793;
    public static final int phone_divider = 2131099791;
    public static final int phone_hint_lab = 2131099790;
    public static final int phone_lab = 2131099789;
    public static final int phonenumber = 2131099936;
    public static final int pic = 2131099866;
    public static final int position = 2131099908;
    public static final int postalcode = 2131099937;
    public static final int preview_view = 2131099819;
    public static final int price = 2131099837;
    public static final int progress = 2131099756;
    public static final int progressBar1 = 2131100126;
    public static final int progress_title = 2131099956;
    public static final int progressbar = 2131099712;
    public static final int province = 2131100012;
    public static final int province_city = 2131099938;
    /**
     * pullDownFromTop through pullUpFromBottom differ from the pulldown_ entries and pulldownview
     * only in case and underscores. Each is a separate constant with its own value, so the pull
     * entries and the pulldown entries cannot stand in for each other.
     */
    public static final int pullDownFromTop = 2131099658;
    public static final int pullFromEnd = 2131099655;
    public static final int pullFromStart = 2131099654;
    public static final int pullUpFromBottom = 2131099659;
    public static final int pulldown_footer_loading = 2131100046;
    public static final int pulldown_footer_text = 2131100045;
    public static final int pulldown_header_arrow = 2131100047;
    public static final int pulldown_header_date = 2131100049;
    public static final int pulldown_header_loading = 2131100050;
    public static final int pulldown_header_text = 2131100048;
    public static final int pulldownview = 2131099753;
    public static final int qh_account = 2131099688;
    public static final int qq_img = 2131100106;
    public static final int qq_login_layout = 2131100105;
    public static final int quick = 2131099716;
    public static final int quicktext = 2131099719;
    public static final int quit = 2131099669;
    /**
     * radio_button0 to radio_button3 hold 2131099965 to 2131099968, and choose_1 to choose_3 hold
     * 2131099977 to 2131099979. Computing an id as the first value plus an index happens to work
     * for these, but it relies on numbers this class does not promise to keep.
     */
    public static final int radio_button0 = 2131099965;
    public static final int radio_button1 = 2131099966;
    public static final int radio_button2 = 2131099967;
    public static final int radio_button3 = 2131099968;
    public static final int radios = 2131099848;
    public static final int rate_layout = 2131099880;
    public static final int rate_tv = 2131099913;
    public static final int ratelist = 2131100053;
    public static final int recommendlist = 2131100025;
    public static final int refresh = 2131099680;
    public static final int refresh_imagebutton = 2131099713;
    public static final int refund_lab = 2131099806;
    public static final int refund_sep = 2131099807;
    public static final int reg_layout = 2131099744;
    public static final int reg_pwd = 2131099750;
    public static final int reg_pwd_layout = 2131099749;
    public static final int reg_username = 2131099747;
    public static final int reg_username_layout = 2131099746;
    public static final int register_btn = 2131100104;
    public static final int register_btn03 = 2131100124;
    public static final int register_information = 2131100125;
    public static final int register_way_edittext = 2131100121;
    public static final int register_way_layout = 2131100119;
    public static final int register_way_switch = 2131100122;
    public static final int register_way_switch_click = 2131100123;
    public static final int register_way_text = 2131100120;
    public static final int relativelayout = 2131099710;
    public static final int restart_preview = 2131099670;
    public static final int return_scan_result = 2131099671;
    public static final int rotate = 2131099660;
    public static final int route = 2131099757;
    public static final int saveaddress_button = 2131100021;
    public static final int scrollview = 2131099724;
    public static final int search_book_contents_failed = 2131099672;
    public static final int search_book_contents_succeeded = 2131099673;
    public static final int seecouponslayout = 2131099835;
    public static final int selectImage = 2131099922;
    public static final int selected_image_layout = 2131099725;
    public static final int selecttype = 2131099838;
    public static final int separator_vertical = 2131099896;
    public static final int servenrefund = 2131099876;
    public static final int set_paypassword_layout = 2131099701;
    public static final int sevenrefund = 2131099808;
    public static final int share = 2131099944;
    public static final int showtitle = 2131099874;
    public static final int shuproject = 2131099834;
    public static final int sina = 2131100108;
    public static final int sina_login_layout = 2131100107;
    public static final int state = 2131099999;
    public static final int statetext = 2131099998;
    public static final int status_text = 2131100003;
    public static final int street = 2131099939;
    public static final int submit = 2131099810;
    public static final int submit_button = 2131100066;
    public static final int success_title = 2131099763;
    public static final int succicon = 2131099826;
    public static final int succxyid = 2131099828;
    public static final int sum = 2131099996;
    public static final int sv = 2131099681;
    public static final int svlayout = 2131100028;
    public static final int sysexpresslayout = 2131099849;
    /**
     * The tablerow entries show why offsets are unreliable. After tablerow3tv at 2131100011 comes
     * province at 2131100012, then tablerow4 and tablerow4tv at 2131100013 and 2131100014, city at
     * 2131100015, tablerow5 and tablerow5tv at 2131100016 and 2131100017, county at 2131100018,
     * then tablerow6 and tablerow7 at 2131100019 and 2131100020. tablerow6 and tablerow7 have no
     * tv partner.
     */
    public static final int tablerow1 = 2131100006;
    public static final int tablerow1tv = 2131100007;
    public static final int tablerow2 = 2131100008;
    public static final int tablerow2tv = 2131100009;
    public static final int tablerow3 = 2131100010;
    public static final int tablerow3tv = 2131100011;
    public static final int tablerow4 = 2131100013;
    public static final int tablerow4tv = 2131100014;
    public static final int tablerow5 = 2131100016;
    public static final int tablerow5tv = 2131100017;
    public static final int tablerow6 = 2131100019;
    public static final int tablerow7 = 2131100020;
    public static final int text = 2131099955;
    public static final int textViewTitle = 2131100067;
    public static final int tips = 2131099769;
    public static final int title = 2131099711;
    public static final int title_bar = 2131099674;
    public static final int title_text = 2131100109;
    public static final int todate = 2131099832;
    public static final int toggle_button = 2131100058;
    public static final int top = 2131099652;
    public static final int topbar = 2131099679;
    public static final int topbar_txt = 2131099728;
    public static final int total = 2131099784;
    public static final int total_lab = 2131099783;
    public static final int total_sep = 2131099785;
    public static final int totalprice = 2131099844;
    public static final int triangle = 2131099649;
    public static final int tv_check_for_updates = 2131099973;
    public static final int tv_result = 2131099817;
    public static final int tv_result1 = 2131099816;
    public static final int two_code_img = 2131099678;
    public static final int txtResult = 2131099821;
    public static final int txt_customer_contact_info = 2131099857;
    public static final int txt_customer_suggestion = 2131099856;
    public static final int txt_load = 2131099869;
    public static final int txt_show = 2131100052;
    public static final int txt_start = 2131099949;
    /**
     * The entries with this shared prefix fill 2131100071 to 2131100099 with no gap, across 29
     * constants. That layout follows from the current values alone, and nothing in the class keeps
     * it.
     */
    public static final int umeng_common_app = 2131100071;
    public static final int umeng_common_appIcon = 2131100072;
    public static final int umeng_common_description = 2131100079;
    public static final int umeng_common_notification = 2131100077;
    public static final int umeng_common_notification_controller = 2131100074;
    public static final int umeng_common_progress_bar = 2131100080;
    public static final int umeng_common_progress_text = 2131100073;
    public static final int umeng_common_rich_notification_cancel = 2131100076;
    public static final int umeng_common_rich_notification_continue = 2131100075;
    public static final int umeng_common_title = 2131100078;
    public static final int umeng_fb_back = 2131100082;
    public static final int umeng_fb_contact_header = 2131100081;
    public static final int umeng_fb_contact_info = 2131100084;
    public static final int umeng_fb_contact_update_at = 2131100085;
    public static final int umeng_fb_conversation_contact_entry = 2131100087;
    public static final int umeng_fb_conversation_header = 2131100086;
    public static final int umeng_fb_conversation_list_wrapper = 2131100088;
    public static final int umeng_fb_conversation_umeng_logo = 2131100093;
    public static final int umeng_fb_list_reply_header = 2131100094;
    public static final int umeng_fb_reply_content = 2131100092;
    public static final int umeng_fb_reply_content_wrapper = 2131100090;
    public static final int umeng_fb_reply_date = 2131100095;
    public static final int umeng_fb_reply_list = 2131100089;
    public static final int umeng_fb_save = 2131100083;
    public static final int umeng_fb_send = 2131100091;
    public static final int umeng_update_content = 2131100097;
    public static final int umeng_update_id_cancel = 2131100099;
    public static final int umeng_update_id_ok = 2131100098;
    public static final int umeng_update_wifi_indicator = 2131100096;
    public static final int underline = 2131099650;
    public static final int unionlogin_layout = 2131099739;
    public static final int unopenquicklayout = 2131099718;
    public static final int up_img_click = 2131099921;
    /**
     * user_name is 2131099686 and username, further down, is 2131100054. The underscore is the
     * only difference in spelling, but they identify different views.
     */
    public static final int user_name = 2131099686;
    public static final int user_name_edittext = 2131100112;
    public static final int user_name_layout = 2131100110;
    public static final int user_name_text = 2131100111;
    public static final int user_phone = 2131099687;
    public static final int usercount = 2131099692;
    public static final int username = 2131100054;
    public static final int value = 2131099864;
    public static final int version = 2131099675;
    public static final int version_has_new = 2131099974;
    public static final int view = 2131100036;
    public static final int viewfinder_view = 2131099820;
    public static final int xdt_logo = 2131099954;
    public static final int yanzresult = 2131099827;
    public static final int ye = 2131099691;
    public static final int yes_login = 2131099685;
    public static final int yuan = 2131099863;
    /**
     * zdt_terms is last by name, yet its value 2131099676 is smaller than that of yuan just above
     * it (2131099863). This confirms that declaration order reflects names only, never values.
     */
    public static final int zdt_terms = 2131099676;
}
