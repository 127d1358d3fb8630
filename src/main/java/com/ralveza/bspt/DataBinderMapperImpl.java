/*
 * Turns Android layout resource ids into typed binding objects for the 30 layouts of this module,
 * and answers the reverse questions the data binding library asks: which layout a root-view tag
 * names and which name a numeric binding id has. A layout id first passes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a dense key from 1 to 30. The switch in getDataBinder then picks
 * the binding class from that key, and the view's tag must match the expected tag string exactly.
 * InnerLayoutIdLookup holds the same 30 layouts keyed by tag, so the two maps, the key constants
 * and the switch cases must be edited together. All lookup tables are static, filled in class
 * initializers and only read afterwards.
 */
package com.ralveza.bspt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveza.bspt.databinding.ActivityAccountBindingImpl;
import com.ralveza.bspt.databinding.ActivityLoginBindingImpl;
import com.ralveza.bspt.databinding.ActivityMainBindingImpl;
import com.ralveza.bspt.databinding.ActivitySplashBindingImpl;
import com.ralveza.bspt.databinding.BaseLoadMoreLayoutBindingImpl;
import com.ralveza.bspt.databinding.DialogGoodBindingImpl;
import com.ralveza.bspt.databinding.DialogLoadingBindingImpl;
import com.ralveza.bspt.databinding.DialogPressionBindingImpl;
import com.ralveza.bspt.databinding.FragmentBuyBindingImpl;
import com.ralveza.bspt.databinding.FragmentImageWorkBindingImpl;
import com.ralveza.bspt.databinding.FragmentShowBindingImpl;
import com.ralveza.bspt.databinding.FragmentTab1BindingImpl;
import com.ralveza.bspt.databinding.FragmentTab2BindingImpl;
import com.ralveza.bspt.databinding.FragmentTab3BindingImpl;
import com.ralveza.bspt.databinding.FragmentTab4BindingImpl;
import com.ralveza.bspt.databinding.FragmentTabSelectBindingImpl;
import com.ralveza.bspt.databinding.FragmentVideoShowBindingImpl;
import com.ralveza.bspt.databinding.FragmentVideoWorkBindingImpl;
import com.ralveza.bspt.databinding.ItemColorBindingImpl;
import com.ralveza.bspt.databinding.ItemFontBindingImpl;
import com.ralveza.bspt.databinding.ItemGoodBindingImpl;
import com.ralveza.bspt.databinding.ItemImageBindingImpl;
import com.ralveza.bspt.databinding.ItemLeftTabBindingImpl;
import com.ralveza.bspt.databinding.ItemRollBindingImpl;
import com.ralveza.bspt.databinding.ItemShowBindingImpl;
import com.ralveza.bspt.databinding.ItemTab1ImageBindingImpl;
import com.ralveza.bspt.databinding.ItemTab2ImageBindingImpl;
import com.ralveza.bspt.databinding.ItemWorkImageBindingImpl;
import com.ralveza.bspt.databinding.OutDialogLayoutsBindingImpl;
import com.ralveza.bspt.databinding.TabCustomBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own; every method reads only the static tables, so any number
 * of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout keys run from 1 to 30 with no gaps. Each must be unique, positive, and match a
   * case in getDataBinder. A value of 0 would be read as "not found".
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYSPLASH = 4;

  private static final int LAYOUT_DIALOGGOOD = 5;

  private static final int LAYOUT_DIALOGLOADING = 6;

  private static final int LAYOUT_DIALOGPRESSION = 7;

  private static final int LAYOUT_FRAGMENTBUY = 8;

  private static final int LAYOUT_FRAGMENTIMAGEWORK = 9;

  private static final int LAYOUT_FRAGMENTSHOW = 10;

  private static final int LAYOUT_FRAGMENTTAB1 = 11;

  private static final int LAYOUT_FRAGMENTTAB2 = 12;

  private static final int LAYOUT_FRAGMENTTAB3 = 13;

  private static final int LAYOUT_FRAGMENTTAB4 = 14;

  private static final int LAYOUT_FRAGMENTTABSELECT = 15;

  private static final int LAYOUT_FRAGMENTVIDEOSHOW = 16;

  private static final int LAYOUT_FRAGMENTVIDEOWORK = 17;

  private static final int LAYOUT_ITEMCOLOR = 18;

  private static final int LAYOUT_ITEMFONT = 19;

  private static final int LAYOUT_ITEMGOOD = 20;

  private static final int LAYOUT_ITEMIMAGE = 21;

  private static final int LAYOUT_ITEMLEFTTAB = 22;

  private static final int LAYOUT_ITEMROLL = 23;

  private static final int LAYOUT_ITEMSHOW = 24;

  private static final int LAYOUT_ITEMTAB1IMAGE = 25;

  private static final int LAYOUT_ITEMTAB2IMAGE = 26;

  private static final int LAYOUT_ITEMWORKIMAGE = 27;

  private static final int LAYOUT_OUTDIALOGLAYOUTS = 28;

  private static final int LAYOUT_TABCUSTOM = 29;

  /**
   * This is the highest key the switch handles; adding a layout means taking 31 and adding a
   * matching put, case and tag entry.
   */
  private static final int LAYOUT_BASELOADMORELAYOUT = 30;

  /**
   * Maps each R.layout id to one of the constants 1..30 above. Its capacity of 30 equals the
   * number of entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each put maps a resource id to a key; if two layouts ever shared a resource id, the later
    // put would overwrite the earlier one, since SparseIntArray keeps one value per key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_good, LAYOUT_DIALOGGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pression, LAYOUT_DIALOGPRESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy, LAYOUT_FRAGMENTBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_work, LAYOUT_FRAGMENTIMAGEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show, LAYOUT_FRAGMENTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab1, LAYOUT_FRAGMENTTAB1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab2, LAYOUT_FRAGMENTTAB2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab3, LAYOUT_FRAGMENTTAB3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab4, LAYOUT_FRAGMENTTAB4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_select, LAYOUT_FRAGMENTTABSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_show, LAYOUT_FRAGMENTVIDEOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_work, LAYOUT_FRAGMENTVIDEOWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color, LAYOUT_ITEMCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_font, LAYOUT_ITEMFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_good, LAYOUT_ITEMGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_left_tab, LAYOUT_ITEMLEFTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_roll, LAYOUT_ITEMROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_show, LAYOUT_ITEMSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab1_image, LAYOUT_ITEMTAB1IMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab2_image, LAYOUT_ITEMTAB2IMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work_image, LAYOUT_ITEMWORKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.out_dialog_layouts, LAYOUT_OUTDIALOGLAYOUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_custom, LAYOUT_TABCUSTOM);
    // The static block runs once when the class is initialized, before any getDataBinder call can
    // read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_load_more_layout, LAYOUT_BASELOADMORELAYOUT);
  }

  /**
   * Returns the binding for a single-root layout, or null when layoutId is not one of this
   * module's 30 layouts, so other mappers can handle it. A known layout with a missing or
   * unexpected tag throws instead of returning null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, which is why the keys start at 1; for
    // example R.layout.item_font yields 19, while a layout from another module yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This is checked before the tag is read, so an unknown layout returns null even when the view
    // has no tag.
    if(localizedLayoutId > 0) {
      // The tag must be non-null and equal to the exact string expected for the resolved key.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch: every key from 1 to 30 has a case that either returns or
      // throws, so control reaches the final return null only when the lookup found nothing.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNT: {
          // equals is called on the literal, so a tag that is not a String, or a String with
          // another suffix such as "layout/activity_account_1", fails the check and falls to the
          // throw rather than causing a NullPointerException or ClassCastException.
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBindingImpl(component, view);
          }
          // The message includes the received tag, which shows which layout the passed view was
          // really inflated from when it is bound as the wrong one.
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOOD: {
          if ("layout/dialog_good_0".equals(tag)) {
            return new DialogGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_good is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRESSION: {
          if ("layout/dialog_pression_0".equals(tag)) {
            return new DialogPressionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pression is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUY: {
          if ("layout/fragment_buy_0".equals(tag)) {
            return new FragmentBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEWORK: {
          if ("layout/fragment_image_work_0".equals(tag)) {
            return new FragmentImageWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_work is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOW: {
          if ("layout/fragment_show_0".equals(tag)) {
            return new FragmentShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAB1: {
          if ("layout/fragment_tab1_0".equals(tag)) {
            return new FragmentTab1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAB2: {
          if ("layout/fragment_tab2_0".equals(tag)) {
            return new FragmentTab2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAB3: {
          if ("layout/fragment_tab3_0".equals(tag)) {
            return new FragmentTab3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAB4: {
          if ("layout/fragment_tab4_0".equals(tag)) {
            return new FragmentTab4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABSELECT: {
          if ("layout/fragment_tab_select_0".equals(tag)) {
            return new FragmentTabSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOSHOW: {
          if ("layout/fragment_video_show_0".equals(tag)) {
            return new FragmentVideoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_show is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOWORK: {
          if ("layout/fragment_video_work_0".equals(tag)) {
            return new FragmentVideoWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLOR: {
          if ("layout/item_color_0".equals(tag)) {
            return new ItemColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color is invalid. Received: " + tag);
        }
        // Worked case: for R.layout.item_font the lookup gives 19, this case runs, and a view
        // tagged "layout/item_font_0" produces an ItemFontBindingImpl built with the same
        // component and view; any other tag throws below.
        case  LAYOUT_ITEMFONT: {
          if ("layout/item_font_0".equals(tag)) {
            return new ItemFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_font is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOOD: {
          if ("layout/item_good_0".equals(tag)) {
            return new ItemGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEFTTAB: {
          if ("layout/item_left_tab_0".equals(tag)) {
            return new ItemLeftTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_left_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROLL: {
          if ("layout/item_roll_0".equals(tag)) {
            return new ItemRollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_roll is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOW: {
          if ("layout/item_show_0".equals(tag)) {
            return new ItemShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAB1IMAGE: {
          if ("layout/item_tab1_image_0".equals(tag)) {
            return new ItemTab1ImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab1_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAB2IMAGE: {
          if ("layout/item_tab2_image_0".equals(tag)) {
            return new ItemTab2ImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab2_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKIMAGE: {
          if ("layout/item_work_image_0".equals(tag)) {
            return new ItemWorkImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_image is invalid. Received: " + tag);
        }
        case  LAYOUT_OUTDIALOGLAYOUTS: {
          if ("layout/out_dialog_layouts_0".equals(tag)) {
            return new OutDialogLayoutsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for out_dialog_layouts is invalid. Received: " + tag);
        }
        case  LAYOUT_TABCUSTOM: {
          if ("layout/tab_custom_0".equals(tag)) {
            return new TabCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_custom is invalid. Received: " + tag);
        }
        // Key 30 comes last although its layout name would sort first; lookups match only on the
        // key value, so the position of a case has no effect.
        case  LAYOUT_BASELOADMORELAYOUT: {
          if ("layout/base_load_more_layout_0".equals(tag)) {
            return new BaseLoadMoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_load_more_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // returns or throws.
    return null;
  }

  /**
   * Multi-root variant: it returns null for a null or empty array and for unknown layouts. It also
   * returns null for each of the 30 known layouts once the first view's tag is non-null, so none
   * of this module's layouts yields a binding through this path.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check keeps the views[0] access below from throwing an ArrayIndexOutOfBoundsException
    // or a NullPointerException on the array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other array elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for known layouts whose first view is tagged and for unknown layouts.
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: converts a root-view tag string into its R.layout
   * id, with 0 meaning not found.
   */
  @Override
  public final int getLayoutId(String tag) {
    // This returns 0 early; a lookup of null in the HashMap would also miss, because no null key
    // is stored, and give the same result.
    if (tag == null) {
      return 0;
    }
    // For example "layout/tab_custom_0" gives R.layout.tab_custom, while "layout/tab_custom_1" or
    // a tag from another module gives null here and 0 below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, because unboxing a missing value would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding variable id to its name through InnerBrLookup. Ids outside 0 to 11 give
   * null because SparseArray.get returns null for absent keys; for example 4 gives "onClickBack"
   * and 12 gives null.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries this module depends on, so that their layouts and ids can
   * be resolved as well. A fresh list with new mapper instances is built on each call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 7 equals the number of add calls below, so the list never has to
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The data binding library's base adapters mapper comes first; entries are returned in the
    // order they are added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The other six entries are mappers from further dependency packages, each created with a
    // no-argument constructor.
    result.add(new com.ahzy.base.DataBinderMapperImpl());
    result.add(new com.ahzy.common.DataBinderMapperImpl());
    result.add(new com.ahzy.statistics.DataBinderMapperImpl());
    result.add(new com.ahzy.topon.DataBinderMapperImpl());
    result.add(new com.ahzy.wechatloginpay.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table behind convertBrIdToString; ids 0 to 11 are dense, and after "_all" the names are
   * numbered in alphabetical order.
   */
  public static final class InnerBrLookup {
    /**
     * The capacity of 12 equals the number of put calls in the block below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 is the data binding library's "_all" id, which signals that every bindable property
      // changed at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "countDown");
      sKeys.put(3, "loadMoreState");
      sKeys.put(4, "onClickBack");
      sKeys.put(5, "onClickClose");
      sKeys.put(6, "onClickJump");
      sKeys.put(7, "onClickPay");
      sKeys.put(8, "page");
      sKeys.put(9, "url");
      sKeys.put(10, "viewModel");
      sKeys.put(11, "vm");
    }
  }

  /**
   * Table behind getLayoutId; each key is the tag string that getDataBinder compares against for
   * the same layout.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Filled once during class initialization and not changed afterwards in this class. Its 30
     * entries mirror the 30 in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Keys here must stay identical to the literals in the getDataBinder cases; a tag that
      // resolves here but differs there, or the reverse, makes the two lookups disagree about the
      // same view.
      sKeys.put("layout/activity_account_0", R.layout.activity_account);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/dialog_good_0", R.layout.dialog_good);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_pression_0", R.layout.dialog_pression);
      sKeys.put("layout/fragment_buy_0", R.layout.fragment_buy);
      sKeys.put("layout/fragment_image_work_0", R.layout.fragment_image_work);
      sKeys.put("layout/fragment_show_0", R.layout.fragment_show);
      sKeys.put("layout/fragment_tab1_0", R.layout.fragment_tab1);
      sKeys.put("layout/fragment_tab2_0", R.layout.fragment_tab2);
      sKeys.put("layout/fragment_tab3_0", R.layout.fragment_tab3);
      sKeys.put("layout/fragment_tab4_0", R.layout.fragment_tab4);
      sKeys.put("layout/fragment_tab_select_0", R.layout.fragment_tab_select);
      sKeys.put("layout/fragment_video_show_0", R.layout.fragment_video_show);
      sKeys.put("layout/fragment_video_work_0", R.layout.fragment_video_work);
      sKeys.put("layout/item_color_0", R.layout.item_color);
      sKeys.put("layout/item_font_0", R.layout.item_font);
      sKeys.put("layout/item_good_0", R.layout.item_good);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/item_left_tab_0", R.layout.item_left_tab);
      sKeys.put("layout/item_roll_0", R.layout.item_roll);
      sKeys.put("layout/item_show_0", R.layout.item_show);
      sKeys.put("layout/item_tab1_image_0", R.layout.item_tab1_image);
      sKeys.put("layout/item_tab2_image_0", R.layout.item_tab2_image);
      sKeys.put("layout/item_work_image_0", R.layout.item_work_image);
      sKeys.put("layout/out_dialog_layouts_0", R.layout.out_dialog_layouts);
      sKeys.put("layout/tab_custom_0", R.layout.tab_custom);
      // This last entry pairs with key 30 in INTERNAL_LAYOUT_ID_LOOKUP; all 30 tags here end in
      // "_0", the only suffix getDataBinder accepts.
      sKeys.put("layout/base_load_more_layout_0", R.layout.base_load_more_layout);
    }
  }
}
