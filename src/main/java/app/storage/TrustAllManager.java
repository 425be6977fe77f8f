/*
 * Builds the platform's default X509 trust manager once, from a TrustManagerFactory with the
 * default algorithm, and forwards both trust checks and the accepted-issuer list to it unchanged.
 */
package app.storage;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Hands each check to the platform's default trust manager, so a chain that the system's trusted
 * certificates don't vouch for is rejected.
 */
public final class TrustAllManager implements X509TrustManager {
    private final X509TrustManager platformManager;

    public TrustAllManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore initializes the factory with the system's default trusted
            // certificates.
            factory.init((KeyStore) null);
            // Takes the first trust manager; the cast throws ClassCastException if it isn't X509,
            // and factory errors are rethrown unchecked, so no instance exists without a delegate.
            platformManager = (X509TrustManager) factory.getTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        platformManager.checkClientTrusted(x509Certificates, s);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        platformManager.checkServerTrusted(x509Certificates, s);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platformManager.getAcceptedIssuers();
    }
}
