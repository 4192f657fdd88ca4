/*
 * Binds and clears the three radio views of LanguageSettingFragment for ButterKnife, which creates
 * this class when ButterKnife.bind is called.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class LanguageSettingFragment_ViewBinding implements Unbinder {
  private LanguageSettingFragment target;

  @UiThread
  public LanguageSettingFragment_ViewBinding(LanguageSettingFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the view is missing or has another type; the quoted text names
    // the field in that error.
    target.radioLanguageGroup = Utils.findRequiredViewAsType(source, R.id.radioLanguage, "field 'radioLanguageGroup'", RadioGroup.class);
    target.rbIndonesian = Utils.findRequiredViewAsType(source, R.id.indonesian, "field 'rbIndonesian'", RadioButton.class);
    target.rbEnglish = Utils.findRequiredViewAsType(source, R.id.english, "field 'rbEnglish'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call hits the check above and throws.
    this.target = null;

    target.radioLanguageGroup = null;
    target.rbIndonesian = null;
    target.rbEnglish = null;
  }
}
