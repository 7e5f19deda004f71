/*
 * Holds integer resource ids for the app, grouped by resource kind into nested classes for colors,
 * a dimension, drawables, ids, layouts, menus, launcher mipmaps, a navigation graph, strings,
 * styles and XML files. Callers read a value as ResourceIds.<kind>.<name> and hand the int to
 * whatever takes a resource id. Nothing here looks a value up; each is a plain number. Neither the
 * outer class nor any nested class can be instantiated, so all access is static. The fields are
 * not final, so any code can reassign one, and every later reader then sees the new value.
 */
package com.alvario.warung;

/**
 * The lowercase nested class names mirror resource kinds, so a call site reads as a resource
 * reference, for example ResourceIds.string.app_name resolving to 0x7f110022.
 */
public final class ResourceIds {
  /**
   * Private, so no instance can be made; the class works only as a namespace for the nested
   * groups.
   */
  private ResourceIds() {}

  /**
   * Color ids, listed alphabetically with values rising in the same order. The md_theme_ entries
   * run without gaps from 0x7f0502b9 to 0x7f0502e7, while black and white sit well outside that
   * run.
   */
  public static final class color {
    /**
     * This is an id, not an ARGB color; it has to go through a resource lookup before it can be
     * used as a color, because the raw int painted directly would not give black.
     */
    public static int black = 0x7f050021;

    public static int md_theme_background = 0x7f0502b9;

    public static int md_theme_error = 0x7f0502ba;

    public static int md_theme_errorContainer = 0x7f0502bb;

    public static int md_theme_inverseOnSurface = 0x7f0502bc;

    public static int md_theme_inversePrimary = 0x7f0502bd;

    public static int md_theme_inverseSurface = 0x7f0502be;

    public static int md_theme_onBackground = 0x7f0502bf;

    public static int md_theme_onError = 0x7f0502c0;

    public static int md_theme_onErrorContainer = 0x7f0502c1;

    public static int md_theme_onPrimary = 0x7f0502c2;

    public static int md_theme_onPrimaryContainer = 0x7f0502c3;

    public static int md_theme_onPrimaryFixed = 0x7f0502c4;

    public static int md_theme_onPrimaryFixedVariant = 0x7f0502c5;

    public static int md_theme_onSecondary = 0x7f0502c6;

    public static int md_theme_onSecondaryContainer = 0x7f0502c7;

    public static int md_theme_onSecondaryFixed = 0x7f0502c8;

    public static int md_theme_onSecondaryFixedVariant = 0x7f0502c9;

    public static int md_theme_onSurface = 0x7f0502ca;

    public static int md_theme_onSurfaceVariant = 0x7f0502cb;

    public static int md_theme_onTertiary = 0x7f0502cc;

    public static int md_theme_onTertiaryContainer = 0x7f0502cd;

    public static int md_theme_onTertiaryFixed = 0x7f0502ce;

    public static int md_theme_onTertiaryFixedVariant = 0x7f0502cf;

    public static int md_theme_outline = 0x7f0502d0;

    public static int md_theme_outlineVariant = 0x7f0502d1;

    public static int md_theme_primary = 0x7f0502d2;

    public static int md_theme_primaryContainer = 0x7f0502d3;

    public static int md_theme_primaryFixed = 0x7f0502d4;

    public static int md_theme_primaryFixedDim = 0x7f0502d5;

    public static int md_theme_scrim = 0x7f0502d6;

    public static int md_theme_secondary = 0x7f0502d7;

    public static int md_theme_secondaryContainer = 0x7f0502d8;

    public static int md_theme_secondaryFixed = 0x7f0502d9;

    public static int md_theme_secondaryFixedDim = 0x7f0502da;

    public static int md_theme_surface = 0x7f0502db;

    public static int md_theme_surfaceBright = 0x7f0502dc;

    public static int md_theme_surfaceContainer = 0x7f0502dd;

    public static int md_theme_surfaceContainerHigh = 0x7f0502de;

    public static int md_theme_surfaceContainerHighest = 0x7f0502df;

    public static int md_theme_surfaceContainerLow = 0x7f0502e0;

    public static int md_theme_surfaceContainerLowest = 0x7f0502e1;

    public static int md_theme_surfaceDim = 0x7f0502e2;

    public static int md_theme_surfaceVariant = 0x7f0502e3;

    public static int md_theme_tertiary = 0x7f0502e4;

    public static int md_theme_tertiaryContainer = 0x7f0502e5;

    public static int md_theme_tertiaryFixed = 0x7f0502e6;

