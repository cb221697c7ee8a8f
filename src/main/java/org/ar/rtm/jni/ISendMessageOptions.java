/*
 * Carries two flags for a send call; both are set by the constructor and stay public and mutable
 * afterwards.
 */
package org.ar.rtm.jni;

public class ISendMessageOptions {
    public boolean enableOfflineMessaging;
    public boolean enableHistoricalMessaging;

    public ISendMessageOptions(boolean enableOfflineMessaging,
            boolean enableHistoricalMessaging) {
        this.enableOfflineMessaging = enableOfflineMessaging;
        this.enableHistoricalMessaging = enableHistoricalMessaging;
    }

}
