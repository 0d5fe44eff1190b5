// Stand-in for the AppsFlyer ad-revenue connector's MediationNetwork (not served here).
package com.appsflyer.adrevenue.adnetworks.generic;

public enum MediationNetwork {
    /**
     * Only this value exists here, whereas the AppsFlyer enum lists many mediation networks.
     */
    googleadmob
}
