/*
 * Runs one background thread that moves analytics events from an in-memory queue to
 * NetworkDispatcher. Each new event is first written to AnalyticsStore. It is then handed to
 * NetworkDispatcher.send when the send rule allows, and deleted from the store when send returns
 * true. With the queue empty and the network up, the thread refills the queue from the store two
 * rows at a time. Otherwise it waits on its own monitor until enqueue or a connectivity broadcast
 * calls notifyAll. After stopRunning, the thread tears everything down the next time it wakes to
 * an empty queue.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class EventSender extends Thread {
	/**
	 * Selects the send rule in run: "rt" sends whenever connected, "in" at most once per
	 * intervalMillis, and "as" only while lastSentTime is 0 or less. Nothing in this class changes
	 * it from "rt".
	 */
	private String tag = "rt";
	private static EventSender instance;
	public boolean connected;
	private long lastSentTime = 0;
	private int intervalMillis = 0;
	private Context context;
	private AnalyticsStore storage;
	private LinkedBlockingQueue<Map<String,String>> paramQueue = new LinkedBlockingQueue<Map<String,String>>();
	private LinkedBlockingQueue< AnalyticsEvent> eventQueue = new LinkedBlockingQueue<AnalyticsEvent>();
    private ConnectivityReceiver receiver;
    private NetworkDispatcher eventFilter;
    private boolean running = false;

	private EventSender(Context context) {
		this.context = context.getApplicationContext();
		storage = new AnalyticsStore(context);
		eventFilter = new NetworkDispatcher();
		this.connected = isNetworkConnected();

        receiver = new ConnectivityReceiver();
        this.context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	class ConnectivityReceiver extends BroadcastReceiver {
		
        public void onReceive(Context context, Intent intent) {
        	Bundle bundle = intent.getExtras();
        	if (bundle == null) 
        		return;
        	
        	EventSender eventSender = EventSender.this;
        	// The broadcast's noConnectivity extra being true means offline; a bundle without it
        	// counts as connected.
        	eventSender.connected = bundle.getBoolean("noConnectivity") ? false : true;
        	if (!eventSender.connected || instance == null)
        		return;  

        	// Wake the sender thread once the network is back
        	synchronized (instance) {
        		instance.notifyAll();
        	}
        }
    }

	public static EventSender getInstance(Context c) {
		// The first call creates the instance and starts its thread. The check is not
		// synchronized.
		if (instance == null) {
			instance = new EventSender(c);
			instance.start();
		} else {
			// Setting running again revives a sender after stopRunning, as long as its thread has
			// not torn down yet.
			instance.running = true;
		}
		return instance;
	}
	
	public LinkedBlockingQueue<Map<String,String>> getParamQueue() {
		return paramQueue;
	}

	public void enqueue( AnalyticsEvent event) {
		eventQueue.add(event);

		// The event is added before the lock is taken, and the loop re-checks the queue under the
		// same lock. So an event added just before the wait is either seen or followed by this
		// notify.
		synchronized (this) {
			this.notifyAll();
		}
	}
	
	private void storeEvent(AnalyticsEvent event) {
		storage.storeEvent(event);
	}

	private void deleteEvent(AnalyticsEvent event) {
		storage.deleteEvent(event);
	}

	private List<AnalyticsEvent> peekEvents(int count) {
		return storage.peekEvents(count);
	}
	
	private boolean isAllowed(AnalyticsEvent event) {
		return eventFilter.send(event);
	}
	
	private boolean isNetworkConnected() {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
	
	@Override
	public void run() {
		super.run();
		running = true;
		while(true){
            if (!eventQueue.isEmpty()) {
                AnalyticsEvent event = eventQueue.poll();
                // Events that came back from the store already have a row, so only new events are
                // inserted.
                if (!event.stored) {
                    storeEvent(event);
                }
                long timeNow = System.currentTimeMillis();
                // When the rule says no, for example while offline under "rt", the event leaves
                // the queue but keeps its row, and a later refill brings it back.
                if (tag.equals("rt") && connected
                        || (tag.equals("in") && timeNow - lastSentTime > intervalMillis)
                        || (tag.equals("as") && lastSentTime <= 0)) {
                    lastSentTime = timeNow;
                    if (isAllowed(event)) {
                        deleteEvent(event);
                    }
                }
            }

            // Refill the queue from stored events while online
            if (eventQueue.isEmpty() && connected) {
                // Two rows per refill; each loop pass handles one queued event, so the store is
                // drained in small batches.
                List<AnalyticsEvent> storedEvents = peekEvents(2);
                if (storedEvents != null && !storedEvents.isEmpty()) {
                    for (AnalyticsEvent event : storedEvents) {
                        if (event != null)
                            eventQueue.add(event);
                    }
                }
            }

            if (eventQueue.isEmpty()) {
				if (running) {
					synchronized (this) {
						try {
							// Re-checked under the lock so an event enqueued since the outer check
							// is not slept through.
							if (eventQueue.isEmpty())
								this.wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}else {
					// Teardown unregisters the receiver, closes the store and clears instance, so
					// the next getInstance builds and starts a fresh sender.
					paramQueue = null;
					eventQueue = null;
					context.unregisterReceiver(receiver);
					storage.close();
					storage = null;
					instance = null;
					return;
                }
            }
        }
	}
	
	public void stopRunning(){
		running = false;
	}
}
