/*
 * Keeps one shared instance that binds the Play in-app billing service and copies product prices
 * into local storage. setup stores the context, communication and storage, then takes a ticket.
 * The first ticket taken binds the service and listens for communication connect events. A service
 * connection, or a connect event outside the four-hour window, starts a background SKU query that
 * stores each product's price and then releases setup's ticket. When the shared resource reports
 * its release, listening resets and the service is unbound, so setup must come before any call to
 * takeTicket.
 */
package com.fenterex.cards.web.iap;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.fenterex.events.EventHub;
import com.fenterex.events.EventListener;
import com.fenterex.events.SharedResource;
import com.fenterex.events.SyncTicket;
import com.fenterex.sdkutils.RealTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import kik.core.datatypes.Item;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;

import lynx.remix.util.KikAsyncTask;
import lynx.remix.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class IapUtils {

	// Billing
	private IInAppBillingService billingService;
	private ServiceConnection billingConnection;
	private Context context;
	private static IapUtils instance;
	private ICommunication communication;
	private IStorage storage;
	/**
	 * Hands out tickets, and its release event is what leads to unbinding the billing service.
	 */
	private SharedResource sharedResource = new SharedResource();
	private SyncTicket ticket;
	private EventHub eventHub = new EventHub();
	/**
	 * Becomes true only after bindService is called, and blocks a second bind until unBind clears
	 * it.
	 */
	private boolean bound = false;
	private boolean listening = false;
	
	private IapUtils() { 
		billingConnection = new ServiceConnection() {
			@Override
			public void onServiceDisconnected(ComponentName name) {
				billingService = null;
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				billingService = IInAppBillingService.Stub.asInterface(service);
				// The query needs a live service, so it runs as soon as the binder arrives.
				querySkuDetails();
			}
		};
	}

	
	public static IapUtils inst() {
		if(instance == null) {
			instance = new IapUtils();
		}
		return instance;
	}
	
	private void releaseTicket() {
		if(ticket != null) {
			ticket.release();
			ticket = null;
		}
	}
	
	// Takes a ticket that is released once the sku check is done or skipped
	public void setup(Context context, ICommunication comm, IStorage store) {
		// a ticket of an earlier setup that was never released would keep the service from binding again
		releaseTicket();
		this.context = context;
		this.communication = comm;
		this.storage = store;
		// Taking the ticket may attach listeners that read context and communication, so those
		// fields are assigned first.
		ticket = takeTicket();
	}

	public SyncTicket takeTicket() {
		// Listeners are attached only for the first ticket; the release handler clears listening
		// so a later ticket attaches them again.
		if(!listening) {
			listening = true;
			attachListeners();
		}
		return sharedResource.takeTicket();
	}

	private void attachListeners() {
		bindBillingService(context);
		// Clears handlers from an earlier round, so each event gets only one listener.
		eventHub.detachAll();
		eventHub.attach(communication.eventConnected(), skuCheckListener);
		eventHub.attach(sharedResource.eventReleased(), new EventListener<Object>() {
				@Override
				public void onEvent(final Object o , final Object args) {
					listening = false;
					unBind();
				}
			});

	}

	public IInAppBillingService getBillingService() {
		return billingService;
	}

	private void bindBillingService(Context context) {
		if(context != null && !bound) {
			Intent billingIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
			List<ResolveInfo> services = context.getPackageManager().queryIntentServices(billingIntent, 0);
			// Binds only when exactly one service answers the intent; otherwise bound stays false
			// and later queries exit early.
			if (services != null && services.size() == 1) {
				ComponentName componentName = new ComponentName(services.get(0).serviceInfo.packageName,
						services.get(0).serviceInfo.name);
				Intent serviceIntent = new Intent(billingIntent);
				serviceIntent.setPackage("com.android.vending");
				serviceIntent.setComponent(componentName);

				context.bindService(serviceIntent, billingConnection, Context.BIND_AUTO_CREATE);
				bound = true;
			}
		}
	}

	private final EventListener<Boolean> skuCheckListener = new EventListener<Boolean>() {

		@Override
		public void onEvent(final Object o, final Boolean connected) {
			if (context == null) {
				return;
			}

			// query skuDetails at most every four hours
			if (RealTime.getMonotonicTime() > storage.getLong("kik.iap.next_sku_check", 0L)) {
				// The next allowed check is four hours (14400000 ms) after now, measured on the
				// monotonic clock.
				storage.putLong("kik.iap.next_sku_check", RealTime.getMonotonicTime() + 14400000L);
				querySkuDetails();
			} else {
				// A skipped check still releases the ticket, so the release and unbind steps run.
				releaseTicket();
			}
		}
	};

	public void unBind() {
		if(!bound) {
			return;
		}

		// If the service has not connected, nothing is unbound and bound stays true.
		if (billingService != null && billingConnection != null && context != null) {
			context.unbindService(billingConnection);
			bound = false;
		}
	}

	private void querySkuDetails() {
		KikAsyncTask<Void, Void, Void> skuFetchTask = new KikAsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					// The service is null until onServiceConnected runs or after a disconnect.
					if (billingService == null || context == null) {
						return null;
					}

					ArrayList<String> skuList = new ArrayList<String>(
							Arrays.asList(InAppPurchasePlugin.BILLING_AVAILABLE_SKUS));
					if (skuList.size() == 0) {
						return null;
					}

					Bundle query = new Bundle();
					Bundle skuDetails;
					query.putStringArrayList("ITEM_ID_LIST", skuList);
					try {
						// Asks the version 3 billing API for details of the listed managed
						// ("inapp") products; RESPONSE_CODE 0 means success.
						skuDetails = billingService.getSkuDetails(3, context.getPackageName(), "inapp", query);
						ArrayList<String> responseList = new ArrayList<String>();
						if (skuDetails.getInt("RESPONSE_CODE") == 0) {
							responseList = skuDetails.getStringArrayList("DETAILS_LIST");
							if (responseList != null) {
								Vector<Item> items = new Vector<Item>();
								for (String thisResponse : responseList) {
									JSONObject object = new JSONObject(thisResponse);
									// Each details entry becomes one Item from its productId and
									// price. One malformed entry throws JSONException, which ends
									// the loop before anything is stored.
									items.add(new Item(object.getString("productId"), object.getString("price")));
								}
								if (items.size() > 0) {
									storage.addOrUpdateBatchItems(items);
								}
							}
						}
					} catch (RemoteException | NullPointerException e) {
						LogUtils.logDebug(e);
					} catch (JSONException e) {
						// ignore json exception
					}
					return null;
				}

				@Override
				protected void onPostExecute(Void aVoid) { // Always releases the ticket
					onFetched(null);
				}

				private void onFetched(Void value) {
					releaseTicket();
				}
			};

		// The query runs on a pool thread, and onPostExecute releases the ticket once it finishes.
		skuFetchTask.executeWithThreadPool();
	}
}
