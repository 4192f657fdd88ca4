/*
 * Handles push data messages for a logged-in session by reading a numeric "flag" from the payload
 * and choosing an action for it. Depending on the flag, it refreshes local Realm caches from the
 * REST API (products and categories, promos, settlements, tables and bills, one online order), or
 * updates a stored order's status, records an inbox row and posts a system notification. Each
 * refresh is an asynchronous Retrofit call whose callback opens its own default Realm, deletes
 * stale rows, then writes the response. Where the write runs through executeTransactionAsync, the
 * instance is closed only in its success or error callback. A result of "lg" from any refresh
 * calls closeDay on the application.
 */
package id.co.torretro.metapos.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.InboxDetailActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.fragment.HomeTableFragment;
import id.co.torretro.metapos.fragment.MainTableMobileFragment;
import id.co.torretro.metapos.fragment.TableOrderListFragment;
import id.co.torretro.metapos.fragment.TableTransactionFragment;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.Inbox;
import id.co.torretro.metapos.models.realm.Journal;
import id.co.torretro.metapos.models.realm.Limit;
import id.co.torretro.metapos.models.realm.ListTable;
import id.co.torretro.metapos.models.realm.NewCategoryModel;
import id.co.torretro.metapos.models.realm.Order;
import id.co.torretro.metapos.models.realm.OrderNotif;
import id.co.torretro.metapos.models.realm.OrderTable;
import id.co.torretro.metapos.models.realm.ProductGeneralModel;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.models.realm.Promo;
import id.co.torretro.metapos.models.realm.Settlement;
import id.co.torretro.metapos.realm.OrderOnlineData;
import id.co.torretro.metapos.realm.OrderOnlineDetail;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ApiServiceSettlement;
import id.co.torretro.metapos.rest.GetHistorySettlementResponse;
import id.co.torretro.metapos.rest.GetProductCategoryResponse;
import id.co.torretro.metapos.rest.GetProductResponse;
import id.co.torretro.metapos.rest.ListTableResponse;
import id.co.torretro.metapos.rest.OpenBillResponse;
import id.co.torretro.metapos.rest.OrderOnlineIdResponse;
import id.co.torretro.metapos.rest.PromoResponse;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Firebase calls onMessageReceived on this service for each incoming message; every other method
 * here is a helper reached from that dispatch, except saveToInbox and saveToNotifOrder, which
 * callers can also use directly.
 */
public class MyFirebaseMsgService extends FirebaseMessagingService {
	/**
	 * The same id is used to create the channel and to build the notification on Android O and
	 * later, so the two must stay equal.
	 */
	private static final String NOTIFICATION_CHANNEL_ID = "metapos_channel";

