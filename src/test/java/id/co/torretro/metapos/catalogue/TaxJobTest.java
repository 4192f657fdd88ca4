package id.co.torretro.metapos.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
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
import id.co.torretro.metapos.fragment.TaxSettingFragment;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.GetChargesModel;

import io.realm.Realm;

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
        twoCharges();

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

    /** The store's second charge switched off: the server switches the store's charges, and so does the till. */
    @Test
    public void secondChargeSwitchedOffStaysOff() {
        twoCharges();

        RecyclerView rv = open().findViewById(R.id.rvCharge);
        TestBackend.tap(TestBackend.row(rv, 1).findViewById(R.id.tbTax));
        Screens.settle();
        rv = open().findViewById(R.id.rvCharge);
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

    /**
     * The tax setting pane (its settings list is not reached): a rate begun with "." is taken, its switch
     * switches all of the store's charges, and a refusal that comes after the pane was left shows nothing.
     */
    @Test
    public void taxSettingPaneSwitchesTheStoresCharges() {
        twoCharges();

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TaxSettingFragment pane = new TaxSettingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pane).commitNow();
        EditText rate = pane.getView().findViewById(R.id.editTaxValue);
        rate.setText(".");
        assertEquals(".", rate.getText().toString());
        TestBackend.tap(pane.getView().findViewById(R.id.tbTax));
        Screens.settle();
        try (Realm realm = Realm.getDefaultInstance()) {
            for (GetChargesModel c : realm.where(GetChargesModel.class).findAll()) assertFalse(c.getCharge_name(), c.isCharge());
        }

        TestBackend.server().store().rows("charge").clear(); // the server now refuses: the store has no charge
        TestBackend.tap(pane.getView().findViewById(R.id.tbTax));
        host.getSupportFragmentManager().beginTransaction().remove(pane).commitNow();
        Screens.settle();
    }

    /** The supervisor signed in to a store with two charges, PB1 10% and Service 5%, both on. */
    private static void twoCharges() {
        Supervisor.logIn();
        charge(1, "PB1", 10f, 1);
        charge(2, "Service", 5f, 2);
        Supervisor.resync();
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
