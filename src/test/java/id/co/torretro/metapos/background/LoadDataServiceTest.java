package id.co.torretro.metapos.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

import id.co.torretro.metapos.helper.LoadDataService;
import id.co.torretro.metapos.models.realm.Promo;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * LoadDataService, started by the main screen and run as the system runs a started service: it
 * queues the sales still pending for upload, each tick of its timer replaces the promos with the server's,
 * and while logged in it asks to be restarted when destroyed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class LoadDataServiceTest {

    @Test
    public void startUploadsPendingSalesTicksLoadPromosDestroyAsksForRestart() throws Exception {
        Till till = new Till().signIn();
        till.sellWhileServerIsDown("101", "Nasi Goreng", 25000);
        till.server.setDown(false);
        // the main screen started it; started, it queues the pending sale for upload
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LoadDataService.class.getName(), started.getComponent().getClassName());
        ServiceController<LoadDataService> controller = Robolectric.buildService(LoadDataService.class, started).create().startCommand(0, 1);
        assertTrue("the sale is on the server", Till.until(() -> till.server.store().rows("header").size() == 1, 10_000));

        // each tick of its 20-minute timer (run here on one thread, as the Timer runs them) loads the promos
        Field f = LoadDataService.class.getDeclaredField("timerTask");
        f.setAccessible(true);
        Runnable tick = (Runnable) f.get(controller.get());
        ExecutorService timer = Executors.newSingleThreadExecutor();
        Realm realm = Realm.getDefaultInstance();
        for (String name : new String[]{"Diskon Pagi", "Diskon Sore"}) {
            promo(till, name); // meanwhile the owner adds a promo for the store on another device
            Future<?> run = timer.submit(tick);
            assertTrue("the tick ends", Till.until(run::isDone, 5000));
            assertTrue(name + " is in Realm", Till.until(() -> {
                realm.refresh();
                return realm.where(Promo.class).equalTo("promo_name", name).count() == 1;
            }, 5000));
        }
        assertEquals(2, realm.where(Promo.class).count());
        assertNotNull(realm.where(Promo.class).findFirst().getPromoStartDate());

        controller.destroy();
        boolean restart = false;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
            restart |= "id.co.torretro.metapos.RestartRefresh".equals(i.getAction());
        assertTrue("restart asked", restart);
        timer.shutdownNow();
    }

    private static void promo(Till till, String name) {
        JsonObject p = new JsonObject();
        p.addProperty("_merchant", till.cashier.merchantId);
        p.addProperty("merchant_id", till.cashier.merchantId);
        p.addProperty("tenant_id", till.cashier.storeId);
        p.addProperty("promo_name", name);
        p.addProperty("promo_type", 1);
        p.addProperty("disc_percent", 10d);
        p.addProperty("status", 1);
        p.addProperty("startTime", "01-Dec-2026 07:00");
        p.addProperty("endTime", "31-Dec-2026 10:00");
        till.server.store().insert("promo", "promo_id", p);
    }
}