	/**
	 * Dispatches on the "flag" data field; flags with no branch here, such as 3 or 4, are ignored,
	 * and nothing happens at all while no user is logged in.
	 */
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
			boolean isUserLoggedIn = CoreApplication.getInstance().getSession().isLoggedIn();
			if (isUserLoggedIn) {
				String flag = remoteMessage.getData().get("flag");
				// A missing or non-numeric "flag" makes Integer.valueOf throw before any branch
				// runs.
				int flagInt = Integer.valueOf(flag);
				// Flag 1 starts two independent requests; their callbacks may finish in either
				// order, because each writes a separate model.
				if (flagInt == 1) {
					getproductstore();
					getproductcategory();
				} else if (flagInt == 2) {
					// Flag 2 only refreshes promos; it shows no notification and writes no inbox
					// row.
					getListPromo();
				} else if (flagInt == 5) {

					// Flag 5 marks a stored Order, found by its string order_id, as paid, and also
					// records and shows the message.
					String titleInbox = remoteMessage.getData().get("title");
					String orderID = remoteMessage.getData().get("value");
					String msgInbox = remoteMessage.getData().get("message");
					Realm realm = Realm.getDefaultInstance();

					// saveToInbox closes whatever Realm it is given, so it gets a separate
					// instance here to keep realm open for the order lookup that follows.
					saveToInbox(Realm.getDefaultInstance(), titleInbox, msgInbox, 0);

					Order rslt = realm.where(Order.class)
							.equalTo("order_id", orderID).findFirst();
					// If no local order matches orderID, only the inbox row and the notification
					// are produced.
					if (rslt != null && rslt.isValid()) {
						realm.beginTransaction();
						rslt.setOrder_status(Constant.PAYMENT_OK);
						realm.copyToRealmOrUpdate(rslt);
						realm.commitTransaction();
					}

					realm.close();
					// The order id becomes the "order_id" extra of the notification's intent.
					sendNotification(msgInbox, titleInbox, orderID, flagInt);
				} else if (flagInt == 6 || flagInt == 7 || flagInt == 8 || flagInt == 10) {

					// Flags 6, 7, 8 and 10 update the status of a stored OrderTable, whose integer
					// id arrives as the string "value".
					String titleInbox = remoteMessage.getData().get("title");
					String value = remoteMessage.getData().get("value");
					String msgInbox = remoteMessage.getData().get("message");

					Realm realm = Realm.getDefaultInstance();
					saveToInbox(Realm.getDefaultInstance(), titleInbox, msgInbox, 0);

					// Integer.valueOf throws on a non-numeric value, after the inbox row has
					// already been saved.
					OrderTable rslt = realm.where(OrderTable.class)
							.equalTo("order_table_id", Integer.valueOf(value)).findFirst();
					if (rslt != null && rslt.isValid()) {
						int status;
						// Mapping: 6 gives WAITING_CONFIRM, 7 gives PROCESSED, 8 gives
						// REQUEST_BILL, and 10, the only remaining flag in this branch, gives
						// CLOSE_BILL.
						if (flagInt == 6) {
							status = Constant.WAITING_CONFIRM;
						} else if (flagInt == 7) {
							status = Constant.PROCESSED;
						} else if (flagInt == 8) {
							status = Constant.REQUEST_BILL;
						} else {
							status = Constant.CLOSE_BILL;
						}
						realm.beginTransaction();
						rslt.setStatus(status);
						realm.copyToRealmOrUpdate(rslt);
						realm.commitTransaction();
					}

					realm.close();
					sendNotification(msgInbox, titleInbox, value, flagInt);

				} else if (flagInt == 9) {

					// Flag 9 stores the message under the id sent in "value", then reloads the
					// settlement history.
					String titleInbox = remoteMessage.getData().get("title");
					String value = remoteMessage.getData().get("value");
					String msgInbox = remoteMessage.getData().get("message");

					Realm realm = Realm.getDefaultInstance();
					// No close follows, because saveToInbox closes this instance itself.
					saveToInbox(realm, titleInbox, msgInbox, Integer.valueOf(value));

					getListSettlement();
					sendNotification(msgInbox, titleInbox, value, flagInt);

				} else if (flagInt == 11) {

					// Flag 11 moves the first unpaid Limit record to status 1 and tells the app
					// the subscription changed.
					Realm realm = Realm.getDefaultInstance();
					Limit result = realm.where(Limit.class)
							.equalTo("statusSubscribe", Constant.UNPAID)
							.findFirst();
					if (result != null && result.isValid()) {
						realm.beginTransaction();
						// The literal 1 is written directly, rather than a Constant, and the
						// session status below is set to the same value.
						result.setStatusSubscribe(1);
						realm.commitTransaction();

						// Local broadcast: only receivers registered in this process for the
						// "subscribeChange" action get it.
						Intent intent = new Intent("subscribeChange");
						LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

						// These session changes happen only when an unpaid Limit was found;
						// otherwise the message is still saved and shown.
						CoreApplication.getInstance().getSession().setStatus(1);
						CoreApplication.getInstance().getSession().setKeyForceLogout(Constant.NEWSUBSCRIBE);
					}
					realm.close();

					String titleInbox = remoteMessage.getData().get("title");
					String value = remoteMessage.getData().get("value");
					String msgInbox = remoteMessage.getData().get("message");

					// A value of 0 makes saveToInbox generate a time-based id instead.
					saveToInbox(Realm.getDefaultInstance(), titleInbox, msgInbox, Integer.valueOf(value));
					// The intent gets "0" as its order id for this flag, whatever "value" held.
					sendNotification(msgInbox, titleInbox, "0", flagInt);

				} else if (flagInt == 0) {

					// Flag 0 is a plain inbox message; it is the only flag whose notification
					// opens InboxDetailActivity.
					String titleInbox = remoteMessage.getData().get("title");
					String value = remoteMessage.getData().get("value");
					String msgInbox = remoteMessage.getData().get("message");

					saveToInbox(Realm.getDefaultInstance(), titleInbox, msgInbox, Integer.valueOf(value));
					sendNotification(msgInbox, titleInbox, value, flagInt);

				} else if (flagInt == 21) {//meja

					String titleInbox = remoteMessage.getData().get("title");
					String value = remoteMessage.getData().get("value");
					String msgInbox = remoteMessage.getData().get("message");

					String keyNewRole = CoreApplication.getInstance().getSession().getKeyNewUserRole();

					// The role is stored as a string, so the waiter constant is compared as text,
					// for example "3" against "3"; waiters get no refresh, no saved record and no
					// notification.
					boolean isUserNotWaiter = !keyNewRole.equals("" + Constant.ROLE_WAITER);

					if (isUserNotWaiter) {
						// Bills and tables are fetched in parallel; each callback refreshes its
						// own screen.
						getBillOrder();
						getListTable();
						// The record goes to OrderNotif, keyed by the raw value string, not to
						// Inbox.
						saveToNotifOrder(Realm.getDefaultInstance(), titleInbox, msgInbox, value);
						sendNotification(msgInbox, titleInbox, value, flagInt);
					}

				} else if (flagInt == 22) {//online

					String titleInbox = remoteMessage.getData().get("title");
					String value = remoteMessage.getData().get("value");
					String msgInbox = remoteMessage.getData().get("message");


					// The order id is the text after the first "#": a value of "x#42" gives "42";
					// a value without "#" makes order[1] throw ArrayIndexOutOfBoundsException.
					String[] order = value.split("#");

					String orderId = order[1];

					getOnlineOrderbyId(orderId);

					// The whole value string, "#" included, is passed as the intent's order id.
					sendNotification(msgInbox, titleInbox, value, flagInt);
				}
			}
	}

	/**
	 * Upserts an unread Inbox row dated today in dd-MMM-yyyy form, then closes the given realm, so
	 * callers must not use that instance afterwards.
	 */
	public void saveToInbox(Realm realm, String title, String message, int value) {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");

		realm.beginTransaction();
		Inbox inbox = new Inbox();
		// Zero means no id was supplied; any other value, such as 57, is used as the primary key,
		// so a repeated id replaces the earlier row.
		value = value == 0 ? dapatkanId() : value;
		inbox.setInbox_id(value);
		inbox.setDatenow(df.format(c.getTime()));
		inbox.setTitle(title);
		inbox.setMessage(message);
		inbox.setStatus(Constant.INBOX_UNREAD);
		realm.copyToRealmOrUpdate(inbox);
		realm.commitTransaction();

		realm.close();
	}

	/**
	 * Builds an id from the time of day: at 14:05:09.123 the text "140509123" parses to 140509123;
	 * the largest possible value, 235959999, fits in an int.
	 */
	private int dapatkanId() {
		Calendar cal = Calendar.getInstance();
		System.out.println("Current time =&gt; " + cal.getTime());

		SimpleDateFormat dateFormat = new SimpleDateFormat("HHmmssSSS");
		String formattedDate = dateFormat.format(cal.getTime());
		return Integer.parseInt(formattedDate);
	}


	/**
	 * Upserts an OrderNotif keyed by the given string, so a second message with the same value
	 * replaces the first; unlike saveToInbox, no status is set. The realm is closed at the end.
	 */
	public void saveToNotifOrder(Realm realm, String title, String message, String value) {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");

		realm.beginTransaction();
		OrderNotif inbox = new OrderNotif();
		inbox.setInbox_id(value);
		inbox.setDatenow(df.format(c.getTime()));
		inbox.setTitle(title);
		inbox.setMessage(message);

		realm.copyToRealmOrUpdate(inbox);
		realm.commitTransaction();

		realm.close();
	}

	/**
	 * Replaces the cached settlements of the current store with the server's history for today's
	 * date; the date is taken when the call is made, not when it returns.
	 */
	public void getListSettlement() {
		ApiServiceSettlement service = ApiClient.getClient().create(ApiServiceSettlement.class);

		final SessionManagement session = CoreApplication.getInstance().getSession();

		final String date = Tools.formatDateServer(new Date());

		Call<GetHistorySettlementResponse> call = service.getHistorySettlement(session.getKeyNewUserCode(),
				session.getKeyNewUserToken(), date, session.getKeyNewStoreId(), 1);
		call.enqueue(new Callback<GetHistorySettlementResponse>() {
			@Override
			public void onResponse(Call<GetHistorySettlementResponse> call, final Response<GetHistorySettlementResponse> response) {
				if (response.isSuccessful()) {
					if (response.body().getResult().equalsIgnoreCase("ok")) {
						final Realm mRealm = Realm.getDefaultInstance();

						// Only rows of the session's store are removed; settlements cached for
						// other stores are kept.
						RealmResults<Settlement> rslt = mRealm.where(Settlement.class)
								.equalTo("store_id", Integer.valueOf(session.getKeyNewStoreId())).findAll();
						// Old settlements for this store are removed synchronously, then the new
						// list is written asynchronously. mRealm stays open until that write
						// finishes.
						mRealm.beginTransaction();
						rslt.deleteAllFromRealm();
						mRealm.commitTransaction();

						mRealm.executeTransactionAsync(new Realm.Transaction() {
							@Override
							public void execute(Realm realm) {
								realm.copyToRealmOrUpdate(response.body().getSettlements());
							}
						}, new Realm.Transaction.OnSuccess()
						{
							@Override
							public void onSuccess()
							{
								if (mRealm != null && !mRealm.isClosed())
								{
									mRealm.close();
								}
							}
						}, new Realm.Transaction.OnError()
						{
							@Override
							public void onError(Throwable error)
							{
								if (mRealm != null && !mRealm.isClosed())
								{
									mRealm.close();
								}
							}
						});
					} else if (response.body().getResult().equalsIgnoreCase("lg")) {
						// "lg" ends the session through closeDay; the string argument is only a
						// label.
						CoreApplication.getInstance().closeDay("store fragment");
					}
				}
			}

			@Override
			public void onFailure(Call<GetHistorySettlementResponse> call, Throwable t) {
				t.printStackTrace();
			}
		});
	}


	/**
	 * Replaces the whole category table with the server list; failures are silently ignored.
	 */
	public void getproductcategory() {
		Call<GetProductCategoryResponse> call;
		ApiService apiService = ApiClient.getClient().create(ApiService.class);
		SessionManagement sm = CoreApplication.getInstance().getSession();
		call = apiService.getproductcategory(sm.getKeyNewUserCode(), sm.getKeyNewUserToken(), sm.getKeyNewMerchantId(), "0");
		call.enqueue(new Callback<GetProductCategoryResponse>() {
			@Override
			public void onResponse(Call<GetProductCategoryResponse> call, final Response<GetProductCategoryResponse> response) {
				if (response.isSuccessful()) {
					if (response.body().getResult().equalsIgnoreCase("ok")) {
						if (response.body().getCategory() != null) {
							final Realm mRealm = Realm.getDefaultInstance();

							// Every cached category is deleted first, so categories missing from
							// the response disappear even before the async write finishes.
							RealmResults<NewCategoryModel> rslt = mRealm.where(NewCategoryModel.class).findAll();
							mRealm.beginTransaction();
							rslt.deleteAllFromRealm();
							mRealm.commitTransaction();

							final List<NewCategoryModel> category = response.body().getCategory();
							// Each incoming category is forced to status 1 before it is stored.
							for (int x = 0; x < category.size(); x++) {
								category.get(x).setStatus(1);
							}
							mRealm.executeTransactionAsync(new Realm.Transaction() {
								@Override
								public void execute(Realm realm) {
									realm.copyToRealmOrUpdate(category);
								}
							}, new Realm.Transaction.OnSuccess()
							{
								@Override
								public void onSuccess()
								{
									if (mRealm != null && !mRealm.isClosed())
									{
										mRealm.close();
									}
								}
							}, new Realm.Transaction.OnError()
							{
								@Override
								public void onError(Throwable error)
								{
									if (mRealm != null && !mRealm.isClosed())
									{
										mRealm.close();
									}
								}
							});
						}
					} else if (response.body().getResult().equalsIgnoreCase("lg")) {
						// Same "lg" handling as the other fetches, with its own label.
						CoreApplication.getInstance().closeDay("employee detail");
					}
				}
			}

			@Override
			public void onFailure(Call<GetProductCategoryResponse> call, Throwable t) {

			}
		});
	}

	/**
	 * Syncs promos: deletes local promos the server no longer lists, converts their time strings
	 * to dates, then upserts the list.
	 */
	public void getListPromo() {
		ApiService service = ApiClient.getClient().create(ApiService.class);

		SessionManagement session = CoreApplication.getInstance().getSession();

		// Each session key is parsed with Integer.valueOf, so an empty or non-numeric stored value
		// throws before the request is sent.
		Call<PromoResponse> call = service.getListPromo(session.getKeyNewUserToken(), session.getKeyNewUserCode(),
				Integer.valueOf(session.getKeyNewMerchantId()), Integer.valueOf(session.getKeyNewStoreId())
				, Integer.valueOf(session.getKeyEventId()), Integer.valueOf(session.getKeyNewUserRole()));
		call.enqueue(new Callback<PromoResponse>() {
			@Override
			public void onResponse(Call<PromoResponse> call, final Response<PromoResponse> response) {
				if (response.isSuccessful()) {
					if (response.body().getResult().equalsIgnoreCase("ok")) {
						final List<Promo> promos = response.body().getPromo();

						// The ids are gathered so the query below can keep only promos still sent
						// by the server.
						Integer[] promo_id = new Integer[promos.size()];
						for (int x = 0; x < promos.size(); x++) {
							promo_id[x] = promos.get(x).getPromo_id();
						}

						final Realm mRealm = Realm.getDefaultInstance();

						// With a non-empty list, only absent ids are deleted; with an empty list,
						// every cached promo is removed.
						if (promos.size() > 0) {
							try {
								mRealm.beginTransaction();
								mRealm.where(Promo.class).not().in("promo_id", promo_id).findAll().deleteAllFromRealm();
								mRealm.commitTransaction();
							} catch (Exception e) {
								// If the delete fails, the open transaction is cancelled so the
								// async write below can still run.
								if (mRealm.isInTransaction())
									mRealm.cancelTransaction();
							}
						} else {
							RealmResults<Promo> rslts = mRealm.where(Promo.class).findAll();
							mRealm.beginTransaction();
							rslts.deleteAllFromRealm();
							mRealm.commitTransaction();
						}

						if (promos != null) {
							for (int i = 0; i < promos.size(); i++) {
								String promoStart = promos.get(i).getStartTime();
								String promoEnd = promos.get(i).getEndTime();
								// Start and end strings are parsed into Date fields on the
								// unmanaged objects before they are copied, so both forms are
								// stored.
								promos.get(i).setPromoStartDate(Tools.getDateFromStringFull(promoStart));
								promos.get(i).setPromoEndDate(Tools.getDateFromStringFull(promoEnd));
							}
						}

						// mRealm is closed in both callbacks, never right after this call, because
						// the async transaction needs it open until it completes.
						mRealm.executeTransactionAsync(new Realm.Transaction() {
							@Override
							public void execute(Realm realm) {
								realm.copyToRealmOrUpdate(promos);
							}
						}, new Realm.Transaction.OnSuccess()
						{
							@Override
							public void onSuccess()
							{
								if (mRealm != null && !mRealm.isClosed())
								{
									mRealm.close();
								}
							}
						}, new Realm.Transaction.OnError()
						{
							@Override
							public void onError(Throwable error)
							{
								if (mRealm != null && !mRealm.isClosed())
								{
									mRealm.close();
								}
							}
						});

					} else if (response.body().getResult().equalsIgnoreCase("lg")) {
						CoreApplication.getInstance().closeDay("promo");
					}
				}
			}

			@Override
			public void onFailure(Call<PromoResponse> call, Throwable t) {
				t.printStackTrace();
			}
		});
	}

	/**
	 * Syncs store products: each response entry is stored both as a ProductModel variant and as a
	 * derived ProductGeneralModel.
	 */
	public void getproductstore() {
		ApiService apiService = ApiClient.getClient().create(ApiService.class);

		SessionManagement sessionManager = CoreApplication.getInstance().getSession();

		Call<GetProductResponse> call = apiService.getproduct(sessionManager.getKeyNewUserCode(),
				sessionManager.getKeyNewUserToken(),
				sessionManager.getKeyNewMerchantId(),
				sessionManager.getKeyNewStoreId());
		call.enqueue(new Callback<GetProductResponse>() {
			@Override
			public void onResponse(Call<GetProductResponse> call, final Response<GetProductResponse> response) {
				if (response.isSuccessful()) {
					if (response.body().getResult().equalsIgnoreCase("ok")) {
						if (response.body().getProduct() != null) {

							final List<ProductModel> product = response.body().getProduct();

							// Two id arrays decide what survives: general products by product_id
							// and variants by variant_store_id.
							Integer[] variant_store_id = new Integer[product.size()];
							Integer[] product_id = new Integer[product.size()];
							for (int x = 0; x < product.size(); x++) {
								variant_store_id[x] = product.get(x).getVariant_store_id();
								product_id[x] = product.get(x).getProduct_id();
							}

							final Realm mRealm = Realm.getDefaultInstance();
							try {
								mRealm.beginTransaction();
								// Both stale-row deletes share one transaction, so either both
								// commit or the catch below takes over.
								mRealm.where(ProductGeneralModel.class)
										.not().in("product_id", product_id)
										.findAll()
										.deleteAllFromRealm();
								mRealm.where(ProductModel.class)
										.not()
										.in("variant_store_id", variant_store_id)
										.findAll()
										.deleteAllFromRealm();
								mRealm.commitTransaction();
							} catch (Exception e) {
								// On any failure, both tables are cleared completely and the async
								// write rebuilds them from the response alone.
								if (mRealm.isInTransaction())
									mRealm.cancelTransaction();
								mRealm.beginTransaction();
								mRealm.delete(ProductModel.class);
								mRealm.delete(ProductGeneralModel.class);
								mRealm.commitTransaction();
							}

							// ProductGeneralModel rows are built field by field from the variants;
							// the sku_code of each variant becomes the product code.
							final List<ProductGeneralModel> productGeneralModelList = new ArrayList<>();

							for (int x = 0; x < product.size(); x++) {
								ProductGeneralModel product_general = new ProductGeneralModel();
								product_general.setProduct_id(response.body().getProduct().get(x).getProduct_id());
								product_general.setProduct_name(response.body().getProduct().get(x).getProduct_name());
								product_general.setProduct_description(response.body().getProduct().get(x).getProduct_description());
								product_general.setImage(response.body().getProduct().get(x).getImage());
								product_general.setProduct_code(response.body().getProduct().get(x).getSku_code());
								product_general.setCategory_id(response.body().getProduct().get(x).getCategory_id());
								product_general.setStatus(response.body().getProduct().get(x).getStatus());
								productGeneralModelList.add(product_general);
							}

							// Variants and general models are written in one async transaction, so
							// both lists land together or not at all.
							mRealm.executeTransactionAsync(new Realm.Transaction() {
								@Override
								public void execute(Realm realm) {
									realm.copyToRealmOrUpdate(product);
									realm.copyToRealmOrUpdate(productGeneralModelList);
								}
							}, new Realm.Transaction.OnSuccess()
							{
								@Override
								public void onSuccess()
								{
									if (mRealm != null && !mRealm.isClosed())
									{
										mRealm.close();
									}
								}
							}, new Realm.Transaction.OnError()
							{
								@Override
								public void onError(Throwable error)
								{
									if (mRealm != null && !mRealm.isClosed())
									{
										mRealm.close();
									}
								}
							});

						}
					} else if (response.body().getResult().equalsIgnoreCase("lg")) {
						CoreApplication.getInstance().closeDay("firebase list");
					}
				}
			}

			@Override
			public void onFailure(Call<GetProductResponse> call, Throwable t) {

			}
		});
	}

	/**
	 * Replaces every cached table with the server's list, then redraws whichever table screen
	 * matches the device type.
	 */
	private void getListTable() {
		ApiService service = ApiClient.getClient().create(ApiService.class);

		SessionManagement session = CoreApplication.getInstance().getSession();

		Call<ListTableResponse> call = service.getTable(session.getKeyNewUserCode(),
				session.getKeyNewUserToken(), session.getKeyNewStoreId());
		call.enqueue(new Callback<ListTableResponse>() {
			@Override
			public void onResponse(Call<ListTableResponse> call, Response<ListTableResponse> response) {
				if (response.isSuccessful()) {
					if (response.body().getResult().equalsIgnoreCase("ok")) {
						if (response.body().getTables() != null) {
							// The isTablet boolean resource chooses between the tablet and phone
							// fragments.
							boolean isTablet = getResources().getBoolean(R.bool.isTablet);

							Realm realm = Realm.getDefaultInstance();
							realm.beginTransaction();
							// Delete and insert share one transaction, so tables absent from the
							// response are removed while readers never see an empty table set.
							realm.delete(ListTable.class);
							realm.insertOrUpdate(response.body().getTables());
							realm.commitTransaction();
							realm.close();
							if (isTablet) {
								TableTransactionFragment.getInstance().setRefreh();
							} else {
								MainTableMobileFragment.getInstance().setRecyclerView();
							}
						}
					}
				}
			}

			@Override
			public void onFailure(Call<ListTableResponse> call, Throwable t) {
				t.printStackTrace();
			}
		});
	}

	/**
	 * Upserts open bills for the store without deleting older ones, then refreshes the order list
	 * and the home menu.
	 */
	private void getBillOrder() {
		ApiService service = ApiClient.getClient().create(ApiService.class);
		SessionManagement session = CoreApplication.getInstance().getSession();

		Call<OpenBillResponse> call = service.getBill(session.getKeyNewUserCode(),
				session.getKeyNewUserToken(), "2", session.getKeyNewStoreId());
		call.enqueue(new Callback<OpenBillResponse>() {
			@Override
			public void onResponse(Call<OpenBillResponse> call, Response<OpenBillResponse> response) {
				if (response.isSuccessful()) {
					if (response.body().getResult().equalsIgnoreCase("ok")) {
						if (response.body().getBills() != null) {
							boolean isTablet = getResources().getBoolean(R.bool.isTablet);

							Realm realm = Realm.getDefaultInstance();
							realm.beginTransaction();
							realm.insertOrUpdate(response.body().getBills());
							realm.commitTransaction();
							realm.close();
							if (isTablet) {
								TableOrderListFragment.getInstance().setRecyclerView();
							} else {
								MainTableMobileFragment.getInstance().setRecyclerView();
							}
							// The home menu reloads on both tablets and phones, after the
							// device-specific list refresh.
							HomeTableFragment.getInstance().reloadMenu();
						}
					} else if (response.body().getResult().equalsIgnoreCase("lg")) {
						CoreApplication.getInstance().closeDay("firebase list");
					}
				}
			}

			@Override
			public void onFailure(Call<OpenBillResponse> call, Throwable t) {
				t.printStackTrace();
			}
		});
	}

	/**
	 * Fetches one online order, stores it with its details and pickup data, and rebuilds its
	 * journal lines.
	 */
	private void getOnlineOrderbyId(String value) {
		final RealmHelper realmDb = new RealmHelper(this);
		ApiService service = ApiClient.getClient().create(ApiService.class);
		final SessionManagement session = CoreApplication.getInstance().getSession();
		// Session values are read before the request, so the callback uses what was current when
		// the message arrived; a missing "trx_no" makes this cast throw.
		final int trx_no = (Integer) session.getData("trx_no");
		final String regnum = session.getData("regnum").toString();
		final String cashier = session.getData("NewUserID").toString();
		final String zday = session.getData("ZDay").toString();
		final Calendar c = Calendar.getInstance();

		Call<OrderOnlineIdResponse> call = service.getOrderOnlineById(Integer.parseInt(value));
		call.enqueue(new Callback<OrderOnlineIdResponse>() {
			@Override
			public void onResponse(Call<OrderOnlineIdResponse> call, Response<OrderOnlineIdResponse> response) {
				if (response.isSuccessful()) {
					if (response.body().getResult().equalsIgnoreCase("ok")) {
						if (response.body().getOrderData() != null) {

							Realm realm = Realm.getDefaultInstance();
							realm.beginTransaction();
							// Order, details and pickup data go in one transaction, so they are
							// committed together.
							realm.insertOrUpdate(response.body().getOrderData());
							realm.insertOrUpdate(response.body().getOrderData().getOrderDetail());

							realm.insertOrUpdate(response.body().getOrderData().getPickUpDetail());
							realm.commitTransaction();


							final OrderOnlineData orderData = response.body().getOrderData();
							RealmList<OrderOnlineDetail> orderOnlineDetails = orderData.getOrderDetail();

							// The first detail supplies the order id and store id for the journal;
							// an order with no details would make get(0) throw.
							final OrderOnlineDetail detail = orderOnlineDetails.get(0);
							realm.beginTransaction();
							// Existing Journal rows for this order are removed first, so a
							// repeated push does not duplicate its lines.
							realm.where(Journal.class).equalTo("order_id", String.valueOf(detail.getOrderOnlineId())).findAll().deleteAllFromRealm();
							realm.commitTransaction();
							realm.close();

							// One "S" line is added per ordered item, with its quantity, name and
							// prices.
							for (int i = 0; i < response.body().getOrderData().getOrderDetail().size(); i++) {
								OrderOnlineDetail detailOrder = response.body().getOrderData().getOrderDetail().get(i);
								realmDb.addTotalOO(Util.setId() + 1L, String.valueOf(detailOrder.getOrderOnlineId()), trx_no, String.valueOf(detailOrder.getStoreId()), regnum, detailOrder.getQty(), detailOrder.getItemName(), detailOrder.getPrice(), detailOrder.getItemPrice(), "S", cashier, c.getTime(), Util.getTime(), zday, 0.00, Util.setId());

							}
							// A single "P" line follows, with quantity 1.0, the payment type as
							// its name and the order total as its price.
							realmDb.addTotalOO(Util.setId() + 1L, String.valueOf(detail.getOrderOnlineId()), trx_no, String.valueOf(detail.getStoreId()), regnum, 1.0, orderData.getTypePembayaran(), orderData.getTotal(), 0.00, "P", cashier, c.getTime(), Util.getTime(), zday, 0.00, Util.setId());

							// Only status 5 stores the total in the session, cast to int, so
							// 12500.75 becomes 12500.
							if (orderData.getStatus() == 5) {
								session.setOnlineOrderPrice((int)orderData.getTotal());
							}
						}
					} else if (response.body().getResult().equalsIgnoreCase("lg")) {
						CoreApplication.getInstance().closeDay("firebase list");
					}
				}
			}

			@Override
			public void onFailure(Call<OrderOnlineIdResponse> call, Throwable t) {
				t.printStackTrace();
			}
		});
	}

	/**
	 * Builds the tap target and posts the notification; flag 0 opens the inbox detail screen, any
	 * other flag opens BottomActivity.
	 */
	private void sendNotification(String messageBody, String title, String value, int flag) {
		Intent resultIntent;

		if (flag == 0) {
			resultIntent = new Intent(this, InboxDetailActivity.class);
		} else {
			resultIntent = new Intent(this, BottomActivity.class);
		}

		// The activity reads these extras, so "order_id" carries whatever value the caller passed,
		// even a non-order value.
		resultIntent.putExtra("fromNotif", 1);
		resultIntent.putExtra("order_id", value);
		resultIntent.putExtra("flag", flag);

		TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
		// Only the inbox screen gets its declared parent stack, so back navigation from it leads
		// to its parent activity.
		if (flag == 0)
			stackBuilder.addParentStack(InboxDetailActivity.class);
		stackBuilder.addNextIntent(resultIntent);
		// Request code 0 with FLAG_UPDATE_CURRENT makes each new notification refresh the extras
		// of an existing matching PendingIntent rather than create a new one.
		PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
		Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder notificationBuilder;
		// Creating a channel that already exists does nothing, so running this on each message is
		// harmless.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_DEFAULT);
			notificationChannel.setDescription("MetaPOS Notification");
			notificationChannel.enableLights(true);
			notificationChannel.setLightColor(Color.RED);
			// The pattern waits 0 ms, vibrates 1000 ms, pauses 500 ms, then vibrates another 1000
			// ms.
			notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
			notificationChannel.enableVibration(true);
			notificationManager.createNotificationChannel(notificationChannel);

			notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
					.setSmallIcon(R.drawable.pos_icon)
					.setContentTitle(title)
					.setContentText(messageBody)
					.setAutoCancel(true)
					.setSound(defaultSoundUri)
					.setContentIntent(pendingIntent);
		} else {
			notificationBuilder = new NotificationCompat.Builder(this)
					.setSmallIcon(R.drawable.pos_icon)
					.setContentTitle(title)
					.setContentText(messageBody)
					.setAutoCancel(true)
					.setSound(defaultSoundUri)
					.setContentIntent(pendingIntent);
		}
		// The current time in milliseconds is cast to int, keeping its low 32 bits, so each
		// message usually gets its own id and does not replace an earlier notification.
		notificationManager.notify((int) System.currentTimeMillis() /* ID of notification */, notificationBuilder.build());

	}
}
