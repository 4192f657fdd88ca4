/*
 * Wires ParentCategoryActivity's four view fields to their views by id, and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root view. Each lookup is required, so a view that is missing or of the wrong
 * type stops binding with an exception naming the field. unbind nulls the fields and the target,
 * so a second call throws.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class ParentCategoryActivity_ViewBinding implements Unbinder {
  private ParentCategoryActivity target;

  @UiThread
  public ParentCategoryActivity_ViewBinding(ParentCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentCategoryActivity_ViewBinding(ParentCategoryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.closeFragment = Utils.findRequiredViewAsType(source, R.id.closeFragment, "field 'closeFragment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editText = null;
    target.listView = null;
    target.closeFragment = null;
  }
}