    public static int md_theme_tertiaryFixedDim = 0x7f0502e7;

    /**
     * White jumps from 0x7f0502e7, the last md_theme_ entry, to 0x7f050350. Values in a group are
     * therefore not dense, and neither list position nor name order can be turned into a value by
     * arithmetic.
     */
    public static int white = 0x7f050350;

    /**
     * Each nested group ends with a private constructor like this one, so the groups can't be
     * instantiated either.
     */
    private color() {}
  }

  /**
   * Holds a single entry. Its value shares the leading digits 0x7f06, which differ from the 0x7f05
   * of the color group, so values from different groups don't collide even where names match.
   */
  public static final class dimen {
    public static int fab_margin = 0x7f060099;

    private dimen() {}
  }

  /**
   * Drawable ids. ic_delete_red_24 and ic_delete_white_24 are separate entries with the
   * consecutive values 0x7f070097 and 0x7f070098, so a caller picks a variant by choosing the
   * field, not by deriving one value from the other.
   */
  public static final class drawable {
    public static int bottom_sheet_bg = 0x7f07007a;

    public static int ic_account_circle_24 = 0x7f070088;

    public static int ic_add_24 = 0x7f070089;

    public static int ic_arrow_drop_down_24 = 0x7f07008b;

    public static int ic_camera_24 = 0x7f070092;

    public static int ic_category_24 = 0x7f070093;

    public static int ic_dashboard_24 = 0x7f070096;

    public static int ic_delete_red_24 = 0x7f070097;

    public static int ic_delete_white_24 = 0x7f070098;

    public static int ic_filter_list_24 = 0x7f070099;

    public static int ic_inventory_2_24 = 0x7f07009a;

    public static int ic_launcher_background = 0x7f07009c;

    public static int ic_launcher_foreground = 0x7f07009d;

    public static int ic_logout_24 = 0x7f07009e;

    public static int ic_menu_24 = 0x7f0700a2;

    public static int ic_more_vert_24 = 0x7f0700a3;

    public static int ic_package2_24 = 0x7f0700a8;

    public static int ic_photo_library_24 = 0x7f0700a9;

    public static int ic_progress_activity_24 = 0x7f0700aa;

    public static int ic_remove_24 = 0x7f0700ab;

    public static int loading_progress_anim = 0x7f0700ae;

    public static int product_image_upload_remove_bg = 0x7f0700f7;

    private drawable() {}
  }

  /**
   * All id names share this one flat group, so each name maps to a single value wherever it is
   * used. For example, textView is always 0x7f08022f. Looking a view up by such a shared id
   * returns whichever matching view the search finds first in the hierarchy it searches.
   */
  public static final class id {
    public static int accountFragment = 0x7f080031;

    public static int action_delete = 0x7f08003e;

    /**
     * The two action ids here sit next to each other at 0x7f080041 and 0x7f080042. They are
     * ordinary entries in the same group as the view ids, so they need names distinct from every
     * view id.
     */
    public static int action_inventoryFragment_to_categoryFormFragment = 0x7f080041;

    public static int action_inventoryFragment_to_productFormFragment = 0x7f080042;

    public static int actvUnitsName = 0x7f08004b;

    public static int bottom_navigation = 0x7f080067;

    public static int btnActForm = 0x7f08006c;

    public static int btnActionProduct = 0x7f08006d;

    public static int btnAddImage = 0x7f08006e;

    public static int btnAddUnit = 0x7f08006f;

    public static int btnApply = 0x7f080070;

    public static int btnLogin = 0x7f080071;

    public static int btn_camera = 0x7f080072;

    public static int btn_gallery = 0x7f080073;

    public static int cardSearchView = 0x7f080078;

    public static int category = 0x7f08007a;

    public static int categoryFormFragment = 0x7f08007b;

    public static int categoryFragment = 0x7f08007c;

    public static int chipCategoryFilterGroup = 0x7f08008a;

    public static int dashboardFragment = 0x7f0800a6;

    public static int edCategoryName = 0x7f0800c8;

    public static int edCategorySearch = 0x7f0800c9;

    public static int edConversion = 0x7f0800ca;

    public static int edEmail = 0x7f0800cb;

    public static int edPassword = 0x7f0800cc;

    public static int edPrice = 0x7f0800cd;

    public static int edProductCategory = 0x7f0800ce;

    public static int edProductDescription = 0x7f0800cf;

    public static int edProductName = 0x7f0800d0;

    public static int edSku = 0x7f0800d1;

    public static int error_msg = 0x7f0800db;

    public static int fabAddCategory = 0x7f0800e0;

