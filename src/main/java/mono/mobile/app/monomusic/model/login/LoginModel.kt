/*
 * Data holder for a single non-null token string, parcelled through its constructor.
 */
package mono.mobile.app.monomusic.model.login

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class LoginModel
@ParcelConstructor constructor(var token: String)
