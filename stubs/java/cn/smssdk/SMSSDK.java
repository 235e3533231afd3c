// Stand-in for the Mob SMSSDK (cn.smssdk, not served): the Mob SMS service is not reachable, so nothing is
// sent. Each request answers every registered handler, on the main thread, with an error result and a
// Throwable, which the callers take as "fall back to the app server's own code sending".
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    private static final int RESULT_ERROR = 0;
    private static final int EVENT_GET_SUPPORTED_COUNTRIES = 1;
    private static final int EVENT_GET_VERIFICATION_CODE = 2;

    private static final List<EventHandler> handlers = new ArrayList<>();

    public static void registerEventHandler(EventHandler handler) {
        synchronized (handlers) {
            if (handler != null && !handlers.contains(handler)) {
                handlers.add(handler);
            }
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        synchronized (handlers) {
            handlers.remove(handler);
        }
    }

    public static void getSupportedCountries() {
        fail(EVENT_GET_SUPPORTED_COUNTRIES, "the SMS service is not reachable: no country list");
    }

    public static void getVerificationCode(String country, String phone) {
        fail(EVENT_GET_VERIFICATION_CODE, "the SMS service is not reachable: no code was sent to +" + country + " " + phone);
    }

    private static void fail(final int event, final String message) {
        final List<EventHandler> targets;
        synchronized (handlers) {
            targets = new ArrayList<>(handlers);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EventHandler h : targets) {
                    h.afterEvent(event, RESULT_ERROR, new Throwable(message));
                }
            }
        });
    }
}
