/*
 * Maps this module's data-bound layouts to their generated binding classes. getDataBinder first
 * turns the platform layout id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks the root view's tag against the expected "layout/<name>_0" string before building
 * the matching binding implementation. getLayoutId does the reverse, from tag string to layout id,
 * and convertBrIdToString turns a variable id into its name. collectDependencies returns the
 * mappers of three other modules, which the data binding runtime consults as well.
 */
package com.telveza.widget;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telveza.widget.databinding.DlgBottomBindingImpl;
import com.telveza.widget.databinding.DlgMiddleImgBindingImpl;
import com.telveza.widget.databinding.DlgMiddleInputBindingImpl;
import com.telveza.widget.databinding.DlgMiddleMoreButtonBindingImpl;
import com.telveza.widget.databinding.DlgMiddleOneButtonBindingImpl;
import com.telveza.widget.databinding.DlgMiddleProgressBindingImpl;
import com.telveza.widget.databinding.DlgMiddleRecyclerBindingImpl;
import com.telveza.widget.databinding.DlgMiddleInputTwoBindingImpl;
import com.telveza.widget.databinding.DlgMiddleTextBindingImpl;
import com.telveza.widget.databinding.DlgMiddleTextOneBindingImpl;
import com.telveza.widget.databinding.DlgMiddleTextTwoBindingImpl;
import com.telveza.widget.databinding.DlgMiddleTitleOneBindingImpl;
import com.telveza.widget.databinding.DlgMiddleTitleTwoBindingImpl;
import com.telveza.widget.databinding.DlgMiddleTwoButtonBindingImpl;
import com.telveza.widget.databinding.WidgetRecyclerListBindingImpl;
import com.telveza.widget.databinding.WidgetShareBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 so that 0, which SparseIntArray.get returns for a missing key, can mean
   * the layout does not belong to this module.
   */
  private static final int LAYOUT_DLGBOTTOM = 1;

  private static final int LAYOUT_DLGMIDDLEIMG = 2;

  private static final int LAYOUT_DLGMIDDLEINPUT = 3;

  private static final int LAYOUT_DLGMIDDLEMOREBUTTON = 4;

  private static final int LAYOUT_DLGMIDDLEONEBUTTON = 5;

  private static final int LAYOUT_DLGMIDDLEPROGRESS = 6;

  private static final int LAYOUT_DLGMIDDLERECYCLER = 7;

  private static final int LAYOUT_DLGMIDDLETEXT = 8;

  private static final int LAYOUT_DLGMIDDLETWOBUTTON = 9;

  private static final int LAYOUT_WIDGETRECYCLERLIST = 10;

  private static final int LAYOUT_WIDGETSHARE = 11;

  private static final int LAYOUT_DLGMIDDLEINPUTTWO = 12;

  private static final int LAYOUT_DLGMIDDLETEXTONE = 13;

  private static final int LAYOUT_DLGMIDDLETEXTTWO = 14;

  private static final int LAYOUT_DLGMIDDLETITLEONE = 15;

  private static final int LAYOUT_DLGMIDDLETITLETWO = 16;

  /**
   * Keyed by R.layout id with a local constant as value; the initial capacity of 16 matches the 16
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Every layout with a case in getDataBinder must be registered here. A layout left out gets 0
    // from the lookup, so getDataBinder returns null for it even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_bottom, LAYOUT_DLGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_middle_img, LAYOUT_DLGMIDDLEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_middle_input, LAYOUT_DLGMIDDLEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_middle_more_button, LAYOUT_DLGMIDDLEMOREBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_middle_one_button, LAYOUT_DLGMIDDLEONEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_middle_progress, LAYOUT_DLGMIDDLEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_middle_recycler, LAYOUT_DLGMIDDLERECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_middle_text, LAYOUT_DLGMIDDLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_middle_two_button, LAYOUT_DLGMIDDLETWOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_recycler_list, LAYOUT_WIDGETRECYCLERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_share, LAYOUT_WIDGETSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_middle_input_two, LAYOUT_DLGMIDDLEINPUTTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_middle_text_one, LAYOUT_DLGMIDDLETEXTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_middle_text_two, LAYOUT_DLGMIDDLETEXTTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_middle_title_one, LAYOUT_DLGMIDDLETITLEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_middle_title_two, LAYOUT_DLGMIDDLETITLETWO);
  }

  /**
   * Returns null for a layout id not in the lookup. For a known layout it throws if the root has
   * no tag or if the tag differs from that layout's "layout/<name>_0" string. Example:
   * R.layout.dlg_middle_text maps to 8, and a root tagged "layout/dlg_middle_text_0" yields a
   * DlgMiddleTextBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A missing key gives 0, so this test is what separates foreign layouts from this module's
    // layouts.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here, so untagged views of other
      // layouts reach the null return without throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are sixteen cases, one for each value in the lookup, so every local id that passed
      // the test above ends in a return or a throw. The tag is known to be non-null here; equals
      // on the literal compares it as a string.
      switch(localizedLayoutId) {
        case  LAYOUT_DLGBOTTOM: {
          if("layout/dlg_bottom_0".equals(tag)) {
            return new DlgBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGMIDDLEIMG: {
          if("layout/dlg_middle_img_0".equals(tag)) {
            return new DlgMiddleImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_middle_img is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGMIDDLEINPUT: {
          if("layout/dlg_middle_input_0".equals(tag)) {
            return new DlgMiddleInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_middle_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGMIDDLEMOREBUTTON: {
          if("layout/dlg_middle_more_button_0".equals(tag)) {
            return new DlgMiddleMoreButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_middle_more_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGMIDDLEONEBUTTON: {
          if("layout/dlg_middle_one_button_0".equals(tag)) {
            return new DlgMiddleOneButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_middle_one_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGMIDDLEPROGRESS: {
          if("layout/dlg_middle_progress_0".equals(tag)) {
            return new DlgMiddleProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_middle_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGMIDDLERECYCLER: {
          if("layout/dlg_middle_recycler_0".equals(tag)) {
            return new DlgMiddleRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_middle_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGMIDDLETEXT: {
          if("layout/dlg_middle_text_0".equals(tag)) {
            return new DlgMiddleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_middle_text is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGMIDDLETWOBUTTON: {
          if("layout/dlg_middle_two_button_0".equals(tag)) {
            return new DlgMiddleTwoButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_middle_two_button is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETRECYCLERLIST: {
          if("layout/widget_recycler_list_0".equals(tag)) {
            return new WidgetRecyclerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_recycler_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETSHARE: {
          if("layout/widget_share_0".equals(tag)) {
            return new WidgetShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGMIDDLEINPUTTWO: {
          if("layout/dlg_middle_input_two_0".equals(tag)) {
            return new DlgMiddleInputTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_middle_input_two is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGMIDDLETEXTONE: {
          if("layout/dlg_middle_text_one_0".equals(tag)) {
            return new DlgMiddleTextOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_middle_text_one is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGMIDDLETEXTTWO: {
          if("layout/dlg_middle_text_two_0".equals(tag)) {
            return new DlgMiddleTextTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_middle_text_two is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGMIDDLETITLEONE: {
          if("layout/dlg_middle_title_one_0".equals(tag)) {
            return new DlgMiddleTitleOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_middle_title_one is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGMIDDLETITLETWO: {
          if("layout/dlg_middle_title_two_0".equals(tag)) {
            return new DlgMiddleTitleTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_middle_title_two is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the lookup, since every switch case either returns or
    // throws.
    return null;
  }

  /**
   * Overload for a layout whose root is several views. It returns null for a null or empty array.
   * For a known layout it only checks that the first view has a tag, then still returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted; a known layout whose first view is untagged throws
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, control always falls through to the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a full tag string, such as "layout/widget_share_0", back to R.layout.widget_share. Null
   * or unknown tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map yields null for an unknown tag; checking before unboxing turns that into 0 instead
    // of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only ids 0 and 1 are in InnerBrLookup; SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new list and new mapper instances are created on each call. The initial capacity of 3
   * matches the three entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ralmedex.stone.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class is initialised on first use, so this table is built only when
   * convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "view");
    }
  }

  /**
   * The keys are the same tag strings that getDataBinder checks, and the values are the R.layout
   * ids, making this the inverse of those checks. It is built lazily on the first getLayoutId
   * call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/dlg_bottom_0", com.telveza.widget.R.layout.dlg_bottom);
      sKeys.put("layout/dlg_middle_img_0", com.telveza.widget.R.layout.dlg_middle_img);
      sKeys.put("layout/dlg_middle_input_0", com.telveza.widget.R.layout.dlg_middle_input);
      sKeys.put("layout/dlg_middle_more_button_0", com.telveza.widget.R.layout.dlg_middle_more_button);
      sKeys.put("layout/dlg_middle_one_button_0", com.telveza.widget.R.layout.dlg_middle_one_button);
      sKeys.put("layout/dlg_middle_progress_0", com.telveza.widget.R.layout.dlg_middle_progress);
      sKeys.put("layout/dlg_middle_recycler_0", com.telveza.widget.R.layout.dlg_middle_recycler);
      sKeys.put("layout/dlg_middle_text_0", com.telveza.widget.R.layout.dlg_middle_text);
      sKeys.put("layout/dlg_middle_two_button_0", com.telveza.widget.R.layout.dlg_middle_two_button);
      sKeys.put("layout/widget_recycler_list_0", com.telveza.widget.R.layout.widget_recycler_list);
      sKeys.put("layout/widget_share_0", com.telveza.widget.R.layout.widget_share);
      sKeys.put("layout/dlg_middle_input_two_0", com.telveza.widget.R.layout.dlg_middle_input_two);
      sKeys.put("layout/dlg_middle_text_one_0", com.telveza.widget.R.layout.dlg_middle_text_one);
      sKeys.put("layout/dlg_middle_text_two_0", com.telveza.widget.R.layout.dlg_middle_text_two);
      sKeys.put("layout/dlg_middle_title_one_0", com.telveza.widget.R.layout.dlg_middle_title_one);
      sKeys.put("layout/dlg_middle_title_two_0", com.telveza.widget.R.layout.dlg_middle_title_two);
    }
  }
}
