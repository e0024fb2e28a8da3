/*
 * Maps this module's Android layout resource ids and view tags to their data-binding classes, and
 * maps binding variable ids to their names. getDataBinder first turns a layout id into a small
 * local number through a static SparseIntArray. It then switches on that number, checks the root
 * view's tag string, and builds the matching binding class; layout ids not in the table give null.
 * getLayoutId goes the other way, from tag string to layout id, through a separate map built on
 * first use, and convertBrIdToString reads a third table. For each layout, the constant, the put,
 * the switch case and the tag key must all use the same name and agree.
 */
package com.telveza.vrhouse.measurement;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telveza.vrhouse.measurement.databinding.ActBackupBindingImpl;
import com.telveza.vrhouse.measurement.databinding.ActBindCameraBindingImpl;
import com.telveza.vrhouse.measurement.databinding.ActBlankBindingImpl;
import com.telveza.vrhouse.measurement.databinding.ActCameraListBindingImpl;
import com.telveza.vrhouse.measurement.databinding.ActEditPropertyInfoBindingImpl;
import com.telveza.vrhouse.measurement.databinding.ActExteriorListBindingImpl;
import com.telveza.vrhouse.measurement.databinding.ActHomeBindingImpl;
import com.telveza.vrhouse.measurement.databinding.ActLoginBindingImpl;
import com.telveza.vrhouse.measurement.databinding.ActMultiUploadBindingImpl;
//PENDING import com.telveza.vrhouse.measurement.databinding.ActPermissionBindingImpl;
import com.telveza.vrhouse.measurement.databinding.ActPrecheckBindingImpl;
import com.telveza.vrhouse.measurement.databinding.ActPrepareCaptureBindingImpl;
import com.telveza.vrhouse.measurement.databinding.ActShow123webBindingImpl;
import com.telveza.vrhouse.measurement.databinding.ActSplashBindingImpl;
import com.telveza.vrhouse.measurement.databinding.ActUploadPropertyBindingImpl;
import com.telveza.vrhouse.measurement.databinding.DlgBottomMenuBindingImpl;
import com.telveza.vrhouse.measurement.databinding.DlgBottomRecaptureBindingImpl;
import com.telveza.vrhouse.measurement.databinding.DlgDeregisterBindingImpl;
//PENDING import com.telveza.vrhouse.measurement.databinding.DlgFilterTimeChooseBindingImpl;
import com.telveza.vrhouse.measurement.databinding.DlgMiddleUpdateBindingImpl;
import com.telveza.vrhouse.measurement.databinding.DlgMiddleUploadConfirmBindingImpl;
import com.telveza.vrhouse.measurement.databinding.DlgSelectExteriorNameBindingImpl;
import com.telveza.vrhouse.measurement.databinding.DlgUploadCheckFailedBindingImpl;
import com.telveza.vrhouse.measurement.databinding.DlgWifiBindingImpl;
//PENDING import com.telveza.vrhouse.measurement.databinding.EmptyFilterListBindingImpl;
//PENDING import com.telveza.vrhouse.measurement.databinding.EmptyUploadListBindingImpl;
import com.telveza.vrhouse.measurement.databinding.FrgCameraFirewareBindingImpl;
import com.telveza.vrhouse.measurement.databinding.FrgCameraSettingBindingImpl;
import com.telveza.vrhouse.measurement.databinding.FrgCaptureSettingBindingImpl;
import com.telveza.vrhouse.measurement.databinding.FrgDeleteAccountBindingImpl;
import com.telveza.vrhouse.measurement.databinding.FrgEditBindingImpl;
//PENDING import com.telveza.vrhouse.measurement.databinding.FrgFilterPropertyBindingImpl;
import com.telveza.vrhouse.measurement.databinding.FrgHouseBindingImpl;
import com.telveza.vrhouse.measurement.databinding.FrgHouseListBindingImpl;
import com.telveza.vrhouse.measurement.databinding.FrgHouseinfoBindingImpl;
import com.telveza.vrhouse.measurement.databinding.FrgLinkBindingImpl;
//PENDING import com.telveza.vrhouse.measurement.databinding.FrgMultiSelectUploadBindingImpl;
//PENDING import com.telveza.vrhouse.measurement.databinding.FrgNoteBindingImpl;
import com.telveza.vrhouse.measurement.databinding.FrgPrivateBindingImpl;
import com.telveza.vrhouse.measurement.databinding.FrgRecaptureBindingImpl;
import com.telveza.vrhouse.measurement.databinding.FrgSearchBindingImpl;
import com.telveza.vrhouse.measurement.databinding.FrgSelfBindingImpl;
import com.telveza.vrhouse.measurement.databinding.FrgShowWebBindingImpl;
import com.telveza.vrhouse.measurement.databinding.FrgSupplementaryBindingImpl;
import com.telveza.vrhouse.measurement.databinding.FrgUserinfoBindingImpl;
import com.telveza.vrhouse.measurement.databinding.ItemCameraheightBindingImpl;
import com.telveza.vrhouse.measurement.databinding.ItemCaptureSettingBindingImpl;
import com.telveza.vrhouse.measurement.databinding.ItemDirectionBindingImpl;
import com.telveza.vrhouse.measurement.databinding.ItemEditPropertyFloorBindingImpl;
//PENDING import com.telveza.vrhouse.measurement.databinding.ItemEnvBindingImpl;
import com.telveza.vrhouse.measurement.databinding.ItemExteriorBindingImpl;
//PENDING import com.telveza.vrhouse.measurement.databinding.ItemFloorSampleBindingImpl;
import com.telveza.vrhouse.measurement.databinding.ItemHouseBindingImpl;
import com.telveza.vrhouse.measurement.databinding.ItemMenuTextBindingImpl;
//PENDING import com.telveza.vrhouse.measurement.databinding.ItemMultiUploadHouseBindingImpl;
//PENDING import com.telveza.vrhouse.measurement.databinding.ItemMultipleTextBindingImpl;
import com.telveza.vrhouse.measurement.databinding.ItemPropertyEditBindingImpl;
import com.telveza.vrhouse.measurement.databinding.ItemSelfBindingImpl;
//PENDING import com.telveza.vrhouse.measurement.databinding.ItemServiceBindingImpl;
import com.telveza.vrhouse.measurement.databinding.ItemUploadResultBindingImpl;
import com.telveza.vrhouse.measurement.databinding.ItemWifiBindingImpl;
//PENDING import com.telveza.vrhouse.measurement.databinding.WidgetRecyclerListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static final and filled once during class
 * initialization, so all instances behave alike, and reads made after initialization see fully
 * filled tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 62 in alphabetical order of layout name. 0 is never assigned,
   * because SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as a layout
   * this class does not map. A new constant must take an unused positive value and needs a
   * matching case in the switch.
   */
  private static final int LAYOUT_ACTBACKUP = 1;

  private static final int LAYOUT_ACTBINDCAMERA = 2;

  private static final int LAYOUT_ACTBLANK = 3;

  private static final int LAYOUT_ACTCAMERALIST = 4;

  private static final int LAYOUT_ACTEDITPROPERTYINFO = 5;

  private static final int LAYOUT_ACTEXTERIORLIST = 6;

  private static final int LAYOUT_ACTHOME = 7;

  private static final int LAYOUT_ACTLOGIN = 8;

  private static final int LAYOUT_ACTMULTIUPLOAD = 9;

  private static final int LAYOUT_ACTPERMISSION = 10;

  private static final int LAYOUT_ACTPRECHECK = 11;

  private static final int LAYOUT_ACTPREPARECAPTURE = 12;

  private static final int LAYOUT_ACTSHOW123WEB = 13;

  private static final int LAYOUT_ACTSPLASH = 14;

  private static final int LAYOUT_ACTUPLOADPROPERTY = 15;

  /**
   * The dlg_ group takes 16 to 24 after the act_ group. The switch matches by value, so the order
   * of the numbers has no effect on which case runs.
   */
  private static final int LAYOUT_DLGBOTTOMMENU = 16;

  private static final int LAYOUT_DLGBOTTOMRECAPTURE = 17;

  private static final int LAYOUT_DLGDEREGISTER = 18;

  private static final int LAYOUT_DLGFILTERTIMECHOOSE = 19;

  private static final int LAYOUT_DLGMIDDLEUPDATE = 20;

  private static final int LAYOUT_DLGMIDDLEUPLOADCONFIRM = 21;

  private static final int LAYOUT_DLGSELECTEXTERIORNAME = 22;

  private static final int LAYOUT_DLGUPLOADCHECKFAILED = 23;

  private static final int LAYOUT_DLGWIFI = 24;

  private static final int LAYOUT_EMPTYFILTERLIST = 25;

  private static final int LAYOUT_EMPTYUPLOADLIST = 26;

  /**
   * The frg_ group takes 27 to 45. Names that differ only in a suffix still get their own numbers,
   * so frg_house, frg_house_list and frg_houseinfo are 33, 34 and 35.
   */
  private static final int LAYOUT_FRGCAMERAFIREWARE = 27;

  private static final int LAYOUT_FRGCAMERASETTING = 28;

  private static final int LAYOUT_FRGCAPTURESETTING = 29;

  private static final int LAYOUT_FRGDELETEACCOUNT = 30;

  private static final int LAYOUT_FRGEDIT = 31;

  private static final int LAYOUT_FRGFILTERPROPERTY = 32;

  private static final int LAYOUT_FRGHOUSE = 33;

  private static final int LAYOUT_FRGHOUSELIST = 34;

  private static final int LAYOUT_FRGHOUSEINFO = 35;

  private static final int LAYOUT_FRGLINK = 36;

  private static final int LAYOUT_FRGMULTISELECTUPLOAD = 37;

  private static final int LAYOUT_FRGNOTE = 38;

  private static final int LAYOUT_FRGPRIVATE = 39;

  private static final int LAYOUT_FRGRECAPTURE = 40;

  private static final int LAYOUT_FRGSEARCH = 41;

  private static final int LAYOUT_FRGSELF = 42;

  private static final int LAYOUT_FRGSHOWWEB = 43;

  private static final int LAYOUT_FRGSUPPLEMENTARY = 44;

  private static final int LAYOUT_FRGUSERINFO = 45;

  /**
   * The item_ group takes 46 to 61, and the values continue without gaps through the last
   * constant.
   */
  private static final int LAYOUT_ITEMCAMERAHEIGHT = 46;

  private static final int LAYOUT_ITEMCAPTURESETTING = 47;

  private static final int LAYOUT_ITEMDIRECTION = 48;

  private static final int LAYOUT_ITEMEDITPROPERTYFLOOR = 49;

  private static final int LAYOUT_ITEMENV = 50;

  private static final int LAYOUT_ITEMEXTERIOR = 51;

  private static final int LAYOUT_ITEMFLOORSAMPLE = 52;

  private static final int LAYOUT_ITEMHOUSE = 53;

  private static final int LAYOUT_ITEMMENUTEXT = 54;

  private static final int LAYOUT_ITEMMULTIUPLOADHOUSE = 55;

  private static final int LAYOUT_ITEMMULTIPLETEXT = 56;

  private static final int LAYOUT_ITEMPROPERTYEDIT = 57;

  private static final int LAYOUT_ITEMSELF = 58;

  private static final int LAYOUT_ITEMSERVICE = 59;

  private static final int LAYOUT_ITEMUPLOADRESULT = 60;

  private static final int LAYOUT_ITEMWIFI = 61;

  /**
   * The highest local number, 62, equals the initial capacity given both to
   * INTERNAL_LAYOUT_ID_LOOKUP and to the HashMap in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_WIDGETRECYCLERLIST = 62;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. SparseIntArray keeps
   * its keys sorted and finds them by binary search. The capacity is only an initial size, and the
   * array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table. A
    // layout with no put here gives 0 from get, so getDataBinder returns null for it whatever its
    // case or tag would accept.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_backup, LAYOUT_ACTBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_bind_camera, LAYOUT_ACTBINDCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_blank, LAYOUT_ACTBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_camera_list, LAYOUT_ACTCAMERALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_edit_property_info, LAYOUT_ACTEDITPROPERTYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_exterior_list, LAYOUT_ACTEXTERIORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_home, LAYOUT_ACTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_login, LAYOUT_ACTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_multi_upload, LAYOUT_ACTMULTIUPLOAD);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_permission, LAYOUT_ACTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_precheck, LAYOUT_ACTPRECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_prepare_capture, LAYOUT_ACTPREPARECAPTURE);
    // The resource name keeps its digits: the key is R.layout.act_show_123web, the tag checked
    // later is "layout/act_show_123web_0", and the constant drops only the underscores.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_show_123web, LAYOUT_ACTSHOW123WEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_splash, LAYOUT_ACTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_upload_property, LAYOUT_ACTUPLOADPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_bottom_menu, LAYOUT_DLGBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_bottom_recapture, LAYOUT_DLGBOTTOMRECAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_deregister, LAYOUT_DLGDEREGISTER);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_filter_time_choose, LAYOUT_DLGFILTERTIMECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_middle_update, LAYOUT_DLGMIDDLEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_middle_upload_confirm, LAYOUT_DLGMIDDLEUPLOADCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_select_exterior_name, LAYOUT_DLGSELECTEXTERIORNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_upload_check_failed, LAYOUT_DLGUPLOADCHECKFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_wifi, LAYOUT_DLGWIFI);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_filter_list, LAYOUT_EMPTYFILTERLIST);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_upload_list, LAYOUT_EMPTYUPLOADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_camera_fireware, LAYOUT_FRGCAMERAFIREWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_camera_setting, LAYOUT_FRGCAMERASETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_capture_setting, LAYOUT_FRGCAPTURESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_delete_account, LAYOUT_FRGDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_edit, LAYOUT_FRGEDIT);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_filter_property, LAYOUT_FRGFILTERPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_house, LAYOUT_FRGHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_house_list, LAYOUT_FRGHOUSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_houseinfo, LAYOUT_FRGHOUSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_link, LAYOUT_FRGLINK);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_multi_select_upload, LAYOUT_FRGMULTISELECTUPLOAD);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_note, LAYOUT_FRGNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_private, LAYOUT_FRGPRIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_recapture, LAYOUT_FRGRECAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_search, LAYOUT_FRGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_self, LAYOUT_FRGSELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_show_web, LAYOUT_FRGSHOWWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_supplementary, LAYOUT_FRGSUPPLEMENTARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_userinfo, LAYOUT_FRGUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cameraheight, LAYOUT_ITEMCAMERAHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_capture_setting, LAYOUT_ITEMCAPTURESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_direction, LAYOUT_ITEMDIRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_property_floor, LAYOUT_ITEMEDITPROPERTYFLOOR);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_env, LAYOUT_ITEMENV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exterior, LAYOUT_ITEMEXTERIOR);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_floor_sample, LAYOUT_ITEMFLOORSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_house, LAYOUT_ITEMHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_text, LAYOUT_ITEMMENUTEXT);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_upload_house, LAYOUT_ITEMMULTIUPLOADHOUSE);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multiple_text, LAYOUT_ITEMMULTIPLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_property_edit, LAYOUT_ITEMPROPERTYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_self, LAYOUT_ITEMSELF);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service, LAYOUT_ITEMSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upload_result, LAYOUT_ITEMUPLOADRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi, LAYOUT_ITEMWIFI);
//PENDING     INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_recycler_list, LAYOUT_WIDGETRECYCLERLIST);
  }

  /**
   * Takes one inflated root view and its layout id and returns a new binding object for that view,
   * or null when the layout id is not in this class's table. It throws RuntimeException when a
   * mapped layout's view has no tag, and IllegalArgumentException when the tag names a different
   * layout, so a mismatched view fails at once instead of being bound. The component argument is
   * handed to the binding constructor as given.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
//PENDING     // Worked example: layoutId R.layout.frg_note gives 38, which is LAYOUT_FRGNOTE. The view's tag
//PENDING     // must then be "layout/frg_note_0", and the result is a new FrgNoteBindingImpl. Any layoutId
    // not put in the static block gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local numbers reach the tag check. A 0 from a missing key skips straight to
    // the null return, so a layout from another module never has its view's tag read here.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused, both for the equals test and for the error message of
      // whichever case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout whose root view carries no tag fails here, before the switch. So no case
        // ever compares against null or reports "Received: null".
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own name with the suffix _0. A view tagged "layout/act_home_1"
      // and inflated for R.layout.act_home therefore throws instead of binding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTBACKUP: {
          // The tag must equal this exact string, the same key InnerLayoutIdLookup maps back to
//PENDING           // R.layout.act_backup. Comparing with the literal first also keeps a non-String tag from
          // causing a cast error; it just fails the match. Every case below follows the same
          // pattern with its own layout name.
          if ("layout/act_backup_0".equals(tag)) {
            // Trace for R.layout.act_backup: the lookup gives 1, which is LAYOUT_ACTBACKUP. With
            // the tag "layout/act_backup_0", a new ActBackupBindingImpl is built on this view and
            // returned immediately, so the throw below and the later cases never run.
            return new ActBackupBindingImpl(component, view);
          }
          // Reached for any other tag, whether or not it is a String. The message appends the tag
          // by string concatenation, so an Integer tag 5 produces "The tag for act_backup is
          // invalid. Received: 5".
          throw new IllegalArgumentException("The tag for act_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTBINDCAMERA: {
          if ("layout/act_bind_camera_0".equals(tag)) {
            return new ActBindCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_bind_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTBLANK: {
          if ("layout/act_blank_0".equals(tag)) {
            return new ActBlankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_blank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCAMERALIST: {
          if ("layout/act_camera_list_0".equals(tag)) {
            return new ActCameraListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_camera_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTEDITPROPERTYINFO: {
          if ("layout/act_edit_property_info_0".equals(tag)) {
            return new ActEditPropertyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_edit_property_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTEXTERIORLIST: {
          if ("layout/act_exterior_list_0".equals(tag)) {
            return new ActExteriorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_exterior_list is invalid. Received: " + tag);
        }
        // R.layout.act_home maps to 7. The tag "layout/act_login_0" on this view throws here even
        // though it is a valid tag for another layout, because each case accepts only the tag of
        // the layout it was selected for.
        case  LAYOUT_ACTHOME: {
          if ("layout/act_home_0".equals(tag)) {
            return new ActHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLOGIN: {
          if ("layout/act_login_0".equals(tag)) {
            return new ActLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMULTIUPLOAD: {
          if ("layout/act_multi_upload_0".equals(tag)) {
            return new ActMultiUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_multi_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPERMISSION: {
          if ("layout/act_permission_0".equals(tag)) {
//PENDING             return new ActPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPRECHECK: {
          if ("layout/act_precheck_0".equals(tag)) {
            return new ActPrecheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_precheck is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPREPARECAPTURE: {
          if ("layout/act_prepare_capture_0".equals(tag)) {
            return new ActPrepareCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_prepare_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSHOW123WEB: {
          if ("layout/act_show_123web_0".equals(tag)) {
            return new ActShow123webBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_show_123web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSPLASH: {
          if ("layout/act_splash_0".equals(tag)) {
            return new ActSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTUPLOADPROPERTY: {
          if ("layout/act_upload_property_0".equals(tag)) {
            return new ActUploadPropertyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_upload_property is invalid. Received: " + tag);
        }
        // Dialog layouts go through the same check. The binding constructor receives the same
        // component and view that were passed into getDataBinder.
        case  LAYOUT_DLGBOTTOMMENU: {
          if ("layout/dlg_bottom_menu_0".equals(tag)) {
            return new DlgBottomMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_bottom_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGBOTTOMRECAPTURE: {
          if ("layout/dlg_bottom_recapture_0".equals(tag)) {
            return new DlgBottomRecaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_bottom_recapture is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGDEREGISTER: {
          if ("layout/dlg_deregister_0".equals(tag)) {
            return new DlgDeregisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_deregister is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGFILTERTIMECHOOSE: {
          if ("layout/dlg_filter_time_choose_0".equals(tag)) {
//PENDING             return new DlgFilterTimeChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_filter_time_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGMIDDLEUPDATE: {
          if ("layout/dlg_middle_update_0".equals(tag)) {
            return new DlgMiddleUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_middle_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGMIDDLEUPLOADCONFIRM: {
          if ("layout/dlg_middle_upload_confirm_0".equals(tag)) {
            return new DlgMiddleUploadConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_middle_upload_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGSELECTEXTERIORNAME: {
          if ("layout/dlg_select_exterior_name_0".equals(tag)) {
            return new DlgSelectExteriorNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_select_exterior_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGUPLOADCHECKFAILED: {
          if ("layout/dlg_upload_check_failed_0".equals(tag)) {
            return new DlgUploadCheckFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_upload_check_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGWIFI: {
          if ("layout/dlg_wifi_0".equals(tag)) {
            return new DlgWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYFILTERLIST: {
          if ("layout/empty_filter_list_0".equals(tag)) {
//PENDING             return new EmptyFilterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_filter_list is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYUPLOADLIST: {
          if ("layout/empty_upload_list_0".equals(tag)) {
//PENDING             return new EmptyUploadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_upload_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGCAMERAFIREWARE: {
          if ("layout/frg_camera_fireware_0".equals(tag)) {
            return new FrgCameraFirewareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_camera_fireware is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGCAMERASETTING: {
          if ("layout/frg_camera_setting_0".equals(tag)) {
            return new FrgCameraSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_camera_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGCAPTURESETTING: {
          if ("layout/frg_capture_setting_0".equals(tag)) {
            return new FrgCaptureSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_capture_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGDELETEACCOUNT: {
          if ("layout/frg_delete_account_0".equals(tag)) {
            return new FrgDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGEDIT: {
          if ("layout/frg_edit_0".equals(tag)) {
            return new FrgEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGFILTERPROPERTY: {
          if ("layout/frg_filter_property_0".equals(tag)) {
//PENDING             return new FrgFilterPropertyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_filter_property is invalid. Received: " + tag);
        }
        // frg_house, frg_house_list and frg_houseinfo share a prefix, but equals needs an exact
        // match. So "layout/frg_house_0" satisfies only this case, and the longer tags satisfy
        // only their own cases.
        case  LAYOUT_FRGHOUSE: {
          if ("layout/frg_house_0".equals(tag)) {
            return new FrgHouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_house is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGHOUSELIST: {
          if ("layout/frg_house_list_0".equals(tag)) {
            return new FrgHouseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_house_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGHOUSEINFO: {
          if ("layout/frg_houseinfo_0".equals(tag)) {
            return new FrgHouseinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_houseinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGLINK: {
          if ("layout/frg_link_0".equals(tag)) {
            return new FrgLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_link is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGMULTISELECTUPLOAD: {
          if ("layout/frg_multi_select_upload_0".equals(tag)) {
//PENDING             return new FrgMultiSelectUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_multi_select_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGNOTE: {
          if ("layout/frg_note_0".equals(tag)) {
//PENDING             return new FrgNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_note is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGPRIVATE: {
          if ("layout/frg_private_0".equals(tag)) {
            return new FrgPrivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_private is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGRECAPTURE: {
          if ("layout/frg_recapture_0".equals(tag)) {
            return new FrgRecaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_recapture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGSEARCH: {
          if ("layout/frg_search_0".equals(tag)) {
            return new FrgSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGSELF: {
          if ("layout/frg_self_0".equals(tag)) {
            return new FrgSelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_self is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGSHOWWEB: {
          if ("layout/frg_show_web_0".equals(tag)) {
            return new FrgShowWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_show_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGSUPPLEMENTARY: {
          if ("layout/frg_supplementary_0".equals(tag)) {
            return new FrgSupplementaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_supplementary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGUSERINFO: {
          if ("layout/frg_userinfo_0".equals(tag)) {
            return new FrgUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_userinfo is invalid. Received: " + tag);
        }
        // Row layouts use the same path. Each matching call runs new, so binding the same view
        // twice produces two distinct binding objects unless the caller keeps and reuses the
        // first.
        case  LAYOUT_ITEMCAMERAHEIGHT: {
          if ("layout/item_cameraheight_0".equals(tag)) {
            return new ItemCameraheightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cameraheight is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAPTURESETTING: {
          if ("layout/item_capture_setting_0".equals(tag)) {
            return new ItemCaptureSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_capture_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIRECTION: {
          if ("layout/item_direction_0".equals(tag)) {
            return new ItemDirectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_direction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITPROPERTYFLOOR: {
          if ("layout/item_edit_property_floor_0".equals(tag)) {
            return new ItemEditPropertyFloorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_property_floor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENV: {
          if ("layout/item_env_0".equals(tag)) {
//PENDING             return new ItemEnvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_env is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXTERIOR: {
          if ("layout/item_exterior_0".equals(tag)) {
            return new ItemExteriorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exterior is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLOORSAMPLE: {
          if ("layout/item_floor_sample_0".equals(tag)) {
//PENDING             return new ItemFloorSampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_floor_sample is invalid. Received: " + tag);
        }
        // item_house and frg_house are separate layouts with separate local numbers, 53 and 33,
        // and separate tag literals, so neither tag is accepted for the other.
        case  LAYOUT_ITEMHOUSE: {
          if ("layout/item_house_0".equals(tag)) {
            return new ItemHouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_house is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUTEXT: {
          if ("layout/item_menu_text_0".equals(tag)) {
            return new ItemMenuTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTIUPLOADHOUSE: {
          if ("layout/item_multi_upload_house_0".equals(tag)) {
//PENDING             return new ItemMultiUploadHouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multi_upload_house is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTIPLETEXT: {
          if ("layout/item_multiple_text_0".equals(tag)) {
//PENDING             return new ItemMultipleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multiple_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROPERTYEDIT: {
          if ("layout/item_property_edit_0".equals(tag)) {
            return new ItemPropertyEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_property_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELF: {
          if ("layout/item_self_0".equals(tag)) {
            return new ItemSelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_self is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICE: {
          if ("layout/item_service_0".equals(tag)) {
//PENDING             return new ItemServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPLOADRESULT: {
          if ("layout/item_upload_result_0".equals(tag)) {
            return new ItemUploadResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upload_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWIFI: {
          if ("layout/item_wifi_0".equals(tag)) {
            return new ItemWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wifi is invalid. Received: " + tag);
        }
        // The last case covers the highest local number, 62. Every case in this switch ends in
        // either a return or a throw, so none falls through to a later case.
        case  LAYOUT_WIDGETRECYCLERLIST: {
          if ("layout/widget_recycler_list_0".equals(tag)) {
//PENDING             return new WidgetRecyclerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_recycler_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no entry, that is when the local number is 0. Any mapped
    // id with a tagged view has already returned or thrown inside the switch, so null here means
    // this mapper does not handle the layout.
    return null;
  }

  /**
   * Overload for inflation that yields several root views. A null or empty array returns null
   * before the lookup, and otherwise only the tag of the first view is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload, so an unmapped layout id again gives 0 and
    // leads to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the tags of later views are never examined. A null element at index
      // 0 would throw NullPointerException from the getTag call.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a mapped layout whose first view has no tag throws here,
        // before the switch is consulted.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for every mapped layout id with a tagged first view, control
      // passes to the null return. No layout in this class is bound from a view array.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the tag checks in getDataBinder: turns a root view's tag string into the
   * R.layout id it belongs to. It returns 0 when the tag is null or unknown, the same no-result
   * value that SparseIntArray.get gives for a missing key.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns before sKeys is touched, so a null tag alone does not trigger
    // initialization of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
//PENDING     // Worked example: "layout/frg_note_0" gives R.layout.frg_note. A tag not listed, including one
    // with a different numeric suffix, gives null and so 0. The match is exact and case-sensitive.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is mapped to 0
    // explicitly. Example: "layout/act_login_0" returns R.layout.act_login, while
    // "layout/act_login" without the suffix returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Example: 11 gives "viewModel"
   * and 12 gives "vm", while 13 or -1 gives null, because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its entries; later calls only perform the
    // sparse lookup. The result is returned as found, with no substitute for a missing id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, with one newly created mapper per entry. Each of those
   * mappers covers layouts and variable ids from another module or library, which are absent from
   * this class's own tables. The caller receives a mutable ArrayList that no later call shares.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 only sets the initial size; the list holds as many mappers as are added
    // below, in the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the base adapters mapper from the androidx data binding library, and it
    // stays at index 0 of the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
//PENDING     result.add(new com.telveza.vrhouse.aicapture.DataBinderMapperImpl());
    result.add(new com.telveza.widget.DataBinderMapperImpl());
    result.add(new com.ralmedex.stone.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds names for binding variable ids 0 to 12. As a nested class, it is initialized only when
   * sKeys is first read, so the table is built on the first convertBrIdToString call rather than
   * when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are dense from 0 to 12. The capacity of 13 matches that count exactly, so the array
     * does not need to grow while the static block fills it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 is "_all". The remaining ids, 1 to 12, follow alphabetical order of the names, from
      // "adapter" to "vm".
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "clickPropertyHandle");
      sKeys.put(3, "content");
      sKeys.put(4, "isSelected");
      sKeys.put(5, "itemViewModel");
      sKeys.put(6, "name");
      sKeys.put(7, "parentViewModel");
      sKeys.put(8, "selected");
      sKeys.put(9, "selectedProperty");
      sKeys.put(10, "view");
      sKeys.put(11, "viewModel");
      // 12 is the highest id. Any larger or negative id has no entry here and leads
      // convertBrIdToString to return null.
      sKeys.put(12, "vm");
    }
  }

  /**
   * Inverse of the tag literals in getDataBinder. Each key must equal, character for character,
   * the string its switch case accepts, and must map to the same R.layout id that
   * INTERNAL_LAYOUT_ID_LOOKUP maps from. If only one side changes, getLayoutId and getDataBinder
   * disagree about that layout. Initialization happens on the first getLayoutId call with a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity only sets the HashMap's initial size; the map grows as entries are put, and
     * growth changes speed only, not lookup results.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      // Each key has the form "layout/<name>_0". Example: "layout/act_backup_0" maps to
      // R.layout.act_backup, which INTERNAL_LAYOUT_ID_LOOKUP then maps to local number 1.
      sKeys.put("layout/act_backup_0", R.layout.act_backup);
      sKeys.put("layout/act_bind_camera_0", R.layout.act_bind_camera);
      sKeys.put("layout/act_blank_0", R.layout.act_blank);
      sKeys.put("layout/act_camera_list_0", R.layout.act_camera_list);
      sKeys.put("layout/act_edit_property_info_0", R.layout.act_edit_property_info);
      sKeys.put("layout/act_exterior_list_0", R.layout.act_exterior_list);
      sKeys.put("layout/act_home_0", R.layout.act_home);
      sKeys.put("layout/act_login_0", R.layout.act_login);
      sKeys.put("layout/act_multi_upload_0", R.layout.act_multi_upload);
//PENDING       sKeys.put("layout/act_permission_0", R.layout.act_permission);
      sKeys.put("layout/act_precheck_0", R.layout.act_precheck);
      sKeys.put("layout/act_prepare_capture_0", R.layout.act_prepare_capture);
      sKeys.put("layout/act_show_123web_0", R.layout.act_show_123web);
      sKeys.put("layout/act_splash_0", R.layout.act_splash);
      sKeys.put("layout/act_upload_property_0", R.layout.act_upload_property);
      sKeys.put("layout/dlg_bottom_menu_0", R.layout.dlg_bottom_menu);
      sKeys.put("layout/dlg_bottom_recapture_0", R.layout.dlg_bottom_recapture);
      sKeys.put("layout/dlg_deregister_0", R.layout.dlg_deregister);
//PENDING       sKeys.put("layout/dlg_filter_time_choose_0", R.layout.dlg_filter_time_choose);
      sKeys.put("layout/dlg_middle_update_0", R.layout.dlg_middle_update);
      sKeys.put("layout/dlg_middle_upload_confirm_0", R.layout.dlg_middle_upload_confirm);
      sKeys.put("layout/dlg_select_exterior_name_0", R.layout.dlg_select_exterior_name);
      sKeys.put("layout/dlg_upload_check_failed_0", R.layout.dlg_upload_check_failed);
      sKeys.put("layout/dlg_wifi_0", R.layout.dlg_wifi);
//PENDING       sKeys.put("layout/empty_filter_list_0", R.layout.empty_filter_list);
//PENDING       sKeys.put("layout/empty_upload_list_0", R.layout.empty_upload_list);
      sKeys.put("layout/frg_camera_fireware_0", R.layout.frg_camera_fireware);
      sKeys.put("layout/frg_camera_setting_0", R.layout.frg_camera_setting);
      sKeys.put("layout/frg_capture_setting_0", R.layout.frg_capture_setting);
      sKeys.put("layout/frg_delete_account_0", R.layout.frg_delete_account);
      sKeys.put("layout/frg_edit_0", R.layout.frg_edit);
//PENDING       sKeys.put("layout/frg_filter_property_0", R.layout.frg_filter_property);
      sKeys.put("layout/frg_house_0", R.layout.frg_house);
      sKeys.put("layout/frg_house_list_0", R.layout.frg_house_list);
      sKeys.put("layout/frg_houseinfo_0", R.layout.frg_houseinfo);
      sKeys.put("layout/frg_link_0", R.layout.frg_link);
//PENDING       sKeys.put("layout/frg_multi_select_upload_0", R.layout.frg_multi_select_upload);
//PENDING       sKeys.put("layout/frg_note_0", R.layout.frg_note);
      sKeys.put("layout/frg_private_0", R.layout.frg_private);
      sKeys.put("layout/frg_recapture_0", R.layout.frg_recapture);
      sKeys.put("layout/frg_search_0", R.layout.frg_search);
      sKeys.put("layout/frg_self_0", R.layout.frg_self);
      sKeys.put("layout/frg_show_web_0", R.layout.frg_show_web);
      sKeys.put("layout/frg_supplementary_0", R.layout.frg_supplementary);
      sKeys.put("layout/frg_userinfo_0", R.layout.frg_userinfo);
      sKeys.put("layout/item_cameraheight_0", R.layout.item_cameraheight);
      sKeys.put("layout/item_capture_setting_0", R.layout.item_capture_setting);
      sKeys.put("layout/item_direction_0", R.layout.item_direction);
      sKeys.put("layout/item_edit_property_floor_0", R.layout.item_edit_property_floor);
//PENDING       sKeys.put("layout/item_env_0", R.layout.item_env);
      sKeys.put("layout/item_exterior_0", R.layout.item_exterior);
//PENDING       sKeys.put("layout/item_floor_sample_0", R.layout.item_floor_sample);
      sKeys.put("layout/item_house_0", R.layout.item_house);
      sKeys.put("layout/item_menu_text_0", R.layout.item_menu_text);
//PENDING       sKeys.put("layout/item_multi_upload_house_0", R.layout.item_multi_upload_house);
//PENDING       sKeys.put("layout/item_multiple_text_0", R.layout.item_multiple_text);
      sKeys.put("layout/item_property_edit_0", R.layout.item_property_edit);
      sKeys.put("layout/item_self_0", R.layout.item_self);
//PENDING       sKeys.put("layout/item_service_0", R.layout.item_service);
      sKeys.put("layout/item_upload_result_0", R.layout.item_upload_result);
      // This is the last entry. A layout added to the module needs a put here, a put in the
      // lookup's static block, a constant and a switch case, all spelled with the same name.
      sKeys.put("layout/item_wifi_0", R.layout.item_wifi);
//PENDING       sKeys.put("layout/widget_recycler_list_0", R.layout.widget_recycler_list);
    }
  }
}
