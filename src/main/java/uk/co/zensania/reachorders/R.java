package uk.co.zensania.reachorders;

public final class R {
  private R() {}

  public static final class array {
    public static int EmailUsage=2130903040;

    public static int GP=2130903041;

    public static int SellByOptions=2130903042;

    public static int VAT=2130903043;

    public static int day_of_week=2130903044;

    public static int pubs=2130903045;

    public static int sku=2130903046;

    public static int skusize=2130903047;

    private array() {}
  }
  public static final class color {
    public static int purple_700=2131099840;

    private color() {}
  }
  public static final class drawable {
    public static int ic_addnew=2131230822;

    public static int ic_beer=2131230823;

    public static int ic_delete=2131230831;

    public static int ic_deliveries=2131230832;

    public static int ic_deliveries_dark=2131230833;

    public static int ic_dove=2131230834;

    public static int ic_doveround=2131230835;

    public static int ic_email_24=2131230836;

    public static int ic_find_suppliers=2131230837;

    public static int ic_find_suppliers_dark=2131230838;

    public static int ic_frontofpubsmall=2131230839;

    public static int ic_gladstone=2131230840;

    public static int ic_gladstoneround=2131230841;

    public static int ic_gladstonesmall=2131230842;

    public static int ic_mnu_department=2131230844;

    public static int ic_mnu_returns=2131230845;

    public static int ic_mnu_submit_order=2131230846;

    public static int ic_orders=2131230851;

    public static int ic_phone=2131230852;

    public static int ic_previous_orders=2131230853;

    public static int ic_previous_orders_dark=2131230854;

    public static int ic_prices=2131230855;

    public static int ic_prices_dark=2131230856;

    public static int ic_pricing=2131230857;

    public static int ic_print_order=2131230858;

    public static int ic_print_order_dark=2131230859;

    public static int ic_rearrange_blue=2131230860;

    public static int ic_rearrange_drag=2131230861;

    public static int ic_return=2131230862;

    public static int ic_save=2131230863;

    public static int ic_search=2131230864;

    public static int ic_search_dark=2131230865;

    public static int ic_send=2131230866;

    public static int ic_settings=2131230867;

    public static int ic_suppliers=2131230868;

    public static int ic_suppliers_dark=2131230869;

    private drawable() {}
  }
  public static final class mipmap {
    public static int ic_launcher=2131558400;

    public static int ic_launcher_round=2131558401;

    private mipmap() {}
  }
  public static final class string {
    public static int add_new=2131755035;

    public static int app_name=2131755037;

    public static int app_name1=2131755038;

    public static int bc_amber=2131755041;

    public static int bc_brown=2131755042;

    public static int bc_copper=2131755043;

    public static int bc_dark=2131755044;

    public static int bc_darkamber=2131755045;

    public static int bc_darkcopper=2131755046;

    public static int bc_gold=2131755047;

    public static int bc_golden=2131755048;

    public static int bc_light=2131755049;

    public static int bc_medium=2131755050;

    public static int bc_pale=2131755051;

    public static int bc_red=2131755052;

    public static int but_notes=2131755055;

    public static int cancel=2131755063;

    public static int cd_delete=2131755064;

    public static int cd_increase_quantity=2131755065;

    public static int cd_reduce_quantity=2131755066;

    public static int cd_save=2131755067;

    public static int cd_submit_quantity=2131755068;

    public static int cd_supplier_products=2131755069;

    public static int currant_stock=2131755078;

    public static int different_password=2131755082;

    public static int finish=2131755088;

    public static int invalid_password=2131755096;

    public static int invalid_price=2131755097;

    public static int invalid_userid=2131755098;

    public static int label_account_no=2131755100;

    public static int label_barrel_no=2131755101;

    public static int label_calculate=2131755102;

    public static int label_callday=2131755103;

    public static int label_confirm_password=2131755104;

    public static int label_date=2131755105;

    public static int label_dep_count=2131755106;

    public static int label_department=2131755107;

    public static int label_email=2131755108;

    public static int label_gp=2131755109;

    public static int label_gyle_no=2131755110;

    public static int label_min_amount=2131755111;

    public static int label_minimum_price=2131755112;

    public static int label_not_connected=2131755113;

    public static int label_password=2131755114;

    public static int label_phone=2131755115;

    public static int label_price=2131755116;

    public static int label_print_order=2131755117;

    public static int label_product=2131755118;

    public static int label_purchase_price=2131755119;

    public static int label_quantity=2131755120;

    public static int label_retrieve_order=2131755121;

    public static int label_submit_order=2131755122;

    public static int label_supplier=2131755123;

    public static int label_supplier_name=2131755124;

    public static int label_suppliercode=2131755125;

    public static int label_userid=2131755126;

    public static int label_vat=2131755127;

    public static int list_req_amend=2131755128;

    public static int list_req_find_suppliers=2131755129;

    public static int list_req_previous=2131755130;

    public static int list_req_prices=2131755131;

    public static int list_req_returns=2131755132;

    public static int list_req_search=2131755133;

    public static int list_req_success=2131755134;

    public static int location_dove=2131755135;

    public static int location_gladstone=2131755136;

    public static int logo=2131755137;

    public static int minus_count=2131755216;

    public static int mnu_deliveries=2131755217;

    public static int mnu_departments=2131755218;

    public static int mnu_find_suppliers=2131755219;

    public static int mnu_min_pricing=2131755220;

    public static int mnu_previous_orders=2131755221;

    public static int mnu_pricing=2131755222;

    public static int mnu_print_order=2131755223;

    public static int mnu_returns=2131755224;

    public static int mnu_search_product=2131755225;

    public static int mnu_suppliers=2131755226;

    public static int no_delivery=2131755265;

    public static int not_found=2131755266;

    public static int ok=2131755268;

    public static int order_status_no_order=2131755269;

    public static int order_status_raised=2131755270;

    public static int password_not_changed=2131755271;

    public static int plus_count=2131755276;

    public static int pub=2131755278;

    public static int reset=2131755281;

    public static int reset_password=2131755282;

    public static int setting_departments=2131755286;

    public static int setting_sellby=2131755287;

    public static int settings_bottles=2131755288;

    public static int settings_cask=2131755289;

    public static int settings_cider=2131755290;

    public static int settings_draught=2131755291;

    public static int sign_in=2131755292;

    public static int user_not_exist=2131755303;

    public static int userid_password=2131755304;

    public static int version_message=2131755305;

    private string() {}
  }
  public static final class style {
    public static int Theme_REACHOrders=2131821027;

    private style() {}
  }
  public static final class xml {
    public static int network_security_config=2131951616;

    private xml() {}
  }
}
