/*
 * Maps layout resource ids and root-view tags to data-binding classes for this package, as an
 * androidx DataBinderMapper. A static SparseIntArray turns each R.layout id into a small local
 * constant. getDataBinder switches on that constant, checks the root view's tag against the
 * expected "layout/<name>_0" string and constructs the matching *BindingImpl. getLayoutId runs the
 * reverse path, from a tag string back to an R.layout id, and convertBrIdToString turns binding
 * variable ids into names. The lookup tables are filled in static initializers and are only read
 * afterwards.
 */
package com.telveza.vrhouse.aicapture;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.aicapture.databinding.ActivityJiamaiCaptureBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.ActivityPropertyCaptureBindingImpl;
//PENDING import com.telveza.vrhouse.aicapture.databinding.DialogEditFloorBindingImpl;
//PENDING import com.telveza.vrhouse.aicapture.databinding.DialogEditPointBindingImpl;
//PENDING import com.telveza.vrhouse.aicapture.databinding.DialogEditRoomBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.DlgAddRequirementsBindingImpl;
//PENDING import com.telveza.vrhouse.aicapture.databinding.DlgBottomRemindBindingImpl;
//PENDING import com.telveza.vrhouse.aicapture.databinding.DlgBottomSelectArchiveBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.DlgInstaCaptureSettingBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.DlgMultiFloorBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.DlgRequirementsBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.DlgReviewPicBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.DlgSelectRequirementTypesBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.ItemBottomMenuBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.ItemDelayTimeBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.ItemFloorBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.ItemRequirementBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.ItemRequirementImgBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.ItemRequirementTypeBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.ItemRoomBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.ItemRoomTypeBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.LayoutCaptureMainBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.LayoutCaptureSettingBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.LayoutCaptureViewBindingImpl;
//PENDING import com.telveza.vrhouse.aicapture.databinding.LayoutClAutoBindingImpl;
//PENDING import com.telveza.vrhouse.aicapture.databinding.LayoutClManual2BindingImpl;
//PENDING import com.telveza.vrhouse.aicapture.databinding.LayoutClManualBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.LayoutJiamaiEditBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.LayoutJiamaiMainBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.LayoutJiamaiViewBindingImpl;
//PENDING import com.telveza.vrhouse.aicapture.databinding.RecyclerListBindingImpl;
//PENDING import com.telveza.vrhouse.aicapture.databinding.WidgetFloorAddBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.ActivityPropertyMeasureBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.LayoutGuideBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.ActivityYwvrCaptureBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.LayoutYwvrCaptureMainBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.LayoutYwvrCaptureSettingBindingImpl;
import com.telveza.vrhouse.aicapture.databinding.LayoutYwvrCaptureViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout is registered in four places that must agree: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder(View) and a tag entry in
 * InnerLayoutIdLookup. A layout that is absent from INTERNAL_LAYOUT_ID_LOOKUP gets null from
 * getDataBinder rather than an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 rather than 0 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as "not a layout of this mapper". The numbers only need to be distinct
   * and positive; their order carries no meaning.
   */
  private static final int LAYOUT_ACTIVITYJIAMAICAPTURE = 1;

  private static final int LAYOUT_ACTIVITYPROPERTYCAPTURE = 2;

  private static final int LAYOUT_DIALOGEDITFLOOR = 3;

  private static final int LAYOUT_DIALOGEDITPOINT = 4;

  private static final int LAYOUT_DIALOGEDITROOM = 5;

  private static final int LAYOUT_DLGADDREQUIREMENTS = 6;

  private static final int LAYOUT_DLGBOTTOMREMIND = 7;

  private static final int LAYOUT_DLGBOTTOMSELECTARCHIVE = 8;

  private static final int LAYOUT_DLGINSTACAPTURESETTING = 9;

  private static final int LAYOUT_DLGMULTIFLOOR = 10;

  private static final int LAYOUT_DLGREQUIREMENTS = 11;

  private static final int LAYOUT_DLGREVIEWPIC = 12;

  private static final int LAYOUT_DLGSELECTREQUIREMENTTYPES = 13;

  private static final int LAYOUT_ITEMBOTTOMMENU = 14;

  private static final int LAYOUT_ITEMDELAYTIME = 15;

  private static final int LAYOUT_ITEMFLOOR = 16;

  private static final int LAYOUT_ITEMREQUIREMENT = 17;

  private static final int LAYOUT_ITEMREQUIREMENTIMG = 18;

  private static final int LAYOUT_ITEMREQUIREMENTTYPE = 19;

  private static final int LAYOUT_ITEMROOM = 20;

  private static final int LAYOUT_ITEMROOMTYPE = 21;

  private static final int LAYOUT_LAYOUTCAPTUREMAIN = 22;

  private static final int LAYOUT_LAYOUTCAPTURESETTING = 23;

  private static final int LAYOUT_LAYOUTCAPTUREVIEW = 24;

  private static final int LAYOUT_LAYOUTCLAUTO = 25;

  private static final int LAYOUT_LAYOUTCLMANUAL = 26;

  private static final int LAYOUT_LAYOUTCLMANUAL2 = 27;

  private static final int LAYOUT_LAYOUTJIAMAIEDIT = 28;

  private static final int LAYOUT_LAYOUTJIAMAIMAIN = 29;

  private static final int LAYOUT_LAYOUTJIAMAIVIEW = 30;

  private static final int LAYOUT_RECYCLERLIST = 31;

  private static final int LAYOUT_WIDGETFLOORADD = 32;

  private static final int LAYOUT_ACTIVITYPROPERTYMEASURE = 33;

  private static final int LAYOUT_LAYOUTGUIDE = 34;

  private static final int LAYOUT_ACTIVITYYWVRCAPTURE = 35;

  private static final int LAYOUT_LAYOUTYWVRCAPTUREMAIN = 36;

  private static final int LAYOUT_LAYOUTYWVRCAPTURESETTING = 37;

  /**
   * 38 is the largest local id. The same value must be used in its lookup put and in its switch
   * case, or the case can never be reached.
   */
  private static final int LAYOUT_LAYOUTYWVRCAPTUREVIEW = 38;

  /**
   * Sized for the 38 layouts put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Keys are R.layout resource ids and values are the local constants above. For example,
    // R.layout.activity_jiamai_capture maps to 1, which selects the first case of the switch in
    // getDataBinder. The block runs once, when the class is initialized, before any getDataBinder
    // call can read the array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jiamai_capture, LAYOUT_ACTIVITYJIAMAICAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_capture, LAYOUT_ACTIVITYPROPERTYCAPTURE);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_floor, LAYOUT_DIALOGEDITFLOOR);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_point, LAYOUT_DIALOGEDITPOINT);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_room, LAYOUT_DIALOGEDITROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_add_requirements, LAYOUT_DLGADDREQUIREMENTS);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_bottom_remind, LAYOUT_DLGBOTTOMREMIND);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_bottom_select_archive, LAYOUT_DLGBOTTOMSELECTARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_insta_capture_setting, LAYOUT_DLGINSTACAPTURESETTING);
    // SparseIntArray.put replaces an existing mapping, so a layout id put twice would keep only
    // its last local id; each layout id is therefore put once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_multi_floor, LAYOUT_DLGMULTIFLOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_requirements, LAYOUT_DLGREQUIREMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_review_pic, LAYOUT_DLGREVIEWPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_select_requirement_types, LAYOUT_DLGSELECTREQUIREMENTTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_menu, LAYOUT_ITEMBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delay_time, LAYOUT_ITEMDELAYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_floor, LAYOUT_ITEMFLOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_requirement, LAYOUT_ITEMREQUIREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_requirement_img, LAYOUT_ITEMREQUIREMENTIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_requirement_type, LAYOUT_ITEMREQUIREMENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room, LAYOUT_ITEMROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_type, LAYOUT_ITEMROOMTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_capture_main, LAYOUT_LAYOUTCAPTUREMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_capture_setting, LAYOUT_LAYOUTCAPTURESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_capture_view, LAYOUT_LAYOUTCAPTUREVIEW);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cl_auto, LAYOUT_LAYOUTCLAUTO);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cl_manual, LAYOUT_LAYOUTCLMANUAL);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cl_manual_2, LAYOUT_LAYOUTCLMANUAL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_jiamai_edit, LAYOUT_LAYOUTJIAMAIEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_jiamai_main, LAYOUT_LAYOUTJIAMAIMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_jiamai_view, LAYOUT_LAYOUTJIAMAIVIEW);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_list, LAYOUT_RECYCLERLIST);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_floor_add, LAYOUT_WIDGETFLOORADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_measure, LAYOUT_ACTIVITYPROPERTYMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide, LAYOUT_LAYOUTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ywvr_capture, LAYOUT_ACTIVITYYWVRCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ywvr_capture_main, LAYOUT_LAYOUTYWVRCAPTUREMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ywvr_capture_setting, LAYOUT_LAYOUTYWVRCAPTURESETTING);
    // Keys here must be the same R.layout ids that InnerLayoutIdLookup returns from getLayoutId,
    // so that a tag resolved there can be passed straight back into getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ywvr_capture_view, LAYOUT_LAYOUTYWVRCAPTUREVIEW);
  }

  /**
   * Builds the binding for a single-root layout. It resolves the local id, requires a tag on the
   * root view, and creates the binding class only when the tag is exactly the string expected for
   * that layout. It returns null for layouts this mapper does not know, and it throws for known
   * layouts whose root view is untagged or carries another tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that was not put in the static block yields 0 here, including ids handled by the
    // dependency mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered ids pass this check. Any other id skips to the final return null without
    // reading the view at all.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a known layout with an untagged root fails with a
      // RuntimeException before its own case is checked.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case tests with "layout/<name>_0".equals(tag), so a non-String tag, or a tag for
      // another layout, never matches and ends in that case's IllegalArgumentException. Every case
      // returns or throws, so none falls into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYJIAMAICAPTURE: {
          // Worked example: R.layout.activity_jiamai_capture gives local id 1. A root tagged
          // "layout/activity_jiamai_capture_0" produces an ActivityJiamaiCaptureBindingImpl, while
          // a root tagged "layout/item_room_0" throws with that tag in the message.
          if ("layout/activity_jiamai_capture_0".equals(tag)) {
            return new ActivityJiamaiCaptureBindingImpl(component, view);
          }
          // The received tag is put into the message so a mismatched view can be traced to the
          // layout that actually carries that tag.
          throw new IllegalArgumentException("The tag for activity_jiamai_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROPERTYCAPTURE: {
          if ("layout/activity_property_capture_0".equals(tag)) {
            return new ActivityPropertyCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_property_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITFLOOR: {
          if ("layout/dialog_edit_floor_0".equals(tag)) {
//PENDING             return new DialogEditFloorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_floor is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITPOINT: {
          if ("layout/dialog_edit_point_0".equals(tag)) {
//PENDING             return new DialogEditPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_point is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITROOM: {
          if ("layout/dialog_edit_room_0".equals(tag)) {
//PENDING             return new DialogEditRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_room is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGADDREQUIREMENTS: {
          if ("layout/dlg_add_requirements_0".equals(tag)) {
            return new DlgAddRequirementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_add_requirements is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGBOTTOMREMIND: {
          if ("layout/dlg_bottom_remind_0".equals(tag)) {
//PENDING             return new DlgBottomRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_bottom_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGBOTTOMSELECTARCHIVE: {
          if ("layout/dlg_bottom_select_archive_0".equals(tag)) {
//PENDING             return new DlgBottomSelectArchiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_bottom_select_archive is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGINSTACAPTURESETTING: {
          if ("layout/dlg_insta_capture_setting_0".equals(tag)) {
            return new DlgInstaCaptureSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_insta_capture_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGMULTIFLOOR: {
          if ("layout/dlg_multi_floor_0".equals(tag)) {
            return new DlgMultiFloorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_multi_floor is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGREQUIREMENTS: {
          if ("layout/dlg_requirements_0".equals(tag)) {
            return new DlgRequirementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_requirements is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGREVIEWPIC: {
          if ("layout/dlg_review_pic_0".equals(tag)) {
            return new DlgReviewPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_review_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGSELECTREQUIREMENTTYPES: {
          if ("layout/dlg_select_requirement_types_0".equals(tag)) {
            return new DlgSelectRequirementTypesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_select_requirement_types is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMMENU: {
          if ("layout/item_bottom_menu_0".equals(tag)) {
            return new ItemBottomMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELAYTIME: {
          if ("layout/item_delay_time_0".equals(tag)) {
            return new ItemDelayTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delay_time is invalid. Received: " + tag);
        }
        // R.layout.item_floor resolves to 16 in the lookup, and only the tag "layout/item_floor_0"
        // yields an ItemFloorBindingImpl.
        case  LAYOUT_ITEMFLOOR: {
          if ("layout/item_floor_0".equals(tag)) {
            return new ItemFloorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_floor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREQUIREMENT: {
          if ("layout/item_requirement_0".equals(tag)) {
            return new ItemRequirementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_requirement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREQUIREMENTIMG: {
          if ("layout/item_requirement_img_0".equals(tag)) {
            return new ItemRequirementImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_requirement_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREQUIREMENTTYPE: {
          if ("layout/item_requirement_type_0".equals(tag)) {
            return new ItemRequirementTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_requirement_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOM: {
          if ("layout/item_room_0".equals(tag)) {
            return new ItemRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMTYPE: {
          if ("layout/item_room_type_0".equals(tag)) {
            return new ItemRoomTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_type is invalid. Received: " + tag);
        }
        // The layout_capture_* cases, local ids 22 to 24, each accept only their own tag. Views
        // tagged for the layout_ywvr_capture_* layouts, ids 36 to 38, therefore fail here despite
        // the similar names.
        case  LAYOUT_LAYOUTCAPTUREMAIN: {
          if ("layout/layout_capture_main_0".equals(tag)) {
            return new LayoutCaptureMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_capture_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCAPTURESETTING: {
          if ("layout/layout_capture_setting_0".equals(tag)) {
            return new LayoutCaptureSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_capture_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCAPTUREVIEW: {
          if ("layout/layout_capture_view_0".equals(tag)) {
            return new LayoutCaptureViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_capture_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCLAUTO: {
          if ("layout/layout_cl_auto_0".equals(tag)) {
//PENDING             return new LayoutClAutoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cl_auto is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCLMANUAL: {
          if ("layout/layout_cl_manual_0".equals(tag)) {
//PENDING             return new LayoutClManualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cl_manual is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCLMANUAL2: {
          if ("layout/layout_cl_manual_2_0".equals(tag)) {
//PENDING             return new LayoutClManual2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cl_manual_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTJIAMAIEDIT: {
          if ("layout/layout_jiamai_edit_0".equals(tag)) {
            return new LayoutJiamaiEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_jiamai_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTJIAMAIMAIN: {
          if ("layout/layout_jiamai_main_0".equals(tag)) {
            return new LayoutJiamaiMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_jiamai_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTJIAMAIVIEW: {
          if ("layout/layout_jiamai_view_0".equals(tag)) {
            return new LayoutJiamaiViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_jiamai_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERLIST: {
          if ("layout/recycler_list_0".equals(tag)) {
//PENDING             return new RecyclerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETFLOORADD: {
          if ("layout/widget_floor_add_0".equals(tag)) {
//PENDING             return new WidgetFloorAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_floor_add is invalid. Received: " + tag);
        }
        // Local ids 33 to 38 follow 32 rather than name order. The switch depends only on the
        // values being distinct, not on their order.
        case  LAYOUT_ACTIVITYPROPERTYMEASURE: {
          if ("layout/activity_property_measure_0".equals(tag)) {
            return new ActivityPropertyMeasureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_property_measure is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGUIDE: {
          if ("layout/layout_guide_0".equals(tag)) {
            return new LayoutGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYWVRCAPTURE: {
          if ("layout/activity_ywvr_capture_0".equals(tag)) {
            return new ActivityYwvrCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ywvr_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTYWVRCAPTUREMAIN: {
          if ("layout/layout_ywvr_capture_main_0".equals(tag)) {
            return new LayoutYwvrCaptureMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ywvr_capture_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTYWVRCAPTURESETTING: {
          if ("layout/layout_ywvr_capture_setting_0".equals(tag)) {
            return new LayoutYwvrCaptureSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ywvr_capture_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTYWVRCAPTUREVIEW: {
          if ("layout/layout_ywvr_capture_view_0".equals(tag)) {
            return new LayoutYwvrCaptureViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ywvr_capture_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every registered layout
    // either returns a binding or throws inside its case.
    return null;
  }

  /**
   * Variant for layouts whose inflation yields several root views. It validates the input and the
   * first view's tag as the single-view method does. Its switch has no cases, though, so no layout
   * is built through this path, and every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] below in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Reached both for unknown layout ids and for known ones whose first view carries a tag.
    return null;
  }

  /**
   * Reverse lookup from a root tag such as "layout/item_room_0" to its R.layout id, using
   * InnerLayoutIdLookup. The value 0 means "unknown" for both a null tag and an absent one,
   * matching the 0 that INTERNAL_LAYOUT_ID_LOOKUP gives for unregistered ids.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so that a null tag never reaches the map.
    if (tag == null) {
      return 0;
    }
    // This is the first use of InnerLayoutIdLookup, which triggers its static initializer, so the
    // map is built only once some caller asks for a layout id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing. Unboxing a missing Integer directly would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. For example, 2 gives
   * "itemViewModel" and 5 gives "vm".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for ids outside 0 to 5, and that null is returned unchanged, so
    // callers must handle a missing name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of other packages, whose layouts this mapper answers with null.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list holding new mapper instances is built on every call. The capacity of 4 matches
    // the four adds, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx base-adapters mapper comes first; the other three come from further packages of
    // the program, in a fixed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.telveza.widget.DataBinderMapperImpl());
    result.add(new com.ralmedex.stone.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is built on the first convertBrIdToString call rather than
   * when DataBinderMapperImpl loads. Java initializes a class only on first use of its static
   * field.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 5 are contiguous, so six slots hold every entry without resizing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Entries are put in ascending key order. SparseArray keeps its keys sorted, so each put
      // appends at the end instead of shifting earlier entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "itemViewModel");
      sKeys.put(3, "selected");
      sKeys.put(4, "view");
      sKeys.put(5, "vm");
    }
  }

  /**
   * Also a nested class, so this string map is built only when getLayoutId first runs.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 38 is only an initial size hint. HashMap resizes once its load-factor
     * threshold is passed, so the number does not affect which tags resolve.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each key is the same tag string that getDataBinder compares against, and each value is an
      // R.layout key of INTERNAL_LAYOUT_ID_LOOKUP. So
      // getLayoutId("layout/activity_jiamai_capture_0") returns R.layout.activity_jiamai_capture,
      // which getDataBinder maps to local id 1.
      sKeys.put("layout/activity_jiamai_capture_0", R.layout.activity_jiamai_capture);
      sKeys.put("layout/activity_property_capture_0", R.layout.activity_property_capture);
//PENDING       sKeys.put("layout/dialog_edit_floor_0", R.layout.dialog_edit_floor);
//PENDING       sKeys.put("layout/dialog_edit_point_0", R.layout.dialog_edit_point);
//PENDING       sKeys.put("layout/dialog_edit_room_0", R.layout.dialog_edit_room);
      sKeys.put("layout/dlg_add_requirements_0", R.layout.dlg_add_requirements);
//PENDING       sKeys.put("layout/dlg_bottom_remind_0", R.layout.dlg_bottom_remind);
//PENDING       sKeys.put("layout/dlg_bottom_select_archive_0", R.layout.dlg_bottom_select_archive);
      sKeys.put("layout/dlg_insta_capture_setting_0", R.layout.dlg_insta_capture_setting);
      sKeys.put("layout/dlg_multi_floor_0", R.layout.dlg_multi_floor);
      sKeys.put("layout/dlg_requirements_0", R.layout.dlg_requirements);
      sKeys.put("layout/dlg_review_pic_0", R.layout.dlg_review_pic);
      sKeys.put("layout/dlg_select_requirement_types_0", R.layout.dlg_select_requirement_types);
      sKeys.put("layout/item_bottom_menu_0", R.layout.item_bottom_menu);
      sKeys.put("layout/item_delay_time_0", R.layout.item_delay_time);
      sKeys.put("layout/item_floor_0", R.layout.item_floor);
      sKeys.put("layout/item_requirement_0", R.layout.item_requirement);
      sKeys.put("layout/item_requirement_img_0", R.layout.item_requirement_img);
      sKeys.put("layout/item_requirement_type_0", R.layout.item_requirement_type);
      sKeys.put("layout/item_room_0", R.layout.item_room);
      sKeys.put("layout/item_room_type_0", R.layout.item_room_type);
      sKeys.put("layout/layout_capture_main_0", R.layout.layout_capture_main);
      sKeys.put("layout/layout_capture_setting_0", R.layout.layout_capture_setting);
      sKeys.put("layout/layout_capture_view_0", R.layout.layout_capture_view);
//PENDING       sKeys.put("layout/layout_cl_auto_0", R.layout.layout_cl_auto);
//PENDING       sKeys.put("layout/layout_cl_manual_0", R.layout.layout_cl_manual);
//PENDING       sKeys.put("layout/layout_cl_manual_2_0", R.layout.layout_cl_manual_2);
      sKeys.put("layout/layout_jiamai_edit_0", R.layout.layout_jiamai_edit);
      sKeys.put("layout/layout_jiamai_main_0", R.layout.layout_jiamai_main);
      sKeys.put("layout/layout_jiamai_view_0", R.layout.layout_jiamai_view);
//PENDING       sKeys.put("layout/recycler_list_0", R.layout.recycler_list);
//PENDING       sKeys.put("layout/widget_floor_add_0", R.layout.widget_floor_add);
      sKeys.put("layout/activity_property_measure_0", R.layout.activity_property_measure);
      sKeys.put("layout/layout_guide_0", R.layout.layout_guide);
      sKeys.put("layout/activity_ywvr_capture_0", R.layout.activity_ywvr_capture);
      sKeys.put("layout/layout_ywvr_capture_main_0", R.layout.layout_ywvr_capture_main);
      sKeys.put("layout/layout_ywvr_capture_setting_0", R.layout.layout_ywvr_capture_setting);
      // A tag with no entry here makes getLayoutId return 0, even when its layout is registered in
      // the other tables.
      sKeys.put("layout/layout_ywvr_capture_view_0", R.layout.layout_ywvr_capture_view);
    }
  }
}
