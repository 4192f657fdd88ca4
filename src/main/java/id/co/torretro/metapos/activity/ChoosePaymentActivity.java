/*
 * Lists the active payment methods and opens AddAmountActivity for the one tapped. Top-level
 * methods (parent_id 0, except payment_id 4) appear by name, and the children of payment 4 appear
 * as "Other (name)". The total and remaining amount from the launching intent are forwarded to
 * AddAmountActivity, which is started for a result with request code 201.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.ChoosePaymentAdapter;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.PaymentMethod;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class ChoosePaymentActivity extends BaseActivity {
    List<String>paymentList;


    @BindView(R.id.recycler_view)RecyclerView recyclerView ;
    ChoosePaymentAdapter adapter ;
    @BindView(R.id.toolbar)Toolbar toolbar;

    String paymentType = "cash;other";
    RealmList<PaymentMethod> allList = new RealmList<>();
    Configuration conf ;

    double total, remainingAmount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_payment);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.selectpayment));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        conf = realm.where(Configuration.class).findFirst();
        // With no configured payment type a fixed list starting with "Cash" is used; otherwise the
        // configured type is lower-cased and followed by the same "Other" entries. The default
        // "cash;other" stays in place only when no Configuration row exists.
        if (conf != null) {
            if (conf.getPaymentType() == null) {
                paymentType = "Cash;Other (EDC);Other (Voucher);Other (Gift Card);Other";
            } else {
                paymentType = conf.getPaymentType().toLowerCase() + ";Other (EDC);Other (Voucher);Other (Gift Card);Other";
            }
        }

        // Both amounts fall back to 0.0 when the extras are missing.
        total = getIntent().getDoubleExtra("total", 0.0);
        remainingAmount = getIntent().getDoubleExtra("remainingAmount", 0.0);
        List<PaymentMethod> list = realm.where(PaymentMethod.class).equalTo("parent_id",0)
                                          .notEqualTo("payment_id",4)
                                          .equalTo("status_active",1)
                                          .findAll();
        List<PaymentMethod> list2 = realm.where(PaymentMethod.class)
                                         .equalTo("parent_id",4)
                                         .equalTo("status_active",1)
                                         .findAll();
        // allList and paymentList are filled in the same order, so index i in one matches index i
        // in the other. For example, with two top-level methods, position 2 is the first child of
        // payment 4, labelled "Other (...)".
        allList.addAll(list);
        allList.addAll(list2);
        paymentList = new ArrayList<>();
        for (int i = 0 ; i < list.size(); i++) {
            paymentList.add(list.get(i).getPayment_name());
        }
        for (int i = 0 ; i < list2.size(); i++) {
            paymentList.add("Other (" + list2.get(i).getPayment_name() + ")");
        }

        RecyclerView.LayoutManager mlayoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mlayoutManager);

        setRecyclerView();
    }

    public void setRecyclerView() {
        // The adapter is built and attached only once; later calls just notify it of data changes.
        if (adapter == null) {
            adapter = new ChoosePaymentAdapter(this, paymentList ,  allList ,new ChoosePaymentAdapter.onItemClickListener() {
                @Override
                public void onClick(String model) {
                    Intent i = new Intent(ChoosePaymentActivity.this, AddAmountActivity.class);
                    i.putExtra("payment",model);
                    i.putExtra("total", total);
                    i.putExtra("remainingAmount", remainingAmount);
                    startActivityForResult(i, 201);
                }
            });
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }

    }

}