    public static int fabAddProduct = 0x7f0800e1;

    public static int fragment_category_form_container = 0x7f0800f0;

    public static int fragment_container = 0x7f0800f1;

    public static int horizontalScrollView = 0x7f080105;

    public static int imageView = 0x7f08010d;

    public static int imgFilter = 0x7f080113;

    public static int imgProduct = 0x7f080114;

    public static int inventoryFragment = 0x7f080119;

    public static int ivCategoryFilter = 0x7f08011f;

    public static int ivDeleteImage = 0x7f080120;

    public static int ivRemoveUnit = 0x7f080121;

    public static int ivUploadedImage = 0x7f080122;

    public static int main = 0x7f080135;

    /**
     * The navigation group also has a main_navigation, with the value 0x7f0f0000, while this one
     * is 0x7f080136. The two are different resources, so passing this value where the navigation
     * graph is expected refers to something else.
     */
    public static int main_navigation = 0x7f080136;

    public static int nav_account = 0x7f080174;

    public static int nav_dashboard = 0x7f080176;

    public static int nav_inventory = 0x7f080178;

    public static int pbCategoryForm = 0x7f0801a8;

    public static int pbCategorySpinner = 0x7f0801a9;

    public static int pbImageUpload = 0x7f0801aa;

    public static int pbLoading = 0x7f0801ab;

    public static int pbProduct = 0x7f0801ac;

    public static int productFormFragment = 0x7f0801b4;

    public static int productFragment = 0x7f0801b5;

    public static int progressBar2 = 0x7f0801b6;

    public static int progress_bar = 0x7f0801b7;

    public static int radioGroup = 0x7f0801bb;

    public static int rbAtoZ = 0x7f0801bd;

    public static int rbZtoA = 0x7f0801be;

    public static int retry_button = 0x7f0801c1;

    public static int rvCategoryDialog = 0x7f0801cb;

    public static int rvListCategory = 0x7f0801cc;

    public static int rvProduct = 0x7f0801cd;

    public static int rvProductImages = 0x7f0801ce;

    public static int rvProductUnit = 0x7f0801cf;

    public static int srlCategoryList = 0x7f080204;

    public static int srlProductList = 0x7f080205;

    public static int svCategory = 0x7f080215;

    public static int svProduct = 0x7f080216;

    public static int textInputLayout = 0x7f080228;

    public static int textInputLayout2 = 0x7f080229;

    public static int textInputLayout6 = 0x7f08022a;

    public static int textView = 0x7f08022f;

    public static int textView10 = 0x7f080230;

    public static int textView11 = 0x7f080231;

    public static int textView2 = 0x7f080232;

    public static int textView3 = 0x7f080233;

    public static int textView4 = 0x7f080234;

    public static int textView5 = 0x7f080235;

    public static int textView6 = 0x7f080236;

    public static int textView7 = 0x7f080237;

    public static int textView8 = 0x7f080238;

    public static int textView9 = 0x7f080239;

    public static int tilConversion = 0x7f080246;

    public static int tilPrice = 0x7f080247;

    public static int tilProductCategory = 0x7f080248;

    public static int tilProductDescription = 0x7f080249;

    public static int tilProductName = 0x7f08024a;

    public static int tilSku = 0x7f08024b;

    public static int tilUnitsName = 0x7f08024c;

    public static int tlInventory = 0x7f080251;

    public static int toolbar = 0x7f080253;

    public static int tvCategory = 0x7f080263;

    public static int tvCategoryFormTitle = 0x7f080264;

    public static int tvCategoryName = 0x7f080265;

    public static int tvCategoryNameSpinner = 0x7f080266;

    public static int tvCategoryNotFound = 0x7f080267;

    public static int tvCategoryProductCount = 0x7f080268;

    public static int tvNoCategory = 0x7f080269;

    public static int tvPrice = 0x7f08026a;

    public static int tvProductForm = 0x7f08026b;

    public static int tvProductName = 0x7f08026c;

    public static int tvProductNotFound = 0x7f08026d;

    public static int tvSKU = 0x7f08026e;

    public static int tvUnitTitle = 0x7f08026f;

    public static int vp2Inventory = 0x7f080284;

    private id() {}
  }

  /**
   * Layout ids. Values skip from 0x7f0b0041 for item_loading_state to 0x7f0b007b for product_item,
   * so neighbours in this list need not be neighbours in value.
   */
  public static final class layout {
    public static int activity_auth = 0x7f0b001c;

    public static int activity_main = 0x7f0b001d;

    public static int activity_splash = 0x7f0b001e;

