package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.ListReservasiAdapter;
import id.co.torretro.metapos.models.realm.Reservation;

/**
 * Lists the reservations not yet seated at a table (table_id 0) from Realm. Tapping one returns
 * it to TableReservasiFormActivity with RESULT_OK: idReservation, name, phone, sch (the schedule,
 * date "T" time), pax and notes.
 */
public class ListReservasiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_reservasi);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.reservation);
        toolbar.setNavigationIcon(R.drawable.back_path_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ListReservasiAdapter(realm, this,
                realm.where(Reservation.class).equalTo("table_id", 0L).findAll(),
                new ListReservasiAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(Reservation reservation) {
                        Intent data = new Intent();
                        data.putExtra("idReservation", reservation.getReservation_id());
                        data.putExtra("name", reservation.getOrder_name());
                        data.putExtra("phone", reservation.getPhone());
                        data.putExtra("sch", reservation.getSchedule());
                        data.putExtra("pax", reservation.getPax());
                        data.putExtra("notes", reservation.getNotes());
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }));
    }
}
