/*
 * Reads table and order rows from Realm and copies them into plain model lists. getTableManagement
 * lists a room's tables with status 1. getTableManagementBooked gathers status-3 tables that have
 * a reservation and status-2 tables that have a bill, and expands each to the other tables of its
 * group. getOrderTableManagement lists open bills attached to a table. Every method only queries
 * the Realm passed to the constructor and returns newly built model objects.
 */
package id.co.torretro.metapos.realm;

import id.co.torretro.metapos.models.ListTableModel;
import id.co.torretro.metapos.models.TableOrderListModel;
import id.co.torretro.metapos.models.realm.Bill;
import id.co.torretro.metapos.models.realm.ListTable;
import id.co.torretro.metapos.models.realm.Reservation;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class TableListHelper {
    private Realm mRealm;

    public TableListHelper(Realm realm) {
        this.mRealm = realm;
    }

    /**
     * Copies each status-1 table of the room into a new ListTableModel, in Realm result order. A
     * room with no such tables yields an empty list.
     */
    public ArrayList<ListTableModel> getTableManagement(int roomId){
        ArrayList<ListTableModel> listTables = new ArrayList<>();

        RealmResults<ListTable> listTableRealmResults = mRealm.where(ListTable.class)
                .equalTo("status", 1)
                .equalTo("room_id",roomId)
                .findAll();

        ListTableModel listTableModel;
        for (ListTable listTable : listTableRealmResults) {
            listTableModel = new ListTableModel();
            listTableModel.setTable_id(listTable.getTable_id());
            listTableModel.setPax(listTable.getPax());
            listTableModel.setStatus(listTable.getStatus());
            listTableModel.setTable_name(listTable.getTable_name());
            listTableModel.setPosition(listTable.getPosition());
            listTableModel.setRoom_id(listTable.getRoom_id());
            listTableModel.setEvent_id(listTable.getEvent_id());
            listTableModel.setGroup_name(listTable.getGroup_name());
            listTableModel.setColor(listTable.getColor());

            listTables.add(listTableModel);
        }

        return listTables;
    }

    public ArrayList<ListTableModel> getTableManagementBooked(int roomId) {
        ArrayList<ListTableModel> listTableModels = new ArrayList<>();
        ListTableModel listTableModel;


        // Each reservation with a table id drives one lookup, so a table reserved more than once
        // is listed once per reservation.
        RealmResults<Reservation> realmResults = mRealm.where(Reservation.class)
                .notEqualTo("table_id", 0)
                .findAll();
        ListTable listTable;
        RealmResults<ListTable> listTableGroup;

        for (Reservation reservation : realmResults) {
            // A roomId of 0 matches reserved tables in any room. The billed-table pass below has
            // no such case and matches only tables whose room_id equals roomId.
            if (roomId == 0)
                listTable = mRealm.where(ListTable.class)
                    .equalTo("status", 3)
                    .equalTo("table_id", reservation.getTable_id())
                    .findFirst();
            else
                listTable = mRealm.where(ListTable.class)
                    .equalTo("status", 3)
                    .equalTo("room_id",roomId)
                        .equalTo("table_id", reservation.getTable_id())
                        .findFirst();

            if (listTable != null) {
                listTableModel = new ListTableModel();
                listTableModel.setTable_id(listTable.getTable_id());
                listTableModel.setTable_name(listTable.getTable_name());
                listTableModel.setStatus(listTable.getStatus());
                listTableModel.setPosition(listTable.getPosition());
                listTableModel.setRoom_id(listTable.getRoom_id());
                listTableModel.setEvent_id(listTable.getEvent_id());
                listTableModel.setPax(listTable.getPax());
                listTableModel.setGroup_name(listTable.getGroup_name());
                listTableModel.setColor(listTable.getColor());
                listTableModels.add(listTableModel);
             
                // The other status-3 tables with the same group name are added too. Each of these
                // models keeps the member's own name, position, room and event, but takes the
                // reserved table's id, status, pax, group and color. Nothing removes duplicates,
                // so a grouped table with its own reservation appears more than once.
                if (listTable.getGroup_name() != null) {
                    if (roomId == 0) {
                        listTableGroup = mRealm.where(ListTable.class)
                                .equalTo("status", 3)
                                .notEqualTo("table_id", listTable.getTable_id())
                                .equalTo("group_name", listTable.getGroup_name())
                                .findAll();
                    } else {
                        listTableGroup = mRealm.where(ListTable.class)
                                .equalTo("status", 3)
                                .notEqualTo("table_id", listTable.getTable_id())
                                .equalTo("room_id",roomId)
                                .equalTo("group_name", listTable.getGroup_name())
                                .findAll();
                    }

                    if (listTableGroup != null) {
                        for (ListTable groupTable : listTableGroup) {
                            listTableModel = new ListTableModel();
                            listTableModel.setTable_id(listTable.getTable_id());
                            listTableModel.setTable_name(groupTable.getTable_name());
                            listTableModel.setStatus(listTable.getStatus());
                            listTableModel.setPosition(groupTable.getPosition());
                            listTableModel.setRoom_id(groupTable.getRoom_id());
                            listTableModel.setEvent_id(groupTable.getEvent_id());
                            listTableModel.setPax(listTable.getPax());
                            listTableModel.setGroup_name(listTable.getGroup_name());
                            listTableModel.setColor(listTable.getColor());

                            listTableModels.add(listTableModel);
                        }
                    }
                }
            }
        }

        // distinct on table_id keeps one bill per table, so each billed table is looked up once.
        RealmResults<Bill> billRealmResults = mRealm.where(Bill.class).distinct("table_id").findAll();
        for (Bill bill : billRealmResults) {
            // Only status-2 tables count here; a table that has a bill but another status is
            // skipped.
            listTable = mRealm.where(ListTable.class)
                    .equalTo("status", 2)
                    .equalTo("room_id",roomId)
                    .equalTo("table_id", bill.getTable_id())
                    .findFirst();
            if (listTable != null) {
                listTableModel = new ListTableModel();
                listTableModel.setTable_id(listTable.getTable_id());
                listTableModel.setTable_name(listTable.getTable_name());
                listTableModel.setStatus(listTable.getStatus());
                listTableModel.setPosition(listTable.getPosition());
                listTableModel.setRoom_id(listTable.getRoom_id());
                listTableModel.setEvent_id(listTable.getEvent_id());
                listTableModel.setPax(listTable.getPax());
                listTableModel.setGroup_name(listTable.getGroup_name());
                listTableModel.setColor(listTable.getColor());
                listTableModels.add(listTableModel);

                // The same group expansion as for reserved tables, limited to status 2 and this
                // room. Member models again carry the billed table's id, status, pax and color.
                if (listTable.getGroup_name() != null) {
                    listTableGroup = mRealm.where(ListTable.class)
                            .equalTo("status", 2)
                            .notEqualTo("table_id", listTable.getTable_id())
                            .equalTo("room_id",roomId)
                            .equalTo("group_name",listTable.getGroup_name())
                            .findAll();

                    if (listTableGroup != null) {
                        for (ListTable groupTable : listTableGroup) {
                            listTableModel = new ListTableModel();
                            listTableModel.setTable_id(listTable.getTable_id());
                            listTableModel.setTable_name(groupTable.getTable_name());
                            listTableModel.setStatus(listTable.getStatus());
                            listTableModel.setPosition(groupTable.getPosition());
                            listTableModel.setRoom_id(groupTable.getRoom_id());
                            listTableModel.setEvent_id(groupTable.getEvent_id());
                            listTableModel.setPax(listTable.getPax());
                            listTableModel.setGroup_name(listTable.getGroup_name());
                            listTableModel.setColor(listTable.getColor());

                            listTableModels.add(listTableModel);
                        }
                    }
                }
            }
        }

        return listTableModels;
    }

    //=== TABLE ORDER MANAGEMENT/LIST ===//
    public ArrayList<TableOrderListModel> getOrderTableManagement(){

        ArrayList<TableOrderListModel> listTables = new ArrayList<>();

        // Open orders are bills whose status_order is neither 5 nor 6 and that are tied to a
        // table. There is one model per bill and no room filter, so a table with several open
        // bills appears several times.
        RealmResults<Bill> billRealmResults = mRealm.where(Bill.class)
                .notEqualTo("status_order", 5)
                .notEqualTo("status_order", 6)
                .notEqualTo("table_id", 0)
                .findAll();

        TableOrderListModel orderListModel;
        for (Bill bill : billRealmResults) {
            orderListModel = new TableOrderListModel();
            orderListModel.setBill_id(bill.getBill_id());
            orderListModel.setTable_number(bill.getTable_number());
            orderListModel.setCustomer_id(bill.getCustomer_id());
            orderListModel.setCustomer_name(bill.getCustomer_name());
            orderListModel.setPax_count(bill.getPax_count());
            orderListModel.setTotal(bill.getTotal());
            orderListModel.setStatus(bill.getStatus());
            orderListModel.setCreated_by(bill.getCreated_by());
            orderListModel.setModified_by(bill.getModified_by());
            orderListModel.setBill_date(bill.getBill_date());
            orderListModel.setBill_time(bill.getBill_time());
            orderListModel.setCreated_on(bill.getCreated_on());
            orderListModel.setStoreid(bill.getStoreid());
            orderListModel.setMerchantid(bill.getMerchantid());
            orderListModel.setNote(bill.getNote());
            orderListModel.setPhone(bill.getPhone());
            orderListModel.setTable_id(bill.getTable_id());
            orderListModel.setStatus_order(bill.getStatus_order());
            listTables.add(orderListModel);
        }

        return listTables;
    }
}
