/*
 * Hands out process-wide unique notification ids from an atomic counter, and the first call
 * returns 1.
 */
package co.pritanex.interloco.utils;

import java.util.concurrent.atomic.AtomicInteger;

public final class NotificationId {

    private static final AtomicInteger counter = new AtomicInteger(0);

    private NotificationId() {}
    
    public static int getId() {
        return counter.incrementAndGet();
    }
    
}
