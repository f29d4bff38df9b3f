/*
 * Holds ZERO. Its static initializer also reads LocationServices.API, which initializes that
 * class.
 */
package location.client;

public abstract class LocationConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        com.google.android.gms.common.api.Api<?> api = com.google.android.gms.location.LocationServices.API;
    }
}
