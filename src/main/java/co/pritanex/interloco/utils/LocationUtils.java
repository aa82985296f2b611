/*
 * Turns the device's last known position into a postal address and a short "city, region, country"
 * label, without asking for a new location fix. getLocationString and the two-argument overload
 * both go through getLocationAddress. That method picks the best enabled provider, reads its
 * cached fix, falls back to the network provider's cached fix, and reverse-geocodes the fix to one
 * Address. A missing provider, fix or geocoder result, or a geocoder I/O error, gives null rather
 * than an exception.
 */
package co.pritanex.interloco.utils;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationUtils {

    private LocationUtils() {}

    /**
     * Returns null when no address is found. Otherwise it joins whichever of locality, admin area
     * and country are non-null, so "Springfield", null, "Country" gives "Springfield, Country". If
     * all three are null the list is empty and StringUtils.join returns null as well.
     */
    public static String getLocationString(Context context, int accuracy, Locale locale) {
        String locationString = null;
        // A null locale falls back to the device default, so the geocoded names follow the device
        // language.
        if(locale == null) {
            locale = Locale.getDefault();
        }
        Address ld = getLocationAddress(context, accuracy, locale);

        if (ld != null) {
            List<String> items = new ArrayList<>();
            if (ld.getLocality() != null) {
                items.add(ld.getLocality());
            }
            if (ld.getAdminArea() != null) {
                items.add(ld.getAdminArea());
            }
            if (ld.getCountryName() != null) {
                items.add(ld.getCountryName());
            }
            final String delim = ", ";
            locationString = StringUtils.join(items, delim);
        }
        return locationString;
    }
    
    /**
     * accuracy is one of the Criteria accuracy constants, and getBestProvider with enabledOnly
     * true only considers providers that are currently enabled.
     */
    public static Address getLocationAddress(Context context, int accuracy, Locale locale) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(accuracy);

        String provider = locationManager.getBestProvider(criteria, true);
        Address ufLocationAddress = null;

        if (provider != null) {
            Location globalLocation = locationManager.getLastKnownLocation(provider);
            Location networkLocation = null;
            Location location;

            // The network fallback is skipped when the best provider already is the network
            // provider, because asking it again would return the same null fix.
            if (globalLocation == null && !TextUtils.equals(LocationManager.NETWORK_PROVIDER, provider)) {
                // fall back to network location
                networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                location = networkLocation;
            } else {
                location = globalLocation;
            }

            if (location == null) {
                return null;
            }

            Geocoder gcd = new Geocoder(context, locale);
            List<Address> addressList;
            try {
                // getFromLocation is a synchronous lookup that may go to the network. With a
                // maximum of 1 result, only the top match is ever used.
                addressList = gcd.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

                if (addressList != null && addressList.size() > 0) {
                    ufLocationAddress = addressList.get(0);
                }
            } catch (IOException e) {
                // The I/O failure is printed and swallowed, so the method returns null.
                e.printStackTrace();
            }
        }

        return ufLocationAddress;
    }
    
    /**
     * Convenience form that uses coarse accuracy and English address names whatever the device
     * language is.
     */
    public static Address getLocationAddress(Context context) {
        return getLocationAddress(context, Criteria.ACCURACY_COARSE, Locale.ENGLISH);
    }
}
