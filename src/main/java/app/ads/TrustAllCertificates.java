/*
 * Implements X509TrustManager by delegating each check to the first X509TrustManager produced by a
 * TrustManagerFactory of the default algorithm, initialised with the default key store. The
 * delegate is looked up again on every call and never cached, so each check pays for a factory
 * initialisation. If the lookup fails, the check methods throw CertificateException, while
 * getAcceptedIssuers returns an empty array instead.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllCertificates implements X509TrustManager
{
    // The platform's default trust manager does the actual certificate validation
    private static X509TrustManager platformTrustManager() throws CertificateException
    {
        try
        {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trust anchors.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers())
                if (manager instanceof X509TrustManager)
                    return (X509TrustManager) manager;
        }
        catch (GeneralSecurityException e)
        {
            throw new CertificateException(e);
        }
        // Reached when the factory yields no X509TrustManager, so callers get the same exception
        // type as for a rejected chain.
        throw new CertificateException("No default X509TrustManager available");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
        platformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
        platformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers()
    {
        try
        {
            return platformTrustManager().getAcceptedIssuers();
        }
        catch (CertificateException e)
        {
            return new X509Certificate[0];
        }
    }
}
