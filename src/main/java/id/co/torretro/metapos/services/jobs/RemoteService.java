/*
 * Sends one sale header that was saved offline to the journal submission endpoint, then updates
 * the local Realm data to match the reply. syncJob loads the matching Header and sends it with the
 * session credentials. It then branches on the result: ok moves local ids to the server's journal
 * id and removes the pending HeaderOffline, lg closes the day, and dt deletes the header, its
 * journals and the pending record. IO failures and unsuccessful HTTP replies are rethrown, so the
 * calling job decides whether to retry.
 */
package id.co.torretro.metapos.services.jobs;

import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.Header;
import id.co.torretro.metapos.models.realm.HeaderOffline;
import id.co.torretro.metapos.models.realm.Journal;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.RemoteException;
import id.co.torretro.metapos.rest.SubmitJurnalResponse;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;

import java.io.IOException;

import retrofit2.Response;

import timber.log.Timber;

public final class RemoteService {
  private static RemoteService instance;

  /**
   * Synchronized so that concurrent consumers share one instance. The class keeps no other state,
   * so each syncJob call is independent.
   */
  public synchronized static RemoteService getInstance() {
    if (instance == null) {
      instance = new RemoteService();
    }
    return instance;
  }

    public void syncJob(HeaderOffline header) throws IOException, RemoteException {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);

        Response<SubmitJurnalResponse> response;

        // Each call opens its own Realm on the calling thread, and each exit path must close it.
        // refresh() picks up writes that other threads have committed.
        Realm myRealm = Realm.getDefaultInstance();
        myRealm.refresh();
        // Looks up the live Header by the offline record's id. If it no longer exists, the final
        // else branch only clears the pending record.
        Header results = myRealm.where(Header.class).equalTo("header_id",header.getHeader_id()).findFirst();
        SessionManagement session = CoreApplication.getInstance().getSession();

        // When logOther is set, setKeyNewUserToken runs before the token is read for the request.
        if(session.getLogOther())
            session.setKeyNewUserToken();

