package id.co.torretro.metapos.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.angads25.toggle.LabeledSwitch;
import com.google.gson.JsonObject;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.TaxListActivity;
import id.co.torretro.metapos.helper.SessionManagement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 24: a supervisor switches the store's tax off; after a re-sync the list shows it off. */
@RunWith(RobolectricTestRunner.class)
public class TaxJobTest {

    @Test
    public void supervisorSwitchesTaxOff() {
        Supervisor.logIn();
        charge(1, "PB1", 10f, 1);
        charge(2, "Service", 5f, 2);
        Supervisor.resync();

        RecyclerView rv = open().findViewById(R.id.rvCharge);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("PB1", ((TextView) Screens.row(rv, 0).findViewById(R.id.txtTaxName)).getText().toString());
        LabeledSwitch sw = Screens.row(rv, 0).findViewById(R.id.tbTax);
        assertTrue(sw.isOn());
        sw.performClick();
        Screens.settle();
        assertEquals("0", new SessionManagement(RuntimeEnvironment.getApplication()).getKeyTaxSetting());

        Supervisor.resync();
        rv = open().findViewById(R.id.rvCharge);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertFalse(((LabeledSwitch) Screens.row(rv, 0).findViewById(R.id.tbTax)).isOn());
        assertFalse(((LabeledSwitch) Screens.row(rv, 1).findViewById(R.id.tbTax)).isOn());
    }

    private static void charge(int id, String name, float percent, int type) {
        TestBackend.server().store().rows("charge").add(Screens.row("_merchant", Supervisor.merchant.id, "store_id",
                Supervisor.shop.id, "store_name", Supervisor.shop.name, "charge_id", id, "charge_name", name,
                "percentage", percent, "charge_type", type, "isCharge", true));
    }

    private static TaxListActivity open() {
        TaxListActivity a = Robolectric.buildActivity(TaxListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaxListActivity.class)).setup().get();
        Screens.settle();
        return a;
    }
}