    public static int bottom_sheet_category_filter = 0x7f0b001f;

    public static int bottom_sheet_product_filter = 0x7f0b0020;

    public static int bottom_sheet_product_photo_picker = 0x7f0b0021;

    public static int category_item = 0x7f0b0022;

    public static int category_spinner_dialog = 0x7f0b0023;

    public static int category_spinner_item = 0x7f0b0024;

    public static int fragment_account = 0x7f0b0037;

    public static int fragment_category = 0x7f0b0038;

    public static int fragment_category_form = 0x7f0b0039;

    public static int fragment_dashboard = 0x7f0b003a;

    public static int fragment_inventory = 0x7f0b003b;

    public static int fragment_product = 0x7f0b003c;

    public static int fragment_product_form = 0x7f0b003d;

    public static int image_product_upload_item = 0x7f0b003e;

    public static int item_loading_state = 0x7f0b0041;

    public static int product_item = 0x7f0b007b;

    public static int product_unit_form_item = 0x7f0b007c;

    private layout() {}
  }

  /**
   * Menu ids; detail_menu and nav_menu are the only two and take the first values of their group,
   * 0x7f0d0000 and 0x7f0d0001.
   */
  public static final class menu {
    public static int detail_menu = 0x7f0d0000;

    public static int nav_menu = 0x7f0d0001;

    private menu() {}
  }

  /**
   * The launcher icon ids; ic_launcher and ic_launcher_round are distinct values, so code that
   * needs the round form must name it explicitly.
   */
  public static final class mipmap {
    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_round = 0x7f0e0001;

    private mipmap() {}
  }

  public static final class navigation {
    /**
     * This is the id of the graph resource itself, distinct from id.main_navigation in the id
     * group.
     */
    public static int main_navigation = 0x7f0f0000;

    private navigation() {}
  }

  /**
   * String ids. Several names also exist in the id group with different values. For example,
   * string.category is 0x7f110032 while id.category is 0x7f08007a, so the group qualifier decides
   * which resource is meant, and mixing them up gives a wrong or missing resource.
   */
  public static final class string {
    public static int add_category = 0x7f11001b;

    public static int add_image = 0x7f11001c;

    public static int add_product = 0x7f11001d;

    public static int add_unit = 0x7f11001e;

    public static int all_category = 0x7f11001f;

    public static int all_product = 0x7f110020;

    public static int app_name = 0x7f110022;

    public static int camera = 0x7f110031;

    /**
     * This shares its name with id.category but not its value, so the two can't be swapped.
     */
    public static int category = 0x7f110032;

    public static int category_name = 0x7f110033;

    public static int category_not_found = 0x7f110034;

    public static int choose_category = 0x7f110038;

    public static int choose_image_source = 0x7f110039;

    public static int content_description_product_img = 0x7f11003b;

    public static int description = 0x7f11003c;

    public static int gallery = 0x7f110043;

    public static int hello_blank_fragment = 0x7f110044;

    public static int name = 0x7f1100ac;

    public static int nav_account = 0x7f1100ad;

    public static int nav_category = 0x7f1100b0;

    public static int nav_dashboard = 0x7f1100b1;

    public static int nav_inventory = 0x7f1100b2;

    public static int nav_logout = 0x7f1100b3;

    public static int nav_product = 0x7f1100b4;

    public static int product_name = 0x7f1100ba;

    public static int product_not_found = 0x7f1100bb;

    public static int search_category = 0x7f1100bc;

    public static int sort_a_to_z = 0x7f1100c3;

    public static int sort_z_to_a = 0x7f1100c4;

    public static int upload_image = 0x7f1100ce;

    private string() {}
  }

  /**
   * Style ids. Base_Theme_Warung at 0x7f120078 and Theme_Warung at 0x7f120278 are separate
   * resources, so code must name the exact theme it wants.
   */
  public static final class style {
    public static int Base_Theme_Warung = 0x7f120078;

    public static int BottomSheetDialogTheme = 0x7f120120;

    public static int BottomSheetStyle = 0x7f120121;

    public static int MyPopupMenu = 0x7f120139;

    public static int Theme_Warung = 0x7f120278;

    private style() {}
  }

  /**
   * XML resource ids, the last group. Because these fields, like all the others, are non-final
   * statics, they are not compile-time constants. They can't serve as switch case labels, so
   * comparisons against them must use if/else.
   */
  public static final class xml {
    public static int backup_rules = 0x7f140000;

    public static int data_extraction_rules = 0x7f140001;

    public static int file_paths = 0x7f140002;

    private xml() {}
  }
}