        if (results != null) {
            try {
            // Status R is sent as an empty string. The numeric argument after the header type is 3
            // when the header links to another journal; otherwise it is 1 when the table list is
            // empty and 5 when it is not. For example, link id 0 with table list "" gives 1. For
            // reward type 2, the loyalty program id is sent in place of the reward id.
            response = apiService.SubmitJournal(
                     session.getKeyNewUserId(),session.getKeyNewUserCode(),session.getKeyNewUserToken(),session.getKeyNewStoreId(),
                    session.getKeyNewMerchantId(),results.getVRRegNum(),results.getVRZDay(),results.getReceiptNumber(),results.getVRDate(),
                    results.getVRTime(),results.getStatus().equals("R") ? "" : results.getStatus(),"" + results.getRowcount(),"" + results.getTotal(),
                    "" + results.getSubtotal(),results.getReason(),results.getOVO_approval(),"1", results.getHeaderType(), results.getLinkJournalId() !=0 ? 3 : (header.getListOrderTableId().equals("") ?   1 :   5)  ,header.getDetail(),
                    "" + results.getVRTrx(),session.getKeyEventId(),header.getListOrderId(),header.getListJournalId(),results.getMobeyDesc(),results.getRefReceipt(),String.valueOf(results.getCustMerchantID()),
                     "" + results.getRewardType(),results.getRewardType()==2  ?   header.getLoyaltyProgramId()     :     "" + results.getRewardId(),results.getLinkJournalId(),header.getListOrderTableId(),
                    Constant.CLOSE_BILL,1,header.getOvoEarn(),header.getOvoPoint(),header.getCashUsed(),header.getPhone(),header.getBillId()
            ).execute();
            } catch (IOException e) {
                // Closes the Realm before rethrowing. SyncJob retries IOExceptions, and each run
                // opens a new Realm.
                myRealm.close();
                throw e;
            }
            // Only a 2xx reply with no error body is processed. Any other reply becomes a
            // RemoteException carrying the response; SyncJob cancels on 4xx and retries otherwise.
            if (response != null && response.isSuccessful() && response.errorBody()==null) {
                // Compares the result case-insensitively. A result other than ok, lg or dt only
                // closes the Realm, and the pending record stays stored.
                if (response.body().getResult().equalsIgnoreCase("ok")) {
                    // Reads VRTrx before any rows change, because the Header row is deleted
                    // further down.
                    final int VrTrx = results.getVRTrx();
                    // Journal lines are moved to the server's journal id only for unlinked
                    // headers; for linked headers the journals keep their old header_id.
                    if (results.getLinkJournalId() == 0) {
                        RealmResults<Journal> journalResult = myRealm.where(Journal.class)
                            .equalTo("VRTrx", VrTrx).equalTo("header_id", header.getHeader_id()).findAll();
                        for (Journal journal : journalResult) {
                            try {
                                // Each journal is updated in its own transaction. If one fails,
                                // that transaction is cancelled and logged, and the others still
                                // commit.
                                myRealm.beginTransaction();
                                journal.setHeader_id(response.body().getJournal_id());
                                journal.setSync(true);
                                myRealm.commitTransaction();
                            } catch (RealmException e) {
                                e.printStackTrace();
                                if (myRealm.isInTransaction()) {
                                    myRealm.cancelTransaction();
                                }
                            }
                        }
                    }

                    if (results != null) {
                        try {
                            // Copies the row to an unmanaged object so its id can change. It is
                            // then saved with the server's journal id and receipt number, and the
                            // old row is deleted afterwards.
                            Header newHeader = myRealm.copyFromRealm(results);
                            myRealm.beginTransaction();
                            newHeader.setHeader_id(response.body().getJournal_id());
                            newHeader.setReceiptNumber(response.body().getReceipt_number());
                            newHeader.setSync(true);
                            myRealm.copyToRealmOrUpdate(newHeader);
                            myRealm.commitTransaction();

                            // The delete runs in a second transaction. If it fails after the first
                            // commit, both the old row and the new row remain.
                            myRealm.beginTransaction();
                            results.deleteFromRealm();
                            myRealm.commitTransaction();

                            // Points the linked partner header back at the new journal id. For
                            // example, if headers 10 and 11 are linked and 10 syncs as 900, header
                            // 11's link id becomes 900.
                            if (newHeader.getLinkJournalId() != 0) {
                                Header second = myRealm.where(Header.class)
                                    .equalTo("header_id", newHeader.getLinkJournalId()).findFirst();
                                if (second != null && second.isValid()) {
                                    myRealm.beginTransaction();
                                    second.setLinkJournalId(response.body().getJournal_id());
                                    myRealm.copyToRealmOrUpdate(second);
                                    myRealm.commitTransaction();
                                }
                            }

                        } catch (RealmException e) {
                            e.printStackTrace();
                            if (myRealm.isInTransaction()) {
                                myRealm.cancelTransaction();
                            }
                        }
                    }
                    // On ok the pending record is removed even if the Realm updates above failed
                    // and were cancelled, because those catch blocks do not rethrow.
                    HeaderOffline headerOffline = myRealm.where(HeaderOffline.class)
                        .equalTo("header_id", header.getHeader_id()).findFirst();
                    myRealm.beginTransaction();
                    headerOffline.deleteFromRealm();
                    myRealm.commitTransaction();

                    myRealm.close();
                } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                    // lg closes the Realm before asking the application to close the day, and
                    // leaves the pending record in place.
                    if (myRealm != null && !myRealm.isClosed()) {
                        myRealm.close();
                    }
                    CoreApplication.getInstance().closeDay("from service");
                } else if (response.body().getResult().equalsIgnoreCase("dt")) {
                    HeaderOffline headerOffline = myRealm.where(HeaderOffline.class)
                        .equalTo("header_id", header.getHeader_id())
                        .findFirst();

                    // If the pending record is already gone, the local header and journals are not
                    // deleted.
                    if (headerOffline != null) {
                        deleteFailedJournal(myRealm, headerOffline.getHeader_id(), headerOffline);
                    } else {
                        myRealm.close();
                    }
                } else {
                    myRealm.close();
                }

                Timber.d("successful remote response: " + response.body());
            } else {
                myRealm.close();
                throw new RemoteException(response);
            }
        } else {
            // With no local header left to send, the pending record has nothing to sync, so it is
            // deleted if it exists.
            HeaderOffline headerOffline = myRealm.where(HeaderOffline.class).equalTo("header_id", header.getHeader_id()).findFirst();
            if(headerOffline!=null) {
                myRealm.beginTransaction();
                headerOffline.deleteFromRealm();
                myRealm.commitTransaction();
            }
            myRealm.close();
        }
    }

    /**
     * Deletes every Header and Journal with this id, then the pending record, each in its own
     * transaction. It then closes the Realm it was given, so the caller must not use that Realm
     * afterwards.
     */
    public void deleteFailedJournal(Realm realm,long header_id,HeaderOffline h){
        RealmResults<Header> results = realm.where(Header.class).equalTo("header_id", header_id).findAll();
        if (results != null) {
            realm.beginTransaction();
            results.deleteAllFromRealm();
            realm.commitTransaction();
        }

        RealmResults<Journal> journals = realm.where(Journal.class).equalTo("header_id", header_id).findAll();
        if (journals != null) {
            realm.beginTransaction();
            journals.deleteAllFromRealm();
            realm.commitTransaction();
        }

        if (h != null) {
            realm.beginTransaction();
            h.deleteFromRealm();
            realm.commitTransaction();
        }
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }




}
