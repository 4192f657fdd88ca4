package id.co.torretro.metapos.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.TextView;

import com.github.angads25.toggle.LabeledSwitch;
import com.google.gson.JsonObject;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.TaxListActivity;
import id.co.torretro.metapos.activity.TaxSettingActivity;
import id.co.torretro.metapos.helper.SessionManagement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A supervisor switches the store's tax off; after a re-sync the list shows it off. */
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
        assertEquals("PB1", ((TextView) TestBackend.row(rv, 0).findViewById(R.id.txtTaxName)).getText().toString());
        LabeledSwitch sw = TestBackend.row(rv, 0).findViewById(R.id.tbTax);
        assertTrue(sw.isOn());
        TestBackend.tap(sw);
        Screens.settle();
        assertEquals("0", new SessionManagement(RuntimeEnvironment.getApplication()).getKeyTaxSetting());

        Supervisor.resync();
        rv = open().findViewById(R.id.rvCharge);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertFalse(((LabeledSwitch) TestBackend.row(rv, 0).findViewById(R.id.tbTax)).isOn());
        assertFalse(((LabeledSwitch) TestBackend.row(rv, 1).findViewById(R.id.tbTax)).isOn());
    }

    /** A switch the server never took (it is down) goes back, with its label, to the state still in force. */
    @Test
    public void switchGoesBackWhenServerIsDown() {
        Supervisor.logIn();
        charge(1, "PB1", 10f, 1);
        Supervisor.resync();

        RecyclerView rv = open().findViewById(R.id.rvCharge);
        LabeledSwitch sw = TestBackend.row(rv, 0).findViewById(R.id.tbTax);
        TestBackend.server().setDown(true);
        TestBackend.tap(sw);
        Screens.settle();
        assertTrue(sw.isOn());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.deactivate),
                ((TextView) TestBackend.row(rv, 0).findViewById(R.id.txtTaxSwitchLabel)).getText().toString());
    }

    /** The older tax screen (no menu reaches it): names the tax and sets its rate, and switches the charges. */
    @Test
    public void taxSettingScreenNamesTheTax() {
        Supervisor.logIn();
        charge(1, "PB1", 10f, 1);
        Supervisor.resync();

        TaxSettingActivity a = Robolectric.buildActivity(TaxSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaxSettingActivity.class)).setup().get();
        EditText name = a.findViewById(R.id.editTaxName), rate = a.findViewById(R.id.editTaxValue);
        assertEquals("PB1", name.getText().toString());
        assertEquals("10.0", rate.getText().toString());
        SwitchCompat sw = a.findViewById(R.id.tbTax);
        assertTrue(sw.isShown() && sw.isChecked());
        TestBackend.tap(sw);
        Screens.settle();
        assertFalse(TestBackend.server().store().rows("charge").get(0).get("isCharge").getAsBoolean());
        SessionManagement session = new SessionManagement(RuntimeEnvironment.getApplication());
        assertEquals("0", session.getKeyTaxSetting());

        // no name: refused; a rate above 100 is cut to 100
        name.setText("");
        TestBackend.tap(a.findViewById(R.id.btnSaveTax));
        assertFalse(a.isFinishing());
        rate.setText("150");
        assertEquals("100", rate.getText().toString());
        name.setText("PPN");
        rate.setText("11");
        TestBackend.tap(a.findViewById(R.id.btnSaveTax));
        assertTrue(a.isFinishing());
        assertEquals("PPN", session.getKeyTaxSettingName());
        assertEquals("11", session.getKeyTaxSettingValue());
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
