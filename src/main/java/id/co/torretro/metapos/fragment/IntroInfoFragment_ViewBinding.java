/*
 * Connects the intro fragment's view fields to a given view hierarchy and later releases them. The
 * constructor stores the target, looks up eleven required views by ID and casts each one to its
 * field's type. unbind clears all of those fields and the target reference, so the fragment no
 * longer holds the views.
 */
package id.co.torretro.metapos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class IntroInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null to detect a repeated call.
   */
  private IntroInfoFragment target;

  @UiThread
  public IntroInfoFragment_ViewBinding(IntroInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the ID is not found in source or the
    // view has a different type. A layout without any of these IDs therefore fails here rather
    // than on first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.introTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.introSubTitle, "field 'tvSubTitle'", TextView.class);
    target.ivIntro = Utils.findRequiredViewAsType(source, R.id.introImage, "field 'ivIntro'", ImageView.class);
    target.ivIntroImageLogo = Utils.findRequiredViewAsType(source, R.id.introImageLogo, "field 'ivIntroImageLogo'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.introDesc, "field 'tvDesc'", TextView.class);
    target.toolbarSkip = Utils.findRequiredViewAsType(source, R.id.toolbarSkip, "field 'toolbarSkip'", Toolbar.class);
    target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btnSkip, "field 'btnSkip'", LinearLayout.class);
    target.lastPage = Utils.findRequiredViewAsType(source, R.id.lastPage, "field 'lastPage'", LinearLayout.class);
    target.wizardDefault = Utils.findRequiredViewAsType(source, R.id.wizardDefault, "field 'wizardDefault'", LinearLayout.class);
    target.paymentWizard = Utils.findRequiredViewAsType(source, R.id.paymentWizard, "field 'paymentWizard'", LinearLayout.class);
    target.productWizard = Utils.findRequiredViewAsType(source, R.id.productWizard, "field 'productWizard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroInfoFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivIntro = null;
    target.ivIntroImageLogo = null;
    target.tvDesc = null;
    target.toolbarSkip = null;
    target.btnSkip = null;
    target.lastPage = null;
    target.wizardDefault = null;
    target.paymentWizard = null;
    target.productWizard = null;
  }
}
