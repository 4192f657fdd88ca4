/*
 * Fills the fragment's view fields from the inflated layout by id and clears them again. The
 * constructor fetches each id as a required view of the field's type; if one is missing or of
 * another type, ButterKnife throws with the quoted field name in its message. unbind nulls the
 * same fields, and because it clears the target first, a second call throws.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

/**
 * Serves as the fragment's Unbinder, whose unbind is called from the fragment's onDestroyView.
 */
public class NumpadCentralFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null once unbind has run, which marks the bindings as cleared.
   */
  private NumpadCentralFragment target;

  @UiThread
  public NumpadCentralFragment_ViewBinding(NumpadCentralFragment target, View source) {
    this.target = target;

    // The quoted field name only feeds the error message; the lookup itself uses the id, here
    // editSearchSKU for the editSearch field.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearchSKU, "field 'editSearch'", EditText.class);
    target.groupMode = Utils.findRequiredViewAsType(source, R.id.groupMode, "field 'groupMode'", RadioGroup.class);
    target.txtNumpadPrice = Utils.findRequiredViewAsType(source, R.id.numpad_price, "field 'txtNumpadPrice'", TextView.class);
    target.txtNumpad0 = Utils.findRequiredViewAsType(source, R.id.numpad_0, "field 'txtNumpad0'", RelativeLayout.class);
    target.txtNumpad1 = Utils.findRequiredViewAsType(source, R.id.numpad_1, "field 'txtNumpad1'", RelativeLayout.class);
    target.txtNumpad2 = Utils.findRequiredViewAsType(source, R.id.numpad_2, "field 'txtNumpad2'", RelativeLayout.class);
    target.txtNumpad3 = Utils.findRequiredViewAsType(source, R.id.numpad_3, "field 'txtNumpad3'", RelativeLayout.class);
    target.txtNumpad4 = Utils.findRequiredViewAsType(source, R.id.numpad_4, "field 'txtNumpad4'", RelativeLayout.class);
    target.txtNumpad5 = Utils.findRequiredViewAsType(source, R.id.numpad_5, "field 'txtNumpad5'", RelativeLayout.class);
    target.txtNumpad6 = Utils.findRequiredViewAsType(source, R.id.numpad_6, "field 'txtNumpad6'", RelativeLayout.class);
    target.txtNumpad7 = Utils.findRequiredViewAsType(source, R.id.numpad_7, "field 'txtNumpad7'", RelativeLayout.class);
    target.txtNumpad8 = Utils.findRequiredViewAsType(source, R.id.numpad_8, "field 'txtNumpad8'", RelativeLayout.class);
    target.txtNumpad9 = Utils.findRequiredViewAsType(source, R.id.numpad_9, "field 'txtNumpad9'", RelativeLayout.class);
    target.txtNumpadC = Utils.findRequiredViewAsType(source, R.id.numpad_c, "field 'txtNumpadC'", RelativeLayout.class);
    target.txtNumpadPlus = Utils.findRequiredViewAsType(source, R.id.numpad_plus, "field 'txtNumpadPlus'", RelativeLayout.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", Button.class);
    target.serachGroup = Utils.findRequiredViewAsType(source, R.id.RadioGroupSearch, "field 'serachGroup'", RadioGroup.class);
    target.radioOrder = Utils.findRequiredViewAsType(source, R.id.radioOrder, "field 'radioOrder'", RadioButton.class);
    target.radioCard = Utils.findRequiredViewAsType(source, R.id.radioCard, "field 'radioCard'", RadioButton.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.llNumpad = Utils.findRequiredViewAsType(source, R.id.llNumpad, "field 'llNumpad'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumpadCentralFragment target = this.target;
    // A repeat call finds the target already null and fails, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is set back to null, so the fragment keeps no reference
    // to views from the destroyed layout.
    target.editSearch = null;
    target.groupMode = null;
    target.txtNumpadPrice = null;
    target.txtNumpad0 = null;
    target.txtNumpad1 = null;
    target.txtNumpad2 = null;
    target.txtNumpad3 = null;
    target.txtNumpad4 = null;
    target.txtNumpad5 = null;
    target.txtNumpad6 = null;
    target.txtNumpad7 = null;
    target.txtNumpad8 = null;
    target.txtNumpad9 = null;
    target.txtNumpadC = null;
    target.txtNumpadPlus = null;
    target.btnSearch = null;
    target.serachGroup = null;
    target.radioOrder = null;
    target.radioCard = null;
    target.llSearch = null;
    target.llNumpad = null;
  }
}
