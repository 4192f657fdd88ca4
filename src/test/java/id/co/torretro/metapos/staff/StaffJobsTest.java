package id.co.torretro.metapos.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.EditAccountActivity;
import id.co.torretro.metapos.activity.EmployeeDetailActivityNew;
import id.co.torretro.metapos.activity.StoreInfoActivity;
import id.co.torretro.metapos.activity.EmployeeRoleActivity;
import id.co.torretro.metapos.activity.NewEmployeeActivity;
import id.co.torretro.metapos.stores.Owner;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The owner adds a cashier and a waiter, edits one, deactivates one, resets a password. */
@RunWith(RobolectricTestRunner.class)
public class StaffJobsTest {

    static Store.User user(String name) {
        for (Store.User u : TestBackend.server().store().users) if (u.fullname.equals(name)) return u;
        return null;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** From the role tiles: the list of one kind, then its "new" form, filled and saved. */
    static void add(EmployeeRoleActivity roles, int tile, String name, String phone, String email) {
        TestBackend.tap(roles.findViewById(tile));
        NewEmployeeActivity list = Owner.next(roles, NewEmployeeActivity.class);
        TestBackend.idle(300);
        TestBackend.tap(list.findViewById(R.id.btnNewItem));
        EmployeeDetailActivityNew form = Owner.next(list, EmployeeDetailActivityNew.class);
        type(form, R.id.editName, name);
        type(form, R.id.editPhone, phone);
        type(form, R.id.editEmail, email);
        TestBackend.tap(form.findViewById(R.id.btnSave));
        TestBackend.idle(600);
    }

    @Test
    public void ownerManagesCashiersAndWaiters() {
        TestBackend.start();
        Store.User owner = Owner.merchant(2);
        owner.storeId = Owner.shop(owner).id;                   // the owner runs a store, as the setup wizard leaves it
        Owner.login(owner.code, Owner.PASSWORD);
        EmployeeRoleActivity roles = Robolectric.buildActivity(EmployeeRoleActivity.class).setup().get();

        add(roles, R.id.llCashier, "", "081111111", "sari@shop.test"); // no name: refused on the form
        assertNull(user(""));
        add(roles, R.id.llCashier, "Sari Kasir", "081111111", "sari@shop.test");
        add(roles, R.id.llWaiter, "Wawan Pelayan", "082222222", "wawan@shop.test");
        Store.User cashier = user("Sari Kasir"), waiter = user("Wawan Pelayan");
        assertNotNull(cashier);
        assertNotNull(waiter);
        assertEquals(Store.ROLE_CSHR_TENANT, cashier.role);
        assertEquals(Store.ROLE_WAITER, waiter.role);

        // edit the cashier: the list, the record, Edit, a new name, Save
        EmployeeDetailActivityNew detail = open(roles, R.id.llCashier, "Sari Kasir");
        TestBackend.tap(detail.findViewById(R.id.btnEdit));
        type(detail, R.id.editName, "Sari Rahayu");
        TestBackend.tap(detail.findViewById(R.id.btnSave));
        TestBackend.idle(600);
        assertEquals("Sari Rahayu", cashier.fullname);

        // deactivate the waiter: the status switch, confirmed
        detail = open(roles, R.id.llWaiter, "Wawan Pelayan");
        TestBackend.tap(detail.findViewById(R.id.swDeactivate));
        Owner.yes();
        assertEquals(0, waiter.status);

        // reset the cashier's password: the mailed password opens the login, which asks for a new one
        detail = open(roles, R.id.llCashier, "Sari Rahayu");
        TestBackend.tap(detail.findViewById(R.id.btnResetPassword));
        Owner.yes();
        String mailed = null;
        for (JsonObject m : TestBackend.server().store().rows("mail", "user_id", cashier.id)) mailed = m.get("password").getAsString();
        assertNotNull(mailed);
        StoreInfoActivity login = Owner.signIn(cashier.code, mailed);
        TestBackend.idle(800);
        AlertDialog change = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.change_default_pass),
                ((TextView) change.findViewById(android.R.id.message)).getText().toString());
        TestBackend.tap(change.getButton(AlertDialog.BUTTON_POSITIVE));
        Owner.next(login, EditAccountActivity.class);
    }

    /** From the role tiles: the list of one kind, then the record with that name. */
    static EmployeeDetailActivityNew open(EmployeeRoleActivity roles, int tile, String name) {
        TestBackend.tap(roles.findViewById(tile));
        NewEmployeeActivity list = Owner.next(roles, NewEmployeeActivity.class);
        TestBackend.idle(400);
        Owner.clickRow((RecyclerView) list.findViewById(R.id.rvCashier), name);
        return Owner.next(list, EmployeeDetailActivityNew.class);
    }
}
