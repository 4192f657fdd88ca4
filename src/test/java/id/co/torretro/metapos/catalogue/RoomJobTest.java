package id.co.torretro.metapos.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.TestBackend;
import id.co.torretro.metapos.activity.AddNewRoomActivity;
import id.co.torretro.metapos.activity.AddTableActivity;
import id.co.torretro.metapos.activity.RoomDetailActivity;
import id.co.torretro.metapos.activity.TableRoomListActivity;
import id.co.torretro.metapos.models.realm.ListTable;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A supervisor sets up a room with two tables; after a re-sync the room and its tables are listed. */
@RunWith(RobolectricTestRunner.class)
public class RoomJobTest {

    @Test
    public void supervisorSetsUpRoomWithTwoTables() {
        Supervisor.logIn();
        TableRoomListActivity list = open();

        // a room with no name is refused on the form
        TestBackend.tap(list.findViewById(R.id.btnNewRoom));
        AddNewRoomActivity form = TestBackend.next(list, AddNewRoomActivity.class);
        ((EditText) form.findViewById(R.id.editUkuran)).setText("3,2");
        TestBackend.tap(form.findViewById(R.id.btnSave));
        Screens.settle();
        assertFalse(form.isFinishing());
        assertEquals(0, TestBackend.server().store().rows("room").size());

        ((EditText) form.findViewById(R.id.editName)).setText("Teras");
        TestBackend.tap(form.findViewById(R.id.btnSave));
        Screens.settle();
        Screens.returnResult(list, form);
        RecyclerView rooms = list.findViewById(R.id.recycler_view);
        assertEquals(1, rooms.getAdapter().getItemCount());

        // the room's layout: one table; a second is added at the next free place with 4 pax
        TestBackend.tap(TestBackend.row(rooms, 0).findViewById(R.id.boxCard));
        RoomDetailActivity detail = TestBackend.next(list, RoomDetailActivity.class);
        Screens.settle();
        TestBackend.tap(detail.findViewById(R.id.iv_add));
        AddTableActivity add = TestBackend.next(detail, AddTableActivity.class);
        for (int i = 0; i < 3; i++) TestBackend.tap(add.findViewById(R.id.ibAddCust));
        TestBackend.tap(add.findViewById(R.id.btnSave));
        Screens.settle();
        Screens.returnResult(detail, add);

        Supervisor.resync();
        // the tables made here are free: the tables screen lists them (it lists status 1)
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(2, realm.where(ListTable.class).equalTo("status", 1).count());
        }
        rooms = open().findViewById(R.id.recycler_view);
        assertEquals(1, rooms.getAdapter().getItemCount());
        assertEquals("Teras", ((TextView) TestBackend.row(rooms, 0).findViewById(R.id.tvName)).getText().toString());
        Intent show = new Intent(RuntimeEnvironment.getApplication(), RoomDetailActivity.class)
                .putExtra("roomId", (long) TestBackend.server().store().rows("room").get(0).get("room_id").getAsInt());
        RoomDetailActivity shown = Robolectric.buildActivity(RoomDetailActivity.class, show).setup().get();
        Screens.settle();
        RecyclerView grid = shown.findViewById(R.id.recycler_view);
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals("1", ((TextView) TestBackend.row(grid, 0).findViewById(R.id.txtInitial)).getText().toString());
        assertEquals("2", ((TextView) TestBackend.row(grid, 1).findViewById(R.id.txtInitial)).getText().toString());
        assertEquals(4, TestBackend.server().store().rows("table").get(1).get("pax").getAsInt());
    }

    /** A server error on saving a room closes the progress and leaves the form usable. */
    @Test
    public void roomFormUsableAfterServerError() {
        Supervisor.logIn();
        TableRoomListActivity list = open();
        TestBackend.tap(list.findViewById(R.id.btnNewRoom));
        AddNewRoomActivity form = TestBackend.next(list, AddNewRoomActivity.class);
        ((EditText) form.findViewById(R.id.editName)).setText("Teras");
        ((EditText) form.findViewById(R.id.editUkuran)).setText("3,2");
        TestBackend.server().setDown(true);
        TestBackend.tap(form.findViewById(R.id.btnSave));
        Screens.settle();
        TestBackend.server().setDown(false);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A server error on adding a table closes the progress and leaves the form usable. */
    @Test
    public void tableFormUsableAfterServerError() {
        RoomDetailActivity detail = Robolectric.buildActivity(RoomDetailActivity.class, emptyRoom()).setup().get();
        Screens.settle();
        TestBackend.tap(detail.findViewById(R.id.iv_add));
        AddTableActivity add = TestBackend.next(detail, AddTableActivity.class);
        TestBackend.server().setDown(true);
        TestBackend.tap(add.findViewById(R.id.btnSave));
        Screens.settle();
        TestBackend.server().setDown(false);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(add.isFinishing());
    }

    /** The pax minus on the table form looks enabled while it works and disabled at 1. */
    @Test
    public void tableFormMinusLooksAsItWorks() {
        RoomDetailActivity detail = Robolectric.buildActivity(RoomDetailActivity.class, emptyRoom()).setup().get();
        Screens.settle();
        TestBackend.tap(detail.findViewById(R.id.iv_add));
        AddTableActivity add = TestBackend.next(detail, AddTableActivity.class);
        TestBackend.tap(add.findViewById(R.id.ibAddCust));
        assertEquals(R.drawable.ic_minus, shadowOf(add.findViewById(R.id.ibRemoveCust).getBackground()).getCreatedFromResId());
        TestBackend.tap(add.findViewById(R.id.ibRemoveCust));
        assertEquals(R.drawable.ic_minus_disabled, shadowOf(add.findViewById(R.id.ibRemoveCust).getBackground()).getCreatedFromResId());
    }

    /** Closing a room's layout before its tables arrive leaves the app running. */
    @Test
    public void roomClosedBeforeTablesArrive() {
        Intent show = emptyRoom();
        synchronized (TestBackend.server().store()) { // a slow server: the tables are still on their way
            ActivityController<RoomDetailActivity> detail = Robolectric.buildActivity(RoomDetailActivity.class, show).setup();
            TestBackend.tap(detail.get().findViewById(R.id.ll_close));
            detail.pause().stop().destroy();
        }
        Screens.settle();
    }

    private static TableRoomListActivity open() {
        TableRoomListActivity a = Robolectric.buildActivity(TableRoomListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TableRoomListActivity.class)).setup().get();
        Screens.settle();
        return a;
    }

    /** The supervisor's store with one room, "Teras" of 3 by 2 with no tables, synced; returns the intent that shows its layout. */
    private static Intent emptyRoom() {
        Supervisor.logIn();
        JsonObject room = TestBackend.server().store().insert("room", "room_id", Screens.row("_store", Supervisor.shop.id,
                "room_name", "Teras", "status", 1, "pax", 2, "canvas", "3,2", "table_count", 0));
        Supervisor.resync();
        return new Intent(RuntimeEnvironment.getApplication(), RoomDetailActivity.class)
                .putExtra("roomId", (long) room.get("room_id").getAsInt());
    }
}
