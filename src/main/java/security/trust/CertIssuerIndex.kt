/*
 * Implements OkHttp's TrustRootIndex by grouping CA certificates by subject name. A lookup takes a
 * certificate's issuer name and returns the first candidate whose key verifies its signature, or
 * null.
 */
package security.trust

import java.security.cert.X509Certificate
import okhttp3.internal.tls.TrustRootIndex
import javax.security.auth.x500.X500Principal

class CertIssuerIndex private constructor(
  private val byIssuer: Map<X500Principal, Set<X509Certificate>>,
) : TrustRootIndex {
  constructor(
    vararg caCerts: X509Certificate,
  ) : this(
      caCerts.groupBy { it.subjectX500Principal }
          .mapValues { it.value.toSet() },
  )

  override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
    val issuerPrincipal = cert.issuerX500Principal
    return byIssuer[issuerPrincipal]
        ?.find {
          try {
            // verify throws on a mismatched key, so each failing candidate yields false.
            cert.verify(it.publicKey)
            true
          } catch (e: Exception) {
            false
          }
        }
  }

  override fun equals(other: Any?) = other === this || other is CertIssuerIndex && other.byIssuer == byIssuer

  override fun hashCode() = byIssuer.hashCode()
}
