/*
 * Builds a TLS socket factory around the platform's default X509 trust manager, together with a
 * hostname verifier that defers to the platform default.
 */
package com.lorlaza.footballmatch.netdata;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLSocketFactoryUtils {

    /**
     * Returns null if getting or initialising the context throws. If no X509 manager was found,
     * init receives null, and the context falls back to its installed default trust managers.
     */
    public static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory sSLSocketFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            X509TrustManager trustManager = createTrustAllManager();
            sc.init(null, trustManager == null ? null : new TrustManager[]{trustManager}, new SecureRandom());
            sSLSocketFactory = sc.getSocketFactory();
        } catch (Exception e) {
            // fall through and return null
        }
        return sSLSocketFactory;
    }

    public static X509TrustManager createTrustAllManager() {
        X509TrustManager trustManager = null;
        try {
            // platform trust manager backed by the system certificate store
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default certificate store.
            factory.init((KeyStore) null);
            // Takes the first X509TrustManager found. The method returns null if there is none.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                    break;
                }
            }
        } catch (Exception e) {
            // fall through and return null
        }
        return trustManager;
    }

    /**
     * Delegates to HttpsURLConnection's default verifier, so the result is whatever that verifier
     * decides for this host and session.
     */
    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
