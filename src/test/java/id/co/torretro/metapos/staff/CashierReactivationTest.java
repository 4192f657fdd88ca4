package id.co.torretro.metapos.staff;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import backend.Store;
import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.EmployeeDetailActivityNew;
import id.co.torretro.metapos.activity.NewEmployeeActivity;
import id.co.torretro.metapos.activity.SubscribeTogoActivity;
import id.co.torretro.metapos.stores.Owner;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The cashier add-on ran out with four cashiers on a package that allows three; after login
 * the main screen asks the owner to choose them again, and the fourth is refused by the limit.
 */
@RunWith(RobolectricTestRunner.class)
public class CashierReactivationTest {

    @Test
    public void ownerChoosesTheCashiersToKeep() {
        TestBackend.start();
        Store s = TestBackend.server().store();
        Store.User owner = Owner.merchant(2); // Standard: 3 cashiers
        Store.Sub addOn = new Store.Sub();    // plus 2 cashiers, ended yesterday
        addOn.featureId = 4;
        addOn.value = 2;
        addOn.start = LocalDate.now().minusDays(31);
        addOn.end = LocalDate.now().minusDays(1);
        s.merchant(owner.merchantId).subs.add(addOn);
        String[] names = {"Ani", "Budi", "Citra", "Dodi"};
        for (int i = 0; i < names.length; i++)
            s.addUser(owner.merchantId, 0, Store.ROLE_CSHR_TENANT, names[i] + " Kasir", "08111111" + i, names[i] + "@shop.test");

        Intent main = loginToMain(owner);
        BottomActivity home = Robolectric.buildActivity(BottomActivity.class, main).setup().get();
        TestBackend.idle(500);
        for (Store.User u : s.users) if (u.role == Store.ROLE_CSHR_TENANT) assertEquals(0, u.status);
        Owner.yes(); // "your cashier add-on expired: choose the cashiers to keep"
        NewEmployeeActivity list = Owner.next(home, NewEmployeeActivity.class);
        for (int i = 0; i < 3; i++) activate(list, names[i] + " Kasir");
        for (int i = 0; i < 3; i++) assertEquals(1, StaffJobsTest.user(names[i] + " Kasir").status);
        assertEquals(1, owner.status);

        // the fourth is over the limit: the subscription screen instead
        list = Robolectric.buildActivity(NewEmployeeActivity.class, list.getIntent()).setup().get();
        TestBackend.idle(500);
        Owner.clickRow((RecyclerView) list.findViewById(R.id.rvCashier), "Dodi Kasir");
        EmployeeDetailActivityNew detail = Owner.next(list, EmployeeDetailActivityNew.class);
        TestBackend.tap(detail.findViewById(R.id.swDeactivate));
        Owner.next(detail, SubscribeTogoActivity.class);
        assertEquals(0, StaffJobsTest.user("Dodi Kasir").status);
    }

    static void activate(NewEmployeeActivity list, String name) {
        TestBackend.idle(500); // the list already open has its answers first: each answer empties the cashier table
        list = Robolectric.buildActivity(NewEmployeeActivity.class, list.getIntent()).setup().get();
        Owner.clickRow((RecyclerView) list.findViewById(R.id.rvCashier), name);
        EmployeeDetailActivityNew detail = Owner.next(list, EmployeeDetailActivityNew.class);
        TestBackend.tap(detail.findViewById(R.id.swDeactivate));
        Owner.yes();
    }

    static Intent loginToMain(Store.User owner) {
        return Owner.loginIntent(owner.code, Owner.PASSWORD);
    }
}
