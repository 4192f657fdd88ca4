/*
 * Binds DialogOpenBill's view fields to its layout and routes the five buttons' clicks to
 * onViewClicked, then undoes it all in unbind. The constructor looks up each id in the source
 * view, sets the field, and keeps each clickable view so its listener can be removed later. unbind
 * nulls target first, so a second call throws IllegalStateException.
 */
package id.co.torretro.metapos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.torretro.metapos.R;

public class DialogOpenBill_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private DialogOpenBill target;

  /**
   * These clickable views are kept only so unbind can detach their listeners.
   */
  private View btnOpenBillView;

  private View btnCancelBillView;

  private View ibCustomerListView;

  private View ibAddCustView;

  private View ibRemoveCustView;

  @UiThread
  public DialogOpenBill_ViewBinding(DialogOpenBill target) {
    // Uses the window's decor view, so the layout must already be set; DialogOpenBill calls
    // ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogOpenBill_ViewBinding(final DialogOpenBill target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has another type; the string names the field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", EditText.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    // The view is fetched once and then cast, because it is needed both as the field value and as
    // the host of the click listener.
    view = Utils.findRequiredView(source, R.id.btnOpenBill, "field 'btnOpenBill' and method 'onViewClicked'");
    target.btnOpenBill = Utils.castView(view, R.id.btnOpenBill, "field 'btnOpenBill'", Button.class);
    btnOpenBillView = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread
    // runs its next posted task, so a double tap on open bill does not call onViewClicked twice in
    // that window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancelBill, "field 'btnCancelBill' and method 'onViewClicked'");
    target.btnCancelBill = Utils.castView(view, R.id.btnCancelBill, "field 'btnCancelBill'", Button.class);
    btnCancelBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibCustomerList, "field 'ibCustomerList' and method 'onViewClicked'");
    target.ibCustomerList = Utils.castView(view, R.id.ibCustomerList, "field 'ibCustomerList'", ImageButton.class);
    ibCustomerListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibAddCust, "field 'ibAddCust' and method 'onViewClicked'");
    target.ibAddCust = Utils.castView(view, R.id.ibAddCust, "field 'ibAddCust'", Button.class);
    ibAddCustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCustomerAmount = Utils.findRequiredViewAsType(source, R.id.etCustomerAmount, "field 'etCustomerAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibRemoveCust, "field 'ibRemoveCust' and method 'onViewClicked'");
    target.ibRemoveCust = Utils.castView(view, R.id.ibRemoveCust, "field 'ibRemoveCust'", Button.class);
    ibRemoveCustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ivClose is bound here but gets its click listener in DialogOpenBill.onCreate.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.etNotes, "field 'etNotes'", EditText.class);
    target.etTableNo = Utils.findRequiredViewAsType(source, R.id.etTableNo, "field 'etTableNo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogOpenBill target = this.target;
    // Clearing target before the fields makes unbind usable once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.etCustomerName = null;
    target.llContent = null;
    target.btnOpenBill = null;
    target.btnCancelBill = null;
    target.ibCustomerList = null;
    target.ibAddCust = null;
    target.etCustomerAmount = null;
    target.ibRemoveCust = null;
    target.ivClose = null;
    target.etNotes = null;
    target.etTableNo = null;

    // Removing the listeners stops the views from referencing the activity through these anonymous
    // listeners after unbind.
    btnOpenBillView.setOnClickListener(null);
    btnOpenBillView = null;
    btnCancelBillView.setOnClickListener(null);
    btnCancelBillView = null;
    ibCustomerListView.setOnClickListener(null);
    ibCustomerListView = null;
    ibAddCustView.setOnClickListener(null);
    ibAddCustView = null;
    ibRemoveCustView.setOnClickListener(null);
    ibRemoveCustView = null;
  }
}
