/*
 * Builds TLS pieces for an HTTP client: an SSLSocketFactory from a TLS context whose trust manager
 * is the one createTrustAllManager returns, and a hostname verifier. Server certificate checks are
 * handed to the manager from SSLSocketFactoryUtils, and host name checks to the default
 * HttpsURLConnection verifier.
 */
package com.lorlaza.footballmatch.api;

import com.lorlaza.footballmatch.netdata.SSLSocketFactoryUtils;

import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class SslUtils {

    /**
     * 创建自己管理的 SSLSocketFactory 实例
     */
    public static SSLSocketFactory createSslSocketFactory() {
        // Stays null if getting or initializing the TLS context throws, because the exception is
        // swallowed, so callers must handle a null factory.
        SSLSocketFactory socketFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Passing null for key managers means no client certificate is offered. The trust
            // manager array holds the single manager built below.
            sc.init(null, new TrustManager[]{createTrustAllManager()},
                    new SecureRandom());
            socketFactory = sc.getSocketFactory();
        } catch (Exception ignored) {
        }
        return socketFactory;
    }


    /**
     * @return 返回按系统默认规则校验服务器证书的对象
     */
    public static X509TrustManager createTrustAllManager() {
        X509TrustManager trustManager = null;
        try {
            trustManager = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain,
                                               String authType) throws CertificateException {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain,
                                               String authType) throws CertificateException {
                    // A manager is fetched on every check. If none is available the handshake
                    // fails with CertificateException rather than accepting the chain.
                    X509TrustManager platform = SSLSocketFactoryUtils.createTrustAllManager();
                    if (platform == null) {
                        throw new CertificateException("No X509TrustManager available");
                    }
                    platform.checkServerTrusted(chain, authType);
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[]{};
                }
            };
        } catch (Exception ignored) {
        }
        return trustManager;
    }


    /**
     * 按系统默认规则校验主机名
     */
    public static class TrustAllHostnameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Delegates to the platform default verifier, so a host name passes only when that
            // verifier accepts it for the session.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
