// Stand-in for Play services' GoogleApiAvailability: a shared singleton.
package gmsapi;

public class ApiAvailability {
    public static final ApiAvailability instance = new ApiAvailability();
}
