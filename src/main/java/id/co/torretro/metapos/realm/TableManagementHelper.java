/*
 * Read-only queries over the Realm given to the constructor, turning stored rooms, tables, bill
 * detail statuses and order notifications into plain model lists. Each list method runs one Realm
 * query, sorts where needed, and copies every row field by field into a new model, so callers get
 * objects detached from the live results. getAllTableByRoomId also checks bills and reservations,
 * so a table in a group can report the member that holds the bill or booking. No method writes to,
 * opens or closes the Realm; the caller owns its lifetime and thread.
 */
package id.co.torretro.metapos.realm;

import id.co.torretro.metapos.models.ListRoomModel;
import id.co.torretro.metapos.models.ListTableModel;
import id.co.torretro.metapos.models.NotificationListModel;
import id.co.torretro.metapos.models.TableOrderDetailItemModel;
import id.co.torretro.metapos.models.realm.Bill;
import id.co.torretro.metapos.models.realm.BillDetailStatus;
import id.co.torretro.metapos.models.realm.ListRoom;
import id.co.torretro.metapos.models.realm.ListTable;
import id.co.torretro.metapos.models.realm.OrderNotif;
import id.co.torretro.metapos.models.realm.Reservation;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class TableManagementHelper {
    /**
     * Supplied by the caller and used for every query; this class never closes it.
     */
    private Realm mRealm;

    public TableManagementHelper(Realm realm) {
        this.mRealm = realm;
    }

    public ArrayList<ListRoomModel> getRoomActive() {
        ArrayList<ListRoomModel> listRoomModel = new ArrayList<>();
        // Only rooms with status 1 are returned, ordered by name A to Z; no matches yields an
        // empty list, never null.
        RealmResults<ListRoom> results = mRealm.where(ListRoom.class).equalTo("status", 1).findAll().sort("room_name", Sort.ASCENDING);
        for (ListRoom listRoom : results) {
            ListRoomModel temp = new ListRoomModel();
            temp.setRoom_id(listRoom.getRoom_id());
            temp.setRoom_name(listRoom.getRoom_name());
            temp.setPax(listRoom.getPax());
            temp.setTable_count(listRoom.getTable_count());
            temp.setCanvas(listRoom.getCanvas());
            temp.setStatus(listRoom.getStatus());
            listRoomModel.add(temp);
        }
        return listRoomModel;
    }

    public ArrayList<ListTableModel> getAllTableByRoomId(long room_id) {
        ArrayList<ListTableModel> listTableModel = new ArrayList<>();
        // Tables of the room ordered by position; which pax, status and table id get copied
        // depends on the group checks below.
        RealmResults<ListTable> results = mRealm.where(ListTable.class).equalTo("room_id", room_id).findAll().sort("position", Sort.ASCENDING);
        for (ListTable listTable : results) {
            ListTableModel temp = new ListTableModel();
            temp.setRoom_id(listTable.getRoom_id());
            temp.setEvent_id(listTable.getEvent_id());
            temp.setTable_name(listTable.getTable_name());
            temp.setPosition(listTable.getPosition());
            temp.setGroup_name(listTable.getGroup_name());
            temp.setColor(listTable.getColor());
            if (listTable.getGroup_name() != null) {
                // This group lookup is not limited to room_id, so tables with the same group name
                // in other rooms are scanned too.
                RealmResults<ListTable> checkGroupTable = mRealm.where(ListTable.class).equalTo("group_name", listTable.getGroup_name()).findAll();
                // Status 2 takes pax, status and id from the first group member that has a Bill
                // row for its table id. Example: tables 5 and 6 share a group and only table 6 has
                // a bill, so this entry reports table 6's id, pax and status under table 5's name
                // and position. If no member has a bill, those three fields are left unset.
                if (listTable.getStatus() == 2) {
                    for (ListTable res : checkGroupTable) {
                        Bill billStatus = mRealm.where(Bill.class).equalTo("table_id", res.getTable_id()).findFirst();
                        if (billStatus != null) {
                            temp.setPax(res.getPax());
                            temp.setStatus(res.getStatus());
                            temp.setTable_id(res.getTable_id());
                            break;
                        }
                    }
                } else if (listTable.getStatus() == 3) {
                    // Status 3 works the same way but picks the first member with a Reservation
                    // row; with no match the three fields are left unset.
                    for (ListTable res : checkGroupTable) {
                        Reservation reservation = mRealm.where(Reservation.class).equalTo("table_id", res.getTable_id()).findFirst();
                        if (reservation != null) {
                            temp.setPax(res.getPax());
                            temp.setStatus(res.getStatus());
                            temp.setTable_id(res.getTable_id());
                            break;
                        }
                    }
                } else {
                    // Any other status keeps the table's own values even when the table belongs to
                    // a group.
                    temp.setPax(listTable.getPax());
                    temp.setStatus(listTable.getStatus());
                    temp.setTable_id(listTable.getTable_id());
                }
            } else {
                // Tables with a null group name always report their own pax, status and id.
                temp.setPax(listTable.getPax());
                temp.setStatus(listTable.getStatus());
                temp.setTable_id(listTable.getTable_id());
            }
            listTableModel.add(temp);
        }
        return listTableModel;
    }

    public ListTable getTableByPos(String position, int room_id) {
        // Returns null when no table matches both the position and the room; position is compared
        // as a string.
        return mRealm.where(ListTable.class).equalTo("position", position).equalTo("room_id", room_id).findFirst();
    }

    /**
     * Builds one row per status record of the bill detail, ordered by status id; menuName and
     * notes are copied unchanged onto every row.
     */
    public ArrayList<TableOrderDetailItemModel> getBillDetailStatus(String menuName, String notes, long bill_detail_id) {
        ArrayList<TableOrderDetailItemModel> listTableOrderItem = new ArrayList<>();
        RealmResults<BillDetailStatus> results = mRealm.where(BillDetailStatus.class).equalTo("bill_detail_id", bill_detail_id).findAll().sort("bill_detail_status_id", Sort.ASCENDING);
        for (BillDetailStatus status : results) {
            TableOrderDetailItemModel temp = new TableOrderDetailItemModel();
            // The long id is narrowed to int, so ids above Integer.MAX_VALUE wrap around.
            temp.setIdDetail((int) status.getBill_detail_status_id());
            temp.setStatus(status.getStatus());
            temp.setTitle(menuName);
            temp.setNote(notes);
            listTableOrderItem.add(temp);
        }
        return listTableOrderItem;
    }

    public List<NotificationListModel> getOrderNotif() {
        List<NotificationListModel> listNotif = new ArrayList<>();
        // No sort is applied, so notifications come back in Realm's result order.
        RealmResults<OrderNotif> orderNotifs = mRealm.where(OrderNotif.class).findAll();
        for (OrderNotif orderNotif : orderNotifs) {
            NotificationListModel notificationListModel = new NotificationListModel();
            notificationListModel.setInbox_id(orderNotif.getInbox_id());
            notificationListModel.setDatenow(orderNotif.getDatenow());
            notificationListModel.setTitle(orderNotif.getTitle());
            notificationListModel.setMessage(orderNotif.getMessage());
            listNotif.add(notificationListModel);
        }
        return listNotif;
    }
}
